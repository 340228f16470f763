/*
 * Wraps one enterprise record holding account name, bank, card number, licence and an int check
 * status, read through getters only.
 */
package com.aldarel.apps.cxyh.bean;

public class EnterpriseInfoBean {

    /**
     * Null until assigned, in which case getEnterpriseDetail returns null.
     */
    public EnterpriseBean enterpriseDetail;


    public EnterpriseBean getEnterpriseDetail() {
        return enterpriseDetail;
    }

    public static class EnterpriseBean {
        public String accountName;
        public String openBank;
        /**
         * Kept as a string, so leading zeros and long digit runs survive without numeric overflow.
         */
        public String cardNumber;
        public String businessLicense;
        public int checkStatus;

        public String getAccountName() {
            return accountName;
        }

        public String getOpenBank() {
            return openBank;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

    }
}
