// Plain stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): there is no Alipay here, so
// every payment comes back as cancelled by the user (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** FOR TESTS ONLY: when true, payV2 answers "9000" (paid). No app code may set it. */
    public static volatile boolean testAnswersPaid;

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus, result and memo, as a mutable map. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (testAnswersPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付宝未安装，支付已取消");
        }
        result.put("result", "");
        return result;
    }
}
