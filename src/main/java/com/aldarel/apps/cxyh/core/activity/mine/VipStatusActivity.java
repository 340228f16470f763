/*
 * Shows the signed-in user's membership status for one of two tabs and lets them start a purchase
 * or upgrade. vipType picks the tab: 1 is tv_yilu and 2 is tv_lulu. Tab clicks, initEvent and the
 * upgrade dialog all set vipType and then call loadVipInfo. loadVipInfo fills the header, status
 * text and button from the response and hands the response to the adapter. The main button first
 * checks the stored login flag and the cached vipInfo, then runs checkRealPrice, which opens a
 * dialog that leads to BuyMemberActivity. The needRefresh flag makes onResume reload once a load
 * has finished.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.VipStatusAdapter;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.bean.checkRealPriceBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.member.RightIntroductionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.VerticalAlignTextSpan;
import com.aldarel.apps.cxyh.wediget.dialog.BuyLuLuVipDialog;
import com.aldarel.apps.cxyh.wediget.dialog.BuyVipDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CheckHintDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description  会员状态界面
 */
public class VipStatusActivity extends BaseActivity {

    /**
     * View fields are assigned by VipStatusActivity_ViewBinding from the layout and are set to
     * null again by its unbind.
     */
    public CircleImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvDate;
    public TextView mTvYilu;
    public TextView mTvLulu;
    public ImageView mIvClose;
    public TextView mTvTitle;
    public RelativeLayout mRlToolbar;
    public TextView mVipStatus;
    public TextView mTvVipContent;
    public TextView mTvBtn;
    public RecyclerView recycler;
    public TextView mTvVipDes;
    public TextView mTvAction;
    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_status;
    }
    /**
     * Created in initData; after every successful load it receives the whole response through
     * setData.
     */
    public VipStatusAdapter adapter;
    /**
     * 1 selects the tv_yilu tab and 2 the tv_lulu tab. It is sent to getMyVip and decides which
     * strings and which purchase dialog are used.
     */
    public int vipType;
    /**
     * Holds the last successful getMyVip response and is null until the first one arrives;
     * onViewClick and both purchase dialogs read user fields from it.
     */
    public MyVipInfoBean vipInfo;
    /**
     * Colour ints resolved from color resources by the view binding and passed straight to
     * setTextColor.
     */
    public int mTvBrown7c5;
    public int mTvBrownCca;
    public int mTvBrownB39;
    public int mTvBrown6f3;
    public int mTvYellowD4a;
    public int mTvGray8e9;
    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Bound to the tv_vip_des click; opens the rights page with group id "14" when vipType is 1
     * and "15" for any other value.
     */
    public void onView() {
        if (!Util.checkClickInterval()) {
            return;
        }
        Intent intent = new Intent(this, RightIntroductionActivity.class);
        if (vipType == 1) {
            intent.putExtra("VIP_GROUP_ID", "14");
        } else {
            intent.putExtra("VIP_GROUP_ID", "15");
        }
        startActivity(intent);
    }




    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 初始化沉浸式
        ImmersionBarUtil.initStatusBarSecondary(this);
        // The list is set up here before any load result arrives; the adapter null check in
        // loadVipInfo covers a response that comes back earlier.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new VipStatusAdapter(this);
        recycler.setAdapter(adapter);
        // Turns off nested scrolling so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recycler.setNestedScrollingEnabled(false);
    }

    /**
     * Handles both the main button and the close icon, which the binding routes here by view id.
     */
    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn: // 按钮操作
                // Sp里面保存的登录状态
                if (((Boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(AppConstants.IS_LOGIN, false))) { //已经登录
                    // Execution falls through to the login screen when the stored flag is false,
                    // and also when vipInfo is still null because no load has succeeded yet.
                    if (null != vipInfo) {
                        // 判断认证状态
                        if (vipInfo.getUser().getIsCertificateComplete() == 0) { // 无任何认证记录
                            Intent intent = new Intent(this, CertificateMyActivity.class);
                            intent.putExtra("CompleteStatus", 0);
                            startActivity(intent);
                        } else {
                            // 核查实际价格
                            checkRealPrice(vipInfo.getUser().getPrice() + "");
                        }
                        return;
                    }
                }
                LoginAndRegisterActivity.start(this, "LOGIN_FROM_TO_CURRENT");
                break;
            case R.id.iv_close:
                this.finish();
                break;
        }
    }

    public CallServiceDialog callServiceDialog;
    public String servicePhone;

    /**
     * Gets the shared loader on first use and posts the price with type always "1", whichever tab
     * is shown. A checkStatus other than 2 shows the hint dialog. A checkStatus of 2 opens the
     * dialog that matches vipType, and does nothing if vipType is neither 1 nor 2. Errors are
     * ignored.
     */
    public final void checkRealPrice(String price) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        Map<String, String> params = new HashMap<>();
        params.put("price", price);
        params.put("type", "1");
        retrofitLoader.checkRealPrice(this, params, new RxCallBack<checkRealPriceBean>() {
            @Override
            public void onNext(checkRealPriceBean response) {
                if (response.getCheckStatus() != 2) {
                    showCheckHintDialog();
                } else {
                    if (vipType == 1) {
                        showBuyVipDialog(response);
                    }else if (vipType == 2){
                        showBuyLuLuVipDialog(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Both callbacks of loadVipInfo set this to true, so every onResume after a finished load
     * reloads the data, for example after returning from BuyMemberActivity.
     */
    public boolean needRefresh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            loadVipInfo();
            // Reset after the reload starts; the callbacks of the new load set it to true again.
            needRefresh = false;
        }
    }

    /**
     * Tab click handler. vipType must be set before loadVipInfo because the request reads it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yilu:// 一路通会员
                styleTabsForYilu();
                bringToFront(view);
                mTvVipContent.setText("一路通会员享受以下权益");
                vipType = 1;
                loadVipInfo();
                break;
            case R.id.tv_lulu://  路路通会员
                styleTabsForLulu();
                bringToFront(view);
                mTvVipContent.setText("路路通会员享受以下权益");
                vipType = 2;
                loadVipInfo();
                break;
        }
    }

    /**
     * Shows the loading indicator and requests data for the current vipType. On success it caches
     * the response, fills the header, and then branches on vipMemberStatus 0, 1 or 2 combined with
     * vipType. Any other status leaves the status text and button as they were.
     */
    public final void loadVipInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.getMyVip(this, vipType, new RxCallBack<MyVipInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MyVipInfoBean response) {
                dismissLoading();
                vipInfo = response;
                if (mIvAvatar != null) {
                    GlideUtil.loadPlaceholder(VipStatusActivity.this, response.getUser().getAvatar(),mIvAvatar,R.mipmap.ic_default_avatar);
                }
                // An empty name or expiry date leaves the text view as it was, not blank.
                if (!TextUtils.isEmpty(response.getUser().getName())) {
                    mTvName.setText(response.getUser().getName());
                }
                if (!TextUtils.isEmpty(response.getVipMember().getEnd())) {
                    mTvDate.setText(response.getVipMember().getEnd() + "到期");
                }
                // Status 0 means the user has no membership. The button stays visible for buying
                // on tab 1 and for upgrading on tab 2.
                if (response.getUser().getVipMemberStatus() == 0) {
                    //  普通用户 按钮展示购买状态
                    mVipStatus.setTextColor(mTvGray8e9);
                    mTvBtn.setVisibility(View.VISIBLE);
                    if (vipType == 1) {
                        mVipStatus.setText("您当前未开通一路通会员"); // 可以购买一路通或者路路通
                        // A couponFlag of 0 shows a single bold price; any other value shows the
                        // action banner and two prices.
                        if (response.getUser().getCouponFlag() == 0) { // 不享受优惠券
                            mTvAction.setVisibility(View.INVISIBLE);
                            mTvBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            String s = "\u00a5" + TTUtil.formatPrice("" + response.getUser().getVipPrice())
                                    + "  " + "开通一路通会员";
                            mTvBtn.setText(s);
                        } else {
                            mTvAction.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(response.getUser().getActionTitle())) {
                                mTvAction.setText(response.getUser().getActionTitle());
                            }
                            mTvBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            String s = "\u00a5" + TTUtil.formatPrice("" + response.getUser().getVipPrice()) + "\u00a5"
                                    + TTUtil.formatPrice("" + response.getUser().getPrice())
                                    + "　" + "开通一路通会员";
                            // 两段价格加粗，中间的原价垂直对齐
                            SpannableStringBuilder styledStringBuilder = new SpannableStringBuilder();
                            styledStringBuilder.append(s);
                            StyleSpan bold1 = new StyleSpan(Typeface.BOLD);
                            StyleSpan bold2 = new StyleSpan(Typeface.BOLD);
                            // The text_size_13 dimension is read in pixels and truncated to an int
                            // for the span.
                            VerticalAlignTextSpan downSpan = new VerticalAlignTextSpan((int)getResources().getDimension(R.dimen.text_size_13));
                            int start1 = 0;
                            // Adds 1 for the leading "¥".
                            int end1 = TTUtil.formatPrice("" + response.getUser().getVipPrice()).length() + 1;
                            // Adds 2 for the two "¥" characters in front of the second price.
                            int start2 = TTUtil.formatPrice("" + response.getUser().getVipPrice()).length()
                                    + TTUtil.formatPrice("" + response.getUser().getPrice()).length() + 2;
                            int end2 = s.length();
                            styledStringBuilder.setSpan(bold1, start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            styledStringBuilder.setSpan(bold2, start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            styledStringBuilder.setSpan(downSpan, end1, start2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            mTvBtn.setText(styledStringBuilder);
                        }
                    } else {
                        mTvBtn.setText("立即升级开通路路通会员");
                        mVipStatus.setText("您当前未开通路路通会员");
                        mTvAction.setVisibility(View.INVISIBLE);
                        mTvBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
                // Status 1: the button is hidden on tab 1 and offers an upgrade on tab 2.
                if (response.getUser().getVipMemberStatus() == 1) {
                    mVipStatus.setTextColor(mTvYellowD4a);
                    mVipStatus.setText("您当前已开通一路通会员");
                    mTvBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (vipType == 1) {
                        mTvBtn.setVisibility(View.INVISIBLE);
                    } else {
                        mTvBtn.setVisibility(View.VISIBLE); // 升级
                        mTvBtn.setText("立即升级开通路路通会员");
                    }
                    mTvAction.setVisibility(View.INVISIBLE);
                }
                if (response.getUser().getVipMemberStatus() == 2) { // 路路通会员
                    mVipStatus.setTextColor(mTvYellowD4a);
                    mVipStatus.setText("您当前已开通路路通会员");
                    // GONE removes the button from the layout, whereas the other branches use
                    // INVISIBLE, which keeps its space.
                    mTvBtn.setVisibility(View.GONE);
                    mTvBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTvAction.setVisibility(View.INVISIBLE);
                }
                needRefresh = true;
                // update current vip info in adapter
                if (adapter != null) {
                    adapter.setData(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Also set on failure, so the next onResume retries the load.
                needRefresh = true;
                dismissLoading();
            }
        });
    }

    /**
     * Applies the tv_lulu-selected backgrounds, text colours and left icons; callers pair it with
     * bringToFront so the selected tab draws above the other one.
     */
    public final void styleTabsForLulu() {
        mTvYilu.setBackgroundResource(R.mipmap.bg_vip_tab_yilu_unselected);
        mTvLulu.setBackgroundResource(R.mipmap.mipmap_00ac);
        mTvYilu.setTextColor(mTvBrownB39);
        mTvLulu.setTextColor(mTvBrown6f3);
        setLeftDrawable(mTvYilu,R.mipmap.ic_vip_yilu_enabled);
        setLeftDrawable(mTvLulu,R.mipmap.ic_vip_lulu_selected);
    }

    /**
     * Mirror of styleTabsForLulu for the tv_yilu tab.
     */
    public final void styleTabsForYilu() {
        mTvYilu.setBackgroundResource(R.mipmap.bg_vip_tab_yilu_selected);
        mTvLulu.setBackgroundResource(R.mipmap.bg_vip_tab_lulu_unselected);
        mTvYilu.setTextColor(mTvBrown7c5);
        mTvLulu.setTextColor(mTvBrownCca);
        setLeftDrawable(mTvYilu,R.mipmap.ic_vip_yilu_selected);
        setLeftDrawable(mTvLulu,R.mipmap.ic_vip_lulu_enabled);
    }

    @Override
    public void initEvent() {
        // The "type" extra defaults to 0 when it is absent.
        vipType = getIntent().getIntExtra("type", 0);
        // 根据不同的类型进行初始化
        switch (vipType) {
            // Type 0 selects tab 1 with the buy button visible; the status text is left for the
            // load to fill.
            case 0: // 初始界面
                mVipStatus.setTextColor(mTvGray8e9);
                this.mTvBtn.setVisibility(View.VISIBLE);
                styleTabsForYilu();
                bringToFront(mTvYilu);
                mTvVipContent.setText("一路通会员享受以下权益");
                vipType = 1;
                break;
            // Types 1 and 2 preset the member status text, which loadVipInfo later overwrites from
            // the server status.
            case 1: // 一路通界面
                mVipStatus.setTextColor(mTvYellowD4a);
                mVipStatus.setText("您当前已开通一路通会员");
                mTvBtn.setVisibility(View.INVISIBLE);
                styleTabsForYilu();
                bringToFront(mTvYilu);
                mTvVipContent.setText("一路通会员享受以下权益");
                vipType = 1;
                break;
            case 2: // 路路通界面
                mVipStatus.setText("您当前已开通路路通会员");
                mVipStatus.setTextColor(mTvYellowD4a);
                mTvBtn.setVisibility(View.GONE);
                styleTabsForLulu();
                bringToFront(mTvLulu);
                mTvVipContent.setText("路路通会员享受以下权益");
                vipType = 2;
                break;
            // Any other value keeps vipType unchanged and skips the styling, so that raw value is
            // sent to getMyVip.
            default:
                break;
        }
        // The two requests run independently; servicePhone stays null until fetchServicePhone
        // succeeds.
        loadVipInfo();
        fetchServicePhone();
    }

    /**
     * Stores the support phone number for the contact action of the tab 2 dialog; errors are
     * ignored and leave servicePhone as it was.
     */
    public final void fetchServicePhone() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean response) {
                servicePhone = response.getTel();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    public final void showCheckHintDialog() {
        CheckHintDialog checkHintDialog = new CheckHintDialog(this);
        // Touching outside does not close the dialog; the confirm view dismisses it.
        checkHintDialog.setCanceledOnTouchOutside(false);
        checkHintDialog.getConfirmView().setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            checkHintDialog.dismiss();
        });
        checkHintDialog.show();
    }
    /**
     * The action view switches to tab 2 and reloads, matching the tab click path. The title view
     * opens BuyMemberActivity with the checked real price and coupon data from the price check,
     * and with the card category and available days from vipInfo.
     */
    public final void showBuyVipDialog(checkRealPriceBean price) {
        BuyVipDialog buyVipDialog = new BuyVipDialog(this);
        buyVipDialog.getActionView().setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            styleTabsForLulu();
            bringToFront(mTvLulu);
            mTvVipContent.setText("路路通会员享受以下权益");
            vipType = 2;
            loadVipInfo();
            buyVipDialog.dismiss();
        });

        buyVipDialog.getTitleView().setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            Intent intent = new Intent(this, BuyMemberActivity.class);
            intent.putExtra(AppConstants.memberPrice, price.getRealPrice());
            intent.putExtra(AppConstants.memberId, vipInfo.getUser().getCardCategoryId());
            intent.putExtra(AppConstants.memberDate, vipInfo.getUser().getAvailableDay());
            intent.putExtra(AppConstants.memberFlag, price.getCouponFlag());
            intent.putExtra(AppConstants.memberCouponPrice, price.getCouponPrice());
            startActivity(intent);
            buyVipDialog.dismiss();
        });
        buyVipDialog.show();
    }

    /**
     * bring the view to front and redraw its parent
     *
     * @param view view which you want to bring to front
     *
     */
    public final void bringToFront(View view) {
        // indexOfChild followed by getChildAt returns the same view. bringChildToFront moves it to
        // the end of the child order so it draws above its siblings, and invalidate redraws the
        // parent. The parent must be a ViewGroup, or the cast fails.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        int index = viewGroup.indexOfChild(view);
        View v = viewGroup.getChildAt(index);
        viewGroup.bringChildToFront(v);
        viewGroup.invalidate();
    }

    public final void setLeftDrawable(TextView textView, @DrawableRes int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // With a null textView the drawable is still loaded but not applied.
        if (null != textView)
            textView.setCompoundDrawables(drawable, null, null, null); //设置左图标
    }

    public final void showBuyLuLuVipDialog(checkRealPriceBean response) {
        BuyLuLuVipDialog buyVipDialog = new BuyLuLuVipDialog(this);
        buyVipDialog.getContactView().setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // When the phone number has not loaded, the click is ignored and the purchase dialog
            // stays open.
            if (TextUtils.isEmpty(servicePhone)) return;
            // One CallServiceDialog is created lazily and reused on later clicks.
            if (callServiceDialog == null) {
                callServiceDialog = new CallServiceDialog(this);
            }
            callServiceDialog.getPhoneTextView().setText(servicePhone);
            callServiceDialog.show();
            buyVipDialog.dismiss();
        });

        buyVipDialog.getBuyView().setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Passes the same extras as the title action in showBuyVipDialog.
            Intent intent = new Intent(this, BuyMemberActivity.class);
            intent.putExtra(AppConstants.memberPrice, response.getRealPrice());
            intent.putExtra(AppConstants.memberId, vipInfo.getUser().getCardCategoryId());
            intent.putExtra(AppConstants.memberDate, vipInfo.getUser().getAvailableDay());
            intent.putExtra(AppConstants.memberFlag, response.getCouponFlag());
            intent.putExtra(AppConstants.memberCouponPrice, response.getCouponPrice());
            startActivity(intent);
            buyVipDialog.dismiss();
        });
        buyVipDialog.show();
    }
}
