/*
 * Holds one page of balance records: a list of items plus a separate totalCount. totalCount is
 * stored, not computed from items, so it can exceed items.size() when the list holds only part of
 * the records, and nothing here keeps the two in step.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CareFreeBalanceBean {


    public int totalCount;
    public List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ItemsBean {

        public int associatedType;
        public String associatedNo;
        /**
         * Amounts are doubles with no rounding, while createTime is kept as a string and never
         * parsed here.
         */
        public double availableBalance;
        public String createTime;
        public int id;
        public double price;
        public String remark;
        public double servicePrice;
        public double subsidyPrice;
        public int type;
        /**
         * refundStatus and type are ints read back unchanged, 0 when absent.
         */
        public int refundStatus;

        public String getAssociatedNo() {
            return associatedNo;
        }

        public int getAssociatedType() {
            return associatedType;
        }

        public double getAvailableBalance() {
            return availableBalance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRemark() {
            return remark;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public double getSubsidyPrice() {
            return subsidyPrice;
        }

        public int getType() {
            return type;
        }
    }
}
