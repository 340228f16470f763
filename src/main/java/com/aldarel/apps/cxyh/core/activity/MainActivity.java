/*
 * Runs the app's main screen: five fragment pages in a pager, switched by a bottom navigation bar
 * whose item order must match the page order, because page positions index menu items directly.
 * Tab taps and login-type intents move the pager, set the status bar style and record
 * currentTabIndex, which is saved and restored across recreation. At start-up it caches an OAID,
 * checks for a newer app version and fetches home promotion data, which feeds a three-page guide
 * and then up to two image popups whose taps route through openActionPage. Sticky EventBus
 * MessageEvents drive the order badge, payment result dialogs and the customer-service chat entry.
 */
package com.aldarel.apps.cxyh.core.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.HomeActionBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VersionBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.fragment.discoverfragment.DisCoverFragment;
import com.aldarel.apps.cxyh.core.fragment.homefragment.HomeFragment;
import com.aldarel.apps.cxyh.core.fragment.myfragment.MyFragment;
import com.aldarel.apps.cxyh.core.fragment.orderfragment.ActionFragment;
import com.aldarel.apps.cxyh.core.fragment.orderfragment.WyFragment;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.AntiShake.AntiShake;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.PageVisitUtils;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.update.AppUtil;
import com.aldarel.apps.cxyh.util.update.UpdateManager;
import com.aldarel.apps.cxyh.wediget.NewGuide.Builder;
import com.aldarel.apps.cxyh.wediget.NewGuide.Controller;
import com.aldarel.apps.cxyh.wediget.NewGuide.GuidePage;
import com.aldarel.apps.cxyh.wediget.NewGuide.NewbieGuide;
import com.aldarel.apps.cxyh.wediget.NewGuide.OnGuideChangedListener;
import com.aldarel.apps.cxyh.wediget.viewpager.BaseViewPagerAdapter;
import com.aldarel.apps.cxyh.wediget.viewpager.SuperViewPager;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.YKFUtils;

