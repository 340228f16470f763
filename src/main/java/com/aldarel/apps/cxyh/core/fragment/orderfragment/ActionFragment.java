/*
 * Shows the points activity page in a WebView and turns special links clicked inside it into
 * native screens. initEvent builds the page address from a token query made of the device model,
 * system version, stored server token (or "none") and app version. It then configures the WebView,
 * wires pull-to-refresh and fetches the floating badge drawn over the page.
 * shouldOverrideUrlLoading maps each "name=..." marker in a link to an activity, a login prompt or
 * a back step. The flags set there and by login and event callbacks decide whether onResume loads
 * the page fresh, reloads it or leaves it alone. Scrolling hides the badge, and a delayed handler
 * message shows it again.
 */
package com.aldarel.apps.cxyh.core.fragment.orderfragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.TaskCenterFloatBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.core.activity.tabHome.AnswerActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CheckExpenseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.insurance.MyCarSchemeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode.InviteCodeActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.AccountInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.UploadIdentityCardActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipStatusActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionCenterActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Base address of the home page. The refresh listener, onResume and setUserVisibleHint test
     * the WebView's current URL with contains() against it, so any URL that includes this prefix,
     * with or without a query, counts as the home page.
     */
    public static final String ACTIVITY_URL = ApiConfig.h5BaseUrl+"integral/activity";
    /**
     * Full home address last built, ACTIVITY_URL plus tokenQuery. It is rebuilt before each fresh
     * load so that a changed stored token is picked up.
     */
    public String currentUrl = "";
    /**
     * True while a scroll burst is in progress. The scroll listener sets it and scrollHandler
     * clears it, so the hide animation starts once per burst rather than on every scroll event.
     */
    public boolean scrolling = false;
    /**
     * Holds the last value passed to setUserVisibleHint. It gates the wait and tip dialogs, the
     * auto refresh and the onResume work, so a hidden tab shows none of them.
     */
    public boolean isUserVisible;
    /**
     * Set when any page first reaches progress 100. Until then onResume returns early, so the
     * WebView is never reloaded before its first load completes.
     */
    public boolean resumeReady;
    /**
     * Asks onResume for a reload. The event with position 9983's sibling 9997 and the answer link
     * set it; every call to shouldOverrideUrlLoading clears it first, and onResume clears it when
     * it acts.
     */
    public boolean needsReload;
    /**
     * Makes onResume load the rebuilt URL instead of calling reload(). onRefresh2 sets it for
     * every known login tag, and onResume clears it once used; on its own it starts no load.
     */
    public boolean needsRefresh;//登录状态改变 需要重新加载页面
    /**
     * True when the last badge response had no picture. It turns showFloatView and hideFloatView
     * into no-ops, so a badge that is gone is never animated back in.
     */
    public boolean floatHidden;
    /**
     * Set when a link switches MainActivity to another tab, and cleared at the start of every
     * intercepted link. While it is set, progress on this page shows no wait dialog.
     */
    public boolean pageNavigating;
    public SmartRefreshLayout mSrlRefresh;
    /**
     * Link from the last badge response. setIvFloatShow uses it only for action codes 0 and 4.
     */
    public String targetUrl;
    /**
     * Page code from the last badge response; setIvFloatShow switches on it.
     */
    public int actionType;
    public ImageView mIvFloatShow;
    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public RelativeLayout mLayoutTitle;
    public RelativeLayout mContentView;
    public CallServiceDialog callServiceDialog;
    public WebView mWebView;
    /**
     * Token part of the URL: four values joined by colons. With no stored token it reads "?token="
     * + model + ":" + version + ":none:" + versionName.
     */
    public String  tokenQuery;
    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                scrolling = false;
                showFloatView(mIvFloatShow);
            }
        }
    };

    public static ActionFragment newInstance() {
        return new ActionFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePortrit(MessageEvent event) {
        switch (event.getPosition()) {
            case 9983:{
                if (mSrlRefresh!=null && isUserVisible) {
                    mSrlRefresh.autoRefresh();
                }
                break;
            }
            case 9997:{
                needsReload = true;
                break;
            }
            default:break;
        }
    }

    @Override
    public void initEvent() {
        // Reads the stored server token. An empty value becomes the literal "none", which onResume
        // later checks to force a full load.
        String serverToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none","");
        if(TextUtils.isEmpty(serverToken)){
            serverToken="none";
        }
        tokenQuery = "?token="+ SystemUtil.getSystemModel()+":"+ SystemUtil.getSystemVersion()+":"+serverToken+":"+ SystemUtil.getVersionName(TTCFApplication.instance.appContext);
        currentUrl = ACTIVITY_URL+tokenQuery;
        // currentUrl must be built before this call, because setupWebView loads it straight away.
        setupWebView();
        setupScrollListener();

        // The native title bar starts hidden because the home page is shown without it.
        mLayoutTitle.setVisibility(View.GONE);
        // Back button. It steps the WebView back one page and restores the home-page state:
        // transparent status bar, hidden title bar, default title and refresh enabled. With no
        // history it does nothing.
        mLlBack.setOnClickListener(v -> {
            if (mWebView == null) return;
            if (mWebView.canGoBack()) {
                ImmersionBarUtil.initTransparentStatusBar(getActivity());
                mWebView.goBack();
                if (mLayoutTitle != null) {
                    mLayoutTitle.setVisibility(View.GONE);
                }
                if (mTvTitle != null) {
                    mTvTitle.setText("活动中心");
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.setEnableRefresh(true);
                }
            }
        });

        mSrlRefresh.setEnableOverScrollBounce(false);
        mSrlRefresh.setEnableLoadMore(false);
        // On pull to refresh, the home page is rebuilt with a fresh token query and loaded;
        // onProgressChanged stops the spinner when progress reaches 100. On any other page the
        // spinner stops at once. The badge is fetched again in both cases.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            if (mWebView!=null && mWebView.getUrl().contains(ACTIVITY_URL)) {
                String serverToken1 = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none","");
                if(TextUtils.isEmpty(serverToken1)){
                    serverToken1="none";
                }
                tokenQuery = "?token="+ SystemUtil.getSystemModel()+":"+ SystemUtil.getSystemVersion()+":"+serverToken1+":"+ SystemUtil.getVersionName(TTCFApplication.instance.appContext);
                currentUrl = ACTIVITY_URL+tokenQuery;
                mWebView.loadUrl(currentUrl);
            } else {
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
            }
            loadFloatShow();
        });

        // First badge fetch; the refresh listener repeats it on each pull.
        loadFloatShow();
    }

    /**
     * Asks the server for the service phone number and shows it in a dialog, creating the dialog
     * once and reusing it on later calls. It does nothing if the host activity is gone or
     * finishing, or if the number is empty. Errors are ignored.
     */
    public final void fetchServicePhone() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(getActivity(), new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean keFuBean) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                String tel = keFuBean.getTel();
                if (TextUtils.isEmpty(tel)) return;

                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(getActivity());
                }
                callServiceDialog.getPhoneTextView().setText(tel);
                callServiceDialog.showDialog();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /*
        页面销毁时
         清理 WebView
        */
    public final void destroyWebView() {
        // Clears all cookies, including any the page set. Then it detaches both clients, disables
        // scripts and clears the cache before it removes and destroys the view. Detaching the
        // clients first stops their callbacks, which touch this fragment's fields.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (null != mWebView) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Fetches the badge configuration. A non-empty picture shows the badge, loads the image,
     * stores its link and page code and clears floatHidden. A missing entry or empty picture hides
     * the badge and sets floatHidden. Errors leave the badge as it was.
     */
    public final void loadFloatShow() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getTaskCenterFloat(getActivity(), new RxCallBack<TaskCenterFloatBean>() {
            @Override
            public void onNext(TaskCenterFloatBean taskCenterFloatBean) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                if (taskCenterFloatBean.getFloatShowActivity() != null
                        && !TextUtils.isEmpty(taskCenterFloatBean.getFloatShowActivity().getPicture())) {
                    mIvFloatShow.setVisibility(View.VISIBLE);
                    GlideUtil.loadPlain(getActivity(), taskCenterFloatBean.getFloatShowActivity().getPicture(), mIvFloatShow);
                    targetUrl = taskCenterFloatBean.getFloatShowActivity().getExternalLink();
                    actionType = taskCenterFloatBean.getFloatShowActivity().getAppPageFlag();
                    floatHidden = false;
                }else{
                    mIvFloatShow.setVisibility(View.GONE);
                    floatHidden = true;
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Configures the WebView and starts loading currentUrl. Caching is off so each load fetches
     * the page again, JavaScript and DOM storage are on for the page's scripts, and pinch zoom
     * works without on-screen buttons.
     */
    public final void setupWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop (API 21).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏按钮
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(currentUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @SuppressLint("NewApi")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Routes links by substring. The checks run in this order and the first match wins, so
            // a URL holding several markers takes the earliest branch. Returning true stops the
            // WebView from loading the URL. Both flags are reset on every call, so only the
            // matched branch sets them. For example, "...?name=vipAddYiLu" opens VipStatusActivity
            // with type 2 and single set to true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                pageNavigating = false;
                needsReload = false;
                // Top-bar links open in a separate web activity with an empty title.
                if(url.contains("name=topbar")){
                    Intent intent = new Intent(getActivity(), ActionCenterActivity.class);
                    intent.putExtra("top_title", "");
                    intent.putExtra("urls", url);
                    startActivity(intent);
                    return true;
                }
                if(url.contains("mall.example")){
                    Intent intent1 = new Intent(getActivity(), ActionCenterActivity.class);
                    intent1.putExtra("top_title", "好品商城");
                    intent1.putExtra("urls", url);
                    startActivity(intent1);
                    return true;
                }
                // ic_back and ic_finish act like the native back button: step back if there is
                // history, then restore the home-page state. Both consume the URL even when there
                // is no history.
                if (url.contains("name=ic_back")) {
                    if (mWebView == null) return true;
                    if (mWebView.canGoBack()) {
                        ImmersionBarUtil.initTransparentStatusBar(getActivity());
                        mWebView.goBack();
                        if (mLayoutTitle != null) {
                            mLayoutTitle.setVisibility(View.GONE);
                        }
                        if (mTvTitle != null) {
                            mTvTitle.setText("活动中心");
                        }
                        if (mSrlRefresh != null) {
                            mSrlRefresh.setEnableRefresh(true);
                        }
                    }
                    return true;
                }
                if (url.contains("name=ic_finish")) {
                    if (mWebView == null) return true;
                    if (mWebView.canGoBack()) {
                        ImmersionBarUtil.initTransparentStatusBar(getActivity());
                        mWebView.goBack();
                        if (mLayoutTitle != null) {
                            mLayoutTitle.setVisibility(View.GONE);
                        }
                        if (mTvTitle != null) {
                            mTvTitle.setText("活动中心");
                        }
                        if (mSrlRefresh != null) {
                            mSrlRefresh.setEnableRefresh(true);
                        }
                    }
                    return true;
                }
                // Starts login only for a signed-out user. The tag is one onRefresh2 handles by
                // setting needsRefresh.
                if (url.contains("name=toLogin")) {
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().login("LOGIN_FROM_TO_CURRENT");
                    }
                    return true;
                }
                if (url.contains("name=vipAddYiLu")) {
                    Intent intent1 = new Intent(getActivity(), VipStatusActivity.class);
                    intent1.putExtra("type", 2);
                    intent1.putExtra("single",true);
                    startActivity(intent1);
                    return true;
                }
                if (url.contains("name=vipAddLuLu")) {
                    Intent intent1 = new Intent(getActivity(), VipStatusActivity.class);
                    intent1.putExtra("type", 1);
                    intent1.putExtra("single",true);
                    startActivity(intent1);
                    return true;
                }
                if (url.contains("name=vipAddWY")) {
                    startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
                    return true;
                }
                if (url.contains("name=vipAddDCB")) {
                    startActivity(new Intent(getActivity(), VipTramNewActivity.class));
                    return true;
                }
                if (url.contains("name=myCoupons")) {
                    startActivity(new Intent(getActivity(), MyCouponsActivity.class));
                    return true;
                }
                if (url.contains("name=InviteCode")) {
                    startActivity(new Intent(getActivity(), InviteCodeActivity.class));
                    return true;
                }
                if (url.contains("name=CarScheme")) {
                    startActivity(new Intent(getActivity(), MyCarSchemeActivity.class));
                    return true;
                }
                if (url.contains("name=Certificates")) {
                    startActivity(new Intent(getActivity(), CertificateMyActivity.class));
                    return true;
                }
                if (url.contains("name=BindBankCard")) {
                    startActivity(new Intent(getActivity(), BindBankActivity.class));
                    return true;
                }
                if (url.contains("name=BindAccountInfo")) {
                    startActivity(new Intent(getActivity(), AccountInfoActivity.class));
                    return true;
                }
                // These three links switch MainActivity to another tab and set pageNavigating, so
                // progress on this page shows no wait dialog.
                if (url.contains("name=toReport")) {
                    MainActivity.startWithLoginType(getActivity(), "LOGIN_FROM_V_FRAGMENT");
                    pageNavigating = true;
                    return true;
                }
                if (url.contains("name=toHotspot")) {
                    MainActivity.startWithLoginType(getActivity(), "LOGIN_FROM_NEW_FRAGMENT");
                    pageNavigating = true;
                    return true;
                }
                if (url.contains("name=toEssay")) {
                    startActivity(new Intent(getActivity(), SendNewsActivity1.class));
                    return true;
                }
                // needsReload is set after the reset at the top of the method, so onResume reloads
                // this page when the user returns.
                if (url.contains("name=answer")) {
                    needsReload = true;
                    startActivity(new Intent(getActivity(), AnswerActivity.class));
                    return true;
                }
                if (url.contains("name=toHomePage")) {
                    MainActivity.startWithLoginType(getActivity(), "LOGIN_FROM_HOME_FRAGMENT");
                    pageNavigating = true;
                    return true;
                }
                if (url.contains("name=OrderInterface")) {
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                    return true;
                }
                if (url.contains("name=toOiling")) {
                    startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                    return true;
                }
                if (url.contains("name=toHomeScheme")) {
                    startActivity(new Intent(getActivity(), CarSchemeOneActivity.class));
                    return true;
                }
                //点击 上传身份证
                if (url.contains("name=uploadID")) {
                    startActivity(new Intent(getActivity(), UploadIdentityCardActivity.class));
                    return true;
                }
                if (url.contains("name=MonthAction")) {
                    startActivity(new Intent(getActivity(), ActionMonthActivity.class));
                    return true;
                }
                if (url.contains("name=NewMonthAction")) {
                    startActivity(new Intent(getActivity(), ActionMonthNewActivity.class));
                    return true;
                }
                if (url.contains("name=CastrolAction")) {
                    startActivity(new Intent(getActivity(), ActionCastrolActivity.class));
                    return true;
                }
                if (url.contains("name=DragonAction")) {
                    startActivity(new Intent(getActivity(), ActionDragonActivity.class));
                    return true;
                }
                if (url.contains("name=LossAction")) {
                    startActivity(new Intent(getActivity(), ActionXsActivity.class));
                    return true;
                }
                if (url.contains("name=NewGiftAction")) {
                    startActivity(new Intent(getActivity(), ActionNewPeopleActivity.class));
                    return true;
                }
                if (url.contains("name=HuyaAction")) {
                    startActivity(new Intent(getActivity(), ActionHyActivity.class));
                    return true;
                }
                // A signed-out user gets the login prompt instead of the screen; the link is
                // consumed either way.
                if (url.contains("name=toExpense")) {
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().login("LOGIN_FROM_TO_CURRENT");
                    } else {
                        startActivity(new Intent(getActivity(), CheckExpenseActivity.class));
                    }
                    return true;
                }

                // Phone link: a signed-in user gets the service-number dialog, anyone else a login
                // prompt with the home-fragment tag.
                if (url.contains("name=ic_tel")) {
                    if (isLogin()) {
                        fetchServicePhone();
                    } else {
                        PhoneNumberAuthHelper.getInstance().login("LOGIN_FROM_HOME_FRAGMENT");
                    }
                    return true;
                }
                // Any URL without a known marker loads normally inside the WebView.
                return false;
            }
        });
    }

    // 滚动时隐藏悬浮图标，停止滚动 200ms 后再显示
    public final void setupScrollListener() {
        // lastScrollY is kept inside the listener so each event compares with the previous one.
        // Each event cancels the pending show message and posts a new one, so the badge reappears
        // 200 ms after the last event. For example, events at 0, 100 and 250 ms show it at 450 ms.
        mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only a vertical change starts the hide. A horizontal-only scroll still restarts
                // the 200 ms timer.
                if (scrollY != lastScrollY) {
                    if (!scrolling) {
                        scrolling = true;
                        hideFloatView(mIvFloatShow);
                    }
                }
                scrollHandler.removeCallbacksAndMessages(null);
                scrollHandler.sendEmptyMessageDelayed(1, 200);
                lastScrollY = scrollY;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing until the tab is visible and some page has finished loading once.
        if (!isUserVisible || !resumeReady) return;
        // Status bar and title follow the page shown. The home page gets a transparent bar, a
        // hidden title and refresh enabled; any other page gets dark status bar text.
        if (mLayoutTitle != null && mWebView!=null && mWebView.getUrl().contains(ACTIVITY_URL)) {
            ImmersionBarUtil.initTransparentStatusBar(getActivity());
            mLayoutTitle.setVisibility(View.GONE);
            if (mTvTitle != null) {
                mTvTitle.setText("活动中心");
            }
            if (mSrlRefresh != null) {
                mSrlRefresh.setEnableRefresh(true);
            }
        } else {
            ImmersionBarUtil.initStatusBarDarkFontAccent(getActivity());
        }

        // Pending reload: the token query is rebuilt first. If the token contains "none", which
        // includes the placeholder, the new URL is always loaded. Otherwise needsRefresh chooses
        // loading the new URL, which carries a changed token, over reload(), which keeps the inner
        // page the user is on.
        if (needsReload && mWebView != null) {
            needsReload = false;
            String serverToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none","");
            if(TextUtils.isEmpty(serverToken)){
                serverToken="none";
            }
            tokenQuery = "?token="+ SystemUtil.getSystemModel()+":"+ SystemUtil.getSystemVersion()+":"+serverToken+":"+ SystemUtil.getVersionName(TTCFApplication.instance.appContext);
            currentUrl = ACTIVITY_URL+tokenQuery;
            if (serverToken.contains("none")) {
                mWebView.loadUrl(currentUrl);
                return;
            }
            if (needsRefresh) {
                needsRefresh = false;
                mWebView.loadUrl(currentUrl);
            } else {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseDialog.unload();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action;
    }

    /**
     * Badge click handler. It is throttled by Util.checkClickInterval and then opens the screen
     * for actionType. Codes 0 and 4 open targetUrl in a web activity, but only when it is
     * non-empty and valid. Codes 1 to 3 and 5 to 11 open fixed screens, and any other code does
     * nothing. For example, actionType 3 opens the service list with type "2".
     */
    public void setIvFloatShow() {

        if (!Util.checkClickInterval()) return;

        switch (actionType) {
            case 0:
                if (!TextUtils.isEmpty(targetUrl)) {
                    if (TTUtil.isValidUrl(targetUrl)) {
                        Intent intent = new Intent(getActivity(), ActionActivity.class);
                        intent.putExtra("top_title","");
                        intent.putExtra("isUrl", true);
                        intent.putExtra("isHide",false);
                        intent.putExtra("urls",targetUrl);
                        startActivity(intent);
                    }
                }
                break;
            case 1:
                startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                break;
            case 3:
                Intent intent= new Intent(getActivity(), ServiceListActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("title","洗车");
                getActivity().startActivity(intent);
                break;
            case 4:
                if (!TextUtils.isEmpty(targetUrl)) {
                    if (TTUtil.isValidUrl(targetUrl)) {
                        Intent intent1 = new Intent(getActivity(), TaskCenterActivity.class);
                        intent1.putExtra("top_title","");
                        intent1.putExtra("isHide",false);
                        intent1.putExtra("urls",targetUrl);
                        getActivity().startActivity(intent1);
                    }
                }
                break;
            case 5:
                startActivity(new Intent(getActivity(), ActionMonthActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), ActionMonthNewActivity.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), ActionCastrolActivity.class));
                break;
            case 8:
                startActivity(new Intent(getActivity(), VipTramNewActivity.class));
                break;
            case 9:
                startActivity(new Intent(getActivity(), ActionDragonActivity.class));
                break;
            case 10:
                startActivity(new Intent(getActivity(), ActionXsActivity.class));
                break;
            case 11:
                startActivity(new Intent(getActivity(), ActionNewPeopleActivity.class));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        if (isVisibleToUser){
            if (mLayoutTitle != null && mWebView!=null && mWebView.getUrl().contains(ACTIVITY_URL)) {
                ImmersionBarUtil.initTransparentStatusBar(getActivity());
                mLayoutTitle.setVisibility(View.GONE);
                if (mTvTitle != null) {
                    mTvTitle.setText("活动中心");
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.setEnableRefresh(true);
                }
            } else {
                ImmersionBarUtil.initStatusBarDarkFontAccent(getActivity());
            }
        }else {
            TipDialog.dismiss();
        }
    }

    /**
     * Drives the loading UI from page progress. At 100 it closes the tip dialog if the tab is
     * visible, ends the refresh spinner and sets resumeReady. Below 100 it calls WaitDialog.show
     * on every update while the tab is visible and no tab switch is under way.
     */
    public class MyWebCromeClient extends WebChromeClient {
        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (isUserVisible) {
                    TipDialog.dismiss();
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                resumeReady = true;
            } else {
                if (isUserVisible && !pageNavigating) {
                    WaitDialog.show((BaseActivity) getActivity(), "加载中...");
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Fades the badge in over 400 ms while sliding it from one badge width to the right back to
     * its place. It is skipped for a null view or when no badge is configured. Before layout,
     * getWidth() is 0, so only the fade is visible.
     */
    public void showFloatView(View view) {
        if (view == null) return;

        if (floatHidden) return;

        ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f),
                PropertyValuesHolder.ofFloat("translationX", view.getWidth(), 0f))
                .setDuration(400)
                .start();
    }

    /**
     * Reverse of showFloatView: fades out and slides one width to the right. For example, a 120 px
     * badge ends at translationX 120.
     */
    public void hideFloatView(View image_icon) {
        if (image_icon == null) return;

        if (floatHidden) return;

        ObjectAnimator.ofPropertyValuesHolder(image_icon,
                PropertyValuesHolder.ofFloat("alpha", 0f),
                PropertyValuesHolder.ofFloat("translationX", 0f, image_icon.getWidth()))
                .setDuration(400)
                .start();
    }

    @Override
    public void onRefresh2(String tag) {
        int typeCase;
        switch (tag){
            case "LOGIN_FROM_TO_CURRENT":{
                typeCase=1;
                break;
            }
            case "LOGIN_FROM_MY_FRAGMENT":{
                typeCase=0;
                break;
            }
            case "LOGIN_FROM_HOME_FRAGMENT":{
                typeCase=2;
                break;
            }
            case "EXIT":{
                typeCase=3;
                break;
            }
            case "OVERDUE_TOKEN":{
                typeCase=4;
                break;
            }
            default:{
                typeCase=-1;
                break;
            }
        }
        switch (typeCase){
            case 0:{
                // 从我的页面
                needsRefresh = true;
                break;
            }
            case 1:{
                //从当前页面
                needsRefresh = true;
                break;
            }
            case 2:{
                // 从首页
                needsRefresh = true;
                break;
            }
            case 3:{
                //退出登录刷新
                needsRefresh = true;
                break;
            }
            case 4:{
                // 检测到token失效  刷新
                needsRefresh = true;
                break;
            }
        }
    }
}
