/*
 * Shows the membership page for a tram service card and sends taps on it to purchase, renewal or
 * service-order screens. The right screen depends on the cached "USER_VIP" status in SpManager.
 * initEvent builds five service tiles and then fetches the card list; loadTramCard stores the
 * response in tramCard and fills the fee text and bottom bar from element 1 of that list. When a
 * "PAY_TRAM_VIP" event arrives through EventBus, a success dialog is shown if the page is visible,
 * and then loadPersonInfo runs. It caches the user's status values and fetches the card again, so
 * the views match the new status.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * The status branches here and in onBindClick and renderServiceTiles use the same set of values:
 * 3, 5, 7, 8, 9, 10, 11 and a default for everything else. Keep them in step when a status is
 * added.
 */
public class VipTramOperationFragment extends BaseFragment {

    public CheckBox mBtnCheck;
    public TextView mBtnTramRule;
    public TextView mTvTramContentFee;
    public TextView mTvBtnBuy;
    public ImageView mIvTramRule;
    public ConstraintLayout mRlBot;
    public TextView mTvWashHint1;
    public TextView mTvWashHint2;
    public FluidLayout mFlContainer;
    public TextView mTvBtnService;
    public TextView mTvBtnWash;
    public TextView mTvServiceHint1;
    public TextView mTvServiceHint2;
    public TextView mTvTramSlogan;
    /**
     * Copy of the "USER_VIP" preference. loadTramCard and each tile click refresh it, but the
     * button handlers in onBindClick use whatever value was read last.
     */
    public int vipStatus;
    /**
     * Set only through setUserVisibleHint; it starts false, so payment dialogs stay hidden until
     * the host reports the fragment as visible.
     */
    public boolean visibleToUser;
    /**
     * Parallel to titles: index i gives the icon and label of tile i, and the same index picks the
     * order screen for status 9 in renderServiceTiles. Both arrays must keep five entries to match
     * that loop.
     */
    public final int[] iconResIds = {R.mipmap.icon_priority_service, R.mipmap.icon_fill_power, R.mipmap.icon_tire_replacement, R.mipmap.icon_scene_fence, R.mipmap.icon_accident_brain};
    public final String[] titles = {"24小时服务", "搭电充气", "补胎换胎", "现场帮护", "事故代处"};
    public TextView mTvCallService;

