/*
 * Holds an image path and an order id. Unlike most beans here it declares setters, so both values
 * can be replaced after creation.
 */
package com.aldarel.apps.cxyh.bean;

public class MyDiscoverBean {
    public String imagePath;
    public int orderId;

    public String getImagePath() {
        return imagePath;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
