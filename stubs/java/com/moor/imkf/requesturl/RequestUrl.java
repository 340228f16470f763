// Stand-in for the 7moor IM SDK (com.moor.imkf.requesturl): which server group the SDK talks to.
package com.moor.imkf.requesturl;

public final class RequestUrl {
    public static final int ALIYUN_REQUEST = 0;
    public static final int TENCENT_REQUEST = 1;

    private static int requestBasic = ALIYUN_REQUEST;

    private RequestUrl() {}

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
