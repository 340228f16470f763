package com.aldarel.apps.cxyh.bean;

/**
 * An upload token for the Qiniu bucket (getQnToken, getVideoQnToken).
 */
public class QiNiuTokenBean {
    public String token;

    public String getToken() {
        return token;
    }
}
