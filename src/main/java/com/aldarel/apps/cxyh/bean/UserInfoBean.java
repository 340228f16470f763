/*
 * Holds one profile response as four nested parts: user, user detail, car and enterprise, each a
 * static nested class of public fields with plain getters. A reader reaches a value in two steps,
 * such as getUser() then getMobile(), and either step can yield null, because object fields stay
 * null until something assigns them. Int fields such as sex or the status flags read 0 in that
 * case. Only the user-detail contacts field has a setter, though every field is public and can be
 * written directly.
 */
package com.aldarel.apps.cxyh.bean;

public class UserInfoBean {

    public UserBean user;
    public UserDetailBean userDetail;
    public CarBean car;
    public EnterpriseBean enterprise;

    public CarBean getCar() {
        return car;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public UserBean getUser() {
        return user;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    /**
     * Account fields. The int flags, such as bankCardStatus and vipMemberStatus, are passed
     * through exactly as stored, with no range check.
     */
    public static class UserBean {

        public String name;
        public String avatar;
        public String signature;
        public int sex;
        public String address;
        public int addressFlag;
        public String mobile;
        public int bankCardStatus;
        public int alipayStatus;
        public int isCertificateComplete;
        public int vipMemberStatus;

        public int getIsCertificateComplete() {
            return isCertificateComplete;
        }

        public String getSignature() {
            return signature;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAddressFlag() {
            return addressFlag;
        }

        public int getAlipayStatus() {
            return alipayStatus;
        }

        public int getBankCardStatus() {
            return bankCardStatus;
        }

        public int getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

    }

    public static class UserDetailBean {

        public String identityCard;
        public String contacts;
        public String contactsMobile;
        public String insuranceCompany;

        public String getContactsMobile() {
            return contactsMobile;
        }

        public String getContacts() {
            return contacts;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        /**
         * The only setter in the file; it replaces contacts with whatever is passed, null
         * included.
         */
        public void setContacts(String contacts) {
            this.contacts = contacts;
        }
    }

    public static class CarBean {

        /**
         * The sole car field, returned unchanged by getLicenseNumber.
         */
        public String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }
    }

    public static class EnterpriseBean {

        public String businessLicense;
        public String accountName;
        public int checkStatus;

        public String getAccountName() {
            return accountName;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public int getCheckStatus() {
            return checkStatus;
        }
    }
}
