/*
 * Adapts the string-based ICallBack to a typed callback. onSuccess parses the JSON with a new Gson
 * into the subclass's type argument and passes it to onSuccessResult; failures do nothing unless
 * overridden.
 */
package com.aldarel.apps.cxyh.http.okhttp;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpCallBack<Result> implements ICallBack {
    @Override
    public void onFailure(final String msg) {
    }

    /**
     * 返回实体类的class对象信息
     * @param object
     * @return
     */
    private Type analysisClassInfo(final Object object){
        // The type argument is found only on a direct subclass that names it, as in new
        // HttpCallBack<Foo>(){}. Otherwise the cast to ParameterizedType fails.
        Type genType = object.getClass().getGenericSuperclass();
        Type[] params =((ParameterizedType ) genType).getActualTypeArguments();
        return params[0];
    }

    @Override
    public void onSuccess(final String result) {
        Gson gson = new Gson();
        onSuccessResult((Result) gson.fromJson(result, analysisClassInfo(this)));
    }
    public abstract void onSuccessResult(Result result);
}
