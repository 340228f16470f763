/*
 * Two levels deep: each entry in items holds its own carModelList of models with logo, brand, id
 * and letter strings. Any list stays null until assigned, and getters return it as stored.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * @decs: 车品牌
 */
public class CarModelBean {

    public List<ItemBean> items;

    public List<ItemBean> getItems() {
        return items;
    }

    public static class ItemBean {

        public List<ModelBean> carModelList;

        public List<ModelBean> getCarModelList() {
            return carModelList;
        }

        public static class ModelBean {

            public String logo;
            public String brand;
            public String id;
            /**
             * Kept as a String, and nothing here groups models by it.
             */
            public String letter;

            public String getBrand() {
                return brand;
            }

            public String getId() {
                return id;
            }

            public String getLetter() {
                return letter;
            }

            public String getLogo() {
                return logo;
            }

        }
    }
}
