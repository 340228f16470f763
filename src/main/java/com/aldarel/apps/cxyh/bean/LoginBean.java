package com.aldarel.apps.cxyh.bean;

/**
 * The signed-in user as the login endpoints return it: the token later requests carry, and the
 * user data saveUserInfo stores.
 */
public class LoginBean {
    public String token;
    public String mobile;
    public String userName;
    public int userId;
    public String avatar;
    /**
     * The membership level (0 registered user, 1, 2, 3 or 5 for the member kinds).
     */
    public int vipMemberStatus;
    /**
     * 1 once the user's certificates are complete, else 0.
     */
    public int isCertificateComplete;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVipMemberStatus() {
        return vipMemberStatus;
    }

    public int getIsCertificateComplete() {
        return isCertificateComplete;
    }
}
