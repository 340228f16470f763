/*
 * Holds a list of policy records, each with text start and end times, an int expireTime,
 * identifying text, a tag, a title, a type and a list of strings named insuranceList, all read
 * through getters as assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MyPolicyBean {
    public List<policyBean> policys;

    public List<policyBean> getPolicys() {
        return policys;
    }

    public static class policyBean {
        public String endTime;
        /**
         * expireTime is an int while startTime and endTime are text; nothing here computes one
         * from the others, so they can disagree.
         */
        public int expireTime;
        public String licenseNumber;
        public String realName;
        public String startTime;
        public String tag;
        public String title;
        public int type;
        public List<String> insuranceList;

        public String getEndTime() {
            return endTime;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public List<String> getInsuranceList() {
            return insuranceList;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getRealName() {
            return realName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
