/*
 * Holds three numbered pairs of Strings (identityCard1/2, drivingLicence1/2, runLicence1/2), plus
 * checkStatus as an int and checkRemark as a String. Nothing is validated. Any value left
 * unassigned reads null, and checkStatus reads 0.
 */
package com.aldarel.apps.cxyh.bean;

public class CerfiticateInfoBean {

    public String drivingLicence2;
    public String identityCard1;
    public String drivingLicence1;
    public String checkRemark;
    public int checkStatus;
    public String identityCard2;
    public String runLicence1;
    public String runLicence2;

    public String getDrivingLicence2() {
        return drivingLicence2;
    }
    public String getIdentityCard1() {
        return identityCard1;
    }
    public String getDrivingLicence1() {
        return drivingLicence1;
    }
    public String getCheckRemark() {
        return checkRemark;
    }
    public int getCheckStatus() {
        return checkStatus;
    }
    public String getIdentityCard2() {
        return identityCard2;
    }
    public String getRunLicence1() {
        return runLicence1;
    }
    public String getRunLicence2() {
        return runLicence2;
    }

}
