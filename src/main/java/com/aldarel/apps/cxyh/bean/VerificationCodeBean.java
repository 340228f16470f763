package com.aldarel.apps.cxyh.bean;

/**
 * The answer to a request for an SMS code; verCode is the code that was sent.
 */
public class VerificationCodeBean {
    public String verCode;

    public String getVerCode() {
        return verCode;
    }
}
