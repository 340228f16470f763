/*
 * Parses a result map into fields: the constructor copies three entries by key and then splits the
 * result string into name=value pairs to fill four more fields. Each value can have one leading
 * and one trailing double quote removed. Getters return fields as set by the constructor, and
 * toString shows only the three raw entries.
 */
package com.aldarel.apps.cxyh.bean;

import android.text.TextUtils;

import java.util.Map;

public class AuthResult {
    public String resultStatus;
    public String result;
    public String memo;

    public String resultCode;
    public String alipayOpenId;
    public String authCode;
    public String userId;

    /**
     * A null map returns at once and leaves all seven fields null; otherwise the map must carry a
     * non-null result entry, since it is split below.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }

        // Only the three named keys are copied; any other key in the map is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }

        // Example: result = auth_code="ab"&user_id="42" with removeBrackets true gives authCode ab
        // and userId 42, while alipayOpenId and resultCode stay null.
        String[] resultValue = result.split("&");
        for (String value : resultValue) {
            // Matching is by prefix, and a later segment with the same name overwrites an earlier
            // one.
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);
                continue;
            }

            if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
                continue;
            }

            if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value),
                        removeBrackets);
                continue;
            }

            if (value.startsWith("user_id")) {
                userId = removeBrackets(getValue("user_id=", value), removeBrackets);
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Drops the first header.length() characters and keeps the rest, so it relies on the caller's
     * startsWith check having matched.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length(), data.length());
    }

    private String removeBrackets(String data, boolean removeBrackets) {
        String value = data;

        // Null or empty input, or removeBrackets false, returns the value untouched.
        if (!removeBrackets || TextUtils.isEmpty(value)) {
            return value;
        }

        // Removes at most one quote at each end; a lone quote becomes an empty string, and the
        // trailing check then finds nothing to remove.
        if (value.startsWith("\"")) {
            value = value.replaceFirst("\"", "");
        }

        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }

        return value;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }


    public String getUserId() {
        return userId;
    }
}
