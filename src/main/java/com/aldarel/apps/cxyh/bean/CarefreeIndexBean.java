/*
 * Groups several kinds of data in one object as plain public fields: a user record, a spending
 * record, and lists of providers, pending orders, service goods and carousel entries. Each field
 * has a getter that returns the stored reference itself, so a list changed through a getter is
 * also changed in the bean. Nothing is validated or computed. Fields that are never assigned keep
 * the Java defaults of 0 or null, so callers must null-check lists and nested objects before using
 * them.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarefreeIndexBean {

    public UserBean user;
    /**
     * The type is the nested class from ServiceOrderBean, not the same-named carefreeSpentBean
     * declared below. These are separate types, so editing the nested class in this file does not
     * change what this field holds.
     */
    public ServiceOrderBean.carefreeSpentBean carefreeSpent;
    public List<ProviderListBean> providerList;
    public List<PendOrderBean> pendOrder;
    public List<ServiceGoodBean> carefreeServiceGoodList;
    public List<CarouselBean> carousel;

    public UserBean getUser() {
        return user;
    }
    public ServiceOrderBean.carefreeSpentBean getCarefreeSpent() {
        return carefreeSpent;
    }
    public List<ProviderListBean> getProviderList() {
        return providerList;
    }
    public List<PendOrderBean> getPendOrder() {
        return pendOrder;
    }
    public List<ServiceGoodBean> getCarefreeServiceGoodList() {
        return carefreeServiceGoodList;
    }
    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public static class carefreeSpentBean {
        public int restrict;

        public int getRestrict() {
            return restrict;
        }
    }

    public static class UserBean {

        public int id;
        /**
         * integral is a double while id is an int, so fractional values are kept here but would be
         * truncated by a cast to int.
         */
        public double integral;
        public String licenseNumber;
        public String brand;
        public String name;
        public String avatar;
        /**
         * isCertificateComplete and vipMemberStatus are ints, not booleans, and this class defines
         * no meaning for their values.
         */
        public int isCertificateComplete;
        public int vipMemberStatus;

        public int getId() {
            return id;
        }
        public double getIntegral() {
            return integral;
        }
        public String getLicenseNumber() {
            return licenseNumber;
        }
        public String getBrand() {
            return brand;
        }
        public String getName() {
            return name;
        }
        public String getAvatar() {
            return avatar;
        }
        public int getIsCertificateComplete() {
            return isCertificateComplete;
        }
        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

    }

    /**
     * This is a different type from CarefreeSwitchBean.ProviderListBean even though the simple
     * name is the same. Here providerId is an int, while the other class stores it as a String, so
     * one cannot stand in for the other.
     */
    public static class ProviderListBean {

        /**
         * distance, longitude and latitude are Strings, so sorting or any other numeric use must
         * parse them first and handle null or non-numeric text.
         */
        public String distance;
        public int providerId;
        public String providerName;
        public String longitude;
        public String latitude;
        public int userId;
        public String address;
        public List<String> tags;

        public String getDistance() {
            return distance;
        }
        public int getProviderId() {
            return providerId;
        }
        public String getProviderName() {
            return providerName;
        }
        public String getLongitude() {
            return longitude;
        }
        public String getLatitude() {
            return latitude;
        }
        public int getUserId() {
            return userId;
        }
        public String getAddress() {
            return address;
        }
        public List<String> getTags() {
            return tags;
        }

    }

    public static class PendOrderBean {

        public String title;
        public int serviceMode;
        /**
         * serviceId is a String while serviceMode and serviceType are ints; CarefreeOrderBean also
         * keeps serviceId as a String.
         */
        public String serviceId;
        public int serviceType;

        public String getTitle() {
            return title;
        }
        public int getServiceMode() {
            return serviceMode;
        }
        public String getServiceId() {
            return serviceId;
        }
        public int getServiceType() {
            return serviceType;
        }

    }

    public static class ServiceGoodBean {

        public int bandParentId;
        public int subscribeType;
        public String extUrl;
        public String picture;
        public String title;
        public int id;

        public int getBandParentId() {
            return bandParentId;
        }
        public int getSubscribeType() {
            return subscribeType;
        }
        public String getExtUrl() {
            return extUrl;
        }
        public String getPicture() {
            return picture;
        }
        public String getTitle() {
            return title;
        }
        public int getId() {
            return id;
        }

    }

    /**
     * createTime is a 32-bit int, and order is only a stored value; nothing in this class sorts
     * entries by it.
     */
    public static class CarouselBean {

        public int classify;
        public String link;
        public String name;
        public int order;
        public int createTime;
        public int type;
        public int id;
        public int adminId;
        public String url;
        public int status;

        public int getAdminId() {
            return adminId;
        }
        public int getClassify() {
            return classify;
        }
        public int getCreateTime() {
            return createTime;
        }
        public int getId() {
            return id;
        }
        public String getLink() {
            return link;
        }
        public String getName() {
            return name;
        }
        public int getOrder() {
            return order;
        }
        public int getStatus() {
            return status;
        }
        public int getType() {
            return type;
        }
        public String getUrl() {
            return url;
        }

    }
}
