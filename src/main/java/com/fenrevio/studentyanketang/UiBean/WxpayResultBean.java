/*
 * Holds a payment-order response whose message is an object, not text: appid, noncestr, package,
 * paySign and timestamp, all as strings.
 */
package com.fenrevio.studentyanketang.UiBean;

import com.google.gson.annotations.SerializedName;

/**
 * 接口 POST my/recharge 的返回数据
 */
public class WxpayResultBean {
    private int code;
    private MessageBean message;

    public int getCode() {
        return code;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private String appid;
        private String noncestr;
        @SerializedName("package")
        private String packageX;
        private String paySign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
