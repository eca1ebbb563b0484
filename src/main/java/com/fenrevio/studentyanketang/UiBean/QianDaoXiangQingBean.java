/*
 * Holds a list of report rows, each with a name, a time string and two int fields, lateForClass
 * and studyStyle.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student_course_data 的返回数据
 */
public class QianDaoXiangQingBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ReportBean> report;

        public List<DataBean.ReportBean> getReport() {
            return report;
        }

        public static class ReportBean {
            /**
             * Both ints read 0 when not filled, so a missing value and a real 0 look the same to
             * callers.
             */
            private int lateForClass;
            private String name;
            private int studyStyle;
            /**
             * time is kept as text; parse it before sorting, since string order can differ from
             * time order, e.g. "9:00" sorts after "10:00".
             */
            private String time;

            public int getLateForClass() {
                return lateForClass;
            }

            public String getName() {
                return name;
            }

            public int getStudyStyle() {
                return studyStyle;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
