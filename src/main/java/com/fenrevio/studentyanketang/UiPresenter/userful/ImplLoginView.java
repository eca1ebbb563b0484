package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;

/**
 * 名称: ImplLoginView
 * 说明: v层接口
 */


public interface ImplLoginView {
    //获取验证码
    void getVerfyCode(YanZhengCodeBean yanZhengCodeBean);
    //获取验证码返回的用户的数据
    void getUserInfo(LoginTokenBean loginTokenBean);
}
