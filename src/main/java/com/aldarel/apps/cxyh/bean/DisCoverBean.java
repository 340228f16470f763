/*
 * Holds one page of listing results together with a separate carousel list, plus page, pageSize
 * and totalCount. ResultBean and ResultCarouselBean declare the same nineteen fields with the same
 * types, but they are unrelated classes, so an object of one cannot be used where the other is
 * expected and moving data across needs field-by-field copying. Every field in the outer and
 * nested types has a plain getter and setter with no checks, so any value, including null lists or
 * negative numbers, is stored as given.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class DisCoverBean {

    public int page;
    public int pageSize;
    /**
     * totalCount is a string while page and pageSize are ints, so paging arithmetic with it needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    public String totalCount;
    /**
     * Both lists stay null until set; the getters return the stored reference, not a copy.
     */
    public List<ResultBean> result;
    public List<ResultCarouselBean> resultCarousel;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<ResultCarouselBean> getResultCarousel() {
        return resultCarousel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Replaces the list reference; page, pageSize and totalCount are not recomputed from it.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setResultCarousel(List<ResultCarouselBean> resultCarousel) {
        this.resultCarousel = resultCarousel;
    }

    /**
     * Entry of the main result list, identical in shape to ResultCarouselBean.
     */
    public static class ResultBean {

        public int id;
        public int categoryId;
        public String image;
        public String externalLink;
        /**
         * type, isHot, isCarousel and status are int codes whose values are not defined in this
         * class; nothing here moves an item between result and resultCarousel based on isCarousel.
         */
        public int type;
        public String title;
        public String description;
        public int hit;
        public int rank;
        public int isHot;
        public int isCarousel;
        /**
         * Time fields are ints, so each holds a 32-bit signed value from -2147483648 to
         * 2147483647; their unit is not fixed in this class.
         */
        public int startTime;
        public int endTime;
        public int status;
        /**
         * isPublish is a string, unlike the int flags above, so it is compared as text.
         */
        public String isPublish;
        public int createTime;
        public int updateTime;
        public int deleteTime;
        /**
         * orderId is an int held alongside id and categoryId, with no link between them checked
         * here.
         */
        public int orderId;

        public int getId() {
            return id;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getImage() {
            return image;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getHit() {
            return hit;
        }

        public int getRank() {
            return rank;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsCarousel() {
            return isCarousel;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public String getIsPublish() {
            return isPublish;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getDeleteTime() {
            return deleteTime;
        }

        public int getOrderId() {
            return orderId;
        }

        /**
         * The setters below assign each field directly with no validation, matching the getters
         * one for one.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsCarousel(int isCarousel) {
            this.isCarousel = isCarousel;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsPublish(String isPublish) {
            this.isPublish = isPublish;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setDeleteTime(int deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Carousel entry with the same fields as ResultBean; a change to one class's fields does not
     * carry over to the other, so both must be edited together to stay alike.
     */
    public static class ResultCarouselBean {

        public int id;
        public int categoryId;
        public String image;
        public String externalLink;
        /**
         * Same int codes as in ResultBean, with values not defined here.
         */
        public int type;
        public String title;
        public String description;
        public int hit;
        public int rank;
        public int isHot;
        public int isCarousel;
        /**
         * Int time fields with the same 32-bit signed range as in ResultBean.
         */
        public int startTime;
        public int endTime;
        public int status;
        /**
         * String-valued, like ResultBean.isPublish.
         */
        public String isPublish;
        public int createTime;
        public int updateTime;
        public int deleteTime;
        public int orderId;

        public int getId() {
            return id;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getImage() {
            return image;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getHit() {
            return hit;
        }

        public int getRank() {
            return rank;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsCarousel() {
            return isCarousel;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public String getIsPublish() {
            return isPublish;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getDeleteTime() {
            return deleteTime;
        }

        public int getOrderId() {
            return orderId;
        }

        /**
         * Setters store values as given, mirroring ResultBean's setters field for field.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHit(int hit) {
            this.hit = hit;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsCarousel(int isCarousel) {
            this.isCarousel = isCarousel;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsPublish(String isPublish) {
            this.isPublish = isPublish;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setDeleteTime(int deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
