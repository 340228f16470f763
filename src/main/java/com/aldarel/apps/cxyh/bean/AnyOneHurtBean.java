/*
 * Holds a service entry for one user and card category, with an int cancel flag and a list of
 * result rows. Every field has a getter and a setter that assign without checks; setResult stores
 * the caller's list reference, so later changes the caller makes to that list show here. Each row
 * carries ids, text, an external link, type, status, an importance and rank, three times and a
 * description.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class AnyOneHurtBean {

    /**
     * An int flag rather than a boolean, defaulting to 0.
     */
    public int canCancel;
    public String service;
    public int userId;
    public int cardCategoryId;
    public List<ResultBean> result;

    public int getCanCancel() {
        return canCancel;
    }


    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public List<ResultBean> getResult() {
        return result;
    }


    public String getService() {
        return service;
    }


    public int getUserId() {
        return userId;
    }

    public void setCanCancel(int canCancel) {
        this.canCancel = canCancel;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * One row; important and rank are ints, and nothing here sorts rows by rank.
     */
    public static class ResultBean {

        public int id;
        public int categoryId;
        public String text;
        public String externalLink;
        public int type;
        public int status;
        public int important;
        public int rank;
        /**
         * createTime, updateTime and deleteTime are ints, so they cannot hold values above
         * Integer.MAX_VALUE.
         */
        public int createTime;
        public int updateTime;
        public int deleteTime;
        public String description;

        public int getCategoryId() {
            return categoryId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDeleteTime() {
            return deleteTime;
        }

        public String getDescription() {
            return description;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getId() {
            return id;
        }

        public int getImportant() {
            return important;
        }

        public int getRank() {
            return rank;
        }

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDeleteTime(int deleteTime) {
            this.deleteTime = deleteTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImportant(int important) {
            this.important = important;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
