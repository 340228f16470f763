/*
 * Hosts one WebView that loads an address passed in the launching Intent and turns certain URLs
 * the page navigates to into native app actions. initEvent reads the extras, then setupWebView
 * applies the settings, starts the load and installs the clients. The WebViewClient catches URLs
 * carrying known "name=" markers and starts other screens, starts login or closes.
 * MyWebCromeClient drives the progress bar and sets pageLoaded, which lets onResume reload the
 * page after the user returns from a screen opened by a marker. Back presses step through WebView
 * history before closing, long-pressing an image offers to save it, and onDestroy tears down the
 * WebView and clears all cookies.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.core.activity.tabHome.AnswerActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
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
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * H5页面
 */

public class ActionCenterActivity extends BaseActivity {
    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public WebView mWebView;
    public ProgressBar mProgress;
    /**
     * Parent layout of mWebView; destroyWebView detaches the WebView from it before destroying it.
     */
    public LinearLayout mContentView;
    /**
     * Becomes true once the WebView reports 100% progress; onResume reloads the page only after
     * that, so the first resume does not start a second load.
     */
    public boolean pageLoaded;
    /**
     * Title bar container, hidden or shown on each page start according to isHide.
     */
    public RelativeLayout mLayoutTitle;
    /**
     * Created on the first successful service-number fetch and reused for later ones.
     */
    public CallServiceDialog callServiceDialog;
    /**
     * Address to load, read from the "urls" extra; getStringExtra yields null when that extra is
     * absent.
     */
    public String url = "";
    /**
     * Title from the "top_title" extra; when it is empty, the page's own title is shown once the
     * page finishes loading.
     */
    public String topTitle = "";
    /**
     * Read from the "isHide" extra with default false; true hides the title bar and makes the
     * status bar transparent at each page start.
     */
    public boolean isHide = false;
    /**
     * Static map shared by all instances, keyed by agreement title and holding each agreement's
     * page address; the static block below fills it once when the class loads.
     */
    public static Map<String, String> agreementUrls = new HashMap<>();


    static {
        agreementUrls.put("替替车主注册协议", "https://h5.carowner.example/agreement/userServices");
        agreementUrls.put("替替车主隐私协议", "https://h5.carowner.example/agreement/privacy");
        agreementUrls.put("账号注销", "https://h5.carowner.example/agreement/cancellation");
    }


    @Override
    public void initEvent() {
        // The extras are read before setupWebView runs, because that method loads url and its
        // callbacks consult topTitle and isHide. mWebView and mLlBack are used without null
        // checks, so the views must already be bound at this point.
        topTitle = getIntent().getStringExtra("top_title");
        url = getIntent().getStringExtra("urls");
        isHide = getIntent().getBooleanExtra("isHide", false);
        if (!TextUtils.isEmpty(topTitle)) {
            if (mTvTitle != null) {
                mTvTitle.setText(topTitle);
            }
        }
        setupWebView();
        // With WebView history, the back button goes back one page, unless the passed title
        // contains the fixed marker text, in which case it falls through to onBackPressed; with no
        // history it always falls through to onBackPressed.
        mLlBack.setOnClickListener(v -> {
            if (mWebView != null && mWebView.canGoBack()) {
                if (!TextUtils.isEmpty(topTitle) && topTitle.contains("替替商城")) {
                    onBackPressed();
                } else {
                    mWebView.goBack();
                }
            } else {
                onBackPressed();
            }
        });
    }

