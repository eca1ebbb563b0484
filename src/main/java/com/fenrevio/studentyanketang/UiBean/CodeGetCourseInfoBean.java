/*
 * Nested reply for a course lookup by code: data holds a list of weeks and a list of nodes, and
 * each node carries its node, node_time and week as strings. Field names follow the JSON keys,
 * which is why node_time keeps its underscore.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/getCourseByCode 的返回数据
 */
public class CodeGetCourseInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.NodesBean> nodes;
        private List<String> weeks;

        public List<DataBean.NodesBean> getNodes() {
            return nodes;
        }

        public List<String> getWeeks() {
            return weeks;
        }

        public static class NodesBean {
            private String node;
            private String node_time;
            private String week;

            public String getNode() {
                return node;
            }

            public String getNode_time() {
                return node_time;
            }

            public String getWeek() {
                return week;
            }
        }
    }
}
