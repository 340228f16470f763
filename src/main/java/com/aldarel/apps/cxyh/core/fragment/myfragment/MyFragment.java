/*
 * Drives the personal-center tab. It shows a logged-in or logged-out header, fetches the profile
 * and unread counts through RetrofitLoader, and builds two grids of service tiles; each tile
 * either opens a page or starts one-key login. Data flows from loadPersonInfo into fields
 * (personInfo, vipStatus, completeStatus, needBankBind, taskCenterUrl) and into SpManager keys,
 * and the click handlers read those fields later, so until the first profile response they work on
 * default values. The needRefresh flag gates reloads from onResume, setUserVisibleHint and the
 * sticky EventBus subscriber, while onRefresh2 reacts to login, data-request, logout and
 * token-expiry signals. The subscriber is registered in initData and unregistered in onDestroy.
 */
package com.aldarel.apps.cxyh.core.fragment.myfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MsgWarnCountBean;
import com.aldarel.apps.cxyh.bean.OldActivityMemberBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CheckExpenseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.WyCoinDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.guide.GuideAccidentActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageInitActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.mileage.MileageOldActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.msg.MsgCenterActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SettingActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipComputeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * The view fields below are never assigned in this class, so the methods guard each group of them
 * with a null check on one representative view, such as mTvName or mIvPortrait.
 */
public class MyFragment extends BaseFragment implements OnRefreshListener {

    public ConstraintLayout mClMileage;
    public CircleImageView mIvPortrait;
    public TextView mTvName;
    public ImageView mIvVipStatus,mIvMsgCenter,mIvVipLogo;
    public TextView mTvNoLogin,mTvMileageNum1, mTvMileageNum2, mTvMileageNum3,mTvVipHint,mTvAddVip;
    public RelativeLayout mRlBotStatus;
    public TextView mTvWyCoin;
    public TextView mTvTTCoin;
    public LinearLayout mItemMyCoupons,mItemMyOrder;
    public FluidLayout mFlToolsService,mFlOtherService;
    public TextView mTvBotFlagHint,mTvModifyVehicle,mTvAddTt;

    /**
     * True means the next onResume, visible-page switch or position-9998 event may reload the
     * profile. It is cleared just before a deliberate load and set again once a load returns,
     * fails, or the user signs out.
     */
    public boolean needRefresh = false;
    /**
     * Built lazily the first time the placeholder portrait must be forced and reused afterwards;
     * it skips Glide's memory cache and uses the placeholder image.
     */
    public RequestOptions portraitOptions;
    /**
     * Last profile response; toTTCoin reads its gold balance from here, and it stays null until
     * the first successful load.
     */
    public PersonInfoBean personInfo;
    /**
     * Set by loadPersonInfo and read by onView to choose between the bank/account page and the
     * certificate page; false before any profile has loaded.
     */
    public boolean needBankBind;
    /**
     * Certificate-complete value from the profile, forwarded as the CompleteStatus extra; it is 0
     * until a profile has loaded.
     */
    public int completeStatus;
    /**
     * Page opened by toTTCoin; while it is null or empty that tap only clears the new-coin
     * indicator.
     */
    public String taskCenterUrl;
    public View mVAddTtStatus,mVClose;
    /**
     * Created lazily by the update*Badge methods and styled and bound to their target view on the
     * first call that finds the matching shown flag false.
     */
    public QBadgeView couponBadge, msgBadge, orderBadge;
    /**
     * Once a flag is true, its update*Badge method only changes the number instead of re-styling
     * and re-binding; loadWarnCount sets each flag only when its badge already exists.
     */
    public boolean couponBadgeShown, msgBadgeShown, orderBadgeShown;
    /**
     * Membership status from the last profile, 0 before any load. It selects the header images,
     * the tile layout (7 gets the reduced sets) and the page opened by setTvAddVip.
     */
    public int vipStatus;


