/*
 * Holds one OrderBean and one SubsidyBean side by side, each a flat record of public fields with
 * getters. Nothing links the two objects beyond being held together.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class InstalmentInfoDetailBean {

    public OrderBean instalmentOrder;
    public SubsidyBean instalmentSubsidy;

    public OrderBean getInstalmentOrder() {
        return instalmentOrder;
    }

    public SubsidyBean getInstalmentSubsidy() {
        return instalmentSubsidy;
    }

    public static class OrderBean {

        /**
         * A double amount next to string identifiers; orderId and orderNumber are kept as two
         * separate strings.
         */
        public double amount;
        public String orderId;
        public String orderNumber;
        public String payTime;
        public String payChannel;
        public String name;

        public double getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getPayTime() {
            return payTime;
        }
    }

    public static class SubsidyBean {

        public int remitStatus;//补贴状态
        public String remark;//备注
        /**
         * May be null or empty; getInstalmentInfoList returns this same list, not a copy.
         */
        public List<String> instalmentInfoList;//用于查看的地址集合


        public List<String> getInstalmentInfoList() {
            return instalmentInfoList;
        }

        public String getRemark() {
            return remark;
        }

        public int getRemitStatus() {
            return remitStatus;
        }

    }
}
