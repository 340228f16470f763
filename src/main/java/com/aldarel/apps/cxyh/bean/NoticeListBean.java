/*
 * Holds one page of notice records plus a separate top list, with page, pageSize and totalCount
 * stored as given. ResultBean carries a description and an image list that ResultTopListBean
 * lacks. The two types repeat their shared fields and are not related by inheritance.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class NoticeListBean {
    public int page;
    public int pageSize;
    public int totalCount;
    /**
     * java.util.List written out in full is the same type as the imported List, so result and
     * resultTopList are both ordinary lists.
     */
    public java.util.List<ResultBean> result;
    /**
     * Kept apart from result, and nothing here removes entries that also appear in the other list,
     * so the same id can occur in both.
     */
    public List<ResultTopListBean> resultTopList;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public java.util.List<ResultBean> getResult() {
        return result;
    }

    public List<ResultTopListBean> getResultTopList() {
        return resultTopList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {
        public int commentSum;
        public String description;
        public String externalLink;
        public int id;
        public int readSum;
        public String title;
        public java.util.List<String> imagesList;

        public int getCommentSum() {
            return commentSum;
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

        public java.util.List<String> getImagesList() {
            return imagesList;
        }

        public int getReadSum() {
            return readSum;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ResultTopListBean {
        public int commentSum;
        public String externalLink;
        public int id;
        public int readSum;
        public String title;

        public int getCommentSum() {
            return commentSum;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public int getId() {
            return id;
        }

        public int getReadSum() {
            return readSum;
        }

        public String getTitle() {
            return title;
        }
    }
}
