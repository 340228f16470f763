/*
 * Holds another service-order form with the same top-level shape as ServiceOrderBean but fewer
 * parts: a DataMapBean, a carefreeSpentBean, a city string and a list of ServiceGoodsBean. Its
 * nested classes are declared here and are distinct types from the same-named ones in
 * ServiceOrderBean. An instance of one cannot be assigned to a field of the other even where their
 * fields match. This DataMapBean adds spreadText and isCarefreeSatisfyTime and lacks some lists,
 * and carefreeSpentBean keeps only restrict.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * description:无忧
 */
public class ServiceOrderWyBean {

    public DataMapBean dataMap;
    public carefreeSpentBean carefreeSpent;
    public String cityString;
    /**
     * Elements are this file's ServiceGoodsBean, and the field is null until assigned.
     */
    public List<ServiceGoodsBean> serviceGoodsList;

    public DataMapBean getDataMap() {
        return dataMap;
    }

    public carefreeSpentBean getCarefreeSpent() {
        return carefreeSpent;
    }

    public String getCityString() {
        return cityString;
    }

    public List<ServiceGoodsBean> getServiceGoodsList() {
        return serviceGoodsList;
    }

    public static class DataMapBean {

        public int vipMemberStatus;
        public String oldServiceId;
        public int hasService;
        public String acceptText;

        /**
         * The getter sits above the field it reads. Java lets a method use a field declared later
         * in the class, so this order changes nothing.
         */
        public String getSpreadText() {
            return spreadText;
        }

        public String spreadText;
        public List<String> gasolineTypeList;
        public List<String> descTitleList;
        public List<String> descContextList;
        public List<String> informTitleList;
        public List<String> informContextList;
        /**
         * A boolean that defaults to false and is read through isCarefreeSatisfyTime() rather than
         * a get-prefixed getter.
         */
        public boolean isCarefreeSatisfyTime;

        public String getAcceptText() {
            return acceptText;
        }

        public List<String> getDescContextList() {
            return descContextList;
        }

        public List<String> getDescTitleList() {
            return descTitleList;
        }

        public List<String> getGasolineTypeList() {
            return gasolineTypeList;
        }

        public int getHasService() {
            return hasService;
        }

        public List<String> getInformContextList() {
            return informContextList;
        }

        public List<String> getInformTitleList() {
            return informTitleList;
        }

        public String getOldServiceId() {
            return oldServiceId;
        }

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

        public boolean isCarefreeSatisfyTime() {
            return isCarefreeSatisfyTime;
        }
    }

    public static class carefreeSpentBean {

        public int restrict;

        public int getRestrict() {
            return restrict;
        }
    }

    public static class ServiceGoodsBean {

        public int parentId;
        public int id;
        public double price;
        public String title;
        public boolean isChecked;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Writes the same field that isChecked() reads. The parameter name differs from the field
         * name, so no this. is needed.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
