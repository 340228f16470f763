/*
 * Describes one package offer. The outer class carries a ComboBean plus a buy flag, a member
 * status and a category code. ComboBean in turn nests a deductCouponBean and a smallEquityBean.
 * All classes are plain holders with public fields and getters, and none has setters or
 * constructors. Unassigned nested beans are therefore null, so callers must check combo,
 * repairDeductCoupon and smallLossesEquity before reading into them.
 */
package com.aldarel.apps.cxyh.bean;

public class SmallIndexBean {

    public ComboBean combo;
    public int buyFlag;
    public int vipMemberStatus;
    public String equityCategoryCode;

    public ComboBean getCombo() {
        return combo;
    }

    public int getBuyFlag() {
        return buyFlag;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    public String getEquityCategoryCode() {
        return equityCategoryCode;
    }

    public static class ComboBean {

        public String giveTtGoldUrl;
        public String title;
        public String comboCode;
        /**
         * buyPrice is a double, while the coupon price and equity cost below are ints. Mixing them
         * widens the int to double, e.g. a buyPrice of 99.5 minus a price of 10 gives 89.5.
         */
        public double buyPrice;
        public deductCouponBean repairDeductCoupon;
        public String giveTtGoldDescription;
        public smallEquityBean smallLossesEquity;
        public int giveTtGold;

        public String getGiveTtGoldUrl() {
            return giveTtGoldUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getComboCode() {
            return comboCode;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public deductCouponBean getRepairDeductCoupon() {
            return repairDeductCoupon;
        }

        public String getGiveTtGoldDescription() {
            return giveTtGoldDescription;
        }

        public smallEquityBean getSmallLossesEquity() {
            return smallLossesEquity;
        }

        public int getGiveTtGold() {
            return giveTtGold;
        }

        /**
         * Nested as a static class inside ComboBean, so outside code names it
         * SmallIndexBean.ComboBean.deductCouponBean.
         */
        public static class deductCouponBean {

            public String description;
            public int price;
            public int status;
            public String couponNum;
            public String title;

            public String getDescription() {
                return description;
            }

            public int getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class smallEquityBean {

            /**
             * A boolean read through isUseEquity() that defaults to false when unassigned.
             */
            public boolean isUseEquity;
            public int cost;
            public String description;
            public String title;
            public int status;

            public boolean isUseEquity() {
                return isUseEquity;
            }

            public int getCost() {
                return cost;
            }

            public String getDescription() {
                return description;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
