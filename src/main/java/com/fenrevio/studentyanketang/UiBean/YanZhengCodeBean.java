/*
 * Holds a code, a message and a data object with two image-code fields and a token string.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST sms_codes? 的返回数据
 */
public class YanZhengCodeBean {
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
         * img_code and imgCode are separate fields filled from two different keys; either or both
         * may be null, so check each.
         */
        private String img_code;
        private String imgCode;
        private String verified_token;

        public String getImg_code() {
            return img_code;
        }

        public String getImgCode() {
            return imgCode;
        }

        public String getVerified_token() {
            return verified_token;
        }
    }
}
