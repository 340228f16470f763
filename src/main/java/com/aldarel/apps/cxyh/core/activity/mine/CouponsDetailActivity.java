/*
 * Shows a single coupon looked up by the "id" intent extra. loadCouponDetail fetches it with
 * getCouponsDetail and fills the title, the coloured value-and-unit line, the usage condition, the
 * coupon number, the validity range and the intro. For the QR code, createQrCode encodes the raw
 * coupon number inside an RxJava Observable and sets the bitmap on mIvQr. The loaded couponId is
 * kept so that the use-list button can open CouponsUseListActivity for it; until a detail response
 * arrives it stays null and that button does nothing.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsDetailBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CouponsDetailActivity extends BaseActivity {

    public TextView mTvTitleType;
    public TextView mTvCondition;
    public TextView mTvNum;
    public ImageView mIvQr;
    public TextView mTvLimit;
    public TextView mTvIntro;
    public TextView mTvTitle;

    /**
     * Null until a detail response with details arrives; onViewClicked checks it before opening
     * the use list.
     */
    public String couponId;

    /**
     * Set from the discount type on each response and appended to the formatted price.
     */
    public String discountUnit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_detail;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void initEvent() {
        // The extra may be absent, in which case null is passed on to the request unchanged.
        String id = getIntent().getStringExtra("id");
        loadCouponDetail(id);
    }

    public final void loadCouponDetail(String id) {
        // Creates retrofitLoader here when it is null, because this is the only place this
        // activity uses it.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCouponsDetail(CouponsDetailActivity.this, id, new RxCallBack<CouponsDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CouponsDetailBean bean) {
                // When details are missing, nothing is shown and couponId stays null, so the
                // use-list button stays inactive.
                if (bean.getCouponDetails() == null) {
                    return;
                }
                // Each empty field leaves the view's existing text in place instead of clearing
                // it.
                if (!TextUtils.isEmpty(bean.getCouponDetails().getTitle())) {
                    mTvTitle.setText(bean.getCouponDetails().getTitle());
                }
                couponId = bean.getCouponDetails().getCouponId();
                // Type 0 uses 元, type 1 uses 折 and type 2 uses 次. Any other type gets no unit.
                switch (bean.getCouponDetails().getDiscountType()) {
                    case 0:
                        discountUnit = "元";
                        break;
                    case 1:
                        discountUnit = "折";
                        break;
                    case 2:
                        discountUnit = "次";
                        break;
                    default:
                        discountUnit = "";
                        break;
                }
                // The price is turned into a string, formatted by TTUtil.formatPrice and followed
                // by the unit. If formatPrice returns "10" for type 0, title is "10元".
                String title = TTUtil.formatPrice(bean.getCouponDetails().getPrice() + "") + discountUnit;
                // The coupon title is appended after the value and unit, or nothing if the title
                // is empty.
                String titleAll = title + (TextUtils.isEmpty(bean.getCouponDetails().getTitle()) ? "" : bean.getCouponDetails().getTitle());
                SpannableStringBuilder ssb = new SpannableStringBuilder(titleAll);
                ForegroundColorSpan fcs = new ForegroundColorSpan(0xFF0095FF);
                // Only the value-and-unit prefix is coloured. For example, with "10元" followed by
                // the title, the span covers the first three characters.
                ssb.setSpan(fcs, 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvTitleType.setText(ssb);
                if (!TextUtils.isEmpty(bean.getCouponDetails().getUseCondition())) {
                    mTvCondition.setText(bean.getCouponDetails().getUseCondition());
                }
                if (!TextUtils.isEmpty(bean.getCouponDetails().getCouponNum())) {
                    // The number is shown through formatCouponNum, while the QR code encodes the
                    // raw unformatted number.
                    mTvNum.setText(TTUtil.formatCouponNum(bean.getCouponDetails().getCouponNum()));
                    createQrCode(bean.getCouponDetails().getCouponNum());
                }
                if (!TextUtils.isEmpty(bean.getCouponDetails().getStartTime())) {
                    // Only the start time is checked; the end time is appended as is after a
                    // hyphen.
                    mTvLimit.setText(bean.getCouponDetails().getStartTime() + "-" + bean.getCouponDetails().getEndTime());
                }
                if (!TextUtils.isEmpty(bean.getCouponDetails().getIntro())) {
                    mTvIntro.setText(bean.getCouponDetails().getIntro());
                }
            }

            // Errors are ignored, so the views keep their layout defaults.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_coupon_use_list:
                // Ignores the tap until a detail response has set couponId.
                if (TextUtils.isEmpty(couponId)) {
                    return;
                }
                Intent intent = new Intent(CouponsDetailActivity.this, CouponsUseListActivity.class);
                // Passes the couponId from the loaded detail, not the "id" extra this screen was
                // opened with.
                intent.putExtra("couponId", couponId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 生成二维码
     */
    public final void createQrCode(String url) {
        // The emitter emits one bitmap and is never completed; errors from the encoder reach the
        // Observer's onError, which ignores them.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(
                    url, BGAQRCodeUtil.a(CouponsDetailActivity.this, 150));
            e.onNext(bitmap);
        }).b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null bitmap is skipped, leaving whatever mIvQr already shows.
                        if (bitmap != null) {
                            mIvQr.setImageBitmap(bitmap);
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
}
