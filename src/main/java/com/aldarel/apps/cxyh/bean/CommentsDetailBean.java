/*
 * Wraps one nested CommentDetailsBean that carries a comment's text, author name and avatar,
 * score, pictures, creation time, tags and reply data.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class CommentsDetailBean {


    public CommentDetailsBean carServiceProviderCommentDetailsVo;

    /**
     * Returns carServiceProviderCommentDetailsVo even though the getter's name drops the prefix.
     * JavaBeans introspection therefore sees a property named commentDetailsVo, not the field's
     * name.
     */
    public CommentDetailsBean getCommentDetailsVo() {
        return carServiceProviderCommentDetailsVo;
    }

    public static class CommentDetailsBean {

        public String content;
        public String avatar;
        public String name;
        public double score;
        public List<String> pictureArray;
        public String createTime;
        public String tagsDetail;
        /**
         * isReply is an int, not a boolean, and replyContent is a separate String that this class
         * never checks or clears against isReply.
         */
        public int isReply;
        public String replyContent;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsReply() {
            return isReply;
        }

        public String getName() {
            return name;
        }

        public List<String> getPictureArray() {
            return pictureArray;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public double getScore() {
            return score;
        }

        public String getTagsDetail() {
            return tagsDetail;
        }


    }
}
