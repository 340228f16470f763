/*
 * Handles JPush callbacks. Custom messages are saved and turned into EventBus events, and opened
 * notifications are turned into navigation. onMessage stores each non-empty extras string in
 * SpManager under JP_DATA, which onNotifyMessageOpened falls back to. Both methods parse that JSON
 * and branch on serviceGoodsId and type. Navigation starts from AppManager's top activity, so an
 * opened notification does nothing while no activity is tracked.
 */
package com.aldarel.apps.cxyh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeVisitDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.util.SpManager;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushCustomService extends JPushMessageService {

    /**
     * Only delegates to the superclass; alias results get no handling of their own.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * Stores the custom message extras under JP_DATA; onNotifyMessageOpened reads this stored copy
     * when the opened notification carries no extras of its own.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        String extra = customMessage.extra;
        if (!TextUtils.isEmpty(extra)){
            // Saved before parsing, so the raw string is kept even when it is not valid JSON.
            SpManager.getInstance(context).put("JP_DATA",extra);
            try {
                JSONObject jsonObject=new JSONObject(extra);
                if (jsonObject.has("serviceGoodsId")){
                    String serviceGoodsId=jsonObject.getString("serviceGoodsId");
                    // Only serviceGoodsId "66" posts an InfoEvent, carrying servicePrice and code
                    // 101. getString throws when servicePrice is missing, and the catch then skips
                    // the type check as well.
                    if (serviceGoodsId.equals("66")){
                        String servicePrice=jsonObject.getString("servicePrice");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new InfoEvent(servicePrice,101));
                    }
                }
                if (jsonObject.has("type")){
                    String type=jsonObject.getString("type");
                    //新闻资讯点赞评论
                    if (type.contains("news_report_praise")
                            ||type.contains("news_report_comment")
                            ||type.contains("news_report_comment_reply")){
                        // contains matches substrings, so any type holding news_report_comment,
                        // news_report_comment_reply included, posts MessageEvent 105.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(105));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the launcher badge, then routes by the opened notification's extras, or by the last
     * stored JP_DATA when it has none.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        JPushInterface.setBadgeNumber(context, 0);
        // The stored JP_DATA is read only when the notification's own extras are empty; it holds
        // whichever custom message arrived last.
        Object extras = TextUtils.isEmpty(notificationMessage.notificationExtras)
                ? SpManager.getInstance(context).get("JP_DATA","") : notificationMessage.notificationExtras;
        // Empty extras from both sources end here, with no navigation.
        if (TextUtils.isEmpty((CharSequence) extras)) return;
        try {
            JSONObject jsonObject=new JSONObject((String) extras);
            // getString throws when service_id is absent, and the catch then skips the type branch
            // as well. Orders need no serviceMode.
            if (jsonObject.has("serviceGoodsId")){
                String serviceGoodsId=jsonObject.getString("serviceGoodsId");
                String serviceId=jsonObject.getString("service_id");
                String serviceMode=jsonObject.optString("serviceMode");
                Activity topActivity = AppManager.getInstance().getTopActivity();
                // A null top activity returns from the whole method, so the type branch below is
                // skipped too.
                if (topActivity == null) return;
                if (serviceGoodsId.equals("66")){
                    // serviceMode "0" opens the visit detail page; any other value, or a missing
                    // one, opens the general detail page. Example: serviceGoodsId "66" with no
                    // serviceMode opens CarefreeDetailActivity, and both pages get serviceId under
                    // the key serviceId.
                    if (!TextUtils.isEmpty(serviceMode)&&serviceMode.equals("0")){
                        Intent i=new Intent(context, CarefreeVisitDetailActivity.class);
                        i.putExtra("serviceId",serviceId);
                        topActivity.startActivity(i);
                    }else {
                        Intent i=new Intent(context, CarefreeDetailActivity.class);
                        i.putExtra("serviceId",serviceId);
                        topActivity.startActivity(i);
                    }
                }else {
                    // Other goods ids open the order detail page with service_goods_id as an int,
                    // so serviceGoodsId must parse as one, for example "12" gives 12. A
                    // NumberFormatException from Integer.valueOf is not handled by the
                    // JSONException catch.
                    Intent intent=new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("SERVICE_ID",serviceId);//页面跳转订单详情
                    intent.putExtra("service_goods_id", Integer.valueOf(serviceGoodsId));
                    topActivity.startActivity(intent);
                }
            }
            // Checked independently of serviceGoodsId, so a payload with both keys can start two
            // activities.
            if (jsonObject.has("type")){
                String type=jsonObject.getString("type");
                // reportId is required: getString throws when it is absent and the catch ends
                // handling. It must also parse as an int for the id extra.
                String reportId=jsonObject.getString("reportId");
                Activity topActivity = AppManager.getInstance().getTopActivity();
                if (topActivity == null) return;
                //新闻资讯点赞
                if (type.contains("news_report_praise")&&!TextUtils.isEmpty(reportId)){
                        // The praise branch adds index 1; the comment branch below sends no index.
                        Intent intent1 = new Intent(topActivity, VNewsDetailActivity.class);
                        intent1.putExtra("id", Integer.valueOf(reportId));
                        intent1.putExtra("index",1);
                        topActivity.startActivity(intent1);
                }
                //新闻资讯评论
                if ((type.contains("news_report_comment")||type.contains("news_report_comment_reply"))&&!TextUtils.isEmpty(reportId)) {
                    // Because both checks use contains, a type holding both a praise and a comment
                    // marker starts the detail page once per branch.
                    Intent intent1 = new Intent(topActivity, VNewsDetailActivity.class);
                    intent1.putExtra("id", Integer.valueOf(reportId));
                    topActivity.startActivity(intent1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
