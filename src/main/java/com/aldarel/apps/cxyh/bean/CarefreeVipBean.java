/*
 * Groups membership-card data: a user with only a membership status, an index card record, an
 * inform String, renewal info and a list of service goods. Its nested classes are separate types
 * from the same-named ones in CarefreeVipSaleBean and CarefreeIndexBean, even where the field
 * layouts match. Moving data between them therefore means copying field by field. Getters return
 * the stored references, and nested objects and the list stay null unless assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarefreeVipBean {

    public UserBean user;
    public carefreeIndexCardBean carefreeIndexCard;
    public String inform;
    public renewInfoBean renewInfo;
    public List<carefreeServiceGoodBean> carefreeServiceGoodList;

    public UserBean getUser() {
        return user;
    }
    public carefreeIndexCardBean getCarefreeIndexCard() {
        return carefreeIndexCard;
    }
    public String getInform() {
        return inform;
    }
    public renewInfoBean getRenewInfo() {
        return renewInfo;
    }
    public List<carefreeServiceGoodBean> getCarefreeServiceGoodList() {
        return carefreeServiceGoodList;
    }

    public static class UserBean {

        public int vipMemberStatus;

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

    }

    /**
     * vipMemberStart, vipMemberEnd and availableDay are all Strings, so comparing dates or
     * counting days needs parsing first. Unlike CarefreeVipSaleBean's version, this class has no
     * upgradePackageMileageStatus.
     */
    public static class carefreeIndexCardBean {

        public int uploadMileagePicStatus;
        public String vipMemberCardSlogan;
        public String vipMemberStart;
        public String vipMemberEnd;
        public int id;
        public String availableDay;

        public int getUploadMileagePicStatus() {
            return uploadMileagePicStatus;
        }
        public String getVipMemberCardSlogan() {
            return vipMemberCardSlogan;
        }
        public String getVipMemberStart() {
            return vipMemberStart;
        }
        public String getVipMemberEnd() {
            return vipMemberEnd;
        }
        public int getId() {
            return id;
        }
        public String getAvailableDay() {
            return availableDay;
        }

    }

    /**
     * Same fields as CarefreeIndexBean.ServiceGoodBean, but declared as a distinct type.
     */
    public static class carefreeServiceGoodBean {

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
    public static class renewInfoBean {
        //carefreeRenewPrice 是续卡价格
        //takeEffectTime 是卡的生效时间
        //renewStatus 续卡状态

        public int renewStatus;
        /**
         * carefreeRenewPrice is a double that reads 0.0 when unset, and takeEffectTime is kept as
         * unparsed text.
         */
        public double carefreeRenewPrice;
        public String takeEffectTime;

        public int getRenewStatus() {
            return renewStatus;
        }
        public double getCarefreeRenewPrice() {
            return carefreeRenewPrice;
        }
        public String getTakeEffectTime() {
            return takeEffectTime;
        }
    }

}
