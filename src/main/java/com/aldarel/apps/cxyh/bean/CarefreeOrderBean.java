/*
 * Holds an order id as an int and a service id as a String, each readable through a getter.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * 保存订单id
 */
public class CarefreeOrderBean {

    public int orderId;
    public String serviceId;

    public int getOrderId() {
        return orderId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
