/*
 * Holds one notifications response: code and message at the top and, in data, a single
 * conversation summary beside a list of notifications. Each notification has read state, type and
 * time, plus a content object whose id and name fields describe the course, chapter, task and user
 * involved. All values are strings, including counts and flags, so callers parse or compare text.
 * Any nested object or list may be null if absent.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET news/messages? 的返回数据
 */
public class TongZhiListBean {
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
        /**
         * A single summary object, not a list: it holds the latest message of one conversation
         * together with its sender, avatar and unread count.
         */
        private DataBean.CovListBean covList;
        private List<DataBean.NotificationsBean> notifications;

        public DataBean.CovListBean getCovList() {
            return covList;
        }

        public List<DataBean.NotificationsBean> getNotifications() {
            return notifications;
        }

        public static class CovListBean {
            private String formTruename;
            private String latestMessageContent;
            private String latestMessageType;
            private String smallAvatar;
            /**
             * unreadNum is text; parse it, for example "3" to 3, before comparing it to zero.
             */
            private String unreadNum;

            public String getFormTruename() {
                return formTruename;
            }

            public String getLatestMessageContent() {
                return latestMessageContent;
            }

            public String getLatestMessageType() {
                return latestMessageType;
            }

            public String getSmallAvatar() {
                return smallAvatar;
            }

            public String getUnreadNum() {
                return unreadNum;
            }
        }

        public static class NotificationsBean {
            private DataBean.NotificationsBean.ContentBean content;
            private String createdTime;
            private String id;
            /**
             * isRead is a string, not a boolean, so it has to be tested by string comparison.
             */
            private String isRead;
            private String type;

            public DataBean.NotificationsBean.ContentBean getContent() {
                return content;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getId() {
                return id;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getType() {
                return type;
            }

            /**
             * Has its own type and id, distinct fields from the enclosing notification's type and
             * id.
             */
            public static class ContentBean {
                private String courseChapterId;
                private String courseChapterName;
                private String courseId;
                private String courseName;
                private String id;
                private String name;
                private String opration;
                private String studyStyleId;
                private String taskId;
                private String type;
                private String userId;
                private String userName;

                public String getCourseChapterId() {
                    return courseChapterId;
                }

                public String getCourseChapterName() {
                    return courseChapterName;
                }

                public String getCourseId() {
                    return courseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getOpration() {
                    return opration;
                }

                public String getStudyStyleId() {
                    return studyStyleId;
                }

                public String getTaskId() {
                    return taskId;
                }

                public String getType() {
                    return type;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
