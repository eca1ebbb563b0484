/*
 * Holds a status code and a list of questions with choices. The question and choice levels have
 * setters, so callers can mark a question with doIt, swap its choices list and toggle each
 * choice's check flag.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/test 的返回数据
 */
public class KeTangJianCeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ChoicesBean> choices;
        private String id;
        private String stem;
        private String type;
        /**
         * Starts false, and setDoIt is the one setter for it here.
         */
        private boolean doIt;

        public List<DataBean.ChoicesBean> getChoices() {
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

        public void setChoices(List<DataBean.ChoicesBean> choices) {
            this.choices = choices;
        }

        public void setDoIt(boolean doIt) {
            this.doIt = doIt;
        }

        public static class ChoicesBean {
            private String content;
            /**
             * Each choice keeps its own check flag, so a question's picked choices are found by
             * scanning for check set to true.
             */
            private boolean check;

            public String getContent() {
                return content;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
