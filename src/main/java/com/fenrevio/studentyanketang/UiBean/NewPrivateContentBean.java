/*
 * Holds a list of messages, each with content, type, a sender fromId and a createdUser holding
 * only smallAvatar.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * 接口 GET news/private/message/{id}? 的返回数据
 */
public class NewPrivateContentBean {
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
        /**
         * May be null; read smallAvatar only after checking it.
         */
        private DataBean.CreatedUserBean createdUser;
        /**
         * fromId is a String; compare it with equals, not ==.
         */
        private String fromId;
        /**
         * type is free text with no values fixed in this class.
         */
        private String type;

        public String getContent() {
            return content;
        }

        public DataBean.CreatedUserBean getCreatedUser() {
            return createdUser;
        }

        public String getFromId() {
            return fromId;
        }

        public String getType() {
            return type;
        }

        public static class CreatedUserBean {
            private String smallAvatar;

            public String getSmallAvatar() {
                return smallAvatar;
            }
        }
    }
}
