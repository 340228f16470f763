/*
 * Models the whole home-screen answer in one object: the user's two membership flags, the
 * carousel, the campaign block, two service lists, a task-center link and the day's restriction
 * text. The nested types map its sub-objects. CardEquityBean and carServiceListBean sit here too,
 * although no field of HomeInfoBean refers to them. Every field is public and each getter returns
 * its field unchanged.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * The home screen: banners, campaigns, the service grid and the user's membership state.
 */
public class HomeInfoBean {
    /**
     * Carries only vipMemberStatus and isCertificateComplete, the same names LoginBean uses, not
     * the full login data.
     */
    public UserBean user;
    public List<CarouselBean> carousel;
    public ActivitiesBean indexActivitys;
    /**
     * Both lists use ServiceGoodsBean; main and next are two separate groups of services.
     */
    public List<ServiceGoodsBean> mainServiceGoodList;
    public List<ServiceGoodsBean> nextServiceGoodList;
    /**
     * Kept as text; the class does not check or build the address.
     */
    public String taskCenterUrl;
    /**
     * Today's driving restriction text; empty when none.
     */
    public String trafficControlContent;

    public UserBean getUser() {
        return user;
    }

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public ActivitiesBean getIndexActivitys() {
        return indexActivitys;
    }

    public List<ServiceGoodsBean> getMainServiceGoodList() {
        return mainServiceGoodList;
    }

    public List<ServiceGoodsBean> getNextServiceGoodList() {
        return nextServiceGoodList;
    }

    public String getTaskCenterUrl() {
        return taskCenterUrl;
    }

    public String getTrafficControlContent() {
        return trafficControlContent;
    }

    public static class UserBean {
        /**
         * Two int flags; isCertificateComplete shares its name with the LoginBean field that marks
         * complete certificates.
         */
        public int vipMemberStatus;
        public int isCertificateComplete;

        public int getVipMemberStatus() {
            return vipMemberStatus;
        }

        public int getIsCertificateComplete() {
            return isCertificateComplete;
        }
    }

    /**
     * A banner: its picture, the page it opens and, in appPageFlag, which native page instead.
     */
    public static class CarouselBean {
        public String url;
        public String link;
        /**
         * An int code; its values are not named in this class.
         */
        public int appPageFlag;

        public String getUrl() {
            return url;
        }

        public String getLink() {
            return link;
        }

        public int getAppPageFlag() {
            return appPageFlag;
        }
    }

    /**
     * The campaign entry on the home list and the floating campaign icons.
     */
    public static class ActivitiesBean {
        /**
         * indexActivity is a single entry, while bottomActivitys is a list of the same
         * IndexActivityBean type.
         */
        public IndexActivityBean indexActivity;
        public List<IndexActivityBean> bottomActivitys;

        public IndexActivityBean getIndexActivity() {
            return indexActivity;
        }

        public List<IndexActivityBean> getBottomActivitys() {
            return bottomActivitys;
        }

        /**
         * One campaign: like a carousel banner with a picture, a link and a native-page flag, but
         * with an id of its own.
         */
        public static class IndexActivityBean {
            public int id;
            public String picture;
            public String externalLink;
            public int appPageFlag;

            public int getId() {
                return id;
            }

            public String getPicture() {
                return picture;
            }

            public String getExternalLink() {
                return externalLink;
            }

            public int getAppPageFlag() {
                return appPageFlag;
            }
        }
    }

    /**
     * A service of the home grid; subscribeType 0 is served at once, 1 by appointment.
     */
    public static class ServiceGoodsBean {
        public int id;
        public String title;
        public String picture;
        public String extUrl;
        public int bandParentId;
        public int subscribeType;
        public int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getExtUrl() {
            return extUrl;
        }

        public int getBandParentId() {
            return bandParentId;
        }

        public int getSubscribeType() {
            return subscribeType;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * A membership right; jumpMark tells whether it opens a service (jumpGoodId) or a page (jumpUrl).
     */
    public static class CardEquityBean {
        public String briefItem;
        public String briefPhrase;
        /**
         * An int code that chooses between jumpGoodId and jumpUrl; the other of the two fields
         * goes unused for that right.
         */
        public int jumpMark;
        public int jumpGoodId;
        public String jumpUrl;

        public String getBriefItem() {
            return briefItem;
        }

        public String getBriefPhrase() {
            return briefPhrase;
        }

        public int getJumpMark() {
            return jumpMark;
        }

        public int getJumpGoodId() {
            return jumpGoodId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    /**
     * A shop near the user.
     */
    public static class carServiceListBean {
        /**
         * The shop id is text here, while ServiceGoodsBean.id is an int.
         */
        public String id;
        public String name;
        public List<String> picture;
        public int grade;
        /**
         * grade is a whole number and score a decimal; the two are separate values.
         */
        public double score;
        public String address;
        /**
         * The distance as ready-made text, not a number to compute with.
         */
        public String distanceString;
        public List<String> tagsName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPicture() {
            return picture;
        }

        public int getGrade() {
            return grade;
        }

        public double getScore() {
            return score;
        }

        public String getAddress() {
            return address;
        }

        public String getDistanceString() {
            return distanceString;
        }

        public List<String> getTagsName() {
            return tagsName;
        }
    }
}
