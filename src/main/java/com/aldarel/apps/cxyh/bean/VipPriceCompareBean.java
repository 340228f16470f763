/*
 * Holds price comparison data: two member detail objects with a double price for each, an int
 * availableDay, and a list of purchase options whose rows hold string values split by car-age
 * band. Every value in the nested classes is a String, even the price and day fields that the top
 * level keeps as double and int. Code converting them must therefore handle text that does not
 * parse.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VipPriceCompareBean {
    /**
     * Paired with allRoadPrice in the same way that aRoadMemberDetail is paired with aRoadPrice.
     */
    public MemberDetailBean allRoadMemberDetail;
    public double allRoadPrice;
    public int availableDay;
    public List<VipPriceCompareListBean> vipPriceCompareList;
    /**
     * A路通会员信息
     */
    public MemberDetailBean aRoadMemberDetail;
    public double aRoadPrice;


    public MemberDetailBean getAllRoadMemberDetail() {
        return allRoadMemberDetail;
    }

    public double getAllRoadPrice() {
        return allRoadPrice;
    }

    public int getAvailableDay() {
        return availableDay;
    }

    public List<VipPriceCompareListBean> getVipPriceCompareList() {
        return vipPriceCompareList;
    }

    public MemberDetailBean getaRoadMemberDetail() {
        return aRoadMemberDetail;
    }

    public double getaRoadPrice() {
        return aRoadPrice;
    }

    /**
     * availableDay and price are Strings here, unlike the int and double fields of the same names
     * on the outer class.
     */
    public static class MemberDetailBean {

        public String availableDay;
        public String joinWay;
        public String price;

        public String getAvailableDay() {
            return availableDay;
        }

        public String getJoinWay() {
            return joinWay;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * purchaseId is an int while purchasePrice is a String, and both are returned as stored.
     */
    public static class VipPriceCompareListBean {

        public int purchaseId;
        public String purchasePrice;
        public List<VipPriceCompareChildListBean> vipPriceCompareChildList;

        public int getPurchaseId() {
            return purchaseId;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public List<VipPriceCompareChildListBean> getVipPriceCompareChildList() {
            return vipPriceCompareChildList;
        }

        /**
         * Covers four car-age bands, from LessThree to GreaterTen, each held twice: as the plain
         * field and as one with an Original suffix. A row therefore has eight band strings plus
         * level and mileage.
         */
        public static class VipPriceCompareChildListBean {

            public String carAgeGreaterTenOriginal;
            public String carAgeFourToSixOriginal;
            public String carAgeLessThree;
            public String level;
            public String carAgeSevenToNineOriginal;
            public String carAgeSevenToNine;
            public String carAgeGreaterTen;
            public String mileage;
            public String carAgeLessThreeOriginal;
            public String carAgeFourToSix;

            public String getCarAgeFourToSix() {
                return carAgeFourToSix;
            }

            public String getCarAgeFourToSixOriginal() {
                return carAgeFourToSixOriginal;
            }

            public String getCarAgeGreaterTen() {
                return carAgeGreaterTen;
            }

            public String getCarAgeGreaterTenOriginal() {
                return carAgeGreaterTenOriginal;
            }

            public String getCarAgeLessThree() {
                return carAgeLessThree;
            }

            public String getCarAgeLessThreeOriginal() {
                return carAgeLessThreeOriginal;
            }

            public String getCarAgeSevenToNine() {
                return carAgeSevenToNine;
            }

            public String getCarAgeSevenToNineOriginal() {
                return carAgeSevenToNineOriginal;
            }

            public String getLevel() {
                return level;
            }

            public String getMileage() {
                return mileage;
            }
        }
    }
}
