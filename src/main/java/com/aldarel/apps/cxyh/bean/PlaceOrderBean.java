/*
 * Carries the result of placing an order: a channel name, a service id, a numeric order id, and
 * two string fields named for payment channels. Each field has a getter and a setter.
 */
package com.aldarel.apps.cxyh.bean;

public class PlaceOrderBean {

    public String payChannel;
    public String serviceId;
    /**
     * An int, so it defaults to 0 when not set, and an unset id cannot be told apart from a real
     * id of 0.
     */
    public int orderId;
    public String wechat;
    public String alipay;

    public String getAlipay() {
        return alipay;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getServiceId() {
        return serviceId;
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

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

}
