/*
 * Splits service goods into a main list and a next list, both of type ServiceGoodsBean. Each entry
 * carries a picture, a link, ids and int type codes, all read through getters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class ServiceGoodsAllBean {

    public List<ServiceGoodsBean> mainServiceGoodList;

    public List<ServiceGoodsBean> nextServiceGoodList;

    public List<ServiceGoodsBean> getMainServiceGoodList() {
        return mainServiceGoodList;
    }

    public List<ServiceGoodsBean> getNextServiceGoodList() {
        return nextServiceGoodList;
    }


    public static class ServiceGoodsBean {

        public String picture;
        public String extUrl;
        public int id;
        public int type;
        public String title;

        public String getPicture() {
            return picture;
        }

        public int getBandParentId() {
            return bandParentId;
        }

        public int getSubscribeType() {
            return subscribeType;
        }
        /**
         * Declared after their getters, but they are ordinary fields. Like id and type they
         * default to 0 when unset, so 0 cannot signal a real parent id apart from an absent one.
         */
        public int bandParentId;
        public int subscribeType;

        public String getExtUrl() {
            return extUrl;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
