package com.calbemex.cxlp.cxyh.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调入口，逻辑全部由 WXCallbackActivity 处理
 */
public class WXEntryActivity extends WXCallbackActivity {}
