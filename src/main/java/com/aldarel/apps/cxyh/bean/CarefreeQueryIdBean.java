/*
 * Holds one String, purchaseId, which is null until assigned.
 */
package com.aldarel.apps.cxyh.bean;

public class CarefreeQueryIdBean {
    public String purchaseId;

    public String getPurchaseId() {
        return purchaseId;
    }
}
