/*
 * A lazily created singleton that forwards get, post and file-post calls to the IHttpRequest given
 * to init. Callers can therefore swap the HTTP engine without changing their code. init must run
 * before any request, since every forward calls the stored implementation directly.
 */
package com.aldarel.apps.cxyh.http.okhttp;

import java.io.File;
import java.util.List;
import java.util.Map;

public  class HttpProxyManager implements IHttpRequest {

    /**
     * 静态代理保存一个实现类,这里的类型要声明为接口类型(面向接口)
     */
    public static IHttpRequest iHttpRequest;
    public static HttpProxyManager proxyManager;//单例模式

    /**
     * 获取单例
     * @return
     */
    public static HttpProxyManager getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads from both creating it.
        if (proxyManager == null) {
            synchronized (HttpProxyManager.class) {
                if (proxyManager == null) {
                    proxyManager = new HttpProxyManager();
                }
            }
        }
        return proxyManager;
    }
    /**
     * 初始化类的实例
     * @param httpRequest
     */
    public void init(IHttpRequest httpRequest) {
        // iHttpRequest is static, so each init replaces the implementation used by every caller.
        this.iHttpRequest = httpRequest;
    }

    @Override
    public void get(String url, Map<String, String> params, ICallBack callBack) {
        iHttpRequest.get(url, params, callBack);
    }

    /**
     * post返回
     * @param Url
     * @param params
     * @param callBack
     */
    @Override
    public void post(String Url, Map<String, String> params, ICallBack callBack) {
        iHttpRequest.post(Url, params, callBack);
    }

    @Override
    public void postFile(String postAdress, Map<String, String> params, String fileKey, List<File> files, ICallBack callBack) {
        iHttpRequest.postFile(postAdress, params, fileKey, files, callBack);
    }
}
