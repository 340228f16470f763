/*
 * Holds one parsed page of a shop list. result wraps the total record count and this page's items.
 * Each item is a shop with its pictures, address, distance text, score, stars, tags, business type
 * and four price figures. The fields are public and are read only through plain getters, so
 * nothing here computes or checks a value.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A page of shops offering a service.
 */
public class ServiceListBean {
    /**
     * Null until something sets it; getResult hands it back as is, so callers must handle null.
     */
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The number of all records; the pages hold 10 each.
         */
        public int totalCount;
        /**
         * Holds only this page's items, while totalCount counts the records of all pages. For
         * example, a totalCount of 25 means three pages of 10, 10 and 5.
         */
        public List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            public String id;
            public String name;
            /**
             * Shop picture addresses in list order; null until set.
             */
            public List<String> picture;
            public String address;
            /**
             * The distance is kept as text, not a number, so comparing or sorting by it needs
             * parsing first.
             */
            public String distanceString;
            public double score;
            public int stars;
            /**
             * The comment total is a String, unlike score and stars, so it cannot be added or
             * compared as a number directly.
             */
            public String commentTotal;
            public List<String> tagsName;
            public int businessType;
            /**
             * Prices are doubles in two pairs, car and SUV, and each pair has a retail counterpart
             * below.
             */
            public double priceRangeCar;
            public double priceRangeSuv;
            public double retailPriceRangeCar;
            public double retailPriceRangeSuv;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getPicture() {
                return picture;
            }

            public String getAddress() {
                return address;
            }

            public String getDistanceString() {
                return distanceString;
            }

            public double getScore() {
                return score;
            }

            public int getStars() {
                return stars;
            }

            public String getCommentTotal() {
                return commentTotal;
            }

            public List<String> getTagsName() {
                return tagsName;
            }

            public int getBusinessType() {
                return businessType;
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
        }
    }
}
