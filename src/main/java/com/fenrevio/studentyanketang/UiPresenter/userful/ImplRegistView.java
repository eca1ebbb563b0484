package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.fenrevio.studentyanketang.UiBean.PhoneRegistBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;

/**
 * 名称: ImplRegistView
 * 说明:  注册
 */


public interface ImplRegistView {
    //通过手机号，获取验证码
    void getVerfyCode(YanZhengCodeBean yanZhengCodeBean);

    //通过验证码，获取用户登录的token
    void getRegistInfo(PhoneRegistBean phoneRegistBean);


}
