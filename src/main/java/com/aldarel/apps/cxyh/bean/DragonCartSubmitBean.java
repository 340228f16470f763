/*
 * Holds one double amount, with only a getter to read it.
 */
package com.aldarel.apps.cxyh.bean;

public class DragonCartSubmitBean {
    // 提交时的支付金额
    public double amount;

    public double getAmount() {
        return amount;
    }
}
