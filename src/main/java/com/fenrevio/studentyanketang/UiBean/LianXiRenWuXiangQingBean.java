/*
 * Holds one exercise reply as a tree: a code, then data with the paper result id and the questions
 * under single_choice, each with stem, type and a list of MetasBeanXXX options. Most of the tree
 * is read-only, but the question's doIt flag, its metas list and each option's check flag have
 * setters. A screen can therefore record picks on the same objects it shows.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET course/{courseId}/exercise/{taskId} 的返回数据
 */
public class LianXiRenWuXiangQingBean {
    /**
     * Stays 0 when never assigned, since no setter or constructor here writes it.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.PaperResultBean paperResult;
        private DataBean.QuestionsBean questions;

        public DataBean.PaperResultBean getPaperResult() {
            return paperResult;
        }

        public DataBean.QuestionsBean getQuestions() {
            return questions;
        }

        public static class PaperResultBean {
            private String id;

            public String getId() {
                return id;
            }
        }

        public static class QuestionsBean {
            /**
             * Starts null, and nothing here creates an empty list, so check it before iterating.
             */
            private List<DataBean.QuestionsBean.SingleChoiceBean> single_choice;

            public List<DataBean.QuestionsBean.SingleChoiceBean> getSingle_choice() {
                return single_choice;
            }

            public static class SingleChoiceBean {
                private String id;
                private List<DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> metas;
                private String stem;
                private String type;
                /**
                 * False until setDoIt is called; nothing here derives it from the options' check
                 * flags.
                 */
                private boolean doIt;

                public String getId() {
                    return id;
                }

                public List<DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> getMetas() {
                    return metas;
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

                public void setDoIt(boolean doIt) {
                    this.doIt = doIt;
                }

                /**
                 * Replaces the whole option list, so check flags set on the old options go with
                 * them.
                 */
                public void setMetas(List<DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> metas) {
                    this.metas = metas;
                }

                public static class MetasBeanXXX {
                    private String content;
                    /**
                     * Defaults to false and is set per option; nothing here clears the other
                     * options when one is checked, so keeping a single choice is the caller's job.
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
    }
}
