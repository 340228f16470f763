/*
 * Holds one page of notification records with the same page, pageSize and totalCount trio as the
 * other list beans. Each result wraps a notifiesBean with text, a link and an image list, all read
 * only through getters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MsgNotifiesListBean {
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
         * resultBean.id and notifiesBean.id are separate ints; nothing here requires them to
         * match.
         */
        public int id;
        public notifiesBean notifies;
        public int status;

        public int getId() {
            return id;
        }

        public notifiesBean getNotifies() {
            return notifies;
        }

        public int getStatus() {
            return status;
        }

        public static class notifiesBean {
            /**
             * An int flag held next to the link text; no code here decides which of the two is
             * used.
             */
            public int appPageFlag;
            public String createTime;
            public String description;
            public int id;
            public String link;
            public String messageType;
            public String title;
            /**
             * Named imageList here but imagesList in the sibling beans, so code reading images
             * across these types calls getImageList on this one.
             */
            public List<String> imageList;

            public int getAppPageFlag() {
                return appPageFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public String getLink() {
                return link;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
