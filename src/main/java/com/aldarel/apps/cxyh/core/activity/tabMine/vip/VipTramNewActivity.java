/*
 * Shows a two-page VIP screen: a tab strip bound to a view pager holding
 * VipTramUnOperationFragment and VipTramOperationFragment, plus WeChat mini-program sharing and
 * customer-service contact. initEvent builds the tab titles, the pager and the styled tab views in
 * that order, then opens the second page when the stored VIP type is 9. The share button fetches
 * share data and builds paths that carry tabIndex, the page last selected. It then hands off to
 * shareWeChat, which works on a background thread. showCallDialog, fed by loadKeFuMobile, offers
 * dialing a number or opening an online chat through the KfStartHelper that initKfStart prepares.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.R;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.YKFUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class VipTramNewActivity extends BaseActivity {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    /**
     * Filled by the view binding and used by updateTabView as the text colors for selected and
     * unselected tabs.
     */
    public int mGreen1fc, mGray666;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Updated only by the pager listener and appended to both share paths; it stays 0 until a page
     * change is reported.
     */
    public int tabIndex;
    public String title;
    /**
     * title through pyqUrl are written by loadTramShare and read by shareWeChat, so each share
     * overwrites the last one's values.
     */
    public String description;
    public String miniPath;
    public String coverUrl;
    public String webpageUrl;
    public String pyqUrl;
    /**
     * Kept as a field, so a thumbnail made by one share stays here for later shares.
     */
    public Bitmap thumbBitmap;
    public KfStartHelper kfStartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_tram_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);

    }

    @Override
    public void initEvent() {
        // Stored VIP type, read with a default of 0 when nothing is saved.
        int mVipType = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        if (getIntent() != null) {
            String mCouponNum = getIntent().getStringExtra("couponNum");
            double mCouponPrice = getIntent().getDoubleExtra("couponPrice", 0);
        }
        // The order matters: setupViewPager binds the tabs to the pager, and setupTabCustomViews
        // needs the resulting tabs to exist before it can attach views to them.
        initTabs();
        setupViewPager();
        setupTabCustomViews();// 重点：设置自定义Tab视图
        // The page listener is already attached at this point, so moving to page 1 also sets
        // tabIndex to 1.
        if (mVipType == 9) {
            mViewPager.setCurrentItem(1);
        }
        initKfStart();
    }

    public void initKfStart() {
        kfStartHelper = KfStartHelper.getInstance();
        // Points the customer-service SDK's requests at its TENCENT_REQUEST base before any chat
        // is started.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Appends to titles without clearing it, so a second call would add both titles again; the
     * adapter and createTabView read this same list.
     */
    public final void initTabs() {
        titles.add(getResources().getString(R.string.tram_tab_non_operating));
        titles.add(getResources().getString(R.string.tram_tab_operating));
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    public final void setupViewPager() {
        // Clearing first keeps the list at exactly two fragments if this runs more than once.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        // Fragment order must match the titles order, because index 0 pairs with the first title
        // and index 1 with the second.
        fragments.add(VipTramUnOperationFragment.newInstance(0));
        fragments.add(VipTramOperationFragment.newInstance(1));
        OrderPageAdapter pagerAdapter = new OrderPageAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tab list from the adapter, so custom tab views can only
        // be attached after this call.
        mTabLayout.setupWithViewPager(mViewPager);// 绑定TabLayout和ViewPager
        // With two pages, a limit of 1 keeps the off-screen page alive, so switching tabs does not
        // recreate either fragment.
        mViewPager.setOffscreenPageLimit(1);
        pagerAdapter.notifyDataSetChanged();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 重点：初始化TabLayout的自定义视图
    public final void setupTabCustomViews() {
        // getTabAt can return null for an index that is out of range, so each tab is checked
        // before a view is attached to it.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // 初始化当前选中的Tab为选中状态
        updateTabView(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);

        // 监听Tab切换事件，更新样式
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // 创建自定义Tab视图
    public final View createTabView(int position) {
        // Inflating with a null parent means the root's layout_ attributes are ignored. The
        // position must be below titles.size() or get() throws.
        View view = LayoutInflater.from(this).inflate(R.layout.item_vip_tram_tab, null);
        TextView tabTextView1 = view.findViewById(R.id.tab_item_text);
        tabTextView1.setText(titles.get(position));
        return view;
    }

    // 更新自定义Tab视图样式
    public final void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Styling applies only when the custom view itself is a TextView; findViewById then
        // returns that view when its id matches, and otherwise it searches inside it. Any other
        // root leaves the tab unchanged.
        if (customView != null && customView instanceof TextView) {
            TextView tabTextView = customView.findViewById(R.id.tab_item_text);
            tabTextView.setText(tab.getText()); // 保证文本更新正确
            if (isSelected) {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 加粗
                tabTextView.setTextColor(mGreen1fc); // 设置颜色
            } else {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 正常
                tabTextView.setTextColor(mGray666); // 设置颜色
            }
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public void onBindClick(View view) {
        // Clicks are dropped when Util.checkClickInterval() returns false, which throttles rapid
        // repeats.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            // back button
            case R.id.iv_close_3:
                finish();
                break;
            // share button
            case R.id.tv_btn_share:
                // A user who is not logged in gets one-key login instead of a share, and must tap
                // share again afterwards.
                if (isLogin()) {
                    loadTramShare();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
        }
    }

    public final void loadTramShare() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getTramShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean response) {
                // The response can arrive after the screen is closing; sharing then is skipped.
                if (isFinishing()) return;
                if (response == null) return;
                title = response.getTitle();
                description = response.getDescription();
                // The invite code is read from preferences with an empty default; when it is empty
                // the parameter is left out.
                String mPhone = (String) SpManager.getInstance(VipTramNewActivity.this).get("USER_INVITE_CODE", "");
                if (TextUtils.isEmpty(mPhone)) {
                    // For example, path "p" with no invite code and tabIndex 1 gives
                    // "p?tabIndex=1"; with code "abc" the other branch gives
                    // "p?inviteCode=abc&tabIndex=1".
                    miniPath = response.getPath() + "?tabIndex=" + tabIndex;
                } else {
                    miniPath = response.getPath() + "?inviteCode=" + mPhone + "&tabIndex=" + tabIndex;
                }
                coverUrl = response.getCoverUrl();
                webpageUrl = response.getWebpageUrl();
                if (TextUtils.isEmpty(mPhone)) {
                    pyqUrl = response.getPyqUrl() + "?tabIndex=" + tabIndex;
                } else {
                    pyqUrl = response.getPyqUrl() + "?inviteCode=" + mPhone + "&tabIndex=" + tabIndex;
                }
                // Only target 1, a mini-program share to a chat, is handled by shareWeChat.
                shareWeChat(1);
            }

            // Failures are ignored, so a failed fetch leaves the earlier share fields as they were
            // and shows nothing.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void loadKeFuMobile() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean response) {
                String tel = response.getTel();
                // The audit status decides in showCallDialog whether the online-service entry is
                // shown.
                showCallDialog(tel, response.getAndroidAuditStatus());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void showCallDialog(final String phone, final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(VipTramNewActivity.this, R.style.common_dialog_theme);
        View dialog_view = View.inflate(VipTramNewActivity.this, R.layout.dialog_call_or_online_service, null);
        builder.setCancelable(true);
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window is adjusted: bottom gravity, slide animation, full
        // width and content height.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置dialog宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tv_call = dialog_view.findViewById(R.id.tv_call);
        TextView tv_kefu = dialog_view.findViewById(R.id.tv_kf);
        TextView tv_cancel = dialog_view.findViewById(R.id.tv_cancel_3);
        ((View) tv_call.getParent()).setVisibility(View.VISIBLE);
        // Status 1 hides the online-service entry; any other value shows it.
        tv_kefu.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        // An empty number leaves the call button with the text from its layout.
        if (!TextUtils.isEmpty(phone)) {
            tv_call.setText(String.format("呼叫 %s", phone));
        }
        tv_call.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // The dial screen opens only if the permission is granted, and a denial shows a toast.
            // The dialog is dismissed right after the request, without waiting for the result.
            PermissionHelper.requestCallPermission(() -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }, () -> ToastUtil.showToastWithDuration(VipTramNewActivity.this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });
        tv_kefu.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // Chat starts only when the SDK reports this activity as current; otherwise the user
            // is asked to retry.
            if (YKFUtils.getInstance().getCurrentActivity() instanceof VipTramNewActivity) {
                startKfChat(kfStartHelper);
            } else {
                ToastUtil.showToastWithDuration(VipTramNewActivity.this, "请稍后再试", ToastUtil.duration);
            }
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void startKfChat(KfStartHelper kfStartHelper) {
        // User details are set first so that they are attached before the chat session opens.
        setUserInfoParams();
        String COMPANY_ID = "YOUR_KF_ACCESS_ID";
        String title = QMHelper.getInstance().getDisplayName();
        String mUserId = QMHelper.getInstance().getUserId();
        kfStartHelper.initSdkChat(COMPANY_ID, title, mUserId);
    }

    public final void setUserInfoParams() {
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("替替车主-android", "联系客服");
            userInfo.put("车主昵称", QMHelper.getInstance().getDisplayName());
            userInfo.put("车主手机号", QMHelper.getInstance().getMobile());
            userInfo.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject commodityInfo = new JSONObject();
            // Passes the user fields with an empty first argument, false, and an empty commodity
            // object.
            IMChatManager.getInstance().setUserOtherParams("", userInfo, false, commodityInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void shareWeChat(int to) {
        // The cover is downloaded with URL.openStream, which Android does not allow on the main
        // thread, so all the work runs on a new thread.
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    // The fields are copied into locals once, so a later loadTramShare cannot
                    // change the values partway through this share.
                    String webpageUrl1 = webpageUrl;
                    String title1 = title;
                    String description1 = description;
                    final String miniPath1 = miniPath;
                    // 1: share as mini program to a chat
                    if (to == 1) {
                        if (!TextUtils.isEmpty(coverUrl)) {
                            final Bitmap bmp;
                            try (InputStream in = new URL(coverUrl).openStream()) {
                                bmp = BitmapFactory.decodeStream(in);
                            }
                            // Scales the cover to 780 by 624. createScaledBitmap can return the
                            // same bitmap when the size already matches, so the source is recycled
                            // only when a new one was made.
                            thumbBitmap = Bitmap.createScaledBitmap(bmp, 780, 624, true);
                            if (thumbBitmap != bmp) bmp.recycle();
                        }
                        // When coverUrl is empty, a thumbnail left by an earlier share is reused;
                        // the bundled mipmap is used only when none was ever made.
                        if (thumbBitmap != null) {
                            WeChatShareUtil.instance.shareMiniProgram(webpageUrl1, title1, thumbBitmap, description1, miniPath1);
                        } else {
                            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.mipmap_0065);
                            WeChatShareUtil.instance.shareMiniProgram(webpageUrl1, title1, bmp, description1, miniPath1);
                        }
                    }
                } else {
                    // Toasts must be shown on the main thread, hence runOnUiThread here and in the
                    // catch.
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(VipTramNewActivity.this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(VipTramNewActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }
}
