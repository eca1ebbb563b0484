/*
 * Callback contract that receives three code strings in one call.
 */
package com.fenrevio.studentyanketang.CallBack;

public interface CommonIterface {
    void callbackCode(String cityzhuceCode, String xuankechengwweiCode, String pinCode);
}
