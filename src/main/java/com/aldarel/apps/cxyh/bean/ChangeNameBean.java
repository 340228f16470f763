/*
 * Holds one record as public fields, each with a getter and a matching setter. The setters only
 * assign, so they behave exactly like writing the field directly and apply no checks. Most fields
 * are ints, including ids, time values and status codes; name and deviceId are Strings. An unset
 * int reads 0, which the class cannot tell apart from a real zero.
 */
package com.aldarel.apps.cxyh.bean;

public class ChangeNameBean {

    public int id;
    public int categoryId;
    public int groupId;
    public int storeId;
    public String name;
    public int loginStatus;
    public String deviceId;
    public int type;
    public int status;
    /**
     * firstLoginTime and deleteTime are 32-bit ints. A deleteTime of 0 is just the default, and
     * nothing in this class marks a record as deleted.
     */
    public int firstLoginTime;
    public int invitationUid;
    public int deleteTime;
    public int pushTeamContentId;
    public int pushTeamCategoryId;
    public int cardCategoryId;
    /**
     * certNum, checkStatus and infoCompleted are plain ints; the class attaches no meaning to
     * their values.
     */
    public int certNum;
    public int checkStatus;
    public int infoCompleted;

    /**
     * Getters and setters are ordered alphabetically by property rather than in field order, and
     * none holds logic beyond a return or an assignment.
     */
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

    public String getName() {
        return name;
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
     * Every setter performs a single assignment with no range or null checks, so calls such as
     * setStoreId(-1) or setName(null) are stored exactly as given.
     */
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

    public void setName(String name) {
        this.name = name;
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
