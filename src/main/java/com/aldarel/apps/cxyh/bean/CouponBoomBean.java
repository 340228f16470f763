/*
 * Keeps the count and both time bounds as Strings with read-only getters, so callers must parse
 * them before comparing times or counting coupons.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * 优惠券详情
 */
public class CouponBoomBean {

    public String couponNum;//优惠券张数
    public String startTime; //优惠券领取开始时间Y-M-d H:i
    public String endTime;    //优惠券领取结束时间Y-M-d H:i

    public String getCouponNum() {
        return couponNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
