/*
 * Holds one accident-service offer as plain mutable state: eleven public fields, each with a
 * getter that returns it as stored and a setter that overwrites it without any check. Because the
 * fields are public, direct access and the accessors read and write the same value, and no field
 * is derived from another. Unassigned fields keep Java defaults: 0 for the ints, 0.0 for price and
 * null for every string.
 */
package com.aldarel.apps.cxyh.bean;

public class AccidentServiceInfoBean {

    /**
     * Uses an underscore unlike the other fields, and its accessors keep that spelling as
     * getCard_category_id and setCard_category_id.
     */
    public int card_category_id;
    public String spreadPrice;
    public int hasService;
    public String oldServiceId;
    /**
     * Stored as a String, so any arithmetic on it needs the caller to parse it first.
     */
    public String freeServiceNum;
    public String title;
    /**
     * The only floating-point field; spreadPrice stays a String, and nothing here converts one
     * price into the other.
     */
    public double price;
    public int type;
    public String spreadText;
    public String injuredStatus;
    public String picture;


    public int getCard_category_id() {
        return card_category_id;
    }

    public void setCard_category_id(int card_category_id) {
        this.card_category_id = card_category_id;
    }

    public String getSpreadPrice() {
        return spreadPrice;
    }

    public void setSpreadPrice(String spreadPrice) {
        this.spreadPrice = spreadPrice;
    }

    public int getHasService() {
        return hasService;
    }

    public void setHasService(int hasService) {
        this.hasService = hasService;
    }

    public String getOldServiceId() {
        return oldServiceId;
    }

    public void setOldServiceId(String oldServiceId) {
        this.oldServiceId = oldServiceId;
    }

    public String getFreeServiceNum() {
        return freeServiceNum;
    }

    public void setFreeServiceNum(String freeServiceNum) {
        this.freeServiceNum = freeServiceNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSpreadText() {
        return spreadText;
    }

    public void setSpreadText(String spreadText) {
        this.spreadText = spreadText;
    }

    public String getInjuredStatus() {
        return injuredStatus;
    }

    public void setInjuredStatus(String injuredStatus) {
        this.injuredStatus = injuredStatus;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
