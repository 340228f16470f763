/*
 * Reports a page visit to the backend through RetrofitLoader.PageVisit, using one shared instance.
 * Each report carries the operation type, the page name, a fixed device type and the app version.
 * The callback ignores both the response and any error, so the caller never learns the outcome.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;

import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;

import java.util.HashMap;

public class PageVisitUtils {

    public RetrofitLoader retrofitLoader;

    public static class KingInstance {
        /**
         * Created when KingInstance is first initialised, which the JVM does once, on first use.
         */
        public static final PageVisitUtils INSTANCE = new PageVisitUtils();

        public static PageVisitUtils getInstance() {
            return INSTANCE;
        }
    }

    private PageVisitUtils(){

    }

    public static PageVisitUtils getInstance(){
        return KingInstance.getInstance();
    }


    public void recordPageVisit(Context context,int type,String pageName){
        HashMap<String,Object> options = new HashMap<>();
        options.put("operateType",type);
        options.put("pageUrl",pageName);
        options.put("deviceType", 1);
        // The version is read through the application context, not the context passed in.
        options.put("appVersion", SystemUtil.getVersionName(TTCFApplication.instance.appContext));
        // The loader is fetched on the first report and then kept in the public field.
        if(retrofitLoader==null){
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.PageVisit(context, options, new RxCallBack<BaseBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean resultData) {

            }
        });
    }

}
