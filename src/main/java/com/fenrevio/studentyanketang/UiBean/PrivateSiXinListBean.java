/*
 * Holds a list of conversations, each with two ids, sender names, the latest message content, time
 * and type, an avatar and an unread count, all as strings. Compared with NewPrivateBean's row it
 * adds id, fromId and latestMessageType.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 私信会话列表的数据
 */
public class PrivateSiXinListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /** 会话 id */
        private String id;
        /** 对方的用户 id */
        private String fromId;
        private String from_nickname;
        private String from_truename;
        private String latestMessageContent;
        private String latestMessageTime;
        /**
         * latestMessageType is free text; no set of values is fixed in this class, so compare with
         * equals.
         */
        private String latestMessageType;
        private String smallAvatar;
        /**
         * unreadNum is a String; parse it before counting, and expect null when not filled.
         */
        private String unreadNum;

        public String getId() {
            return id;
        }

        public String getFromId() {
            return fromId;
        }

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
}
