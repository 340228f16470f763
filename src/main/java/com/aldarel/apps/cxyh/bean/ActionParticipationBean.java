/*
 * Pairs the goods a bargain yields, a coupon number, price and coupon type, with the state of the
 * user's participation. Both nested objects are null until assigned, and getters return them as
 * stored.
 */
package com.aldarel.apps.cxyh.bean;

public class ActionParticipationBean {

    public bargainGoodsBean bargainGoods;
    public bargainParticipationBean bargainParticipation;

    public bargainGoodsBean getBargainGoods() {
        return bargainGoods;
    }

    public bargainParticipationBean getBargainParticipation() {
        return bargainParticipation;
    }

    public static class bargainGoodsBean {

        public String couponNum;
        public double price;
        public int couponType;

        public String getCouponNum() {
            return couponNum;
        }

        public int getCouponType() {
            return couponType;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * Carries the same eight fields as ActionNewGiftBean's participation class minus useCondition,
     * yet is a distinct type.
     */
    public static class bargainParticipationBean {

        public int cutCount;
        public int availableCount;
        public String title;
        /**
         * long, unlike the int counters beside it.
         */
        public long deadlineTime;
        public double totalAmount;
        public int residueCutCount;
        public int status;
        public int participationId;

        public int getAvailableCount() {
            return availableCount;
        }

        public int getCutCount() {
            return cutCount;
        }

        public long getDeadlineTime() {
            return deadlineTime;
        }

        public int getParticipationId() {
            return participationId;
        }

        public int getResidueCutCount() {
            return residueCutCount;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
