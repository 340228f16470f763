/*
 * Carries totalCount together with a providerList of nested ProviderListBean entries; each getter
 * returns the stored reference. totalCount is stored separately and is not derived from the list.
 * For example, totalCount can be 25 while the list holds 10 entries, so paging code must not use
 * the list size as the total.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarefreeSwitchBean {

    public int totalCount;
    public List<ProviderListBean> providerList;

    public List<ProviderListBean> getProviderList() {
        return providerList;
    }
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * This is not the same type as CarefreeIndexBean.ProviderListBean. Here providerId is a
     * String, and this class adds isShow, grade, stars, businessType and price fields.
     */
    public static class ProviderListBean {

        public String distance;
        public int isShow;
        public int grade;
        /**
         * Prices come in pairs: a retail and a plain price range for car, and the same for SUV.
         * All four are doubles that read 0.0 when not assigned.
         */
        public double retailPriceRangeCar;
        public double priceRangeCar;
        public int stars;
        public int businessType;
        public double retailPriceRangeSuv;
        public double priceRangeSuv;
        public String providerId;
        public String providerName;
        public String longitude;
        public String latitude;
        public String address;
        public String avatar;
        public List<String> tags;

        public String getDistance() {
            return distance;
        }
        public int getIsShow() {
            return isShow;
        }
        public int getGrade() {
            return grade;
        }
        public double getPriceRangeCar() {
            return priceRangeCar;
        }
        public int getStars() {
            return stars;
        }
        public int getBusinessType() {
            return businessType;
        }
        public double getRetailPriceRangeSuv() {
            return retailPriceRangeSuv;
        }
        public double getRetailPriceRangeCar() {
            return retailPriceRangeCar;
        }
        public double getPriceRangeSuv() {
            return priceRangeSuv;
        }
        public String getProviderId() {
            return providerId;
        }
        public String getProviderName() {
            return providerName;
        }
        public String getLongitude() {
            return longitude;
        }
        public String getLatitude() {
            return latitude;
        }
        public String getAddress() {
            return address;
        }
        public String getAvatar() {
            return avatar;
        }
        public List<String> getTags() {
            return tags;
        }

    }
}
