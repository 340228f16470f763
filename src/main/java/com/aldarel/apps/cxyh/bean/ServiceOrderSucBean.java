/*
 * Carries one order result as flat public fields with getters only: ids, addresses, text, two int
 * codes and prices kept as Strings. With no constructor, the Strings start null and orderStatus
 * and couponFlag start at 0.
 */
package com.aldarel.apps.cxyh.bean;

public class ServiceOrderSucBean {


    public String title;
    public String createTime;
    public String couponPrice;
    public String address;
    public String serviceId;
    public int orderStatus;
    public String contextTitle;
    /**
     * A String like couponPrice, so parse it before any arithmetic.
     */
    public String amount;
    public String occurAddress;
    public String context;
    public int couponFlag;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getContextTitle() {
        return contextTitle;
    }

    public String getAmount() {
        return amount;
    }

    public String getOccurAddress() {
        return occurAddress;
    }

    public String getContext() {
        return context;
    }

    public int getCouponFlag() {
        return couponFlag;
    }
}
