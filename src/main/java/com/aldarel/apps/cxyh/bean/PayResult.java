/*
 * Pulls the three status fields out of a payment SDK's key-value result map. It can also extract
 * an order number from the JSON held in the result field.
 */
package com.aldarel.apps.cxyh.bean;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 支付宝支付结果
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * Keys other than resultStatus, result and memo are ignored. A null map, or a missing key,
     * leaves the matching field null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Given a result of {"alipay_trade_app_pay_response":{"out_trade_no":"A1"}}, this returns
     * "A1". It returns "" when result is null or empty, when out_trade_no is missing, or when the
     * JSON does not parse or lacks the wrapper object, because getJSONObject throws a
     * JSONException that is caught here.
     */
    public String getOutTradeNo() {
        if(TextUtils.isEmpty(result)){
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("alipay_trade_app_pay_response");
            if(jsonObject.has("out_trade_no")){
                return jsonObject.getString("out_trade_no");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
