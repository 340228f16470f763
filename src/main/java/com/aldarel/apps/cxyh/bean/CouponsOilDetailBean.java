/*
 * Describes one service record tied to a coupon: service and coupon identity, prices, location,
 * status codes, several picture and invoice lists, and the assigned worker held in the nested
 * TtBean. All fields are public and read through plain getters with no setters, checks or derived
 * values, so any conversion, such as parsing coordinates or a price, is left to the caller.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CouponsOilDetailBean {

    public String createTime;
    public String occurAddress;
    /**
     * servicePrice is a string while couponPrice is a double, so comparing or adding the two needs
     * the string parsed first.
     */
    public String servicePrice;
    /**
     * Null when no worker record was assigned; its name, avatar, star level and mobile are read
     * through TtBean's getters.
     */
    public TtBean legworker;
    public String avatar;
    public String title;
    public String couponNum;
    public String serviceId;
    public int servicStatus;
    public String providerName;
    public String czOilVideo;
    /**
     * serviceOrderPicture holds one string while serviceOrderPicture2 holds a list; they are
     * separate fields and neither getter falls back to the other.
     */
    public String serviceOrderPicture;
    public List<String> serviceMileagePicList;
    public List<String> serviceOrderPicture2;
    public List<String> czOilInvoiceList;
    public List<String> czOilPicsList;
    public double couponPrice;
    public int serviceMode;
    /**
     * Coordinates are kept as strings, so numeric use needs Double.parseDouble or similar, which
     * throws on a null or malformed value.
     */
    public String latitude;
    public String longitude;
    public String gasolineType;
    public String real_mobile;
    public String address;
    public String accidentFinishTime;
    public int accidentStatus;
    public int legworkerStatus;
    public int type;
    public int remitStatus;

    public String getAccidentFinishTime() {
        return accidentFinishTime;
    }

    public int getAccidentStatus() {
        return accidentStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getGasolineType() {
        return gasolineType;
    }

    public String getCzOilVideo() {
        return czOilVideo;
    }

    public List<String> getServiceMileagePicList() {
        return serviceMileagePicList;
    }

    public String getServiceOrderPicture() {
        return serviceOrderPicture;
    }

    public List<String> getServiceOrderPicture2() {
        return serviceOrderPicture2;
    }

    public List<String> getCzOilInvoiceList() {
        return czOilInvoiceList;
    }

    public List<String> getCzOilPicsList() {
        return czOilPicsList;
    }

    public int getType() {
        return type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOccurAddress() {
        return occurAddress;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    /**
     * The getter keeps the underscore of real_mobile in its name.
     */
    public String getReal_mobile() {
        return real_mobile;
    }

    public TtBean getLegworker() {
        return legworker;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * The getter keeps the field's spelling servicStatus, so a rename has to change both the field
     * and its getter.
     */
    public int getServicStatus() {
        return servicStatus;
    }

    public String getProviderName() {
        return providerName;
    }
    public int getLegworkerStatus() {
        return legworkerStatus;
    }
    public int getRemitStatus() {
        return remitStatus;
    }

    /**
     * Worker details attached through legworker; its avatar is a separate field from the outer
     * avatar.
     */
    public static class TtBean {

        public String name;
        public String avatar;
        public int starLevel;
        public String mobile;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public String getMobile() {
            return mobile;
        }

    }
}
