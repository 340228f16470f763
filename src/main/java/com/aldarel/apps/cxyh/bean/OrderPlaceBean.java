/*
 * Holds an int order id next to a text service id.
 */
package com.aldarel.apps.cxyh.bean;

public class OrderPlaceBean {
    public int orderId;
    public String serviceId;

    public int getOrderId() {
        return orderId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
