/*
 * Holds one page of news results, with page, pageSize and totalCount as ints next to a result list
 * of ResultBean items. Each item carries its counters and praise state. Four of those fields have
 * setters, so a caller can update commentSum and the praise fields on an item in place.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VNewsListBean {
    public int page;
    public int pageSize;

    public List<ResultBean> result;
    public int totalCount;


    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * One list entry. It keeps praise state twice, as the boolean praiseStatus and the int
     * praiseFlag, and nothing here ties one to the other, so a change through one setter leaves
     * the other as it was.
     */
    public static class ResultBean {

        public int commentSum;
        public int readSum;
        public String externalLink;
        public String ipRegion;
        public int flag;
        public String name;
        public int userId;
        public int id;
        public String title;
        public String avatar;
        public String createTime;
        public String description;
        public boolean praiseStatus;
        public int praiseFlag;
        public int praiseSum;

        /**
         * Null until assigned, so check it before reading its size.
         */
        public List<String> imagesList;

        public String getAvatar() {
            return avatar;
        }

        public int getCommentSum() {
            return commentSum;
        }

        /**
         * Despite the Str suffix, this returns createTime unchanged, with no formatting.
         */
        public String getCreateTimeStr() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public List<String> getImagesList() {
            return imagesList;
        }

        public String getIpRegion() {
            return ipRegion;
        }

        public String getName() {
            return name;
        }

        public int getPraiseFlag() {
            return praiseFlag;
        }

        public int getPraiseSum() {
            return praiseSum;
        }

        public int getReadSum() {
            return readSum;
        }

        public String getTitle() {
            return title;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isPraiseStatus() {
            return praiseStatus;
        }

        /**
         * Overwrites commentSum with the given value; nothing stops a negative number.
         */
        public void setCommentSum(int commentSum) {
            this.commentSum = commentSum;
        }

        public void setPraiseFlag(int praiseFlag) {
            this.praiseFlag = praiseFlag;
        }

        public void setPraiseStatus(boolean praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public void setPraiseSum(int praiseSum) {
            this.praiseSum = praiseSum;
        }
    }
}
