/*
 * Shows a promotional campaign page for a car-owner membership, loads the user's standing in the
 * campaign from the server, and routes taps to purchase, coupon, service-booking and
 * customer-service screens. loadActionCastrol is the hub: it stores the response in actionBean,
 * and for status 6 paints each equity button from its type and status; for any other status it
 * asks loadMonthActionOnline whether the campaign is sold out. onItemClick and onEquityClick read
 * actionBean and soldOut to pick a dialog or a screen, and they start a reload instead when
 * actionBean is still null. EventBus payment events, onResume and the USER_VIP and USER_CARD
 * preferences in SpManager trigger reloads and choose the post-purchase dialog. Sharing fetches
 * its text through loadShareInfo, then builds a mini-program share on a background thread.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.ActionCastrolBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情页(嘉实多)
 */
public class ActionCastrolActivity extends BaseActivity {
    /**
     * Main buy button. initEvent, onResume and loadActionCastrol switch its background between
     * gray and red, and startBreatheAnimation makes it pulse for the life of the page.
     */
    public TextView mTvBtnBuy;
    /**
     * Equity action buttons. Which equity type drives each label and background is fixed by the
     * switch in loadActionCastrol, and onEquityClick pairs the same buttons with the same types.
     */
    public TextView mTvByBtn;
    public TextView mTvXcBtn;
    public TextView mTvWashBtn;
    public TextView mTvXjBtn;
    public TextView mTvCjBtn;
    public ImageView mIvByBg;
    public ImageView mIvXcBg;
    public ImageView mIvWashBg;
    public ImageView mIvXjBg;
    public ImageView mIvCjBg;
    public ImageView mIvGiftBg;
    /**
     * Latest campaign response. It stays null until the first successful loadActionCastrol, so
     * every handler that reads it checks for null first and reloads instead of acting.
     */
    public ActionCastrolBean actionBean;
    /**
     * Text colours for the wash button only: mWhite is used while the coupon is usable and mBlack
     * once it is used.
     */
    public int mWhite;
    public int mBlack;
    /**
     * Coupon number taken from the launching intent. It may be null, and it is forwarded unchanged
     * to BuyMemberActionActivity by both buy dialogs.
     */
    public String couponNum;
    /**
     * Customer-service helper obtained in initKefu. It must be set before showCallDialog's chat
     * button calls startKefuChat with it.
     */
    public KfStartHelper kfStartHelper;
    /**
     * Share data filled by loadShareInfo on the main thread, then read by the background thread in
     * shareToWeChat. inviteCode comes from loadPersonInfo and stays null for a user who was not
     * logged in when the page started.
     */
    public String shareTitle, shareDescription, sharePath, coverUrl, webpageUrl, pyqUrl, inviteCode;
    /**
     * Scaled cover image kept between shares. When a later share has no cover URL, the bitmap from
     * an earlier share is sent again, if there is one.
     */
    public Bitmap shareBitmap;
    /**
     * dataLoaded becomes true once any loadActionCastrol call has answered, with success or error,
     * and gates the reload in onResume. soldOut is set by loadMonthActionOnline and blocks buying
     * and sharing while true.
     */
    public boolean dataLoaded, soldOut;
    /**
     * Kept so that onDestroy can cancel the endlessly repeating pulse and so that
     * startBreatheAnimation builds it only once.
     */
    public AnimatorSet breatheAnimator;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initData runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_action_castrol;
    }

    @Override
    public boolean useImmersionBar() {
        // Returns false, while initData sets a transparent status bar with dark icons itself.
        return false;
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            // Read before the buttons and the dialogs use it. A missing extra leaves couponNum
            // null.
            couponNum = getIntent().getStringExtra("couponNum");
        }
        initKefu();
        // USER_VIP is a cached membership status; 6 means the user already joined this campaign,
        // and the button turns gray. SpManager returns an Object, hence the int cast, with 0 as
        // the default for a fresh install.
        if ((int) SpManager.getInstance(this).get("USER_VIP", 0) == 6) {
            mTvBtnBuy.setBackgroundResource(R.drawable.shape_bottom_gray);
        } else {
            mTvBtnBuy.setBackgroundResource(R.drawable.shape_bottom_red);
        }
        if (isLogin()) {
            // Fetched only for a logged-in user. It supplies inviteCode for shares and USER_CARD
            // for the choice between post-purchase dialogs.
            loadPersonInfo();
        }
        startBreatheAnimation(mTvBtnBuy);
        // First load. Its answer sets dataLoaded, after which every onResume reloads as well.
        loadActionCastrol();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (breatheAnimator != null) {
            // The animators repeat forever, so they are cancelled here to stop the pulse once the
            // page is gone.
            breatheAnimator.cancel();
        }
        // Pairs with the registration in initData, so no events are delivered to a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches taps on the title, the buy button, the share tag and the rules cover by view id.
     * Any other id falls through and does nothing.
     */
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item_comm_title://联系客服
                if (isLogin()) {
                    contactService();
                } else {
                    // Starts one-tap login with a tag that names this page as the place to return
                    // to. The tapped action is not resumed afterwards, so the user taps again.
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_btn_buy://立即购买
                if (isLogin()) {
                    // No campaign data yet: this starts a load and drops the tap, so a second tap
                    // after the load works normally.
                    if (actionBean == null) {
                        loadActionCastrol();
                        return;
                    }
                    if (soldOut) {//活动售空
                        showSoldOutDialog();
                        return;
                    }
                    // A regular owner (status 0) who has bought a package before (buyFlag 1) is
                    // refused before the status switch. Without this check, that user would reach
                    // showBuyDialog.
                    if (actionBean.getVipMemberStatus() == 0
                            && actionBean.getBuyFlag() == 1) {
                        showTipDialog("亲，已购买过月享无忧套餐、一路\n通会员、路路通会员、预存过无忧\n车主用户不参与此活动哦～");
                        return;
                    }
                    // Status 0 opens the purchase dialog, 6 (already joined) shows the wash-coupon
                    // upgrade dialog, and 1 to 5 and 7 show a refusal tip. Any other value does
                    // nothing.
                    switch (actionBean.getVipMemberStatus()) {
                        case 0://普通车主
                            showBuyDialog();
                            break;
                        case 1://一路通会员
                            showTipDialog("亲，一路通会员不参与此\n活动哦～");
                            break;
                        case 2://路路通会员
                            showTipDialog("亲，路路通会员不参与此\n活动哦～");
                            break;
                        case 3://无忧车主
                            showTipDialog("亲，无忧车主用户不参与此\n活动哦～");
                            break;
                        case 4://月享无忧
                            showTipDialog("亲，月享无忧用户不参与此\n活动哦～");
                            break;
                        case 5://无忧车主
                            showTipDialog("亲，无忧车主用户不参与此\n活动哦～");
                            break;
                        case 6://嘉实多参与中
                            showWashCouponDialog();
                            break;
                        case 7://无忧车主
                            showTipDialog("亲，无忧车主用户不参与此\n活动哦～");
                            break;
                    }
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_level_tag:
                if (isLogin()) {
                    // Sharing checks only login and soldOut, not actionBean. It can therefore run
                    // before the campaign data has loaded.
                    if (soldOut) {//活动售空
                        showSoldOutDialog();
                        return;
                    }
                    loadShareInfo();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tv_global_cover:
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                // Opens the campaign rules as an H5 page built from the shared H5 base URL, with
                // an empty title.
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "month/jiaShiDuo");
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles taps on the equity buttons. It applies the same login, null, sold-out and
     * repeat-buyer gates as the buy button, then either offers a purchase or opens the screen for
     * one equity.
     */
    public void onEquityClick(View view) {
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }
        if (actionBean == null) {
            loadActionCastrol();
            return;
        }
        if (soldOut) {//活动售空
            showSoldOutDialog();
            return;
        }

        if (actionBean.getVipMemberStatus() == 0
                && actionBean.getBuyFlag() == 1) {
            showTipDialog("亲，已购买过月享无忧套餐、一路\n通会员、路路通会员、预存过无忧\n车主用户不参与此活动哦～");
            return;
        }
        switch (actionBean.getVipMemberStatus()) {
            case 0://普通车主
                // Here a regular owner gets the confirm-style purchase dialog, which carries its
                // own title and button text, not the plain one used by the buy button.
                showBuyConfirmDialog();
                break;
            case 1://一路通会员
                showTipDialog("亲，一路通会员不参与此\n活动哦～");
                break;
            case 2://路路通会员
                showTipDialog("亲，路路通会员不参与此\n活动哦～");
                break;
            case 3://无忧车主
                showTipDialog("亲，无忧车主用户不参与此\n活动哦～");
                break;
            case 4://月享无忧
                showTipDialog("亲，月享无忧用户不参与此\n活动哦～");
                break;
            case 5://无忧车主
                showTipDialog("亲，无忧车主用户不参与此\n活动哦～");
                break;
            case 6://嘉实多参与中
                // With no equity list there is nothing to open, so the tap is ignored.
                if (actionBean.getEquities() == null) return;
                int vouchersCount = actionBean.getEquities().size();
                switch (view.getId()) {
                    // tv_by_btn matches type 9, tv_wash_btn type 8, tv_xc_btn type 5, tv_xj_btn
                    // type 10 and tv_cj_btn type 11, as their labels are set.
                    case R.id.tv_by_btn:
                        // Each branch walks every equity and opens its screen for each entry of
                        // the wanted type whose status is 0 (unused). A used or missing equity
                        // makes the tap do nothing.
                        if (vouchersCount > 0) {
                            for (ActionCastrolBean.ItemBean vouchersBean : actionBean.getEquities()) {
                                if (vouchersBean.getType() == 9) {
                                    if (vouchersBean.getStatus() == 0) {
                                        Intent intent = new Intent(this, MyCouponsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_wash_btn:
                        if (vouchersCount > 0) {
                            for (ActionCastrolBean.ItemBean vouchersBean : actionBean.getEquities()) {
                                if (vouchersBean.getType() == 8) {
                                    if (vouchersBean.getStatus() == 0) {
                                        Intent intent = new Intent(this, MyCouponsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_xc_btn:
                        if (vouchersCount > 0) {
                            for (ActionCastrolBean.ItemBean vouchersBean : actionBean.getEquities()) {
                                if (vouchersBean.getType() == 5) {
                                    if (vouchersBean.getStatus() == 0) {
                                        Intent intent = new Intent(this, ServiceOrderActivity.class);
                                        // Booking screen for on-site assistance, opened with a
                                        // fixed subscribe type, goods id and title, not with data
                                        // from the equity.
                                        intent.putExtra("subscribe_Type", 0);
                                        intent.putExtra("service_goods_id", 30);
                                        intent.putExtra("service_title", "现场帮护");
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_xj_btn:
                        if (vouchersCount > 0) {
                            for (ActionCastrolBean.ItemBean vouchersBean : actionBean.getEquities()) {
                                if (vouchersBean.getType() == 10) {
                                    if (vouchersBean.getStatus() == 0) {
                                        Intent intent = new Intent(this, VipWySpecialActivity.class);
                                        // The coupon number is turned into a String by
                                        // concatenating it with an empty string, and the price is
                                        // passed as-is from the equity's deduct coupon.
                                        intent.putExtra("couponNum", vouchersBean.getDeductCoupon().getCouponNum() + "");
                                        intent.putExtra("couponPrice", vouchersBean.getDeductCoupon().getPrice());
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_cj_btn:
                        if (vouchersCount > 0) {
                            for (ActionCastrolBean.ItemBean vouchersBean : actionBean.getEquities()) {
                                if (vouchersBean.getType() == 11) {
                                    if (vouchersBean.getStatus() == 0) {
                                        Intent intent = new Intent(this, MyCouponsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
            case 7://无忧车主
                showTipDialog("亲，无忧车主用户不参与此\n活动哦～");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload until a load has answered at least once. After that, returning to the
        // page, for example from a payment or a coupon screen, refreshes the button colour and the
        // equities.
        if (dataLoaded) {
            if ((int) SpManager.getInstance(this).get("USER_VIP", 0) == 6) {
                mTvBtnBuy.setBackgroundResource(R.drawable.shape_bottom_gray);
            } else {
                mTvBtnBuy.setBackgroundResource(R.drawable.shape_bottom_red);
            }
            loadActionCastrol();
        }
    }

    public void initKefu() {
        kfStartHelper = KfStartHelper.getInstance();
        // Points the chat SDK at its Tencent request backend before any chat session is started.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent event) {
        String message = event.getType();
        int position = event.getPosition();
        if (message != null) {
            if (message.equals("PAY_CASTROL_VIP")) {
                // USER_CARD is the certificate-complete flag stored by loadPersonInfo. 0, which is
                // also the default when it was never stored, asks for document upload; anything
                // else shows the plain success dialog.
                if ((int) SpManager.getInstance(this).get("USER_CARD", 0) == 0) {
                    showCertificateDialog();
                } else {
                    showPurchaseSuccessDialog();
                }
                // Reloads after purchase, so that status 6 repaints the equity buttons and caches
                // USER_VIP.
                loadActionCastrol();
            }
        }
        //刷新优惠券数量
        if (position == 9997) {
            loadActionCastrol();
        }
    }

    public final void setKefuUserInfo() {
        try {
            JSONObject jsonRoot = new JSONObject();
            // Key/value pairs shown to the support agent: an entry label, the owner's display
            // name, the phone number and the membership level name, all read from QMHelper.
            jsonRoot.put("替替车主-android", "联系客服");
            jsonRoot.put("车主昵称", QMHelper.getInstance().getDisplayName());
            jsonRoot.put("车主手机号", QMHelper.getInstance().getMobile());
            jsonRoot.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject extras = new JSONObject();
            // Attaches the JSON as extra user parameters with an empty first argument and an empty
            // extras object. A JSONException from the puts only prints a stack trace, and the chat
            // still opens.
            IMChatManager.getInstance().setUserOtherParams("", jsonRoot, false, extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起客服会话
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {
        // Sets the extra user info before the chat session starts, so that the info goes with the
        // session.
        setKefuUserInfo();//用户附加信息
        // Opens the chat SDK session using the user's display name and id from QMHelper.
        kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * 售空弹窗
     */
    public final void showSoldOutDialog() {
        // Dialog shown when the campaign quota is used up. It reuses the purchase layout, with
        // only the content text and two closing buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View contentView = View.inflate(this, R.layout.dialog_pay_purchase, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        // The back key can close the dialog (cancelable), but a touch outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Four fifths of the screen width in integer maths: for example, 1080 px gives 1080 * 4 /
        // 5 = 864 px. The height wraps the content.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvContent.setText("该活动名额已抢完");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Purchase prompt for a regular owner from the buy button. It keeps the layout's default title
     * and button text and sets only the content.
     */
    public final void showBuyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View contentView = View.inflate(this, R.layout.dialog_pay_purchase, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvContent.setText("限杭州市购买使用");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> {
            // The tap can come after actionBean was reset to nothing, so in that case the dialog
            // only closes.
            if (actionBean == null) {
                dialog.dismiss();
                return;
            }
            Intent intent = new Intent(this, BuyMemberActionActivity.class);
            // memberFlag 3 selects this campaign's package in BuyMemberActionActivity, and the
            // possibly null couponNum is forwarded with it.
            intent.putExtra(AppConstants.memberFlag, 3);
            intent.putExtra(AppConstants.memberCouponNum, couponNum);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 购买成功弹窗
     */
    public final void showPurchaseSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View contentView = View.inflate(this, R.layout.dialog_pay_purchase, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        // Success dialog for a user whose documents are already complete, chosen in showLocation
        // by USER_CARD.
        tvTitle.setText("购买成功");
        tvContent.setText("恭喜您成为嘉实多活动用户");
        tvYes.setText("我知道了");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 购买成功并提示上传证件弹窗
     */
    public final void showCertificateDialog() {
        // Success dialog for a user with incomplete documents. Its confirm button opens the
        // certificate screen with CompleteStatus 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View contentView = View.inflate(this, R.layout.dialog_pay_certificate, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvTitle.setText("购买成功");
        tvContent.setText("恭喜您成为嘉实多活动用户\n请及时上传行驶证和驾驶证");
        tvYes.setText("立即上传");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 购买弹窗
     */
    public final void showBuyConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        View contentView = View.inflate(this, R.layout.dialog_pay_purchase, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        // Same target and extras as showBuyDialog, but with its own title and button text. It is
        // reached from an equity tap, not from the buy button.
        tvTitle.setText("购买套餐即刻享受该权益~");
        tvContent.setText("限杭州市购买使用");
        tvYes.setText("立即购买");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> {
            if (actionBean == null) {
                dialog.dismiss();
                return;
            }
            Intent intent = new Intent(this, BuyMemberActionActivity.class);
            intent.putExtra(AppConstants.memberFlag, 3);
            intent.putExtra(AppConstants.memberCouponNum, couponNum);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 拥有服务提示弹窗
     */
    public final void showTipDialog(String notice) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // Refusal tip built on a different layout: the notice becomes the title, line breaks
        // included, and the only action is acknowledging it.
        View contentView = View.inflate(this, R.layout.dialog_pay_no_purchase, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvTitle.setText(notice);
        tvYes.setText("我已知晓");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 洗车卷提示弹窗
     */
    public final void showWashCouponDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // Shown to users already in the campaign (status 6). It explains that unused coupons
        // survive an upgrade, and its confirm button opens the upgrade screen with no extras.
        View contentView = View.inflate(this, R.layout.dialog_pay_message, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        //初始化View
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvYes = contentView.findViewById(R.id.tv_yes);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvContent.setText("未使用的洗车券、嘉实多保养券，\n升级“无忧车主”后仍保留，\n请在【我的】-【优惠券】查看使用");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> {
            startActivity(new Intent(this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 设置分享数据
     */
    public final void loadShareInfo() {
        // The loader is created lazily and shared by all four load methods of this page.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionCastrolShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean monthShareBean) {
                // The callback can arrive after the page started finishing. Returning here avoids
                // touching views or starting a share for a closing page.
                if (isFinishing()) return;
                if (monthShareBean == null) {
                    return;
                }
                shareTitle = monthShareBean.getTitle();
                shareDescription = monthShareBean.getDescription();
                // When an invite code is known, it is appended as a query string: a path of
                // pages/a with code X1 becomes pages/a?inviteCode=X1. The pyqUrl below is built
                // the same way.
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePath = monthShareBean.getPath();
                } else {
                    sharePath = monthShareBean.getPath() + "?inviteCode=" + inviteCode;
                }
                coverUrl = monthShareBean.getCoverUrl();
                webpageUrl = monthShareBean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    pyqUrl = monthShareBean.getPyqUrl();
                } else {
                    pyqUrl = monthShareBean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }
                // Flag 1 asks for the mini-program share, the only kind shareToWeChat builds.
                shareToWeChat(1);
            }

            // Failures are ignored, so a failed request just leaves the tap without visible
            // effect.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 拉取个人信息
     */
    public final void loadPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean bean) {
                if (isFinishing()) return;
                if (bean == null) return;
                if (bean.getUser() == null) return;
                // The invite code is kept for loadShareInfo. Both flags are stored in SpManager,
                // where showLocation reads USER_CARD after a purchase.
                inviteCode = bean.getUser().getInviteCode();
                SpManager.getInstance(ActionCastrolActivity.this).put("USER_CARD", bean.getUser().getIsCertificateComplete());
                SpManager.getInstance(ActionCastrolActivity.this).put("check_status", bean.getUser().getCheckStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 联系客服
     */
    public final void contactService() {
        // Fetches the customer-service phone number and the audit flag, then opens the call sheet
        // with them.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                if (isFinishing()) return;
                // The response is used without a null check, unlike the other loaders on this
                // page.
                String tel = keFuBean.getTel();
                showCallDialog(tel, keFuBean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 调取客服和拨打电话弹窗
     */
    public final void showCallDialog(String phone, int androidAuditStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        // Bottom action sheet: full width, slides in with the ActionSheetAnimation style, and,
        // unlike the centred dialogs, closes on an outside touch.
        View contentView = View.inflate(this, R.layout.dialog_pay_call, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvPhone = contentView.findViewById(R.id.tv_phone);
        TextView tvKefu = contentView.findViewById(R.id.tv_btn_kefu);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        //审核隐藏客服图标
        tvKefu.setVisibility(androidAuditStatus == 1 ? View.GONE : View.VISIBLE);
        // With no number, the phone row keeps its default layout text, but the tap still dials
        // tel: followed by the value.
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(String.format("呼叫 %s", phone));
        }
        tvPhone.setOnClickListener(v -> {
            // Debounces rapid taps, so only one permission request or chat session starts per
            // burst.
            if (!Util.checkClickInterval()) return;
            // The first callback runs once call permission is granted and opens the dialer
            // prefilled with the number; the second shows a toast pointing to the settings.
            PermissionHelper.requestCallPermission(() -> {//成功回调
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            // The sheet closes as soon as the permission request is made, without waiting for its
            // result.
            dialog.dismiss();
        });
        tvKefu.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            startKefuChat(kfStartHelper);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 获取当前权益信息
     */
    public final void loadActionCastrol() {
        // Loads the user's campaign status and equities. Every answer, success or error, marks
        // dataLoaded, and a successful one replaces actionBean.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionCastrol(this, new RxCallBack<ActionCastrolBean>() {
            @Override
            public void onNext(ActionCastrolBean actionCastrolBean) {
                // Set before the isFinishing check, so even an answer that arrives while the page
                // closes counts as loaded.
                dataLoaded = true;
                if (isFinishing()) return;
                if (actionCastrolBean == null) {
                    return;
                }
                actionBean = actionCastrolBean;
                // Status 6 means the user is already in the campaign, so sold-out no longer
                // applies. The button turns gray and the status is cached as USER_VIP for the next
                // start.
                if (actionCastrolBean.getVipMemberStatus() == 6) {
                    soldOut = false;
                    mTvBtnBuy.setBackgroundResource(R.drawable.shape_bottom_gray);
                    // USER_VIP is written only for status 6; other statuses leave the stored value
                    // as it was.
                    SpManager.getInstance(ActionCastrolActivity.this).put("USER_VIP", actionCastrolBean.getVipMemberStatus());
                } else {
                    // Only users who have not joined check whether the campaign is sold out. That
                    // check runs on every such load, including each onResume.
                    loadMonthActionOnline();
                }
                if (actionCastrolBean.getVipMemberStatus() == 6) {
                    if (actionCastrolBean.getEquities() != null && actionCastrolBean.getEquities().size() > 0) {
                        for (ActionCastrolBean.ItemBean equitiesBean : actionCastrolBean.getEquities()) {
                            switch (equitiesBean.getType()) {
                                case 5://现场帮护
                                    // Equity status 0 means usable and shows the use label; 1 and
                                    // any other value are shown as used.
                                    switch (equitiesBean.getStatus()) {
                                        case 0:
                                            mTvXcBtn.setText("去使用");
                                            mTvXcBtn.setBackgroundResource(R.drawable.shape_bg_while);
                                            break;
                                        case 1:
                                            mTvXcBtn.setText("已使用");
                                            mTvXcBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                        default:
                                            mTvXcBtn.setText("已使用");
                                            mTvXcBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                    }
                                    break;
                                // Type 8 drives mTvWashBtn and type 5 drives mTvXcBtn. The click
                                // handlers in onEquityClick pair the same buttons with the same
                                // types, so keep both tables in step when changing one.
                                case 8:
                                    switch (equitiesBean.getStatus()) {
                                        case 0:
                                            mTvWashBtn.setText("去使用");
                                            mTvWashBtn.setTextColor(mWhite);
                                            mTvWashBtn.setBackgroundResource(R.drawable.shape_bg_red);
                                            break;
                                        case 1:
                                            mTvWashBtn.setText("已使用");
                                            mTvWashBtn.setTextColor(mBlack);
                                            mTvWashBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                        default:
                                            mTvWashBtn.setText("已使用");
                                            mTvWashBtn.setTextColor(mBlack);
                                            mTvWashBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                    }
                                    break;
                                case 9:
                                    switch (equitiesBean.getStatus()) {
                                        case 0:
                                            mTvByBtn.setText("去使用");
                                            mTvByBtn.setBackgroundResource(R.drawable.shape_bg_while);
                                            break;
                                        case 1:
                                            mTvByBtn.setText("已使用");
                                            mTvByBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                        default:
                                            mTvByBtn.setText("已使用");
                                            mTvByBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                    }
                                    break;
                                case 10:
                                    switch (equitiesBean.getStatus()) {
                                        case 0:
                                            mTvXjBtn.setText("去使用");
                                            mTvXjBtn.setBackgroundResource(R.drawable.shape_bg_while);
                                            break;
                                        case 1:
                                            mTvXjBtn.setText("已使用");
                                            mTvXjBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                        default:
                                            mTvXjBtn.setText("已使用");
                                            mTvXjBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                    }
                                    break;
                                case 11:
                                    switch (equitiesBean.getStatus()) {
                                        case 0:
                                            // Type 11 reads as a view action, not a use action,
                                            // when available. Its click opens the coupon list like
                                            // types 8 and 9.
                                            mTvCjBtn.setText("去查看");
                                            mTvCjBtn.setBackgroundResource(R.drawable.shape_bg_while);
                                            break;
                                        case 1:
                                            mTvCjBtn.setText("已使用");
                                            mTvCjBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                        default:
                                            mTvCjBtn.setText("已使用");
                                            mTvCjBtn.setBackgroundResource(R.drawable.shape_coupons_in_wash);
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors still mark the page as loaded, so onResume keeps retrying on later
                // returns.
                dataLoaded = true;
            }
        });
    }

    /**
     * Builds and sends the share off the main thread, because the cover image is downloaded over
     * the network. Only flag 1 produces a share; any other flag does nothing after the API check.
     */
    public final void shareToWeChat(int flag) {
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    // Copies the share fields into locals at the start of the thread, so later
                    // field changes do not alter this share.
                    final String url = webpageUrl;
                    String title = shareTitle;
                    final String desc = shareDescription;
                    final String path = sharePath;
                    if (flag == 1) {//小程序分享
                        if (!TextUtils.isEmpty(coverUrl)) {
                            Bitmap bmp;
                            // Downloads and decodes the cover; try-with-resources closes the
                            // stream even when decoding throws.
                            try (InputStream in = new URL(coverUrl).openStream()) {
                                bmp = BitmapFactory.decodeStream(in);
                            }
                            // Fixed 5:4 shape: 780 / 1.25 = 624, so the cover is scaled to 780 x
                            // 624 px regardless of its original size.
                            double ratio = 1.25;//宽高比5:4
                            int newWidth = 780;
                            int newHeight = (int) (newWidth / ratio);
                            shareBitmap = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);
                            // createScaledBitmap may return the same bitmap when no scaling is
                            // needed, so the source is recycled only when a new bitmap was made.
                            if (shareBitmap != bmp) {
                                bmp.recycle();
                            }
                        }
                        if (shareBitmap != null) {
                            WeChatShareUtil.instance.shareMiniProgram(url, title, shareBitmap, desc, path);
                        } else {
                            // Without any cover bitmap, the app's default icon is shared instead.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_ico);
                            WeChatShareUtil.instance.shareMiniProgram(url, title, bitmap, desc, path);
                        }
                    }
                } else {
                    // Toasts must run on the UI thread, so the message is posted there from the
                    // worker thread.
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionCastrolActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    /**
     * 获取活动状态
     */
    public final void loadMonthActionOnline() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Asks the server whether the entry keyed castrol_activity_end is still online for this
        // campaign.
        retrofitLoader.getMonthActionOnline(this, "castrol_activity_end", new RxCallBack<MonthActionOnlineBean>() {
            @Override
            public void onNext(MonthActionOnlineBean monthActionOnlineBean) {
                if (isFinishing()) return;
                if (monthActionOnlineBean == null) {
                    return;
                }
                // isOnline 2 means sold out: the flag blocks further buying and sharing, and the
                // dialog is shown right away. Any other value clears the flag.
                if (monthActionOnlineBean.getIsOnline() == 2) {//售空
                    soldOut = true;
                    showSoldOutDialog();
                } else {
                    soldOut = false;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 开启按钮呼吸灯
     */
    @SuppressLint("Recycle")
    public final void startBreatheAnimation(TextView button) {
        // Scales the button from 1.0 up to 1.1 in equal steps on both axes. The shared duration of
        // 2000 ms and the custom interpolator set on the AnimatorSet below shape the pulse.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f);
        // Repeats forever, so only the cancel in onDestroy stops it.
        scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
        // The set is built and started only once. On a later call, the two new animators are
        // created but never started.
        if (breatheAnimator == null) {
            breatheAnimator = new AnimatorSet();
            breatheAnimator.playTogether(scaleXAnim, scaleYAnim);
            breatheAnimator.setDuration(2000);
            breatheAnimator.setInterpolator(new BraetheInterpolator());
            breatheAnimator.start();
        }
    }
}
