/*
 * Holds one int payStatus with a getter and a setter, and it reads 0 until set.
 */
package com.aldarel.apps.cxyh.bean;

public class SyncPayResultBean {
    public int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
