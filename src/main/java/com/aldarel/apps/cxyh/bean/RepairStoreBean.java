/*
 * Holds one repair store's name, address, distance, comment percentage and bill number. All of
 * them are strings with getters and setters.
 */
package com.aldarel.apps.cxyh.bean;

public class RepairStoreBean {

    /**
     * Also a string, and no numeric range is enforced on it here.
     */
    public String percentComment;
    /**
     * A string, so sorting stores by distance needs parsing first, since string order puts "10"
     * before "9".
     */
    public String distance;
    public String repairStoreName;
    public String repairStoreAddress;
    public String billNumber;

    public String getBillNumber() {
        return billNumber;
    }

    public String getDistance() {
        return distance;
    }

    public String getPercentComment() {
        return percentComment;
    }

    public String getRepairStoreAddress() {
        return repairStoreAddress;
    }

    public String getRepairStoreName() {
        return repairStoreName;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPercentComment(String percentComment) {
        this.percentComment = percentComment;
    }

    public void setRepairStoreAddress(String repairStoreAddress) {
        this.repairStoreAddress = repairStoreAddress;
    }

    public void setRepairStoreName(String repairStoreName) {
        this.repairStoreName = repairStoreName;
    }
}
