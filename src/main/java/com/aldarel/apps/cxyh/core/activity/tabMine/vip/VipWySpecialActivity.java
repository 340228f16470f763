/*
 * Shows a VIP membership page whose header image, background colour, tab bar and content fragment
 * depend on login state and the VIP rank stored under USER_VIP. Ranks 3 and 5 get a
 * personal-equity fragment and rank 7 a company-equity fragment, each with the customer-service
 * button and no tabs; any other rank, or no login, gets a personal/company tab switcher. View
 * clicks arrive through onBindClick. A sticky EventBus event with position 9997 marks the page for
 * rebuilding on the next onResume and refetches the profile, whose invite code the share flow
 * later appends to its links. The share button fetches share data into fields that a background
 * thread reads to send a mini-program share, and the service button fetches a phone number for a
 * bottom dialog offering dialling or in-app chat.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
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

public class VipWySpecialActivity extends BaseActivity {

    public TextView mTvTitle;
    public ImageView mIvBgTop;
    public TextView mTvPersonalTab;
    public TextView mTvCompanyTab;
    public ImageView mIvShare;
    public View mVPersonalIndication;
    public View mVCompanyIndication;
    public ImageView mIvService;
    public Group mGroupTab;
    public LinearLayout mLlContainer;
    /**
     * Filled from colour resources by the view binding. The first two are the selected and
     * unselected tab text colours; mBgBlue backs the personal layout and mBgBlack the company
     * layout.
     */
    public int mYelFec;
    public int mYelF2d;
    public int mBgBlue;
    public int mBgBlack;

    public KfStartHelper kfStartHelper;
    /**
     * Set by changePortrit and consumed, then cleared, by the next onResume, so each event
     * triggers at most one layout rebuild.
     */
    public boolean needRefresh;
    /**
     * These share fields are written by loadWyShare through the static setters below and read by
     * the sharing thread in shareToWeChat.
     */
    public String title;
    public String description;
    public String path;
    public String coverUrl;
    public String webpageUrl;
    public String pyqUrl;
    /**
     * Scaled cover from the last successful download. It is not cleared between shares, so a share
     * without a cover URL reuses it; if none was ever made, the default share icon is used
     * instead.
     */
    public Bitmap shareBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_wy_special;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        // EventBus throws when the same subscriber registers twice. Because changePortrit is
        // sticky, registering also delivers any MessageEvent already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            getIntent().getStringExtra("couponNum");
            getIntent().getDoubleExtra("couponPrice", 0);
        }
        if (isLogin()) {
            // The rank defaults to 0 when nothing is stored, which falls to the default branch.
            // The cast assumes the stored value is an Integer.
            int userRank = (int) SpManager.getInstance(this).get("USER_VIP", 0);
            // The default label is written first but is still matched last: a rank of 3 or 5 takes
            // the personal-equity case, 7 takes the company case, and 0, 1 or 4 show the tab
            // switcher.
            switch (userRank) {
                default:
                    mLlContainer.setBackgroundColor(mBgBlue);
                    mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
                    mGroupTab.setVisibility(View.VISIBLE);
                    mVPersonalIndication.setVisibility(View.VISIBLE);
                    mVCompanyIndication.setVisibility(View.INVISIBLE);
                    mIvService.setVisibility(View.INVISIBLE);
                    mTvTitle.setText("");
                    // The container is empty at first set-up, so add is used here; later rebuilds
                    // use replaceFragment so that fragments do not stack.
                    addFragment(VipWySpecialP1Fragment.newInstance(0));
                    break;
                case 3:
                case 5:
                    mLlContainer.setBackgroundColor(mBgBlue);
                    mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
                    mGroupTab.setVisibility(View.INVISIBLE);
                    mVPersonalIndication.setVisibility(View.INVISIBLE);
                    mVCompanyIndication.setVisibility(View.INVISIBLE);
                    mIvService.setVisibility(View.VISIBLE);
                    mTvTitle.setText("个人版");
                    addFragment(VipWySpecialPEquityFragment.newInstance(0));
                    break;
                case 7:
                    mLlContainer.setBackgroundColor(mBgBlack);
                    mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_company);
                    mGroupTab.setVisibility(View.INVISIBLE);
                    mVPersonalIndication.setVisibility(View.INVISIBLE);
                    mVCompanyIndication.setVisibility(View.INVISIBLE);
                    mIvService.setVisibility(View.VISIBLE);
                    mTvTitle.setText("企业版");
                    addFragment(VipWySpecialCEquityFragment.newInstance(0));
                    break;
            }
        } else {
            mLlContainer.setBackgroundColor(mBgBlue);
            mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
            mGroupTab.setVisibility(View.VISIBLE);
            mVPersonalIndication.setVisibility(View.VISIBLE);
            mVCompanyIndication.setVisibility(View.INVISIBLE);
            mIvService.setVisibility(View.INVISIBLE);
            mTvTitle.setText("");
            addFragment(VipWySpecialP1Fragment.newInstance(0));
        }
        // This must run before startKefuChat, which reads kfStartHelper.
        initKfSdk();
    }

    public void onBindClick(View v) {
        int id = v.getId();
        // Throttles rapid taps on top of the binding's debounce; a rejected tap does nothing at
        // all.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (id) {
            case R.id.tv_personal_tab:
                switchTab(true);
                break;
            case R.id.tv_company_tab:
                switchTab(false);
                break;
            case R.id.iv_service:
                if (isLogin()) {
                    loadKefuTel();
                } else {
                    // Users who are not logged in get the one-key login flow instead of the
                    // service dialog or the share.
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.iv_share:
                if (isLogin()) {
                    loadWyShare();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The tabs are only visible in the default and logged-out layouts. true restyles the page for
     * the personal tab and false for the company tab, swapping text colours and bold faces, the
     * header image and the indicator, then replacing the fragment.
     */
    public final void switchTab(boolean indiIsPersonal) {
        if (indiIsPersonal) {
            mLlContainer.setBackgroundColor(mBgBlue);
            mTvPersonalTab.setTextColor(mYelFec);
            mTvCompanyTab.setTextColor(mYelF2d);
            mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
            mVPersonalIndication.setVisibility(View.VISIBLE);
            mVCompanyIndication.setVisibility(View.INVISIBLE);
            replaceFragment(VipWySpecialP1Fragment.newInstance(0));
        } else {
            mLlContainer.setBackgroundColor(mBgBlack);
            mTvPersonalTab.setTextColor(mYelF2d);
            mTvCompanyTab.setTextColor(mYelFec);
            mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_company);
            mVPersonalIndication.setVisibility(View.INVISIBLE);
            mVCompanyIndication.setVisibility(View.VISIBLE);
            replaceFragment(VipWySpecialC1Fragment.newInstance(0));
        }

    }

    /**
     * Adds with a fade. The commit is asynchronous, and FragmentTransaction.commit throws if it
     * runs after the activity's state has been saved.
     */
    public final void addFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(R.id.activity_home_container, fragment);
        transaction.commit();
    }

    public final void replaceFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.activity_home_container, fragment);
        transaction.commit();
    }

    /**
     * Runs on the main thread. Only position 9997 matters; the layout rebuild is deferred to
     * onResume while the profile request refreshes the stored invite code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changePortrit(MessageEvent event) {
        if (event.getPosition() == 9997) {
            needRefresh = true;
            loadPersonInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared first so the rebuild happens once per event. Unlike initEvent,
            // this path also resets tab colours and typefaces, because the user may have left the
            // company tab selected, and it replaces the current fragment instead of adding one.
            needRefresh = false;
            if (isLogin()) {
                int userRank = (int) SpManager.getInstance(this).get("USER_VIP", 0);
                switch (userRank) {
                    default:
                        mLlContainer.setBackgroundColor(mBgBlue);
                        mTvPersonalTab.setTextColor(mYelFec);
                        mTvCompanyTab.setTextColor(mYelF2d);
                        mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
                        mGroupTab.setVisibility(View.VISIBLE);
                        mVPersonalIndication.setVisibility(View.VISIBLE);
                        mVCompanyIndication.setVisibility(View.INVISIBLE);
                        mIvService.setVisibility(View.INVISIBLE);
                        mTvTitle.setText("");
                        replaceFragment(VipWySpecialP1Fragment.newInstance(0));
                        break;
                    case 3:
                    case 5:
                        mLlContainer.setBackgroundColor(mBgBlue);
                        mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
                        mGroupTab.setVisibility(View.INVISIBLE);
                        mVPersonalIndication.setVisibility(View.INVISIBLE);
                        mVCompanyIndication.setVisibility(View.INVISIBLE);
                        mIvService.setVisibility(View.VISIBLE);
                        mTvTitle.setText("个人版");
                        replaceFragment(VipWySpecialPEquityFragment.newInstance(0));
                        break;
                    case 7:
                        mLlContainer.setBackgroundColor(mBgBlack);
                        mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_company);
                        mGroupTab.setVisibility(View.INVISIBLE);
                        mVPersonalIndication.setVisibility(View.INVISIBLE);
                        mVCompanyIndication.setVisibility(View.INVISIBLE);
                        mIvService.setVisibility(View.VISIBLE);
                        mTvTitle.setText("企业版");
                        replaceFragment(VipWySpecialCEquityFragment.newInstance(0));
                        break;
                }
            } else {
                mLlContainer.setBackgroundColor(mBgBlue);
                mTvPersonalTab.setTextColor(mYelFec);
                mTvCompanyTab.setTextColor(mYelF2d);
                mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mIvBgTop.setImageResource(R.mipmap.ic_bg_vip_wy_special);
                mGroupTab.setVisibility(View.VISIBLE);
                mVPersonalIndication.setVisibility(View.VISIBLE);
                mVCompanyIndication.setVisibility(View.INVISIBLE);
                mIvService.setVisibility(View.INVISIBLE);
                mTvTitle.setText("");
                replaceFragment(VipWySpecialP1Fragment.newInstance(0));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    public final void loadKefuTel() {
        // retrofitLoader is created lazily on first use; the same pattern appears in each loader
        // below.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean kefuBean) {
                String tel = kefuBean.getTel();
                // The audit status decides whether the dialog offers in-app chat; see
                // createCallDialog. Errors are dropped and no dialog appears.
                showCallDialog(VipWySpecialActivity.this, tel, kefuBean.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void loadWyShare() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getWyShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean wyShareBean) {
                // The response can arrive after the user leaves, so a finishing activity or a null
                // body ends the flow without sharing.
                if (isFinishing()) return;
                if (wyShareBean == null) return;
                setTitle(VipWySpecialActivity.this, wyShareBean.getTitle());
                setDescription(VipWySpecialActivity.this, wyShareBean.getDescription());
                // This is the invite code saved by loadPersonInfo. It is empty until a profile has
                // been stored.
                String inviteCode = (String) SpManager.getInstance(VipWySpecialActivity.this).get("USER_INVITE_CODE", "");
                if (TextUtils.isEmpty(inviteCode)) {
                    setPath(VipWySpecialActivity.this, wyShareBean.getPath());
                } else {
                    // The path "pages/a" with code "X1" becomes "pages/a?inviteCode=X1". The "?"
                    // is added without checking for an existing query.
                    setPath(VipWySpecialActivity.this, wyShareBean.getPath() + "?inviteCode=" + inviteCode);
                }
                setCoverUrl(VipWySpecialActivity.this, wyShareBean.getCoverUrl());
                setWebpageUrl(VipWySpecialActivity.this, wyShareBean.getWebpageUrl());
                if (TextUtils.isEmpty(inviteCode)) {
                    setPyqUrl(VipWySpecialActivity.this, wyShareBean.getPyqUrl());
                } else {
                    setPyqUrl(VipWySpecialActivity.this, wyShareBean.getPyqUrl() + "?inviteCode=" + inviteCode);
                }
                // Type 1 is the only type shareToWeChat acts on.
                startWeChatShare(VipWySpecialActivity.this, 1);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void loadPersonInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(PersonInfoBean personInfoBean) {
                if (isFinishing()) return;
                if (personInfoBean == null) return;
                if (personInfoBean.getUser() == null) return;
                // Saves the invite code so the next loadWyShare appends it to the share links.
                SpManager.getInstance(VipWySpecialActivity.this).put("USER_INVITE_CODE", personInfoBean.getUser().getInviteCode());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The static helpers below forward to the instance. Each setter stores its argument on the
     * activity and returns it unchanged.
     */
    public static void showCallDialog(VipWySpecialActivity activity, String tel, int androidAuditStatus) {
        activity.createCallDialog(tel, androidAuditStatus);
    }

    public static void startWeChatShare(VipWySpecialActivity activity, int shareType) {
        activity.shareToWeChat(shareType);
    }

    public static String setTitle(VipWySpecialActivity activity, String title) {
        activity.title = title;
        return title;
    }

    public static String setDescription(VipWySpecialActivity activity, String description) {
        activity.description = description;
        return description;
    }

    public static String setPath(VipWySpecialActivity activity, String path) {
        activity.path = path;
        return path;
    }

    public static String setCoverUrl(VipWySpecialActivity activity, String coverUrl) {
        activity.coverUrl = coverUrl;
        return coverUrl;
    }

    public static String setWebpageUrl(VipWySpecialActivity activity, String webpageUrl) {
        activity.webpageUrl = webpageUrl;
        return webpageUrl;
    }

    public static String setPyqUrl(VipWySpecialActivity activity, String pyqUrl) {
        activity.pyqUrl = pyqUrl;
        return pyqUrl;
    }

    /**
     * Runs on a new thread because it opens a network stream for the cover, which Android forbids
     * on the main thread. Any failure is caught, printed and toasted, and then nothing is shared.
     */
    public final void shareToWeChat(int shareType) {
        new Thread(() -> {
            try {
                //先判断手机上微信APP版本是否支持分享
                if (WeChatShareUtil.instance.isApiSupported()) {
                    // The fields are copied into locals once, when the thread starts, so a later
                    // loadWyShare cannot change this share's text part way through.
                    String webpageUrl = this.webpageUrl;
                    String path = this.path;
                    String title = this.title;
                    String description = this.description;
                    // Any other shareType value does nothing and shows no message.
                    if (shareType == 1) {
                        //bitmap分享缩略图
                        if (!TextUtils.isEmpty(coverUrl)) {
                            URL myFileUrl = new URL(coverUrl);
                            Bitmap bitmap;
                            try (InputStream in = myFileUrl.openStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            // The cover is scaled to a fixed 780x624 (5:4) thumbnail and the
                            // full-size original is then recycled unless it is the same bitmap. If
                            // the stream cannot be decoded, decodeStream returns null and the
                            // scaling throws, which the catch handles.
                            shareBitmap = Bitmap.createScaledBitmap(bitmap, 780, 624, true);
                            if (shareBitmap != bitmap) bitmap.recycle();
                        }
                        // A null shareBitmap means no cover was ever decoded, so the bundled
                        // default icon is sent instead.
                        if (shareBitmap != null) {
                            //小程序分享
                            WeChatShareUtil.instance.shareMiniProgram(webpageUrl, title, shareBitmap, description, path);
                        } else {
                            //bitmap分享缩略图
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_default);
                            //小程序分享
                            WeChatShareUtil.instance.shareMiniProgram(webpageUrl, title, bitmap, description, path);
                        }
                    }

                } else {
                    // Toasts must be shown from the UI thread, so the message is posted back
                    // there.
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(VipWySpecialActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    /**
     * 浮层
     */
    public final void createCallDialog(String tel, int androidAuditStatus) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.MyDialogStyle);
        View view = View.inflate(this, R.layout.dialog_layout_merchant_call, null);
        adb.setCancelable(true);
        adb.setView(view);
        Dialog dialog = adb.create();
        dialog.setCanceledOnTouchOutside(true);//点击外部可dismiss
        // The window attributes are changed after show(). The dialog spans the full width, wraps
        // its height and slides in at the bottom.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.bottomDialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView mTvCall = view.findViewById(R.id.tv_call);
        TextView mTvCustomerService = view.findViewById(R.id.tv_customer_service);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        // An audit status of 1 hides the in-app chat entry; any other value shows it.
        mTvCustomerService.setVisibility(androidAuditStatus == 1 ? View.GONE : View.VISIBLE);
        // With an empty number, the call button keeps the label from the layout.
        if (!TextUtils.isEmpty(tel)) {
            mTvCall.setText(String.format("呼叫 %s", tel));
        }
        mTvCall.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in. If permission is
            // denied, a toast asks the user to enable it in settings.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);//android.intent.action.DIAL
                intent.setData(Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            // The dialog closes right after the permission request starts, whatever its outcome.
            dialog.dismiss();
        });
        mTvCustomerService.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            startKefuChat(kfStartHelper);
            dialog.dismiss();
        });
        mTvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Keeps the chat SDK helper for the dialog's chat button and points the SDK's network requests
     * at its Tencent endpoint set.
     */
    public void initKfSdk() {
        kfStartHelper = KfStartHelper.getInstance();
        // 设置IM SDk网络请求地址
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Sends the user's display name, mobile and VIP name to the chat SDK as extra profile data. A
     * JSONException is printed and swallowed, so the chat still opens.
     */
    public final void uploadUserParams() {
        //上传自定义用户信息 start
        try {
            JSONObject appendParams = new JSONObject();
            appendParams.put("替替车主-android", "联系客服");
            appendParams.put("车主昵称", QMHelper.getInstance().getDisplayName());
            appendParams.put("车主手机号", QMHelper.getInstance().getMobile());
            appendParams.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject result = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", appendParams, false, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //上传自定义用户信息 end
    }

    /**
     * The user parameters are uploaded before the chat starts. The session is identified by the
     * display name and user id.
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {
        //上传用户属性
        uploadUserParams();
        //SDK启动
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID",
                QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

}
