// Stand-in for the Alipay SDK's PayTask (billing service, not rebuilt): payV2 never pays.
// It answers as a user who cancelled (resultStatus "6001"). Only code under src/test may set
// PAID_FOR_TESTS to true, to answer as a paid order (resultStatus "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test switch: only code in src/test may set this. */
    public static volatile boolean PAID_FOR_TESTS = false;

    /** The order string of the last payV2 call. */
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<String, String>();
        if (PAID_FOR_TESTS) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo == null ? "" : orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
