/*
 * Maps a status code and a data object with an end time and a time string, counts and rates, a
 * long validTime and a list of questions. The rates and the test count are strings, while
 * lateForClass is an int and validTime a long, so reading them mixes parsing with plain numbers.
 * Each question holds a stem plus string lists for answer, choices, myAnswer and statistics.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student/classroomData 的返回数据
 */
public class KeTangShuJuBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String endTime;
        private int lateForClass;
        private String participateRate;
        private List<DataBean.QuestionsBean> questions;
        private String rightRate;
        private String testCount;
        private String time;
        /**
         * Stored as a long, so values past 2147483647 fit without overflow; unset, it reads as 0.
         */
        private long validTime;

        public String getEndTime() {
            return endTime;
        }

        public int getLateForClass() {
            return lateForClass;
        }

        public String getParticipateRate() {
            return participateRate;
        }

        public List<DataBean.QuestionsBean> getQuestions() {
            return questions;
        }

        public String getRightRate() {
            return rightRate;
        }

        public String getTestCount() {
            return testCount;
        }

        public String getTime() {
            return time;
        }

        public long getValidTime() {
            return validTime;
        }

        public static class QuestionsBean {
            private List<String> answer;
            /**
             * These are plain strings, unlike the ChoicesBean objects in KeTangJianCeResultBean,
             * so each choice is just its text.
             */
            private List<String> choices;
            private List<String> myAnswer;
            private List<String> statistics;
            private String stem;

            public List<String> getAnswer() {
                return answer;
            }

            public List<String> getChoices() {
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
        }
    }
}