    /**
     * Takes no arguments and puts nothing in a Bundle; all content is loaded later by the
     * lifecycle methods.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    /**
     * Receives every MessageEvent on the main thread, including the sticky ones this fragment
     * posts itself. Because the subscription is sticky, the latest sticky MessageEvent is
     * delivered again as soon as initData registers. Only positions 9999, 9998 and 9997 have any
     * effect. 9999 loads the event's type string as the portrait source. 9998 reloads the profile
     * once if logged in and needRefresh is set. 9997 only arms needRefresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changePortrit(MessageEvent messageEvent) {
        int position = messageEvent.getPosition();
        if (position == 9999) {
            String type = messageEvent.getType();
            if (mIvPortrait != null) {
                GlideUtil.loadPlaceholder(getActivity(), type, mIvPortrait, R.mipmap.ic_portrait_placeholder);
            }
        }
        // Clearing needRefresh first stops a second 9998 event from firing a duplicate request
        // before this one returns; the callback sets the flag true again.
        if (position == 9998 && isLogin() && needRefresh) {
            needRefresh = false;
            loadPersonInfo();
        }
        // Only arms the flag; the reload itself waits for onResume, a visible-page switch or a
        // 9998 event.
        if (position == 9997){
            needRefresh = true;
        }
    }

    /**
     * Paints the header from getUserName() and getUserPortrait() so it shows content before the
     * network profile arrives, then registers for EventBus. The VIP-specific texts and images are
     * left for loadPersonInfo.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (isLogin()) {
            String portraitUrl = getUserPortrait();
            String userName = getUserName();
            // The other header views here are touched only under this check, so they must be bound
            // whenever mTvName is.
            if (mTvName != null){
                mTvName.setText(userName);
                mTvName.setVisibility(View.VISIBLE);
                mIvVipStatus.setVisibility(View.VISIBLE);
                mTvNoLogin.setVisibility(View.INVISIBLE);
            }
            if (mIvPortrait != null) {
                GlideUtil.loadPlaceholder(getActivity(), portraitUrl, mIvPortrait, R.mipmap.ic_portrait_placeholder);
            }
        } else {
            if (mTvName != null){
                mTvName.setVisibility(View.INVISIBLE);
                mIvVipStatus.setVisibility(View.INVISIBLE);
                mTvNoLogin.setVisibility(View.VISIBLE);
                mTvVipHint.setText("选择无忧车主");
                mTvAddVip.setText("尊享更多免费权益");
            }
            if (mIvPortrait != null) {
                if (portraitOptions == null) {
                    portraitOptions = new RequestOptions();
                    portraitOptions.skipMemoryCache(true);
                    portraitOptions.placeholder(R.mipmap.ic_portrait_placeholder);
                }
                // Loading the placeholder resource itself, rather than a URL, replaces any avatar
                // still shown, and skipMemoryCache keeps Glide from serving a bitmap cached in
                // memory.
                Glide.with(this)
                        .load(Integer.valueOf(R.mipmap.ic_portrait_placeholder))
                        .apply(portraitOptions)
                        .into(mIvPortrait);
            }
        }

        //订阅EventBus广播
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check lets initData run more than once; EventBus throws when the
            // same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Handles string signals. The two login sources and REQUEST_DATA reload the profile and
     * counts, and EXIT and OVERDUE_TOKEN reset the page to its logged-out look; any other string
     * is ignored.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onRefresh2(String type) {
        switch (type) {
            case "LOGIN_FROM_MY_FRAGMENT":
            case "LOGIN_FROM_TO_CURRENT":
            case "REQUEST_DATA":
                // Cleared so that an onResume arriving before the response does not start a second
                // profile request; loadPersonInfo's callback sets it back.
                needRefresh = false;
                loadPersonInfo();
                loadWarnCount();
                break;
            case "EXIT":
            case "OVERDUE_TOKEN":
                // The reset below uses getActivity() and getContext(), so it is skipped entirely
                // while the fragment is detached; needRefresh then stays unchanged.
                if (getActivity() == null) {
                    return;
                }
                // Armed so that the next resume or 9998 event reloads once the user is logged in
                // again.
                needRefresh = true;
                //用户退出登录或者token过期时需要刷新界面 即设置为用户未登录情况
                if (mTvName != null){
                    mTvName.setVisibility(View.INVISIBLE);
                    mIvVipStatus.setVisibility(View.INVISIBLE);
                    mTvNoLogin.setVisibility(View.VISIBLE);
                    // The bottom prompt bar and mileage panel depend on the profile, so they are
                    // hidden here rather than left showing the previous account's values.
                    mRlBotStatus.setVisibility(View.INVISIBLE);
                    mClMileage.setVisibility(View.GONE);
                    mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                    mTvVipHint.setText("选择无忧车主");
                    mTvAddVip.setText("尊享更多免费权益");
                }
                if (mIvPortrait != null) {
                    if (portraitOptions == null) {
                        portraitOptions = new RequestOptions();
                        portraitOptions.skipMemoryCache(true);
                        portraitOptions.placeholder(R.mipmap.ic_portrait_placeholder);
                    }
                    Glide.with(getActivity())
                            .load(Integer.valueOf(R.mipmap.ic_portrait_placeholder))
                            .apply(portraitOptions)
                            .into(mIvPortrait);
                }
                if (mTvWyCoin != null) {
                    mTvWyCoin.setText("0");
                }
                if (mTvTTCoin != null) {
                    mTvTTCoin.setText("0");
                }
                // Resetting the stored coin value to 0 makes the next loadPersonInfo save a fresh
                // baseline instead of comparing the new account's balance against the old one.
                if (mVAddTtStatus != null) {
                    SpManager.getInstance(getContext()).put("USER_TT_COIN", 0);
                    mVAddTtStatus.setVisibility(View.INVISIBLE);
                }
                // Badges are set to zero rather than removed, so they keep their binding for the
                // next login.
                updateCouponBadge(0);
                updateMsgBadge(0);
                updateOrderBadge(0);
                break;
        }
    }

    //加载个人资料
    public final void loadPersonInfo() {
        // retrofitLoader is inherited and created lazily here; every network method in this class
        // repeats the same step.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(getContext(), new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean personInfoBean) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // Set before the null check, so even an empty response lets the next resume retry.
                needRefresh = true;
                if (personInfoBean == null) {
                    return;
                }
                personInfo = personInfoBean;
                // An empty name is shown as blank text rather than kept from an earlier user.
                if (mTvName != null){
                    if (!TextUtils.isEmpty(personInfoBean.getUser().getName())){
                        mTvName.setText(personInfoBean.getUser().getName());
                    }else {
                        mTvName.setText("");
                    }
                    mTvName.setVisibility(View.VISIBLE);
                    mIvVipStatus.setVisibility(View.VISIBLE);
                    mTvNoLogin.setVisibility(View.INVISIBLE);
                }
                if (mIvPortrait != null) {
                    GlideUtil.loadPlaceholder(getActivity(), personInfoBean.getUser().getAvatar(), mIvPortrait, R.mipmap.ic_portrait_placeholder);
                }
                // The WY coin text changes only when the carefree block is present; otherwise the
                // previous text stays on screen.
                if (personInfoBean.getCarefree() != null) {
                    mTvWyCoin.setText(String.format("%s", TTUtil.formatPrice(personInfoBean.getCarefree().getCarefreeSum() + "")));
                }
                // A zero balance is shown as a literal "0" without TTUtil.formatPrice.
                if (personInfoBean.getCarefreeGold() != 0) {
                    mTvTTCoin.setText(String.format("%s", TTUtil.formatPrice(personInfoBean.getCarefreeGold() + "")));
                } else {
                    mTvTTCoin.setText("0");
                }
                // USER_TT_COIN holds the balance the user last acknowledged. A stored 0 means
                // there is no baseline yet, so the current balance is saved without showing the
                // indicator. Otherwise the indicator appears only when the balance rose. Example:
                // stored 50 and server 80 shows mVAddTtStatus, while server 30 leaves it as it
                // was; toTTCoin then hides it and stores 80.
                int ttCoinSp = (int) SpManager.getInstance(getContext()).get("USER_TT_COIN", 0);
                if (ttCoinSp == 0) {
                    SpManager.getInstance(getContext()).put("USER_TT_COIN", (int) personInfoBean.getCarefreeGold());
                } else {
                    if (personInfoBean.getCarefreeGold() != 0) {
                        if (personInfoBean.getCarefreeGold() > ttCoinSp) {
                            mVAddTtStatus.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // These fields feed the click handlers later. The SpManager writes persist the
                // same values under fixed keys for any other reader of SpManager.
                taskCenterUrl = personInfoBean.getTaskCenterUrl();
                completeStatus = personInfoBean.getUser().getIsCertificateComplete();
                vipStatus = personInfoBean.getVipMember().getVipMemberStatus();
                SpManager.getInstance(getContext()).put("USER_CARD", personInfoBean.getUser().getIsCertificateComplete());
                SpManager.getInstance(getContext()).put("check_status", personInfoBean.getUser().getCheckStatus());
                SpManager.getInstance(getContext()).put("USER_BANK", personInfoBean.getUser().getBankCardStatus());
                SpManager.getInstance(getContext()).put("USER_CHEATING", personInfoBean.getUserDetail().getIsCheating());
                SpManager.getInstance(getContext()).put("USER_NAME", personInfoBean.getUser().getName());
                SpManager.getInstance(getContext()).put("USER_PORTRAIT", personInfoBean.getUser().getAvatar());
                SpManager.getInstance(getContext()).put("USER_INVITE_CODE", personInfoBean.getUser().getInviteCode());
                SpManager.getInstance(getContext()).put("RENEW_EQUITY_VIP_TIME", personInfoBean.getVipMember().getVipMemberStart());
                SpManager.getInstance(getContext()).put("VIP_SCHEME_TYPE", personInfoBean.getVipMember().getSchemeType());
                SpManager.getInstance(getContext()).put("MAP_OCCUR_FLAG", personInfoBean.getParams().getMapAvailableFlag());
                // Each status sets a status icon and a logo. Statuses 1 to 11 replace the hint
                // with the end date plus an expiry suffix when a date is present and change the
                // action text. Only 3, 5 and 7 show the mileage panel. A value outside 0 to 11
                // leaves all four views unchanged.
                switch (vipStatus) {
                    // Status 0 keeps the default logo and hides the mileage panel; its texts match
                    // the logged-out state except for the second line.
                    case 0:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_none);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        mTvVipHint.setText("选择无忧车主");
                        mTvAddVip.setText("解锁更多免费权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 1:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_1);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_status_1_2);
                        // If the end date is empty, mTvVipHint keeps whatever text it already had,
                        // such as the prompt set for an earlier status.
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 2:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_2);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_status_1_2);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 3:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_3_5);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.VISIBLE);
                        // Mileage figures are written as plain numbers by string concatenation; if
                        // the package is missing, the panel is shown with its previous values.
                        if (personInfoBean.getMileagePackage() != null) {
                            mTvMileageNum1.setText(personInfoBean.getMileagePackage().getMileageInit() + "");
                            mTvMileageNum2.setText(personInfoBean.getMileagePackage().getMemberMileage() + "");
                            mTvMileageNum3.setText(personInfoBean.getMileagePackage().getRemainNum() + "");
                        }
                        break;
                    case 4:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_4);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_status_4);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 5:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_3_5);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.VISIBLE);
                        if (personInfoBean.getMileagePackage() != null) {
                            mTvMileageNum1.setText(personInfoBean.getMileagePackage().getMileageInit() + "");
                            mTvMileageNum2.setText(personInfoBean.getMileagePackage().getMemberMileage() + "");
                            mTvMileageNum3.setText(personInfoBean.getMileagePackage().getRemainNum() + "");
                        }
                        break;
                    case 6:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_6);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 7:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_company);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.VISIBLE);
                        if (personInfoBean.getMileagePackage() != null) {
                            mTvMileageNum1.setText(personInfoBean.getMileagePackage().getMileageInit() + "");
                            mTvMileageNum2.setText(personInfoBean.getMileagePackage().getMemberMileage() + "");
                            mTvMileageNum3.setText(personInfoBean.getMileagePackage().getRemainNum() + "");
                        }
                        break;
                    case 8:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_8);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 9:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_9);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 10:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_10);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    case 11:
                        mIvVipStatus.setImageResource(R.mipmap.ic_vip_status_11);
                        mIvVipLogo.setImageResource(R.mipmap.ic_vip_logo_default);
                        if (personInfoBean.getVipMember() != null) {
                            if (!TextUtils.isEmpty(personInfoBean.getVipMember().getVipMemberEnd())) {
                                mTvVipHint.setText(String.format("%s到期", personInfoBean.getVipMember().getVipMemberEnd()));
                            }
                        }
                        mTvAddVip.setText("查看我的权益");
                        mClMileage.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                // Status 7 gets the reduced tile sets, and every other status, unknown ones
                // included, gets the full sets. Both methods clear the grid first, so running them
                // on every load does not pile up tiles.
                if (vipStatus == 7) {
                    not0Vip(mFlOtherService, false);
                    not0VipTools(mFlToolsService, false);
                } else {
                    not0Vip(mFlOtherService, true);
                    not0VipTools(mFlToolsService, true);
                }
                // USER_VIP comes from getUser().getVipMemberStatus(), a different getter from the
                // vip member block that vipStatus was read from.
                SpManager.getInstance(getActivity()).put("USER_VIP", personInfoBean.getUser().getVipMemberStatus());
                // Bottom bar priority: an incomplete certificate takes precedence over a missing
                // bank card, and the bar is hidden only when both are done. The reward label is
                // resized per case: 54 by 14 dp for the certificate reward, 44 by 14 dp for the
                // bank reward.
                if (personInfoBean.getUser().getIsCertificateComplete() == 0) {
                    mTvBotFlagHint.setText("完善证件信息 解锁全部福利");
                    mTvModifyVehicle.setText("去完善");
                    mRlBotStatus.setVisibility(View.VISIBLE);

                    mTvAddTt.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams mTvAddTtLayoutParams = mTvAddTt.getLayoutParams();
                    mTvAddTtLayoutParams.width = MoorDensityUtil.dp2px(54);
                    mTvAddTtLayoutParams.height = MoorDensityUtil.dp2px(14);
                    mTvAddTt.setLayoutParams(mTvAddTtLayoutParams);
                    mTvAddTt.setText("+100替替币");
                    mTvAddTt.setBackgroundResource(R.mipmap.bg_tt_coin_badge_100);

                    // false here sends onView to the certificate page instead of a binding page.
                    needBankBind = false;
                } else if (personInfoBean.getUser().getBankCardStatus() == 0) {
                    needBankBind = true;
                    // Status 7 gets account-info wording here, and onView then opens
                    // AccountInfoActivity instead of BindBankActivity.
                    mTvBotFlagHint.setText(vipStatus==7?"填写账户信息，为您报销油费":"绑定银行卡，为您报销油费");
                    mTvModifyVehicle.setText(vipStatus==7?"去填写":"去绑定");

                    mTvAddTt.setVisibility(View.VISIBLE);
                    mRlBotStatus.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams mTvAddTtLayoutParams = mTvAddTt.getLayoutParams();
                    mTvAddTtLayoutParams.width = MoorDensityUtil.dp2px(44);
                    mTvAddTtLayoutParams.height = MoorDensityUtil.dp2px(14);
                    mTvAddTt.setLayoutParams(mTvAddTtLayoutParams);
                    mTvAddTt.setText("+3替替币");
                    mTvAddTt.setBackgroundResource(R.mipmap.bg_tt_coin_badge_3);
                } else {
                    needBankBind = false;
                    mRlBotStatus.setVisibility(View.INVISIBLE);
                }
            }

            // Arms a retry on the next resume; every view keeps its previous content.
            @Override
            public void onError(Throwable e) {
                needRefresh = true;
            }
        });
    }

    //加载消息、工单、优惠券数量
    public final void loadWarnCount() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getWarnCount(getActivity(), new RxCallBack<MsgWarnCountBean>() {
            @Override
            public void onNext(MsgWarnCountBean msgWarnCountBean) {
                if (getActivity() == null) {
                    return;
                }
                // A count of zero or less is posted as 0, so receivers never see a negative value.
                if (msgWarnCountBean.getReportUnReadCount() > 0){
                    EventBus.getDefault().postSticky(new MessageEvent("ORDER_REFRESH_NUM", msgWarnCountBean.getReportUnReadCount()));
                }else {
                    EventBus.getDefault().postSticky(new MessageEvent("ORDER_REFRESH_NUM", 0));
                }
                // A badge that already exists was set up by an earlier update call, so marking it
                // shown makes the next update only change its number. On the very first call the
                // badges are still null, the flags stay false, and each update creates, styles and
                // binds its badge.
                if (couponBadge != null) {
                    couponBadgeShown = true;
                }
                if (msgBadge != null) {
                    msgBadgeShown = true;
                }
                if (orderBadge != null) {
                    orderBadgeShown = true;
                }
                // Usable coupons go to the coupon item, unprocessed count to the order item, and
                // all unread to the message icon.
                updateCouponBadge(msgWarnCountBean.getUsableCouponCount());
                updateOrderBadge(msgWarnCountBean.getUnProcessCount());
                updateMsgBadge(msgWarnCountBean.getAllUnReadCount());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the conditional registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A finished load always sets needRefresh, so once the first profile response has arrived,
     * each resume refetches the profile and counts unless something cleared the flag in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin() && needRefresh) {
            loadPersonInfo();
            loadWarnCount();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isLogin() && needRefresh) {
                loadPersonInfo();
            }
            if (isLogin()) {
                loadWarnCount();
            }
        }
    }


    /**
     * Starts the first profile load when logged in and builds the full tile sets right away, so
     * the tiles exist even when logged out; loadPersonInfo may rebuild them later for status 7.
     */
    @Override
    public void initEvent() {
        //判断是否是登录状态,去加载个人资料
        if (isLogin()) {
            needRefresh = false;
            loadPersonInfo();
        }
        not0Vip(mFlOtherService, true);
        not0VipTools(mFlToolsService, true);
    }

