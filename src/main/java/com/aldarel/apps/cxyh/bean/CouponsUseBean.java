/*
 * Groups two coupon lists, canUseCouponList and inviteNewMembers, which share the ItemsBean type,
 * so code that handles items of one list also handles the other. Each item carries coupon data
 * read through getters, plus an isUserClicked flag that is the only value with a setter.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CouponsUseBean {

    public List<ItemsBean> canUseCouponList;
    public List<ItemsBean> inviteNewMembers;

    public List<ItemsBean> getCanUseCouponList() {
        return canUseCouponList;
    }

    public List<ItemsBean> getInviteNewMembers() {
        return inviteNewMembers;
    }

    public static class ItemsBean {

        /**
         * Defaults to false; it is the only item field with a setter, so it is the only value
         * changed through a method after the item exists.
         */
        public boolean isUserClicked;

        /**
         * Field and getter share the name isUserClicked, which Java allows because fields and
         * methods live in separate namespaces.
         */
        public boolean isUserClicked() {
            return isUserClicked;
        }

        public void setUserClicked(boolean userClicked) {
            isUserClicked = userClicked;
        }

        public String id;
        public String url;
        public String title;
        public double price;
        public String useCondition;
        public String intro;

        /**
         * isAvailable and supportGive are int codes rather than booleans; the values they take are
         * not fixed in this class.
         */
        public int isAvailable;
        /**
         * couponId is an int here but a string in CouponsDetailBean.CommentDetailsBean.
         */
        public int couponId;
        public int discountType;
        public String couponNum;
        public String startTime;
        public String endTime;

        public int type;
        public int status;
        public int unUsedNum;
        public int supportGive;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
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

        public int getIsAvailable() {
            return isAvailable;
        }

        public int getSupportGive() {
            return supportGive;
        }

        public int getCouponId() {
            return couponId;
        }

        public int getDiscountType() {
            return discountType;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getUnUsedNum() {
            return unUsedNum;
        }
    }
}
