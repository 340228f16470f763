/*
 * Groups a bargain activity, the user's participation in it and a list of new-user gifts, plus two
 * int flags for gift status and old-user status. The activity holds its id, a participation status
 * and the goods that can be bargained for; each good has an id, title, required count, price and
 * an int selected flag. Getters return nested objects and lists as stored, so any of them is null
 * until assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class ActionNewGiftBean {

    public bargainActivityInfoBean bargainActivityInfo;
    public int newUserGiftStatus;
    public int isOldUser;
    public bargainParticipationBean bargainParticipation;
    public List<newUserGiftsBean> newUserGifts;


    public bargainActivityInfoBean getBargainActivityInfo() {
        return bargainActivityInfo;
    }


    public bargainParticipationBean getBargainParticipation() {
        return bargainParticipation;
    }


    public int getIsOldUser() {
        return isOldUser;
    }

    public int getNewUserGiftStatus() {
        return newUserGiftStatus;
    }

    public List<newUserGiftsBean> getNewUserGifts() {
        return newUserGifts;
    }

    public static class bargainActivityInfoBean {

        public int activityId;
        public int participationStatus;
        public List<bargainGoodsBean> bargainGoods;

        public int getActivityId() {
            return activityId;
        }

        public List<bargainGoodsBean> getBargainGoods() {
            return bargainGoods;
        }

        public int getParticipationStatus() {
            return participationStatus;
        }

        /**
         * needNum is an int count and selected an int flag, not a boolean.
         */
        public static class bargainGoodsBean {

            public int id;
            public String title;
            public int needNum;
            public double price;
            public int selected;

            public int getId() {
                return id;
            }

            public int getNeedNum() {
                return needNum;
            }

            public double getPrice() {
                return price;
            }

            public int getSelected() {
                return selected;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Kept separate from the same-named nested class in ActionParticipationBean; this one adds
     * useCondition, and the two types cannot be assigned to each other.
     */
    public static class bargainParticipationBean {

        public int cutCount;
        public int availableCount;
        public String title;
        /**
         * The only long field here, so it can hold values beyond the int range that the other
         * counters use.
         */
        public long deadlineTime;
        public double totalAmount;
        /**
         * cutCount, availableCount and residueCutCount are stored independently; nothing here
         * computes one from the others.
         */
        public int residueCutCount;
        public int status;
        public int participationId;
        public String useCondition;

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

        public String getUseCondition() {
            return useCondition;
        }
    }

    /**
     * One gift with an id, name, price and a unit string kept apart from the numeric price.
     */
    public static class newUserGiftsBean {

        public String unit;
        public String giftName;
        public int giftId;
        public double price;

        public int getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public double getPrice() {
            return price;
        }

        public String getUnit() {
            return unit;
        }
    }
}
