/*
 * Shows the detail of one refuelling coupon. initEvent reads the coupon number from the launching
 * intent and a user flag from shared preferences, then requests the detail through RetrofitLoader
 * and fills the ButterKnife-bound views from the response. Inside that callback, setupServiceViews
 * must run before any invoice photo is added, because it is what creates the photo adapter. The
 * callback also keeps the provider phone and coordinates in fields that the click handler reads
 * later. Clicks close the screen, open call dialogs, start a customer-service chat after pushing
 * user details to the chat SDK, or confirm a cancellation that calls cancelServiceOrder.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CouponsOilDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailPhotoAdapter;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailPicAdapter;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.SimpleGridPaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;
import com.kongzue.dialog.util.BaseDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen driven by one network response: nothing is filled until loadCouponDetail's callback
 * runs, so view state before that comes from the layout alone.
 */
public class CouponsOilDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers must put the coupon number; if it is missing, couponNum
     * stays null and null is what the detail request receives.
     */
    private static final String COUPON_NUM = "couponNum";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_contact_customer)
    TextView mTvContactCustomer;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNum;
    @BindView(R.id.tv_top_hint)
    TextView mTvTopHint;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_tt_title)
    TextView mTvTtName;
    @BindView(R.id.ll_tt)
    FrameLayout mLlTtx;
    @BindView(R.id.iv_tt)
    ImageView mIvTtTel;
    @BindView(R.id.v_line_tt)
    View mVTtLine;
    @BindView(R.id.rl_cf_info)
    RelativeLayout mRlCf;
    @BindView(R.id.iv_circle_avatar)
    CircleImageView mIvCfAvatar;
    @BindView(R.id.tv_cf_name)
    TextView mTvCfName;
    @BindView(R.id.tv_cf_level)
    TextView mTvCfLevel;
    @BindView(R.id.tv_cf_address)
    TextView mTvCfAddress;
    @BindView(R.id.tv_cf_location)
    TextView mTvCfLocation;
    @BindView(R.id.v_middle_line)
    View mVMiddleLine;
    @BindView(R.id.tv_cf_call)
    TextView mTvCfCall;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.tv_code_title)
    TextView mTvCodeTitle;
    @BindView(R.id.tv_code_number)
    TextView mTvCodeNumber;
    @BindView(R.id.iv_use)
    ImageView mIvUse;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;
    @BindView(R.id.tv_order_cancel)
    TextView mTvOrderCancel;
    @BindView(R.id.tv_order_change)
    TextView mTvOrderChange;
    @BindView(R.id.tv_petrol_post)
    TextView mTvPetrolPost;
    @BindView(R.id.fl_bot)
    FrameLayout mFlBot;
    @BindView(R.id.tv_step4)
    TextView mTvStep4;
    @BindView(R.id.recycler)
    MaxRecyclerView mRecycler4;
    @BindView(R.id.ll_item_cheer)
    LinearLayout mLlItemCheer;
    @BindView(R.id.tv_service_remit)
    TextView mTvServiceRemit;
    @BindView(R.id.fl_cheer)
    FrameLayout mFlCheer;
    @BindView(R.id.tv_service_cheer)
    TextView mTvServiceCheer;
    @BindView(R.id.ll_service_fee)
    LinearLayout mLlServiceFee;
    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.tv_service_number)
    TextView mTvServiceNumber;
    @BindView(R.id.tv_order_time_title)
    TextView mTvOrderTimeTitle;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_fee_title)
    TextView mTvFeeTitle;
    @BindView(R.id.tv_cheer_title)
    TextView mTvCheerTitle;
    @BindView(R.id.tv_service_address)
    TextView mTvServiceAddress;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.recycler_pic)
    MaxRecyclerView mRecyclerPic;
    @BindView(R.id.ll_pic)
    LinearLayout mLlPic;
    @BindView(R.id.fl_real)
    FrameLayout mLlReal;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_real)
    TextView mTvRealPrice;
    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.fl_remit)
    FrameLayout mFlRemit;

    /**
     * Identifies the coupon for the detail request, for the cancel request and in the chat user
     * info, so all three refer to the same record.
     */
    private String couponNum;
    private int type;
    private KfStartHelper kfStartHelper;
    private CallServiceDialog callServiceDialog;
    private SureCancelDialog sureCancelDialog;
    /**
     * Empty until the detail arrives; the tv_cf_call click returns early while it is empty, so no
     * dialog opens before loading finishes.
     */
    private String mobile = "";
    /**
     * The iv_tt_tel click checks this value and does nothing while it is empty.
     */
    private String fallbackPhone = "";
    private String longitude;
    private String latitude;
    /**
     * Read from preferences with default 0; a value of 1 selects the longer upload hint that also
     * asks for a video.
     */
    private int userCheating;
    private CarefreeDetailPhotoAdapter photoAdapter;
    /**
     * Initial backing list handed to the photo adapter when setupServiceViews builds it.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();

    private CarefreeDetailPicAdapter picAdapter;
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons_oil_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBarUtil.initStatusBarAccent(this);
    }

    @Override
    public void initEvent() {
        // The intent is null-checked before reading the extra, so couponNum simply stays null
        // without one.
        Intent intent = getIntent();
        if (intent != null) {
            couponNum = intent.getStringExtra(COUPON_NUM);
        }
        // 拿定位信息
        String locationStr = (String) SpManager.getInstance(this).get("location_location", "");
        // The cast assumes the stored value is an Integer; when the key is absent the default 0 is
        // returned and boxed, so the cast holds.
        userCheating = (Integer) SpManager.getInstance(this).get("USER_CHEATING", 0);
        if (!TextUtils.isEmpty(locationStr)) {
            String lat = locationStr.split(",")[0];
            String lon = locationStr.split(",")[1];
        }
        // 拿详情
        loadCouponDetail();
        // 启动客服
        initKfHelper();
    }

    /**
     * Fetches and renders the coupon detail; it is called once from initEvent, and it also fills
     * retrofitLoader, which cancelServiceOrder later relies on.
     */
    private void loadCouponDetail() {
        // The inherited loader is created lazily here, so later requests reuse this same instance.
        if (retrofitLoader == null){
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Each path of the callback calls dismissLoading, so the indicator never stays up after a
        // reply or an error.
        showLoading();
        retrofitLoader.couponRefueling(this, couponNum, new RxCallBack<CouponsOilDetailBean>() {
            @Override
            public void onNext(CouponsOilDetailBean data) {
                // Stops view updates when the reply arrives after the activity has begun
                // finishing; the loading indicator is left to the closing screen.
                if (isFinishing()) return;
                dismissLoading();

                // A null body returns after the indicator is dismissed, leaving every view at its
                // layout default.
                if (data == null) return;
                int accidentStatus = data.getAccidentStatus();
                data.getLegworkerStatus();
                type = data.getType();

                // 标题
                mTvTitle.setText("");
                // The provider block and the bottom area are shown for every successful response,
                // whatever its status.
                mRlCf.setVisibility(View.VISIBLE);
                mFlBot.setVisibility(View.VISIBLE);
                // remitStatus picks the remit row state: 2 takes the first branch, 1 or 3 the
                // second, and any other value (for example 0) hides the row.
                if (data.getRemitStatus() == 2) {
                    // 显示
                    mFlRemit.setVisibility(View.VISIBLE);
                    // 文字
                    mTvServiceRemit.setText("");
                }
                else if (data.getRemitStatus() == 1 || data.getRemitStatus() == 3) {
                    // 显示
                    mFlRemit.setVisibility(View.VISIBLE);
                    // 文字
                    mTvServiceRemit.setText("");
                }
                // 其他情况隐藏
                else {
                    mFlRemit.setVisibility(View.GONE);
                }
                // 工单号
                mTvOrderNum.setText("");
                // 专属服务人员头像
                if (!TextUtils.isEmpty(data.getAvatar())){
                    // With an avatar URL, Glide loads it with the default icon as placeholder;
                    // without one, the default icon is set directly.
                    GlideUtil.loadPlaceholder(CouponsOilDetailActivity.this, data.getAvatar(), mIvCfAvatar, R.drawable.user_icon_defult);
                } else {
                    mIvCfAvatar.setImageResource(R.drawable.user_icon_defult);
                }
                if (!TextUtils.isEmpty(data.getProviderName())) {
                    //专属服务人员名字
                    mTvCfName.setText(data.getProviderName());
                }
                // 专属服务人员地址
                if (!TextUtils.isEmpty(data.getAddress())) {
                    //地址
                    mTvCfAddress.setText(data.getAddress());
                    // Kept in a field so the address stays available after the callback ends.
                    address = data.getAddress();
                }
                mTvCodeTitle.setText("请出示加油码给服务人员");
                // The code number line is written only when a service id exists; otherwise the
                // layout text stays.
                if (!TextUtils.isEmpty(data.getServiceId())) {
                    mTvCodeNumber.setText(String.format("", data.getServiceId()));
                }
                mTvOrder.setText("");

                // accidentStatus 1 shows the upload hint: with userCheating 1 the text asks for
                // video, mileage and invoice; with 0 or any other value it asks for mileage and
                // invoice only.
                if (accidentStatus == 1) {
                    mTvTopHint.setText(userCheating != 1 ? "提示：请务必上传里程数和发票图片" : "提示：请务必上传加油视频、里程数和发票图片");
                    mLlHint.setVisibility(View.VISIBLE);
                }
                // 我的工单相关服务
                setupServiceViews();

                mTvFeeTitle.setText("");
                mTvCheerTitle.setText("");
                mTvStep4.setText("本次加油发票");
                // 加油费用显示
                mLlServiceFee.setVisibility(View.VISIBLE);
                // 加油种类
                mLlItemCheer.setVisibility(View.VISIBLE);
                // Always starts with one fixed image, so the invoice grid holds one entry, or two
                // when the server returns an invoice.
                List<String> mIvUrl = new ArrayList<>();
                mIvUrl.add("https://static.example/images/invoice.jpg");
                // 有返回发票
                if (data.getCzOilInvoiceList().size() > 0) {
                    // Only the first returned invoice is used, even when the list holds several.
                    mIvUrl.add(data.getCzOilInvoiceList().get(0));
                }
                photoAdapter.addPhotos(mIvUrl, true);

                // 油种

                if (!TextUtils.isEmpty(data.getGasolineType())) {
                    // The fuel-type row is made visible only when a gasoline type is present.
                    mFlCheer.setVisibility(View.VISIBLE);
                    mTvServiceCheer.setText(data.getGasolineType());
                }
                // All three order action buttons are hidden each time a detail loads.
                hideOrderButtons();
                // 服务类型
                if (!TextUtils.isEmpty(data.getTitle())) {
                    mTvServiceType.setText(data.getTitle());
                }
                // 服务地点
                if (!TextUtils.isEmpty(data.getAddress())) {
                    mTvServiceAddress.setText(data.getAddress());
                }
                // 时间
                if(!TextUtils.isEmpty(data.getCreateTime())){
                    mTvOrderTimeTitle.setText("");
                    mTvServiceTime.setText(data.getCreateTime());
                }
                // 流水号
                if (!TextUtils.isEmpty(data.getCouponNum())) {
                    mTvServiceNumber.setText(data.getCouponNum());
                }
                // 加油费用
                if (!TextUtils.isEmpty(data.getServicePrice())) {
                    mTvServiceFee.setText(String.format("", data.getServicePrice()));
                }
                // Picture list wins over the single picture field. Example: a two-item list with
                // accidentStatus 3 shows two pictures; an empty list and a non-empty single URL
                // with status 2 shows one. With pictures but another status, the row's visibility
                // is left untouched; only when neither source exists is it set to GONE.
                if (data.getServiceOrderPicture2().size() > 0) {
                    if (accidentStatus == 2 || accidentStatus == 3) {
                        mLlPic.setVisibility(View.VISIBLE);
                        // Called before setImageUrls because it creates picAdapter.
                        setupPicRecycler();
                        picAdapter.setImageUrls(data.getServiceOrderPicture2());
                    }
                } else if (!TextUtils.isEmpty(data.getServiceOrderPicture())) {
                    if (accidentStatus == 2 || accidentStatus == 3) {
                        mLlPic.setVisibility(View.VISIBLE);
                        setupPicRecycler();
                        List<String> urls = new ArrayList<>();
                        urls.add(data.getServiceOrderPicture());
                        picAdapter.setImageUrls(urls);
                    }
                } else {
                    mLlPic.setVisibility(View.GONE);
                }
                // A coupon price of 0 hides the real-price row; a non-zero price shows it only for
                // accidentStatus 2 or 3, and any other status leaves its visibility as it was.
                double goldMoney = data.getCouponPrice();
                if(goldMoney == 0 ) {
                    mLlReal.setVisibility(View.GONE);
                } else if(accidentStatus == 2 || accidentStatus == 3){
                    mLlReal.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the coupon price's space in the layout
                    // while hiding its text.
                    mTvCouponPrice.setVisibility(View.INVISIBLE);
                    mTvCouponTitle.setText("");
                    mTvRealPrice.setText(String.format("",TTUtil.formatPrice(goldMoney+"")));
                }
                // 隐藏收费详情
                mLlTtx.setVisibility(View.GONE);

                // Latitude, longitude and the provider phone are stored last; mobile is what the
                // tv_cf_call click shows in the call dialog.
                latitude = data.getLatitude();
                longitude = data.getLongitude();
                mobile = data.getReal_mobile();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * Hides the cancel, change and petrol post buttons together.
     */
    private void hideOrderButtons() {
        mTvOrderCancel.setVisibility(View.GONE);
        mTvOrderChange.setVisibility(View.GONE);
        mTvPetrolPost.setVisibility(View.GONE);
    }

    /**
     * 服务相关的布局
     */
    private void setupServiceViews() {
        // Avoids building adapters and layout params once the activity is finishing; photoAdapter
        // then stays unset.
        if (isFinishing()) return;

        // 布局位置替换-对齐
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvCfLocation.getLayoutParams();
        // Aligns the location view to the parent's right edge, then hides it with INVISIBLE, so it
        // still takes space while the call button and the divider are removed with GONE.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTvCfLocation.setLayoutParams(params);
        mTvCfLocation.setVisibility(View.INVISIBLE);
        mVMiddleLine.setVisibility(View.GONE);
        mTvCfCall.setVisibility(View.GONE);
        mTvCheerTitle.setText(getResources().getString(R.string.carefree_service_claim));
        mTvStep4.setText(getResources().getString(R.string.carefree_service_photo, ""));
        // 图片Adapter
        photoAdapter = new CarefreeDetailPhotoAdapter(this, photoUrls, 105);
        // Two-column vertical staggered grid; nested scrolling is turned off so the enclosing
        // scroll view handles scrolling.
        mRecycler4.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler4.setAdapter(photoAdapter);
        mRecycler4.setNestedScrollingEnabled(false);
    }


    /**
     * 启动客服
     */
    public void initKfHelper() {
        // Gets the chat helper once; startKfChat receives it when the contact button is tapped,
        // which can only happen after initEvent.
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, on every destroy.
        BaseDialog.unload();
    }

    /**
     * One handler for five views; ids with no matching case are ignored by the switch.
     */
    @OnClick({R.id.ember, R.id.iv_tt_tel,
            R.id.tv_cf_call, R.id.tv_contact_customer, R.id.tv_order_cancel})
    public void onViewClicked(View v) {
        // Taps that arrive inside the utility's click interval are dropped before any case runs.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ember:
                finish();
                break;
            case R.id.tv_order_cancel:
                // The confirm dialog is created on first use and reused; its listeners are rebound
                // on every tap, so "sure" always cancels the current couponNum and then closes the
                // dialog.
                if (sureCancelDialog == null) {
                    sureCancelDialog = new SureCancelDialog(this);
                }
                sureCancelDialog.setContent("");
                sureCancelDialog.getCancelView().setOnClickListener(view -> sureCancelDialog.dismissDialog());
                sureCancelDialog.getSureView().setOnClickListener(view -> {
                    cancelServiceOrder(couponNum);
                    sureCancelDialog.dismissDialog();
                });
                sureCancelDialog.showDialog();
                break;
            case R.id.iv_tt_tel:
                if (TextUtils.isEmpty(fallbackPhone)) {
                    return;
                }
                // Both phone cases share one lazily created dialog and only swap the number it
                // shows.
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText(fallbackPhone);
                callServiceDialog.showDialog();
                break;
            case R.id.tv_cf_call:
                if (TextUtils.isEmpty(mobile)) {
                    return;
                }
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText(mobile);
                callServiceDialog.showDialog();
                break;
            case R.id.tv_contact_customer:
                // 在线咨询
                startKfChat(kfStartHelper);
                break;
        }
    }

    /**
     * 图片列表
     */
    private void setupPicRecycler() {
        picAdapter = new CarefreeDetailPicAdapter(this);
        mRecyclerPic.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        if (mRecyclerPic.getItemDecorationCount() == 0) {
            mRecyclerPic.addItemDecoration(new SimpleGridPaddingItemDecoration(5));
        }
        mRecyclerPic.setAdapter(picAdapter);
        mRecyclerPic.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化到聊天界面
     */
    public void startKfChat(KfStartHelper kfStartHelper) {
        // User parameters must be set before the chat session starts, so the agent receives the
        // coupon number and user details with it.
        setUserChatParams();
        kfStartHelper.initSdkChat("", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * 进入聊天前配置相关的用户信息
     */
    private void setUserChatParams() {
        // A JSONException from building the payload is printed, and setting the chat parameters is
        // skipped.
        try {
            // 配置自定义信息
            JSONObject basicInfo = new JSONObject();
            basicInfo.put("", "");
            basicInfo.put("", couponNum);
            basicInfo.put("", QMHelper.getInstance().getDisplayName());
            basicInfo.put("", QMHelper.getInstance().getMobile());
            basicInfo.put("", QMHelper.getInstance().getVipName());
            // 额外参数
            JSONObject createJson = new JSONObject();
            // basicInfo carries the coupon and user fields; createJson is passed empty.
            IMChatManager.getInstance().setUserOtherParams("", basicInfo, false, createJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the cancel request; success shows a toast and closes the screen. It uses
     * retrofitLoader without creating it, relying on loadCouponDetail having set it from
     * initEvent.
     */
    public void cancelServiceOrder(String orderId) {
        showLoading();
        retrofitLoader.cancelServiceOrder(CouponsOilDetailActivity.this, orderId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean data) {
                dismissLoading();
                ToastUtil.showToastWithDuration(CouponsOilDetailActivity.this, getResources().getString(R.string.cancel_service_order_success), ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException carries a server message to show; any other failure just
                // closes the indicator without a toast.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(CouponsOilDetailActivity.this, exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
