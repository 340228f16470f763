/*
 * Wraps one list of inquiry summaries, each a flat record of strings and ints exposed through
 * getters only, with no setters and no checks, so a missing list or field stays null or 0.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarSchemeListBean {


    public List<InquiryListBean> inquiryList;

    public List<InquiryListBean> getInquiryList() {
        return inquiryList;
    }

    public static class InquiryListBean {

        public String city;
        public String inquiryId;
        /**
         * isLicense and status are plain ints returned untouched, reading 0 when absent.
         */
        public int isLicense;
        public String licenseNumber;
        public String secMobile;
        public String secName;
        public int status;

        public String getCity() {
            return city;
        }

        public String getInquiryId() {
            return inquiryId;
        }

        public int getIsLicense() {
            return isLicense;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getSecMobile() {
            return secMobile;
        }

        public String getSecName() {
            return secName;
        }

        public int getStatus() {
            return status;
        }
    }
}
