/*
 * Holds one task-view response as a tree: a code and message wrapper around data. The data carries
 * the course title, a result id, a score, content, the task with its question list, and the
 * teachers. Nearly every field has only a getter, so its value arrives from outside the class. The
 * exceptions are a choice's doIt and metas and a meta's check, which have setters and can carry
 * the user's state while the questions are shown.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 接口 GET learningtasks/{courseId}/seetask/{taskId} 的返回数据
 */
public class AnswerListBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private DataBean.CourseSetBean courseSet;
        /**
         * resultId and score are strings, not numbers, so callers must parse them before doing any
         * arithmetic.
         */
        private String resultId;
        private String score;
        private String content;
        private DataBean.TaskBean task;
        private List<DataBean.TeachersBean> teachers;

        public DataBean.CourseSetBean getCourseSet() {
            return courseSet;
        }

        public String getResultId() {
            return resultId;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public DataBean.TaskBean getTask() {
            return task;
        }

        public List<DataBean.TeachersBean> getTeachers() {
            return teachers;
        }

        public static class CourseSetBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * This type belongs to the whole task and is separate from the type held by each
         * ChoiceBean.
         */
        public static class TaskBean {
            private DataBean.TaskBean.QuestionsBean questions;
            private String type;

            public DataBean.TaskBean.QuestionsBean getQuestions() {
                return questions;
            }

            public String getType() {
                return type;
            }

            public static class QuestionsBean {
                /**
                 * Each ChoiceBean has its own stem, answer, type and option list, so each element
                 * of choice describes a whole question, not one option.
                 */
                private List<DataBean.TaskBean.QuestionsBean.ChoiceBean> choice;

                public List<DataBean.TaskBean.QuestionsBean.ChoiceBean> getChoice() {
                    return choice;
                }

                /**
                 * One question: its id, stem text, type, stored answer, and its options in metas.
                 */
                public static class ChoiceBean {
                    private String answer;
                    private String id;
                    private List<DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> metas;
                    private String stem;
                    private String type;
                    /**
                     * doIt has a setter, unlike most fields, so it can record per-question state
                     * after loading; a boolean that is never assigned is false.
                     */
                    private boolean doIt;

                    public String getAnswer() {
                        return answer;
                    }

                    public String getId() {
                        return id;
                    }

                    public List<DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> getMetas() {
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
                     * setMetas replaces the whole option list, so any check flags on the old
                     * MetasBean objects are dropped along with it.
                     */
                    public void setMetas(List<DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> metas) {
                        this.metas = metas;
                    }

                    /**
                     * One option: its text plus a check flag. Each option has its own flag, so
                     * several options can be checked at once unless a caller clears the others.
                     */
                    public static class MetasBean {
                        private String content;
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

        /**
         * Only a nickname and a small avatar address are kept for each teacher.
         */
        public static class TeachersBean {
            private String nickname;
            private String smallAvatar;

            public String getNickname() {
                return nickname;
            }

            public String getSmallAvatar() {
                return smallAvatar;
            }
        }
    }
}
