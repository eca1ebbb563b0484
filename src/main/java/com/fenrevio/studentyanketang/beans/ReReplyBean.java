/*
 * Holds the nested replies under one reply: a status code and a list of DataBean entries. Each
 * entry has its id and text, the writer's user id and nickname, and the user id and nickname of
 * the one it answers.
 */
package com.fenrevio.studentyanketang.beans;

import java.util.List;

/**
 * 接口 GET friend/details/{mesgId}/reply/{replyId} 的返回数据
 */
public class ReReplyBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String id;
        private String nickname;
        private String toNickname;
        private String toUserId;
        private String userId;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getToNickname() {
            return toNickname;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
