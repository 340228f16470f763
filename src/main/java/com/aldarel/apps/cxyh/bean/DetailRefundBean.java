/*
 * Flat record whose fields have getters only: refund type, several times, an associated number, a
 * status code, the reason, the amount and notes.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * 订单退改申请详情
 */
public class DetailRefundBean {

    public String refundType;
    /**
     * Times are strings here, so ordering them needs parsing; status is an int code whose values
     * this class does not define.
     */
    public String createTime;
    public String associatedNo;
    public String checkTime;
    public String paymentTime;
    public int status;
    public String reason;
    public double refundAmount;
    public String notes;

    public String getRefundType() {
        return refundType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAssociatedNo() {
        return associatedNo;
    }


    public String getCheckTime() {
        return checkTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public String getNotes() {
        return notes;
    }

}
