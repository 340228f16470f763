/*
 * Flat list of models, each with brand, id, parentId and carModelVersion strings; a different type
 * from the nested model class in CarModelBean.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * @decs: 品牌系列
 */
public class CarModelListBean {

    public List<ModelBean> carModelList;

    public List<ModelBean> getCarModelList() {
        return carModelList;
    }

    public static class ModelBean {

        public String brand;
        public String id;
        public String parentId;

        public String getBrand() {
            return brand;
        }


        public String getCarModelVersion() {
            return carModelVersion;
        }

        /**
         * Declared between the getters, yet a public field like the rest.
         */
        public String carModelVersion;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

    }
}
