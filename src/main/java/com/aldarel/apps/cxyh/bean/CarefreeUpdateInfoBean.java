/*
 * Holds expireDay as an int, spreadPrice as a double and updateCardNo as a String, each with a
 * getter. Unassigned values read 0, 0.0 or null.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * 更新安心卡提示信息
 */
public class CarefreeUpdateInfoBean {

    public int expireDay;
    public double spreadPrice;
    public String updateCardNo;

    public int getExpireDay() {
        return expireDay;
    }
    public double getSpreadPrice() {
        return spreadPrice;
    }
    public String getUpdateCardNo() {
        return updateCardNo;
    }

}
