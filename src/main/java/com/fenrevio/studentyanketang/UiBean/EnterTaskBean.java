/*
 * Holds a status code and a data object with a test id, a status string, an int time and a list of
 * questions, each with its own choices. The question and choice levels have setters, unlike plain
 * response beans. A question's choices list can be replaced and its doIt flag set, and each
 * choice's content, check state and index can be written. This lets callers record answers on the
 * same objects they read.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/enterTest 的返回数据
 */
public class EnterTaskBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobileCourseTestId;
        private List<DataBean.QuestionsBean> questions;
        private String status;
        /**
         * Stored as an int, unlike the string time fields in other beans; unset, it reads as 0.
         */
        private int time;

        public String getMobileCourseTestId() {
            return mobileCourseTestId;
        }

        public List<DataBean.QuestionsBean> getQuestions() {
            return questions;
        }

        public String getStatus() {
            return status;
        }

        public int getTime() {
            return time;
        }

        public static class QuestionsBean {
            private List<DataBean.QuestionsBean.ChoicesBean> choices;
            private String id;
            private String stem;
            private String type;
            /**
             * Starts false, and setDoIt lets callers mark a question separately from the check
             * flags on its choices.
             */
            private boolean doIt;

            public List<DataBean.QuestionsBean.ChoicesBean> getChoices() {
                return choices;
            }

            public String getId() {
                return id;
            }

            public String getStem() {
                return stem;
            }

            public String getType() {
                return type;
            }

            public boolean isDoIt() {
                return doIt;
            }

            /**
             * Replaces the list reference itself, so code still holding the previous list keeps
             * seeing the old choices.
             */
            public void setChoices(List<DataBean.QuestionsBean.ChoicesBean> choices) {
                this.choices = choices;
            }

            public void setDoIt(boolean doIt) {
                this.doIt = doIt;
            }

            public static class ChoicesBean {
                private String content;
                /**
                 * Starts false, and setCheck sets it per choice, so several choices in one
                 * question can be true at once unless callers clear the others.
                 */
                private boolean check;
                private int index;

                public String getContent() {
                    return content;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setIndex(int index) {
                    this.index = index;
                }
            }
        }
    }
}
