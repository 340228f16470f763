/*
 * Holds a page of provider records: a totalCount and an items list of ProviderListBean entries,
 * each a flat set of public fields with getters. The list getter is named
 * getCarServiceProviderVoList even though the field is items, so code using the getter and code
 * using the field reach the same list. totalCount is stored separately and is not derived from the
 * list size, so nothing keeps the two equal.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class HomeSwitchBean {

    /**
     * Not computed from items; it is whatever value was stored.
     */
    public int totalCount;
    public List<ProviderListBean> items;


    public List<ProviderListBean> getCarServiceProviderVoList() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ProviderListBean {

        public String address;
        public int businessType;
        public String commentTotal;
        public String distanceString;//字符型距离
        public int grade;
        public String id;
        public String name;
        /**
         * The price fields are doubles, and no rounding or formatting is applied here.
         */
        public double priceRangeCar;
        public double priceRangeSuv;
        public double retailPriceRangeCar;//零售价类型
        public double retailPriceRangeSuv;//零售价类型
        public double score;
        public int stars;
        public List<String> picture;
        public List<String> tagsName;

        public String getAddress() {
            return address;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        /**
         * Alias of getDistanceString; both return distanceString, since there is no separate
         * distance field.
         */
        public String getDistance() {
            return distanceString;
        }

        public String getDistanceString() {
            return distanceString;
        }

        public int getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPriceRangeCar() {
            return priceRangeCar;
        }

        public double getPriceRangeSuv() {
            return priceRangeSuv;
        }

        public double getRetailPriceRangeCar() {
            return retailPriceRangeCar;
        }

        public double getRetailPriceRangeSuv() {
            return retailPriceRangeSuv;
        }

        public double getScore() {
            return score;
        }

        public int getStars() {
            return stars;
        }

        public List<String> getPicture() {
            return picture;
        }

        public List<String> getTagsName() {
            return tagsName;
        }
    }
}
