/*
 * Shows a membership product page as a fragment: a grid of six service tiles, a price or expiry
 * line, a bottom purchase bar, and buttons for washing, repair, insurance, rules and customer
 * service. initEvent builds the grid and then requests the product card. loadTramCard caches the
 * first card in tramCardInfo and reads the stored "USER_VIP" status into vipStatus, and the card
 * and status together decide which buttons show and where most clicks lead. A "PAY_TRAM_VIP" event
 * shows a success dialog, then loadPersonInfo stores fresh user state in SpManager and calls
 * loadTramCard again, so the page redraws after a purchase.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.bean.TramCardInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceSosOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipTramUnOperationFragment extends BaseFragment {
    /**
     * Drawables for the six grid tiles, indexed by tile position. fillServiceGrid reads indices 0
     * to 5 here and in serviceTitles, so both arrays must keep at least six entries in the same
     * order as the position switch in the tile click handler.
     */
    public final int[] serviceIcons = {
            R.drawable.frg_tram_service_sos,//SOS
            R.drawable.frg_tram_service_charge,//搭电充气
            R.drawable.frg_tram_service_detect,//年检提车
            R.drawable.frg_tram_service_supply,//补胎换胎
            R.drawable.frg_tram_service_support,//现场护拖
            R.drawable.frg_tram_service_accident,//事故代处理
    };
    /**
     * Tile captions matched by index to serviceIcons. The status 8 click path sends its own title
     * strings, so changing a caption here does not change the title passed to the order pages.
     */
    public final String[] serviceTitles = {
            "24小时服务",//SOS
            "搭电充气",//搭电充气
            "年检取送车",
            "补胎换胎",
            "现场帮护",
            "事故代处"
    };

    /**
     * Bottom purchase bar. loadTramCard shows it for statuses handled by the default branch and
     * for status 8 cards whose isRenew equals 1, and hides it otherwise.
     */
    public ConstraintLayout mRlBot;
    public ImageView mIvHeader;
    /**
     * Receives one of three texts: the card's explain text with its label highlighted, the fixed
     * fallback text, or, for status 8, the end date followed by a suffix.
     */
    public TextView mTvTramContentFee;
    public TextView mTvTramSlogan;
    /**
     * Container the service tiles are added to. fillServiceGrid clears it first, so calling it
     * again rebuilds the tiles rather than appending more.
     */
    public FluidLayout mFlContainer;
    public ImageView mIvTramRule;
    public TextView mBtnTramRule;
    public TextView mTvWashHint1;
    public TextView mTvWashHint2;
    public TextView mTvBtnWash;
    public TextView mTvServiceHint1;
    public TextView mTvServiceHint2;
    public TextView mTvBtnService;
    public TextView mTvInsuranceHint1;
    public TextView mTvInsuranceHint2;
    public TextView mTvBtnInsurance;

    /**
     * Agreement checkbox. The buy button and the non-renew confirm in the purchase dialog both
     * refuse to continue while it is unchecked.
     */
    public CheckBox mBtnCheck;
    public TextView mTvBtnBuy;
    public TextView mTvCallService;

    /**
     * Cached "USER_VIP" value. It stays 0 until the first card response, so an early tap on wash,
     * repair or insurance falls to the default branch and goes to showPurchaseDialog. Tile clicks
     * reread the stored value instead of using this field as it stands.
     */
    public int vipStatus;
    /**
     * Assigned only when the response has at least one card, so any non-null value guarantees that
     * getTramCards().get(0) exists. showPurchaseDialog and showLocation rely on this.
     */
    public TramCardInfoBean tramCardInfo;

    //是否为优惠券进入
    public String couponNum;
    /**
     * Coupon number and price are copied from the host activity's intent in initEvent. Both are
     * forwarded to BuyMemberActivity only when couponNum is non-empty, and couponPrice is 0 when
     * the extra is absent.
     */
    public double couponPrice;

    /**
     * Factory that stores claimType under "CLAIM_TYPE" in the arguments bundle, so the value
     * survives fragment re-creation. initEvent reads it back with 0 as the default.
     */
    public static VipTramUnOperationFragment newInstance(int claimType) {
        VipTramUnOperationFragment fragment = new VipTramUnOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_vip_tram_unopration;
    }

    @Override
    public void initEvent() {
        // The read is guarded because a fragment built without newInstance has a null bundle; in
        // that case the value stays 0.
        Bundle bundle = getArguments();
        int vipType = 0;
        if (bundle != null) {
            vipType = bundle.getInt("CLAIM_TYPE", 0);
        }

        // Coupon data comes from the hosting activity's intent rather than from the fragment
        // arguments, so the fragment picks it up however it was created.
        if (getActivity() != null && getActivity().getIntent() != null) {
            couponNum = getActivity().getIntent().getStringExtra("couponNum");
            couponPrice = getActivity().getIntent().getDoubleExtra("couponPrice", 0);
        }

        // The grid is built before the network call, so the tiles exist even when the card request
        // fails. A tile that reaches showPurchaseDialog with no cached card then only triggers
        // another load.
        fillServiceGrid(mFlContainer);
        loadTramCard();
    }

    /**
     * Requests the product card and redraws the slogan, price line and bottom bar from its first
     * card. initEvent, showPurchaseDialog and loadPersonInfo all call it, so it must stay harmless
     * to run repeatedly; each full run overwrites the text and visibility it sets.
     */
    public final void loadTramCard() {
        retrofitLoader.getV2TramCard(getActivity(), new RxCallBack<TramCardInfoBean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TramCardInfoBean tramCardInfoBean) {
                // The callback can arrive after the host has closed. Stopping here avoids touching
                // the views or preferences of a finished activity.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // Status is read before the null checks, so even an empty response updates
                // vipStatus for later button clicks.
                vipStatus = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
                if (tramCardInfoBean == null) {
                    return;
                }
                // An empty card list leaves tramCardInfo unchanged. The previously cached card and
                // the current screen text stay as they were.
                if (tramCardInfoBean.getTramCards() == null || tramCardInfoBean.getTramCards().isEmpty()) {
                    return;
                }
                tramCardInfo = tramCardInfoBean;
                //套餐动态语
                if (!TextUtils.isEmpty(tramCardInfoBean.getTramCards().get(0).getProductCardSlogan())) {
                    mTvTramSlogan.setText(tramCardInfoBean.getTramCards().get(0).getProductCardSlogan());
                }

                //套餐价格等信息
                switch (vipStatus) {
                    default:
                        mRlBot.setVisibility(View.VISIBLE);
                        mTvBtnBuy.setBackgroundResource(R.drawable.bg_sel_btn_green);
                        String label = tramCardInfoBean.getTramCards().get(0).getProductCardExplain();
                        String current = tramCardInfoBean.getTramCards().get(0).getProductCardExplainLabel();
                        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(current)) {
                            int index = label.indexOf(current);
                            int max = label.length();
                            // Highlights the label whenever it is found within the explain text.
                            // For example, with an explain text of length 12 and the label found
                            // at 4 with length 3, 4 + 3 = 7 <= 12, so characters 4 to 6 are
                            // coloured; a label that reaches the end is coloured too. A missing
                            // label falls back to the fixed text.
                            if (index >= 0 && (index + current.length()) <= max) {
                                Spannable wordspan = new SpannableStringBuilder(label);
                                wordspan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), index, index + current.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(wordspan);
                            } else {
                                Spannable wordspan = new SpannableStringBuilder("一天仅需8毛钱，随呼随到！");
                                // Fixed fallback text with a span over the three characters from
                                // index 4 up to 7 exclusive. It is used when the card gives no
                                // explain text, no label, or a label that is not found in the
                                // text.
                                wordspan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(wordspan);
                            }
                        } else {
                            Spannable wordspan = new SpannableStringBuilder("一天仅需8毛钱，随呼随到！");
                            wordspan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvTramContentFee.setText(wordspan);
                        }
                        break;
                    // These statuses get the same price text as the default branch, but with the
                    // bottom bar hidden, so no buy button appears.
                    case 3:
                    case 5:
                    case 7:
                    case 9:
                    case 10:
                    case 11:
                        mRlBot.setVisibility(View.GONE);
                        String label2 = tramCardInfoBean.getTramCards().get(0).getProductCardExplain();
                        String current2 = tramCardInfoBean.getTramCards().get(0).getProductCardExplainLabel();
                        if (!TextUtils.isEmpty(label2) && !TextUtils.isEmpty(current2)) {
                            int index = label2.indexOf(current2);
                            int max = label2.length();
                            if (index >= 0 && (index + current2.length()) <= max) {
                                Spannable wordspan = new SpannableStringBuilder(label2);
                                wordspan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), index, index + current2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(wordspan);
                            } else {
                                Spannable wordspan = new SpannableStringBuilder("一天仅需8毛钱，随呼随到！");
                                wordspan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(wordspan);
                            }
                        } else {
                            Spannable wordspan = new SpannableStringBuilder("一天仅需8毛钱，随呼随到！");
                            wordspan.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvTramContentFee.setText(wordspan);
                        }
                        break;
                    // Status 8 shows an expiry line instead of the price text: an end value of
                    // 2030-01-01 would give "2030-01-01到期", and an empty end leaves the previous
                    // text. The bottom bar becomes visible, with a blue button, only when the
                    // card's isRenew equals 1.
                    case 8:
                        if (!TextUtils.isEmpty(tramCardInfoBean.getTramCards().get(0).getBuyProductEnd())) {
                            mTvTramContentFee.setText(String.format("%s到期", tramCardInfoBean.getTramCards().get(0).getBuyProductEnd()));
                        }
                        if (tramCardInfoBean.getTramCards().get(0).getIsRenew() == 1) {
                            mRlBot.setVisibility(View.VISIBLE);
                            mTvBtnBuy.setBackgroundResource(R.drawable.bg_sel_btn_blue);
                        } else {
                            mRlBot.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fetches the user profile, stores the invite code, VIP status and certification flag, then
     * reloads the card. The stores must come before loadTramCard because its callback reads
     * "USER_VIP" to choose the layout branch; reversing the order would draw the page from the old
     * status.
     */
    public final void loadPersonInfo() {
        // Creates the loader when the field is null, so the request below always has one.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(getActivity(), new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean member) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (member == null) {
                    return;
                }
                if (member.getUser() == null) {
                    return;
                }
                // The stored "USER_CARD" value is what showLocation checks on the next purchase
                // event to choose between the upload prompt and the plain success dialog.
                SpManager.getInstance(getContext()).put("USER_INVITE_CODE", member.getUser().getInviteCode());//保存用户邀请信息
                SpManager.getInstance(getActivity()).put("USER_VIP", member.getUser().getVipMemberStatus());//保存用户会员状态
                SpManager.getInstance(getActivity()).put("USER_CARD", member.getUser().getIsCertificateComplete());//保存用户实名状态
                loadTramCard();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Routes clicks from the bound views. The interval check drops rapid repeat taps before any
     * branch runs. Buttons that need an account start one-key login and return, so nothing else
     * happens until the user taps again after logging in.
     */
    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn_buy: {//购买
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // The buy button requires the agreement box before opening the purchase flow. It
                // then passes true, which lets the dialog confirm without checking the box again.
                if (!mBtnCheck.isChecked()) {
                    ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.tab_p_text_no_checked), ToastUtil.duration);
                    return;
                }
                showPurchaseDialog(true);
                break;
            }
            case R.id.tv_call_service: {
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((VipTramNewActivity) getActivity()).loadKeFuMobile();
                break;
            }
            // Both rule links open ActionActivity in URL mode with an empty title. They differ
            // only in the path appended to ApiConfig.h5BaseUrl.
            case R.id.iv_tram_rule: {
                Intent intent = new Intent(getActivity(), ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);//是否是网页url地址
                intent.putExtra("isHide", false);
                //电车帮权益规则
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/equityRules-non");
                startActivity(intent);
                break;
            }
            case R.id.tv_btn_wash: {//洗车
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // Uses the cached vipStatus, not a fresh preference read. Statuses 3, 5, 7, 9, 10
                // and 11 get a refusal hint, status 8 opens the service list with type "2", and
                // any other value starts the purchase flow.
                switch (vipStatus) {
                    case 3:
                    case 5:
                    case 7:
                        showHintDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    case 8:
                        Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("title", "洗车");
                        startActivity(intent);
                        break;
                    case 9:
                        showHintDialog("亲，电车帮(营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 10:
                        showHintDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11:
                        showHintDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                    default:
                        showPurchaseDialog(false);
                        break;
                }
                break;
            }
            case R.id.tv_btn_service: {//维修
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                switch (vipStatus) {
                    case 3:
                    case 5:
                    case 7:
                        showHintDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    // Same routing as the wash button, except that the list opens with type "3".
                    case 8:
                        Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("title", "维修");
                        startActivity(intent);
                        break;
                    case 9:
                        showHintDialog("亲，电车帮(营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 10:
                        showHintDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11:
                        showHintDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                    default:
                        showPurchaseDialog(false);
                        break;
                }
                break;
            }
            case R.id.tv_btn_insurance: {//保险方案
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                switch (vipStatus) {
                    case 3:
                    case 5:
                    case 7:
                        showHintDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    // For status 8 the insurance button opens CarSchemeOneActivity directly, with
                    // no extras.
                    case 8:
                        startActivity(new Intent(getActivity(), CarSchemeOneActivity.class));
                        break;
                    case 9:
                        showHintDialog("亲，电车帮(营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 10:
                        showHintDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11:
                        showHintDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                    default:
                        showPurchaseDialog(false);
                        break;
                }
                break;
            }
            case R.id.btn_tram_rule: {
                Intent intent = new Intent(getActivity(), ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);//是否是网页url地址
                intent.putExtra("isHide", false);
                //用户服务协议
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/agreement-non");
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is guarded so that a second call does not register the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the registration in initData, so no event reaches a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Visibility as reported through setUserVisibleHint. It starts false, so if no true hint
     * arrives, a purchase event reloads data but shows no dialog.
     */
    public boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Handles posted MessageEvents on the main thread. For type "PAY_TRAM_VIP" it shows a dialog
     * only while visible, chosen by the stored "USER_CARD" flag: 0 gives the upload prompt, and
     * any other value gives the plain success dialog. The renew flag comes from the card cached
     * before the refresh, because loadPersonInfo runs after the dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent locationBean) {
        String type = locationBean.getType();
        int position = locationBean.getPosition();
        if (type != null && type.equals("PAY_TRAM_VIP")) {
            if (userVisible) {
                int hasCard = (int) SpManager.getInstance(getActivity()).get("USER_CARD", 0);
                if (hasCard == 0) {
                    boolean isRenew;
                    // When no card is cached, the dialog falls back to the non-renew wording.
                    if (tramCardInfo != null && tramCardInfo.getTramCards() != null && tramCardInfo.getTramCards().size() > 0) {
                        isRenew = tramCardInfo.getTramCards().get(0).getIsRenew() == 1;
                        showRenewSuccessDialog(isRenew);
                    } else {
                        showRenewSuccessDialog(false);
                    }
                } else {
                    boolean isRenew;
                    if (tramCardInfo != null && tramCardInfo.getTramCards() != null && tramCardInfo.getTramCards().size() > 0) {
                        isRenew = tramCardInfo.getTramCards().get(0).getIsRenew() == 1;
                        showSuccessDialog(isRenew);
                    } else {
                        showSuccessDialog(false);
                    }
                }
            }
            loadPersonInfo();
        }
        // Position 9997 also triggers a reload. An event that carries both this position and the
        // purchase type reloads twice.
        if (position == 9997) {
            loadPersonInfo();
        }
    }

    /**
     * 显示续存和查看Dialog
     */
    public final void showSuccessDialog(boolean isRenew) {
        // Builds a dialog four fifths of the screen wide. Multiplying before dividing keeps the
        // integer math meaningful: 1080 * 4 / 5 = 864, while 4 / 5 alone would be 0. Back press
        // cancels the dialog, but outside touches do not.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_tram_vip_buy, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView mTvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView mTvMessage = view.findViewById(R.id.tv_content);
        // The view with id tv_dialog_right is held as mTvLeft here. It and the close icon both
        // only dismiss the dialog.
        TextView mTvLeft = view.findViewById(R.id.tv_dialog_right);
        ImageView mIvClose = view.findViewById(R.id.iv_dialog_close);

        // isRenew picks between renewal and purchase wording for both the title and the message.
        mTvTitle.setText(isRenew ? "续存成功" : "购买成功");
        mTvMessage.setText(isRenew ? "恭喜您成功续存电车帮产品\n享受替替侠24小时服务" : "恭喜您成为电车帮用户\n享受替替侠24小时服务");
        mTvLeft.setText("我知道了");

        mIvClose.setOnClickListener(v -> dialog.dismiss());

        mTvLeft.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 显示续存和上传Dialog
     */
    public final void showRenewSuccessDialog(boolean isRenew) {
        // Sized the same way as showSuccessDialog but uses the certificate layout, whose button
        // leads to certificate upload.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_tram_vip_cer, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView mTvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView mTvMessage = view.findViewById(R.id.tv_content);
        TextView mTvRight = view.findViewById(R.id.tv_dialog_right);
        ImageView mIvClose = view.findViewById(R.id.iv_dialog_close);

        mTvTitle.setText(isRenew ? "续存成功" : "购买成功");
        if (isRenew) {
            mTvMessage.setText("恭喜您成功续存电车帮产品\n请及时上传行驶证和驾驶证");
        } else {
            mTvMessage.setText("恭喜您成为电车帮用户\n请及时上传行驶证和驾驶证");
        }
        mTvRight.setText("立即上传");
        mIvClose.setOnClickListener(v -> dialog.dismiss());

        // Opens CertificateMyActivity with CompleteStatus 0 and then dismisses, so the dialog is
        // not still showing when the user comes back.
        mTvRight.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 购买套餐弹窗
     */
    public final void showPurchaseDialog(boolean isRenew) {
        // With no cached card this only requests one and returns. No dialog appears for this tap,
        // and the user must tap again once the card has arrived.
        if (tramCardInfo == null) {
            loadTramCard();
            return;
        }
        // A card whose isRenew equals 1 skips the dialog and opens BuyMemberActivity directly. It
        // passes the card price, the fixed member id "40", the identify value, and availableDay
        // converted to a string.
        if (tramCardInfo.getTramCards().get(0).getIsRenew() == 1) {
            Intent intent = new Intent(getActivity(), BuyMemberActivity.class);
            intent.putExtra(AppConstants.memberPrice, tramCardInfo.getTramCards().get(0).getBuyPrice());
            intent.putExtra(AppConstants.memberId, "40");
            intent.putExtra(AppConstants.memberCategory, tramCardInfo.getTramCards().get(0).getIdentify());
            intent.putExtra(AppConstants.memberDate, "" + tramCardInfo.getTramCards().get(0).getAvailableDay());
            //协议优惠券使用信息
            if (!TextUtils.isEmpty(couponNum)) {
                intent.putExtra(AppConstants.memberCouponNum, couponNum);
                intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
            }
            startActivity(intent);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_tram_vip_buy, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView mTvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView mTvMessage = view.findViewById(R.id.tv_content);
        TextView mTvRight = view.findViewById(R.id.tv_dialog_right);
        ImageView mIvClose = view.findViewById(R.id.iv_dialog_close);

        // The isRenew parameter is true only from the buy button, which has already checked the
        // agreement box. It changes the wording and lets confirm skip the box check, and is
        // separate from the card's isRenew field.
        mTvTitle.setText(isRenew ? "温馨提示" : "购买产品即刻享受该权益~");
        mTvMessage.setText("7座（含）以下纯电车非营运车辆\n均可参与");
        mTvRight.setText(isRenew ? "我已知晓" : "立即购买");

        mIvClose.setOnClickListener(v -> dialog.dismiss());

        mTvRight.setOnClickListener(v -> {
            // Tiles and the service buttons pass false, so their confirm proceeds only while the
            // box is ticked. Otherwise a toast appears and the dialog closes without a purchase.
            if (isRenew || mBtnCheck.isChecked()) {
                Intent intent = new Intent(getActivity(), BuyMemberActivity.class);
                // The extras repeat those of the direct path above, including the coupon pair only
                // when couponNum is non-empty.
                intent.putExtra(AppConstants.memberPrice, tramCardInfo.getTramCards().get(0).getBuyPrice());
                intent.putExtra(AppConstants.memberId, "40");
                intent.putExtra(AppConstants.memberCategory, tramCardInfo.getTramCards().get(0).getIdentify());
                intent.putExtra(AppConstants.memberDate, "" + tramCardInfo.getTramCards().get(0).getAvailableDay());
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra(AppConstants.memberCouponNum, couponNum);
                    intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
                }
                startActivity(intent);

                dialog.dismiss();
            } else {
                ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.tab_p_text_no_checked), ToastUtil.duration);
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示提示信息
     *
     * @param message 信息
     */
    public final void showHintDialog(String message) {
        // Shows a one-button notice with the given message placed in the title view. The button
        // and the close icon only dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_tram_vip_hint, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView mTvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView mTvLeft = view.findViewById(R.id.tv_dialog_right);
        ImageView mIvClose = view.findViewById(R.id.iv_dialog_close);

        mTvTitle.setText(message);
        mTvLeft.setText("我已知晓");

        mIvClose.setOnClickListener(v -> dialog.dismiss());

        mTvLeft.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 添加服务列表
     *
     * @param flexboxLayout 相应的布局
     */
    public final void fillServiceGrid(FluidLayout flexboxLayout) {
        // Skips building when the host is gone or finishing, or when the container is null,
        // leaving any existing tiles in place.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (flexboxLayout == null) {
            return;
        }
        flexboxLayout.removeAllViews();
        // Each tile is a third of the screen width after 35dp is reserved: a 1080 px screen where
        // 35dp is 105 px gives (1080 - 105) / 3 = 325 px. Height is a fixed 73dp.
        int width = (ScreenUtil.getScreenWidth(getActivity()) - MoorDensityUtil.dp2px(35)) / 3;
        int height = MoorDensityUtil.dp2px( 73);
        // The bound of six is fixed and matches both arrays, so adding a service means extending
        // both arrays and this bound together.
        for (int i = 0; i < 6; i++) {
            View view = View.inflate(getActivity(), R.layout.layout_item_fluid_layout, null);
            LinearLayout llContainer = view.findViewById(R.id.ll_container);
            ImageView mIcon = view.findViewById(R.id.iv_icon);
            TextView mName = view.findViewById(R.id.tv_content);

            mIcon.setImageResource(serviceIcons[i]);
            if (!TextUtils.isEmpty(serviceTitles[i])) {
                mName.setText(serviceTitles[i]);
            }
            // Copies the loop index into a final local so that each click lambda keeps its own
            // tile position.
            final int position = i;

            llContainer.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // Rereads the stored status on each tap and writes it into the field, so the tiles
                // follow the latest saved value even before a card reload finishes.
                vipStatus = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
                switch (vipStatus) {
                    case 3:
                    case 5:
                    case 7:
                        showHintDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    // Status 8 opens an order page per tile. Position 0 goes to the SOS page
                    // without a goods id. Positions 1, 3, 4 and 5 send subscribe type 0 with goods
                    // ids 32, 65, 30 and 31. Position 2 sends subscribe type 1 with goods id 33.
                    case 8:
                        switch (position) {
                            case 0://SOS
                                Intent intent0 = new Intent(getActivity(), ServiceSosOrderActivity.class);
                                intent0.putExtra("subscribe_Type", 0);
                                intent0.putExtra("service_title", "SOS");
                                startActivity(intent0);
                                break;
                            case 1://搭电充气
                                Intent intent1 = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent1.putExtra("subscribe_Type", 0);
                                intent1.putExtra("service_goods_id", 32);
                                intent1.putExtra("service_title", "搭电充气");
                                startActivity(intent1);
                                break;
                            case 2://年检提车
                                Intent intent2 = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent2.putExtra("subscribe_Type", 1);
                                intent2.putExtra("service_goods_id", 33);
                                intent2.putExtra("service_title", "年检取送车");
                                startActivity(intent2);
                                break;
                            case 3://补胎换胎
                                Intent intent3 = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent3.putExtra("subscribe_Type", 0);
                                intent3.putExtra("service_goods_id", 65);
                                intent3.putExtra("service_title", "补胎换胎");
                                startActivity(intent3);
                                break;
                            case 4://现场护拖
                                Intent intent4 = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent4.putExtra("subscribe_Type", 0);
                                intent4.putExtra("service_goods_id", 30);
                                intent4.putExtra("service_title", "现场帮护");
                                startActivity(intent4);
                                break;
                            case 5://事故代处理
                                Intent intent5 = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent5.putExtra("subscribe_Type", 0);
                                intent5.putExtra("service_goods_id", 31);
                                intent5.putExtra("service_title", "事故代处");
                                startActivity(intent5);
                                break;
                        }
                        break;
                    case 9:
                        showHintDialog("亲，电车帮(营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 10:
                        showHintDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11:
                        showHintDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                    default:
                        showPurchaseDialog(false);
                        break;
                }
            });

            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(width, height);
            // Each tile gets a 16dp bottom margin and no side margins.
            lp.setMargins(0, 0, 0, MoorDensityUtil.dp2px(16));
            //给内部的View设置布局
            flexboxLayout.addView(view, lp);
        }
    }

}
