/*
 * Stores the three amounts as doubles and the coupon count as a String, each with a getter. No
 * amount is computed from the others, so realPayPrice is exactly what was assigned.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * 购车优惠券成功信息
 */
public class CouponMonthRealBean {

    public double couponDeductPrice;     //优惠券抵扣 金额
    public String couponNum;     //所抵扣的优惠券张数
    public double memberPrice; //商品金额
    public double realPayPrice; //实际支付

    public double getCouponDeductPrice() {
        return couponDeductPrice;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public double getRealPayPrice() {
        return realPayPrice;
    }
}
