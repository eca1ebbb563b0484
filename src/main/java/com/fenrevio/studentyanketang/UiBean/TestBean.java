/*
 * Holds a two-level list read from a local file: each top-level entry has a name, a color, a text
 * color and child entries that each have a name and color. Colors are strings, so callers convert
 * them before use.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 本地 json 文件解析的数据
 */
public class TestBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null or empty when an entry has no children.
         */
        private List<DataBean.ChildrenBean> children;
        private String color;
        private String name;
        private String txtcolor;

        public List<DataBean.ChildrenBean> getChildren() {
            return children;
        }

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getTxtcolor() {
            return txtcolor;
        }

        public static class ChildrenBean {
            private String color;
            private String name;

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }
        }
    }
}
