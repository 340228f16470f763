/*
 * Holds plain data: three ints, a list of ResultBean entries and one ServiceBean, each nested type
 * being another flat holder of public fields with getter and setter pairs. Nothing is computed or
 * checked, and every accessor reads or writes its field directly. Because the fields are public,
 * callers can bypass the accessors with the same effect. Nested objects are held by reference, so
 * changing a list or ServiceBean after setting it also changes what this object sees.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class EvidencePhotosBean {

    /**
     * Stored as an int rather than a boolean, so any value can be held, not just 0 or 1; the class
     * does not interpret it.
     */
    public int canCancel;
    public int userId;
    public int cardCategoryId;
    /**
     * Null until set; getResult returns this same list, not a copy.
     */
    public List<ResultBean> result;
    public ServiceBean service;

    public int getCanCancel() {
        return canCancel;
    }

    public int getUserId() {
        return userId;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setCanCancel(int canCancel) {
        this.canCancel = canCancel;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * One entry of the result list; id and proofId are separate ints, and nothing here ties
     * proofId to any other field.
     */
    public static class ResultBean {

        public int id;
        public String title;
        public int proofId;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getProofId() {
            return proofId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setProofId(int proofId) {
            this.proofId = proofId;
        }
    }

    public static class ServiceBean {

        /**
         * Each of the four picture fields is a single String, not a list, so splitting several
         * pictures out of one value is left to the code that reads it.
         */
        public String overviewPics;
        public String licensePlatePics;
        public String credentialsPics;
        public String collidingPartsPics;

        public String getOverviewPics() {
            return overviewPics;
        }

        public String getLicensePlatePics() {
            return licensePlatePics;
        }

        public String getCredentialsPics() {
            return credentialsPics;
        }

        public String getCollidingPartsPics() {
            return collidingPartsPics;
        }

        public void setOverviewPics(String overviewPics) {
            this.overviewPics = overviewPics;
        }

        public void setLicensePlatePics(String licensePlatePics) {
            this.licensePlatePics = licensePlatePics;
        }

        public void setCredentialsPics(String credentialsPics) {
            this.credentialsPics = credentialsPics;
        }

        public void setCollidingPartsPics(String collidingPartsPics) {
            this.collidingPartsPics = collidingPartsPics;
        }
    }
}
