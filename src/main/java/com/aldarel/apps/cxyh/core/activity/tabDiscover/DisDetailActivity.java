/*
 * Shows a discover item's detail page in a WebView and adds native praise, comment and share
 * actions around it. initEvent builds the page URL from intent extras plus an authorization query,
 * sets up and loads the WebView, and, when a usable token is stored, fetches share and praise
 * state. That fetch sets dataLoaded, which gates every action in onViewClicked. Praise and comment
 * post through RetrofitLoader and then update praiseFlag or show a toast, while sharing downloads
 * a thumbnail on a worker thread and hands it to WeChatShareUtil. When the window detaches,
 * releaseWebView clears cookies and destroys the WebView, after which mWebView is null.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.dialog.EditTextDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;

/**
 * 发现
 * 详情页跳转
 */
public class DisDetailActivity extends BaseActivity {

    /**
     * Views below are assigned by DisDetailActivity_ViewBinding and set back to null by its
     * unbind, which is why the callbacks null-check them.
     */
    public LinearLayout mLlBack;
    public LinearLayout mLlBot;
    public TextView mTvTitle;
    public WebView mWebView;
    public ProgressBar mProgress;
    public RelativeLayout mContentView;
    public ImageView mIvThumbs;
    /**
     * Full page address, made of the urls extra with authQuery appended; it is set in initEvent
     * before initWebView loads it.
     */
    public String url = "";
    public String token, authQuery;
    public String lastCommentText;
    public String discoverId;
    public String shareTitle, shareContent, shareLogo, shareUrl;
    public Bitmap shareBitmap;
    public String disFlag;
    /**
     * 0 means not praised; any other value shows the selected icon and makes the next tap send
     * status 0.
     */
    public int praiseFlag;
    public int userId;
    /**
     * Set by loadShareInfo on success or on error; while false, share, comment and praise taps are
     * ignored. It stays false when there is no usable token, because the fetch is then skipped.
     */
    public boolean dataLoaded;

    /**
     * 初始化数据
     */
    @Override
    public void initEvent() {

        //init WeChat api
        WeChatShareUtil.getInstance(this);
        //获取跳转传参
        discoverId = getIntent().getStringExtra("id");
        // dis_flag is passed on as the type: "1" selects the discover fields in praise and
        // sendComment, and any other value selects the other fields.
        disFlag = getIntent().getStringExtra("dis_flag");
        // Defaults to 0 when the extra is absent, which turns off the toPersonal link handling.
        userId = getIntent().getIntExtra("user_id", 0);

        // The token is read with an empty-string default; an empty token is replaced by the
        // literal none in the query.
        token = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("none", "");
        if (TextUtils.isEmpty(token)) {
            // Example: with system version 10, model X1 and id 42, an empty token gives
            // ?Authorization=10:X1:none&id=42, and token abc gives ?Authorization=10:X1:abc&id=42.
            authQuery = "?Authorization=" + SystemUtil.getSystemVersion() + ":" + SystemUtil.getSystemModel() + ":none&id=" + discoverId;
        } else {
            authQuery = "?Authorization=" + SystemUtil.getSystemVersion() + ":" + SystemUtil.getSystemModel() + ":" + token + "&id=" + discoverId;
        }
        url = getIntent().getStringExtra("urls") + authQuery;
        // url must be complete by this point, because initWebView loads it straight away.
        initWebView();
        // The back arrow walks the WebView history first and leaves the screen only when there is
        // no history, matching onKeyDown.
        mLlBack.setOnClickListener((v) -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        });

