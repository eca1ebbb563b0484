/*
 * Filled in code through setters with a name string and a boolean type flag.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 课程表选择周次的列表项
 */
public class HomeSyllabusNumBean {
    private String name;
    private boolean type;

    public String getName() {
        return name;
    }

    /**
     * This boolean getter is named getType, not isType.
     */
    public boolean getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
