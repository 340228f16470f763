/*
 * Holds two strings read by getters; the expiry date is text, so it is neither parsed nor
 * validated here.
 */
package com.aldarel.apps.cxyh.bean;

public class InsuranceInfoBean {

    public String insuranceCompany;
    public String insuranceExpireDate;

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }
}
