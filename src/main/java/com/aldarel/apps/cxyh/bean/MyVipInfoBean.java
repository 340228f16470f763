/*
 * Holds a user record, a membership period and a list of service goods records. Unlike most beans
 * in this package it declares setters for its three top-level fields, for the period's start and
 * end, and for four of the five goods fields. Parts of it can therefore be replaced after
 * creation, while the nested user record still has getters only.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MyVipInfoBean {
    public UserBean user;
    public VipMemberBean vipMember;
    public List<MyVipServiceGoodsListBean> myVipServiceGoodsList;

    public List<MyVipServiceGoodsListBean> getMyVipServiceGoodsList() {
        return myVipServiceGoodsList;
    }

    public UserBean getUser() {
        return user;
    }

    public VipMemberBean getVipMember() {
        return vipMember;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list show
     * up in this bean.
     */
    public void setMyVipServiceGoodsList(List<MyVipServiceGoodsListBean> myVipServiceGoodsList) {
        this.myVipServiceGoodsList = myVipServiceGoodsList;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVipMember(VipMemberBean vipMember) {
        this.vipMember = vipMember;
    }

    /**
     * Carries both price and vipPrice as double, with no relation enforced between them; int
     * fields such as couponFlag and isCertificateComplete hold any int, with 0 when unassigned.
     */
    public static class UserBean {
        public String actionTitle;
        /**
         * availableDay is text, not a number, so it cannot be used in arithmetic without parsing.
         */
        public String availableDay;
        public String avatar;
        public String cardCategoryId;
        public int checkStatus;
        public int couponFlag;
        public int isCertificateComplete;
        public String name;
        public double price;
        public int vipMemberStatus;
        public double vipPrice;

        public String getActionTitle() {
            return actionTitle;
        }

        public String getAvailableDay() {
            return availableDay;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCardCategoryId() {
            return cardCategoryId;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public int getCouponFlag() {
            return couponFlag;
        }

        public int getIsCertificateComplete() {
            return isCertificateComplete;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

        public double getVipPrice() {
            return vipPrice;
        }
    }

    /**
     * start and end are plain strings; setStart and setEnd accept any value, including null, and
     * nothing checks that start precedes end.
     */
    public static class VipMemberBean {
        public String end;
        public String start;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    public static class MyVipServiceGoodsListBean {
        public int isPay;
        public double price;
        public int serviceNum;
        public String title;
        /**
         * type has a getter but no setter, unlike the other four fields, so it can only be changed
         * by assigning the public field directly.
         */
        public int type;

        public int getIsPay() {
            return isPay;
        }

        public double getPrice() {
            return price;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setServiceNum(int serviceNum) {
            this.serviceNum = serviceNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
