/*
 * Maps a response whose data holds a notifications list. Each notification has a creation time
 * string and a content object that wraps a message.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET news/messages? 的返回数据
 */
public class GongGaoListBean {
    private int code;
    private DataBean data;
    /**
     * This top-level message is separate from the message inside each notification's content.
     */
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
        private List<DataBean.NotificationsBean> notifications;

        public List<DataBean.NotificationsBean> getNotifications() {
            return notifications;
        }

        public static class NotificationsBean {
            /**
             * Reaching the text takes getContent().getMessage(), so check the content object for
             * null first.
             */
            private DataBean.NotificationsBean.ContentBean content;
            private String createdTime;

            public DataBean.NotificationsBean.ContentBean getContent() {
                return content;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public static class ContentBean {
                private String message;

                public String getMessage() {
                    return message;
                }
            }
        }
    }
}
