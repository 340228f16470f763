/*
 * Mirrors one page of the old-coupon answer. The outer object wraps a ResultBean holding the total
 * count and the page's items, and each ItemsBean is one coupon with its amount, kind, state,
 * validity times and conditions. Beside the server fields, each item carries userClicked, the only
 * field here with a setter.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A page of the user's old coupons.
 */
public class CouponsOldBean {
    /**
     * Every field on this path is public, so result and its members can also be written directly,
     * not only through the getters.
     */
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The number of all records; the pages hold 10 each.
         */
        public int totalCount;
        public List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            public int id;
            public int couponId;
            public String couponNum;
            public String title;
            public String intro;
            /**
             * A double, so amounts such as 9.9 keep their decimals.
             */
            public double price;
            /**
             * 0 an amount off, other types a discount or free uses.
             */
            public int discountType;
            public int type;
            public int status;
            /**
             * startTime and endTime are text as the server sends them, not parsed dates.
             */
            public String startTime;
            public String endTime;
            public String useCondition;
            public String relevancyServiceId;
            /**
             * Kept on the screen: whether the user opened the item's details.
             */
            public boolean userClicked;

            public int getId() {
                return id;
            }

            public int getCouponId() {
                return couponId;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public double getPrice() {
                return price;
            }

            public int getDiscountType() {
                return discountType;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getUseCondition() {
                return useCondition;
            }

            public String getRelevancyServiceId() {
                return relevancyServiceId;
            }

            public boolean isUserClicked() {
                return userClicked;
            }

            /**
             * The one setter in this file; it is the only way the bean offers to change a value
             * besides direct field access.
             */
            public void setUserClicked(boolean userClicked) {
                this.userClicked = userClicked;
            }
        }
    }
}
