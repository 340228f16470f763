/*
 * Models a shop's detail answer in two parts. service holds the shop itself: photos, rating,
 * hours, tags, phone numbers, position and technicians. result holds one page of reviews with
 * their total count. Each review carries its own score, pictures and an optional shop reply, so
 * one object serves both the shop header and the paged review list.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A shop's details with a page of its reviews.
 */
public class ServiceDetailBean {
    public ServiceBean service;
    public ResultBean result;

    public ServiceBean getService() {
        return service;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The shop. latitude and longitude are decimal degrees as text.
     */
    public static class ServiceBean {
        public String name;
        public List<String> picture;
        /**
         * score is a decimal, while stars is the whole-star rating kept beside it.
         */
        public double score;
        /**
         * The rating in whole stars, 0 to 5.
         */
        public int stars;
        public String address;
        public String distanceString;
        public int grade;
        /**
         * 0 while the shop is open.
         */
        public int isShow;
        public String businessTime;
        public List<String> tagsName;
        /**
         * Sent as its own count, not derived from the size of carServiceProviderArtisanList.
         */
        public int totalArtisan;
        /**
         * The two phone numbers are separate fields and can differ.
         */
        public String mobile;
        public String realMobile;
        /**
         * Text, so a map position needs parsing first: Double.parseDouble("39.9") gives 39.9,
         * while an empty value throws NumberFormatException and null throws NullPointerException.
         */
        public String latitude;
        public String longitude;
        public List<CarJgBean> carServiceProviderArtisanList;

        public String getName() {
            return name;
        }

        public List<String> getPicture() {
            return picture;
        }

        public double getScore() {
            return score;
        }

        public int getStars() {
            return stars;
        }

        public String getAddress() {
            return address;
        }

        public String getDistanceString() {
            return distanceString;
        }

        public int getGrade() {
            return grade;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public List<String> getTagsName() {
            return tagsName;
        }

        public int getTotalArtisan() {
            return totalArtisan;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealMobile() {
            return realMobile;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<CarJgBean> getCarServiceProviderArtisanList() {
            return carServiceProviderArtisanList;
        }

        /**
         * A technician of the shop.
         */
        public static class CarJgBean {
            public String name;
            public String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    /**
     * The review page; its fields are public like the shop's.
     */
    public static class ResultBean {
        /**
         * The number of all reviews; the pages hold 10 each.
         */
        public int totalCount;
        public List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * A review; isReply 1 when the shop answered with replyContent.
         */
        public static class ItemsBean {
            /**
             * The review id is text, unlike the int ids in other beans.
             */
            public String id;
            public String name;
            public String avatar;
            public String createTime;
            public String content;
            /**
             * The reviewer's own score, separate from the shop's overall score.
             */
            public double score;
            /**
             * Image addresses attached to the review, as text.
             */
            public List<String> pictureArray;
            public int isReply;
            public String replyContent;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public double getScore() {
                return score;
            }

            public List<String> getPictureArray() {
                return pictureArray;
            }

            public int getIsReply() {
                return isReply;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
