/*
 * Carries one home-module entry that is filled through setters: a name, an int icon value, two
 * colour strings and a data wrapper. The wrapper's list holds child items typed from TestBean's
 * nested ChildrenBean.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 首页模块列表的数据（由 TestBean 转换）
 */
public class DocumentListBean {
    private DataBean data;
    /**
     * Stored as an int, so callers pass a numeric value here rather than a string.
     */
    private int iconn;
    private String name;
    private String txtcolor;
    private String color;

    public DataBean getData() {
        return data;
    }

    public int getIconn() {
        return iconn;
    }

    public String getName() {
        return name;
    }

    public String getTxtcolor() {
        return txtcolor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIconn(int iconn) {
        this.iconn = iconn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTxtcolor(String txtcolor) {
        this.txtcolor = txtcolor;
    }

    public static class DataBean {
        /**
         * Reuses TestBean.DataBean.ChildrenBean as the element type, so any change to that class
         * changes what this list holds.
         */
        private List<TestBean.DataBean.ChildrenBean> list;

        public List<TestBean.DataBean.ChildrenBean> getList() {
            return list;
        }

        public void setList(List<TestBean.DataBean.ChildrenBean> list) {
            this.list = list;
        }
    }
}
