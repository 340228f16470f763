/*
 * Holds the same kind of membership-card data as CarefreeVipBean, plus a balance, a mileage
 * package, carousels, owned benefits and a benefit-value section, all as public fields with
 * getters that return the stored references. Its nested classes mirror those in CarefreeVipBean
 * but are separate types, and its index card adds upgradePackageMileageStatus. The benefit-value
 * section is a cardEquity object with exactly four fixed module fields rather than a list. Nested
 * objects and lists stay null unless assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CarefreeVipSaleBean {

    public UserBean user;
    public carefreeIndexCardBean carefreeIndexCard;
    public carefreeSpentBean carefreeSpent;
    public renewInfoBean renewInfo;
    public String rollHint;
    public mileagePackageBean mileagePackage;
    /**
     * carousels uses the nested CarouselsBean, not CarefreeIndexBean.CarouselBean, so the two
     * carousel shapes are not interchangeable.
     */
    public List<CarouselsBean> carousels;
    public List<haveCardEquityBean> haveCardEquity;
    public cardEquityBean cardEquity;
    public List<carefreeServiceGoodBean> carefreeServiceGoodList;

    public UserBean getUser() {
        return user;
    }
    public carefreeIndexCardBean getCarefreeIndexCard() {
        return carefreeIndexCard;
    }
    public carefreeSpentBean getCarefreeSpent() {
        return carefreeSpent;
    }
    public renewInfoBean getRenewInfo() {
        return renewInfo;
    }
    //首页横向滚动提示
    public String getRollHint() {
        return rollHint;
    }
    public mileagePackageBean getMileagePackage() {
        return mileagePackage;
    }
    public List<CarouselsBean> getCarousels() {
        return carousels;
    }
    //模块下面的已有权益
    public List<haveCardEquityBean> getHaveCardEquity() {
        return haveCardEquity;
    }
    //权益价值模块
    public cardEquityBean getCardEquity() {
        return cardEquity;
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

    public static class carefreeIndexCardBean {

        public int uploadMileagePicStatus;
        public String vipMemberCardSlogan;
        public String vipMemberStart;
        public String vipMemberEnd;
        public int id;
        public String availableDay; //剩余天数
        /**
         * upgradePackageMileageStatus is an int code that this class gives no meaning to. It reads
         * 0 when never assigned, so inside the bean a 0 cannot be told apart from a missing value.
         */
        public int upgradePackageMileageStatus;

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
        public int getUpgradePackageMileageStatus() {
            return upgradePackageMileageStatus;
        }

    }

    /**
     * Same fields as the service-good types in CarefreeVipBean and CarefreeIndexBean, yet a
     * separate type.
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
    /**
     * Same layout as CarefreeVipBean.renewInfoBean, but a separate type.
     */
    public static class renewInfoBean {
        public int renewStatus;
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

    /**
     * Holds a double carefreeBalance. Despite the shared name, this is a different shape from
     * CarefreeIndexBean.carefreeSpentBean, which holds an int restrict.
     */
    public static class carefreeSpentBean {

        public double carefreeBalance;

        public double getCarefreeBalance() {
            return carefreeBalance;
        }
    }

    /**
     * A reduced carousel entry with link, url and an int appPageFlag. It is a separate, smaller
     * type than CarefreeIndexBean.CarouselBean.
     */
    public static class CarouselsBean {

        public String link;
        public int appPageFlag;
        public String url;

        public String getLink() {
            return link;
        }
        public int getAppPageFlag() {
            return appPageFlag;
        }
        public String getUrl() {
            return url;
        }
    }

    /**
     * Three int counters that are only stored. remainNum is not computed from memberMileage or
     * mileageInit, so for example 5000 and 1000 there leave remainNum at whatever was assigned.
     */
    public static class mileagePackageBean {

        public int memberMileage;
        public int mileageInit;
        public int remainNum;

        public int getMemberMileage() {
            return memberMileage;
        }
        public int getMileageInit() {
            return mileageInit;
        }
        public int getRemainNum() {
            return remainNum;
        }

    }

    /**
     * Each owned benefit can carry a jump target as the String jumpUrl, the int jumpGoodId and the
     * int jumpMark. The class does not choose among them, so callers decide which one applies.
     */
    public static class haveCardEquityBean {

        public String icon;
        public String title;
        public String description;
        public String intro;
        public String jumpUrl;
        public int jumpGoodId;
        public int jumpMark;

        public String getIcon() {
            return icon;
        }
        public String getTitle() {
            return title;
        }
        public String getDescription() {
            return description;
        }
        public String getIntro() {
            return intro;
        }
        public String getJumpUrl() {
            return jumpUrl;
        }
        public int getJumpGoodId() {
            return jumpGoodId;
        }
        public int getJumpMark() {
            return jumpMark;
        }

    }

    /**
     * The four modules are fixed fields rather than a list. Adding a fifth module means adding a
     * field and a getter here, and a module that was never assigned stays null.
     */
    public static class cardEquityBean {
        public moduleBean module_1;
        public moduleBean module_2;
        public moduleBean module_3;
        public moduleBean module_4;

        public moduleBean getModule_1() {
            return module_1;
        }
        public moduleBean getModule_2() {
            return module_2;
        }
        public moduleBean getModule_3() {
            return module_3;
        }
        public moduleBean getModule_4() {
            return module_4;
        }

        /**
         * A module pairs a caption with its list of EquityBean items. The list is returned as
         * stored and may be null.
         */
        public static class moduleBean {
            public String caption;
            public List<EquityBean> equityList;

            public String getCaption() {
                return caption;
            }
            public List<EquityBean> getEquityList() {
                return equityList;
            }
            /**
             * Each benefit item holds only Strings: title, description, intro, picture and extUrl.
             */
            public static class EquityBean {
                public String title;
                public String description;
                public String intro;
                public String picture;
                public String extUrl;

                public String getTitle() {
                    return title;
                }
                public String getDescription() {
                    return description;
                }
                public String getIntro() {
                    return intro;
                }
                public String getPicture() {
                    return picture;
                }
                public String getExtUrl() {
                    return extUrl;
                }

            }
        }
    }
}
