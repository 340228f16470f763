package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages and mini-program cards to WeChat through the WeChat SDK.
 */
public class WeChatShareUtil {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * First WeChat API level that can share to a chat and to Moments.
     */
    public static final int TIMELINE_SUPPORTED_SDK = 0x21020001;
    public static WeChatShareUtil instance;
    public final IWXAPI api;

    private WeChatShareUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Creates and registers the shared instance on first use; later calls return it.
     */
    public static synchronized WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    /**
     * WeChat is installed and new enough to share.
     */
    public boolean isApiSupported() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_SDK;
    }

    /**
     * Shares a link card; scene 0 sends it to a chat, 1 posts it to Moments.
     */
    public boolean shareWebPage(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        return send(message, scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, "webpage");
    }

    /**
     * Shares a mini-program card to a chat; webpageUrl is shown by WeChat versions without
     * mini programs.
     */
    public boolean shareMiniProgram(String webpageUrl, String title, Bitmap thumb, String description, String path) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = webpageUrl;
        mini.userName = MINI_PROGRAM_ID;
        mini.path = path;
        mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(mini);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 300, 240, true));
        }
        return send(message, SendMessageToWX.Req.WXSceneSession, "miniProgram");
    }

    public boolean send(WXMediaMessage message, int scene, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }
}
