/*
 * Shows a promotional member-package page: it fetches the page data from the server, fills fixed
 * equity rows and a card grid from it, and decides what each button does from the user's login
 * state, member status and purchase flag. loadHyIndexInfo is the central step; it runs from
 * initEvent, from onResume once a first load has returned, after a payment event, and whenever a
 * click finds the data missing. Its response goes into indexInfo, which onUseClick and the
 * pre-store dialog read to choose between a hint dialog, a purchase screen or a target page.
 * Separate requests load profile data (an invite code), customer-service contact data and share
 * data, which shareToWeChat sends on a worker thread. EventBus registration in initData is paired
 * with unregistration in onDestroy.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.HyIndexInfoBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity's state lives in public fields: views it renders into, the last server response,
 * two flags that gate clicks, and share data that a background thread reads.
 */
public class ActionHyActivity extends BaseActivity {

    /**
     * initData and initEvent dereference mTvTitle and mIvBtnPay without checks, so those views
     * must be in place before those callbacks run; loadHyIndexInfo null-checks only
     * mTvItemOilTitle1 and mTvItemOilMoney1.
     */
    public ImageView mIvBtnPay;
    public TextView mTvTitle;
    public TextView mTvItemOilTitle1;
    public TextView mTvItemOilMoney1;

    public TextView mTvItemOilHint1;
    public TextView mTvItemOilBtn1;
    public TextView mTvItemOilTitle2;
    public TextView mTvItemOilMoney2;
    public TextView mTvItemOilHint2;
    public TextView mTvItemOilBtn2;
    public TextView mTvItemEquity2Title;
    public TextView mTvItemEquity2Name1;
    public TextView mTvItemEquity2Money1;
    public TextView mTvItemEquity2Name2;
    public TextView mTvItemEquity2Money2;
    public TextView mTvItemEquity2Name3;
    public TextView mTvItemEquity2Money3;
    public TextView mTvItemEquity2Btn;
    public TextView mTvItemEquity3Title;
    public TextView mTvItemEquity3Money;
    public TextView mTvItemEquity3Hint;
    public TextView mTvItemEquity3BotHint;
    public TextView mTvItemEquity3Btn;
    public TextView mTvItemEquity4Title;
    public TextView mTvItemEquity4Hint;
    public TextView mTvItemEquity4Btn;
    public TextView mTvItemEquity5Title;
    public TextView mTvItemEquity5Hint;
    public TextView mTvItemEquity5Btn;
    public FluidLayout mFlBotWy;

