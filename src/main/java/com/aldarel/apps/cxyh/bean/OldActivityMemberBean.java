/*
 * Holds a single int flag, which reads 0 when never assigned.
 */
package com.aldarel.apps.cxyh.bean;

public class OldActivityMemberBean {
    public int isOldActivityMember;

    public int getIsOldActivityMember() {
        return isOldActivityMember;
    }
}
