/*
 * Holds the delivery addresses the server returns. Each ResultBean is one address, and the getters
 * only read the public fields.
 */
package com.aldarel.apps.cxyh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressListBean {
    public List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable, so one address can be put into an intent or bundle on its own; its fields are
     * strings and an int.
     */
    public static class ResultBean implements Serializable {
        public int id;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;
        /**
         * "1" for the default address.
         */
        public String isDefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
