/*
 * Holds a login reply as read-only fields: code and message at the top, and under data the token
 * plus a user with id, imgCode and verifiedMobile.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST users/login? 的返回数据
 */
public class LoginTokenBean {
    private int code;
    /**
     * Null unless filled when the object is built; check it before reading the token or user.
     */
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
        private String token;
        private DataBean.UserBean user;

        public String getToken() {
            return token;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String id;
            private String imgCode;
            private String verifiedMobile;

            public String getId() {
                return id;
            }

            public String getImgCode() {
                return imgCode;
            }

            public String getVerifiedMobile() {
                return verifiedMobile;
            }
        }
    }
}
