/*
 * Shows the user's invite page (name, phone, an invite QR code with avatar, withdrawable cash, an
 * exchange balance and the invitee list) and lets the user share an invite to WeChat or save a QR
 * poster. initEvent starts loadInviteCode, whose callback fills the views and stores
 * inviteCodeBean, ruleUrl and shopUrl for onViewClicked and showQrCode to read. onResume reloads
 * only after an earlier load has finished, tracked by needsRefresh. Sharing first fetches share
 * data in loadInviteShare, then shareInviteToWeChat downloads the cover on a worker thread.
 * shareBitmap is shared with onDestroy under a lock on the activity.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteCodeBean;
import com.aldarel.apps.cxyh.bean.MonthShareBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.InviteEarningActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.BitmapSavaUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenShoot;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

public class InviteCodeActivity extends BaseActivity {
    public MaxRecyclerView mRecycler;
    public ImageView mIvCode;
    public ImageView mIvLogo;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvExchange;
    public TextView mTvRule;
    public FrameLayout mFlCheckAll;
    public InviteCodeAdapter adapter;
    public InviteCodeBean inviteCodeBean;
    public RelativeLayout mRlNoData;
    public TextView tvTitle;
    /**
     * Becomes true once a load returns, successfully or not, and onResume resets it after starting
     * a reload. It stays false while the first load is in flight, so onResume does not issue a
     * duplicate request.
     */
    public boolean needsRefresh;
    public CircleImageView mIvAvatar;
    public String webpageUrl;
    public String shareTitle;
    public String shareDescription;
    public String sharePath;
    public String coverUrl;
    public String pyqUrl;
    /**
     * Scaled cover written by the share thread and recycled by onDestroy. Both sides check
     * isRecycled under the activity's monitor before using it.
     */
    public Bitmap shareBitmap;
    public LinearLayout mLlCash;
    public TextView mTvCashMoney;
    public String ruleUrl;
    public String shopUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code_cash;
    }

    @Override
    public void initEvent() {
        WeChatShareUtil.getInstance(this);
        loadInviteCode();
        showLoading();
        adapter = new InviteCodeAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Requests the invite data. Both callbacks clear the loading indicator and set needsRefresh,
     * and both return early if the activity is finishing, so views of a closing screen are not
     * touched.
     */
    public final void loadInviteCode() {
        retrofitLoader.getInviteCode(this, new RxCallBack<InviteCodeBean>() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void onNext(InviteCodeBean inviteCodeBean) {
                if (isFinishing()) {
                    return;
                }
                needsRefresh = true;
                dismissLoading();
                InviteCodeActivity.this.inviteCodeBean = inviteCodeBean;
                // Name, phone and QR code are updated only when the server sends a non-empty
                // value, so an empty field leaves the earlier content in place.
                if (!TextUtils.isEmpty(inviteCodeBean.getName())) {
                    mTvName.setText(inviteCodeBean.getName());
                }
                if (!TextUtils.isEmpty(inviteCodeBean.getMobile())) {
                    mTvPhone.setText(inviteCodeBean.getMobile());
                }
                if (!TextUtils.isEmpty(inviteCodeBean.getInviteUrl())) {
                    // showQrCode reads inviteCodeBean, so the field must already be assigned, as
                    // it is just above.
                    showQrCode(inviteCodeBean.getInviteUrl(), mIvCode, mIvLogo);
                }
                if (!TextUtils.isEmpty(inviteCodeBean.getAvatar())
                        && TTUtil.isValidUrl(inviteCodeBean.getAvatar())) {
                    GlideUtil.loadPlaceholder(InviteCodeActivity.this, inviteCodeBean.getAvatar(), mIvAvatar, R.mipmap.ic_portrait_placeholder);
                }
                // The cash row appears only for a positive balance, but its text is set either
                // way. For example, getDepositMoney of 0 hides the row and still writes the
                // amount.
                if (inviteCodeBean.getDepositMoney() > 0) {
                    mLlCash.setVisibility(View.VISIBLE);
                } else {
                    mLlCash.setVisibility(View.GONE);
                }
                // formatPrice receives the balance as a string built by concatenation with an
                // empty string.
                mTvCashMoney.setText(String.format("可提现金额 ¥%s", TTUtil.formatPrice("" + inviteCodeBean.getDepositMoney())));
                // %d needs an integer value from getTtGoldSum, and a tab separates the label from
                // the number.
                mTvExchange.setText(String.format("可兑换替替币\t%d", inviteCodeBean.getTtGoldSum()));

                //页面信息填充
                if (inviteCodeBean.getInviteList() != null) {
                    if (inviteCodeBean.getInviteList().size() == 0) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    } else {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    adapter.setInviteList(inviteCodeBean.getInviteList());
                } else {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
                // Only flag 1 shows the rule link. Any other value hides it with INVISIBLE, which
                // keeps its layout space.
                if (inviteCodeBean.getInviteRuleFlag() == 1) {
                    mTvRule.setVisibility(View.VISIBLE);
                } else {
                    mTvRule.setVisibility(View.INVISIBLE);
                }
                // Stored unchecked; onViewClicked validates these URLs before opening them.
                ruleUrl = inviteCodeBean.getInviteRuleUrl();
                shopUrl = inviteCodeBean.getTtShopUrl();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                needsRefresh = true;
                dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same monitor as the block in shareInviteToWeChat, so the bitmap is not recycled
        // while the share thread is handing it to WeChat. That thread treats a recycled bitmap as
        // unusable.
        synchronized (this) {
            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume while the initial load is still pending. Later resumes, such
        // as returning from a screen opened here, reload once and clear the flag.
        if (needsRefresh) {
            loadInviteCode();
            showLoading();
            needsRefresh = false;
        }
    }


    /**
     * After storage permission is granted, encodes the invite URL as an 84 dp QR code on an IO
     * thread. Back on the main thread, it composes the code onto the poster background and saves
     * the result. Callers must ensure inviteCodeBean is set, as onViewClicked does, and encoding
     * errors reach the empty onError and are dropped.
     */
    public final void shareQrCode() {
        PermissionHelper.requestStoragePermission(() -> Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> emitter.onNext(QRCodeEncoder.syncEncodeQRCode(inviteCodeBean.getInviteUrl(), BGAQRCodeUtil.dp2px(this, 84)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_invite_qr_poster);
                bgBitmap = ScreenShoot.composeScreenshot(bgBitmap, bitmap);
                BitmapSavaUtil.saveBitmap(bgBitmap, InviteCodeActivity.this);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void onViewClicked(View view) {
        // Clicks inside the interval enforced by Util.checkClickInterval are ignored entirely, on
        // top of the binding's own debouncing.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_invite_share:
                loadInviteShare();
                break;
            case R.id.tv_share_qr_code:
                // The QR poster needs the invite URL from a completed load, so this click does
                // nothing until then.
                if (inviteCodeBean == null) {
                    return;
                }
                shareQrCode();
                break;
            case R.id.fl_check_all:
                startActivity(new Intent(this, InviteListActivity.class));
                break;
            case R.id.tv_btn_cash:
                startActivity(new Intent(this, InviteEarningActivity.class));
                break;
            case R.id.tv_shop:
                // The mall page opens only for a non-empty, valid URL from the last load;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(shopUrl)
                        && TTUtil.isValidUrl(shopUrl)) {
                    Intent intent = new Intent(InviteCodeActivity.this, ActionActivity.class);
                    intent.putExtra("top_title", "替替商城");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("urls", shopUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_rule:
                if (!TextUtils.isEmpty(ruleUrl)
                        && TTUtil.isValidUrl(ruleUrl)) {
                    Intent intent = new Intent(this, ActionActivity.class);
                    intent.putExtra("top_title", "规则");
                    intent.putExtra("isUrl", true);
                    // Unlike the shop page, the rule page also passes isHide false to
                    // ActionActivity.
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", ruleUrl);
                    startActivity(intent);
                }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        tvTitle.setText(getResources().getString(R.string.invite_code_title));
    }

    /**
     * Encodes url as a 180 dp QR code off the main thread and shows it in ivQr. On the main thread
     * it also fills ivAvatar with the user's avatar, rounded with a 2 dp margin, or with the
     * default avatar when the URL is empty or invalid. A null bitmap leaves ivQr unchanged.
     */
    public final void showQrCode(String url, final ImageView ivQr, final ImageView ivAvatar) {
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> emitter.onNext(QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(this, 180)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (!TextUtils.isEmpty(inviteCodeBean.getAvatar()) && TTUtil.isValidUrl(inviteCodeBean.getAvatar())) {
                    int placeholder = R.mipmap.ic_invite_avatar_default;
                    int margin = MoorDensityUtil.dp2px(2);
                    GlideUtil.loadRoundedSized(InviteCodeActivity.this, inviteCodeBean.getAvatar(), ivAvatar, placeholder, margin);
                } else {
                    ivAvatar.setImageResource(R.mipmap.ic_invite_avatar_default);
                }
                if (bitmap != null) {
                    ivQr.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public boolean useImmersionBar() {
        // Returns false because initData applies the transparent status bar itself.
        return false;
    }

    public final void loadInviteShare() {
        // Reacquires the shared loader if the field is null at this point.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.getInviteShare(this, new RxCallBack<MonthShareBean>() {
            @Override
            public void onNext(MonthShareBean monthShareBean) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // A null response still clears the loading indicator above, but no share is
                // attempted.
                if (monthShareBean == null) {
                    return;
                }
                shareTitle = monthShareBean.getTitle();
                shareDescription = monthShareBean.getDescription();
                // The stored invite code, defaulting to empty, is appended as a query parameter to
                // both the mini-program path and the moments URL. For example, path p and code X
                // give p?inviteCode=X, while an empty code leaves the path as sent.
                String inviteCode = (String) SpManager.getInstance(InviteCodeActivity.this).get("USER_INVITE_CODE", "");
                if (TextUtils.isEmpty(inviteCode)) {
                    sharePath = monthShareBean.getPath();
                } else {
                    sharePath = monthShareBean.getPath() + "?inviteCode=" + inviteCode;
                }
                coverUrl = monthShareBean.getCoverUrl();
                webpageUrl = monthShareBean.getWebpageUrl();
                if (TextUtils.isEmpty(inviteCode)) {
                    pyqUrl = monthShareBean.getPyqUrl();
                } else {
                    pyqUrl = monthShareBean.getPyqUrl() + "?inviteCode=" + inviteCode;
                }

                // Only flag 1 is handled by shareInviteToWeChat.
                shareInviteToWeChat(1);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        });
    }

    /**
     * 分享邀请码到微信好友
     *
     * @param flag 1,分享到微信好友
     */
    public final void shareInviteToWeChat(final int flag) {
        // The cover download uses a blocking network stream, so the work runs on a new thread, and
        // UI feedback goes back through runOnUiThread.
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    // The fields are copied to locals once, so a later loadInviteShare that
                    // changes them does not alter this share halfway.
                    String webPageUrl = webpageUrl;
                    String title = shareTitle;
                    String description = shareDescription;
                    String path = sharePath;
                    // Any other flag value falls through, and nothing is shared.
                    if (flag == 1) {
                        // With an empty coverUrl, shareBitmap keeps whatever an earlier share
                        // stored, so that earlier cover is sent if it has not been recycled.
                        if (!TextUtils.isEmpty(coverUrl)) {
                            URL url = new URL(coverUrl);
                            Bitmap map;
                            try (InputStream in = url.openStream()) {
                                // decodeStream returns null for undecodable data.
                                // createScaledBitmap then throws, and the catch below shows the
                                // failure toast.
                                map = BitmapFactory.decodeStream(in);
                            }
                            // The cover is scaled to a fixed 780×624 (a 5:4 ratio) regardless of
                            // its own aspect ratio. The decoded original is recycled once a
                            // separate scaled copy exists.
                            shareBitmap = Bitmap.createScaledBitmap(map, 780, 624, true);
                            if (map != shareBitmap) map.recycle();
                        }
                        // Holds the monitor used by onDestroy, so the bitmap cannot be recycled
                        // between the check and the share call.
                        synchronized (InviteCodeActivity.this) {
                            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                                WeChatShareUtil.instance.shareMiniProgram(webPageUrl, title, shareBitmap, description,
                                        path);
                            } else {
                                // With no usable scaled cover, a bundled drawable is used as the
                                // share thumbnail.
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mipmap_0066);
                                WeChatShareUtil.instance.shareMiniProgram(webPageUrl, title, bitmap, description,
                                        path);
                            }
                        }
                    }
                } else {
                    runOnUiThread(() -> ToastUtil.showToastWithDuration(this, "手机上微信版本不支持分享", ToastUtil.duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(InviteCodeActivity.this, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }
}