    /**
     * 登录
     */
    public void clickLogin() {
        if (!Util.checkClickInterval()) {
            return;
        }
        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
    }

    /**
     * 点击事件
     */
    public void infoOrLogin() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            int userUid = (int) SpManager.getInstance(getActivity()).get("USER_UID", 0);
            //用户点击查看个人资料
            Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
            intent.putExtra("USER_UID", userUid);
            startActivity(intent);
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 点击进入消息中心
     */
    public void toMsgCenter() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MsgCenterActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 进入设置页面
     */
    public void toSettingActivity() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * Acknowledges new coins before navigating. It hides the indicator and stores the current
     * balance as the new baseline, so loadPersonInfo shows the indicator again only when the
     * balance grows past this value. While personInfo is null, nothing is stored.
     */
    public void toTTCoin() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            if (personInfo != null && mVAddTtStatus != null) {
                mVAddTtStatus.setVisibility(View.INVISIBLE);
                SpManager.getInstance(getContext()).put("USER_TT_COIN", (int) personInfo.getCarefreeGold());
            }
            // The task center opens only with a URL from a loaded profile; otherwise the tap does
            // nothing more.
            if (!TextUtils.isEmpty(taskCenterUrl)) {
                Intent intent = new Intent(getContext(), TaskCenterActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isHide", false);
                intent.putExtra("urls", taskCenterUrl);
                startActivity(intent);
            }
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 无忧币明细
     */
    public void toWyCoin() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), WyCoinDetailActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 跳转到实名认证界面
     */
    public void toCertificate() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", completeStatus);
            startActivity(intent);
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 跳转到车辆与方案界面
     */
    public void onViewCar() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MyCarSchemeActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * Opens the initial-mileage page; reached from the mileage panel, which only statuses 3, 5 and
     * 7 show.
     */
    public void toClickInit() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MileageInitActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * Opens the older mileage page under the same click and login guards.
     */
    public void toClickUsable() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MileageOldActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 关闭bot
     */
    public void closeBot() {
        if (!Util.checkClickInterval()) {
            return;
        }
        mRlBotStatus.setVisibility(View.INVISIBLE);
    }

