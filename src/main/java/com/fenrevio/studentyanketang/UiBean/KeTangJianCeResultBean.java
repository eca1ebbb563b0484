/*
 * Holds a status code and a list of result entries, each with a stem, a type, a choices list, and
 * string lists for answer, myAnswer and statistics. Choices can be replaced through setChoices,
 * and each choice's content and index can be set, so callers can rebuild the choices in code.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/test/result 的返回数据
 */
public class KeTangJianCeResultBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * answer and myAnswer are separate lists of strings, so comparing them means calling
         * equals on each element, not using ==.
         */
        private List<String> answer;
        private List<DataBean.ChoicesBean> choices;
        private List<String> myAnswer;
        private List<String> statistics;
        private String stem;
        private String type;

        public List<String> getAnswer() {
            return answer;
        }

        public List<DataBean.ChoicesBean> getChoices() {
            return choices;
        }

        public List<String> getMyAnswer() {
            return myAnswer;
        }

        public List<String> getStatistics() {
            return statistics;
        }

        public String getStem() {
            return stem;
        }

        public String getType() {
            return type;
        }

        public void setChoices(List<DataBean.ChoicesBean> choices) {
            this.choices = choices;
        }

        public static class ChoicesBean {
            private String content;
            /**
             * Set through setIndex, and it holds the Java default of 0 until then.
             */
            private int index;

            public String getContent() {
                return content;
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
