/*
 * Holds three separate counters and a list of per-type message summaries, each summary with text
 * fields and its own unread count. The counters are independent ints: nothing here sums the
 * summaries' unReadCount values or checks them against the counters.
 */
package com.aldarel.apps.cxyh.bean;

import java.util.List;

public class MsgCenterBean {
    public int commentAndReplyCount;
    public int reportPraiseCount;
    public int systemNoticeCount;
    public List<messageTypeBean> messageTypeList;

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public List<messageTypeBean> getMessageTypeList() {
        return messageTypeList;
    }

    public int getReportPraiseCount() {
        return reportPraiseCount;
    }

    public int getSystemNoticeCount() {
        return systemNoticeCount;
    }

    public static class messageTypeBean {
        public String content;
        public String icon;
        /**
         * Kept as text and never parsed here, so ordering or comparing times is left to the reader
         * of this field.
         */
        public String lastMesTime;
        public String title;
        public int unReadCount;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getLastMesTime() {
            return lastMesTime;
        }

        public String getTitle() {
            return title;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
