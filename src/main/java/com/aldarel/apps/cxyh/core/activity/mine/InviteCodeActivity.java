/*
 * Shows a user's invite page: name, phone, invite code, a QR code of the invite URL and the list
 * of invited users, all filled from one InviteCodeBean fetched by loadInviteCode. The fetched bean
 * is kept in inviteCodeBean and in the share fields, and the poster dialog, the QR logo and the
 * WeChat share read it later, so the share and poster buttons do nothing until a load has
 * succeeded. Sharing runs on a background thread that can download and scale the share logo into
 * shareThumbnail, which onDestroy recycles; both sides lock on the activity so these steps do not
 * overlap. After a load has finished, the page reloads on each resume.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteCodeBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.BitmapSavaUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenShoot;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

public class InviteCodeActivity extends BaseActivity {
    public TextView tvTitle;
    public ImageView mIvCode;
    public CircleImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvInviteCode;
    public MaxRecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public FrameLayout mFlCheckAll;
    public ImageView mIvLogo;

    public InviteCodeAdapter adapter;
    public InviteCodeBean inviteCodeBean;
    /**
     * Set true only when a load finishes, with success or error; onResume reloads when it is true
     * and clears it, so a resume while a request is still pending starts no second request.
     */
    public boolean needRefresh;
    //分享信息，用于微信分享
    public String shareInviteUrl;
    public String shareTitle;
    public String shareContent;
    public String shareLogo;
    //分享缩略图
    public Bitmap shareThumbnail;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initTitleBar(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        tvTitle.setText(getResources().getString(R.string.string_invite_code));
    }

    @Override
    public void initEvent() {
        // shareToWeChat reads WeChatShareUtil.instance directly and never calls getInstance, so
        // this call is the only setup for it in this class.
        WeChatShareUtil.getInstance(this);

        loadInviteCode();
        showLoading();
        adapter = new InviteCodeAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);
    }


    /**
     * Fetches the bean through apiManager, then fills the header views, QR code, avatar, share
     * fields and invite list. Each text view is set only when its value is non-empty, so an empty
     * field keeps what the layout or an earlier load showed.
     */
    public final void loadInviteCode() {
        apiManager.getInviteCode(this, new RxCallBack<InviteCodeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(InviteCodeBean bean) {
                needRefresh = true;
                finishRefresh();
                // Stored before generateQrCode runs, because its onNext reads inviteCodeBean to
                // pick the QR logo.
                inviteCodeBean = bean;
                if (!TextUtils.isEmpty(bean.getName()))
                    mTvName.setText(bean.getName());
                if (!TextUtils.isEmpty(bean.getMobile()))
                    mTvPhone.setText(bean.getMobile());
                if (!TextUtils.isEmpty(bean.getInviteCode()))
                    mTvInviteCode.setText("替替码：" + bean.getInviteCode());
                if (!TextUtils.isEmpty(bean.getInviteUrl()))
                    generateQrCode(bean.getInviteUrl(), mIvCode, mIvLogo);
                // The avatar loads only for a non-empty value that TTUtil.isValidUrl accepts;
                // otherwise the current image stays.
                if (!TextUtils.isEmpty(bean.getAvatar()) && TTUtil.isValidUrl(bean.getAvatar()))
                    GlideUtil.loadPlaceholder(InviteCodeActivity.this, bean.getAvatar(), mIvAvatar, R.mipmap.login_head);
                //微信分享信息
                shareInviteUrl = bean.getInviteUrl();
                shareContent = bean.getShareContent();
                shareTitle = bean.getShareTitle();
                shareLogo = bean.getShareLogo();

                // A null list and an empty list both show the no-data view, but only a non-null
                // list reaches the adapter, so a null list leaves the previous rows in place.
                if (bean.getInviteList() != null) {
                    if (bean.getInviteList().size() == 0)
                        mRlNoData.setVisibility(View.VISIBLE);
                    else mRlNoData.setVisibility(View.GONE);
                    adapter.setInviteList(bean.getInviteList());
                } else {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Set on failure as well, so the next resume retries the load.
                needRefresh = true;
                finishRefresh();
            }
        });
    }

    /**
     * Handles all clicks bound by the view binding. Util.checkClickInterval drops quick repeat taps.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.fl_check_all:
                Intent intent = new Intent(this, InviteListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // inviteCodeBean stays null until the first successful load, so share and poster
                // taps before then are ignored.
                if (inviteCodeBean == null) return;
                showShareDialog();
                break;
            case R.id.iv_poster:
                if (inviteCodeBean == null) return;
                showSharePosterDialog();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showSharePosterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View mView = View.inflate(this, R.layout.dialog_share_poster, null);
        builder.setCancelable(true);
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Gravity BOTTOM with width MATCH_PARENT makes the dialog span the full screen width at
        // the bottom edge.
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimFromBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        ImageView ivAvatar = mView.findViewById(R.id.iv_avatar);
        TextView tvName = mView.findViewById(R.id.tv_name);
        TextView tvInviteCode = mView.findViewById(R.id.tv_invite_code);
        TextView tvPhone = mView.findViewById(R.id.tv_phone);
        // These locals shadow the fields of the same name, so the QR code and logo go into the
        // dialog's views, not into the page's.
        ImageView mIvCode = mView.findViewById(R.id.iv_code);
        ImageView mIvLogo = mView.findViewById(R.id.iv_logo);
        LinearLayout llSharePoster = mView.findViewById(R.id.ll_share_poster);
        TextView tvSavePoster = mView.findViewById(R.id.tv_save_poster);
        if (inviteCodeBean != null) {
            if (!TextUtils.isEmpty(inviteCodeBean.getName()))
                tvName.setText(inviteCodeBean.getName());
            if (!TextUtils.isEmpty(inviteCodeBean.getMobile()))
                tvPhone.setText(inviteCodeBean.getMobile());
            if (!TextUtils.isEmpty(inviteCodeBean.getInviteCode()))
                tvInviteCode.setText("替替码：" + inviteCodeBean.getInviteCode());
            if (!TextUtils.isEmpty(inviteCodeBean.getInviteUrl()))
                generateQrCode(inviteCodeBean.getInviteUrl(), mIvCode, mIvLogo);
            if (!TextUtils.isEmpty(inviteCodeBean.getAvatar()) && TTUtil.isValidUrl(inviteCodeBean.getAvatar()))
                GlideUtil.loadRoundedSized(this, inviteCodeBean.getAvatar(), ivAvatar, R.mipmap.login_head, DensityUtil.dp2px(60));

        }
        // The save runs only inside the callback passed to requestStoragePermission: it captures
        // llSharePoster as a bitmap, compresses and saves it, then closes the dialog.
        tvSavePoster.setOnClickListener(v -> PermissionHelper.requestStoragePermission(() -> {
            //截取
            BitmapSavaUtil.saveBitmap(ScreenShoot.compressImage(ScreenShoot.takeScreenShot(llSharePoster)), InviteCodeActivity.this);
            dialog.dismiss();
        }));
    }

    /**
     * Uses the same bottom-dialog setup as the poster dialog, with two share targets and a cancel
     * button.
     */
    public final void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View mView = View.inflate(this, R.layout.dialog_share, null);
        builder.setCancelable(true);
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimFromBottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);
        LinearLayout llPost = mView.findViewById(R.id.ll_session);
        LinearLayout llTimeline = mView.findViewById(R.id.ll_timeline);

        // Each target checks Util.checkClickInterval again, passes 1 for ll_session or 2 for
        // ll_timeline, and closes the dialog without waiting for the share thread.
        llPost.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChat(1);
            dialog.dismiss();
        });
        llTimeline.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChat(2);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Runs on a new thread because it may read the logo over the network. Type 1 becomes 0 in the
     * last argument of shareWebPage and any other type becomes 1; for example, ll_timeline's 2
     * gives 1.
     */
    public final void shareToWeChat(int type) {
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String content = shareContent;
                    String url = shareInviteUrl;
                    String title = shareTitle;

                    // With no shareLogo, a thumbnail left from an earlier share is reused if it
                    // has not been recycled.
                    if (!TextUtils.isEmpty(shareLogo)) {
                        URL urlLogo = new URL(shareLogo);
                        Bitmap bmp;
                        try (InputStream in = urlLogo.openStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }
                        // createScaledBitmap can return the source itself when it is already 100
                        // by 100, so the original is recycled only when a new bitmap was made. For
                        // example, a 300 by 300 logo is scaled down and then freed.
                        shareThumbnail = Bitmap.createScaledBitmap(bmp, 100, 100, true); // 缩放
                        if (bmp != shareThumbnail) bmp.recycle();
                    }
                    // The bundled share_logo is used only when no usable thumbnail is loaded.
                    synchronized (InviteCodeActivity.this) {
                        // This is the same monitor onDestroy locks, so the thumbnail cannot be
                        // recycled between this check and the share call.
                        if (shareThumbnail != null && !shareThumbnail.isRecycled())
                            WeChatShareUtil.instance.shareWebPage(url, title, shareThumbnail, content, type == 1 ? 0 : 1);
                        else {
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                            WeChatShareUtil.instance.shareWebPage(url, title, thumb, content, type == 1 ? 0 : 1);
                        }
                    }
                } else {
                    ToastUtil.showToastWithDuration(InviteCodeActivity.this, "手机上微信版本不支持分享", ToastUtil.duration);
                }
            } catch (Exception e) {
                // A failure such as a malformed logo URL or a network error is only printed, so
                // the thread ends without an uncaught exception.
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Encodes url into a QR bitmap, with 180f passed through BGAQRCodeUtil.a for its size, and
     * sets it on ivCode in onNext, which is delivered on AndroidSchedulers.mainThread(). ivLogo
     * shows the user's avatar when valid, and otherwise the bundled code_logo.
     */
    public final void generateQrCode(String url, ImageView ivCode, ImageView ivLogo) {
        Observable.create((ObservableEmitter<Bitmap> e) -> e.onNext(QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.a(InviteCodeActivity.this, 180f))))
                .b(Schedulers.b()).a(AndroidSchedulers.mainThread())
                .a(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Reads inviteCodeBean, which both callers set before calling:
                        // loadInviteCode assigns it first, and the poster dialog opens only when
                        // it is non-null.
                        if (!TextUtils.isEmpty(inviteCodeBean.getAvatar()) && TTUtil.isValidUrl(inviteCodeBean.getAvatar()))
                            GlideUtil.loadRoundedSized(InviteCodeActivity.this, inviteCodeBean.getAvatar(), ivLogo, R.mipmap.code_logo, DensityUtil.dp2px(2));
                        else ivLogo.setImageResource(R.mipmap.code_logo);
                        // A null bitmap leaves the previous QR image in place.
                        if (bitmap != null)
                            ivCode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * initTitleBar sets up the transparent status bar itself through ImmersionBarUtil.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Holding the share thread's lock lets a share in progress finish with the thumbnail
        // before it is recycled. Nulling the field makes any later share fall back to share_logo.
        synchronized (this) {
            if (shareThumbnail != null && !shareThumbnail.isRecycled()) {
                shareThumbnail.recycle();
                shareThumbnail = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, coming back from InviteListActivity after the first load has finished
        // reloads the page once.
        if (needRefresh) {
            loadInviteCode();
            showLoading();
            needRefresh = false;
        }
    }
}
