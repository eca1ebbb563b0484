/*
 * Like LoginTokenBean's data, a token plus a user with id and verifiedMobile, but without message
 * or imgCode.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST users/loginThird? 的返回数据
 */
public class QQWeiLoginBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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
            /**
             * verifiedMobile may be null; test it before use, as calling String methods on null
             * throws NullPointerException.
             */
            private String verifiedMobile;

            public String getId() {
                return id;
            }

            public String getVerifiedMobile() {
                return verifiedMobile;
            }
        }
    }
}
