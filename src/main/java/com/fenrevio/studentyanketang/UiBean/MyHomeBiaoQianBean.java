/*
 * greenDAO entity storing one row with an auto-incremented key, a name and a courseSetId.
 */
package com.fenrevio.studentyanketang.UiBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 我的作业里选中的课程标签（greendao 本地保存）
 */
@Entity
public class MyHomeBiaoQianBean {
    /**
     * Boxed Long so an unsaved row can hold null and let the database pick the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    /**
     * Stored as text like the course set ids in MyZuoYeBean, so the two compare with equals
     * without conversion.
     */
    private String courseSetId;

    public MyHomeBiaoQianBean(Long id, String name, String courseSetId) {
        this.id = id;
        this.name = name;
        this.courseSetId = courseSetId;
    }

    public MyHomeBiaoQianBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourseSetId() {
        return this.courseSetId;
    }

    public void setCourseSetId(String courseSetId) {
        this.courseSetId = courseSetId;
    }
}
