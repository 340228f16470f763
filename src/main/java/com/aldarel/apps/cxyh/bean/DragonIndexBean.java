/*
 * Holds status codes, a cart count and a list of combo items. The data nests three levels deep:
 * the outer object holds comboVOList of ItemBean, and each ItemBean holds couponVOList of
 * deductCouponBean, all read through getters only.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class DragonIndexBean {
    public int vipMemberStatus;
    public int cardCategoryId;
    public int dragonComboBuyFlag;
    public List<ItemBean> comboVOList;

    public int shopCartNum;

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    public List<ItemBean> getComboVOList() {
        return comboVOList;
    }

    /**
     * The getter name leaves out "Combo" and returns dragonComboBuyFlag, so search for both names
     * when tracing this flag.
     */
    public int getDragonBuyFlag() {
        return dragonComboBuyFlag;
    }

    public static class ItemBean {
        public String title;
        public String comboType;

        public int buyLimitNum;
        public int comboBuyFlag;
        /**
         * buyNum and buyLimitNum are stored separately; nothing here keeps buyNum at or below the
         * limit.
         */
        public int buyNum;
        public double buyPrice;
        public int comboCheckStatus;

        public double getBuyPrice() {
            return buyPrice;
        }

        public int getComboBuyFlag() {
            return comboBuyFlag;
        }

        public int getComboCheckStatus() {
            return comboCheckStatus;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public String getTitle() {
            return title;
        }

        public int getBuyLimitNum() {
            return buyLimitNum;
        }

        public String getComboType() {
            return comboType;
        }

        public List<deductCouponBean> couponVOList;

        public List<deductCouponBean> getCouponVOList() {
            return couponVOList;
        }

        public static class deductCouponBean {
            public String intro;
            /**
             * couponNum is an int here, whereas the other coupon beans keep it as a string.
             */
            public int couponNum;
            public double price;

            public String getIntro() {
                return intro;
            }

            public int getCouponNum() {
                return couponNum;
            }

            public double getPrice() {
                return price;
            }

        }
    }

    /**
     * Reads shopCartNum, which is declared with the outer fields even though its getter sits after
     * the nested class.
     */
    public int getShopCartNum() {
        return shopCartNum;
    }
}
