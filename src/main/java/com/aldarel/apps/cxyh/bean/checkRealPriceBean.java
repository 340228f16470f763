package com.aldarel.apps.cxyh.bean;

/**
 * The price the user really pays for a membership: checkStatus 2 means the check failed; couponFlag 1 when a coupon applies, with its amount in couponPrice.
 */
public class checkRealPriceBean {
    public int checkStatus;
    public double realPrice;
    public int couponFlag;
    public double couponPrice;

    public int getCheckStatus() {
        return checkStatus;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public double getCouponPrice() {
        return couponPrice;
    }
}
