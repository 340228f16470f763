/*
 * Stand-in for the carrier one-key sign-in SDK (Aliyun number authentication,
 * com.mobile.auth.gatewayauth): the result listener of a token request.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
