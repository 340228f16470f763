/*
 * Builds one Retrofit instance and creates service proxies from it. Its OkHttp client has
 * 10-second connect and read timeouts, the header interceptor followed by the logging interceptor,
 * RxJava2 call adapters and MyGsonConverterFactory. getApiService always passes
 * ApiConfig.apiBaseUrl.
 */
package com.aldarel.apps.cxyh.http.Retrofit;

import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.help.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitServiceManager {
    public Retrofit mRetrofit;
    public static String baseUrl ;
    public static TTCFApiService getApiService() {
        return RetrofitServiceManager
                .getInstance(ApiConfig.apiBaseUrl)
                .create(TTCFApiService.class);
    }

    public static RetrofitServiceManager getInstance(String baseUrlIn) {
        // baseUrl is overwritten on every call, but the constructor reads it only once, when
        // SingletonHolder is first loaded. Only the URL from the first call takes effect.
        baseUrl = baseUrlIn ;
        return SingletonHolder.RETROFIT_SERVICE_MANAGER;
    }

    private RetrofitServiceManager() {
        //http相关
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        //添加头部信息(token相关)
        builder.addInterceptor(new RequestInterceptor());
        //添加日志拦截器-网络开发常用
        builder.addInterceptor(new LoggingInterceptor());
        //解析相关
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        //自定义解析
        retrofitBuilder.addConverterFactory(MyGsonConverterFactory.create());
        retrofitBuilder.baseUrl(baseUrl);
        mRetrofit = retrofitBuilder.build();
    }

    /**
     * The JVM creates the instance when this holder class is first loaded, which is lazy and
     * happens only once across threads.
     */
    public static class SingletonHolder{
        public static final RetrofitServiceManager RETROFIT_SERVICE_MANAGER = new RetrofitServiceManager();
    }

    public <T> T create(Class<T> apiServiceClz){
        // Each call asks Retrofit for a new proxy of the given interface.
        return mRetrofit.create(apiServiceClz);
    }
}
