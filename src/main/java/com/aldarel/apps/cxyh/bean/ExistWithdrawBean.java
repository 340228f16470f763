/*
 * Holds two flags and a message, all read through getters; getMsg returns the message field under
 * a shorter name.
 */
package com.aldarel.apps.cxyh.bean;

public class ExistWithdrawBean {

    public boolean isDownUser;
    public String message;
    public boolean isExist;

    public String getMsg() {
        return message;
    }

    public boolean isDownUser() {
        return isDownUser;
    }

    public boolean isExist() {
        return isExist;
    }
}
