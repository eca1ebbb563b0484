/*
 * Defines only a nested DataBean for one conversation row: sender names, latest message text and
 * time, avatar and unread count, all strings.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 私信列表的数据
 */
public class NewPrivateBean {
    public static class DataBean {
        private String from_nickname;
        private String from_truename;
        private String latestMessageContent;
        private String latestMessageTime;
        private String smallAvatar;
        /**
         * unreadNum is text; parse it before testing for zero, and treat null apart from "0".
         */
        private String unreadNum;

        public String getFrom_nickname() {
            return from_nickname;
        }

        public String getFrom_truename() {
            return from_truename;
        }

        public String getLatestMessageContent() {
            return latestMessageContent;
        }

        public String getLatestMessageTime() {
            return latestMessageTime;
        }

        public String getSmallAvatar() {
            return smallAvatar;
        }

        public String getUnreadNum() {
            return unreadNum;
        }
    }
}
