/*
 * Holds a user record of eighteen public fields, each with a getter and a setter. Only avatar and
 * deviceId are strings; the other sixteen are ints, including ids, statuses, counts and two times.
 * Setters overwrite without checks, and unassigned fields keep Java defaults of 0 or null.
 */
package com.aldarel.apps.cxyh.bean;

public class AvataBean {


    public String avatar;
    /**
     * loginStatus, checkStatus and infoCompleted are int flags, not booleans.
     */
    public int loginStatus;

    public int categoryId;
    public int invitationUid;
    public int status;
    public int pushTeamCategoryId;
    public int pushTeamContentId;
    /**
     * deleteTime and firstLoginTime are ints, so they cannot hold values above Integer.MAX_VALUE.
     */
    public int deleteTime;
    public int groupId;
    public int id;
    public int type;
    public int checkStatus;
    public int firstLoginTime;
    public int certNum;
    public int cardCategoryId;
    public int infoCompleted;
    public int storeId;
    /**
     * The only string apart from avatar; null until set.
     */
    public String deviceId;

    public String getAvatar() {
        return avatar;
    }


    public int getCardCategoryId() {
        return cardCategoryId;
    }


    public int getCategoryId() {
        return categoryId;
    }


    public int getCertNum() {
        return certNum;
    }


    public int getCheckStatus() {
        return checkStatus;
    }


    public int getDeleteTime() {
        return deleteTime;
    }


    public String getDeviceId() {
        return deviceId;
    }


    public int getFirstLoginTime() {
        return firstLoginTime;
    }


    public int getGroupId() {
        return groupId;
    }


    public int getId() {
        return id;
    }


    public int getInfoCompleted() {
        return infoCompleted;
    }


    public int getInvitationUid() {
        return invitationUid;
    }

    public int getLoginStatus() {
        return loginStatus;
    }


    public int getPushTeamCategoryId() {
        return pushTeamCategoryId;
    }


    public int getPushTeamContentId() {
        return pushTeamContentId;
    }


    public int getStatus() {
        return status;
    }


    public int getStoreId() {
        return storeId;
    }


    public int getType() {
        return type;
    }

    /**
     * Each setter assigns its field directly, with no validation and no side effects on other
     * fields.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCertNum(int certNum) {
        this.certNum = certNum;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDeleteTime(int deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirstLoginTime(int firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoCompleted(int infoCompleted) {
        this.infoCompleted = infoCompleted;
    }

    public void setInvitationUid(int invitationUid) {
        this.invitationUid = invitationUid;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setPushTeamCategoryId(int pushTeamCategoryId) {
        this.pushTeamCategoryId = pushTeamCategoryId;
    }

    public void setPushTeamContentId(int pushTeamContentId) {
        this.pushTeamContentId = pushTeamContentId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
