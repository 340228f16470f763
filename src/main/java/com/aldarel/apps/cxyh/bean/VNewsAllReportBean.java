/*
 * Carries a list of child comments together with a separate count. getTotalCount returns that
 * count field, which is set on its own and not computed from the list, so the two can differ, and
 * the list can be null while count reads 0.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class VNewsAllReportBean {

    public int count;
    public List<childCommentsBean> childComments;

    public List<childCommentsBean> getChildComments() {
        return childComments;
    }

    public int getTotalCount() {
        return count;
    }

    /**
     * One child comment, holding the poster's userId and name and, as separate fields, a
     * commentUserId and commentUserName pair.
     */
    public static class childCommentsBean {

        public String createTime;
        public String ipRegion;
        public String name;
        public int userId;
        public String avatar;
        public int id;
        public String content;
        public String commentUserName;
        public int commentUserId;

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