    /**
     * 修改绑定
     */
    public void onView() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            if (needBankBind) {
                //是否需要跳转到绑定银行卡界面
                if (vipStatus==7){
                    startActivity(new Intent(getActivity(), AccountInfoActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), BindBankActivity.class));
                }
            } else {
                //是否需要跳转到实名认证界面
                Intent intent = new Intent(getActivity(), CertificateMyActivity.class);
                intent.putExtra("CompleteStatus", completeStatus);
                startActivity(intent);
            }
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * Rebuilds the other-services grid. It removes the existing tiles, then inflates four (invite,
     * fee query, split prestore, contact service) when hasMemberRule is true, or two (invite,
     * contact service) when false. Each tile is a quarter of the screen width minus 74 dp, 84 dp
     * tall, with an 8 dp right margin. It returns without changes while the activity is null or
     * finishing.
     */
    public final void not0Vip(FluidLayout flOtherService, boolean hasMemberRule) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate tiles.
        flOtherService.removeAllViews();
        // Example: on a 1080 px wide screen where 74 dp is 222 px, (1080 - 222) / 4 gives 214 px
        // per tile, the fraction dropped by integer division.
        int viewWidth = (ScreenUtil.getScreenWidth(getActivity()) - MoorDensityUtil.dp2px(74)) / 4;
        int viewHeight = MoorDensityUtil.dp2px(84);
        if (hasMemberRule) {
            for (int i = 0; i < 4; i++) {
                View view = View.inflate(getActivity(), R.layout.item_my_other_service, null);
                LinearLayout mLlLayout = view.findViewById(R.id.ll_layout);
                TextView mTvTitle = view.findViewById(R.id.tv_title);
                TextView mTvContent = view.findViewById(R.id.tv_content);
                TextView mTvAction = view.findViewById(R.id.tv_action);
                // finalI copies the loop index into an effectively final local so that each click
                // lambda keeps its own tile index.
                int finalI = i;
                switch (i) {
                    case 0:
                        mTvTitle.setText(getResources().getString(R.string.my_invite_title));
                        mTvContent.setText(getResources().getString(R.string.my_invite_desc));
                        mTvAction.setText(getResources().getString(R.string.my_invite_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_invite_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_invite_action);
                        break;
                    case 1:
                        mTvTitle.setText(getResources().getString(R.string.my_fee_query_title));
                        mTvContent.setText(getResources().getString(R.string.my_fee_query_desc));
                        mTvAction.setText(getResources().getString(R.string.my_fee_query_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_expense_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_expense_action);
                        break;
                    case 2:
                        mTvTitle.setText(getResources().getString(R.string.my_split_prestore_title));
                        mTvContent.setText(getResources().getString(R.string.my_split_prestore_desc));
                        mTvAction.setText(getResources().getString(R.string.my_split_prestore_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_pay_times_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_pay_times_action);
                        break;
                    case 3:
                        mTvTitle.setText(getResources().getString(R.string.my_contact_service_title));
                        mTvContent.setText(getResources().getString(R.string.my_contact_service_desc));
                        mTvAction.setText(getResources().getString(R.string.my_contact_service_action));

                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_service_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_service_action);
                        break;
                }

                // Taps check login again at click time because the tiles are built even when
                // logged out.
                mLlLayout.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) return;
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
                        return;
                    }
                    switch (finalI) {
                        case 0:
                            startActivity(new Intent(getActivity(), InviteCodeActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), CheckExpenseActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), PayTimesActivity.class));
                            break;
                        case 3:
                            // The contact-service tile fetches the phone number first; the dialog
                            // appears only after that request succeeds.
                            loadKeFuMobile();
                            break;
                    }
                });
                ViewGroup.MarginLayoutParams lp = new FluidLayout.LayoutParams(viewWidth, viewHeight);
                lp.setMargins(0, 0, MoorDensityUtil.dp2px(8), 0);
                flOtherService.addView(view, lp);
            }
        } else {
            // With hasMemberRule false only two tiles exist, so index 1 here means contact service
            // rather than fee query; the click switch below must keep the same order.
            for (int i = 0; i < 2; i++) {
                View view = View.inflate(getActivity(), R.layout.item_my_other_service, null);
                LinearLayout mLlLayout = view.findViewById(R.id.ll_layout);
                TextView mTvTitle = view.findViewById(R.id.tv_title);
                TextView mTvContent = view.findViewById(R.id.tv_content);
                TextView mTvAction = view.findViewById(R.id.tv_action);
                int finalI = i;
                switch (i) {
                    case 0:
                        mTvTitle.setText(getResources().getString(R.string.my_invite_title));
                        mTvContent.setText(getResources().getString(R.string.my_invite_desc));
                        mTvAction.setText(getResources().getString(R.string.my_invite_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_invite_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_invite_action);
                        break;
                    case 1:
                        mTvTitle.setText(getResources().getString(R.string.my_contact_service_title));
                        mTvContent.setText(getResources().getString(R.string.my_contact_service_desc));
                        mTvAction.setText(getResources().getString(R.string.my_contact_service_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_service_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_service_action);
                        break;
                }

                mLlLayout.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) return;
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
                        return;
                    }
                    switch (finalI) {
                        case 0:
                            startActivity(new Intent(getActivity(), InviteCodeActivity.class));
                            break;
                        case 1:
                            loadKeFuMobile();
                            break;
                    }
                });
                ViewGroup.MarginLayoutParams lp = new FluidLayout.LayoutParams(viewWidth, viewHeight);
                lp.setMargins(0, 0, MoorDensityUtil.dp2px(8), 0);
                flOtherService.addView(view, lp);
            }
        }
    }

    /**
     * Same clearing, sizing and guards as not0Vip, for the tools grid. Both branches build four
     * tiles in the same order and differ only in tile 1: bank card opening BindBankActivity when
     * hasMemberRule is true, account info opening AccountInfoActivity when false.
     */
    public final void not0VipTools(FluidLayout flToolsService, boolean hasMemberRule) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        flToolsService.removeAllViews();
        int viewWidth = (ScreenUtil.getScreenWidth(getActivity()) - MoorDensityUtil.dp2px(74)) / 4;
        int viewHeight = MoorDensityUtil.dp2px(84);
        if (hasMemberRule) {
            for (int i = 0; i < 4; i++) {
                View view = View.inflate(getActivity(), R.layout.item_my_other_service, null);
                LinearLayout mLlLayout = view.findViewById(R.id.ll_layout);
                TextView mTvTitle = view.findViewById(R.id.tv_title);
                TextView mTvContent = view.findViewById(R.id.tv_content);
                TextView mTvAction = view.findViewById(R.id.tv_action);
                int finalI = i;
                switch (i) {
                    case 0:
                        mTvTitle.setText(getResources().getString(R.string.my_fee_calc_title));
                        mTvContent.setText(getResources().getString(R.string.my_fee_calc_desc));
                        mTvAction.setText(getResources().getString(R.string.my_fee_calc_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_compute_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_compute_action);
                        break;
                    case 1:
                        mTvTitle.setText(getResources().getString(R.string.my_bank_card_title));
                        mTvContent.setText(getResources().getString(R.string.my_bank_card_desc));
                        mTvAction.setText(getResources().getString(R.string.my_bank_card_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_bank_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_invite_action);
                        break;
                    case 2:
                        mTvTitle.setText(getResources().getString(R.string.my_agreement_title));
                        mTvContent.setText(getResources().getString(R.string.my_agreement_desc));
                        mTvAction.setText(getResources().getString(R.string.my_agreement_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_pay_times_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_pay_times_action);
                        break;
                    case 3:
                        mTvTitle.setText(getResources().getString(R.string.my_accident_guide_title));
                        mTvContent.setText(getResources().getString(R.string.my_accident_guide_desc));
                        mTvAction.setText(getResources().getString(R.string.my_accident_guide_action));

                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_accident_guide_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_service_action);
                        break;
                }


                mLlLayout.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) return;
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
                        return;
                    }
                    switch (finalI) {
                        case 0:
                            startActivity(new Intent(getActivity(), VipComputeActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), BindBankActivity.class));
                            break;
                        case 2:
                            Intent intent1 = new Intent(getActivity(), ActionActivity.class);
                            intent1.putExtra("top_title", "");
                            intent1.putExtra("isUrl", true);
                            intent1.putExtra("isHide", false);
                            intent1.putExtra("extra_save_pdf", true);
                            // Agreements page under ApiConfig.h5BaseUrl, opened in
                            // ActionActivity with PDF saving turned on.
                            intent1.putExtra("urls", ApiConfig.h5BaseUrl + "agreement/myAgreements");
                            startActivity(intent1);
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), GuideAccidentActivity.class));
                            break;
                    }
                });
                ViewGroup.MarginLayoutParams lp = new FluidLayout.LayoutParams(viewWidth, viewHeight);
                lp.setMargins(0, 0, MoorDensityUtil.dp2px(8), 0);
                flToolsService.addView(view, lp);
            }
        } else {
            // Reduced set used for status 7; only tile 1's texts and target differ from the branch
            // above.
            for (int i = 0; i < 4; i++) {
                View view = View.inflate(getActivity(), R.layout.item_my_other_service, null);
                LinearLayout mLlLayout = view.findViewById(R.id.ll_layout);
                TextView mTvTitle = view.findViewById(R.id.tv_title);
                TextView mTvContent = view.findViewById(R.id.tv_content);
                TextView mTvAction = view.findViewById(R.id.tv_action);
                int finalI = i;
                switch (i) {
                    case 0:
                        mTvTitle.setText(getResources().getString(R.string.my_fee_calc_title));
                        mTvContent.setText(getResources().getString(R.string.my_fee_calc_desc));
                        mTvAction.setText(getResources().getString(R.string.my_fee_calc_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_compute_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_compute_action);
                        break;
                    case 1:
                        mTvTitle.setText(getResources().getString(R.string.my_account_info_title));
                        mTvContent.setText(getResources().getString(R.string.my_account_info_desc));
                        mTvAction.setText(getResources().getString(R.string.my_account_info_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_bank_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_invite_action);
                        break;
                    case 2:
                        mTvTitle.setText(getResources().getString(R.string.my_agreement_title));
                        mTvContent.setText(getResources().getString(R.string.my_agreement_desc));
                        mTvAction.setText(getResources().getString(R.string.my_agreement_action));
                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_pay_times_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_pay_times_action);
                        break;
                    case 3:
                        mTvTitle.setText(getResources().getString(R.string.my_accident_guide_title));
                        mTvContent.setText(getResources().getString(R.string.my_accident_guide_desc));
                        mTvAction.setText(getResources().getString(R.string.my_accident_guide_action));

                        mLlLayout.setBackgroundResource(R.mipmap.bg_my_accident_guide_tile);
                        mTvAction.setBackgroundResource(R.drawable.bg_my_service_action);
                        break;
                }

                mLlLayout.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) return;
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
                        return;
                    }
                    switch (finalI) {
                        case 0:
                            startActivity(new Intent(getActivity(), VipComputeActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), AccountInfoActivity.class));
                            break;
                        case 2:
                            // Same agreements page and extras as the member branch, so both
                            // layouts open identical content.
                            Intent intent1 = new Intent(getActivity(), ActionActivity.class);
                            intent1.putExtra("top_title", "");
                            intent1.putExtra("isUrl", true);
                            intent1.putExtra("isHide", false);
                            intent1.putExtra("extra_save_pdf", true);
                            intent1.putExtra("urls", ApiConfig.h5BaseUrl + "agreement/myAgreements");
                            startActivity(intent1);
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), GuideAccidentActivity.class));
                            break;
                    }
                });
                ViewGroup.MarginLayoutParams lp = new FluidLayout.LayoutParams(viewWidth, viewHeight);
                lp.setMargins(0, 0, MoorDensityUtil.dp2px(8), 0);
                flToolsService.addView(view, lp);
            }
        }
    }

    /**
     * 开通/续费无忧权益(开通/续费)
     */
    public void setTvAddVip() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            switch (vipStatus) {
                case 7:
                case 3:
                case 5:
                    startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
                    break;
                case 0:
                    startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
                    break;
                case 1:
                case 2:
                    startActivity(new Intent(getActivity(), VipStatusActivity.class));
                    break;
                case 4:
                    // Routed asynchronously through routeOldActivityMember, so nothing opens if
                    // that request fails.
                    routeOldActivityMember();
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), ActionCastrolActivity.class));
                    break;
                case 8:
                case 9:
                    startActivity(new Intent(getActivity(), VipTramNewActivity.class));
                    break;
                case 10:
                    startActivity(new Intent(getActivity(), ActionDragonActivity.class));
                    break;
                case 11:
                    startActivity(new Intent(getActivity(), ActionHyActivity.class));
                    break;
            }
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }


    /**
     * 查看我的全部服务
     */
    public void myOrder() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }

    /**
     * 我的优惠券
     */
    public void coupons() {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MyCouponsActivity.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_MY_FRAGMENT");
        }
    }


    /**
     * Fetches the service phone number and audit status, then shows the call dialog. Errors are
     * ignored, so a failed request leaves the tap with no visible effect.
     */
    public final void loadKeFuMobile() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(getActivity(), new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean data) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                final String tel = data.getTel();
                showCallDialog(tel, data.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Shows a bottom-anchored, full-width dialog with call, online message and cancel options; the
     * message option is hidden when androidAuditStatus is 1.
     */
    public final void showCallDialog(String tel, int androidAuditStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.common_dialog_theme);
        View view = View.inflate(getActivity(), R.layout.dialog_call_or_online_service, null);
        // Together with setCanceledOnTouchOutside, this lets both the back key and a tap outside
        // close the dialog.
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Gravity, animation and the full-width layout are applied to the window of the already
        // shown dialog.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        final TextView call = view.findViewById(R.id.tel);
        final TextView message = view.findViewById(R.id.message);
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        ((View) call.getParent()).setVisibility(View.VISIBLE);

        //如果安卓审核状态为1，则把在线留言屏蔽掉
        message.setVisibility(androidAuditStatus == 1 ? View.GONE : View.VISIBLE);

        // With an empty number the label keeps its layout text, but the dial intent is still built
        // from whatever tel holds.
        if (!TextUtils.isEmpty(tel)) {
            call.setText(String.format("呼叫 %s", tel));
        }

        call.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call. A denial shows a toast, and the dialog is dismissed right after the
            // permission request starts, whatever its outcome.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(getActivity(), "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });

        message.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // The online option is handed off as a sticky OPEN_MAIN_QM event. This fragment's own
            // subscriber also receives it, but acts only if its position is one of the three
            // handled values.
            EventBus.getDefault().postSticky(new MessageEvent("OPEN_MAIN_QM"));
            dialog.dismiss();
        });

        // Cancel closes the dialog without the click-interval check.
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The first call creates the badge. Until couponBadgeShown is true, each call styles it (white
     * stroke, red background, size-10 text, top-end placement offset by 10 and 5, no shadow) and
     * binds it to mItemMyCoupons. After that only the number changes. If mItemMyCoupons is null,
     * the badge is created but not bound.
     */
    public final void updateCouponBadge(int count) {
        if (couponBadge == null) {
            couponBadge = new QBadgeView(getActivity());
        }
        if (couponBadgeShown) {
            couponBadge.setBadgeNumber(count);
            return;
        }
        if (mItemMyCoupons == null) return;
        couponBadge.setBadgeNumber(count)
                .setGravityOffset(10.0F, 5.0F, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .stroke(Color.parseColor("#FFFFFF"), 1.0F, true)
                .setBadgeBackgroundColor(Color.parseColor("#FC4229"))
                .setBadgeTextSize(10.0F, true)
                .setShowShadow(false)
                .bindTarget(mItemMyCoupons);
    }

    /**
     * Same scheme as updateCouponBadge, bound to mIvMsgCenter with no offset and smaller text, 8
     * instead of 10.
     */
    public final void updateMsgBadge(int count) {
        if (msgBadge == null) {
            msgBadge = new QBadgeView(getActivity());
        }
        if (msgBadgeShown) {
            msgBadge.setBadgeNumber(count);
            return;
        }
        if (mIvMsgCenter == null) return;
        msgBadge.setBadgeNumber(count)
                .setGravityOffset(0.0F, 0.0F, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .stroke(Color.parseColor("#FFFFFF"), 1.0F, true)
                .setBadgeBackgroundColor(Color.parseColor("#FC4229"))
                .setBadgeTextSize(8.0F, true)
                .setShowShadow(false)
                .bindTarget(mIvMsgCenter);
    }

    /**
     * Same scheme and styling as updateCouponBadge, bound to mItemMyOrder.
     */
    public final void updateOrderBadge(int count) {
        if (orderBadge == null) {
            orderBadge = new QBadgeView(getActivity());
        }
        if (orderBadgeShown) {
            orderBadge.setBadgeNumber(count);
            return;
        }
        if (mItemMyOrder == null) return;
        orderBadge.setBadgeNumber(count)
                .setGravityOffset(10.0F, 5.0F, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .stroke(Color.parseColor("#FFFFFF"), 1.0F, true)
                .setBadgeBackgroundColor(Color.parseColor("#FC4229"))
                .setBadgeTextSize(10.0F, true)
                .setShowShadow(false)
                .bindTarget(mItemMyOrder);
    }

    /**
     * Asks the server whether the user is an old activity member: a flag of 1 opens
     * ActionMonthActivity and any other value opens ActionMonthNewActivity. An error, or an
     * activity that is null or finishing, opens nothing.
     */
    public final void routeOldActivityMember() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.isOldActivityMember(getActivity(), new RxCallBack<OldActivityMemberBean>() {
            @Override
            public void onNext(OldActivityMemberBean oldActivityMemberBean) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (oldActivityMemberBean.getIsOldActivityMember() == 1) {
                    startActivity(new Intent(getActivity(), ActionMonthActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ActionMonthNewActivity.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