import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {
    /**
     * Menu item shown as checked; null until the first page selection, and while it is null
     * onPageSelected unchecks item 0 instead.
     */
    public MenuItem checkedMenuItem;
    /**
     * Built once by setupPagerAdapter; the null check there keeps a second call from adding the
     * five fragments again.
     */
    public BaseViewPagerAdapter pagerAdapter = null;
    /**
     * Copy of currentTabIndex taken in onSaveInstanceState(Bundle); the PersistableBundle overload
     * writes this copy, not the live index.
     */
    public int selectedPosition = 0;
    @BindView(R.id.mContainer)
    public RelativeLayout mContainer;
    @BindView(R.id.mBottomNavigationView)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.mViewpager)
    public SuperViewPager mViewpager;

    /**
     * Each page fragment is created once per activity instance in initData, before initTabs hands
     * them to the adapter; handleLoginType null-checks them before refreshing.
     */
    public HomeFragment homeFragment;
    public DisCoverFragment discoverFragment;
    public WyFragment wyFragment;
    public ActionFragment actionFragment;
    public MyFragment myFragment;
    /**
     * Created lazily by updateBadge on the first order-count event that changes the number, then
     * reused for every later count.
     */
    public QBadgeView badgeView;
    public KfStartHelper kfStartHelper;
    /**
     * Last LOGIN_TYPE extra read by handleLoginType; it is overwritten on each new intent.
     */
    public String loginType;
    /**
     * Page index 0 to 4, written by tab taps and handleLoginType and restored from saved state; it
     * picks the status bar style in the LOGIN_FROM_TO_CURRENT branch.
     */
    public int currentTabIndex;
    /**
     * False until a count event arrives while badgeView exists; after that updateBadge only
     * changes the number and does not bind the badge again.
     */
    public boolean badgeRefresh;
    /**
     * Starts at 0, so an order count of 0 is ignored until some other count has been shown.
     */
    public int lastBadgePosition;
    
    /**
     * Opens this activity with a LOGIN_TYPE extra; when the intent reaches an existing instance,
     * onNewIntent passes the tag to handleLoginType to pick a page and refresh fragments.
     */
    public static void startWithLoginType(Context context, String loginType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("LOGIN_TYPE", loginType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        homeFragment = HomeFragment.newInstance();
        discoverFragment = DisCoverFragment.newInstance();
        wyFragment = WyFragment.newInstance();
        actionFragment = ActionFragment.newInstance();
        myFragment = MyFragment.newInstance();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTabs();
    }

    @Override
    public void initEvent() {
        // The OAID lookup runs only on Android 10 and later and only while no value is cached
        // under ANDROID_OAID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String uuid = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("ANDROID_OAID", "");
            if (TextUtils.isEmpty(uuid)) {
                //初始化oaid sdk获取oaid并缓存，获取不到时记为none
                MdidSdkHelper.InitSdk(MainActivity.this, true, (isSupport, idSupplier) -> {
                    if (idSupplier != null && idSupplier.isSupported()) {
                        String OAID = idSupplier.getOAID();
                        SpManager.getInstance(TTCFApplication.instance.appContext).put("ANDROID_OAID", OAID);
                    } else {
                        // Storing the non-empty marker "none" makes the isEmpty check above fail
                        // on later launches, so the SDK is initialised only once even when no
                        // identifier is available.
                        SpManager.getInstance(TTCFApplication.instance.appContext).put("ANDROID_OAID", "none");
                    }
                });
            }
        }
        // The version check is posted 300 ms later on this thread's looper, while the home action
        // request starts at once; the two responses can therefore arrive in either order.
        new Handler().postDelayed(this::checkAppVersion, 300);
        fetchHomeAction();
        initCustomerService();
    }

    /**
     * 每次重新激活数字
     *
     * @param position
     */
    public final void updateBadge(int position) {
        if (null == badgeView) {
            badgeView = new QBadgeView(this);
        }
        if (badgeRefresh) {
            // 已绑定目标，仅更新数字
            badgeView.setBadgeNumber(position);
        } else {
            // If the navigation view or its vehicle item is missing, nothing is bound and the
            // badge stays hidden, yet the caller still records the count as shown.
            if (null != mBottomNavigationView) {
                View targetView = mBottomNavigationView.findViewById(R.id.vehicle);
                if (null != targetView) {
                    // The badge sits at the top end of the tab icon, shifted by the 12 and 1
                    // offsets, which the library reads as dp because of the true flag, and is
                    // drawn without a shadow.
                    badgeView.setBadgeNumber(position)
                            .setGravityOffset(12.0F, 1.0F, true)
                            .setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgeBackgroundColor(Color.parseColor("#FC4229"))
                            .setShowShadow(false)
                            .bindTarget(targetView);
                }
            }
        }
    }

    /**
     * Reads LOGIN_TYPE from the current intent and maps each known tag to a page and a set of
     * fragment refreshes; tabs 0 and 2 use the transparent status bar, the others use the
     * dark-font style. Unknown or empty tags change nothing.
     */
    public void handleLoginType() {
        Intent currentIntent = getIntent();
        if (currentIntent != null) {
            loginType = currentIntent.getStringExtra("LOGIN_TYPE");
            if (!TextUtils.isEmpty(loginType)) {
                // Page changes use setCurrentItem without smooth scroll; onPageSelected then moves
                // the navigation check mark to the same index.
                switch (loginType) {
                    case "LOGIN_FROM_HOME_FRAGMENT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initTransparentStatusBar(this);
                            mViewpager.setCurrentItem(0, false);
                            currentTabIndex = 0;
                        }
                        if (homeFragment != null) {
                            homeFragment.onRefresh2("LOGIN_FROM_HOME_FRAGMENT");
                        }
                        // The refresh tags passed to the fragments are not always the branch's own
                        // tag; here wyFragment and myFragment receive LOGIN_FROM_MY_FRAGMENT.
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        if (myFragment != null) {
                            myFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        break;
                    // Both discover-page tags land on page 1 and refresh only discoverFragment,
                    // each forwarding its own tag.
                    case "LOGIN_FROM_V_FRAGMENT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                            mViewpager.setCurrentItem(1, false);
                            currentTabIndex = 1;
                        }
                        if (discoverFragment != null) {
                            discoverFragment.onRefresh2("LOGIN_FROM_V_FRAGMENT");
                        }
                        break;
                    case "LOGIN_FROM_NEW_FRAGMENT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                            mViewpager.setCurrentItem(1, false);
                            currentTabIndex = 1;
                        }
                        if (discoverFragment != null) {
                            discoverFragment.onRefresh2("LOGIN_FROM_NEW_FRAGMENT");
                        }
                        break;
                    // Page 2 is shown, but the refresh calls match the home branch exactly,
                    // including the tags passed.
                    case "LOGIN_FROM_WY_FRAGMENT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initTransparentStatusBar(this);
                            mViewpager.setCurrentItem(2, false);
                            currentTabIndex = 2;
                        }
                        if (homeFragment != null) {
                            homeFragment.onRefresh2("LOGIN_FROM_HOME_FRAGMENT");
                        }
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        if (myFragment != null) {
                            myFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        break;
                    // The refresh event for page 3 is posted only when the pager exists; the home
                    // and wy refreshes run either way, and myFragment is not refreshed here.
                    case "LOGIN_FROM_ACTION_FRAGMENT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                            mViewpager.setCurrentItem(3, false);
                            currentTabIndex = 3;
                            //刷新actionFragment
                            EventBus.getDefault().post(new MessageEvent(9983));
                        }
                        if (homeFragment != null) {
                            homeFragment.onRefresh2("LOGIN_FROM_HOME_FRAGMENT");
                        }
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        break;
                    case "LOGIN_FROM_MY_FRAGMENT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                            mViewpager.setCurrentItem(4, false);
                            currentTabIndex = 4;
                        }
                        if (homeFragment != null) {
                            homeFragment.onRefresh2("LOGIN_FROM_HOME_FRAGMENT");
                        }
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        if (myFragment != null) {
                            myFragment.onRefresh2("LOGIN_FROM_MY_FRAGMENT");
                        }
                        break;
                    // After logout the pager moves to page 4, and every fragment except
                    // discoverFragment receives the EXIT tag.
                    case "EXIT":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                            mViewpager.setCurrentItem(4, false);
                            currentTabIndex = 4;
                        }
                        if (homeFragment != null) {
                            homeFragment.onRefresh2("EXIT");
                        }
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("EXIT");
                        }
                        if (actionFragment != null) {
                            actionFragment.onRefresh2("EXIT");
                        }
                        if (myFragment != null) {
                            myFragment.onRefresh2("EXIT");
                        }
                        break;
                    // An expired token sends the user to page 0 and passes OVERDUE_TOKEN to the
                    // same four fragments as EXIT.
                    case "OVERDUE_TOKEN":
                        if (mViewpager != null) {
                            ImmersionBarUtil.initTransparentStatusBar(this);
                            mViewpager.setCurrentItem(0, false);
                            currentTabIndex = 0;
                        }
                        if (homeFragment != null) {
                            homeFragment.onRefresh2("OVERDUE_TOKEN");
                        }
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("OVERDUE_TOKEN");
                        }
                        if (actionFragment != null) {
                            actionFragment.onRefresh2("OVERDUE_TOKEN");
                        }
                        if (myFragment != null) {
                            myFragment.onRefresh2("OVERDUE_TOKEN");
                        }
                        break;
                    // The pager stays on the current page; only the status bar is reapplied for
                    // currentTabIndex, and only wyFragment and myFragment refresh.
                    case "LOGIN_FROM_TO_CURRENT":
                        // 页面刷新
                        switch (currentTabIndex) {
                            // 首页范围
                            case 0:
                            case 2:
                                ImmersionBarUtil.initTransparentStatusBar(this);
                                break;
                            case 1:
                            case 3:
                                ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                                break;
                            case 4:
                                ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                                break;
                        }
                        if (wyFragment != null) {
                            wyFragment.onRefresh2("LOGIN_FROM_TO_CURRENT");
                        }
                        if (myFragment != null) {
                            myFragment.onRefresh2("LOGIN_FROM_TO_CURRENT");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Requests home promotion data; both outcomes start the newbie guide, and only a successful
     * response passes the bean on for the popups.
     */
    public final void fetchHomeAction() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getHomeAction(this, new RxCallBack<HomeActionBean>() {
            @Override
            public void onNext(HomeActionBean homeActionBean) {
                //展示新手引导，结束后弹出首页活动弹窗
                showNewbieGuide(homeActionBean, true);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the bean is null and the flag false; showNewbieGuide tests the flag
                // first, so the null bean is never read.
                showNewbieGuide(null, false);
            }
        });
    }

    /**
     * Asks the server for the latest version and shows the update dialog only when its version
     * code is higher than the installed one.
     */
    public final void checkAppVersion() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getVersion(this, new RxCallBack<VersionBean>() {
            @Override
            public void onNext(VersionBean versionBean) {
                if (null != versionBean && null != versionBean.getAppVersionInfo()) {
                    int versionCode = versionBean.getAppVersionInfo().getVersionCode();
                    int update = versionBean.getAppVersionInfo().getMode();
                    String version = versionBean.getAppVersionInfo().getVersion();
                    String download = versionBean.getAppVersionInfo().getDownload();
                    String updateContent = versionBean.getAppVersionInfo().getUpdateContent();
                    // E.g. a server code of 25 against an installed 24 shows the dialog, passing
                    // the mode value as the update type; 24 against 24 shows nothing.
                    if (versionCode > AppUtil.getVersionCode(MainActivity.this)) {
                        UpdateManager.getInstance().showUpdateDialog(MainActivity.this, version, updateContent, update, download);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Keeps the chat helper for later OPEN_MAIN_QM events and sets the base request address the
     * chat SDK uses.
     */
    public void initCustomerService() {
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * The caller must pass a bean whose carousel list is non-empty, because only get(0) is read
     * here. showNewbieGuide checks this before posting. It is posted with a delay, so it shows
     * nothing once the activity is finishing or destroyed.
     */
    public final void openCarouselDialog(HomeActionBean bean) {
        // Because this runs 600 ms after the guide callback, the activity may already be closing;
        // building a dialog on it then is skipped.
        if (isFinishing() || isDestroyed()) return;
        //弹出首页首页轮播图（中）弹窗
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        final View dialogView = View.inflate(this, R.layout.dialog_home_image_popup, null);
        builder.setCancelable(false);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.6f;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottom_sheet_anim);
        ImageView img = dialogView.findViewById(R.id.img);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        // The image is a square 4/5 of the screen width; e.g. a 1080 px wide screen gives an 864
        // by 864 px image.
        int width = ScreenUtil.getScreenWidth(MainActivity.this) * 4 / 5;
        img.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        GlideUtil.loadPlain(MainActivity.this, bean.getCarouselMiddle().get(0).getUrl(), img);
        img.setOnClickListener(v -> {
            // Tapping the image opens the target of the first carousel entry and closes the popup
            // without showing the delayed popup.
            openActionPage(bean.getCarouselMiddle().get(0).getAppPageFlag(), bean.getCarouselMiddle().get(0).getLink());
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            //关闭后弹出首页延时弹窗
            if (bean.getCarouselDelayMiddle() != null) {
                if (TextUtils.isEmpty(bean.getCarouselDelayMiddle().getUrl())) {
                    dialog.dismiss();
                    return;
                }
                //延时弹窗
                if (bean.getCarouselDelayMiddle().getDelaySeconds() > 0) {
                    int delaySeconds = bean.getCarouselDelayMiddle().getDelaySeconds();
                    new Handler().postDelayed(() -> {
                        // The activity is checked again when the delay ends, since the user may
                        // have left in the meantime.
                        if (!isFinishing() && !isDestroyed()) showActionDialog(bean.getCarouselDelayMiddle());
                    }, delaySeconds * 1000);
                } else {
                    showActionDialog(bean.getCarouselDelayMiddle());
                }
                // This visit is recorded when the popup is closed, whether the delayed popup is
                // shown at once or later.
                if (bean.getCarouselDelayMiddle().getAppPageFlag() == 12) {
                    PageVisitUtils.getInstance().recordPageVisit(this, 0, "home_popup_delay_not_check");
                }
            }
            dialog.dismiss();
        });
    }

    /**
     * Shows the delayed promotion popup with the same layout and 4/5 screen-width square image as
     * the carousel popup; a tap opens the entry's target through openActionPage.
     */
    public final void showActionDialog(HomeActionBean.actionBean actionBean) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        final View dialogView = View.inflate(this, R.layout.dialog_home_image_popup, null);
        builder.setCancelable(false);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.6f;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottom_sheet_anim);
        ImageView img = dialogView.findViewById(R.id.img);
        ImageView cancel = dialogView.findViewById(R.id.cancel);
        int width = ScreenUtil.getScreenWidth(MainActivity.this) * 4 / 5;
        img.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        GlideUtil.loadPlain(MainActivity.this, actionBean.getUrl(), img);
        img.setOnClickListener(v -> {
            openActionPage(actionBean.getAppPageFlag(), actionBean.getLink());
            // For flag 12 the visit is recorded with 5 on an image tap and with 10 on close, so
            // both choices are counted apart.
            if (actionBean.getAppPageFlag() == 12) {
                PageVisitUtils.getInstance().recordPageVisit(this, 5, "home_popup_delay_not_check");
            }
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (actionBean.getAppPageFlag() == 12) {
                PageVisitUtils.getInstance().recordPageVisit(this, 10, "home_popup_delay_not_check");
            }
            dialog.dismiss();
        });
    }

    /**
     * Builds a guide of three non-cancelable pages, each advanced or closed by its tv_guide_know
     * view, under the label new_guide. When the request succeeded and the first carousel entry has
     * status 0, the carousel popup is posted 600 ms after a guide callback.
     */
    public final void showNewbieGuide(HomeActionBean bean, boolean isRequestSuccess) {
        Builder builder = NewbieGuide.with(this);
        builder.setLabel("new_guide");//引导层的label
        builder.setShowCounts(1);
        GuidePage pageOne = GuidePage.newInstance();
        pageOne.setCancelable(false);
        pageOne.setLayoutRes(R.layout.layout_guide_home, R.id.tv_guide_know);//引导页布局，点击跳转下一页或者消失引导层的控件id
        pageOne.setOnLayoutInflatedListener((view, controller) -> {
        });
        builder.addGuidePage(pageOne);
        GuidePage pageTwo = GuidePage.newInstance();
        pageTwo.setCancelable(false);
        pageTwo.setLayoutRes(R.layout.layout_guide_discover, R.id.tv_guide_know);//引导页布局，点击跳转下一页或者消失引导层的控件id
        pageTwo.setOnLayoutInflatedListener((view, controller) -> {
        });
        builder.addGuidePage(pageTwo);
        GuidePage pageThree = GuidePage.newInstance();
        pageThree.setCancelable(false);
        pageThree.setLayoutRes(R.layout.layout_guide_mine, R.id.tv_guide_know);//引导页布局，点击跳转下一页或者消失引导层的控件id
        pageThree.setOnLayoutInflatedListener((view, controller) -> {
        });
        builder.addGuidePage(pageThree);
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onChanged(Controller controller) {
                // The flag is checked before the bean, so the null bean from a failed request is
                // never read; the list must also be non-empty, as openCarouselDialog reads element
                // 0.
                if (isRequestSuccess && bean.getCarouselMiddle() != null && bean.getCarouselMiddle().size() != 0 && bean.getCarouselMiddle().get(0).getStatus() == 0) {
                    new Handler().postDelayed(() -> openCarouselDialog(bean), 600);
                }
            }

            @Override
            public void onFinished(Controller controller) {
                // The carousel popup is posted from both onChanged and onFinished under the same
                // test, each time with its own 600 ms delay.
                if (isRequestSuccess && bean.getCarouselMiddle() != null && bean.getCarouselMiddle().size() != 0 && bean.getCarouselMiddle().get(0).getStatus() == 0) {
                    new Handler().postDelayed(() -> openCarouselDialog(bean), 600);
                }
                // Posted as sticky, so a subscriber registered after the guide ends still receives
                // this event.
                EventBus.getDefault().postSticky(new MessageEvent(9993));
            }

            @Override
            public void onSkipped(Controller controller) {

            }
        });
        builder.show();
    }

    /**
     * Maps a promotion flag to a screen. Flag 0 opens a web page, flags 12 to 14 need a login
     * first, flag 15 goes to the activity tab, and flags 2 to 4 or any value not listed do
     * nothing.
     */
    public final void openActionPage(int actionId, String link) {
        switch (actionId) {
            case 0://网页地址
                // The link must be non-empty and pass TTUtil.isValidUrl; otherwise the tap is
                // ignored with no message.
                if (!TextUtils.isEmpty(link) && TTUtil.isValidUrl(link)) {
                    Intent intent = new Intent(MainActivity.this, ActionActivity.class);
                    intent.putExtra("top_title", "");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", link);
                    startActivity(intent);
                }
                break;
            case 1:
                startActivity(new Intent(MainActivity.this, VipWySpecialActivity.class));
                break;
            case 5:
                startActivity(new Intent(MainActivity.this, ActionMonthActivity.class));
                break;
            case 6:
                startActivity(new Intent(MainActivity.this, ActionMonthNewActivity.class));
                break;
            case 7:
                startActivity(new Intent(MainActivity.this, ActionCastrolActivity.class));
                break;
            case 8:
                startActivity(new Intent(MainActivity.this, VipTramNewActivity.class));
                break;
            case 9:
                startActivity(new Intent(MainActivity.this, ActionDragonActivity.class));
                break;
            case 10:
                startActivity(new Intent(MainActivity.this, ActionXsActivity.class));
                break;
            case 11:
                startActivity(new Intent(MainActivity.this, ActionNewPeopleActivity.class));
                break;
            case 12://实名认证
                // When not logged in, the login is started with LOGIN_FROM_TO_CURRENT, the tag
                // handleLoginType handles by keeping the current page, and the target screen is
                // not opened.
                if (!isLogin()) {
                    //未登录，先登录
                    PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(MainActivity.this, CertificateMyActivity.class));
                break;
            case 13://银行卡绑定
                if (!isLogin()) {
                    //未登录，先登录
                    PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(MainActivity.this, BindBankActivity.class));
                break;
            case 14://账户信息
                if (!isLogin()) {
                    //未登录，先登录
                    PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                    return;
                }
                startActivity(new Intent(MainActivity.this, AccountInfoActivity.class));
                break;
            case 15://切换到活动页
                // Goes through this activity's own intent, so handleLoginType switches to page 3
                // and posts the refresh event when the intent arrives in onNewIntent.
                startWithLoginType(MainActivity.this, "LOGIN_FROM_ACTION_FRAGMENT");
                break;
            case 16:
                startActivity(new Intent(MainActivity.this, ActionHyActivity.class));
                break;
        }
    }

    /**
     * Attaches the five fragments in page order: home 0, discover 1, wy 2, action 3, mine 4. This
     * order must match the navigation menu, since onPageSelected checks the menu item at the
     * page's position.
     */
    public final void setupPagerAdapter(ViewPager viewPager) {
        if (pagerAdapter == null) {
            pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager());
            // The adapter was created on the line above, so clearing it removes nothing before the
            // fragments are added.
            pagerAdapter.clearFragments();
            pagerAdapter.addFragment(homeFragment);
            pagerAdapter.addFragment(discoverFragment);
            pagerAdapter.addFragment(wyFragment);
            pagerAdapter.addFragment(actionFragment);
            pagerAdapter.addFragment(myFragment);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    /**
     * Wires the navigation bar and the pager together: a tap moves the pager and sets the status
     * bar and currentTabIndex, and the pager's page-selected callback moves the check mark.
     */
    public final void initTabs() {
        // A null tint list keeps the original colours of the menu icons instead of tinting them.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            //剔除快速点击的tab
            if (AntiShake.isFastClick(item.getItemId())) {
                return false;
            }
            switch (item.getItemId()) {
                case R.id.home:
                    ImmersionBarUtil.initTransparentStatusBar(this);
                    mViewpager.setCurrentItem(0, false);
                    currentTabIndex = 0;
                    break;
                case R.id.vehicle:
                    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                    mViewpager.setCurrentItem(1, false);
                    currentTabIndex = 1;
                    // Selecting page 1 posts event 9984 each time the tab is tapped, not just on
                    // the first visit.
                    EventBus.getDefault().post(new MessageEvent(9984));
                    break;
                case R.id.insurance:
                    ImmersionBarUtil.initTransparentStatusBar(this);
                    mViewpager.setCurrentItem(2, false);
                    currentTabIndex = 2;
                    break;
                case R.id.action:
                    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                    mViewpager.setCurrentItem(3, false);
                    currentTabIndex = 3;
                    //刷新actionFragment
                    EventBus.getDefault().post(new MessageEvent(9983));
                    break;
                case R.id.mine:
                    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                    mViewpager.setCurrentItem(4, false);
                    currentTabIndex = 4;
                    break;
            }
            // Returning false means the bar does not check the tapped item itself; the check mark
            // moves only in onPageSelected, once the page has changed.
            return false;
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the old item and checks the one at the new page index; on the first
                // selection, with no item recorded yet, item 0 is unchecked.
                if (checkedMenuItem != null) {
                    checkedMenuItem.setChecked(false);
                } else {
                    mBottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                checkedMenuItem = mBottomNavigationView.getMenu().getItem(position);
                checkedMenuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupPagerAdapter(mViewpager);
        // With five pages, a limit of 4 keeps every page alive once created, so fragments hold
        // their state across tab switches.
        mViewpager.setOffscreenPageLimit(4);
    }

    /**
     * Sends the user's display name, mobile number and VIP level name to the chat SDK as extra key
     * and value pairs, along with an empty source object.
     */
    public final void setChatUserInfo() {
        try {
            JSONObject customerInfoObject = new JSONObject();
            customerInfoObject.put("替替车主-android", "联系客服");
            customerInfoObject.put("车主昵称", QMHelper.getInstance().getDisplayName());
            customerInfoObject.put("车主手机号", QMHelper.getInstance().getMobile());
            String levelIn = QMHelper.getInstance().getVipName();
            customerInfoObject.put("会员等级", levelIn);
            JSONObject sorceInfoObject = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", customerInfoObject, false, sorceInfoObject);
        } catch (JSONException e) {
            // The JSONException is only logged, so the chat can still start without these details.
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public final void showCertificateDialog() {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        final View dialogView = View.inflate(this, R.layout.dialog_complete_certificate_tip, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(MainActivity.this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView genuine = dialogView.findViewById(R.id.genuine);
        TextView verifyNow = dialogView.findViewById(R.id.verify_now);
        genuine.setOnClickListener(v -> {
            // Choosing to verify later shows a toast and closes the dialog without opening the
            // certificate screen.
            ToastUtil.showToastWithDuration(MainActivity.this, getResources().getString(R.string.certify_later_in_mine), ToastUtil.duration);
            dialog.dismiss();
        });
        verifyNow.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, CertificateMyActivity.class);
            // Opens the certificate screen with CompleteStatus 0 and then closes the dialog.
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setMessageEvent(MessageEvent event) {
        String type = event.getType();
        if (null != type && !TextUtils.isEmpty(type)) {
            if (type.equals("PAY_SUCCESS_RESULT")) {
                showCertificateDialog();
            }
            if (type.equals("ORDER_REFRESH_NUM")) {
                // badgeRefresh is set only once a badge exists; the first count event finds no
                // badge and leads updateBadge to create and bind it.
                if (null != badgeView) {
                    badgeRefresh = true;
                }
                int position = event.getPosition();
                // A repeated count is skipped; e.g. counts 2, 2, 4 call updateBadge twice, with 2
                // and then 4.
                if (position != lastBadgePosition) {
                    updateBadge(position);
                    lastBadgePosition = position;
                }
            }
            if (type.equals("OPEN_MAIN_QM")) {
                if (kfStartHelper != null) {
                    // Chat opens only when the chat SDK reports this activity as the current one;
                    // otherwise a toast asks the user to try again later.
                    Activity activity = YKFUtils.getInstance().getCurrentActivity();
                    if (activity instanceof MainActivity) {
                        startCustomerService(kfStartHelper);
                    } else {
                        ToastUtil.showToastWithDuration(MainActivity.this, "请稍后再试", ToastUtil.duration);
                    }
                }
            }
            if (type.equals("PAY_RENEW_VIP")) {
                // The renewal start time is read from the RENEW_VIP_TIME preference; an empty
                // value gives the dialog text without a date.
                String renewTime = (String) SpManager.getInstance(MainActivity.this).get("RENEW_VIP_TIME", "");
                showRenewSuccessDialog(renewTime);
            }
        }
    }

    /**
     * Shows the renewal success message, with the start time on a second line when one is given,
     * in a dialog 4/5 of the screen wide that closes with the button or back.
     */
    public final void showRenewSuccessDialog(String renewTime) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        final View dialogView = View.inflate(this, R.layout.dialog_tip_i_know, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(MainActivity.this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView effectiveText = dialogView.findViewById(R.id.effective_text);
        TextView sure = dialogView.findViewById(R.id.verify_now);
        if (!TextUtils.isEmpty(renewTime)) {
            effectiveText.setText(String.format("恭喜您成功续存无忧车主\n%s起生效", renewTime));
        } else {
            effectiveText.setText("恭喜您成功续存无忧车主");
        }
        sure.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * User details are set before the chat session starts so that it opens with them; the helper
     * must come from initCustomerService.
     */
    public void startCustomerService(KfStartHelper kfStartHelper) {
        setChatUserInfo();
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery to this destroyed instance; it matches the
        // registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            List<Fragment> pageFragments = discoverFragment.pageFragments;
            if (null != pageFragments && pageFragments.size() > 0) {
                // Element 0 must be a VNewsFragment; any other fragment type at that index fails
                // this cast.
                VNewsFragment fragment = (VNewsFragment) (discoverFragment.pageFragments.get(0));
                if (null != fragment) {
                    boolean shouldExit = fragment.handleKeyDown(keyCode, event);
                    // Only a true result from the fragment moves the task to the background; false
                    // means the fragment used the key itself.
                    if (shouldExit) {
                        moveTaskToBack(true);
                    }
                } else {
                    moveTaskToBack(true);
                }
            } else {
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleLoginType();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (mViewpager == null) {
                AppManager.getInstance().exitApp(this);
                return;
            }
            // Bundle.getInt returns 0 when the key is absent, so a missing entry restores page 0;
            // values outside 0 to 4 set the index but move no page.
            currentTabIndex = savedInstanceState.getInt("SELECT_POSITION");
            switch (currentTabIndex) {
                // 首页范围
                case 0:
                    ImmersionBarUtil.initTransparentStatusBar(this);
                    mViewpager.setCurrentItem(0, false);
                    break;
                case 1:
                    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                    mViewpager.setCurrentItem(1, false);
                    break;
                case 2:
                    ImmersionBarUtil.initTransparentStatusBar(this);
                    mViewpager.setCurrentItem(2, false);
                    break;
                case 3:
                    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                    mViewpager.setCurrentItem(3, false);
                    break;
                case 4:
                    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
                    mViewpager.setCurrentItem(4, false);
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        selectedPosition = currentTabIndex;
        outState.putInt("SELECT_POSITION", selectedPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("SELECT_POSITION", selectedPosition);
    }
}
