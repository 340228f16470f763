package com.aldarel.apps.cxyh.http.okhttp;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Transport contract that HttpProxyManager forwards to. Params are string pairs, and postFile also
 * takes a field name for the file list.
 */
public interface IHttpRequest {
    /**
     * get方法
     * @param url
     * @param params
     * @param callBack
     */
    void get(String url, Map<String,String>params,ICallBack callBack);

    /**
     * post 方法,object格式
     */
    void post(String url, Map<String,String>params,ICallBack callBack);

    /**
     * 上传文件
     * @param url
     * @param params
     * @param callBack
     */
    void postFile(String url, Map<String,String>params, String filesKey,List<File>files,ICallBack callBack);
}
