/*
 * Holds one page of praise records: page, pageSize and totalCount as given, and a result list.
 * Each result wraps a praiseBean with the praising user's id, name and avatar, the related
 * reportId, text and images. Values are stored and returned unchanged through public fields and
 * getters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MsgPraiseListBean {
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
        public int id;
        public praiseBean praise;
        public int status;

        public int getId() {
            return id;
        }

        public praiseBean getPraise() {
            return praise;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Has the same field set as MsgVNewsBean.resultBean.praiseBean, yet is a separate type, so
         * instances cannot be passed between the two.
         */
        public static class praiseBean {
            public String createTime;
            public String description;
            public String praiseUserAvatar;
            public int praiseUserId;
            public String praiseUserName;
            /**
             * An int id that defaults to 0 when unassigned, which reads the same as a real id of
             * 0.
             */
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
    }
}
