/*
 * Shows one coupon's details. initEvent reads the "id" extra and passes it to loadDetail, whose
 * RetrofitLoader callback fills the text views. When the response has a coupon number, the
 * callback also hands it to createQrCode, which builds a QR bitmap off the main thread. The views
 * are public fields that CouponsDetailActivity_ViewBinding assigns, and it routes their clicks to
 * onViewClicked. couponId is set by the callback and read by onViewClicked, so the use button does
 * nothing until a response with a non-empty coupon id has arrived.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsDetailBean;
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
    public TextView mTvTitle;
    public TextView mTvTitleType;
    public TextView mTvCondition;
    public TextView mTvNum;
    public TextView mTvLimit;
    public TextView mTvIntro;
    public ImageView mIvQr;
    /**
     * couponId links the detail response to the use button; unit holds the price suffix chosen
     * from the discount type and is used only to build the highlighted title.
     */
    public String couponId, unit;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void initEvent() {
        String id = getIntent().getStringExtra("id");
        loadDetail(id);
    }

    /**
     * 加载优惠券详情页
     *
     * @param id 优惠券id
     */
    public final void loadDetail(String id) {
        // The loader is created on first use and reused on later loads.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCouponsDetail(this, id, new RxCallBack<CouponsDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CouponsDetailBean detailBean) {
                // A response without coupon details leaves every view and couponId untouched.
                if (detailBean.getCouponDetails() == null) return;
                if (!TextUtils.isEmpty(detailBean.getCouponDetails().getTitle()))
                    mTvTitle.setText(detailBean.getCouponDetails().getTitle());

                couponId = detailBean.getCouponDetails().getCouponId();

                //价格单位
                switch (detailBean.getCouponDetails().getDiscountType()) {
                    // Types 0, 1 and 2 select the 元, 折 and 次 suffixes; any other type falls back
                    // to 元.
                    case 0:
                        unit = "元";
                        break;
                    case 1:
                        unit = "折";
                        break;
                    case 2:
                        unit = "次";
                        break;
                    default:
                        unit = "元";
                        break;
                }

                String preTitle, wholeTitle;
                // For example, if formatPrice returns "8" and the type is 1, preTitle is "8折";
                // with the title "全场通用", wholeTitle becomes "8折全场通用" and the span below colours
                // characters 0 to 2.
                preTitle = TTUtil.formatPrice(detailBean.getCouponDetails().getPrice() + "") + unit;
                wholeTitle = preTitle + (TextUtils.isEmpty(detailBean.getCouponDetails().getTitle()) ? "" : detailBean.getCouponDetails().getTitle());

                SpannableStringBuilder builder = new SpannableStringBuilder(wholeTitle);
                // Only the price-and-unit prefix gets the colour. INCLUSIVE_INCLUSIVE means text
                // later inserted at either edge of the prefix would take the colour too.
                builder.setSpan(new ForegroundColorSpan(0xff0095ff), 0, preTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                mTvTitleType.setText(builder);

                if (!TextUtils.isEmpty(detailBean.getCouponDetails().getUseCondition()))
                    mTvCondition.setText(detailBean.getCouponDetails().getUseCondition());
                // The coupon number drives both the formatted number text and the QR code, so an
                // empty number leaves both unset.
                if (!TextUtils.isEmpty(detailBean.getCouponDetails().getCouponNum())) {
                    mTvNum.setText(TTUtil.formatCouponNum(detailBean.getCouponDetails().getCouponNum()));
                    //生成二维码
                    createQrCode(detailBean.getCouponDetails().getCouponNum());
                }
                // The validity range is shown only when a start time exists, and the end time is
                // appended as it comes.
                if (!TextUtils.isEmpty(detailBean.getCouponDetails().getStartTime()))
                    mTvLimit.setText(detailBean.getCouponDetails().getStartTime() + "-" + detailBean.getCouponDetails().getEndTime());
                if (!TextUtils.isEmpty(detailBean.getCouponDetails().getIntro()))
                    mTvIntro.setText(detailBean.getCouponDetails().getIntro());

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 生成二维码
     *
     * @param numCode 券码
     */
    public final void createQrCode(String numCode) {
        // Encoding runs on the io scheduler and the bitmap is delivered on the main thread, where
        // mIvQr may be touched. The side length is 150dp converted to pixels for this screen.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter ->
                emitter.onNext(QRCodeEncoder.syncEncodeQRCode(numCode, BGAQRCodeUtil.dp2px(CouponsDetailActivity.this, 150f))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // A null bitmap leaves the image view as it was.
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

    /**
     * The view binding calls this for the back icon and the use button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_couponsDetail_back://返回按钮
                finish();
                break;
            // Before loadDetail has stored a non-empty couponId, the use click is ignored; after
            // that it opens the usage list with the id under the "couponId" extra.
            case R.id.backgroundBt_couponsDetail_use://使用按钮
                //进入记录列表
                if (TextUtils.isEmpty(couponId)) return;
                Intent intent = new Intent(this, CouponsUseListActivity.class);
                intent.putExtra("couponId", couponId);
                startActivity(intent);
                break;
        }
    }
}
