/*
 * Holds a payment number, an int type and a double price, each read through a getter and left at
 * its default until assigned.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * Detail: 综合订单
 */
public class SynthesizeBillBean {


    public String paymentNo;
    public int type;
    public double price;

    public String getPaymentNo() {
        return paymentNo;
    }

    public int getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }
}
