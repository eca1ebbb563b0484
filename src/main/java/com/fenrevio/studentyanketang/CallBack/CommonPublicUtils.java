/*
 * Holds one optional CommonIterface and forwards three code strings to it. getCode does nothing
 * until setCommonIterface has supplied a non-null listener, and the last listener set is the one
 * called.
 */
package com.fenrevio.studentyanketang.CallBack;

public class CommonPublicUtils {
    private CommonIterface commonIterface;

    public CommonIterface getCommonIterface() {
        return commonIterface;
    }

    public void setCommonIterface(CommonIterface commonIterface) {
        this.commonIterface = commonIterface;
    }

    public void getCode(String cityzhuceCode, String xuankechengwweiCode, String pinCode) {
        if (commonIterface == null) {
            return;
        }
        commonIterface.callbackCode(cityzhuceCode, xuankechengwweiCode, pinCode);
    }
}