        // Share info is fetched only for a real token. Without one, dataLoaded never becomes true,
        // so the bottom actions stay inert, and onProgressChanged also keeps them hidden.
        if (!TextUtils.isEmpty(token) && !token.equals("none")) {
            loadShareInfo(discoverId, disFlag);
        }
    }

    /**
     * Fetches share text and praise state for the item. On success it fills the share fields and
     * the thumbs icon; on error it only marks loading as done.
     */
    public final void loadShareInfo(String discoverId, String type) {
        // RetrofitLoader is created lazily on first use; praise and sendComment repeat the same
        // check.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDiscoverShare(this, discoverId, type, new RxCallBack<DiscoverShareBean>() {
            @Override
            public void onNext(DiscoverShareBean data) {
                // A null result leaves dataLoaded false, so the actions stay blocked.
                if (data != null) {
                    dataLoaded = true;
                    praiseFlag = data.getPraiseFlag();
                    final int res = praiseFlag == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                    if (mIvThumbs != null) {
                        mIvThumbs.setImageResource(res);
                    }
                    shareTitle = data.getShareTitle();
                    shareContent = data.getShareContent();
                    shareLogo = data.getShareLogo();
                    shareUrl = data.getShareUrl();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors still unblock the actions; the share fields then stay null and
                // shareToWeChat falls back to the default thumbnail.
                dataLoaded = true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dis_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }


    /**
     * Sets the WebView up for fitted, non-zooming, uncached pages with JavaScript and DOM storage,
     * then loads url; mWebView must already be bound.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        //设置自适应屏幕，两者合用
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 悲观模式，从网络获取缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check;
            // compatibility mode lets an HTTPS page load some HTTP resources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //设置缩放
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        //支持js
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置默认字符编码
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        //开启 DOM
        mWebView.getSettings().setDomStorageEnabled(true);

        //设置 WebChromeClient 监听
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        //设置 WebViewClient 监听
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, final String url) {
                super.onLoadResource(webView, url);
            }

            //开始载入页面时调用
            @Override
            @SuppressLint("NewApi")
            public void onPageStarted(WebView webView, final String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            //在页面加载结束时调用
            @Override
            public void onPageFinished(WebView webView, final String url) {
                super.onPageFinished(webView, url);
            }

            //在网页加载出错时调用
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            }

            /*类似拦截sheme请求,根据URL来处理协议 true：拦截 false：不拦截*/
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //go back
                if (url.contains("name=ic_back")) {
                    // The checks run in order with substring matching, so a URL that contains
                    // several markers triggers only the first. Here name=ic_back closes the whole
                    // activity rather than stepping back once.
                    finish();
                    return true;
                } else if (url.contains("name=ic_finish")) {
                    // name=ic_finish steps back in the WebView history and is consumed even when
                    // there is nothing to go back to.
                    if (mWebView != null && mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                    return true;
                } else if (url.contains("name=toPersonal") && userId != 0) {
                    // Opens the author's personal center with the user_id extra; when userId is 0
                    // this branch is skipped and the link falls through.
                    Intent intent = new Intent(DisDetailActivity.this, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", userId);
                    startActivity(intent);
                    return true;
                } else if (url.contains("tel:")) {
                    //拦截拨号链接
                    return true;
                }
                // Any other URL, including toPersonal when userId is 0, is loaded by the WebView
                // itself; tel: links are swallowed above and never dialed.
                return false;
            }
        });
    }

    //自定义 WebCromeClient-->监听网页加载过程中的
    public class MyWebCromeClient extends WebChromeClient {
        /**
         * Private constructor, so only this activity creates the client, in initWebView.
         */
        private MyWebCromeClient() {
        }

        //web view 目前的加载进度条
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 percent the bar is hidden and the bottom action bar shown, but only for a
            // usable token; below 100 the bar just tracks progress.
            if (progress == 100) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
                if (mLlBot != null && !TextUtils.isEmpty(token) && !token.equals("none")) {
                    mLlBot.setVisibility(View.VISIBLE);
                }
            } else {
                if (mProgress != null) {
                    mProgress.setProgress(progress);
                }
            }
            super.onProgressChanged(view, progress);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the share bitmap only if it is present and not yet recycled, then drops the
        // reference.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();


        // WebView teardown is tied to window detach rather than onDestroy; afterwards mWebView is
        // null.
        releaseWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back steps through the WebView history before the default behaviour finishes
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void releaseWebView() {
        // CookieManager is a process-wide singleton, so this clears cookies for every WebView in
        // the app, not just this page.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
        //清空所有Cookie
        try {
            if (mWebView != null) {
                // Clients are detached first so that no callback reaches the activity during
                // teardown; the view is then removed from its parent before destroy.
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearCache(true);
                mWebView.clearHistory();
                mContentView.removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.destroy();
                // Nulling the field makes a second call skip the view teardown.
                mWebView = null;
            }

        } catch (Exception e) {
            //handle the crash
        }
    }

    /**
     * Sends a praise change, with status 1 to praise and 0 to cancel; type "1" maps to flag "0"
     * and any other type to "2". Example: with praiseFlag 0 and dis_flag "1", it sends id, flag 0
     * and status 1, and on success praiseFlag becomes 1 and the selected icon shows. Errors are
     * ignored, leaving state and icon unchanged.
     */
    public final void praise(String id, final String type, final int status) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> mMap = new LinkedHashMap<>();
        mMap.put("id", id);
        if (type.equals("1")) {
            mMap.put("flag", "0");
        } else {
            mMap.put("flag", "2");
        }
        mMap.put("status", status + "");
        retrofitLoader.praisePost(this, mMap, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                praiseFlag = status;
                final int res = praiseFlag == 0 ? R.mipmap.ic_praise_unselected : R.mipmap.ic_praise_selected;
                if (mIvThumbs != null) {
                    mIvThumbs.setImageResource(res);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Posts a top-level comment (commentLevel 1). The id goes under discoverId when type is "1"
     * and under reportId otherwise, and the type itself is sent as commentType.
     */
    public final void sendComment(String id, String type, String content) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> mMap = new LinkedHashMap<>();
        if (type.equals("1")) {
            mMap.put("discoverId", id);
        } else {
            mMap.put("reportId", id);
        }
        mMap.put("commentType", type);
        mMap.put("content", content);
        mMap.put("commentLevel", "1");

        retrofitLoader.commentPost(this, mMap, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                // The success toast uses the application context rather than the activity.
                ToastUtil.showToastWithDuration(TTCFApplication.instance.getApplicationContext(),
                        getResources().getString(R.string.comment_post_success), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException supplies a server message to show; other failures show
                // nothing.
                if (e instanceof ApiException) {
                    ApiException eE = (ApiException) e;
                    ToastUtil.showToastWithDuration(DisDetailActivity.this, eE.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    /**
     * Shared click handler for the three bound views. Util.checkClickInterval throttles rapid
     * taps, and each action waits for dataLoaded.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            // share
            case R.id.tv_btn_share:
                if (!dataLoaded) {
                    return;
                }
                showShareDialog();
                break;
            // comment
            case R.id.tv_add_comment:
                if (!dataLoaded) {
                    return;
                }
                showCommentDialog();
                break;
            // thumbs
            case R.id.iv_thumbs:
                if (!dataLoaded) {
                    return;
                }
                // Toggles praise: when not praised it sends status 1, and when praised it sends
                // status 0.
                if (praiseFlag == 0) {
                    praise(discoverId, disFlag, 1);
                } else {
                    praise(discoverId, disFlag, 0);
                }
                break;
        }
    }

    /**
     * Opens the comment input and wires its send button to sendComment. Text that the dialog
     * reports through saveLastText is kept in lastCommentText and passed back via setLastText on
     * the next open.
     */
    public final void showCommentDialog() {
        EditTextDialog editTextDialog = new EditTextDialog(this, R.style.edit_text_dialog_theme);
        editTextDialog.setBtnSendListener(new EditTextDialog.BtnSendListener() {
            @Override
            public void sendClick(String content) {
                sendComment(discoverId, disFlag, content);
            }
        });

        editTextDialog.show();
        editTextDialog.setSavaLastTextListener(new EditTextDialog.SavaLastTextListener() {
            @Override
            public void saveLastText(String text) {
                lastCommentText = text;
            }
        });
        // The draft is set after show; on the first open it is null.
        editTextDialog.setLastText(lastCommentText);
    }

    /**
     * Builds a bottom-aligned, full-width share sheet with two share targets and a cancel button.
     */
    public final void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(this, R.layout.dialog_wechat_share, null);
        builder.setCancelable(true);
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        //Using WindowManager.LayoutParams to set the window layout parameter
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        TextView mTvClose = view.findViewById(R.id.tv_cancel_3);
        LinearLayout ll_wx = view.findViewById(R.id.time_line_sender);
        LinearLayout ll_wxfc = view.findViewById(R.id.session_sender);
        ll_wx.setOnClickListener((v) -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // time_line_sender passes type 1 and session_sender passes type 2; shareToWeChat maps
            // 1 to scene value 0 and 2 to 1.
            shareToWeChat(1);
            dialog.dismiss();
        });
        ll_wxfc.setOnClickListener((v) -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });
        mTvClose.setOnClickListener((v) -> {
            dialog.dismiss();
        });
    }

    //type:1 分享给好友 2 分享到朋友圈
    public final void shareToWeChat(int type) {
        // Runs on a worker thread because the logo is fetched over the network, which Android does
        // not allow on the main thread; toasts are posted back with runOnUiThread.
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String content = shareContent;
                    String itemUrl = shareUrl;
                    String title = shareTitle;
                    Bitmap thumb = null;
                    if (!TextUtils.isEmpty(shareLogo)) {
                        // try-with-resources closes the stream. The decoded logo is scaled to a
                        // 100 by 100 thumbnail, and the full-size bitmap is recycled unless
                        // scaling returned the same object.
                        try (InputStream in = new URL(shareLogo).openStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            if (thumb != bitmap) bitmap.recycle();
                        }
                    }
                    if (thumb != null) {
                        WeChatShareUtil.instance.shareWebPage(itemUrl, title, thumb, content, type == 1 ? 0 : 1);
                    } else {
                        // With no logo URL, the bundled default image is used as the thumbnail.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_news_default);
                        WeChatShareUtil.instance.shareWebPage(itemUrl, title,
                                bitmap, content, type == 1 ? 0 : 1);
                    }
                } else {
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                // Any exception from the download, the decoding or the share call ends up here and
                // shows a failure toast.
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(TTCFApplication.instance.getApplicationContext(), "分享失败", ToastUtil.duration));
            }
        }).start();
    }
}
