/*
 * Flat record of a coupon's number, type codes, validity times, status, usage rules and a list of
 * pictures, exposed through public fields and read-only getters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CouponsJsdDetailBean {

    public String couponNum;
    public int couponType;
    public int discountType;
    public String endTime;
    public String intro;
    public String startTime;
    public int status;
    public String useRules;
    public String useTime;
    /**
     * getUsePicList returns this same list reference, so changes made through it show in this
     * object; it is null when never assigned.
     */
    public List<String> usePicList;

    public String getCouponNum() {
        return couponNum;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIntro() {
        return intro;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUseRules() {
        return useRules;
    }

    public String getUseTime() {
        return useTime;
    }

    public List<String> getUsePicList() {
        return usePicList;
    }

}
