/*
 * Holds a flag, a member status, start and end times kept as text, and a list of item records.
 * Each item in turn holds one coupon record, a cost, descriptive text and a list of further coupon
 * records. Every field is public and only getters are declared, so values arrive by direct field
 * assignment and are read back unchanged. Nothing is parsed, validated or defaulted beyond Java's
 * own defaults: 0 for int, 0.0 for double and null for strings and lists.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MonthIndexBean {
    public int buyFlag;
    public String endTime;
    public String startTime;
    public int vipMemberStatus;
    /**
     * getMonthEquitieList returns this same list object, not a copy, so a caller that adds or
     * removes items changes the bean; the field is null until assigned.
     */
    public List<ItemBean> monthEquitieList;

    public int getBuyFlag() {
        return buyFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ItemBean> getMonthEquitieList() {
        return monthEquitieList;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    public static class ItemBean {
        /**
         * A single coupon record, unlike oilCouponList, which holds many; either can be null when
         * nothing was assigned.
         */
        public cashCouponBean carefreeDeductCoupon;
        /**
         * Kept as double, so sums follow binary floating point: 0.1 + 0.2 yields
         * 0.30000000000000004 rather than 0.3.
         */
        public double cost;
        public String description;
        public int status;
        public String title;
        public int type;
        public List<oilCouponBean> oilCouponList;

        public cashCouponBean getCarefreeDeductCoupon() {
            return carefreeDeductCoupon;
        }

        public double getCost() {
            return cost;
        }

        public String getDescription() {
            return description;
        }

        public List<oilCouponBean> getOilCouponList() {
            return oilCouponList;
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
         * Declares the same nine fields as cashCouponBean, but the two are separate types, so an
         * instance of one cannot be stored where the other is expected.
         */
        public static class oilCouponBean {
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
    }
}
