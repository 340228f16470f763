/*
 * Holds one coupon's details as a single nested record reached through getCouponDetails; the outer
 * object carries nothing else. Fields are public and have only getters, so values are set by
 * direct assignment, and the getter returns null until the nested record is assigned.
 */
package com.aldarel.apps.cxyh.bean;

public class CouponsDetailBean {

    public CommentDetailsBean couponDetails;

    public CommentDetailsBean getCouponDetails() {
        return couponDetails;
    }

    /**
     * Type of the couponDetails field; its name differs from the field's, so search for
     * CommentDetailsBean when tracing where coupon details are read.
     */
    public static class CommentDetailsBean {
        public int discountType;
        /**
         * couponId and couponNum are strings here, while CouponsUseBean.ItemsBean keeps couponId
         * as an int, so moving an id between the two needs parsing or formatting.
         */
        public String couponId;
        public String couponNum;
        public String title;
        public double price;
        public String useCondition;
        public String intro;
        public String useTime;
        public String endTime;
        public String startTime;

        public int getDiscountType() {
            return discountType;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getIntro() {
            return intro;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
