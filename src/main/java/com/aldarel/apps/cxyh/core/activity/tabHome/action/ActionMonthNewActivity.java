/*
 * Runs a monthly-membership promotion page. On start it reads the cached membership level to
 * choose the buy-button image and default prices, starts a looping pulse on that button, and
 * requests the member index from the server. The click handlers check login, whether the index has
 * loaded, the sold-out flag and the server's vipMemberStatus, in that order, before they open
 * dialogs, service screens, the purchase screen, a share flow or the contact sheet. Network
 * callbacks write the shared fields (monthIndex, soldOut, loaded, the share strings) and click
 * handlers read them, so what a tap does depends on which requests have returned. An EventBus
 * subscription reloads the index after payment events.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthActionOnlineBean;
import com.aldarel.apps.cxyh.bean.MonthEquityBean;
import com.aldarel.apps.cxyh.bean.MonthIndexNewBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActionActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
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
import com.aldarel.apps.cxyh.util.TTUtil;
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

public class ActionMonthNewActivity extends BaseActivity {

    /**
     * Set to true when the first loadMonthIndex call returns, whether it succeeds or fails.
     * onResume checks it, so the resume that follows initEvent does not send a second index
     * request.
     */
    public boolean loaded;
    /**
     * Set by loadActivityOnline: true when isOnline is 2, false for any other value.
     * loadMonthIndex clears it for status 4 users, and every click path exempts status 4 from the
     * sold-out dialog.
     */
    public boolean soldOut;
    /**
     * Chat SDK entry point, set in initKefuHelper during initEvent. The chat option in
     * showCallDialog passes it to startKefuChat.
     */
    public KfStartHelper kefuHelper;
    /**
     * Latest index from the server. It stays null until a load succeeds, and handlers that need it
     * send a reload and drop the tap while it is null.
     */
    public MonthIndexNewBean monthIndex;
    /**
     * Built and started at most once by startPulseAnimation. onDestroy cancels it, because its
     * children repeat without end.
     */
    public AnimatorSet pulseAnimator;
    /**
     * Coupon number from the launching intent, or null when the extra is absent. It is passed
     * unchanged to the purchase screen by both buy dialogs.
     */
    public String couponNum;
    /**
     * loadShareInfo or loadEquityShare fill these just before a share thread reads them.
     * inviteCode comes from loadPersonInfo and stays null for guests or until that request
     * returns.
     */
    public String sharePath, coverUrl, shareUrl, pyqUrl, logoUrl, shareTitle, shareDescription, inviteCode;
    /**
     * Thumbnail for the current share. Both share threads assign it from their worker threads.
     */
    public Bitmap shareBitmap;
    /**
     * None of these view fields is assigned in this class. They must be non-null before initEvent
     * runs, because it and the callbacks use them directly.
     */
    public TextView mTvBtnBuy;
    public TextView mTvByBtn;
    public TextView mTvCashCouponMoney;
    public TextView mTvEquityMoneyBh;
    public TextView mTvEquityMoneyBy;
    public TextView mTvEquityMoneySc;
    public TextView mTvKfBtn;
    public TextView mTvRechargeCouponMoney;
    public TextView mTvShareBtn;
    public TextView mTvUseCashCoupon;
    public TextView mTvUseRechargeCoupon;
    public TextView mTvWxBtn;
    public TextView mTvXcBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_month_new;
    }

    /**
     * Returns false. initData applies a transparent status bar with dark font itself.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {

        // couponNum stays null when the intent has no such extra.
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
        }

        // The chat helper is prepared here, before any tap can reach startKefuChat.
        initKefuHelper();

        // USER_VIP is the level cached by loadMonthIndex. Only 4 selects the member button image.
        // Any other value, including the default 0 before the first successful load, selects the
        // buy image and these fixed prices. loadMonthIndex replaces the prices with server costs
        // only for status 4.
        int userVip = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        if (userVip == 4) {//月会员
            mTvBtnBuy.setBackgroundResource(R.mipmap.btn_nd_gmtq);
        } else {//购买月会员
            mTvBtnBuy.setBackgroundResource(R.mipmap.btn_yxt_sggm);
            // Equity prices use a 12dp currency sign and coupon prices an 18dp one. These are the
            // same sizes loadMonthIndex uses when it writes server costs into these views.
            setPriceText("¥800", 12, mTvEquityMoneyBy);
            setPriceText("¥1800", 12, mTvEquityMoneyBh);
            setPriceText("¥800", 12, mTvEquityMoneySc);
            setPriceText("¥668", 18, mTvCashCouponMoney);
            setPriceText("¥500", 18, mTvRechargeCouponMoney);
        }

        // Person info supplies inviteCode for share links and the USER_CARD flag that showLocation
        // reads. Guests skip the request.
        if (isLogin()) {
            loadPersonInfo();
        }

        // The pulse starts before the index arrives, so it runs for every membership level.
        startPulseAnimation(mTvBtnBuy);
        loadMonthIndex();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the first index request has returned. Later resumes, such as coming back
        // from the purchase or service screens, redo the cached-level branch from initEvent and
        // reload the index. Keep the two branches in step when prices change.
        if (loaded) {
            int userVip = (int) SpManager.getInstance(this).get("USER_VIP", 0);
            if (userVip == 4) {//月会员
                mTvBtnBuy.setBackgroundResource(R.mipmap.btn_nd_gmtq);
            } else {//购买月会员
                mTvBtnBuy.setBackgroundResource(R.mipmap.btn_yxt_sggm);
                setPriceText("¥800", 12, mTvEquityMoneyBy);
                setPriceText("¥1800", 12, mTvEquityMoneyBh);
                setPriceText("¥800", 12, mTvEquityMoneySc);
                setPriceText("¥668", 18, mTvCashCouponMoney);
                setPriceText("¥500", 18, mTvRechargeCouponMoney);
            }

            loadMonthIndex();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinitely repeating scale animators on the button.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the equity buttons. The checks run in a fixed order: login, loaded index, sold out
     * (except status 4), already bought (status 0 only), then the status switch. Only status 4
     * reaches the per-button branch. Status 0 gets the buy-equity dialog, the other listed
     * statuses get a refusal message, and unlisted statuses do nothing.
     */
    public void onEquityClick(View view) {
        if (!isLogin()) {
            // Starts one-tap login and returns, so the user taps again after logging in.
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            return;
        }

        // With no index yet, the tap only triggers a reload. No dialog or screen opens until the
        // user taps again.
        if (null == monthIndex) {
            loadMonthIndex();
            return;
        }
        if (soldOut && monthIndex.getVipMemberStatus() != 4) {//售罄弹窗,月会员除外
            showSoldOutDialog();
            return;
        }

        // buyFlag 1 together with status 0 means the one-time package was already bought. This
        // check runs before the switch, so it blocks the buy dialog.
        if (monthIndex.getVipMemberStatus() == 0 && monthIndex.getBuyFlag() == 1) {
            showMessageDialog("亲，您已经购买过此套餐，\n仅限参与一次哦～");
            return;
        }
        switch (monthIndex.getVipMemberStatus()) {
            case 0:// 0 未开通
                showBuyEquityDialog();
                break;
            case 1:
                showMessageDialog("亲，一路通会员不参与此\n活动哦～");
                break;
            case 2:
                showMessageDialog("亲，路路通会员不参与此\n活动哦～");
                break;
            case 3:
            case 5:
            case 7:
                showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                break;
            case 4:
                // For status 4 the equities list must be non-null here. The size checks below
                // guard only the empty case.
                int size = monthIndex.getNewMonthEquities().size();
                switch (view.getId()) {
                    case R.id.tv_by_btn://月会员保养领取
                        // Type 3 with status 0 is an unused repair/maintenance equity. The loop
                        // does not break, so each matching entry starts the service list once.
                        // Maintenance passes type "4" to the service list.
                        if (size > 0) {
                            for (MonthIndexNewBean.ItemBean newMonthEquity : monthIndex.getNewMonthEquities()) {
                                if (newMonthEquity.getType() == 3 && newMonthEquity.getStatus() == 0) {
                                    Intent intent = new Intent(this, ServiceListActivity.class);
                                    intent.putExtra("type", "4");
                                    intent.putExtra("title", "保养");
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case R.id.tv_xc_btn://月会员现场救援领取
                        // Type 5 is the rescue equity, and status 0 means it is unused. The order
                        // screen receives fixed values for subscribe_Type, service_goods_id and
                        // the title.
                        if (size > 0) {
                            for (MonthIndexNewBean.ItemBean newMonthEquity : monthIndex.getNewMonthEquities()) {
                                if (newMonthEquity.getType() == 5 && newMonthEquity.getStatus() == 0) {
                                    Intent intent = new Intent(this, ServiceOrderActivity.class);
                                    intent.putExtra("subscribe_Type", 0);
                                    intent.putExtra("service_goods_id", 30);
                                    intent.putExtra("service_title", "现场帮护");
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case R.id.tv_share_btn://月会员现场救援分享
                        // Sharing depends only on whether the type-5 entry still has receivers,
                        // not on its status. An empty receiver list shows the out-of-shares toast
                        // instead of requesting share data.
                        if (size > 0) {
                            for (MonthIndexNewBean.ItemBean newMonthEquity : monthIndex.getNewMonthEquities()) {
                                if (newMonthEquity.getType() == 5) {
                                    if (!newMonthEquity.getEquityReceivers().isEmpty()) {
                                        loadEquityShare();
                                    } else {
                                        ToastUtil.showToastWithDuration(this, "您可用分享权益的次数已用尽～", ToastUtil.duration);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_wx_btn://月会员维修领取
                        // Same type-3, status-0 check as maintenance, but the service list is
                        // opened with type "3" for repair.
                        if (size > 0) {
                            for (MonthIndexNewBean.ItemBean newMonthEquity : monthIndex.getNewMonthEquities()) {
                                if (newMonthEquity.getType() == 3 && newMonthEquity.getStatus() == 0) {
                                    Intent intent = new Intent(this, ServiceListActivity.class);
                                    intent.putExtra("type", "3");
                                    intent.putExtra("title", "维修");
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case R.id.tv_use_cashCoupon://月会员使用无忧现金券
                        // Type 2 entries carry a deduct coupon. Only coupon status 1 opens the
                        // special-offer screen, with the coupon number turned into a string and
                        // the coupon price passed as is.
                        if (size > 0) {
                            for (MonthIndexNewBean.ItemBean newMonthEquity : monthIndex.getNewMonthEquities()) {
                                if (newMonthEquity.getType() == 2 && newMonthEquity.getCarefreeDeductCoupon() != null) {
                                    if (newMonthEquity.getCarefreeDeductCoupon().getStatus() == 1) {
                                        Intent intent1 = new Intent(this, VipWySpecialActivity.class);
                                        intent1.putExtra("couponNum", newMonthEquity.getCarefreeDeductCoupon().getCouponNum() + "");
                                        intent1.putExtra("couponPrice", newMonthEquity.getCarefreeDeductCoupon().getPrice());
                                        startActivity(intent1);
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.tv_use_rechargeCoupon://查看优惠券列表
                        // The coupon list opens for status 4 without any equity check.
                        startActivity(new Intent(this, MyCouponsActivity.class));
                        break;
                }
                break;
            case 6:
                showMessageDialog("亲，嘉实多活动用户不参与此\n活动哦～");
                break;
        }
    }

    /**
     * Dispatches the page's other buttons. item_view1 opens the rules page without login. The
     * other buttons repeat some or all of the checks in onEquityClick before their own action.
     */
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.item_view1:
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                // The rules page address is the H5 base URL plus a fixed relative path, passed as
                // a URL with an empty title.
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "month/rules");
                startActivity(intent);
                break;
            // Buy button. After the shared checks, status 0 opens the purchase prompt and status 4
            // the exchange dialog. Other statuses get the same refusal messages as in
            // onEquityClick.
            case R.id.tv_btn_buy:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (null == monthIndex) {
                    loadMonthIndex();
                    return;
                }

                if (soldOut && monthIndex.getVipMemberStatus() != 4) {//售罄弹窗,月会员除外
                    showSoldOutDialog();
                    return;
                }

                if (monthIndex.getVipMemberStatus() == 0 && monthIndex.getBuyFlag() == 1) {
                    showMessageDialog("亲，您已经购买过此套餐，\n仅限参与一次哦～");
                    return;
                }

                switch (monthIndex.getVipMemberStatus()) {
                    case 0://未开通
                        showBuyPromptDialog();
                        break;
                    case 1://一路通
                        showMessageDialog("亲，一路通会员不参与此\n活动哦～");
                        break;
                    case 2://路路通
                        showMessageDialog("亲，路路通会员不参与此\n活动哦～");
                        break;
                    case 3://无忧车主
                    case 5:
                    case 7:
                        showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                        break;
                    case 4://月会员
                        showExchangeDialog();
                        break;
                    case 6://嘉实多
                        showMessageDialog("亲，嘉实多活动用户不参与此\n活动哦～");
                        break;
                }
                break;
            // The invite button skips the already-bought and status checks. Any logged-in user
            // with a loaded index who is not blocked as sold out goes to the invite share flow.
            case R.id.item_view2:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (null == monthIndex) {
                    loadMonthIndex();
                    return;
                }

                if (soldOut && monthIndex.getVipMemberStatus() != 4) {//售罄弹窗,月会员除外
                    showSoldOutDialog();
                    return;
                }

                //邀请好友奖励
                loadShareInfo();
                break;
            // Same checks as the buy button, but status 0 gets the buy-equity dialog and status 4
            // the contact sheet.
            case R.id.item_view3:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (null == monthIndex) {
                    loadMonthIndex();
                    return;
                }

                if (soldOut && monthIndex.getVipMemberStatus() != 4) {//售罄弹窗,月会员除外
                    showSoldOutDialog();
                    return;
                }

                if (monthIndex.getVipMemberStatus() == 0 && monthIndex.getBuyFlag() == 1) {
                    showMessageDialog("亲，您已经购买过此套餐，\n仅限参与一次哦～");
                    return;
                }

                switch (monthIndex.getVipMemberStatus()) {
                    case 0://未开通
                        showBuyEquityDialog();
                        break;
                    case 1://一路通
                        showMessageDialog("亲，一路通会员不参与此\n活动哦～");
                        break;
                    case 2://路路通
                        showMessageDialog("亲，路路通会员不参与此\n活动哦～");
                        break;
                    case 3://无忧车主
                    case 5:
                    case 7:
                        showMessageDialog("亲，无忧车主用户不参与此\n活动哦～");
                        break;
                    case 4://月会员
                        openKefu();
                        break;
                    case 6://嘉实多
                        showMessageDialog("亲，嘉实多活动用户不参与此\n活动哦～");
                        break;
                }
                break;
            // Contact needs only login, not a loaded index or any status.
            case R.id.tv_kf_btn:
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                //在线客服
                openKefu();
                break;
        }
    }

    /**
     * Handles events on the main thread. PAY_MONTH_VIP shows a dialog chosen by the cached
     * USER_CARD flag and reloads the index. Position 9997 on its own also reloads. If one event
     * matches both conditions, two index requests are sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent msg) {
        String type = msg.getType();
        int position = msg.getPosition();
        if (type != null && type.equals("PAY_MONTH_VIP")) {
            // USER_CARD is the certificate flag saved by loadPersonInfo. If that request has not
            // returned, the default 0 shows the upload prompt.
            int userCard = (int) SpManager.getInstance(this).get("USER_CARD", 0);
            if (userCard == 0) {
                showUploadCertificateDialog();
            } else {
                showBuySuccessDialog();
            }

            loadMonthIndex();
        }
        if (position == 9997) {
            loadMonthIndex();
        }
    }

    /**
     * Dialog shown after payment when documents are missing. The submit button opens the
     * certificate screen with CompleteStatus 0 and closes the dialog.
     */
    public final void showUploadCertificateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_month_vip_upload_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        // setCancelable(true) with outside touches disabled means the back key still closes the
        // dialog, but a tap outside does not.
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Window width is four fifths of the screen in integer math; a 1080px screen gives 1080 *
        // 4 / 5 = 864px. The attributes are applied after show(), once the dialog's window is in
        // use.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnTitle = view.findViewById(R.id.mTvBtnTitle);
        TextView mTvBtnText = view.findViewById(R.id.mTvBtnText);
        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        mTvBtnTitle.setText("购买成功");
        mTvBtnText.setText("恭喜您成为月享无忧用户\n请及时上传行驶证和驾驶证");
        mTvBtnSubmit.setText("立即上传");

        //取消按钮
        mIvButton.setOnClickListener(v -> dialog.dismiss());
        //确定按钮
        mTvBtnSubmit.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Plain success dialog using the buy-prompt layout with its own texts. Both buttons only
     * dismiss it.
     */
    public final void showBuySuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_month_vip_buy_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnTitle = view.findViewById(R.id.mTvBtnTitle);
        TextView mTvBtnText = view.findViewById(R.id.mTvBtnText);
        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        mTvBtnTitle.setText("购买成功");
        mTvBtnText.setText("恭喜您成为月享无忧用户");
        mTvBtnSubmit.setText("我知道了");

        mIvButton.setOnClickListener(v -> dialog.dismiss());
        mTvBtnSubmit.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Only the first character gets the absolute size, in dp because the second argument is true.
     * The rest is bold. price must be at least one character long, or the first span goes out of
     * range. Example: "¥800" at 12 shows "¥" at 12dp and "800" in bold.
     */
    public final void setPriceText(String price, int startSp, TextView textView) {
        // The first span covers index 0 only, so the currency sign must be the first character.
        // The bold span runs from index 1 to the end.
        SpannableStringBuilder ssb = new SpannableStringBuilder(price);
        ssb.setSpan(new AbsoluteSizeSpan(startSp, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 1, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(ssb);
    }

    //购买按钮循环缩放动画
    @SuppressLint("Recycle")
    public final void startPulseAnimation(TextView textView) {
        // Each pass scales the button from 1.0 up to 1.1 in steps of 0.02. An INFINITE repeat count
        // makes both axes loop until cancelled.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.1f);
        // INFINITE repeats each animator from the start value again rather than reversing.
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        // Only the first call builds and starts the set. Later calls leave the running set alone,
        // and the new animators are not attached to anything.
        if (pulseAnimator == null) {
            pulseAnimator = new AnimatorSet();
            pulseAnimator.playTogether(scaleX, scaleY);
            // Setting the duration on the set applies 2000 ms to both child animators, so the X
            // and Y scales stay in step.
            pulseAnimator.setDuration(2000L);
            pulseAnimator.setInterpolator(new BraetheInterpolator());
            pulseAnimator.start();
        }
    }

    /**
     * Asks whether the campaign is still live, keyed by a fixed activity name. loadMonthIndex
     * calls it only for statuses other than 4.
     */
    public final void loadActivityOnline() {
        // Each loader method creates retrofitLoader lazily, so whichever request runs first sets
        // it.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthActionOnline(this, "668_new_activity_downline", new RxCallBack<MonthActionOnlineBean>() {
            @Override
            public void onNext(MonthActionOnlineBean actionOnlineBean) {
                // The finishing check keeps the sold-out dialog from opening on a closing page. A
                // null body leaves soldOut unchanged.
                if (isFinishing() || actionOnlineBean == null) return;
                // isOnline 2 sets soldOut and shows the dialog at once, without waiting for a tap.
                // Any other value clears the flag. Errors change nothing.
                if (actionOnlineBean.getIsOnline() == 2) {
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
     * Fetches the user profile. It keeps inviteCode for the share links and caches the certificate
     * flag and check status in preferences.
     */
    public final void loadPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @Override
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            public void onNext(PersonInfoBean personInfoBean) {
                // A missing user object is ignored, so inviteCode stays as it was and USER_CARD
                // keeps its earlier or default value.
                if (isFinishing() || personInfoBean == null || personInfoBean.getUser() == null)
                    return;
                inviteCode = personInfoBean.getUser().getInviteCode();

                SpManager.getInstance(ActionMonthNewActivity.this).put("USER_CARD", personInfoBean.getUser().getIsCertificateComplete());
                SpManager.getInstance(ActionMonthNewActivity.this).put("check_status", personInfoBean.getUser().getCheckStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Central refresh. It stores the index and, for status 4, updates the buy button and cached
     * level. Otherwise it checks the sold-out state. For status 4 with equities, it then writes
     * each equity's price and button state by type.
     */
    public final void loadMonthIndex() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthIndexNew(this, new RxCallBack<MonthIndexNewBean>() {
            @Override
            public void onNext(MonthIndexNewBean monthVipBean) {
                // loaded is set before the guard, so a finishing page or a null body still counts
                // as loaded for onResume.
                loaded = true;
                if (isFinishing() || monthVipBean == null) return;

                monthIndex = monthVipBean;
                // Status 4 is exempt from sold out, so the flag is cleared and the online check
                // skipped. Only status 4 is written to USER_VIP here; other statuses leave the
                // cached level as it was.
                if (monthVipBean.getVipMemberStatus() == 4) {
                    soldOut = false;
                    mTvBtnBuy.setBackgroundResource(R.mipmap.btn_nd_gmtq);
                    SpManager.getInstance(ActionMonthNewActivity.this).put("USER_VIP", monthIndex.getVipMemberStatus());
                } else {
                    loadActivityOnline();
                }

                // The equity views change only for status 4 with a non-empty list. Other users
                // keep the defaults set in initEvent or onResume.
                if (monthVipBean.getVipMemberStatus() == 4 && monthVipBean.getNewMonthEquities() != null && monthVipBean.getNewMonthEquities().size() > 0) {
                    for (MonthIndexNewBean.ItemBean bean : monthVipBean.getNewMonthEquities()) {
                        switch (bean.getType()) {
                            case 2://现金抵用券权益
                                // formatPrice receives the cost as a string. The currency sign is
                                // added in front so that setPriceText's one-character size span
                                // covers exactly the sign.
                                setPriceText("¥" + TTUtil.formatPrice("" + bean.getCost()), 18, mTvCashCouponMoney);
                                if (bean.getCarefreeDeductCoupon() != null) {
                                    int couponStatus = bean.getCarefreeDeductCoupon().getStatus();
                                    // Coupon status 1 means usable and gets the active background.
                                    // Any other value shows as used with the grey background.
                                    mTvUseCashCoupon.setText(couponStatus == 1 ? "去使用" : "已使用");
                                    mTvUseCashCoupon.setBackgroundResource(couponStatus == 1 ? R.drawable.btn_yyng_sy : R.drawable.eq_btn_grey);
                                }
                                break;
                            case 3://维修保养权益
                                setPriceText("¥" + TTUtil.formatPrice("" + bean.getCost()), 12, mTvEquityMoneyBy);

                                // One status drives both the repair and maintenance buttons.
                                // Status 1 also hides the maintenance button, while other non-zero
                                // values only grey both.
                                int status = bean.getStatus();
                                mTvWxBtn.setText(status == 0 ? "去维修" : "已使用");
                                mTvByBtn.setText(status == 0 ? "去保养" : "已使用");
                                mTvWxBtn.setBackgroundResource(status == 0 ? R.drawable.eq_btn_green : R.drawable.eq_btn_grey);
                                mTvByBtn.setBackgroundResource(status == 0 ? R.drawable.eq_btn_green : R.drawable.eq_btn_grey);
                                if (status == 1)
                                    mTvByBtn.setVisibility(View.INVISIBLE);
                                break;
                            case 5://救援权益
                                setPriceText("¥" + TTUtil.formatPrice("" + bean.getCost()), 12, mTvEquityMoneyBh);
                                // Rescue button: status 0 is the only state shown as orderable.
                                // Any other value is shown as used.
                                int status2 = bean.getStatus();
                                bean.getEquityReceivers().isEmpty();
                                mTvXcBtn.setText(status2 == 0 ? "去下单" : "已使用");
                                mTvXcBtn.setBackgroundResource(status2 == 0 ? R.drawable.eq_btn_green : R.drawable.eq_btn_grey);

                                break;
                            case 6://充值券权益
                                // Recharge coupon: status 1 shows the view label, and any other
                                // value shows as used.
                                setPriceText("¥" + TTUtil.formatPrice("" + bean.getCost()), 18, mTvRechargeCouponMoney);

                                if (bean.getCarefreeTopUpCoupon() != null) {
                                    int couponStatus = bean.getCarefreeTopUpCoupon().getStatus();
                                    mTvUseRechargeCoupon.setText(couponStatus == 1 ? "去查看" : "已使用");
                                    mTvUseRechargeCoupon.setBackgroundResource(couponStatus == 1 ? R.drawable.btn_yyng_sy : R.drawable.eq_btn_grey);
                                }
                                break;
                            case 7:
                                // Type 7 updates only its price; it has no button here.
                                setPriceText("¥" + TTUtil.formatPrice("" + bean.getCost()), 12, mTvEquityMoneySc);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors also set loaded, so the next onResume can try again.
                loaded = true;
            }
        });
    }

    /**
     * Generic notice dialog. The message goes into the title view, and both the close icon and the
     * button dismiss it.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_month_vip_equity_receive, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnTitle = view.findViewById(R.id.mTvBtnTitle);
        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        mTvBtnTitle.setText(message);
        mTvBtnSubmit.setText("我已知晓");

        //取消按钮
        mIvButton.setOnClickListener(v -> dialog.dismiss());
        //确定按钮
        mTvBtnSubmit.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Fetches invite-share data and fills the share fields. When inviteCode is known it appends it
     * to the path and the pyq URL, then starts shareCoverImage(1). For example, path "/p" and
     * inviteCode "X1" give "/p?inviteCode=X1"; with no code the path is used unchanged. Errors do
     * nothing.
     */
    public final void loadShareInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthShareNew(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean monthShareBean) {
                if (isFinishing() || monthShareBean == null) return;

                shareTitle = monthShareBean.getTitle();//标题
                shareDescription = monthShareBean.getDescription();//描述
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePath = monthShareBean.getPath();
                } else {
                    sharePath = monthShareBean.getPath() + "?inviteCode=" + inviteCode;
                }
                // The cover URL is the image source that shareCoverImage downloads and scales.
                coverUrl = monthShareBean.getCoverUrl();//分享图片
                shareUrl = monthShareBean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    pyqUrl = monthShareBean.getPyqUrl();
                } else {
                    pyqUrl = monthShareBean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }

                // Type 1 is the only case shareCoverImage handles.
                shareCoverImage(1);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 权益分享链接
     */
    public final void loadEquityShare() {
        // Builds the rescue-equity share: the H5 base URL plus the server's relative share path,
        // the title, the description and a logo URL. It then opens the bottom share sheet. The
        // logo becomes the thumbnail in shareToWeChatSession.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMonthEquityShare(this, new RxCallBack<MonthEquityBean>() {
            @Override
            public void onNext(MonthEquityBean monthEquityBean) {
                if (isFinishing() || monthEquityBean == null) return;

                shareTitle = monthEquityBean.getTitle();
                shareDescription = monthEquityBean.getDescribe();
                logoUrl = monthEquityBean.getLogo();
                shareUrl = ApiConfig.h5BaseUrl + monthEquityBean.getShareUrl();

                showShareDialog();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Fetches the contact number and the audit flag, then opens the contact sheet. Errors show
     * nothing.
     */
    public final void openKefu() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                if (isFinishing()) return;
                String tel = keFuBean.getTel();
                // The audit flag decides in showCallDialog whether the chat option is visible.
                showCallDialog(tel, keFuBean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Bottom share sheet with two targets. They pass scene 1 or scene 2 to shareToWeChatSession,
     * and tapping outside closes the sheet.
     */
    public final void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_wechat_share_card, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);//设置可点击外部取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在底部
        window.setWindowAnimations(R.style.BottomDialog_Animation);//底部弹出动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvCancelSend = view.findViewById(R.id.mTvCancel);
        LinearLayout mLlSendToWX = view.findViewById(R.id.mLlSendToWX);
        LinearLayout mLlSendToZone = view.findViewById(R.id.mLlSendToZone);

        //分享到朋友
        mLlSendToWX.setOnClickListener(v -> {
            // Returns early when Util.checkClickInterval() is false, so a rejected tap neither
            // shares nor closes the sheet.
            if (!Util.checkClickInterval()) return;
            shareToWeChatSession(1);
            dialog.dismiss();
        });
        //分享到朋友圈
        mLlSendToZone.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChatSession(2);
            dialog.dismiss();
        });
        //取消分享
        mTvCancelSend.setOnClickListener(v -> dialog.dismiss());
    }

    public final void shareToWeChatSession(final int scene) {
        // The logo is downloaded here too, so this also runs off the main thread. Failures are
        // logged and toasted.
        new Thread(() -> {
            try {
                // The share fields are read on the worker thread. The caller must fill them first,
                // as loadEquityShare does before it shows the sheet.
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String description = shareDescription;
                    String url = shareUrl;
                    String title = shareTitle;
                    // Reset so a thumbnail from an earlier share is not reused when logoUrl is
                    // empty.
                    shareBitmap = null;
                    if (!TextUtils.isEmpty(logoUrl)) {
                        Bitmap rawBitmap;
                        try (InputStream in = new URL(logoUrl).openStream()) {
                            rawBitmap = BitmapFactory.decodeStream(in);
                        }
                        // The logo is scaled to 100x100. The original is recycled only if scaling
                        // produced a new bitmap, because createScaledBitmap can return the source
                        // itself when the size already matches.
                        shareBitmap = Bitmap.createScaledBitmap(rawBitmap, 100, 100, true);
                        if (shareBitmap != rawBitmap) rawBitmap.recycle();//回收对象
                    }
                    if (shareBitmap != null) {
                        // Scene 1 maps to share target 0, and any other scene maps to 1.
                        WeChatShareUtil.instance.shareWebPage(url, title, shareBitmap, description, scene == 1 ? 0 : 1);
                    } else {
                        // When no logo URL is set, a bundled image is used as the thumbnail.
                        Bitmap thumb_bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.green_logo_668);
                        WeChatShareUtil.instance.shareWebPage(url, title, thumb_bmp, description, scene == 1 ? 0 : 1);
                    }
                } else {
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionMonthNewActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    public final void shareCoverImage(final int type) {
        // The cover is read from a URL stream, which Android does not allow on the main thread, so
        // the work runs on a plain thread. Any exception is logged and toasted.
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String url = shareUrl;
                    String title = shareTitle;
                    String desc = shareDescription;
                    // The thread copies the share fields once at its start; later changes to them
                    // do not affect this share.
                    String path = sharePath;
                    switch (type) {
                        case 1://图片分享到微信

                            if (!TextUtils.isEmpty(coverUrl)) {
                                Bitmap rawBitmap;
                                try (InputStream in = new URL(coverUrl).openStream()) {
                                    rawBitmap = BitmapFactory.decodeStream(in);
                                }
                                // The cover is scaled to 780x624 for the mini-program card.
                                // Recycling follows the same rule as the logo in
                                // shareToWeChatSession.
                                shareBitmap = Bitmap.createScaledBitmap(rawBitmap, 780, 624, true);
                                if (shareBitmap != rawBitmap) rawBitmap.recycle();//回收对象
                            }
                            if (shareBitmap != null) {
                                WeChatShareUtil.instance.shareMiniProgram(url, title, shareBitmap, desc, path);
                            } else {
                                // When shareBitmap is null, a bundled picture is used instead.
                                Bitmap thumb_bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_fx);
                                WeChatShareUtil.instance.shareMiniProgram(url, title, thumb_bmp, desc, path);
                            }
                            break;
                    }

                } else {
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(ActionMonthNewActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    /**
     * Bottom contact sheet. The call row shows the number when one is given, and the chat row is
     * hidden when androidAudit is 1.
     */
    public final void showCallDialog(String mobile, int androidAudit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_call_phone, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);//设置可点击外部取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在底部
        window.setWindowAnimations(R.style.BottomDialog_Animation);//底部弹出动画
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCall = view.findViewById(R.id.mTvCall);
        TextView tvKf = view.findViewById(R.id.mTvKf);
        TextView tvCancel = view.findViewById(R.id.mTvCancel);

        tvKf.setVisibility(androidAudit == 1 ? View.GONE : View.VISIBLE);
        // With an empty number the call row keeps the text from its layout, and the dial URI
        // becomes a bare "tel:".
        if (!TextUtils.isEmpty(mobile)) tvCall.setText(String.format("呼叫 %s", mobile));

        //调用系统的拨号服务实现电话拨打功能
        tvCall.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            // The dial action and the denial toast are passed to the permission helper as the two
            // callbacks.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            // The sheet is dismissed as soon as requestCallPermission returns.
            dialog.dismiss();
        });

        tvKf.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // The chat starts with the helper that initKefuHelper set up.
            startKefuChat(kefuHelper);
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Gets the chat helper singleton and selects the SDK's request base. initEvent calls it once.
     */
    public void initKefuHelper() {
        kefuHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Uploads the user fields first, then opens a chat session with the access id and the display
     * name and user id from QMHelper.
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {
        uploadImUserParams();
        kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * Builds a flat JSON of labelled user details from QMHelper and sends it with an empty extra
     * object. A JSONException is only logged, and the caller still starts the chat.
     */
    public final void uploadImUserParams() {
        try {
            JSONObject fieldJson = new JSONObject();
            fieldJson.put("替替车主-android", "联系客服");
            fieldJson.put("车主昵称", QMHelper.getInstance().getDisplayName());
            fieldJson.put("车主手机号", QMHelper.getInstance().getMobile());
            fieldJson.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject extra = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", fieldJson, false, extra);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the buy-prompt layout and replaces only the body text, so the title and button keep
     * the layout's own text. Both buttons dismiss it.
     */
    public final void showSoldOutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_month_vip_buy_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnTitle = view.findViewById(R.id.mTvBtnTitle);
        TextView mTvBtnText = view.findViewById(R.id.mTvBtnText);
        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        mTvBtnText.setText("该活动名额已抢完");

        //取消按钮
        mIvButton.setOnClickListener(v -> dialog.dismiss());
        //确定按钮
        mTvBtnSubmit.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Purchase prompt with the layout's default texts. Confirming opens the purchase screen with
     * memberFlag 2 and couponNum. If the index has become null, confirming only closes the dialog.
     */
    public final void showBuyPromptDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_month_vip_buy_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        //取消按钮
        mIvButton.setOnClickListener(v -> dialog.dismiss());
        //确定按钮
        mTvBtnSubmit.setOnClickListener(v -> {
            if (monthIndex == null) {
                dialog.dismiss();
                return;
            }

            Intent intent1 = new Intent(this, BuyMemberActionActivity.class);
            intent1.putExtra(AppConstants.memberFlag, 2);
            intent1.putExtra(AppConstants.memberCouponNum, couponNum);
            startActivity(intent1);
            dialog.dismiss();
        });
    }

    /**
     * Same purchase action as showBuyPromptDialog, but it sets its own title, body and button text
     * for the equity buttons.
     */
    public final void showBuyEquityDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_month_vip_buy_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnTitle = view.findViewById(R.id.mTvBtnTitle);
        TextView mTvBtnText = view.findViewById(R.id.mTvBtnText);
        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        mTvBtnTitle.setText("购买套餐即刻享受该权益~");
        mTvBtnText.setText("限杭州市、绍兴市购买使用");
        mTvBtnSubmit.setText("立即购买");

        //取消按钮
        mIvButton.setOnClickListener(v -> dialog.dismiss());
        //确定按钮
        mTvBtnSubmit.setOnClickListener(v -> {
            if (monthIndex == null) {
                dialog.dismiss();
                return;
            }

            Intent intent1 = new Intent(this, BuyMemberActionActivity.class);
            intent1.putExtra(AppConstants.memberFlag, 2);
            intent1.putExtra(AppConstants.memberCouponNum, couponNum);
            startActivity(intent1);
            dialog.dismiss();
        });
    }

    /**
     * Exchange dialog for status 4. Confirming opens the special-offer screen without coupon
     * extras, unlike the cash-coupon path in onEquityClick.
     */
    public final void showExchangeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_vip_exchange_now_dialog, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView mTvBtnText = view.findViewById(R.id.mTvBtnText);
        TextView mTvBtnSubmit = view.findViewById(R.id.mTvBtnSubmit);
        ImageView mIvButton = view.findViewById(R.id.mIvButton);

        mTvBtnText.setText("如小修/保养权益未使用，将兑换成\n等额无忧币");

        //取消按钮
        mIvButton.setOnClickListener(v -> dialog.dismiss());
        //确定按钮
        mTvBtnSubmit.setOnClickListener(v -> {

            startActivity(new Intent(this, VipWySpecialActivity.class));

            dialog.dismiss();
        });
    }
}
