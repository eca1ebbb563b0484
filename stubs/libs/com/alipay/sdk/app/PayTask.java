// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by any registry). Billing
// stand-in: there is no Alipay here, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's "order payment failed" status; only "9000" would mean paid. */
    public static final String STATUS_NOT_PAID = "4000";

    /** The real task shows its cashier over this activity; there is none to show here. */
    public PayTask(Activity activity) {
    }

    /**
     * Called on a worker thread with the order string the server signed. Answers unpaid: a result
     * whose resultStatus is not "9000", an empty result and a memo that says why.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "支付宝支付在此环境不可用 (Alipay payment is not available here)");
        return result;
    }
}
