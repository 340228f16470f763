/*
 * Holds two coupon lists: swellCoupons, whose entries carry only a couponNum field with no getter,
 * and usableCoupons of couponsBean entries. A couponsBean holds the coupon's data plus two mutable
 * booleans, isChecked and isUserClicked. Each flag has its own setter, so the two can differ for
 * the same coupon.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * description: 可使用优惠券对象
 */
public class UseAbleCouponsBean {

    public List<swellCouponsBean> swellCoupons;
    public List<couponsBean> usableCoupons;//可用的抵扣券

    public List<swellCouponsBean> getSwellCoupons() {
        return swellCoupons;
    }

    public List<couponsBean> getUsableCoupons() {
        return usableCoupons;
    }

    public static class couponsBean {

        public int id;
        /**
         * Start and end times are Strings, so comparing them needs parsing.
         */
        public String startTime;
        public String couponNum;
        public String endTime;
        public String title;
        /**
         * A double price stored next to an int discountType, and this class does not apply the
         * discount itself.
         */
        public double price;
        public int discountType;
        public int type;
        public String useCondition;
        public String intro;
        public boolean isChecked;
        public boolean isUserClicked;//用户是否选中

        public int getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTitle() {
            return title;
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

        public String getUseCondition() {
            return useCondition;
        }

        public String getIntro() {
            return intro;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isUserClicked() {
            return isUserClicked;
        }

        public void setUserClicked(boolean userClicked) {
            isUserClicked = userClicked;
        }
    }

    public static class swellCouponsBean {

        /**
         * Read this straight from the public field, since swellCouponsBean has no getter.
         */
        public String couponNum;
    }
}
