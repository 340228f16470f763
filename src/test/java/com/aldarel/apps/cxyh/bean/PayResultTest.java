/*
 * Checks that PayResult keeps resultStatus as given and takes out_trade_no only from the
 * alipay_trade_app_pay_response object inside the result JSON.
 */
package com.aldarel.apps.cxyh.bean;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Alipay result the pay screens read: the order number comes out of the nested response. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayResultTest {

    @Test
    public void outTradeNoIsReadFromTheAppPayResponseOnly() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"T1001\"}}");
        PayResult paid = new PayResult(raw);
        assertEquals("9000", paid.getResultStatus());
        assertEquals("T1001", paid.getOutTradeNo());

        // The same map is reused: a result without that object, or one that is not JSON, yields an
        // empty order number and no exception.
        raw.put("result", "{\"other\":{}}");
        assertEquals("", new PayResult(raw).getOutTradeNo());
        raw.put("result", "not json");
        assertEquals("", new PayResult(raw).getOutTradeNo());
    }
}
