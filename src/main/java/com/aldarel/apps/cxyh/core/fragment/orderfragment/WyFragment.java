/*
 * Builds a membership page whose header, colours and single child fragment depend on login state
 * and the stored USER_VIP level. Personal and company tabs show only when that level is not 3, 5
 * or 7. initEvent adds the first child. Later changes are deferred through pendingRefresh: the
 * sticky event, onRefresh2 and setUserVisibleHint set it, and applyPendingRefresh consumes it,
 * replacing the child through switchChildFragment. The share and service buttons need login. Share
 * loads server data and shares it on a worker thread; service fetches a phone number for a
 * call-or-chat dialog.
 */
package com.aldarel.apps.cxyh.core.fragment.orderfragment;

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

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialC1Fragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialCEquityFragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialP1Fragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialPEquityFragment;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WyFragment extends BaseFragment implements OnRefreshListener {

    public TextView mTvTitle;
    public ImageView mIvBgTop;
    public TextView mTvPersonalTab;
    public TextView mTvCompanyTab;
    public ImageView mIvShare;
    public ImageView mIvService;
    public View mVPersonalIndication;
    public View mVCompanyIndication;
    public Group mGroupTab;
    public LinearLayout mLlContainer;

    /**
     * 0 means the personal tab and 1 the company tab. Tab clicks set it, and applyPendingRefresh
     * reads it so a rebuild restores the tab the user last chose.
     */
    public int currentTab;
    public String shareTitle;
    public String shareDescription;
    public String sharePath;
    public String shareCoverUrl;
    public String shareWebpageUrl;
    public String sharePyqUrl;
    /**
     * Several triggers can set this before one rebuild runs. applyPendingRefresh clears it first,
     * so those triggers collapse into a single layout rebuild.
     */
    public boolean pendingRefresh;//可见时刷新
    /**
     * Written on the share worker thread and kept across shares, so a later share with an empty
     * cover URL reuses the earlier cover.
     */
    public Bitmap shareBitmap;//分享图
    //工具类
    public KfStartHelper kfStartHelper;
    //个人企业
    public int mYelFec, mYelF2d;
    /**
     * Container backgrounds, mBgBlue for the personal layouts and mBgBlack for the company ones.
     */
    public int mBgBlue, mBgBlack;

    public WyFragment() {
        // Required empty public constructor
    }

    public static WyFragment newInstance() {
        return new WyFragment();
    }


    // EventBus刷新信息
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changePortrit(MessageEvent event) {
        // Being sticky, an event posted before initData registers the fragment is still delivered
        // once it registers. Only position 9997 matters here, and it only marks the page stale;
        // the actual rebuild waits for applyPendingRefresh.
        if (event.getPosition() == 9997) {
            pendingRefresh = true;//刷新Tab
        }
    }

    /**
     * Adds the first child into layout_2 rather than replacing, so this expects the container to
     * be empty; later rebuilds go through applyPendingRefresh. Levels 3 and 5 get the personal
     * equity child with the service button and no tabs, and 7 gets the company one. Any other
     * level, or a logged-out user, gets the personal tab. Example: USER_VIP 0 while logged in
     * falls to default, the same layout as logged out.
     */
    @Override
    public void initEvent() {
        if (isLogin()) {
            int userVip = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
            switch (userVip) {
                case 3://个人
                case 5:
                    mLlContainer.setBackgroundColor(mBgBlue);
                    mIvBgTop.setImageResource(R.drawable.icon_person_bg);
                    mGroupTab.setVisibility(View.INVISIBLE);
                    mVPersonalIndication.setVisibility(View.INVISIBLE);
                    mVCompanyIndication.setVisibility(View.INVISIBLE);
                    mIvService.setVisibility(View.VISIBLE);
                    mTvTitle.setText("个人版");
                    addChildFragment(VipWySpecialPEquityFragment.newInstance(0));
                    break;
                case 7://企业
                    mLlContainer.setBackgroundColor(mBgBlack);
                    mIvBgTop.setImageResource(R.drawable.icon_company_bg);
                    mGroupTab.setVisibility(View.INVISIBLE);
                    mVPersonalIndication.setVisibility(View.INVISIBLE);
                    mVCompanyIndication.setVisibility(View.INVISIBLE);
                    mIvService.setVisibility(View.VISIBLE);
                    mTvTitle.setText("企业版");
                    addChildFragment(VipWySpecialCEquityFragment.newInstance(0));
                    break;
                default:
                    mLlContainer.setBackgroundColor(mBgBlue);
                    mIvBgTop.setImageResource(R.drawable.icon_person_bg);
                    mGroupTab.setVisibility(View.VISIBLE);
                    mVPersonalIndication.setVisibility(View.VISIBLE);
                    mVCompanyIndication.setVisibility(View.INVISIBLE);
                    mIvService.setVisibility(View.INVISIBLE);
                    mTvTitle.setText("");
                    addChildFragment(VipWySpecialP1Fragment.newInstance(0));
                    break;
            }
        } else {
            mLlContainer.setBackgroundColor(mBgBlue);
            mIvBgTop.setImageResource(R.drawable.icon_person_bg);
            mGroupTab.setVisibility(View.VISIBLE);
            mVPersonalIndication.setVisibility(View.VISIBLE);
            mVCompanyIndication.setVisibility(View.INVISIBLE);
            mIvService.setVisibility(View.INVISIBLE);
            mTvTitle.setText("");
            addChildFragment(VipWySpecialP1Fragment.newInstance(0));
        }
        // kfStartHelper must be set here because the dialog's chat button passes it to
        // startKefuChat.
        initKefuSdk();
    }

    /**
     * Fetches the service phone and audit status, then opens the call dialog. Errors are ignored.
     * A result that arrives once the activity is gone or finishing is dropped, because the dialog
     * needs a live activity.
     */
    public final void requestKefuPhone() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(getActivity(), new RxCallBack<KeFuBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(KeFuBean bean) {
                if (getActivity() == null || getActivity().isFinishing() || bean == null) {
                    return;
                }
                String tel = bean.getTel();
                showCallDialog(tel, bean.getAndroidAuditStatus());
            }
        });
    }

    /**
     * Fills the share fields from the response and then starts a share of type 1. A non-empty
     * stored invite code is appended as an inviteCode query to both the path and the pyq URL. For
     * example, path /pages/a with code X becomes /pages/a?inviteCode=X.
     */
    public final void loadShareInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getWyShare(getActivity(), new RxCallBack<MonthShareBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MonthShareBean bean) {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                shareTitle = bean.getTitle();
                shareDescription = bean.getDescription();
                String tuijianCode = (String) SpManager.getInstance(getActivity())
                        .get("USER_INVITE_CODE", "");
                if (TextUtils.isEmpty(tuijianCode)) {
                    sharePath = bean.getPath();
                } else {
                    sharePath = bean.getPath() + "?inviteCode=" + tuijianCode;
                }

                shareCoverUrl = bean.getCoverUrl();
                shareWebpageUrl = bean.getWebpageUrl();

                if (TextUtils.isEmpty(tuijianCode)) {
                    sharePyqUrl = bean.getPyqUrl();
                } else {
                    sharePyqUrl = bean.getPyqUrl() + "?inviteCode=" + tuijianCode;
                }

                shareToWeChat(1);
            }
        });
    }

    /**
     * Only shareType 1 goes on to share; any other value returns after the support check, with
     * nothing sent and no toast. The fields are copied into locals when the thread starts, so a
     * later loadShareInfo cannot change the strings mid-share.
     */
    public final void shareToWeChat(int shareType) {
        // Runs on a worker thread because the cover is fetched with a blocking stream. Any
        // exception is printed and toasted, and that share is dropped.
        new Thread(() -> {
            //1.sync分享图
            try {
                // When the share API reports no support, only a toast is shown, posted to the UI
                // thread because this code runs on the worker.
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String webUrl = shareWebpageUrl;
                    String shareTitle1 = shareTitle;
                    String description = shareDescription;
                    String path = sharePath;
                    if (shareType != 1) {
                        return;
                    }
                    // With no cover URL, shareBitmap keeps whatever an earlier share stored. The
                    // bundled drawable is used only while it is still null.
                    if (!TextUtils.isEmpty(shareCoverUrl)) {
                        Bitmap bitmap;
                        // try-with-resources closes the network stream even if decoding throws.
                        try (InputStream in = new URL(shareCoverUrl).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        // The cover is scaled to 780x624 before sharing. The full-size decode is
                        // recycled right after to free its memory, unless it is the same bitmap.
                        shareBitmap = Bitmap.createScaledBitmap(bitmap, 780, 624, true);
                        if (shareBitmap != bitmap) bitmap.recycle();
                    }
                    if (shareBitmap != null) {
                        WeChatShareUtil.instance
                                .shareMiniProgram(webUrl, shareTitle1, shareBitmap, description,
                                        path);
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.icon_share2com);
                        WeChatShareUtil.instance
                                .shareMiniProgram(webUrl, shareTitle1, bitmap, description, path);
                    }
                } else {
                    PictureThreadUtils.runOnUiThread(
                            () -> ToastUtil.showToastWithDuration(getActivity(), "手机上微信版本不支持分享",
                                    ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                PictureThreadUtils.runOnUiThread(
                        () -> ToastUtil.showToastWithDuration(getActivity(), "分享失败，请稍后再试",
                                ToastUtil.duration));
            }

        }).start();
    }

    /**
     * Sets the chat helper and the SDK request base. initEvent calls this, so it runs before the
     * service dialog can start a chat.
     */
    public void initKefuSdk() {
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Sends the display name, mobile and VIP name from QMHelper to the chat SDK as extra user
     * fields. A JSONException is only printed, and startKefuChat still goes on to start the chat.
     */
    public final void uploadKefuUserParams() {
        //上传
        try {
            JSONObject userParams = new JSONObject();
            userParams.put("替替车主-android", "联系客服");
            userParams.put("车主昵称", QMHelper.getInstance().getDisplayName());
            userParams.put("车主手机号", QMHelper.getInstance().getMobile());
            userParams.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject parseParams = new JSONObject();
            IMChatManager.getInstance()
                    .setUserOtherParams("", userParams, false, parseParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles clicks from the four bound views; a click inside the interval that
     * Util.checkClickInterval enforces is dropped. Tab clicks record currentTab before redrawing,
     * so a later pending refresh restores the same tab. Share and service need login; without it
     * the one-key login flow starts instead.
     */
    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_personal_tab: {
                //个人
                currentTab = 0;
                selectTab(true);
                break;
            }
            case R.id.tv_company_tab: {
                //企业
                currentTab = 1;
                selectTab(false);
                break;
            }
            case R.id.iv_share: {
                //分享给朋友
                if (isLogin()) {
                    loadShareInfo();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            }
            case R.id.iv_service: {
                //联系客服
                if (isLogin()) {
                    requestKefuPhone();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the bus stops holding this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When shown, this forces a rebuild through applyPendingRefresh and then passes true to every
     * child fragment, so the children react to becoming visible too. Before an activity is
     * attached nothing runs, and onResume later applies any pending state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            pendingRefresh = true;
            applyPendingRefresh();
            //子类分发事件
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    fragment.setUserVisibleHint(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a rebuild queued while the page was hidden, for example after a login message
        // reached onRefresh2.
        applyPendingRefresh();
    }

    /**
     * Rebuilds at most once per pending flag and clears the flag first. Levels 3, 5 and 7 redraw
     * their fixed layouts. Any other level, or a logged-out user, gets back the tab held in
     * currentTab through selectTab. Children are switched rather than added, so a visible child of
     * the same class is kept.
     */
    public final void applyPendingRefresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            if (isLogin()) {
                int userVip = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
                switch (userVip) {
                    case 3://个人
                    case 5:
                        mLlContainer.setBackgroundColor(mBgBlue);
                        mIvBgTop.setImageResource(R.drawable.icon_person_bg);
                        mGroupTab.setVisibility(View.INVISIBLE);
                        mVPersonalIndication.setVisibility(View.INVISIBLE);
                        mVCompanyIndication.setVisibility(View.INVISIBLE);
                        mIvService.setVisibility(View.VISIBLE);
                        mTvTitle.setText("个人版");
                        switchChildFragment(VipWySpecialPEquityFragment.newInstance(0));
                        break;
                    case 7://企业
                        mLlContainer.setBackgroundColor(mBgBlack);
                        mIvBgTop.setImageResource(R.drawable.icon_company_bg);
                        mGroupTab.setVisibility(View.INVISIBLE);
                        mVPersonalIndication.setVisibility(View.INVISIBLE);
                        mVCompanyIndication.setVisibility(View.INVISIBLE);
                        mIvService.setVisibility(View.VISIBLE);
                        mTvTitle.setText("企业版");
                        switchChildFragment(VipWySpecialCEquityFragment.newInstance(0));
                        break;
                    default:
                        selectTab(currentTab == 0);
                        break;
                }
            } else {
                selectTab(currentTab == 0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard matters because EventBus throws when the same subscriber registers twice,
        // which happens if initData runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Skips the transaction when a visible child already has the requested class (compared by
     * class name), so repeated refreshes don't restart the same page, and the new instance goes
     * unused. Otherwise replace removes every child in layout_2 and adds the new one with a fade.
     */
    public final void switchChildFragment(BaseFragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fa : fragments) {
                if (fa == null) {
                    continue;
                }
                if (fa.isVisible()) {
                    if (fa.getClass().getName().equals(fragment.getClass().getName())) {
                        return;
                    }
                }
            }
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(R.id.layout_2, fragment);
        ft.commit();
    }

    /**
     * Adds on top of whatever layout_2 already holds; initEvent uses it only for the first child.
     */
    public final void addChildFragment(BaseFragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.add(R.id.layout_2, fragment);
        ft.commit();
    }

    /**
     * true applies the personal styling and false the company one. The selected tab is drawn bold
     * in mYelFec and the other normal in mYelF2d, with the matching indicator, background, header
     * image and child. The service button and title are cleared because tabs appear only for
     * levels without a fixed layout.
     */
    public final void selectTab(boolean isPersonal) {
        if (isPersonal) {
            mLlContainer.setBackgroundColor(mBgBlue);
            mTvPersonalTab.setTextColor(mYelFec);
            mTvCompanyTab.setTextColor(mYelF2d);
            mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mIvBgTop.setImageResource(R.drawable.icon_person_bg);
            mVPersonalIndication.setVisibility(View.VISIBLE);
            mVCompanyIndication.setVisibility(View.INVISIBLE);
            mGroupTab.setVisibility(View.VISIBLE);
            mIvService.setVisibility(View.INVISIBLE);
            mTvTitle.setText("");
            switchChildFragment(VipWySpecialP1Fragment.newInstance(0));
        } else {
            mLlContainer.setBackgroundColor(mBgBlack);
            mTvPersonalTab.setTextColor(mYelF2d);
            mTvCompanyTab.setTextColor(mYelFec);
            mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mIvBgTop.setImageResource(R.drawable.icon_company_bg);
            mVPersonalIndication.setVisibility(View.INVISIBLE);
            mVCompanyIndication.setVisibility(View.VISIBLE);
            mGroupTab.setVisibility(View.VISIBLE);
            mIvService.setVisibility(View.INVISIBLE);
            mTvTitle.setText("");
            switchChildFragment(VipWySpecialC1Fragment.newInstance(0));
        }
    }

    /**
     * Only these four messages mark the page stale, and any other message is ignored. The rebuild
     * runs on the next resume or when the page becomes visible.
     */
    @Override
    public void onRefresh2(String msg) {// 接口接收返回
        //登录 注销
        switch (msg) {
            case "LOGIN_FROM_MY_FRAGMENT":
            case "LOGIN_FROM_HOME_FRAGMENT":
            case "OVERDUE_TOKEN":
            case "EXIT": {
                pendingRefresh = true;
                break;
            }
        }
    }

    /**
     * Uploads the user fields first so they are set before the chat session starts. It then starts
     * the chat with the setting id, display name and user id.
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {
        uploadKefuUserParams();
        String androidSettingId = "YOUR_KF_ACCESS_ID";
        kfStartHelper.initSdkChat(androidSettingId, QMHelper.getInstance().getDisplayName(),
                QMHelper.getInstance().getUserId());
    }

    /**
     * Shows a cancelable, full-width dialog docked at the bottom. The window is configured after
     * show(). An auditStatus of 1 hides the chat button and any other value shows it. With an
     * empty tel the call label keeps its layout text. Every button dismisses the dialog.
     */
    public final void showCallDialog(String tel, int auditStatus) {
        final String phone = tel;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BaseDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_kefu_call, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView callPhoneNumber = view.findViewById(R.id.tv_call_number);
        TextView kfCall = view.findViewById(R.id.tv_call_kefu);
        if (auditStatus == 1) {//审核状态
            kfCall.setVisibility(View.GONE);
        } else {//上架状态
            kfCall.setVisibility(View.VISIBLE);
        }
        TextView cancel = view.findViewById(R.id.tv_cancel);

        if (!TextUtils.isEmpty(phone)) {
            callPhoneNumber.setText(String.format("呼叫 %s", phone));
        }
        callPhoneNumber.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // The dial intent only opens the dialer with the number filled in. If permission is
            // denied, a toast tells the user where to grant it. The dialog is dismissed right
            // after the request, without waiting for either callback.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(getActivity(),
                    "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });
        kfCall.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            startKefuChat(kfStartHelper);
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

}
