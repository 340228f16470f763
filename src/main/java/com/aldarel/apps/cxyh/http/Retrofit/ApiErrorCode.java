/*
 * Holds the codes a server reply can carry. The converter treats 0 as success. ApiErrorHelper logs
 * the user out on the two token codes and shows the server's message for the three common failure
 * codes.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

public class ApiErrorCode {

    public static final String SERVICE_ERROR = "500";//"服务器出错..."

    /**
     * 成功码:0
     */
    public static final int SUCCESS = 0;
    public static final int MEMBER = 1;

    /**
     * 公共错误码
     */
    public static final int SERVICE_STOP = 10010;
    public static final int ERROR_NO_INTERNET = 10000;
    public static final int ERROR_FAIL = 20001;//操作失败
    public static final int NO_DATA = 10007;//-暂无数据
    public static final int ERROR_FAIL_COMMON = 10080;
    public static final int ERROR_FAIL_COMMON1 = 10090;
    /**
     * This shares the value 1 with MEMBER, so a reply with code 1 also has its message shown as a
     * toast.
     */
    public static final int ERROR_FAIL_COMMON2 = MEMBER;
    public static final int ERROR_FAIL_COMMON3 = 10083;
    /**
     * 身份相关
     */
    public static final int TOKEN_VERIFY_FAIL = 10002;//token无效
    public static final int TOKEN_OVERDUE = 10003;//token过期
    public static final int NEED_REGISTER = 20008;
    public static final int ERROR_TASK_FINISH = 80003;
}
