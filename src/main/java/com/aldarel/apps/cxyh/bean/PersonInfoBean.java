/*
 * Holds a snapshot of a user's profile. A root object groups several nested beans (car, balances,
 * mileage package, account, membership, contacts and renewal prices) along with a gold balance and
 * a task URL. Each nested bean is its own static class with public fields and getters, and a few
 * also have setters for fields that can be edited locally. Nested references start null and
 * numbers start at 0, so callers must check a sub-bean for null before reading it.
 */
package com.aldarel.apps.cxyh.bean;

public class PersonInfoBean {

    /**
     * Every object field below stays null until assigned, and its getter returns it unchanged,
     * with no default put in its place.
     */
    public ParamsBean params;
    public CarBean car;
    public CareFreeBean carefree;
    public MileageBean mileagePackage;
    public UserBean user;
    public vipMemberBean vipMember;
    public UserDetailBean userDetail;
    public renewInfoBean renewInfo;
    public double carefreeGold;
    public String taskCenterUrl;

    public CarBean getCar() {
        return car;
    }

    public CareFreeBean getCarefree() {
        return carefree;
    }

    public double getCarefreeGold() {
        return carefreeGold;
    }

    public MileageBean getMileagePackage() {
        return mileagePackage;
    }

    public ParamsBean getParams() {
        return params;
    }

    public renewInfoBean getRenewInfo() {
        return renewInfo;
    }

    public String getTaskCenterUrl() {
        return taskCenterUrl;
    }

    public UserBean getUser() {
        return user;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }

    public vipMemberBean getVipMember() {
        return vipMember;
    }

    /**
     * Wraps a single int flag and has only a getter, so nothing in this class changes it after it
     * is filled.
     */
    public static class ParamsBean {

        public int mapAvailableFlag;

        public int getMapAvailableFlag() {
            return mapAvailableFlag;
        }
    }

    public static class CarBean {

        public String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }
    }

    /**
     * Four double balances with no setters. Doubles can carry rounding error, so compare them with
     * a tolerance or format them before display.
     */
    public static class CareFreeBean {

        public double availableSubsidyOil;
        public double carefreeSum;
        public double availableCarefree;
        public double availableSubsidy;

        public double getAvailableCarefree() {
            return availableCarefree;
        }

        public double getAvailableSubsidy() {
            return availableSubsidy;
        }

        public double getAvailableSubsidyOil() {
            return availableSubsidyOil;
        }

        public double getCarefreeSum() {
            return carefreeSum;
        }
    }

    /**
     * Three int counters. Nothing in this class keeps remainNum consistent with mileageInit or
     * memberMileage.
     */
    public static class MileageBean {

        public int remainNum;
        public int memberMileage;
        public int mileageInit;

        public int getMemberMileage() {
            return memberMileage;
        }

        public int getMileageInit() {
            return mileageInit;
        }

        public int getRemainNum() {
            return remainNum;
        }
    }

    /**
     * Account record. Only address, avatar, mobile and name have setters, so those are the fields
     * that can be patched in place after an edit. The int status codes are read-only here.
     */
    public static class UserBean {

        public String mobile;
        /**
         * This is a separate field from vipMemberBean.vipMemberStatus; setting one does not update
         * the other.
         */
        public int vipMemberStatus;
        public String address;
        public String avatar;
        public int checkStatus;
        public String name;
        public int id;
        public int isCertificateComplete;
        public int bankCardStatus;
        public String inviteCode;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBankCardStatus() {
            return bankCardStatus;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public int getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getIsCertificateComplete() {
            return isCertificateComplete;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Membership period whose start and end dates are kept as strings. Only the end date and the
     * status can be changed through setters.
     */
    public static class vipMemberBean {

        public int vipMemberStatus;
        public String vipMemberEnd;
        public String vipMemberStart;
        public int schemeType;

        public int getSchemeType() {
            return schemeType;
        }

        public String getVipMemberEnd() {
            return vipMemberEnd;
        }

        public String getVipMemberStart() {
            return vipMemberStart;
        }

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

        public void setVipMemberEnd(String vipMemberEnd) {
            this.vipMemberEnd = vipMemberEnd;
        }

        public void setVipMemberStatus(int vipMemberStatus) {
            this.vipMemberStatus = vipMemberStatus;
        }
    }

    /**
     * Contact details. contacts and contactsMobile have setters, while insuranceCompany and
     * isCheating are read-only here.
     */
    public static class UserDetailBean {

        public String contacts;
        public String insuranceCompany;
        public String contactsMobile;
        public int isCheating;

        public String getContacts() {
            return contacts;
        }

        public String getContactsMobile() {
            return contactsMobile;
        }

        public String getInsuranceCompany() {
            return insuranceCompany;
        }

        public int getIsCheating() {
            return isCheating;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContactsMobile(String contactsMobile) {
            this.contactsMobile = contactsMobile;
        }
    }

    /**
     * Renewal prices and status, all read-only once filled. takeEffectTime is kept as an unparsed
     * string.
     */
    public static class renewInfoBean{

        public double subsidyRenewPrice;//续费增值服务补贴价格
        public double carefreeRenewPrice;//续费附加险
        public double oilSubsidyRenewPrice;//续费加油补贴
        public String takeEffectTime;
        public int renewStatus;

        public double getCarefreeRenewPrice() {
            return carefreeRenewPrice;
        }

        public double getOilSubsidyRenewPrice() {
            return oilSubsidyRenewPrice;
        }

        public int getRenewStatus() {
            return renewStatus;
        }

        public double getSubsidyRenewPrice() {
            return subsidyRenewPrice;
        }

        public String getTakeEffectTime() {
            return takeEffectTime;
        }
    }
}
