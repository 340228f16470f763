/*
 * Holds a member's purchase flag, a start and end time as strings, a member status and a list of
 * equity items. Each item can carry a nested deduction coupon with its own status, price and
 * coupon number. Getters return fields as stored, so the list and any coupon stay null until
 * assigned, and the ints default to 0.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class ActionCastrolBean {

    public int buyFlag;
    /**
     * Start and end times are plain strings; no parsing or ordering check happens here.
     */
    public String startTime;
    public String endTime;
    public int vipMemberStatus;
    public List<ItemBean> equities;


    public int getBuyFlag() {
        return buyFlag;
    }


    public String getEndTime() {
        return endTime;
    }


    public List<ItemBean> getEquities() {
        return equities;
    }


    public String getStartTime() {
        return startTime;
    }
    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    /**
     * One equity entry; cost is a double while unUsedNum counts as an int, and neither is derived
     * from the other.
     */
    public static class ItemBean {

        public int type;
        public String description;
        public double cost;
        /**
         * Null when an item has no coupon assigned, so callers must check before reading its
         * fields.
         */
        public deductCouponBean deductCoupon;
        public String title;
        public int status;
        public int unUsedNum;


        public double getCost() {
            return cost;
        }

        public deductCouponBean getDeductCoupon() {
            return deductCoupon;
        }

        public String getDescription() {
            return description;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUnUsedNum() {
            return unUsedNum;
        }

        /**
         * Its status and price are separate from the enclosing item's status and cost.
         */
        public static class deductCouponBean {

            public int status;
            public double price;
            public String couponNum;

            public String getCouponNum() {
                return couponNum;
            }

            public double getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
