/*
 * Shows the detail screen for one coupon, identified by the "couponNum" and "useType" intent
 * extras. initEvent reads those extras and the cached city and location, sets the prompt wording
 * for the coupon type, fetches the coupon detail and gets the customer-service helper. The detail
 * callback draws the QR code, code number, status styling, validity period and rules. It also
 * keeps the picture URL, use time and coupon type so the voucher screen can receive them.
 * onViewClicked handles four views: back, customer-service chat, a bottom dialog of providers
 * queried with the coupon number and location, and the voucher screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CouponsJsdDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.kongzue.dialog.util.BaseDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponsJsdDetailActivity extends BaseActivity {

    public TextView mTvTitle;
    public TextView mTvStatus;
    public TextView mTvCodeTitle;
    public ImageView mIvUse;
    public ImageView mIvCode;
    public TextView mTvCodeNumber;
    public TextView mTvCouponsTime;
    public TextView mTvCouponRules;
    public FrameLayout mFlFwsOrder;
    public TextView mTvOrderCheck;
    public TextView mTvContactCustomer;
    public String couponNum;
    /**
     * Read from the intent with a default of 0, so a missing extra acts as Type_Entity; it picks
     * the prompt and code-label wording and decides whether the order-check or the voucher view is
     * shown.
     */
    public int useType;
    public KfStartHelper kfStartHelper;
    /**
     * Stay empty strings when no location is cached, and are then sent empty in the provider
     * query.
     */
    public String latitude = "", longitude = "";
    public String city;
    /**
     * useTime, couponType and picUrl are only set by the detail response; a voucher tap before
     * that response passes null or 0 to the upload screen.
     */
    public String useTime;
    public int couponType;
    public String picUrl;

    /**
     * The values matched against useType; any other value leaves the prompt and code label at
     * their layout text.
     */
    static final int Type_Entity = 0;
    static final int Type_Virtual = 1;
    static final int Type_Teeth = 2;//牙科票券

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_jsd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarAccent(this);
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            couponNum = intent.getStringExtra("couponNum");
            useType = intent.getIntExtra("useType", 0);
        }
        // Both lookups default to an empty string, so a missing city simply omits the "city"
        // parameter later.
        city = (String) SpManager.getInstance(this).get("location_city", "");
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        // The stored location is split on a comma, with the first part taken as latitude and the
        // second as longitude; for example "31.2,121.4" gives latitude "31.2" and longitude
        // "121.4".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }
        switch (useType) {
            case Type_Entity:
                mTvCodeTitle.setText("请出示优惠券码给服务人员");
                break;
            case Type_Virtual:
                mTvCodeTitle.setText("请出示消费券码给服务人员");
                break;
            case Type_Teeth:
                mTvCodeTitle.setText("请出示牙科福利券码给服务人员");
                break;
        }
        // The chat helper is set up here, so the contact-customer click depends on initEvent
        // having run.
        loadCouponDetail(couponNum);
        initKfSdk();
    }

    /**
     * The argument is only sent in the request; the QR code and code label below use the couponNum
     * field instead.
     */
    public final void loadCouponDetail(String couponTo) {
        // The shared loader is created lazily, so this method and loadProviderList can run in
        // either order.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.getCouponsJsdDetail(this, couponTo, new RxCallBack<CouponsJsdDetailBean>() {
            @Override
            public void onNext(CouponsJsdDetailBean entity) {
                // Returns early when the activity is finishing, so views are not touched after the
                // screen is closing.
                if (isFinishing()) return;
                dismissLoading();
                // An empty coupon number leaves both the QR image and the code label unset, even
                // when the request succeeds.
                if (!TextUtils.isEmpty(couponNum)) {
                    showQrCode(couponNum, mIvCode);
                    switch (useType) {
                        case Type_Entity:
                            mTvCodeNumber.setText(String.format("优惠券码\t%s", couponNum));
                            break;
                        case Type_Virtual:
                            mTvCodeNumber.setText(String.format("消费券码\t%s", couponNum));
                            break;
                        case Type_Teeth:
                            mTvCodeNumber.setText(String.format("福利券码\t%s", couponNum));
                            break;
                    }
                }
                // Status 1 is unused, 2 is used, and every other value is shown as expired. Nearby
                // stores are offered only for unused entity coupons, and the voucher only for used
                // coupons of the other types.
                switch (entity.getStatus()) {
                    case 1://未使用
                        mTvTitle.setText("未使用");
                        applyStatus(1);
                        mTvOrderCheck.setVisibility(useType == Type_Entity ? View.VISIBLE : View.GONE);
                        mFlFwsOrder.setVisibility(View.GONE);
                        break;
                    case 2://已使用
                        mTvTitle.setText("已使用");
                        applyStatus(2);
                        mTvOrderCheck.setVisibility(View.GONE);
                        mFlFwsOrder.setVisibility(useType != Type_Entity ? View.VISIBLE : View.GONE);
                        break;
                    default://已过期
                        mTvTitle.setText("已过期");
                        applyStatus(3);
                        mTvOrderCheck.setVisibility(View.GONE);
                        mFlFwsOrder.setVisibility(View.GONE);
                        break;
                }
                // The period is shown as "start-end" only when both ends are present; otherwise a
                // single dash is shown.
                if (!TextUtils.isEmpty(entity.getStartTime()) && !TextUtils.isEmpty(entity.getEndTime()))
                    mTvCouponsTime.setText(String.format("%s-%s", entity.getStartTime(), entity.getEndTime()));
                else mTvCouponsTime.setText("-");
                // An empty rules string keeps whatever text the layout already holds.
                if (!TextUtils.isEmpty(entity.getUseRules()))
                    mTvCouponRules.setText(entity.getUseRules());
                // Only the first picture is kept for the voucher screen; the list itself must not
                // be null here.
                if (!entity.getUsePicList().isEmpty()) picUrl = entity.getUsePicList().get(0);
                if (!TextUtils.isEmpty(entity.getUseTime())) useTime = entity.getUseTime();
                // Passed on as the "type" extra, which the upload screen compares with 22 to pick
                // its caption.
                couponType = entity.getCouponType();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is hidden, so the fields keep their layout
                // defaults.
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * Status 1 hides the stamp and shows the code at full opacity. Statuses 2 and 3 show the used
     * or expired stamp and dim the code and its number to 40%. Any other value changes nothing.
     */
    public final void applyStatus(int status) {
        switch (status) {
            case 1:
                mIvUse.setVisibility(View.INVISIBLE);
                mIvCode.setAlpha(1f);
                mTvCodeNumber.setAlpha(1f);
                break;
            case 2:
                mIvUse.setVisibility(View.VISIBLE);
                mIvUse.setImageResource(R.drawable.bg_coupons_used_bg);
                mIvCode.setAlpha(0.4f);
                mTvCodeNumber.setAlpha(0.4f);
                break;
            case 3:
                mIvUse.setVisibility(View.VISIBLE);
                mIvUse.setImageResource(R.drawable.bg_coupons_expired_bg);
                mIvCode.setAlpha(0.4f);
                mTvCodeNumber.setAlpha(0.4f);
                break;
        }
    }

    /**
     * Gets the helper singleton and picks the request base preset before any chat is started.
     */
    public void initKfSdk() {
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Builds a JSON object that labels the user's display name, mobile number and member level,
     * and hands it to IMChatManager with an empty custom-params object. A JSONException is printed
     * and swallowed, so the chat still opens.
     */
    public final void uploadUserInfo() {
        try {
            JSONObject jsonObjectUserInfo = new JSONObject();
            jsonObjectUserInfo.put("替替车主-android", "联系客服");
            jsonObjectUserInfo.put("车主昵称", QMHelper.getInstance().getDisplayName());
            jsonObjectUserInfo.put("车主手机号", QMHelper.getInstance().getMobile());
            jsonObjectUserInfo.put("会员等级", QMHelper.getInstance().getVipName());
            JSONObject customParams = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", jsonObjectUserInfo, false, customParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The user info is uploaded first so it goes with the session; the chat then opens with the
     * access id, display name and user id.
     */
    public void startChat(KfStartHelper kfStartHelper) {
        uploadUserInfo();
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped here, on top of the debouncing
        // done by the click listeners.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.tv_contact_customer://联系客服
                startChat(kfStartHelper);
                break;
            case R.id.tv_order_check://附近门店
                showProviderDialog();
                break;
            case R.id.fl_fws_order://兑换凭证
                // These extra keys must match the ones read by CouponsJsdUploadActivity: "pic",
                // "date" and "type".
                Intent intent = new Intent(this, CouponsJsdUploadActivity.class);
                intent.putExtra("pic", picUrl);
                intent.putExtra("date", useTime);
                intent.putExtra("type", couponType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a cancelable bottom dialog that fills the width and is four fifths of the screen
     * height. For example, a 2000 px screen gives a height of 1600 px. The window is adjusted
     * after show(), and the same height is then given to the root layout.
     */
    public final void showProviderDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        final View layout = View.inflate(this, R.layout.dialog_helper_bottom, null);
        builder.setCancelable(true);
        builder.setView(layout);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (ScreenUtil.getScreenHeight(this) * 4) / 5;
        dialog.getWindow().setAttributes(layoutParams);

        LinearLayout llRoot = layout.findViewById(R.id.ll_root);
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        RecyclerView botRv = layout.findViewById(R.id.bot_rv);

        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootParams.height = (ScreenUtil.getScreenHeight(this) * 4) / 5;
        llRoot.setLayoutParams(rootParams);

        final CouponsJsdBotAdapter adapter = new CouponsJsdBotAdapter(this);
        botRv.setLayoutManager(new LinearLayoutManager(this));
        botRv.setAdapter(adapter);
        // Only the first page of 40 providers is requested; nothing here loads more pages.
        loadProviderList(1, 40, adapter);
    }

    /**
     * The query carries the coupon number, page, page size, a fixed sortType of "2" and the stored
     * coordinates; city is added only when one is cached.
     */
    public final void loadProviderList(int page, int pageSize, CouponsJsdBotAdapter adapter) {//兑换门店
        HashMap<String, String> params = new HashMap<>();
        params.put("couponNum", couponNum);
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("sortType", "2");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        if (!TextUtils.isEmpty(city)) params.put("city", city);

        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getProviderJsdList(this, params, new RxCallBack<CarefreeSwitchBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CarefreeSwitchBean entity) {
                if (isFinishing()) return;
                // A null response or a null provider list leaves the adapter unchanged.
                if (null == entity) {
                    return;
                }
                if (null == entity.getProviderList()) {
                    return;
                }
                adapter.setProviders(entity.getProviderList());
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException is shown to the user, as a toast with its message; any
                // other error is ignored.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(CouponsJsdDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown to unload the dialog library's state.
        BaseDialog.unload();
    }

    /**
     * Encodes the content into a QR bitmap 180 dp wide on the io scheduler, then sets it on the
     * main thread. A null bitmap or view is skipped, and encoding errors are ignored.
     */
    public final void showQrCode(String content, ImageView iv) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(CouponsJsdDetailActivity.this, 180));
                emitter.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap != null && iv != null)
                            iv.setImageBitmap(bitmap);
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
