/*
 * Holds a list of ItemBean entries, each with a String id and a String param. The list is null
 * until assigned, and its getter returns the held list itself.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class UpdateMileageBean {

    public List<ItemBean> mileageList;

    public List<ItemBean> getMileageList() {
        return mileageList;
    }

    public static class ItemBean {

        public String id;
        public String param;

        public String getId() {
            return id;
        }

        public String getParam() {
            return param;
        }
    }
}
