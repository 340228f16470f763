/*
 * Holds the same top-level fields as MonthIndexBean: a flag, a member status, text start and end
 * times, and an item list. Its items differ, carrying two single coupon records and a list of
 * receiver records instead of a coupon list. All fields are public with getters only, nothing is
 * parsed or checked, and unassigned fields keep Java defaults.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MonthIndexNewBean {
    public int buyFlag;
    public String endTime;
    public String startTime;
    public int vipMemberStatus;
    public List<ItemBean> newMonthEquities;

    public int getBuyFlag() {
        return buyFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ItemBean> getNewMonthEquities() {
        return newMonthEquities;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    /**
     * This type is separate from MonthIndexBean.ItemBean even where field names match, so items
     * from one list cannot be placed in the other's list.
     */
    public static class ItemBean {
        public cashCouponBean carefreeDeductCoupon;
        /**
         * Uses the same cashCouponBean type as carefreeDeductCoupon, so both coupon fields share
         * one shape; each is null when nothing was assigned.
         */
        public cashCouponBean carefreeTopUpCoupon;
        public double cost;
        public String description;
        public int status;
        public String title;
        public int type;
        public List<equityBean> equityReceivers;

        public cashCouponBean getCarefreeDeductCoupon() {
            return carefreeDeductCoupon;
        }

        public cashCouponBean getCarefreeTopUpCoupon() {
            return carefreeTopUpCoupon;
        }

        public double getCost() {
            return cost;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the stored list reference itself, so changes made through the getter alter this
         * item.
         */
        public List<equityBean> getEquityReceivers() {
            return equityReceivers;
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

        public static class cashCouponBean {
            public String couponNum;
            public int discountType;
            public String endTime;
            public int id;
            public double price;
            public String startTime;
            public int status;
            public String title;
            public int type;

            public String getCouponNum() {
                return couponNum;
            }

            public int getDiscountType() {
                return discountType;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getStartTime() {
                return startTime;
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
        }

        /**
         * Holds two statuses side by side, status and receiverStatus, as plain ints; nothing here
         * relates them or limits their range.
         */
        public static class equityBean {
            public String endTime;
            /**
             * equityNumber is text while receiverUid is an int, so a numeric-looking equityNumber
             * is never converted here.
             */
            public String equityNumber;
            public int receiverStatus;
            public int receiverUid;
            public int status;

            public String getEndTime() {
                return endTime;
            }

            public String getEquityNumber() {
                return equityNumber;
            }

            public int getReceiverStatus() {
                return receiverStatus;
            }

            public int getReceiverUid() {
                return receiverUid;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
