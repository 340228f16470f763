/*
 * Holds one service-order record as a tree of plain public fields. The top level carries a
 * DataMapBean, a carefreeSpentBean, a commonOilDetailVoBean, a list of ServiceGoodsBean items and
 * a few scalar values. No class here declares a constructor, so unassigned String, List and
 * nested-bean fields stay null, and numeric or boolean fields stay 0 or false. Callers must check
 * each level for null before reading into it. Getters return the field itself, so a returned List
 * is the same object the bean holds. Only ServiceGoodsBean has setters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class ServiceOrderBean {

    public DataMapBean dataMap;
    public carefreeSpentBean carefreeSpent;
    public String cityString;
    public String commonOccurAddress;
    /**
     * This is an int flag rather than a boolean, and an unassigned value reads 0, which looks the
     * same as an explicit 0.
     */
    public int mapAvailableFlag;
    public commonOilDetailVoBean commonOilDetailVo;
    /**
     * Elements are this file's ServiceGoodsBean, not the same-named classes in ServiceOrderWyBean
     * or ServiceOrderDetailBean, and the field is null until assigned.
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

    public String getCommonOccurAddress() {
        return commonOccurAddress;
    }

    public int getMapAvailableFlag() {
        return mapAvailableFlag;
    }

    public commonOilDetailVoBean getCommonOilDetailVo() {
        return commonOilDetailVo;
    }

    public List<ServiceGoodsBean> getServiceGoodsList() {
        return serviceGoodsList;
    }

    public static class DataMapBean {

        public int vipMemberStatus;
        public String oldServiceId;
        public int hasService;
        public String acceptText;
        public int oilPopUpTip;
        public List<String> gasolineTypeList;
        public List<String> conditionList;
        /**
         * The title and context lists come in pairs (desc and inform). Nothing here keeps a pair
         * the same length, so index both lists only up to the shorter size.
         */
        public List<String> descTitleList;
        public List<String> descContextList;
        public List<String> informTitleList;
        public List<String> informContextList;
        public List<String> compensateTypeList;
        public List<String> flowList;

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

        public String getOldServiceId() {
            return oldServiceId;
        }

        public int getHasService() {
            return hasService;
        }

        public String getAcceptText() {
            return acceptText;
        }

        public int getOilPopUpTip() {
            return oilPopUpTip;
        }

        public List<String> getGasolineTypeList() {
            return gasolineTypeList;
        }

        public List<String> getConditionList() {
            return conditionList;
        }

        public List<String> getDescTitleList() {
            return descTitleList;
        }

        public List<String> getDescContextList() {
            return descContextList;
        }

        public List<String> getInformTitleList() {
            return informTitleList;
        }

        public List<String> getInformContextList() {
            return informContextList;
        }

        public List<String> getCompensateTypeList() {
            return compensateTypeList;
        }

        public List<String> getFlowList() {
            return flowList;
        }

        /**
         * Although it is declared after the getters, this is an ordinary field of DataMapBean. It
         * is a String here, while ServiceOrderDetailBean.ServiceBean has an int field with the
         * same name.
         */
        public String injuredStatus;

        public String getInjuredStatus() {
            return injuredStatus;
        }
    }

    public static class carefreeSpentBean {

        public int restrict;
        public int installmentCareWarnStatus;

        public int getRestrict() {
            return restrict;
        }

        public int getInstallmentCareWarnStatus() {
            return installmentCareWarnStatus;
        }
    }

    public static class commonOilDetailVoBean {

        public int id;
        public String name;
        public String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ServiceGoodsBean {

        public int parentId;
        public int id;
        /**
         * Prices are stored as doubles, so adding 0.1 and 0.2 yields 0.30000000000000004. Round
         * totals before showing or comparing them.
         */
        public double price;
        public String title;
        /**
         * Defaults to false. isChecked() and setChecked read and write only this item's field, so
         * toggling one entry leaves the others in the list unchanged.
         */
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
         * No this. is needed because the parameter is named checked, not isChecked, so it does not
         * shadow the field.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
