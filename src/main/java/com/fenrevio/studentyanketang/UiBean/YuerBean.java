/*
 * Holds a code and an account object whose cash balance is a string; account is null if absent, so
 * check it before calling getCash.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET my/account 的返回数据
 */
public class YuerBean {
    private AccountBean account;
    private int code;

    public AccountBean getAccount() {
        return account;
    }

    public int getCode() {
        return code;
    }

    public static class AccountBean {
        private String cash;

        public String getCash() {
            return cash;
        }
    }
}
