/*
 * Hosts a WebView that shows either one of a fixed set of agreement pages or a URL passed in by
 * the caller, with a token query built from intent extras and device data. initEvent reads the
 * extras, builds the URL and calls initWebView, which sets up the view, starts loading and
 * installs a client that turns URLs carrying name= markers into native screen launches, login
 * prompts or finishes. Reaching full progress sets pageLoaded, and after that each onResume
 * reloads the page. PDF export runs save, generatePdf, writePdf and finishPdf in that order. These
 * steps share printAdapter, pdfDescriptor, pageRanges and savePath across the asynchronous print
 * callbacks.
 */
package com.aldarel.apps.cxyh.core.activity.webPage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.dx.stock.ProxyBuilder;
import com.aldarel.apps.cxyh.TTCFApplication;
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
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.google.android.material.snackbar.Snackbar;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.m7.imkfsdk.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ActionActivity extends BaseActivity {

    /**
     * Maps a page title, passed in the extra_title extra, to its agreement URL; initEvent reads
     * this map only when isUrl is false. The map is static and mutable, so anything put into it is
     * shared by every instance.
     */
    public static Map<String, String> agreementUrls = new HashMap<>();

    static {
        // Each value joins ApiConfig.h5BaseUrl with an agreement path; initEvent later appends
        // tokenQuery and app=ttcz to it.
        agreementUrls.put("替替车主注册协议", ApiConfig.h5BaseUrl + "agreement/userServices");
        agreementUrls.put("替替车主隐私协议", ApiConfig.h5BaseUrl + "agreement/privacy");
        agreementUrls.put("账号注销", ApiConfig.h5BaseUrl + "agreement/cancellation");
    }

    /**
     * Query string built in initEvent and appended to the page URL; it always begins with a
     * question mark.
     */
    public String tokenQuery;
    public ProgressBar mProgress;
    public RelativeLayout mLayoutTitle;
    public WebView mWebView;
    public TextView mTvTitle;
    public LinearLayout mContentView;
    public LinearLayout mLlBack;
    public ImageView mIvPdfSave;
    /**
     * Final URL loaded by initWebView; initEvent sets it before calling initWebView, so those two
     * steps must keep this order.
     */
    public String url = "";
    public String itemId;
    public String topTitle = "";
    public String extraUrls;
    /**
     * True when the isUrl extra asks to load the urls extra instead of an agreementUrls entry.
     */
    public boolean urlMode = false;
    /**
     * From the isHide extra; when true, onPageStarted hides the title bar and makes the status bar
     * transparent.
     */
    public boolean titleHidden = false;
    /**
     * From extra_save_pdf; unless it is true, the PDF save icon is never made visible.
     */
    public boolean savePdfEnabled;
    /**
     * Set when any page reaches 100 percent progress and never cleared, so from then on every
     * onResume reloads the page.
     */
    public boolean pageLoaded;
    /**
     * Base name of the exported PDF: the top_title extra if one was given, otherwise the page
     * title read in onPageFinished.
     */
    public String fileName;
    /**
     * Absolute path of the PDF chosen in save; generatePdf does nothing while this is null.
     */
    public String savePath;
    /**
     * Snackbar that shows the saved path; both back handlers check it so it can be dismissed
     * before navigating.
     */
    public Snackbar snackbar;
    /**
     * Print state shared by generatePdf, the proxied callbacks and writePdf; finishPdf closes and
     * clears the adapter and descriptor.
     */
    public ParcelFileDescriptor pdfDescriptor;
    public PrintDocumentAdapter printAdapter;
    public PageRange[] pageRanges;
    public CallServiceDialog callServiceDialog;

    /**
     * Fetches the customer-service phone number and shows it in a call dialog. The loader is taken
     * from its singleton only if none is held yet. An empty number shows nothing, and errors are
     * ignored. The dialog is created once and reused, so later calls only update its number. It is
     * not shown while the activity is finishing.
     */
    public final void requestCustomerService() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean service) {
                String number = service.getTel();
                if (TextUtils.isEmpty(number)) {
                    return;
                }
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(ActionActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(number);
                if (!ActionActivity.this.isFinishing()) {
                    callServiceDialog.showDialog();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Reads the intent extras, builds tokenQuery and url, sets the title, then calls initWebView,
     * which starts loading url; the back control is wired last.
     */
    @Override
    public void initEvent() {
        // Value stored under the key "none", or the literal none when nothing is stored; it
        // becomes the third colon-separated field of the token.
        String value = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none", "");
        itemId = getIntent().getStringExtra("id");
        topTitle = getIntent().getStringExtra("top_title");
        String extraTitle = getIntent().getStringExtra("extra_title");
        urlMode = getIntent().getBooleanExtra("isUrl", false);
        titleHidden = getIntent().getBooleanExtra("isHide", false);
        boolean isOrder = getIntent().getBooleanExtra("extra_is_order", false);
        savePdfEnabled = getIntent().getBooleanExtra("extra_save_pdf", false);
        String serviceId = getIntent().getStringExtra("service_id");
        extraUrls = getIntent().getStringExtra("urls");
        if (TextUtils.isEmpty(value)) {
            value = "none";
        }
        // The token has the form version:model:value:deviceId, and itemId, when present, is
        // appended directly to the device id. Example: version 1.2, model M, value none, device id
        // d9 and id 7 give ?token=1.2:M:none:d97.
        if (TextUtils.isEmpty(itemId)) {
            tokenQuery = "?token=" + SystemUtil.getVersionName(TTCFApplication.instance.appContext) + ":" + SystemUtil.getSystemModel() + ":" + value + ":" + SystemUtil.getDeviceId(TTCFApplication.instance.appContext);
        } else {
            tokenQuery = "?token=" + SystemUtil.getVersionName(TTCFApplication.instance.appContext) + ":" + SystemUtil.getSystemModel() + ":" + value + ":" + SystemUtil.getDeviceId(TTCFApplication.instance.appContext) + itemId;
        }
        // Order pages replace the token with an Authorization parameter whose third field is
        // always the literal none. Without an id it carries serviceId and app=ttcz; with an id it
        // carries id instead.
        if (isOrder) {
            if (TextUtils.isEmpty(itemId)) {
                tokenQuery = "?Authorization=" + SystemUtil.getVersionName(TTCFApplication.instance.appContext) + ":" + SystemUtil.getSystemModel() + ":" + "none" + "&serviceId=" + serviceId + "&app=ttcz";
            } else {
                tokenQuery = "?Authorization=" + SystemUtil.getVersionName(TTCFApplication.instance.appContext) + ":" + SystemUtil.getSystemModel() + ":" + "none" + "&id=" + itemId;
            }
        }
        // Agreement mode appends app=ttcz itself, while URL mode appends only tokenQuery to the
        // urls extra. A title that is not a key in agreementUrls yields null, which string
        // concatenation writes as the text null at the start of url.
        if (!urlMode) {
            url = agreementUrls.get(extraTitle) + tokenQuery + "&app=ttcz";
        } else {
            url = extraUrls + tokenQuery;
        }
        // A passed-in top title takes priority: it fills the title view and the PDF file name, and
        // onPageFinished then leaves both unchanged.
        if (!TextUtils.isEmpty(topTitle)) {
            if (mTvTitle != null) {
                mTvTitle.setText(topTitle);
            }
            fileName = topTitle;
        }
        initWebView();
        // With web history, the back control steps back one page, except that titles containing
        // the fixed marker text leave the activity instead. A visible snackbar is dismissed first,
        // and in the non-marker case the step back then waits 200 ms. Without history the activity
        // handles back normally.
        mLlBack.setOnClickListener(v -> {
            if (mWebView != null && mWebView.canGoBack()) {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                    if (!TextUtils.isEmpty(topTitle) && topTitle.contains("替替商城")) {
                        onBackPressed();
                    } else {
                        new Handler().postDelayed(() -> mWebView.goBack(), 200);
                    }
                } else {
                    if (!TextUtils.isEmpty(topTitle) && topTitle.contains("替替商城")) {
                        onBackPressed();
                    } else {
                        mWebView.goBack();
                    }
                }
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Applies a transparent status bar with dark icons before any page starts; onPageStarted
        // may switch this on each navigation.
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    /**
     * Tears down the WebView. Cookies are cleared through the app-wide CookieManager, so other
     * WebViews in the app lose theirs too. It then detaches both clients, turns JavaScript off,
     * clears the cache, removes the view from mContentView and destroys it. mWebView is set to
     * null last, which is why other callbacks check it for null. A second call only clears cookies
     * again.
     */
    public final void releaseWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (mWebView != null) {
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is released before super.onDestroy, and BaseDialog.unload is called
        // afterwards for the dialog library used by the wait and tip dialogs.
        releaseWebView();
        super.onDestroy();
        BaseDialog.unload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
                new Handler().postDelayed(() -> {
                    if (mWebView != null) {
                        mWebView.goBack();
                    }
                }, 200);
            } else {
                if (mWebView != null) {
                    mWebView.goBack();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageLoaded) {
            if (mWebView == null) {
                return;
            }
            mWebView.reload();
        }
    }

    /**
     * Drives the progress bar: intermediate values update its progress, and 100 hides it and sets
     * pageLoaded. The constructor is private, so only this activity can create it, which it does
     * in initWebView.
     */
    public class MyWebCromeClient extends WebChromeClient {
        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 can arrive for each page loaded. Once the bar is GONE, later progress
            // values still update it but it stays hidden.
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
     * Builds a LayoutResultCallback at run time with dexmaker's ProxyBuilder, as a generated
     * subclass whose method calls all go to the given handler. generatePdf uses it to learn how
     * onLayout ended. build throws IOException if the class cannot be generated.
     */
    public static PrintDocumentAdapter
            .LayoutResultCallback createLayoutCallback(InvocationHandler h) throws IOException {
        ProxyBuilder builder = ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback.class);
        builder.handler(h);
        return (PrintDocumentAdapter.LayoutResultCallback)
                builder.build();
    }

    @SuppressLint("CheckResult")
    public final void showSaveImageDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActionActivity.this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_tip_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView bt_cancel = view.findViewById(R.id.tv_cancel_3);
        TextView bt_confirm = view.findViewById(R.id.verify_now);
        TextView content = view.findViewById(R.id.tv_content_2);
        content.setText("是否保存图片至相册?");
        bt_cancel.setOnClickListener(view12 -> dialog.dismiss());
        bt_confirm.setOnClickListener(view1 -> {
            DownLoadImageService service = new DownLoadImageService(ActionActivity.this, url);
            new Thread(service).start();
            dialog.dismiss();
        });
    }

    /**
     * Uses the same proxy technique as createLayoutCallback, here for the WriteResultCallback that
     * writePdf passes to onWrite.
     */
    public static PrintDocumentAdapter.WriteResultCallback createWriteCallback(InvocationHandler h) throws IOException {
        ProxyBuilder builder = ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback.class);
        builder.handler(h);
        return (PrintDocumentAdapter.WriteResultCallback)
                builder.build();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);//去掉右边的滚动条
        mWebView.setHorizontalScrollBarEnabled(false);//去掉水平滚动条
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //支持使用js打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭cache模式
        // Mixed-content mode exists from API 21 (LOLLIPOP); compatibility mode lets a secure page
        // load some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 开启插件支持
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏缩放控件
        // Built-in zoom enables pinch zoom, while the setting above keeps the on-screen zoom
        // buttons hidden.
        mWebView.getSettings().setBuiltInZoomControls(true);//启用缩放控件
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码
        mWebView.getSettings().setDomStorageEnabled(true);//允许DomStorage
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // Runs on each navigation. With titleHidden set, the title bar is hidden and the
            // status bar becomes transparent; otherwise the bar is shown with dark status icons.
            // On a page without back history the PDF icon is hidden, so export is offered only on
            // pages reached by navigating inside the WebView.
            @Override
            @SuppressLint("NewApi")
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (titleHidden) {
                    ImmersionBarUtil.initTransparentStatusBar(ActionActivity.this);
                    if (mLayoutTitle != null) {
                        mLayoutTitle.setVisibility(View.GONE);
                    }
                } else {
                    ImmersionBarUtil.initStatusBarDarkFontAccent(ActionActivity.this);
                    if (mLayoutTitle != null) {
                        mLayoutTitle.setVisibility(View.VISIBLE);
                    }
                    if (mWebView != null && !mWebView.canGoBack() && savePdfEnabled) {//返回后 不支持再导出
                        mIvPdfSave.setVisibility(View.INVISIBLE);
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            // Without a passed-in top title, the page title fills the title view and the file
            // name. A title containing https blanks the view instead and gives the file a fixed
            // fallback name. Both are set only when the title view exists. The PDF icon is shown
            // only when history allows going back, mirroring onPageStarted.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(topTitle)) {//标题优先使用传入的 后面页面获取的不展示
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        if (mTvTitle != null) {
                            if (!view.getTitle().contains("https")) {
                                mTvTitle.setText(view.getTitle());
                                fileName = view.getTitle();
                            } else {
                                mTvTitle.setText("");
                                fileName = "协议";
                            }
                        }
                    }
                }
                if (mWebView != null && mWebView.canGoBack() && savePdfEnabled) {//能点击返回 才进行pdf保存
                    mIvPdfSave.setVisibility(View.VISIBLE);
                }
            }

            // Load errors are not handled here, and nothing is shown to the user.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            // Turns page links into native actions by testing substrings in order. The first match
            // wins and returns true, so the WebView does not load that URL. Each test is a plain
            // contains check, so a marker anywhere in the URL matches. Unmatched URLs return false
            // and load normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ic_back always closes the activity, while ic_finish steps back in history first
                // and closes only from the first page.
                if (url.contains("name=ic_back")) {
                    ActionActivity.this.finish();
                    return true;
                }
                if (url.contains("name=ic_finish")) {
                    if (mWebView != null) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            ActionActivity.this.finish();
                        }
                    }
                    return true;
                }
                // toLogin starts login and closes the page only for a logged-out user; for a
                // logged-in user nothing visible happens.
                if (url.contains("name=toLogin")) {
                    if (!isLogin()) {//没有登录过就直接去登陆
                        PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                        ActionActivity.this.finish();
                    }
                    return true;
                }
                // Expects a URL such as name=servicePlace&id=1&title=abc&subscribeType=1.
                // Splitting on & gives four parts. The id is the text after id= (1) and the title
                // is the text after title=, URL-decoded (abc). subscribeType takes only the single
                // character after subscribeType=, so 12 is read as 1.
                if (url.contains("name=servicePlace") && url.contains("&")) { //name=servicePlace&id=1&title=xxxxxx&subscribeType=1
                    String[] split = url.split("&");//分割字符串
                    // With three or fewer parts nothing opens and the activity stays; with more,
                    // the activity finishes even when parsing fails.
                    if (split.length > 3) {
                        try {
                            int index = split[1].indexOf("id=");
                            String serviceGoodsId = split[1].substring(index + 3);//获取id
                            int indexTitle = split[2].indexOf("title=");
                            String serviceTitle = split[2].substring(indexTitle + 6);//获取title
                            int indexType = split[3].indexOf("subscribeType=");
                            String subscribeType = split[3].substring(indexType + 14, indexType + 15);
                            if (!TextUtils.isEmpty(serviceGoodsId) && !TextUtils.isEmpty(subscribeType)) {
                                Intent intent = new Intent(ActionActivity.this, ServiceOrderActivity.class);
                                intent.putExtra("subscribe_Type", Integer.parseInt(subscribeType));
                                intent.putExtra("service_goods_id", Integer.parseInt(serviceGoodsId));
                                intent.putExtra("service_title", URLDecoder.decode(serviceTitle, "UTF-8"));
                                startActivity(intent);
                            }
                        } catch (UnsupportedEncodingException | RuntimeException e) {
                            e.printStackTrace();
                        }
                        ActionActivity.this.finish();
                    }
                    return true;
                }
                // The two vipAdd branches open the same screen and differ only in the type extra,
                // 2 versus 1; single is true for both.
                if (url.contains("name=vipAddYiLu")) {
                    Intent intent = new Intent(ActionActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("name=vipAddLuLu")) {
                    Intent intent = new Intent(ActionActivity.this, VipStatusActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("single", true);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("name=vipAddWY")) {
                    startActivity(new Intent(ActionActivity.this, VipWySpecialActivity.class));
                    return true;
                }
                if (url.contains("name=vipAddDCB")) {
                    startActivity(new Intent(ActionActivity.this, VipTramNewActivity.class));
                    return true;
                }
                if (url.contains("name=myCoupons")) {
                    startActivity(new Intent(ActionActivity.this, MyCouponsActivity.class));
                    return true;
                }
                if (url.contains("name=InviteCode")) {
                    startActivity(new Intent(ActionActivity.this, InviteCodeActivity.class));
                    return true;
                }
                if (url.contains("name=CarScheme")) {
                    startActivity(new Intent(ActionActivity.this, MyCarSchemeActivity.class));
                    return true;
                }
                if (url.contains("name=Certificates")) {
                    startActivity(new Intent(ActionActivity.this, CertificateMyActivity.class));
                    return true;
                }
                if (url.contains("name=BindBankCard")) {
                    startActivity(new Intent(ActionActivity.this, BindBankActivity.class));
                    return true;
                }
                if (url.contains("name=BindAccountInfo")) {
                    startActivity(new Intent(ActionActivity.this, AccountInfoActivity.class));
                    return true;
                }
                // toReport, toHotspot, toHomePage and toActionPage each open MainActivity with
                // their own login-type string and then close this page.
                if (url.contains("name=toReport")) {
                    MainActivity.startWithLoginType(ActionActivity.this, "LOGIN_FROM_V_FRAGMENT");
                    ActionActivity.this.finish();
                    return true;
                }
                if (url.contains("name=toHotspot")) {
                    MainActivity.startWithLoginType(ActionActivity.this, "LOGIN_FROM_NEW_FRAGMENT");
                    ActionActivity.this.finish();
                    return true;
                }
                if (url.contains("name=toEssay")) {
                    startActivity(new Intent(ActionActivity.this, SendNewsActivity1.class));
                    return true;
                }
                if (url.contains("name=answer")) {
                    startActivity(new Intent(ActionActivity.this, AnswerActivity.class));
                    return true;
                }
                if (url.contains("name=toHomePage")) {
                    MainActivity.startWithLoginType(ActionActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
                    ActionActivity.this.finish();
                    return true;
                }
                if (url.contains("name=toActionPage")) {
                    MainActivity.startWithLoginType(ActionActivity.this, "LOGIN_FROM_ACTION_FRAGMENT");
                    ActionActivity.this.finish();
                    return true;
                }
                if (url.contains("name=OrderInterface")) {//订单页
                    startActivity(new Intent(ActionActivity.this, MyOrderActivity.class));
                    return true;
                }
                if (url.contains("name=toOiling")) {//跳转至加油页面
                    startActivity(new Intent(ActionActivity.this, CarefreeCheerOrderActivity.class));
                    return true;
                }
                if (url.contains("name=toHomeScheme")) {
                    startActivity(new Intent(ActionActivity.this, CarSchemeOneActivity.class));
                    return true;
                }
                if (url.contains("name=uploadID")) {//上传证件
                    startActivity(new Intent(ActionActivity.this, UploadIdentityCardActivity.class));
                    return true;
                }
                // MonthAction and NewMonthAction do not collide, because each test includes the
                // name= prefix.
                if (url.contains("name=MonthAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionMonthActivity.class));
                    return true;
                }
                if (url.contains("name=NewMonthAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionMonthNewActivity.class));
                    return true;
                }
                if (url.contains("name=CastrolAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionCastrolActivity.class));
                    return true;
                }
                if (url.contains("name=DragonAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionDragonActivity.class));
                    return true;
                }
                if (url.contains("name=LossAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionXsActivity.class));
                    return true;
                }
                if (url.contains("name=NewGiftAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionNewPeopleActivity.class));
                    return true;
                }
                if (url.contains("name=HuyaAction")) {
                    startActivity(new Intent(ActionActivity.this, ActionHyActivity.class));
                    return true;
                }
                // toExpense closes this page in both cases, after starting login for a logged-out
                // user or opening the expense list otherwise.
                if (url.contains("name=toExpense")) {//报销列表
                    if (!isLogin()) {//没有登录过就直接去登陆
                        PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_TO_CURRENT");
                    } else {
                        startActivity(new Intent(ActionActivity.this, CheckExpenseActivity.class));
                    }
                    ActionActivity.this.finish();
                    return true;
                }
                // ic_tel requests the service number only when logged in; otherwise it starts
                // login and closes the page.
                if (url.contains("name=ic_tel")) {//打电话
                    if (isLogin()) {
                        requestCustomerService();
                    } else {
                        PhoneNumberAuthHelper.getInstance().startLogin("LOGIN_FROM_HOME_FRAGMENT");
                        ActionActivity.this.finish();
                    }
                    return true;

                }
                // A URL containing .apk anywhere is handed to the system as a VIEW intent. This
                // test runs before name=web, so a URL matching both is handled here.
                if (url.contains(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                // name=web URLs are not loaded in place; showOpenInvoiceDialog offers to open them
                // in another app.
                if (url.contains("name=web")) {
                    showOpenInvoiceDialog(url);
                    return true;
                }
                return false;
            }
        });

        // Long press offers saving only for the three image hit types, using the image URL from
        // getExtra. Returning false lets the WebView's own long-press handling continue.
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            // 只处理图片
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                    || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取图片的路径
                String saveImgUrl = result.getExtra();
                onImageLongClick(saveImgUrl);
            }
            return false;
        });
    }

    @SuppressLint("CheckResult")
    public final void showOpenInvoiceDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActionActivity.this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_tip_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView bt_cancel = view.findViewById(R.id.tv_cancel_3);
        TextView bt_confirm = view.findViewById(R.id.verify_now);
        TextView content = view.findViewById(R.id.tv_content_2);
        content.setText("是否打开外部浏览器下载该发票?");
        bt_cancel.setOnClickListener(view12 -> dialog.dismiss());
        bt_confirm.setOnClickListener(view1 -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 长按图片显示保存至相册弹框
     */
    public final void onImageLongClick(String saveImageUrl) {
        showSaveImageDialog(saveImageUrl);
    }

    /**
     * 保存文件到系统公共目录(Download)
     */
    public void save() {
        // Util.checkClickInterval gates repeated taps; when it returns false, this save request is
        // dropped.
        if (!Util.checkClickInterval()) {
            return;
        }
        // The target is the ttcz subfolder of the public Download directory, and the file is named
        // fileName plus .pdf.
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/ttcz/");
        File file = new File(saveDir, fileName + ".pdf");
        try {
            // The canonical path must stay inside that folder, so a name such as ../x that climbs
            // out of it is refused. An IOException while resolving the path also aborts, before
            // savePath is set.
            if (!file.getCanonicalPath().startsWith(saveDir.getCanonicalPath() + File.separator)) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // savePath is set only after the folder check passes, so generatePdf always writes inside
        // the folder.
        savePath = file.getAbsolutePath();
        try {
            // The folder and an empty file are created up front. Creation errors are only logged,
            // and the flow still goes on to the permission request.
            if (!file.exists()) {
                file.getParentFile().mkdirs();// 创建文件夹
                file.createNewFile();//创建文件
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //开始生成pdf
        PermissionHelper.requestStoragePermission(this::generatePdf);
    }


    /**
     * 生成pdf方法
     */
    public final void generatePdf() {
        // Needs savePath from save, a page loaded in mWebView and the storage permission that save
        // requests before calling this.
        if (savePath == null) {
            return;
        }
        // A wait dialog covers the save. Back on it dismisses through TipDialog and returns true
        // to consume the key, and nothing here stops the print job.
        WaitDialog.show(this, "保存中...").setOnBackClickListener(() -> {
            TipDialog.dismiss();
            return true;
        });
        try {
            File file = new File(savePath);
            // Any earlier file is deleted and recreated, so saving under the same name overwrites
            // the previous PDF.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            pdfDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
            // A4, 500 by 500 dpi, colour and no margins; the same attributes serve as both old and
            // new layout in onLayout below.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("id", "print", 500, 500))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            // The upper page index is the content height times 500, divided by the A4 height in
            // mils (11690). Example: a content height of 2000 gives 2000 * 500 / 11690 = 85 by
            // integer division, so pages 0 to 85 are requested.
            int maxPageCountOnAxisY = mWebView.getContentHeight() * 500 / attributes.getMediaSize().getHeightMils();
            pageRanges = new PageRange[]{new PageRange(0, maxPageCountOnAxisY)};

            // The adapter renders the current page. onStart comes before onLayout, and the
            // matching onFinish is called later from finishPdf.
            printAdapter = mWebView.createPrintDocumentAdapter();
            printAdapter.onStart();

            // The layout result arrives through the proxied callback. onLayoutFinished leads to
            // writePdf. Any other callback method ends the job with a failure toast and releases
            // the adapter and descriptor.
            printAdapter.onLayout(attributes, attributes, new CancellationSignal(), createLayoutCallback(new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    //加载完成后写入文件
                    if (method.getName().equals("onLayoutFinished")) {
                        writePdf();
                    } else {
                        TipDialog.dismiss();
                        finishPdf();
                        Toast.makeText(ActionActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                }
            }), new Bundle());
        } catch (IOException e) {
            // Failures to create the file, open the descriptor or generate the proxy end here, and
            // are cleaned up the same way as a failed layout.
            e.printStackTrace();
            TipDialog.dismiss();
            finishPdf();
            Toast.makeText(ActionActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the print session and closes the output descriptor, clearing both fields so a second
     * call does nothing. It runs on every outcome: write finished or failed, layout failed, or an
     * IOException in generatePdf.
     */
    private void finishPdf() {
        if (printAdapter != null) {
            printAdapter.onFinish();
            printAdapter = null;
        }
        if (pdfDescriptor != null) {
            try {
                pdfDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            pdfDescriptor = null;
        }
    }

    /**
     * 写文件
     */
    public final void writePdf() throws IOException {
        // Writes pageRanges into pdfDescriptor. Both, along with printAdapter, must already be set
        // by generatePdf, which calls this only after onLayoutFinished. The IOException comes from
        // generating the write-callback proxy.
        printAdapter.onWrite(pageRanges, pdfDescriptor, new CancellationSignal(), createWriteCallback(new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Every write callback, success or failure, first closes the wait dialog and at
                // the end releases the print state through finishPdf.
                TipDialog.dismiss();
                //写完毕之后提示用户文件存在位置
                if (method.getName().equals("onWriteFinished")) {
                    // On success a long snackbar shows the full path, with an acknowledge action
                    // that does nothing besides the snackbar's own dismissal. Its text may wrap to
                    // five lines.
                    snackbar = Snackbar.make(mContentView, "保存至:" + savePath, Snackbar.LENGTH_LONG)
                            .setAction("我已知晓", v -> {

                            }).setActionTextColor(Color.parseColor("#255AF5"));
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    if (textView != null) {
                        textView.setMaxLines(5);//修改显示的行数
                    }
                    snackbar.show();
                    //通知系统扫描
                    PictureMediaScannerConnection mediaScanner = new
                            PictureMediaScannerConnection(ActionActivity.this, new File(savePath).getAbsolutePath());
                    // The new file is passed to PictureMediaScannerConnection and also announced
                    // with ACTION_MEDIA_SCANNER_SCAN_FILE for its file URI.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));

                } else {
                    // onWriteFailed, onWriteCancelled or any other method that reaches the handler
                    // shows a failure toast.
                    Toast.makeText(ActionActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
                finishPdf();
                return null;
            }
        }));
    }
}