    /**
     * The claim type is stored in the arguments under "CLAIM_TYPE"; use this factory rather than
     * the constructor so the Bundle survives fragment re-creation.
     */
    public static VipTramOperationFragment newInstance(int claimType) {
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimType);
        VipTramOperationFragment fragment = new VipTramOperationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_tram;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if an object registers twice, so the check lets initData run again
        // safely; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("CLAIM_TYPE", 0);
        }
        // The tiles are built from local arrays before the network call, so they appear even when
        // the card request fails.
        renderServiceTiles(mFlContainer);
        loadTramCard();
    }


    /**
     * Requests the card list and, on success, renders only from element 1 of getTramCards(). A
     * response with no list leaves tramCard unchanged. A list of one element or fewer is still
     * stored in tramCard but changes no views. Errors are ignored, so the views keep their
     * previous state.
     */
    public final void loadTramCard() {
        retrofitLoader.getV2TramCard(getActivity(), new RxCallBack<TramCardInfoBean>() {
            @Override
            public void onNext(TramCardInfoBean tramCardInfoBean) {
                // The callback can arrive after the user has left the screen; touching views or
                // preferences of a finishing activity is avoided.
                if ((getActivity() == null) || (getActivity().isFinishing())) {
                    return;
                }
                // The status is re-read before the null checks, so even an empty response
                // refreshes vipStatus for later clicks.
                vipStatus = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
                if (tramCardInfoBean == null) {
                    return;
                }
                if (tramCardInfoBean.getTramCards() == null) {
                    return;
                }
                // Stored only after the list is known to be non-null, which lets showBuyDialog and
                // showLocation call getTramCards() without a null check.
                tramCard = tramCardInfoBean;
                if (tramCardInfoBean.getTramCards().size() <= 1) {
                    return;
                }
                // An empty slogan keeps whatever text the layout already shows.
                if (!TextUtils.isEmpty(tramCardInfoBean.getTramCards().get(1).getProductCardSlogan())) {
                    mTvTramSlogan.setText(tramCardInfoBean.getTramCards().get(1).getProductCardSlogan());
                }
                // The default branch covers every status not listed below, including 0 when
                // nothing is cached. It shows the buy bar and a fee line. The listed statuses 3,
                // 5, 7, 8, 10 and 11 hide the bar. Status 9 shows an end date instead.
                switch (vipStatus) {
                    default:
                        mRlBot.setVisibility(View.VISIBLE);
                        mTvBtnBuy.setBackgroundResource(R.mipmap.button_shadow);
                        String productCardExplain0 = tramCardInfoBean.getTramCards().get(1).getProductCardExplain();
                        String productCardExplainLabel0 = tramCardInfoBean.getTramCards().get(1).getProductCardExplainLabel();
                        // When either string is missing, a fixed sentence is used. Its span [4, 9)
                        // colours the five characters at indices 4 through 8.
                        if (TextUtils.isEmpty(productCardExplain0) || TextUtils.isEmpty(productCardExplainLabel0)) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder("一天仅需1块6毛钱，随呼随到！");
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvTramContentFee.setText(ssb);
                        } else {
                            // The label is coloured whenever it lies within the explanation.
                            // E.g. an explanation of length 7 with a 2-char label found at 3 gives
                            // the span [3, 5), since 5 <= 7. The same label found at 5 ends at 7,
                            // which is still within 7, so it is coloured as well.
                            int indexOf = productCardExplain0.indexOf(productCardExplainLabel0);
                            // Because the label was found by indexOf, a non-negative index already
                            // means it fits, so the length check below only guards the span
                            // bounds.
                            int length = productCardExplain0.length();
                            // highlight the label only when it is found inside the explanation
                            if (indexOf >= 0 && (indexOf + productCardExplainLabel0.length()) <= length) {
                                SpannableStringBuilder ssb = new SpannableStringBuilder(productCardExplain0);
                                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), indexOf, indexOf + productCardExplainLabel0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(ssb);
                            } else {
                                SpannableStringBuilder ssb = new SpannableStringBuilder("一天仅需1块6毛钱，随呼随到！");
                                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(ssb);
                            }
                        }
                        break;
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10://龙腾
                    case 11://护牙油
                        // These statuses keep the same fee text logic as the default branch but
                        // without the buy bar, so no purchase is offered.
                        mRlBot.setVisibility(View.GONE);
                        String productCardExplain3 = tramCardInfoBean.getTramCards().get(1).getProductCardExplain();
                        String productCardExplainLabel3 = tramCardInfoBean.getTramCards().get(1).getProductCardExplainLabel();
                        if (TextUtils.isEmpty(productCardExplain3) || TextUtils.isEmpty(productCardExplainLabel3)) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder("一天仅需1块6毛钱，随呼随到！");
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTvTramContentFee.setText(ssb);
                        } else {
                            int indexOf = productCardExplain3.indexOf(productCardExplainLabel3);
                            int length = productCardExplain3.length();
                            // highlight the label only when it is found inside the explanation
                            if (indexOf >= 0 && (indexOf + productCardExplainLabel3.length()) <= length) {
                                SpannableStringBuilder ssb = new SpannableStringBuilder(productCardExplain3);
                                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), indexOf, indexOf + productCardExplainLabel3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(ssb);
                            } else {
                                SpannableStringBuilder ssb = new SpannableStringBuilder("一天仅需1块6毛钱，随呼随到！");
                                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6F00")), 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTramContentFee.setText(ssb);
                            }
                        }
                        break;
                    case 9:
                        // With an end value of, say, "X", the fee line reads "X到期"; an empty value
                        // leaves the previous fee text in place.
                        if (!TextUtils.isEmpty(tramCardInfoBean.getTramCards().get(1).getBuyProductEnd())) {
                            mTvTramContentFee.setText(String.format("%s到期", tramCardInfoBean.getTramCards().get(1).getBuyProductEnd()));
                        }
                        // The bar and its renew background are shown only when getIsRenew() is
                        // exactly 1; any other value hides the bar.
                        if (tramCardInfoBean.getTramCards().get(1).getIsRenew() != 1) {
                            mRlBot.setVisibility(View.GONE);
                        } else {
                            mRlBot.setVisibility(View.VISIBLE);
                            mTvBtnBuy.setBackgroundResource(R.mipmap.button_shadow_renew);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }


    /**
     * Fetches the user profile and caches the invite code, status and certificate flag in
     * SpManager. It then reloads the card so the views follow the new status. Errors are ignored.
     */
    public final void loadPersonInfo() {
        // retrofitLoader may not be set yet when an event arrives early, so it is created on
        // demand here.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(getActivity(), new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean mPersonInfoBean) {
                if ((getActivity() == null) || (getActivity().isFinishing())) {
                    return;
                }
                if (mPersonInfoBean == null) {
                    return;
                } else if (mPersonInfoBean.getUser() == null) {
                    return;
                }
                SpManager.getInstance(getContext())
                        .put("USER_INVITE_CODE", mPersonInfoBean.getUser().getInviteCode());
                // This write must happen before loadTramCard below, because that method reads
                // "USER_VIP" back from preferences to pick its branch.
                SpManager.getInstance(getActivity())
                        .put("USER_VIP", mPersonInfoBean.getUser().getVipMemberStatus());
                SpManager.getInstance(getActivity())
                        .put("USER_CARD", mPersonInfoBean.getUser().getIsCertificateComplete());
                // Chained here so that the card is always rendered with the status just saved, not
                // the stale one.
                loadTramCard();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Handles taps on the page buttons; each branch that buys or orders first requires login and
     * starts the one-key login flow otherwise.
     */
    public void onBindClick(View view) {
        // Util.checkClickInterval returning false drops the tap, which keeps a fast double tap
        // from opening two dialogs or screens.
        if (!Util.checkClickInterval()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            // The logged-in path casts the host to VipTramNewActivity, so this fragment must be
            // hosted by that activity for this button to work.
            case R.id.iv_tram_rule:
                if (isLogin()) {
                    if (getActivity() == null) {
                        return;
                    }
                    ((VipTramNewActivity) getActivity()).loadKeFuMobile();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.btn_tram_purchase://立即购买
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // The agreement checkbox must be ticked before buying; otherwise only a toast is
                // shown and nothing else happens.
                if (!mBtnCheck.isChecked()) {
                    ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.str_protocol), ToastUtil.duration);
                    return;
                }
                // 立即购买
                showBuyDialog(true);
                break;
            case R.id.btn_buy_member_service://购买服务
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // Uses the cached vipStatus as last read by loadTramCard or a tile click, not a
                // fresh preference read.
                switch (vipStatus) {
                    default:
                        showBuyDialog(false);
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showMessageDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    case 8:
                        showMessageDialog("亲，电车帮(非营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 9:
                        // Status 9 goes straight to the service list with type "3"; other statuses
                        // get a buy dialog or a message explaining the product is not available to
                        // them.
                        intent = new Intent(getActivity(), ServiceListActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("title", "维修");
                        startActivity(intent);
                        break;
                    case 10://龙腾
                        showMessageDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11://护牙油
                        showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                }
                break;
            // Same status routing as the service button above, except that status 9 opens the
            // service list with type "2".
            case R.id.btn_buy_wash_service://预约洗车
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                switch (vipStatus) {
                    default:
                        showBuyDialog(false);
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showMessageDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    case 8:
                        showMessageDialog("亲，电车帮(非营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 9:
                        intent = new Intent(getActivity(), ServiceListActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("title", "洗车");
                        startActivity(intent);
                        break;
                    case 10://龙腾
                        showMessageDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11://护牙油
                        showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                }
                break;
            // Opens the agreement page in ActionActivity by appending "electric/agreement" to
            // ApiConfig.h5BaseUrl, with an empty title.
            case R.id.btn_contact_cs://《会员协议》
                intent = new Intent(getActivity(), ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/agreement");
                startActivity(intent);
                break;
            // Same page container as the case above, pointed at "electric/equityRules".
            case R.id.btn_consumption_rule://《权益规则》
                intent = new Intent(getActivity(), ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/equityRules");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so that events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for showLocation, which shows its success dialogs only when this is true.
        visibleToUser = isVisibleToUser;
    }

    /**
     * Runs on the main thread, so it can show dialogs directly. Two triggers are handled
     * independently, and one event can match both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent event) {
        String type = event.getType();
        int position = event.getPosition();
        // Both branches below fall back to isRenew false when the card list has fewer than two
        // elements or was never loaded.
        if (type != null && type.equals("PAY_TRAM_VIP")) {
            if (visibleToUser) {
                // A "USER_CARD" value of 0 leads to the dialog that asks for certificate upload;
                // any other value gets the plain success dialog.
                if ((int) SpManager.getInstance(getActivity()).get("USER_CARD", 0) == 0) {
                    if (tramCard == null || tramCard.getTramCards() == null || tramCard.getTramCards().size() <= 1) {
                        showRenewSuccessDialog(false);
                    } else {
                        // 0 购买  1 续费
                        showRenewSuccessDialog(tramCard.getTramCards().get(1).getIsRenew() == 1);
                    }
                } else {
                    if (tramCard == null || tramCard.getTramCards() == null || tramCard.getTramCards().size() <= 1) {
                        showPurchaseSuccessDialog(false);
                    } else {
                        // 0 购买  1 续费
                        showPurchaseSuccessDialog(tramCard.getTramCards().get(1).getIsRenew() == 1);
                    }
                }
            }
            // The profile is reloaded even when the page is hidden, so the cached status and the
            // views update after payment either way.
            loadPersonInfo();
        }
        // Position 9997 reloads the profile for any event type, including one that already matched
        // "PAY_TRAM_VIP", which then reloads twice.
        if (position == 9997) {
            loadPersonInfo();
        }
    }

    /**
     * isRenew only switches the title and body text between the renewal and first-purchase
     * wording; both buttons just dismiss.
     */
    public final void showPurchaseSuccessDialog(boolean isRenew) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.my_dialog_purchase_success);
        View view = View.inflate(getActivity(), R.layout.layout_buy_success, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Back still cancels the dialog because setCancelable(true) is set, but taps outside it do
        // not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Multiplication comes before division to keep integer precision: a 1080 px wide screen
        // gives 1080 * 4 / 5 = 864 px.
        params.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title_tip);
        TextView mTvContent = view.findViewById(R.id.tv_center_tip);
        TextView mBtnPurchase = view.findViewById(R.id.btn_dialog_purchase);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        mTvTitle.setText(isRenew ? "续存成功" : "购买成功");
        mTvContent.setText(isRenew ? "恭喜您成功续存电车帮产品\n享受替替侠24小时服务" : "恭喜您成为电车帮用户\n享受替替侠24小时服务");
        mBtnPurchase.setText("我知道了");
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        mBtnPurchase.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Last successful card response, or null until one arrives. Only element 1 of its list is ever
     * read, and only after a size check.
     */
    public TramCardInfoBean tramCard;

    /**
     * A null tramCard starts a load and returns without any visible result, so the user must tap
     * again once the card has arrived.
     */
    public final void showBuyDialog(boolean isRenew) {
        if (tramCard == null) {
            loadTramCard();
            return;
        }
        // When the card is flagged for renewal with getIsRenew() == 1, this goes straight to
        // BuyMemberActivity regardless of the isRenew argument. It passes price, identify,
        // available days and the fixed id "41".
        if (tramCard.getTramCards().size() > 1) {
            // 0 购买  1 续费
            if (tramCard.getTramCards().get(1).getIsRenew() == 1) {
                Intent intent = new Intent(getActivity(), BuyMemberActivity.class);
                intent.putExtra(AppConstants.memberPrice, tramCard.getTramCards().get(1).getBuyPrice());
                // 产品id
                intent.putExtra(AppConstants.memberId, "41");
                intent.putExtra(AppConstants.memberCategory, tramCard.getTramCards().get(1).getIdentify());
                intent.putExtra(AppConstants.memberDate, tramCard.getTramCards().get(1).getAvailableDay() + "");
                startActivity(intent);
                return;
            }
        }

        // Reached when the card is not renewable or the list has one element or fewer; the dialog
        // explains who can take part before buying.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.my_dialog_purchase_success);
        View view = View.inflate(getActivity(), R.layout.layout_buy_success, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title_tip);
        TextView mTvContent = view.findViewById(R.id.tv_center_tip);
        TextView mBtnPurchase = view.findViewById(R.id.btn_dialog_purchase);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        // isRenew picks the notice wording and "我已知晓" button; otherwise the button text invites a
        // purchase.
        mTvTitle.setText(isRenew ? "温馨提示" : "购买产品即刻享受该权益~");
        mTvContent.setText("7座（含）以下纯电车营运车辆\n均可参与");
        mBtnPurchase.setText(isRenew ? "我已知晓" : "立即购买");
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        mBtnPurchase.setOnClickListener(v -> {
            // The agreement check applies only in purchase mode, and the dialog closes after the
            // toast so the user can tick the box.
            if (!isRenew && !mBtnCheck.isChecked()) {
                ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.str_protocol), ToastUtil.duration);
                dialog.dismiss();
                return;
            }
            // In either mode a tap opens BuyMemberActivity when element 1 exists; with a list of
            // one element or fewer the button only dismisses.
            if (tramCard.getTramCards().size() > 1) {
                Intent intent = new Intent(getActivity(), BuyMemberActivity.class);
                intent.putExtra(AppConstants.memberPrice, tramCard.getTramCards().get(1).getBuyPrice());
                // 产品id
                intent.putExtra(AppConstants.memberId, "41");
                intent.putExtra(AppConstants.memberCategory, tramCard.getTramCards().get(1).getIdentify());
                intent.putExtra(AppConstants.memberDate, tramCard.getTramCards().get(1).getAvailableDay() + "");
                startActivity(intent);
            }
            dialog.dismiss();
        });
    }

    /**
     * A general notice with a single line of text and a dismiss button. It reuses the width and
     * cancel rules of the other dialogs.
     */
    public final void showMessageDialog(String messageHint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.my_dialog_purchase_success);
        View view = View.inflate(getActivity(), R.layout.layout_buy_message, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title_tip);
        TextView mBtnPurchase = view.findViewById(R.id.btn_dialog_purchase);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        // The message goes into the title view; this layout has no separate body text.
        mTvTitle.setText(messageHint);
        mBtnPurchase.setText("我已知晓");
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        mBtnPurchase.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Builds five tiles in the FluidLayout, each with an icon, a label and a click handler that
     * routes by the status at click time. It does nothing if the activity is finishing or no
     * container is given.
     */
    public final void renderServiceTiles(FluidLayout fluidLayout) {
        if ((getActivity() == null) || (getActivity().isFinishing())) {
            return;
        }
        if (fluidLayout == null) {
            return;
        }
        // Clearing first makes the method safe to call again without duplicating tiles.
        fluidLayout.removeAllViews();
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        int space = MoorDensityUtil.dp2px(35);
        // Three tiles per row: if dp2px(35) returns 105 on a 1080 px screen, each tile is (1080 -
        // 105) / 3 = 325 px wide.
        int itemWidth = (screenWidth - space) / 3;
        int itemHeight = MoorDensityUtil.dp2px(73);
        // The bound 5 must match the lengths of iconResIds and titles, or the lookups below go out
        // of range.
        for (int i = 0; i < 5; i++) {
            View tile = View.inflate(getActivity(), R.layout.item_vip_vest_tram, null);
            LinearLayout itemLayout = tile.findViewById(R.id.item_layout);
            ImageView iconView = tile.findViewById(R.id.item_icon);
            TextView titleView = tile.findViewById(R.id.tv_center_tip);
            iconView.setImageResource(iconResIds[i]);
            if (!TextUtils.isEmpty(titles[i])) {
                titleView.setText(titles[i]);
            }
            // The lambda needs an effectively final copy of the loop index to know which tile was
            // tapped.
            int finalI = i;
            itemLayout.setOnClickListener(view -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (!isLogin()) {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                // Re-read on every tap, so a status saved by loadPersonInfo is used even if
                // loadTramCard has not rendered yet.
                vipStatus = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
                Intent intent;
                switch (vipStatus) {
                    default:
                        showBuyDialog(false);
                        break;
                    case 3:
                    case 5:
                    case 7:
                        showMessageDialog("亲，无忧车主用户不支持\n购买此产品哦～");
                        break;
                    case 8:
                        showMessageDialog("亲，电车帮(非营运版)用户不支持\n在此界面下服务单哦～");
                        break;
                    case 9:
                        // For status 9 the tile index chooses the order screen. Index 0 opens the
                        // SOS order screen, and indices 1 to 4 open ServiceOrderActivity with
                        // their own goods id and title.
                        switch (finalI) {
                            case 0:
                                intent = new Intent(getActivity(), ServiceSosOrderActivity.class);
                                intent.putExtra("subscribe_Type", 0);
                                intent.putExtra("service_title", "SOS");
                                startActivity(intent);
                                break;
                            case 1:
                                intent = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", 0);
                                intent.putExtra("service_goods_id", 32);
                                intent.putExtra("service_title", "搭电充气");
                                startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", 0);
                                intent.putExtra("service_goods_id", 65);
                                intent.putExtra("service_title", "补胎换胎");
                                startActivity(intent);
                                break;
                            case 3:
                                intent = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", 0);
                                intent.putExtra("service_goods_id", 30);
                                intent.putExtra("service_title", "现场帮护");
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(getActivity(), ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", 0);
                                intent.putExtra("service_goods_id", 31);
                                intent.putExtra("service_title", "事故代处");
                                startActivity(intent);
                                break;
                        }
                        break;
                    case 10://龙腾
                        showMessageDialog("亲，龙腾套餐用户不支持\n购买此产品哦～");
                        break;
                    case 11://护牙油
                        showMessageDialog("亲，护牙\"油\"礼用户不支持\n购买此产品哦～");
                        break;
                }
            });
            // Height is a fixed 73 dp, and the 16 dp bottom margin separates the rows.
            ViewGroup.MarginLayoutParams layoutParams = new FluidLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.setMargins(0, 0, 0, MoorDensityUtil.dp2px(16));
            fluidLayout.addView(tile, layoutParams);
        }
    }

    /**
     * Shown after payment when "USER_CARD" is 0. isRenew changes only the title and body text, and
     * both texts ask the user to upload documents.
     */
    public final void showRenewSuccessDialog(boolean isRenew) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.my_dialog_purchase_success);
        View view = View.inflate(getActivity(), R.layout.layout_vip_tram_renew, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title_tip);
        TextView mTvContent = view.findViewById(R.id.tv_center_tip);
        TextView mBtnPurchase = view.findViewById(R.id.btn_dialog_purchase);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        mTvTitle.setText(isRenew ? "续存成功" : "购买成功");
        if (isRenew) {
            mTvContent.setText("恭喜您成功续存电车帮产品\n请及时上传行驶证和驾驶证");
        } else {
            mTvContent.setText("恭喜您成为电车帮用户\n请及时上传行驶证和驾驶证");
        }
        mBtnPurchase.setText("立即上传");
        mIvClose.setOnClickListener(v -> dialog.dismiss());
        // Opens CertificateMyActivity with "CompleteStatus" 0, then closes the dialog so it does
        // not remain when the user returns.
        mBtnPurchase.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }
}
