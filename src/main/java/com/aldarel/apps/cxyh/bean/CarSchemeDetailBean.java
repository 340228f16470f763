/*
 * Holds one parsed detail record as a tree of public fields: an inquiry record, a list of image
 * strings and a list of offer entries. Each getter returns the stored reference as is, so a list
 * can be null when absent, and any change made to a returned list shows in the bean. Among these
 * classes, only the offer entries have setter methods, so the checked flag and the other offer
 * fields are the only values that can be changed through methods after loading.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarSchemeDetailBean {

    public SecInquiryBean secInquiry;
    public List<String> insuranceImgList;
    public List<SecOfferListBean> secOfferList;

    public List<String> getInsuranceImgList() {
        return insuranceImgList;
    }

    public SecInquiryBean getSecInquiry() {
        return secInquiry;
    }

    public List<SecOfferListBean> getSecOfferList() {
        return secOfferList;
    }

    public static class SecOfferListBean {

        public String offerId;
        public String companyName;
        public String offerImg;
        /**
         * Kept as a raw int with no range check; an absent value reads as 0.
         */
        public int status;

        // 是否选中
        public boolean checked;

        public String getCompanyName() {
            return companyName;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferImg() {
            return offerImg;
        }

        public int getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Nothing here clears the flag on sibling offers, so keeping a single selection across
         * secOfferList falls to the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setOfferImg(String offerImg) {
            this.offerImg = offerImg;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Read only through getters; unlike SecOfferListBean it declares no setters.
     */
    public static class SecInquiryBean {

        public String secName;
        public String secMobile;
        public String carNumber;
        /**
         * An int rather than a boolean, read back unchanged by getIsLicense; no value is given a
         * meaning in this class.
         */
        public int isLicense;
        public String licenseNumber;
        public int status;
        public String vehicleModel;
        public String city;
        public String buyDateStr;
        /**
         * Both lists are returned by reference from their getters and may be null when absent.
         */
        public List<String> identificationList;
        public List<String> licenseList;

        /**
         * The getter name differs from the field: it returns buyDateStr, a string kept as given,
         * so no date parsing happens here.
         */
        public String getBuyDate() {
            return buyDateStr;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getCity() {
            return city;
        }

        public List<String> getIdentificationList() {
            return identificationList;
        }

        public int getIsLicense() {
            return isLicense;
        }

        public List<String> getLicenseList() {
            return licenseList;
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

        public String getVehicleModel() {
            return vehicleModel;
        }
    }
}