    /**
     * Stays null until the first successful index response; onUseClick and the pre-store confirm
     * button treat null as "request again and stop".
     */
    public HyIndexInfoBean indexInfo;
    /**
     * Colour ints passed to setTextColor on equity buttons: mRed for an unused equity, mGray for
     * one with status 1.
     */
    public int mRed;
    public int mGray;
    /**
     * Set by initKefu during initEvent and handed to startKefuChat when the user taps online chat
     * in the contact dialog.
     */
    public KfStartHelper kefuHelper;
    /**
     * Built at most once by startBreatheAnimation and cancelled in onDestroy.
     */
    public AnimatorSet breatheAnimator;
    /**
     * Becomes true when the first getHyIndexInfo call returns, whether it succeeds or fails; until
     * then onResume makes no request, so only later resumes refresh the page.
     */
    public boolean indexLoaded;
    /**
     * Set by checkActionOnline; while true, onUseClick stops every user whose member status is not
     * 11 with the quota-full dialog.
     */
    public boolean activityOnline;
    /**
     * These share fields are written on the main thread by loadShareInfo and read by the worker
     * thread that shareToWeChat starts right afterwards.
     */
    public String webpageUrl;
    public String shareUrl;
    public String pyqUrl;
    public String coverUrl;
    public String description;
    public String inviteCode;
    public String shareTitle;
    /**
     * Holds the scaled cover between shares; when a later share has an empty cover URL, the
     * previous bitmap is sent again instead of the default thumbnail.
     */
    public Bitmap shareBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_hy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration is checked first because EventBus throws when the same subscriber registers
        // twice; onDestroy unregisters it.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.action_hy_title));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Handles the header buttons. Util.checkClickInterval drops taps that come too close together,
     * and the service and share actions start one-key login instead when the user is not signed
     * in.
     */
    public void onBindClick(View view) {
        if (Util.checkClickInterval() == false) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_btn_service:
                if (isLogin()) {
                    loadKefuMobile();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;

            case R.id.tv_btn_share:
                if (isLogin()) {
                    loadShareInfo();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_activity_rule:
                // Opens the rules page in ActionActivity with an empty title, the isUrl flag, and
                // a URL built from ApiConfig.h5BaseUrl plus a fixed path.
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "activityRules/teeth");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (indexLoaded) {
            loadHyIndexInfo();
        }
    }

    /**
     * 初始化在线客服
     */
    public void initKefu() {
        // Must run before startKefuChat, which uses the helper stored here; initEvent calls it
        // once per activity.
        kefuHelper = KfStartHelper.getInstance();
        // 设置请求地址
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Pushes the user details first so they are attached before initSdkChat opens the chat session
     * with the display name and user id from QMHelper.
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {
        pushKefuUserParams();
        kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * 意向用户传入部分客户信息，可选功能
     */
    public final void pushKefuUserParams() {
        try {
            JSONObject clientInfo = new JSONObject();
            clientInfo.put("替替车主-android", "联系客服");
            clientInfo.put("车主昵称", QMHelper.getInstance().getDisplayName());
            clientInfo.put("车主手机号", QMHelper.getInstance().getMobile());
            clientInfo.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject customizedInfo = new JSONObject();
            boolean flag = false;
            IMChatManager.getInstance().setUserOtherParams("", clientInfo, flag, customizedInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the equity buttons through a fixed order of gates: debounce, login, loaded data, the
     * quota-full state, then member statuses 8, 9 and 10, which get hint dialogs before any
     * button-specific case. Example: with activityOnline true, a status-11 member passes on to the
     * switch, while a status-0 user sees the quota-full dialog. Statuses 5 and 7 get a hint on
     * most buttons.
     */
    public void onUseClick(View view) {
        if (Util.checkClickInterval() == false) {
            return;
        }
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }
        if (indexInfo == null) {
            loadHyIndexInfo();
            return;
        }
        // Status 11 is the only status that gets past this gate while the activity reports its
        // quota as full.
        if (activityOnline && indexInfo.getVipMemberStatus() != 11) {
            showQuotaFullDialog();
            return;
        }
        if (indexInfo.getVipMemberStatus() == 8 || indexInfo.getVipMemberStatus() == 9) {
            showHintDialog("亲，电车帮用户不参与此\n活动哦～");
            return;
        }
        if (indexInfo.getVipMemberStatus() == 10) {
            showHintDialog("亲，龙腾套餐用户不参与此\n活动哦～");
            return;
        }
        switch (view.getId()) {
            // Without a comboVO the data is fetched again. Statuses 0 and 11 with buyNum above 0
            // get the pre-store dialog in re-save mode; buyNum 0 or any other status does nothing,
            // and loadHyIndexInfo hides this button when buyNum is 0.
            case R.id.iv_btn_pay:
                if (indexInfo.getComboVO() == null) {
                    loadHyIndexInfo();
                    return;
                }
                if (indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7) {
                    showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                    return;
                }
                if (indexInfo.getVipMemberStatus() == 0 || indexInfo.getVipMemberStatus() == 11) {
                    if (indexInfo.getComboVO().getBuyNum() > 0) {
                        showPrestoreDialog(true);
                    }
                }
                break;
            case R.id.tv_item_equity2_btn:
                // Status 0 means the user must pre-store first, so the dialog appears in
                // non-re-save mode; every other status goes on to the coupons page unless it is 5
                // or 7.
                if (indexInfo.getVipMemberStatus() == 0) {
                    showPrestoreDialog(false);
                } else {
                    if (indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7) {
                        showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    startActivity(new Intent(this, MyCouponsActivity.class));
                }
                break;
            case R.id.tv_item_equity5_btn:
                if (indexInfo.getVipMemberStatus() == 0) {
                    showPrestoreDialog(false);
                } else {
                    if (indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7) {
                        showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    Intent intent = new Intent(this, ServiceListActivity.class);
                    // Opens the service list with type "2" and a fixed page title.
                    intent.putExtra("type", "2");
                    intent.putExtra("title", "洗车");
                    startActivity(intent);
                }
                break;
            case R.id.tv_item_oil_btn1:
                if (indexInfo.getVipMemberStatus() == 0) {
                    showPrestoreDialog(false);
                } else {
                    if (indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7) {
                        showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    startActivity(new Intent(this, CarefreeCheerOrderActivity.class));
                }
                break;
            case R.id.tv_item_equity3_btn:
                if (indexInfo.getVipMemberStatus() == 0) {
                    showPrestoreDialog(false);
                } else {
                    // Unlike most buttons, statuses 5 and 7 pass here once the purchase flag is
                    // non-zero.
                    if ((indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7)
                            && indexInfo.getToothProtectorBuyFlag() == 0) {
                        showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    // Acts only when the first consumption equity exists and its status is not 1;
                    // a used equity makes the tap do nothing.
                    if (indexInfo.getComboVO() != null && indexInfo.getComboVO().getConsumptionEquityVO() != null &&
                            indexInfo.getComboVO().getConsumptionEquityVO().size() > 0) {
                        if (indexInfo.getComboVO().getConsumptionEquityVO().get(0).getStatus() != 1) {//0 未使用 1 已使用
                            startActivity(new Intent(this, MyCouponsActivity.class));
                        }
                    }
                }
                break;
            case R.id.tv_item_equity4_btn:
                if (indexInfo.getVipMemberStatus() == 0) {
                    showPrestoreDialog(false);
                } else {
                    if (indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7) {
                        showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    //事故代处

                    Intent intent = new Intent(this, ServiceOrderActivity.class);
                    // The accident-handling order page gets a fixed goods id 31, subscribe type 0
                    // and a fixed title.
                    intent.putExtra("subscribe_Type", 0);
                    intent.putExtra("service_goods_id", 31);
                    intent.putExtra("service_title", "事故代处");
                    startActivity(intent);
                }
                break;
            case R.id.tv_item_oil_btn2:
                if (indexInfo.getVipMemberStatus() == 0) {
                    showPrestoreDialog(false);
                } else {
                    if ((indexInfo.getVipMemberStatus() == 5 || indexInfo.getVipMemberStatus() == 7)
                            && indexInfo.getToothProtectorBuyFlag() == 0) {
                        showHintDialog("亲，无忧车主用户不参与此\n活动哦～");
                        return;
                    }
                    // Reads the second oil equity, index 1, so the list needs at least two
                    // entries; this row's rendering in loadHyIndexInfo uses the same index.
                    if (indexInfo.getComboVO() != null && indexInfo.getComboVO().getOilEquityVO() != null &&
                            indexInfo.getComboVO().getOilEquityVO().size() > 1) {
                        if (indexInfo.getComboVO().getOilEquityVO().get(1).getStatus() != 1) {//0 未使用 1 已使用
                            startActivity(new Intent(this, MyCouponsActivity.class));
                        }
                    }
                }
                break;
        }
    }

    /**
     * The five small dialogs share one setup: cancellable with Back but not by touching outside,
     * and 4/5 of the screen width, e.g. 1080 px wide gives 864 px. Here isReSave picks the
     * "renewed" or the "first pre-store" title and text.
     */
    public final void showSaveSuccessDialog(boolean isReSave) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        mBuilder.setCancelable(true);
        mBuilder.setView(dialogView);
        Dialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The attributes are changed after show(), so the 4/5 width replaces the size the window
        // took when it was shown.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvHint = dialogView.findViewById(R.id.tv_content_2);
        TextView tvCert = dialogView.findViewById(R.id.verify_now);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_3);
        tvTitle.setText(isReSave ? "续存成功" : "预存成功");
        tvHint.setText(isReSave ? "恭喜您成功续存护牙“油”礼套餐" : "恭喜您成为护牙“油”礼用户");
        tvCert.setText("我知道了");
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown after payment when the user's certificates are not complete; the confirm button opens
     * CertificateMyActivity with CompleteStatus 0 and then closes the dialog.
     */
    public final void showUploadCertDialog(boolean isReSave) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_tip_with_close, null);
        mBuilder.setCancelable(true);
        mBuilder.setView(dialogView);
        Dialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvHint = dialogView.findViewById(R.id.tv_content_2);
        TextView tvCert = dialogView.findViewById(R.id.verify_now);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_3);
        tvTitle.setText(isReSave ? "续存成功" : "预存成功");
        if (isReSave) {
            tvHint.setText("恭喜您成功续存护牙“油”礼套餐\n请及时上传行驶证和驾驶证");
        } else {
            tvHint.setText("恭喜您成为护牙“油”礼用户\n请及时上传行驶证和驾驶证");
        }
        tvCert.setText("立即上传");
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActionHyActivity.this, CertificateMyActivity.class);
                intent.putExtra("CompleteStatus", 0);
                startActivity(intent);
                dialog.dismiss();
            }
        });

    }

    /**
     * Only the content text is set, so the title and button keep whatever text the layout holds;
     * both buttons just dismiss.
     */
    public final void showQuotaFullDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        mBuilder.setCancelable(true);
        mBuilder.setView(dialogView);
        Dialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvHint = dialogView.findViewById(R.id.tv_content_2);
        TextView tvCert = dialogView.findViewById(R.id.verify_now);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_3);
        tvHint.setText("该活动名额已抢完");
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Uses a layout with no content view, so the hint, with its embedded line break, goes into the
     * title view.
     */
    public final void showHintDialog(String hint) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_message_acknowledge, null);
        mBuilder.setCancelable(true);
        mBuilder.setView(dialogView);
        Dialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvCert = dialogView.findViewById(R.id.verify_now);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_3);
        tvTitle.setText(hint);
        tvCert.setText("我已知晓");
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * isReSave changes only the title and button text; the confirm handler is the same in both
     * modes and always tries to open the purchase screen.
     */
    public final void showPrestoreDialog(boolean isReSave) {//预存弹窗
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_notice_with_close, null);
        mBuilder.setCancelable(true);
        mBuilder.setView(dialogView);
        Dialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title_5);
        TextView tvHint = dialogView.findViewById(R.id.tv_content_2);
        TextView tvCert = dialogView.findViewById(R.id.verify_now);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close_3);
        tvTitle.setText(isReSave ? "温馨提示" : "预存套餐即刻享受该权益~");
        tvHint.setText("加油全国加油站通用\n部分权益限杭州市使用");
        tvCert.setText(isReSave ? "我已知晓" : "立即预存");
        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexInfo is checked again at tap time because the dialog can outlive the data
                // it was opened with; a missing response or comboVO starts a reload and closes the
                // dialog.
                if (indexInfo == null) {
                    loadHyIndexInfo();
                    dialog.dismiss();
                    return;
                }
                if (indexInfo.getComboVO() == null) {
                    loadHyIndexInfo();
                    dialog.dismiss();
                    return;
                }
                // At buyNum 0 a toast says the pre-store limit is reached and the dialog stays
                // open.
                if (indexInfo.getComboVO().getBuyNum() == 0) {
                    ToastUtil.showToastWithDuration(ActionHyActivity.this, "套餐预存次数已达上限哦~", ToastUtil.duration);
                    return;
                }
                Intent intent = new Intent(ActionHyActivity.this, BuyMemberActivity.class);
                // The purchase screen gets the server's price and combo type with a fixed member
                // id "43" and date "60".
                intent.putExtra(AppConstants.memberPrice, indexInfo.getComboVO().getBuyPrice());
                intent.putExtra(AppConstants.memberId, "43");
                intent.putExtra(AppConstants.memberCategory, indexInfo.getComboVO().getComboType());
                intent.putExtra(AppConstants.memberDate, "60");
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Creates the shared loader lazily, as every loader method here does. The response supplies
     * the invite code used by loadShareInfo and writes the certificate and check status to
     * SpManager; showLocation later reads USER_CARD. Errors are ignored.
     */
    public final void loadPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onNext(PersonInfoBean bean) {
                if (isFinishing()) return;
                if (bean == null) {
                    return;
                }
                if (bean.getUser() == null) {
                    return;
                }
                inviteCode = bean.getUser().getInviteCode();
                SpManager.getInstance(ActionHyActivity.this).put("USER_CARD",
                        bean.getUser().getIsCertificateComplete());
                SpManager.getInstance(ActionHyActivity.this).put("check_status",
                        bean.getUser().getCheckStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void loadKefuMobile() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean bean) {
                // The phone number and audit status go straight into the contact dialog; on error
                // nothing is shown.
                String mobile = bean.getTel();
                showContactDialog(mobile, bean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Shows a full-width bottom sheet that closes on an outside touch. An audit status of 1 hides
     * the online-chat entry, and a non-empty number replaces the call button's text.
     */
    public final void showContactDialog(String mobile, int androidAuditStatus) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View dialogView = View.inflate(this, R.layout.dialog_call_or_online_service, null);
        mBuilder.setCancelable(true);
        mBuilder.setView(dialogView);
        Dialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置对话框布局在底部
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvCall = dialogView.findViewById(R.id.tv_call);
        TextView tvKefu = dialogView.findViewById(R.id.tv_kf);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel_3);
        ((View) tvCall.getParent()).setVisibility(View.VISIBLE);
        if (androidAuditStatus == 1) {
            tvKefu.setVisibility(View.GONE);
        } else {
            tvKefu.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mobile)) {
            tvCall.setText(String.format("呼叫 %s", mobile));
        }
        tvCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Util.checkClickInterval() == false) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; on a denied
                // permission a toast points to the settings. The dialog is dismissed right after
                // the request, before the permission result arrives.
                PermissionHelper.requestCallPermission(() -> {
                    Intent intent1 = new Intent();
                    intent1.setAction(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + mobile));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }, () -> ToastUtil.showToastWithDuration(ActionHyActivity.this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
                dialog.dismiss();
            }
        });
        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.checkClickInterval() == false) {
                    return;
                }
                // Uses the helper from initKefu, so initEvent has to have run before this tap.
                startKefuChat(kefuHelper);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Main loader and renderer. It stores the response, checks the activity quota when the
     * purchase flag is 0, toggles the pay button and saves USER_VIP. It then fills each equity
     * block only when its data is present, so blocks with missing data keep their earlier text.
     */
    public final void loadHyIndexInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getHyIndexInfo(this, new RxCallBack<HyIndexInfoBean>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onNext(HyIndexInfoBean bean) {
                // Set before the isFinishing check so that even a response arriving while the page
                // closes marks the first load as done.
                indexLoaded = true;
                if (isFinishing()) return;
                if (bean == null) {
                    return;
                }
                indexInfo = bean;
                int isBuy = bean.getToothProtectorBuyFlag();
                // Only users with purchase flag 0 trigger the quota check, so activityOnline keeps
                // its last value for users who have already paid.
                if (isBuy == 0) {//未支付 0 ，已支付 1
                    checkActionOnline();
                }
                if (bean.getComboVO() != null) {
                    // buyNum 0 hides the pay button, e.g. after the pre-store limit is reached;
                    // any positive count shows it again.
                    mIvBtnPay.setVisibility(bean.getComboVO().getBuyNum() == 0 ? View.GONE : View.VISIBLE);
                }
                if (isLogin()) {
                    // USER_VIP is written only for logged-in users, so a logged-out load leaves
                    // the stored value as it was.
                    SpManager.getInstance(ActionHyActivity.this).put("USER_VIP", bean.getVipMemberStatus());
                }
                //标题
                if (mTvItemOilTitle1 != null) {
                    // addRule only adds rules. These params are reused on every reload, so each
                    // branch clears the rules and margin that the other one sets.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvItemOilTitle1.getLayoutParams();
                    if (bean.getVipMemberStatus() == 11 && mTvItemOilMoney1 != null) {
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, mTvItemOilMoney1.getId());
                        layoutParams.addRule(RelativeLayout.END_OF, mTvItemOilMoney1.getId());
                        layoutParams.topMargin = ScreenUtil.dp2px(15);
                    } else {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                        layoutParams.addRule(RelativeLayout.END_OF, 0);
                        layoutParams.topMargin = 0;
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    }
                    mTvItemOilTitle1.setLayoutParams(layoutParams);
                }


                if (bean.getComboVO() != null && bean.getComboVO().getOilEquityVO() != null) {
                    int size = bean.getComboVO().getOilEquityVO().size();
                    if (size > 0) {
                        // Cost is turned into a string before TTUtil.formatPrice and given a "¥"
                        // prefix, which is the character applyPriceSpan shrinks.
                        applyPriceSpan(String.format("¥%s", TTUtil.formatPrice(bean.getComboVO().getOilEquityVO().get(0).getCost() + "")), 10, mTvItemOilMoney1);
                        if (!TextUtils.isEmpty(bean.getComboVO().getOilEquityVO().get(0).getTitle())) {
                            mTvItemOilTitle1.setText(bean.getComboVO().getOilEquityVO().get(0).getTitle());
                        }
                        // The first oil row shows the server description only for status 11; other
                        // statuses keep the layout text.
                        if (bean.getVipMemberStatus() == 11
                                && !TextUtils.isEmpty(bean.getComboVO().getOilEquityVO().get(0).getDescription())) {
                            mTvItemOilHint1.setText(bean.getComboVO().getOilEquityVO().get(0).getDescription());
                        }

                    }
                    // A second oil entry fills row 2. When the purchase flag is 0 its button reads
                    // as a claim, otherwise status 1 shows "used" in gray and any other status
                    // shows "use" in red.
                    if (size > 1) {
                        applyPriceSpan(String.format("¥%s", TTUtil.formatPrice(bean.getComboVO().getOilEquityVO().get(1).getCost() + "")), 10, mTvItemOilMoney2);
                        if (!TextUtils.isEmpty(bean.getComboVO().getOilEquityVO().get(1).getTitle())) {
                            mTvItemOilTitle2.setText(bean.getComboVO().getOilEquityVO().get(1).getTitle());
                        }
                        if (!TextUtils.isEmpty(bean.getComboVO().getOilEquityVO().get(1).getDescription())) {
                            mTvItemOilHint2.setText(bean.getComboVO().getOilEquityVO().get(1).getDescription());
                        }
                        if (isBuy == 0) {//未支付 0 ，已支付 1
                            mTvItemOilBtn2.setText("去领取");
                            mTvItemOilBtn2.setBackgroundResource(R.mipmap.mipmap_007d);
                        } else {
                            int status = bean.getComboVO().getOilEquityVO().get(1).getStatus();//0 未使用 1 已使用
                            mTvItemOilBtn2.setText(status == 1 ? "已使用" : "去使用");
                            mTvItemOilBtn2.setTextColor(status == 1 ? mGray : mRed);
                            mTvItemOilBtn2.setBackgroundResource(status == 1 ? R.mipmap.bg_equity_btn_used : R.mipmap.mipmap_007d);
                        }
                    }
                }


                if (bean.getComboVO() != null && !TextUtils.isEmpty(bean.getComboVO().getToothEquityTitle())) {
                    mTvItemEquity2Title.setText(bean.getComboVO().getToothEquityTitle());
                }
                // Up to three tooth-equity entries map to rows 1 to 3 by index; extra entries are
                // ignored, and the button text depends only on the purchase flag.
                if (bean.getComboVO() != null && bean.getComboVO().getToothEquityVO() != null) {
                    int size = bean.getComboVO().getToothEquityVO().size();
                    if (size > 0) {
                        applyPriceSpan(String.format("¥%s", TTUtil.formatPrice(bean.getComboVO().getToothEquityVO().get(0).getCost() + "")), 10, mTvItemEquity2Money1);
                        if (!TextUtils.isEmpty(bean.getComboVO().getToothEquityVO().get(0).getTitle())) {
                            mTvItemEquity2Name1.setText(bean.getComboVO().getToothEquityVO().get(0).getTitle());
                        }
                    }
                    if (size > 1) {
                        applyPriceSpan(String.format("¥%s", TTUtil.formatPrice(bean.getComboVO().getToothEquityVO().get(1).getCost() + "")), 10, mTvItemEquity2Money2);
                        if (!TextUtils.isEmpty(bean.getComboVO().getToothEquityVO().get(1).getTitle())) {
                            mTvItemEquity2Name2.setText(bean.getComboVO().getToothEquityVO().get(1).getTitle());
                        }
                    }
                    if (size > 2) {
                        applyPriceSpan(String.format("¥%s", TTUtil.formatPrice(bean.getComboVO().getToothEquityVO().get(2).getCost() + "")), 10, mTvItemEquity2Money3);
                        if (!TextUtils.isEmpty(bean.getComboVO().getToothEquityVO().get(2).getTitle())) {
                            mTvItemEquity2Name3.setText(bean.getComboVO().getToothEquityVO().get(2).getTitle());
                        }
                    }
                    if (isBuy == 0) {//未支付 0 ，已支付 1
                        mTvItemEquity2Btn.setText("立即领取");
                    } else {
                        mTvItemEquity2Btn.setText("立即使用");
                    }
                }
                // Only the first consumption equity is shown; its status sets the button's text,
                // colour and background the same way as the second oil row.
                if (bean.getComboVO() != null && bean.getComboVO().getConsumptionEquityVO() != null &&
                        bean.getComboVO().getConsumptionEquityVO().size() > 0) {
                    applyPriceSpan(String.format("¥%s", TTUtil.formatPrice(bean.getComboVO().getConsumptionEquityVO().get(0).getCost() + "")), 10, mTvItemEquity3Money);
                    if (!TextUtils.isEmpty(bean.getComboVO().getConsumptionEquityVO().get(0).getTitle())) {
                        mTvItemEquity3Title.setText(bean.getComboVO().getConsumptionEquityVO().get(0).getTitle());
                    }
                    if (!TextUtils.isEmpty(bean.getComboVO().getConsumptionEquityVO().get(0).getDescription())) {
                        mTvItemEquity3Hint.setText(bean.getComboVO().getConsumptionEquityVO().get(0).getDescription());
                    }
                    int status = bean.getComboVO().getConsumptionEquityVO().get(0).getStatus();//0 未使用 1 已使用
                    mTvItemEquity3Btn.setText(status == 1 ? "已使用" : "去使用");
                    mTvItemEquity3Btn.setTextColor(status == 1 ? mGray : mRed);
                    mTvItemEquity3Btn.setBackgroundResource(status == 1 ? R.mipmap.bg_equity_btn_used : R.mipmap.mipmap_007d);
                }
                // Only the first help equity supplies the accident row's title and hint; no price
                // is shown for it.
                if (bean.getComboVO() != null && bean.getComboVO().getHelpEquityVO() != null &&
                        bean.getComboVO().getHelpEquityVO().size() > 0) {
                    if (!TextUtils.isEmpty(bean.getComboVO().getHelpEquityVO().get(0).getTitle())) {
                        mTvItemEquity4Title.setText(bean.getComboVO().getHelpEquityVO().get(0).getTitle());
                    }
                    if (!TextUtils.isEmpty(bean.getComboVO().getHelpEquityVO().get(0).getDescription())) {
                        mTvItemEquity4Hint.setText(bean.getComboVO().getHelpEquityVO().get(0).getDescription());
                    }
                }

                // The wash equity comes as a single object rather than a list, and only its
                // non-empty title and description are applied.
                if (bean.getComboVO() != null && bean.getComboVO().getWashEquityVO() != null) {
                    if (!TextUtils.isEmpty(bean.getComboVO().getWashEquityVO().getTitle())) {
                        mTvItemEquity5Title.setText(bean.getComboVO().getWashEquityVO().getTitle());
                    }
                    if (!TextUtils.isEmpty(bean.getComboVO().getWashEquityVO().getDescription())) {
                        mTvItemEquity5Hint.setText(bean.getComboVO().getWashEquityVO().getDescription());
                    }
                }
                // An empty or missing list skips showEquityList entirely, so cards from an earlier
                // load stay on screen.
                if (bean.getEquityVoList() != null && bean.getEquityVoList().size() > 0) {
                    showEquityList(bean.getEquityVoList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Marks the first load as done on failure too, so later resumes can retry.
                indexLoaded = true;
            }
        });
    }

    /**
     * Asks whether the campaign with the fixed key "tooth_protector_end" is still open. isOnline 2
     * sets activityOnline and shows the quota-full dialog at once; any other value clears the
     * flag. Since every load with purchase flag 0 calls this, the dialog can appear again on each
     * resume. Errors leave the flag unchanged.
     */
    public final void checkActionOnline() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthActionOnline(this, "tooth_protector_end", new RxCallBack<MonthActionOnlineBean>() {

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onNext(MonthActionOnlineBean bean) {
                if (isFinishing()) return;
                if (bean == null) {
                    return;
                }
                if (bean.getIsOnline() == 2) {
                    activityOnline = true;
                    showQuotaFullDialog();
                } else {
                    activityOnline = false;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Shrinks the first character to round dip and makes the rest bold, e.g. "¥12.5" with round 10
     * gives a 10-dip "¥" and a bold "12.5". The string must have at least one character; the
     * callers' "¥%s" format ensures that.
     */
    public final void applyPriceSpan(String price, int round, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        // 第二个参数为true表示字体大小单位为dip，否则为像素
        AbsoluteSizeSpan sizeTitleBefore = new AbsoluteSizeSpan(round, true);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 1,
                price.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(sizeTitleBefore, 0,
                1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    @Override
    public void initEvent() {
        startBreatheAnimation(mIvBtnPay);
        GlideUtil.loadGif(this, "https://cdn.example/button/sweep_away_button.gif", mIvBtnPay);
        initKefu();
        if (isLogin()) {
            loadPersonInfo();
        }
        loadHyIndexInfo();
    }

    @SuppressLint("Recycle")
    public final void startBreatheAnimation(ImageView imageView) {
        ObjectAnimator scalingX = ObjectAnimator.ofFloat(imageView, "scaleX",
                new float[]{1f, 1.02f, 1.04f, 1.06f, 1.08f, 1.10f});
        ObjectAnimator scalingY = ObjectAnimator.ofFloat(imageView, "scaleY",
                new float[]{1f, 1.02f, 1.04f, 1.06f, 1.08f, 1.10f});
        scalingX.setRepeatCount(ObjectAnimator.INFINITE);
        scalingY.setRepeatCount(ObjectAnimator.INFINITE);
        if (breatheAnimator == null) {
            breatheAnimator = new AnimatorSet();
            breatheAnimator.playTogether(scalingX, scalingY);
            breatheAnimator.setDuration(2000);
            breatheAnimator.setInterpolator(new BraetheInterpolator());
            breatheAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the endlessly repeating scale animators; unregistering matches the
        // registration in initData.
        super.onDestroy();
        if (breatheAnimator != null) {
            breatheAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent messageEvent) {
        String state = messageEvent.getType();
        int currentPosition = messageEvent.getPosition();
        if (state != null && state.equals("PAY_HY_VIP")) {
            // The stored value is cast to int with a default of 0, so a missing USER_CARD counts
            // as incomplete certificates.
            boolean isCheckCard = (int) SpManager.getInstance(this).get("USER_CARD",
                    0) != 0;
            if (!isCheckCard) {
                if (indexInfo != null) {
                    // The re-save wording comes from the purchase flag in the current indexInfo,
                    // which is read before the reload below replaces it.
                    showUploadCertDialog(indexInfo.getToothProtectorBuyFlag() == 1);
                } else {
                    showUploadCertDialog(false);
                }
            } else {
                if (indexInfo != null) {
                    showSaveSuccessDialog(indexInfo.getToothProtectorBuyFlag() == 1);
                } else {
                    showSaveSuccessDialog(false);
                }
            }
            loadHyIndexInfo();
        }
        // Position 9997 refreshes both the profile and the page data, e.g. after a login that
        // returns to this page.
        if (currentPosition == 9997) {
            loadPersonInfo();
            loadHyIndexInfo();
        }
    }

    /**
     * Rebuilds the card grid from scratch each time. Two cards per row: width is (screen − 41dp) /
     * 2 and height is 109dp. On a 1080 px screen at density 3 that gives (1080 − 123) / 2 = 478 px
     * by 327 px, with 11dp right and bottom margins.
     */
    public final void showEquityList(List<HyIndexInfoBean.equityVOBean> equityVoList) {
        if (isFinishing()) return;
        mFlBotWy.removeAllViews();
        int widthScla = (ScreenUtil.getScreenWidth(this) - MoorDensityUtil.dp2px(41)) / 2;
        int heightScla = MoorDensityUtil.dp2px(109);
        int size = equityVoList.size();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(this, R.layout.item_action_equity, null);
            FrameLayout frameLayout = view.findViewById(R.id.linear_item);
            ImageView imageView = view.findViewById(R.id.iv_item);
            TextView mTvIntro = view.findViewById(R.id.tv_hint);
            // An empty intro leaves the item layout's default text; the picture loads with 10dp
            // rounded corners.
            if (!TextUtils.isEmpty(equityVoList.get(i).getIntro())) {
                mTvIntro.setText(equityVoList.get(i).getIntro());
            }
            GlideUtil.loadCroppedRounded(this, equityVoList.get(i).getPicture(), imageView, MoorDensityUtil.dp2px(10));
            // Every card opens the same page, whichever equity it shows.
            frameLayout.setOnClickListener(v -> {
                startActivity(new Intent(this, VipWySpecialActivity.class));
            });
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(widthScla,
                    heightScla);
            layoutParams.setMargins(0, 0, MoorDensityUtil.dp2px(11), MoorDensityUtil.dp2px(11));
            mFlBotWy.addView(view, layoutParams);
        }
    }

    /**
     * Only position 1 shares anything; other values do nothing when the API is supported. The work
     * runs on a new thread because URL.openStream does network I/O, which Android rejects on the
     * main thread, so toasts are posted back with runOnUiThread. Any exception, such as a failed
     * download, shows the failure toast.
     */
    public final void shareToWeChat(int position) {
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String path = webpageUrl;
                    String title = shareTitle;
                    String desc = description;
                    String url = shareUrl;
                    if (position == 1) {

                        if (!TextUtils.isEmpty(coverUrl)) {
                            URL urlPic = new URL(coverUrl);
                            Bitmap bitmap;
                            // try-with-resources closes the stream even when decoding fails; if
                            // decoding yields null, createScaledBitmap throws and the outer catch
                            // shows the failure toast.
                            try (InputStream picStream = urlPic.openStream()) {
                                bitmap = BitmapFactory.decodeStream(picStream);
                            }
                            // The cover is scaled to 780×624 and the decoded original is recycled
                            // right after, unless scaling returned that same bitmap.
                            shareBitmap = Bitmap.createScaledBitmap(bitmap, 780, 624, true);
                            if (shareBitmap != bitmap) {
                                bitmap.recycle();//释放资源
                            }
                        }
                        if (shareBitmap != null) {
                            WeChatShareUtil.instance.shareMiniProgram(path, title, shareBitmap, desc, url);
                        } else {
                            // Without any cover bitmap the share falls back to a bundled image
                            // decoded from resources.
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_hy_default);
                            WeChatShareUtil.instance.shareMiniProgram(path, title, thumb, desc, url);
                        }
                    }
                } else {
                    runOnUiThread(() -> {
                        ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionHyActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    /**
     * Fetches share data and starts the share in the same callback. When an invite code from
     * loadPersonInfo is present it is appended as a query, e.g. path "p" with code "ABC" becomes
     * "p?inviteCode=ABC". If the profile has not loaded yet, the URLs go out without the code.
     * Errors are ignored.
     */
    public final void loadShareInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getHyShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean bean) {
                if (isFinishing()) return;
                if (bean == null) {
                    return;
                }
                shareTitle = bean.getTitle();
                description = bean.getDescription();
                if (TextUtils.isEmpty(inviteCode)) {
                    shareUrl = bean.getPath();
                } else {
                    shareUrl = bean.getPath() + "?inviteCode=" + inviteCode;
                }
                coverUrl = bean.getCoverUrl();
                webpageUrl = bean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    pyqUrl = bean.getPyqUrl();
                } else {
                    pyqUrl = bean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }

                shareToWeChat(1);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
