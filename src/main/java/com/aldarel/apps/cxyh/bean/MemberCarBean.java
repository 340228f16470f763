/*
 * Holds three licence-number strings with getters; nothing here builds licenseNumber from the
 * other two or checks that the three agree.
 */
package com.aldarel.apps.cxyh.bean;

public class MemberCarBean {

    public String licenseNumberByNum;
    public String licenseNumberByProvince;
    public String licenseNumber;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLicenseNumberByNum() {
        return licenseNumberByNum;
    }

    public String getLicenseNumberByProvince() {
        return licenseNumberByProvince;
    }
}
