/*
 * Holds a list of customer records, each with text fields for mobile, name, settle and tag title
 * plus an int type, read back through getters exactly as assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MyClientBean {
    public List<myCustomerBean> myCustomerList;

    public List<myCustomerBean> getMyCustomerList() {
        return myCustomerList;
    }

    public static class myCustomerBean {
        /**
         * The mobile number is kept as text and not checked for format here.
         */
        public String mobile;
        public String name;
        public String settle;
        public String tagsTitle;
        public int type;

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSettle() {
            return settle;
        }

        public String getTagsTitle() {
            return tagsTitle;
        }

        public int getType() {
            return type;
        }
    }
}
