/*
 * Holds membership index data: two int flags, one comboVOBean and a list of equityVOBean entries,
 * all read through getters with no logic. comboVOBean groups purchase figures with one single
 * EquityVOBean and several lists of EquityVOBean and oilEquityVOBean. Those two entry types have
 * identical fields but are distinct classes, each with its own nested canUseCouponVOBean, so a
 * value of one cannot be passed where the other is expected. Nothing here checks the flag values
 * against the ranges given in their comments.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class HyIndexInfoBean {

    public int vipMemberStatus;// 0:无会员   1:有会员
    public int toothProtectorBuyFlag;// 1：是  0 否
    /**
     * Null until filled, so a call chain such as getComboVO().getOilEquityVO() needs a null check
     * at each step.
     */
    public comboVOBean comboVO;
    public List<equityVOBean> equityVoList;

    public comboVOBean getComboVO() {
        return comboVO;
    }

    public List<equityVOBean> getEquityVoList() {
        return equityVoList;
    }

    public int getToothProtectorBuyFlag() {
        return toothProtectorBuyFlag;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    /**
     * A different class from comboVOBean.EquityVOBean despite the near-identical name; the two
     * differ in case and nesting and share only the title and description fields.
     */
    public static class equityVOBean {

        public String icon;
        public String title;
        public String description;
        public String picture;
        public String intro;
        public String extUrl;

        public String getDescription() {
            return description;
        }

        public String getExtUrl() {
            return extUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getIntro() {
            return intro;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class comboVOBean {

        /**
         * A single entry, unlike the list-valued equity fields beside it, so it is read without
         * indexing.
         */
        public EquityVOBean washEquityVO;
        /**
         * buyNum and buyLimitNum are both plain ints; no check here keeps buyNum at or below
         * buyLimitNum.
         */
        public int buyNum;
        /**
         * A double, so amounts such as 0.1 are held in binary floating point and may not be exact.
         */
        public double buyPrice;
        public String toothEquityTitle;
        public int buyLimitNum;
        public String comboType;
        public int comboBuyFlag;
        public int comboCheckStatus;
        public List<EquityVOBean> consumptionEquityVO;
        public List<EquityVOBean> toothEquityVO;
        public List<EquityVOBean> helpEquityVO;
        public List<oilEquityVOBean> oilEquityVO;

        public int getBuyLimitNum() {
            return buyLimitNum;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public int getComboBuyFlag() {
            return comboBuyFlag;
        }

        public int getComboCheckStatus() {
            return comboCheckStatus;
        }

        public String getComboType() {
            return comboType;
        }

        public List<EquityVOBean> getConsumptionEquityVO() {
            return consumptionEquityVO;
        }

        public List<EquityVOBean> getHelpEquityVO() {
            return helpEquityVO;
        }

        public List<oilEquityVOBean> getOilEquityVO() {
            return oilEquityVO;
        }

        public String getToothEquityTitle() {
            return toothEquityTitle;
        }

        public List<EquityVOBean> getToothEquityVO() {
            return toothEquityVO;
        }

        public EquityVOBean getWashEquityVO() {
            return washEquityVO;
        }

        public static class EquityVOBean {

            public String title;
            public double cost;
            public String description;
            /**
             * The field stores whatever int arrives, including values outside 0 to 2.
             */
            public int status;// 优惠券状态 0:不能选 1:可选 2:已选

            /**
             * May be null; couponNum inside it is a String, so leading zeros and non-digit
             * characters are kept exactly as given.
             */
            public canUseCouponVOBean canUseCouponVO;

            public canUseCouponVOBean getCanUseCouponVO() {
                return canUseCouponVO;
            }

            public double getCost() {
                return cost;
            }

            public String getDescription() {
                return description;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public static class canUseCouponVOBean {
                public String couponNum;

                public String getCouponNum() {
                    return couponNum;
                }
            }
        }

        /**
         * Has the same fields as EquityVOBean, but the two types are not interchangeable, and no
         * meaning is stated for status here.
         */
        public static class oilEquityVOBean {

            public String title;
            public double cost;
            public String description;
            public int status;

            public canUseCouponVOBean canUseCouponVO;

            public canUseCouponVOBean getCanUseCouponVO() {
                return canUseCouponVO;
            }

            public double getCost() {
                return cost;
            }

            public String getDescription() {
                return description;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            /**
             * A separate class from EquityVOBean.canUseCouponVOBean, even though both hold only
             * couponNum.
             */
            public static class canUseCouponVOBean {
                public String couponNum;

                public String getCouponNum() {
                    return couponNum;
                }
            }
        }
    }
}
