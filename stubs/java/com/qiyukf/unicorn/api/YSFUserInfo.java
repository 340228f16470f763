// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): who the user is.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** The user's details as a JSON array string. */
    public String data;
}
