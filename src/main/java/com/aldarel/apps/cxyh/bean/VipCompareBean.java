/*
 * Holds a list of comparison rows; each row is one title plus five column strings, read through
 * getters only.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VipCompareBean {

    public List<ItemsBean> serviceCompareList;

    public List<ItemsBean> getServiceCompareList() {
        return serviceCompareList;
    }

    public static class ItemsBean {

        public String title;
        public String aRoadTitle;
        public String allRoadTitle;
        public String carefreeTitle;
        public String carefreeTitleB;
        public String commonTitle;

        /**
         * The getter keeps the field's lowercase first letter, as in getaRoadTitle, which matches
         * the form JavaBeans introspection uses for a property named aRoadTitle.
         */
        public String getaRoadTitle() {
            return aRoadTitle;
        }

        public String getAllRoadTitle() {
            return allRoadTitle;
        }

        public String getCarefreeTitle() {
            return carefreeTitle;
        }

        public String getCarefreeTitleB() {
            return carefreeTitleB;
        }

        public String getCommonTitle() {
            return commonTitle;
        }

        public String getTitle() {
            return title;
        }

    }
}
