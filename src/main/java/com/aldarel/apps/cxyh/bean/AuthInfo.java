/*
 * Holds one auth code string, with a getter and a setter that stores it unchanged.
 */
package com.aldarel.apps.cxyh.bean;

public class AuthInfo {
    public String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
