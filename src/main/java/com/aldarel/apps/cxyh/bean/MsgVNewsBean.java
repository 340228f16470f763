/*
 * Holds one page of mixed message records; each result can carry a comment, a praise and a reply
 * record, alongside a messageType string and an id. The comment and reply shapes repeat those in
 * MsgCommentAndReplyBean, and the praise shape repeats MsgPraiseListBean's. Each is declared anew
 * here, so the types are distinct and values must be copied field by field to move between them.
 * Nothing here fills, selects or validates the three records.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MsgVNewsBean {
    /**
     * Page metadata is kept as three separate ints; the size of result is not checked against
     * pageSize or totalCount.
     */
    public int page;
    public int pageSize;
    public int totalCount;
    public List<resultBean> result;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<resultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class resultBean {
        /**
         * comment, praise and reply are independent fields with no setters or checks, so any
         * combination of them may be null; readers should test each before use.
         */
        public commentBean comment;
        public int id;
        /**
         * Kept as a plain string; no constants or mapping to the three record fields appear here.
         */
        public String messageType;
        public praiseBean praise;
        public replyBean reply;

        public commentBean getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public String getMessageType() {
            return messageType;
        }

        public praiseBean getPraise() {
            return praise;
        }

        public replyBean getReply() {
            return reply;
        }

        public static class commentBean {
            /**
             * Nested one level deeper than the field suggests: the author data lives in
             * comment.comment, reached through getComment().getComment().
             */
            public parentCommentBean comment;
            public String description;
            public int reportId;
            /**
             * commentBean, praiseBean and replyBean each hold their own imagesList, returned as
             * the same reference, so the images belong to the record type and not to resultBean.
             */
            public List<String> imagesList;

            public parentCommentBean getComment() {
                return comment;
            }

            public String getDescription() {
                return description;
            }

            public int getReportId() {
                return reportId;
            }

            public List<String> getImagesList() {
                return imagesList;
            }

            /**
             * This parentCommentBean includes avatar, name and createTime, unlike
             * replyBean.parentCommentBean, which shares the name but has only four fields.
             */
            public static class parentCommentBean {
                public String commentContent;
                public int commentId;
                public String commentUserAvatar;
                public int commentUserId;
                public String commentUserName;
                public String createTime;
                public String ipRegion;

                public String getCommentContent() {
                    return commentContent;
                }

                public int getCommentId() {
                    return commentId;
                }

                public String getCommentUserAvatar() {
                    return commentUserAvatar;
                }

                public int getCommentUserId() {
                    return commentUserId;
                }

                public String getCommentUserName() {
                    return commentUserName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getIpRegion() {
                    return ipRegion;
                }
            }
        }

        public static class praiseBean {
            public String createTime;
            public String description;
            public String praiseUserAvatar;
            /**
             * praiseUserId is an int, so an unassigned value reads as 0 and cannot be told apart
             * from an id of 0.
             */
            public int praiseUserId;
            public String praiseUserName;
            public int reportId;
            public List<String> imagesList;

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public String getPraiseUserAvatar() {
                return praiseUserAvatar;
            }

            public int getPraiseUserId() {
                return praiseUserId;
            }

            public String getPraiseUserName() {
                return praiseUserName;
            }

            public int getReportId() {
                return reportId;
            }

            public List<String> getImagesList() {
                return imagesList;
            }
        }

        public static class replyBean {
            public String description;
            /**
             * Refers to replyBean's own nested parentCommentBean, not the one under commentBean;
             * the simple names match but the types do not.
             */
            public parentCommentBean parentComment;
            public replyInfoBean reply;
            public int reportId;
            public List<String> imagesList;

            public String getDescription() {
                return description;
            }

            public parentCommentBean getParentComment() {
                return parentComment;
            }

            public replyInfoBean getReply() {
                return reply;
            }

            public int getReportId() {
                return reportId;
            }

            public List<String> getImagesList() {
                return imagesList;
            }

            /**
             * Only content, id, user id and region are kept for the parent here, so the parent
             * author's name and avatar are not available from this record.
             */
            public static class parentCommentBean {
                public String commentContent;
                public int commentId;
                public int commentUserId;
                public String ipRegion;

                public String getCommentContent() {
                    return commentContent;
                }

                public int getCommentId() {
                    return commentId;
                }

                public int getCommentUserId() {
                    return commentUserId;
                }

                public String getIpRegion() {
                    return ipRegion;
                }
            }

            /**
             * Holds the author and content of the reply; createTime and ipRegion are kept as text
             * and are not parsed here.
             */
            public static class replyInfoBean {
                public String createTime;
                public String ipRegion;
                public String replyCommentContent;
                public int replyCommentId;
                public String replyCommentUserAvatar;
                public int replyCommentUserId;
                public String replyCommentUserName;

                public String getCreateTime() {
                    return createTime;
                }

                public String getIpRegion() {
                    return ipRegion;
                }

                public String getReplyCommentContent() {
                    return replyCommentContent;
                }

                public int getReplyCommentId() {
                    return replyCommentId;
                }

                public String getReplyCommentUserAvatar() {
                    return replyCommentUserAvatar;
                }

                public int getReplyCommentUserId() {
                    return replyCommentUserId;
                }

                public String getReplyCommentUserName() {
                    return replyCommentUserName;
                }
            }
        }
    }
}
