/*
 * Holds one page of message records: the page number, page size and total count as given, plus a
 * result list. Each result can carry a comment record and a reply record, each with its own nested
 * parent and reply details, and a messageType string. Nothing here selects which of the two
 * records is filled, so either may be null. All classes expose public fields with getters only, so
 * the structure is read back exactly as assigned.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MsgCommentAndReplyBean {
    /**
     * page, pageSize and totalCount are stored independently; no code here ties the length of
     * result to pageSize or derives a page count from totalCount.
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
        public commentBean comment;
        public int id;
        /**
         * A free-form string; no code here maps it to the comment or reply field, so both may need
         * a null check before use.
         */
        public String messageType;
        public replyBean reply;
        public int status;

        public commentBean getComment() {
            return comment;
        }

        public int getId() {
            return id;
        }

        public String getMessageType() {
            return messageType;
        }

        public replyBean getReply() {
            return reply;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Wraps a nested parentCommentBean named comment, so reaching the comment text takes
         * getComment().getComment().getCommentContent(), with a possible null at each step.
         */
        public static class commentBean {
            public parentCommentBean comment;
            public String description;
            public int reportId;
            /**
             * getImagesList returns this same list reference; the list may be null or empty, and
             * its strings are not checked as addresses.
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
             * Carries the commenter's avatar, name and createTime; the parentCommentBean inside
             * replyBean has the same name but only four of these fields, and the two are distinct
             * types.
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

        public static class replyBean {
            public String description;
            /**
             * This parentCommentBean is the reply's own nested class, not
             * commentBean.parentCommentBean, so it has no avatar, name or createTime.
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
             * Holds the reply's author and content; replyCommentId and replyCommentUserId are
             * separate from parentComment's commentId and commentUserId, and nothing here checks
             * that they differ.
             */
            public static class replyInfoBean {
                /**
                 * Timestamps here are kept as text, with no parsing or format check.
                 */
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
