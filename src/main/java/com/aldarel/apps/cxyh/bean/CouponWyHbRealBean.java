/*
 * Pairs two single-value wrappers: fullPayment carries customPrice and hbFq carries payablePrice,
 * both doubles. Either wrapper stays null unless assigned, so callers must check it before reading
 * the price.
 */
package com.aldarel.apps.cxyh.bean;

public class CouponWyHbRealBean {

    public fullPaymentBean fullPayment;
    public hbFqBean hbFq;

    public fullPaymentBean getFullPayment() {
        return fullPayment;
    }

    public hbFqBean getHbFq() {
        return hbFq;
    }

    public static class fullPaymentBean {

        public double customPrice;

        public double getCustomPrice() {
            return customPrice;
        }
    }

    public static class hbFqBean {

        public double payablePrice;

        public double getPayablePrice() {
            return payablePrice;
        }

    }
}
