/*
 * Holds one contact name and mobile for a user together with int dates and ids, each with a plain
 * getter and setter that store values unchecked.
 */
package com.aldarel.apps.cxyh.bean;

public class EmergencyContactBean {

    public String contacts;
    /**
     * Kept as a string, so leading zeros or a plus sign are kept as entered.
     */
    public String contactsMobile;
    /**
     * drivingLicenceDeadline, lastDate and regDate are ints, each limited to the 32-bit signed
     * range; their unit is not fixed in this class.
     */
    public int drivingLicenceDeadline;
    public int id;
    public int lastDate;
    public int regDate;
    public int userId;

    public String getContacts() {
        return contacts;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public int getDrivingLicenceDeadline() {
        return drivingLicenceDeadline;
    }

    public int getId() {
        return id;
    }

    public int getLastDate() {
        return lastDate;
    }

    public int getRegDate() {
        return regDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public void setDrivingLicenceDeadline(int drivingLicenceDeadline) {
        this.drivingLicenceDeadline = drivingLicenceDeadline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastDate(int lastDate) {
        this.lastDate = lastDate;
    }

    public void setRegDate(int regDate) {
        this.regDate = regDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
