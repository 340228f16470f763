// Stand-in for the Tencent lbssearch SDK (com.tencent.lbssearch.httpresponse): hears a search answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
