package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST users/{usersId}/followers? 的返回数据
 */
public class FollowersBean {
    private int code;

    public int getCode() {
        return code;
    }
}
