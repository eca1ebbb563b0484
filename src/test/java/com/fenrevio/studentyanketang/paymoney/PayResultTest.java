/*
 * Checks that PayResult reads resultStatus, result and memo from the Alipay SDK's result map and
 * ignores other keys. A missing key or a null map must give null instead of an exception.
 */
package com.fenrevio.studentyanketang.paymoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** 支付宝返回结果的解析。 */
public class PayResultTest {

    @Test
    public void readsStatusResultAndMemo() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "6001");
        raw.put("result", "");
        raw.put("memo", "用户取消");
        raw.put("other", "x");
        PayResult r = new PayResult(raw);
        assertEquals("6001", r.getResultStatus());
        // An empty result must stay empty rather than become null.
        assertEquals("", r.getResult());
        assertEquals("用户取消", r.getMemo());

        PayResult missing = new PayResult(new HashMap<String, String>());
        assertNull(missing.getResultStatus());
        assertNull(new PayResult(null).getResult());
    }
}
