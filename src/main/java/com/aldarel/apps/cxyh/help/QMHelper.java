/*
 * Singleton holding the signed-in user's id, display name, mobile number and membership label,
 * read from SpManager preferences through the application instance. The nested Instance class
 * builds it the first time getInstance is called, and the constructor loads the values then.
 * Calling loadUserInfo again refreshes every field from the stored preferences.
 */
package com.aldarel.apps.cxyh.help;

import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.util.SpManager;

/**
 * @description 个人信息存储
 */
public class QMHelper {

    public String displayName = "";
    public String mobile = "";
    public String vipName = "";
    public String userId = "";

    public static class Instance {
        public static final QMHelper instance = new QMHelper();

        public static QMHelper getInstance() {
            return instance;
        }
    }

    public static QMHelper getInstance() {
        return QMHelper.Instance.getInstance();
    }

    private QMHelper() {
        loadUserInfo();
    }

    public final void loadUserInfo() {
        // The uid is stored as an Integer with default 0, so a missing uid yields the string "0".
        userId = (Integer) SpManager.getInstance(TTCFApplication.instance).get("USER_UID", 0) + "";
        // Produces "name--id"; e.g. stored name "abc" and uid 42 give "abc--42".
        displayName = String.format("%s--%s",
                SpManager.getInstance(TTCFApplication.instance).get("USER_NAME", ""), userId);
        mobile = (String) SpManager.getInstance(TTCFApplication.instance).get("USER_MOBILE", "");
        // Codes 3 and 5 map to the same label; any code not listed leaves vipName unchanged, which
        // is "" on the first load.
        int pos = (int) SpManager.getInstance(TTCFApplication.instance).get("USER_VIP", 0);
        switch (pos) {
            case 0:
                vipName = "注册用户";
                break;
            case 1:
                vipName = "一路通会员";
                break;
            case 2:
                vipName = "路路通会员";
                break;
            case 3:
                vipName = "无忧车主个人版用户";
                break;
            case 5:
                vipName = "无忧车主个人版用户";
                break;
            case 4:
                vipName = "月享无忧用户";
                break;
            case 6:
                vipName = "嘉实多专享用户";
                break;
            case 7:
                vipName = "无忧车主企业版用户";
                break;
            case 8:
                vipName = "电车帮(非营运)用户";
                break;
            case 9:
                vipName = "电车帮(营运)用户";
                break;
            case 10:
                vipName = "龙腾套餐用户";
                break;
            case 11:
                vipName = "护牙\"油\"礼用户";
                break;

        }
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getVipName() {
        return vipName;
    }
}
