/*
 * Holds the full detail of one service order as a flat set of public fields plus four nested
 * records: TtBean with name, mobile, avatar and star level, carBean with a plate string,
 * holidayBean with a flag and text, and invoiceBean with a status. Every getter returns its field
 * as stored, with no formatting, parsing or defaults beyond Java's own zero, false and null. Money
 * is mixed in type: amount, subsidyPrice, couponPrice and userUndertakePrice are doubles but
 * servicePrice is a string, so any sum across them needs a parse first.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarefreeDetailBean {

    /**
     * A list of picture strings, distinct from the single serviceOrderPicture string; both can be
     * set and neither is derived from the other.
     */
    public List<String> serviceOrderPicture2;
    /**
     * legworkerStatus, servicStatus, accidentStatus, orderStatus and remitStatus are independent
     * ints; changing one never updates the others.
     */
    public int legworkerStatus;
    public int servicStatus;
    public int accidentStatus;
    public String occurAddress;
    /**
     * Coordinates are strings and are never parsed to numbers, so an empty or malformed value
     * passes through untouched.
     */
    public String latitude;
    public String longitude;
    public int serviceGoodsSubsetId;
    public String address;
    public holidayBean holiday;
    public invoiceBean invoiceApply;
    public int orderStatus;
    public int remitStatus;
    public String serviceOrderPicture;
    public String remark;
    public String subscribeTime;
    public String accidentFinishTime;
    public carBean car;
    public String czOilVideo;
    public List<String> czOilPicsList;
    public List<String> czOilInvoiceList;
    /**
     * The underscore name is kept as is, and its getter is named getReal_mobile to match.
     */
    public String real_mobile;
    public List<String> serviceMileagePicList;
    public double amount;
    public String serviceId;
    public int payChannel;
    public TtBean legworker;
    public double subsidyPrice;
    public double couponPrice;
    /**
     * A string, even though couponPrice beside it is a double.
     */
    public String couponNum;
    public int serviceMode;
    public String gasolineType;
    public String createTime;
    /**
     * A string, unlike the other price fields; adding it to amount needs Double.parseDouble first,
     * which throws NumberFormatException on an empty or non-numeric value.
     */
    public String servicePrice;
    public int type;
    public String title;
    public String providerName;
    public double userUndertakePrice;
    public String avatar;

    public String getAccidentFinishTime() {
        return accidentFinishTime;
    }

    public int getAccidentStatus() {
        return accidentStatus;
    }

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public carBean getCar() {
        return car;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getCzOilInvoiceList() {
        return czOilInvoiceList;
    }

    public List<String> getCzOilPicsList() {
        return czOilPicsList;
    }

    public String getCzOilVideo() {
        return czOilVideo;
    }

    public String getGasolineType() {
        return gasolineType;
    }

    public holidayBean getHoliday() {
        return holiday;
    }

    public invoiceBean getInvoiceApply() {
        return invoiceApply;
    }

    public String getLatitude() {
        return latitude;
    }

    public TtBean getLegworker() {
        return legworker;
    }

    public int getLegworkerStatus() {
        return legworkerStatus;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOccurAddress() {
        return occurAddress;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getReal_mobile() {
        return real_mobile;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemitStatus() {
        return remitStatus;
    }

    /**
     * The getter keeps the field's spelling, so renaming one without the other leaves callers of
     * the old name broken.
     */
    public int getServicStatus() {
        return servicStatus;
    }

    public int getServiceGoodsSubsetId() {
        return serviceGoodsSubsetId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<String> getServiceMileagePicList() {
        return serviceMileagePicList;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public String getServiceOrderPicture() {
        return serviceOrderPicture;
    }

    public List<String> getServiceOrderPicture2() {
        return serviceOrderPicture2;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public double getSubsidyPrice() {
        return subsidyPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public double getUserUndertakePrice() {
        return userUndertakePrice;
    }

    /**
     * Returned by getLegworker, which yields null when the order carries no such record, so
     * callers check before reading its fields.
     */
    public static class TtBean {

        public String mobile;
        public String name;
        public String avatar;
        /**
         * An int, so a fractional rating such as 4.5 cannot be stored.
         */
        public int starLevel;

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getStarLevel() {
            return starLevel;
        }
    }

    /**
     * Wraps a single string; getCar can return null, and then reading the plate through
     * getCar().getLicenseNumber() throws NullPointerException.
     */
    public static class carBean {

        public String licenseNumber;

        public String getLicenseNumber() {
            return licenseNumber;
        }
    }

    public static class holidayBean {

        /**
         * holidayFlag is an int rather than a boolean, and holidayText is stored separately, not
         * derived from the flag.
         */
        public int holidayFlag;
        public String holidayText;

        public int getHolidayFlag() {
            return holidayFlag;
        }

        public String getHolidayText() {
            return holidayText;
        }
    }

    public static class invoiceBean {

        /**
         * The only field of invoiceBean; when getInvoiceApply returns null this status cannot be
         * read at all.
         */
        public int status;

        public int getStatus() {
            return status;
        }
    }
}
