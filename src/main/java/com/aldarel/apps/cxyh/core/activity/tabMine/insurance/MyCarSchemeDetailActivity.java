/*
 * Shows a policy's documents either as a vertical list of images or in a PDF viewer, as chosen by
 * the type and URL list in the starting intent, and lets the user save them or contact customer
 * service. initEvent reads the intent, starts the chosen display, prepares the chat helper and
 * only then creates the handler that sendMessage posts to. PDFs are cached to a directory before
 * they are opened from the file. Saving either downloads the PDF into a public Downloads folder or
 * loads every image one after another and saves the bitmaps together. Each save path ends with
 * message 0, which MyHandler handles by calling TipDialog.dismiss while the activity is still
 * referenced.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.BitmapSavaUtil;
import com.aldarel.apps.cxyh.util.DownloadUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.snackbar.Snackbar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarSchemeDetailActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ll_container)
    public LinearLayout mContainer;
    @BindView(R.id.nd_scroll)
    public NestedScrollView mNdScroll;
    @BindView(R.id.pdfView)
    public PDFView mPdfView;
    @BindView(R.id.rl_root)
    public RelativeLayout mRlRoot;
    /**
     * URLs from the intent; in PDF mode only the first one is shown and saved.
     */
    public List<String> urlList;
    /**
     * 1 means images; any other value, including 0 when the extra is missing, means PDF.
     */
    public int type;
    /**
     * Set only in PDF mode, and only when the URL list is non-empty.
     */
    public String currentUrl;
    /**
     * Created at the end of initEvent; sendMessage dereferences it, so it must not be called
     * before then.
     */
    public Handler handler;
    public KfStartHelper kfStartHelper;
    /**
     * Folder where loadPdf caches downloaded PDFs; the path depends on the Android version.
     */
    public String cacheDir;
    /**
     * Kept so leaving the screen can first dismiss the indefinite save notice.
     */
    public Snackbar snackbar;



    /**
     * 显示呼叫客服弹框
     */
    public final void showCallDialog(String tel, int auditStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.mystyle);
        View view = View.inflate(MyCarSchemeDetailActivity.this, R.layout.dialog_call, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog mCallDialog = builder.create();
        mCallDialog.setCanceledOnTouchOutside(true);
        mCallDialog.show();
        Window window = mCallDialog.getWindow();
        // Bottom gravity, full width and content height make the dialog appear as a bottom sheet
        // with its own animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCallDialog.getWindow().setAttributes(lp);
        TextView TvCall = view.findViewById(R.id.tv_call);
        TextView TvKefu = view.findViewById(R.id.tv_kefu);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // An audit status of 1 hides the online chat option, leaving only the call and cancel
        // buttons.
        TvKefu.setVisibility(auditStatus == 1 ? View.GONE : View.VISIBLE);
        // Without a number, the call button keeps its text from the layout.
        if (!TextUtils.isEmpty(tel)) {
            TvCall.setText(String.format("呼叫 %s", tel));
        }
        /**
         * 点击呼叫
         */
        TvCall.setOnClickListener(v -> {
            // Taps repeated within the click interval are ignored.
            if (!Util.checkClickInterval()) {
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in. It runs after the call
            // permission is granted; a refusal shows a toast instead.
            PermissionHelper.requestCallPermission(() -> {
                Intent intentCall = new Intent();
                intentCall.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tel);
                intentCall.setData(data);
                intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentCall);
            }, () -> {
                ToastUtil.showToastWithDuration(MyCarSchemeDetailActivity.this, "拨打电话需要电话权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });

            // The dialog closes at once, without waiting for the permission result.
            mCallDialog.dismiss();
        });
        /**
         * 点击咨询客服
         */
        TvKefu.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Chat uses the helper that initKefu created.
            startKefuChat(kfStartHelper);
            mCallDialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> mCallDialog.dismiss());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_scheme_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            // A missing type extra gives 0, which takes the PDF branch below.
            type = getIntent().getIntExtra("type", 0);
            urlList = getIntent().getStringArrayListExtra("urlList");
            if (type == 1) {
                /**
                 * 显示多张图片
                 */
                mNdScroll.setVisibility(View.VISIBLE);
                mPdfView.setVisibility(View.GONE);
                // showImages returns early on a null or empty list.
                showImages(urlList);
            } else {
                mNdScroll.setVisibility(View.GONE);
                mPdfView.setVisibility(View.VISIBLE);
                // Only the first URL is opened as a PDF; an empty list leaves the viewer blank.
                if (urlList.size() > 0) {
                    currentUrl = urlList.get(0);
                    loadPdf(currentUrl);
                }
            }
        }

        //初始化客服工具
        initKefu();

        //初始化handler
        handler = new MyHandler(this);
    }

    /**
     * Called by the PDF viewer once the document has loaded; closes the loading indicator that
     * showPdf opened.
     */
    @Override
    public void loadComplete(int nbPages) {
        dismissLoading();
    }

    /**
     * Registered as the page listener in showPdf; page changes need no action here.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Used by the save paths to signal that they finished; MyHandler ignores the what value.
     */
    public final void sendMessage(int what) {
        Message message = handler.obtainMessage(what);
        handler.sendMessage(message);
    }

    /**
     * 先网络获取客服号码再显示电话弹框
     */
    public final void callKefuMobile() {
        // retrofitLoader is not declared in this class, so it comes from the superclass; it is
        // fetched here on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean result) {
                // The reply can arrive after the screen has started closing, and no dialog is
                // shown then.
                if (isFinishing()) {
                    return;
                }
                String mobile = result.getTel();
                // Passed on to decide whether the chat option appears in the dialog.
                int auditStatus = result.getAndroidAuditStatus();
                showCallDialog(mobile, auditStatus);
            }

            // On error only the common error message is shown; no dialog opens.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void initKefu() {
        // The helper must exist before the chat option in the call dialog is tapped.
        kfStartHelper = KfStartHelper.getInstance();
        // Sets the chat SDK's request base to its TENCENT_REQUEST constant before any chat starts.
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any tip dialog still showing, since a download may not have reported back
        // before the screen closed.
        TipDialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses an open save notice and finishes the screen, returning true so the
        // default key handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_call, R.id.ll_back, R.id.tv_save_picture})
    public void onViewClicked(View view) {
        // A single click-interval check guards all three buttons.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.rl_call:
                // Users who are not logged in are sent to one-tap login instead of the call
                // dialog.
                if (isLogin()) {
                    callKefuMobile();//联系客服(判断当前账号是否审核)
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT"); //一键登录
                }
                break;
            case R.id.ll_back:
                if (snackbar!=null&&snackbar.isShown()){
                    snackbar.dismiss();
                }
                finish();
                break;
            case R.id.tv_save_picture:
                // Saving starts only after storage permission is granted.
                PermissionHelper.requestStoragePermission(() -> {
                    // Back on the progress dialog calls TipDialog.dismiss and returns true, so the
                    // key is consumed.
                    WaitDialog.show(this, "下载中...").setOnBackClickListener(() -> {
                        TipDialog.dismiss();
                        return true;
                    });

                    // Image mode saves every URL; PDF mode saves only currentUrl.
                    if (type == 1) {
                        if (urlList.size() > 0) {
                            downloadAll(urlList);
                        }
                    } else {
                        // The PDF is saved under a ttcz folder in the public Downloads directory.
                        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/ttcz/";
                        //创建文件
                        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(currentUrl)) {
                            // The name is the URL's last segment including its leading slash:
                            // ".../a/b.pdf" gives "/b.pdf", which File joins under dir.
                            int i = currentUrl.lastIndexOf("/");
                            String s = currentUrl.substring(i);
                            File file = new File(dir, s);
                            try {
                                // mkdirs creates the ttcz folder when it is missing. An
                                // IOException here is only printed, and the download still starts.
                                if (!file.exists()) {
                                    file.getParentFile().mkdirs();
                                    file.createNewFile();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Both download callbacks switch to the UI thread before touching views or
                        // the handler.
                        DownloadUtil.getInstance().download(currentUrl, dir, new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                // 下载完成后需要更新下相册，
                                String savePath = dir;
                                runOnUiThread(() -> {
                                    // The notice is indefinite and tells where the file went; it
                                    // stays until back, the back button or its own action closes
                                    // it.
                                    snackbar = Snackbar.make(mRlRoot, String.format("保存至:%s目录下", savePath), Snackbar.LENGTH_INDEFINITE).setAction("我已知晓", view1 -> {

                                    }).setActionTextColor(Color.parseColor("#255AF5"));
                                    View snackBarView = snackbar.getView();
                                    // Finds the Snackbar's text view through the chat SDK's R
                                    // class and allows five lines so a long path is not cut off;
                                    // if the lookup returns null, the default stays.
                                    TextView textView = snackBarView.findViewById(com.m7.imkfsdk.R.id.snackbar_text);
                                    if (textView != null) {
                                        textView.setMaxLines(5);//设置最大行数
                                    }
                                    snackbar.show();
                                    // Both the scanner connection and the broadcast ask for a
                                    // media scan of the save folder.
                                    PictureMediaScannerConnection msc = new PictureMediaScannerConnection(MyCarSchemeDetailActivity.this, new File(savePath).getAbsolutePath());
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));
                                    // A failed download sends this to MyHandler too.
                                    sendMessage(0);
                                });
                            }

                            @Override
                            public void onDownloading(int progress) {

                            }

                            @Override
                            public void onDownloadFailed() {
                                runOnUiThread(() -> {
                                    // Closes the progress dialog, then reports the failure with a
                                    // toast.
                                    sendMessage(0);
                                    ToastUtil.showToastWithDuration(MyCarSchemeDetailActivity.this, "保存失败，请稍后重试", ToastUtil.duration);
                                });
                            }
                        });
                    }
                });

                break;
        }
    }

    /**
     * 设置聊天信息
     */
    public final void setUserParams() {
        // Builds the extra user fields for the chat SDK: a fixed source entry plus the nickname,
        // mobile and member level from QMHelper.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject.put("替替车主-android", "联系客服");
            jsonObject.put("车主昵称", QMHelper.getInstance().getDisplayName());
            jsonObject.put("车主手机号", QMHelper.getInstance().getMobile());
            jsonObject.put("会员等级", QMHelper.getInstance().getVipName());
            // The second JSON object is sent empty.
            IMChatManager.getInstance().setUserOtherParams("", jsonObject, false, jsonObject2);// 添加用户扩展信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // The title comes from a string resource and replaces whatever the layout set.
        mTvTitle.setText(getResources().getString(R.string.title_insurance_battery));
    }


    /**
     * Clears earlier rows, then adds one inflated image row per URL, in list order. A null or
     * empty list leaves the container as it was.
     */
    public final void showImages(List<String> urlList) {
        if (urlList == null) return;
        int length = urlList.size();
        if (length == 0) {
            return;
        }
        mContainer.removeAllViews();
        for (int i = 0; i < length; i++) {
            View view = View.inflate(this, R.layout.item_image_long, null);
            ImageView imageView = view.findViewById(R.id.imageView);
            GlideUtil.loadCropped(this, urlList.get(i), imageView);
            mContainer.addView(view);
        }
    }

    /**
     * Opens a cached copy when one exists; otherwise it downloads into the cache and opens the
     * file on the UI thread. A failed download leaves the viewer empty.
     */
    public void loadPdf(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Below Android 10 the cache sits under the shared external storage root; from Android 10
        // on, it sits in the app's own external files directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDFViewCache/";
        } else {
            cacheDir = this.getExternalFilesDir("").getAbsolutePath() + "/PDFViewCache/";
        }
        //首先判断文件是否存在
        String fileName = url.substring(url.lastIndexOf("/"));
        // The cache file is named by the URL's last path segment, so ".../x/policy.pdf" maps to
        // cacheDir plus "/policy.pdf".
        File file = new File(cacheDir, fileName);
        // A cache hit skips the network entirely.
        if (file.exists()) {
            showPdf(file);
        } else {
            DownloadUtil.getInstance().download(url, cacheDir, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // The viewer is only touched on the UI thread.
                    runOnUiThread(() -> showPdf(file));
                }

                @Override
                public void onDownloading(int progress) {

                }

                @Override
                public void onDownloadFailed() {

                }
            });
        }
    }

    /**
     * 开始客服聊天
     */
    public void startKefuChat(KfStartHelper kfStartHelper) {
        // User parameters are set before the chat session starts, so the session carries them.
        setUserParams();
        // 开始聊天服务
        kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * Shows the loading indicator, then sets up the viewer: first page, vertical scrolling,
     * rendered annotations, a spacing of 10 between pages and a scroll handle. loadComplete closes
     * the indicator on success; the error callback or the catch closes it on failure.
     */
    public final void showPdf(File file) {
        showLoading();
        try {
            PDFView.Configurator configurator = mPdfView.fromFile(file);
            configurator.defaultPage(0);
            configurator.onPageChange(this);
            configurator.swipeHorizontal(false);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.onError(t -> dismissLoading());
            configurator.scrollHandle(new DefaultScrollHandle(this));
            configurator.spacing(10);
            configurator.load();
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * Loads the images one at a time: each bitmap's arrival posts the next runnable, and after the
     * last one all bitmaps are saved together. For example, with 3 URLs, the first is posted here,
     * and the third arrival finds the queue empty and saves 3 bitmaps. A failed load is
     * skipped; if a load never completes, the chain stops and nothing is saved.
     */
    public final void downloadAll(List<String> urlList) {
        // Pending loads in URL order; each completion pops the next one.
        LinkedList<Runnable> list = new LinkedList<>();
        // Bitmaps in completion order, which matches URL order because only one load runs at a
        // time.
        ArrayList<Bitmap> bitmapList = new ArrayList<>();
        // Bound to the current thread's looper, so each load is started from that thread.
        Handler handler = new Handler();
        for (String url : urlList) {
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    try {
                        Glide.with(MyCarSchemeDetailActivity.this)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                         bitmapList.add(resource);
                                        next();
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        next();
                                    }

                                    // Starts the next load, or after the last one saves what loaded.
                                    private void next() {
                                        // The chain ends when nothing is left to pop.
                                        if (!list.isEmpty()) {
                                            Runnable r = list.pop();
                                            handler.post(r);
                                        } else {
                                            // The progress dialog is released before saving
                                            // begins.
                                            sendMessage(0);
                                            // If every load failed, nothing is saved.
                                            if (!bitmapList.isEmpty()) {
                                                BitmapSavaUtil.saveBitmaps(MyCarSchemeDetailActivity.this, bitmapList, false);
                                            }
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            list.add(runnable);
        }
        // Starts the chain. The list must be non-empty or pop throws, which is why the caller
        // checks the URL count first.
        handler.post(list.pop());
    }

    /**
     * 隐藏loading框
     */
    public static class MyHandler extends Handler {
        public final WeakReference<MyCarSchemeDetailActivity> activityRef;

        public MyHandler(MyCarSchemeDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            MyCarSchemeDetailActivity activity = activityRef.get();
            if (activity != null) {
                // Every message, whatever its what value, leads to TipDialog.dismiss.
                TipDialog.dismiss();
            }
        }
    }
}
