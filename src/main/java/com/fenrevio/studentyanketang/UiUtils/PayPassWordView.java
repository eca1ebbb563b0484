/*
 * Adds a public setCipherEnable to PasswordView by forwarding to its package-private setCipher, so
 * the digits can be drawn as dots. Input handling and callbacks are inherited unchanged.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 6 位支付密码输入框：与 PasswordView 相同，可设置以圆点隐藏输入的数字
 */
public class PayPassWordView extends PasswordView {

    public PayPassWordView(Context context) {
        super(context);
    }

    public PayPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否以圆点代替数字显示
     */
    public void setCipherEnable(boolean cipherEnable) {
        setCipher(cipherEnable);
    }
}
