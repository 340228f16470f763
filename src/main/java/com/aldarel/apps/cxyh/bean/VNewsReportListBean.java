/*
 * Holds one page of comments in three levels: the page fields and a result list; each result with
 * its own comment fields plus a childComment holder; and that holder with a count and a list of
 * child comments. A reader goes getResult(), then getChildComment(), then getChildComments(), and
 * each step can return null when the matching field was never set. The innermost class has the
 * same fields as the child comment type of VNewsAllReportBean but is a separate type, so values
 * cannot pass between them without copying.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VNewsReportListBean {

    public int totalCount;
    public List<ResultBean> result;
    public int pageSize;
    public int page;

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

    public static class ResultBean {

        /**
         * Null when no child-comment holder was assigned to this result, so check it before
         * calling getChildComments.
         */
        public childCommentBean childComment;
        public String name;
        public int id;
        public String content;
        public int userId;
        public String ipRegion;
        public String avatar;
        public String createTime;

        public String getAvatar() {
            return avatar;
        }

        public childCommentBean getChildComment() {
            return childComment;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getIpRegion() {
            return ipRegion;
        }

        public String getName() {
            return name;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * count is a separate int set apart from childComments, so it is not derived from the list
         * size.
         */
        public static class childCommentBean {

            public int count;
            public List<childCommentsBean> childComments;

            public List<childCommentsBean> getChildComments() {
                return childComments;
            }

            public int getCount() {
                return count;
            }

            /**
             * Nested two levels deep; code outside refers to it as
             * VNewsReportListBean.ResultBean.childCommentBean.childCommentsBean.
             */
            public static class childCommentsBean {

                public String avatar;
                public String content;
                public String createTime;
                public int commentUserId;
                public String commentUserName;
                public int id;
                public String ipRegion;
                public String name;
                public int userId;

                public String getAvatar() {
                    return avatar;
                }

                public int getCommentUserId() {
                    return commentUserId;
                }

                public String getCommentUserName() {
                    return commentUserName;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getId() {
                    return id;
                }

                public String getIpRegion() {
                    return ipRegion;
                }

                public String getName() {
                    return name;
                }

                public int getUserId() {
                    return userId;
                }
            }
        }
    }
}