    //拨打电话
    public final void fetchServicePhone() {
        // Fetches the customer-service number asynchronously and shows it in the call dialog;
        // retrofitLoader, inherited from the base class, is obtained on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(ActionCenterActivity.this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean data) {
                String serviceNumber = data.getTel();
                // An empty or null number ends the callback without showing anything.
                if (TextUtils.isEmpty(serviceNumber)) {
                    return;
                }
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(ActionCenterActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(serviceNumber);
                // The response can arrive after the activity has begun finishing, so the dialog is
                // only shown while it is still active.
                if (!ActionCenterActivity.this.isFinishing()) {
                    callServiceDialog.showDialog();
                }
            }

            // Failures are ignored: no dialog and no message appear.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void destroyWebView() {
        // CookieManager is process-wide, so every cookie in the app is cleared, not only this
        // page's. The WebView is then detached from its clients, has JavaScript disabled, has its
        // cache cleared, is removed from mContentView and is destroyed. Nulling the field makes
        // the later null-checked callbacks do nothing.
        CookieManager cm = CookieManager.getInstance();
        cm.removeSessionCookie();
        cm.removeAllCookie();
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            // The WebView is removed from its parent before destroy(), so the view tree no longer
            // holds it.
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    public final void setupWebView() {
        // Called once from initEvent after url has been read. It configures the WebView, starts
        // loading url, installs the client that maps marker URLs to native actions and adds a
        // long-press handler for images.
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        // A wide viewport combined with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 支持自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //混合内容用兼容模式(https页面只加载部分http内容)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setPluginState(WebSettings.PluginState.ON);
        //是否显示缩放控制组件
        settings.setDisplayZoomControls(false);
        // Pinch zoom works through the built-in controls, while the on-screen zoom buttons stay
        // hidden.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // 设置是否允许执行JavaScript脚本
        settings.setJavaScriptEnabled(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //DOM存储API是否可用
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new MyWebCromeClient());
        //存储url
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's own title is used only when no title was passed in. A title
                // containing "https", as when the WebView reports the address in place of a
                // document title, is replaced with an empty string.
                if (TextUtils.isEmpty(topTitle) && !TextUtils.isEmpty(view.getTitle())
                        && mTvTitle != null) {
                    if (!view.getTitle().contains("https")) {
                        mTvTitle.setText(view.getTitle());
                    } else {
                        mTvTitle.setText("");
                    }

                }

            }

            @SuppressLint("NewApi")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The title bar visibility and status bar style are reapplied at every page start,
                // so each newly loaded page gets the style that isHide selects.
                if (isHide) {
                    ImmersionBarUtil.initTransparentStatusBar(ActionCenterActivity.this);
                    if (mLayoutTitle != null) {
                        mLayoutTitle.setVisibility(View.GONE);
                    }
                } else {
                    ImmersionBarUtil.initStatusBarDarkFontAccent(ActionCenterActivity.this);
                    if (mLayoutTitle != null) {
                        mLayoutTitle.setVisibility(View.VISIBLE);
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is tested against marker substrings in order, and the first match wins.
                // A matched marker returns true so the WebView does not load it; any other URL
                // returns false and loads normally. Because matching uses contains, a marker
                // anywhere in the URL counts, and the .apk check applies only to URLs carrying
                // none of the earlier markers.
                if (url.contains("name=ic_back")) {
                    finish();
                    return true;
                } else if (url.contains("name=ic_finish")) {
                    if (mWebView != null) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                    return true;
                } else if (url.contains("name=toLogin")) {
                    // Logged-in users stay on the page; anyone else starts one-key login and this
                    // screen closes. Either way the URL is consumed.
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                        finish();
                    }
                    return true;
                } else if (url.contains("name=servicePlace") && url.contains("&")) {
                    String[] splits = url.split("&");
                    int nums = splits.length;
                    // With three pieces or fewer, nothing is opened and the screen stays. With
                    // more, the screen closes afterwards whether or not the launch happened.
                    if (nums > 3) {
                        String serviceID = "";
                        String title = "";
                        String type = "";
                        for (String split : splits) {
                            if (split.startsWith("id=")) {
                                serviceID = split.substring(3);
                            } else if (split.startsWith("title=")) {
                                title = split.substring(6);
                            } else if (split.startsWith("subscribeType=")) {
                                type = split.substring(14);
                            }
                        }
                        // Both id and type are required, and a missing one skips the launch. A
                        // non-numeric value throws NumberFormatException, which the catch absorbs,
                        // so no activity is started.
                        if (!TextUtils.isEmpty(serviceID)) {
                            if (!TextUtils.isEmpty(type)) {
                                try {
                                    Intent intent = new Intent(ActionCenterActivity.this, ServiceOrderActivity.class);
                                    intent.putExtra("subscribe_Type", Integer.parseInt(type));
                                    intent.putExtra("service_goods_id", Integer.parseInt(serviceID));
                                    intent.putExtra("service_title", URLDecoder.decode(title, "UTF-8"));
                                    startActivity(intent);
                                } catch (UnsupportedEncodingException | NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        finish();
                    }
                    return true;
                } else if (url.contains("name=vipAddYiLu")) {
                    // The vipAddYiLu and vipAddLuLu branches open the same screen and differ only
                    // in the type extra, 2 versus 1; both pass single as true.
                    Intent intent = new Intent(ActionCenterActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    return true;
                } else if (url.contains("name=vipAddLuLu")) {
                    Intent intent = new Intent(ActionCenterActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    return true;
                } else if (url.contains("name=vipAddWY")) {
                    startActivity(new Intent(ActionCenterActivity.this, VipWySpecialActivity.class));
                    return true;
                } else if (url.contains("name=vipAddDCB")) {
                    startActivity(new Intent(ActionCenterActivity.this, VipTramNewActivity.class));
                    return true;
                } else if (url.contains("name=myCoupons")) {
                    startActivity(new Intent(ActionCenterActivity.this, MyCouponsActivity.class));
                    return true;
                } else if (url.contains("name=InviteCode")) {
                    startActivity(new Intent(ActionCenterActivity.this, InviteCodeActivity.class));
                    return true;
                } else if (url.contains("name=CarScheme")) {
                    startActivity(new Intent(ActionCenterActivity.this, MyCarSchemeActivity.class));
                    return true;
                } else if (url.contains("name=Certificates")) {
                    startActivity(new Intent(ActionCenterActivity.this, CertificateMyActivity.class));
                    return true;
                } else if (url.contains("name=BindBankCard")) {
                    startActivity(new Intent(ActionCenterActivity.this, BindBankActivity.class));
                    return true;
                } else if (url.contains("name=BindAccountInfo")) {
                    startActivity(new Intent(ActionCenterActivity.this, AccountInfoActivity.class));
                    return true;
                } else if (url.contains("name=toReport")) {
                    // Tab markers hand a login-source key to MainActivity and close this screen.
                    // The plain launches elsewhere in this chain keep this screen on the back
                    // stack.
                    MainActivity.startWithLoginType(ActionCenterActivity.this, "LOGIN_FROM_V_FRAGMENT");
                    finish();
                    return true;
                } else if (url.contains("name=toHotspot")) {
                    MainActivity.startWithLoginType(ActionCenterActivity.this, "LOGIN_FROM_NEW_FRAGMENT");
                    finish();
                    return true;
                } else if (url.contains("name=toEssay")) {
                    startActivity(new Intent(ActionCenterActivity.this, SendNewsActivity1.class));
                    return true;
                } else if (url.contains("name=answer")) {
                    startActivity(new Intent(ActionCenterActivity.this, AnswerActivity.class));
                    return true;
                } else if (url.contains("name=toHomePage")) {
                    MainActivity.startWithLoginType(ActionCenterActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                    finish();
                    return true;
                } else if (url.contains("name=toActionPage")) {
                    MainActivity.startWithLoginType(ActionCenterActivity.this, "LOGIN_FROM_ACTION_FRAGMENT");
                    finish();
                    return true;
                } else if (url.contains("name=OrderInterface")) {
                    startActivity(new Intent(ActionCenterActivity.this, MyOrderActivity.class));
                    return true;
                } else if (url.contains("name=toOiling")) {
                    startActivity(new Intent(ActionCenterActivity.this, CarefreeCheerOrderActivity.class));
                    return true;
                } else if (url.contains("name=toHomeScheme")) {
                    //保险中心
                    startActivity(new Intent(ActionCenterActivity.this, CarSchemeOneActivity.class));
                    return true;
                } else if (url.contains("name=uploadID")) {
                    //上传身份证照片
                    startActivity(new Intent(ActionCenterActivity.this, UploadIdentityCardActivity.class));
                    return true;
                } else if (url.contains("name=MonthAction")) {
                    //月度爆款单
                    startActivity(new Intent(ActionCenterActivity.this, ActionMonthActivity.class));
                    return true;
                } else if (url.contains("name=NewMonthAction")) {
                    //月度爆款单2
                    startActivity(new Intent(ActionCenterActivity.this, ActionMonthNewActivity.class));
                    return true;
                } else if (url.contains("name=CastrolAction")) {
                    startActivity(new Intent(ActionCenterActivity.this, ActionCastrolActivity.class));
                    return true;
                } else if (url.contains("name=DragonAction")) {
                    startActivity(new Intent(ActionCenterActivity.this, ActionDragonActivity.class));
                    return true;
                } else if (url.contains("name=LossAction")) {
                    //全保亏损1元活动
                    startActivity(new Intent(ActionCenterActivity.this, ActionXsActivity.class));
                    return true;
                } else if (url.contains("name=NewGiftAction")) {
                    //新人专享礼
                    startActivity(new Intent(ActionCenterActivity.this, ActionNewPeopleActivity.class));
                    return true;
                } else if (url.contains("name=HuyaAction")) {
                    startActivity(new Intent(ActionCenterActivity.this, ActionHyActivity.class));
                    return true;
                } else if (url.contains("name=toExpense")) {
                    // Without login, one-key login starts; with login, the expense screen opens;
                    // in both cases this screen finishes.
                    if (!isLogin()) {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                    } else {
                        startActivity(new Intent(ActionCenterActivity.this, CheckExpenseActivity.class));
                    }
                    finish();
                    return true;
                } else if (url.contains("name=ic_tel")) {
                    //电话
                    if (isLogin()) {
                        // Logged-in users get the service-number dialog and stay on the page;
                        // anyone else starts login and this screen closes.
                        fetchServicePhone();
                    } else {
                        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    }
                    return true;
                } else if (url.contains(".apk")) {
                    //下载
                    Uri uri = Uri.parse(url);
                    // A URL containing ".apk" is handed to the system as an ACTION_VIEW intent
                    // instead of being loaded in the page.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                // Unmatched URLs are left to the WebView, which loads them in place.
                return false;
            }

            //判斷是否失败的回调
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        });
        mWebView.setOnLongClickListener(v -> {
            // Any of the three image hit types opens the save dialog with the image address from
            // getExtra(). Returning false leaves the default long-press handling in effect.
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                onLongClickImage(result.getExtra());
            }
            return false;
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the base class finishes destroying the activity.
        destroyWebView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes back one page in WebView history when possible and consumes the
        // event; default handling runs only when there is no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {  //表示按返回键 时的操作
            mWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first full load, each return to this screen reloads the page, for example when
        // the user comes back from a screen opened through a marker URL.
        if (pageLoaded && mWebView != null) {
            mWebView.reload();
        }
    }


    /**
     * Reports load progress: values below 100 update the bar, and 100 hides it and sets
     * pageLoaded. The private constructor leaves creation to this activity.
     */
    public class MyWebCromeClient extends WebChromeClient {

        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                pageLoaded = true;
            } else {
                if (mProgress != null) {
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Opts out of the base class's immersion bar option; this screen styles the status bar itself
     * in initData and onPageStarted.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets a transparent status bar with dark text; onPageStarted then restyles it for each
        // page according to isHide.
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }


    public final void onLongClickImage(final String imgUrl) {
        // Long-press entry point for images; imgUrl is the address that the hit test reported.
        showSaveImageDialog(imgUrl);
    }

    @SuppressLint("CheckResult")
    public final void showSaveImageDialog(String imgUrl) {
        // Builds a confirm dialog: cancel only dismisses it, while confirm starts the download of
        // imgUrl through DownLoadImageService and dismisses it. The back key can cancel it, but a
        // touch outside cannot.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_power_dialog);
        View views = View.inflate(this, R.layout.dialog_confirm, null);
        builder.setCancelable(true);
        builder.setView(views);
        Dialog paddleDialog = builder.create();
        paddleDialog.setCanceledOnTouchOutside(false);
        paddleDialog.show();

        WindowManager.LayoutParams layoutParams = paddleDialog.getWindow().getAttributes();
        // Width is four fifths of the screen width in integer math, so a 1080 px screen gives 1080
        // * 4 / 5 = 864 px; the height follows the content.
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        paddleDialog.getWindow().setAttributes(layoutParams);


        TextView cancelTvView = views.findViewById(R.id.dialog_cancel);
        TextView confirmTvView = views.findViewById(R.id.dialog_confirm);
        TextView dialogTitle = views.findViewById(R.id.dialog_title);
        dialogTitle.setText("是否保存图片至相册?");
        cancelTvView.setOnClickListener(v -> paddleDialog.dismiss());
        confirmTvView.setOnClickListener(v -> {
            // 解决报错 android.os.NetworkOnMainThreadException 问题
            DownLoadImageService service = new DownLoadImageService(ActionCenterActivity.this, imgUrl);
            // Each confirm starts its own thread, and the dialog closes at once without waiting
            // for the download to finish.
            new Thread(service).start();
            paddleDialog.dismiss();
        });
    }
}
