/*
 * Holds a response with a status code, a message and a list of entries, each carrying an avatar,
 * an author name, a title, an update time and a nested list of question items. The whole tree
 * implements Serializable, so it can be written out as one object graph with Java serialization.
 * The show flag on each entry is the one field that callers change after the data arrives.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 GET courses/{courseId}/task/{categoryId}；GET question/{taskId}/list 的返回数据
 */
public class CourseJuTiStudyRenWuListBean implements Serializable {
    /**
     * Kept at 1L so serialized copies stay readable across class changes for as long as this value
     * is left alone.
     */
    private static final long serialVersionUID = 1L;
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each entry and its question items must also be Serializable, or serializing the outer bean
     * fails at the first element that is not.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String avatar;
        private String id;
        private List<DataBean.QuestionBean> question;
        private String title;
        private String truename;
        private String updatedTime;
        /**
         * Starts false by Java default, and setShow is its one setter.
         */
        private boolean show;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public List<DataBean.QuestionBean> getQuestion() {
            return question;
        }

        public String getTitle() {
            return title;
        }

        public String getTruename() {
            return truename;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public static class QuestionBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private String content;
            private String truename;

            public String getContent() {
                return content;
            }

            public String getTruename() {
                return truename;
            }
        }
    }
}
