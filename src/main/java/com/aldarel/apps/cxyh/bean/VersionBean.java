/*
 * Wraps one AppVersionInfoBean holding update data. The wrapper and every nested field have
 * setters, so the object can be built or changed by hand as well as read.
 */
package com.aldarel.apps.cxyh.bean;

public class VersionBean {

    public AppVersionInfoBean appVersionInfo;

    public AppVersionInfoBean getAppVersionInfo() {
        return appVersionInfo;
    }

    public void setAppVersionInfo(AppVersionInfoBean appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public static class AppVersionInfoBean {

        /**
         * versionCode is an int while version is a String. Nothing here keeps the two in step, so
         * each has to be set separately.
         */
        public int versionCode;
        public String updateContent;
        public String version;
        public int mode;
        public String download;

        public String getDownload() {
            return download;
        }

        public int getMode() {
            return mode;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
