/*
 * Wraps one floatShowBean with a title, a picture, an int page flag and an external link.
 * floatShowActivity is null until assigned, so check it before reading its fields.
 */
package com.aldarel.apps.cxyh.bean;

/**
 * Detail: 任务中心悬浮窗
 */
public class TaskCenterFloatBean {

    public floatShowBean floatShowActivity;

    public floatShowBean getFloatShowActivity() {
        return floatShowActivity;
    }

    public static class floatShowBean {

        public String title;
        public String picture;
        public int appPageFlag;
        public String externalLink;

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public int getAppPageFlag() {
            return appPageFlag;
        }

        public String getExternalLink() {
            return externalLink;
        }
    }
}
