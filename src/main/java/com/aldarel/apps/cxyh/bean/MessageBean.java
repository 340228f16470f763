package com.aldarel.apps.cxyh.bean;

import java.util.List;

/**
 * A page of the user's messages; totalCount is the number of all messages, as text.
 */
public class MessageBean {
    public String totalCount;
    public List<ResultBean> result;

    public String getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        public String title;
        public String content;
        public String createTime;
        /**
         * The push payload of the message as JSON text, e.g. the service id an order message opens.
         */
        public String param;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getParam() {
            return param;
        }
    }
}
