package com.aldarel.apps.cxyh.bean;

/**
 * 0元提车优惠券信息
 */
public class CouponMonthFreeBean {

    //是否是一分钱商品   1是  0否
    public int isFree;

    /**
     * Returns 0 when the key is absent, which reads the same as "no".
     */
    public int getIsFree() {
        return isFree;
    }
}
