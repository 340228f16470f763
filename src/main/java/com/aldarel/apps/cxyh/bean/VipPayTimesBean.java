/*
 * Splits bill entries into two lists of the same ItemListBean type, billDetailPayList and
 * billDetailNoPayList, beside a surplusAmount double. Each entry also has its own isPay int, and
 * nothing here checks that it agrees with the list holding the entry.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VipPayTimesBean {

    public List<ItemListBean> billDetailNoPayList;
    public List<ItemListBean> billDetailPayList;
    public double surplusAmount;

    public List<ItemListBean> getBillDetailNoPayList() {
        return billDetailNoPayList;
    }

    public List<ItemListBean> getBillDetailPayList() {
        return billDetailPayList;
    }

    public double getSurplusAmount() {
        return surplusAmount;
    }

    public static class ItemListBean {

        public int isPay;
        /**
         * The amount is a double; payableTime stays a raw string with no parsing.
         */
        public double periodAmount;
        public String paymentNo;
        public String remark;
        public String payableTime;
        public int status;

        public int getIsPay() {
            return isPay;
        }

        public String getPayableTime() {
            return payableTime;
        }

        public String getPaymentNo() {
            return paymentNo;
        }

        public double getPeriodAmount() {
            return periodAmount;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }
}
