/*
 * Holds a course timetable reply as nested lists: data is a list of typed groups, each group holds
 * items, and each item holds its weeks and a list of nodes giving node, node_time and week. Every
 * value is a String, ids and week numbers included, so building int-based timetable entries such
 * as MySubject needs parsing.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/mobileCourse/home 的返回数据
 */
public class MobileMyCourseBean {
    private int code;
    /**
     * A list at top level rather than a single object, unlike most replies in this package.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ItemBean> item;
        private String type;

        public List<DataBean.ItemBean> getItem() {
            return item;
        }

        public String getType() {
            return type;
        }

        public static class ItemBean {
            /**
             * Three separate ids are kept; nothing here relates course_id, mobileCourseId and
             * mobileCourseLearnId, so use the one a given request names.
             */
            private String course_id;
            private String mobileCourseId;
            private String mobileCourseLearnId;
            private String name;
            private List<DataBean.ItemBean.NodesBean> nodes;
            private String type;
            private List<String> weeks;

            public String getCourse_id() {
                return course_id;
            }

            public String getMobileCourseId() {
                return mobileCourseId;
            }

            public String getMobileCourseLearnId() {
                return mobileCourseLearnId;
            }

            public String getName() {
                return name;
            }

            public List<DataBean.ItemBean.NodesBean> getNodes() {
                return nodes;
            }

            public String getType() {
                return type;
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
}
