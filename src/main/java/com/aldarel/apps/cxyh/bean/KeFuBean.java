/*
 * Holds a phone string and an int status flag; only tel has a setter, so the status is changed by
 * writing the field.
 */
package com.aldarel.apps.cxyh.bean;

public class KeFuBean {

    public String tel;
    public int androidAuditStatus;// android审核状态（0正常，1审核失败）

    public int getAndroidAuditStatus() {
        return androidAuditStatus;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
