/*
 * Holds a membership order's id, its pay channel and three payment strings. Four fields have
 * setters, but aliPayHbFq has only a getter, so it is set by direct field access.
 */
package com.aldarel.apps.cxyh.bean;

public class BuyMemberBean {

    public int orderId;
    public String payChannel;
    public String alipay;
    /**
     * Unlike alipay and wechat, it has no setter.
     */
    public String aliPayHbFq;
    public String wechat;

    public String getAliPayHbFq() {
        return aliPayHbFq;
    }


    public String getAlipay() {
        return alipay;
    }


    public int getOrderId() {
        return orderId;
    }


    public String getPayChannel() {
        return payChannel;
    }


    public String getWechat() {
        return wechat;
    }


    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
