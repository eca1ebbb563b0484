package com.fenrevio.studentyanketang.UiCustView.alipay;

/**
 * 支付密码键盘（PasswordKeypad）的回调。
 */
public interface Callback {

    /** 点击“忘记密码” */
    void onForgetPassword();

    /** 输满密码位数，交给调用方去校验；校验结果通过 PasswordKeypad.setPasswordState 告诉键盘 */
    void onInputCompleted(CharSequence password);

    /** 调用方确认密码正确（setPasswordState(true)）之后 */
    void onPasswordCorrectly();

    /** 用户关闭了键盘 */
    void onCancel();
}
