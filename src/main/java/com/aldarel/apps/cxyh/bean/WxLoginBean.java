package com.aldarel.apps.cxyh.bean;

/**
 * The WeChat login answer: the user like LoginBean, plus the envelope's code copied in by the
 * loader.
 */
public class WxLoginBean extends LoginBean {
    public int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
