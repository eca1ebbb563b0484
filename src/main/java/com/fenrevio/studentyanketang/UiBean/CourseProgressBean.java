/*
 * Maps a three-level response: a status code and a message at the top, then a data object, then
 * inside it a process object whose counts, ratio, time and task list are all strings or a list of
 * strings. Callers walk getData().getProcess() and must null-check each level, because unset
 * fields stay null or 0.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET student_course_data 的返回数据
 */
public class CourseProgressBean {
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
        private DataBean.ProcessBean process;

        public DataBean.ProcessBean getProcess() {
            return process;
        }

        public static class ProcessBean {
            private String finishTaskNum;
            private List<String> tasksData;
            private String totalRadio;
            private String totalTime;

            public String getFinishTaskNum() {
                return finishTaskNum;
            }

            public List<String> getTasksData() {
                return tasksData;
            }

            public String getTotalRadio() {
                return totalRadio;
            }

            public String getTotalTime() {
                return totalTime;
            }
        }
    }
}
