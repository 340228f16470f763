/*
 * Shows one carefree visit service order, identified by the "serviceId" intent extra, and lets the
 * user act on it. initEvent reads the id and the cached location. loadCarefreeDetail then fetches
 * the order and sets the panels, buttons, technician info, address, fee, pictures and a holiday
 * notice from accidentStatus, legworkerStatus and remitStatus. Bottom-bar taps go through
 * onViewClicked to cancel, provider change, comment, phone call, map, chat or web pages, and
 * provider change and comment open bottom sheets whose choices are sent back to the server.
 * serviceId, serviceType, accidentStatus, phoneNumber and the coordinates are fields that these
 * loads write and later clicks and requests read.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.LookMapActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.SimpleGridPaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.XRadioGroup;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CarefreeVisitDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_cf_avatar)
    public CircleImageView mIvCfAvatar;
    @BindView(R.id.tv_cf_name)
    public TextView mTvCfName;
    @BindView(R.id.tv_cf_level)
    public TextView mTvCfLevel;
    @BindView(R.id.tv_order)
    public TextView mTvOrder;
    @BindView(R.id.tv_cf_location)
    public TextView mTvCfLocation;
    @BindView(R.id.tv_cf_phone)
    public TextView mTvCfPhone;
    @BindView(R.id.tv_cf_call)
    public TextView mTvCfCall;
    /**
     * Remit row, made visible only for accidentStatus 2 or 3 when remitStatus is 1, 2 or 3.
     */
    @BindView(R.id.fl_remit)
    public FrameLayout mFlRemit;
    @BindView(R.id.tv_service_remit)
    public TextView mTvServiceRemit;
    @BindView(R.id.tv_service_type)
    public TextView mTvServiceType;
    @BindView(R.id.tv_address_title)
    public TextView mTvAddressTitle;
    @BindView(R.id.tv_service_address)
    public TextView mTvServiceAddress;
    @BindView(R.id.tv_service_time)
    public TextView mTvServiceTime;
    @BindView(R.id.tv_subscribe_time)
    public TextView mTvSubscribeTime;
    @BindView(R.id.fl_sub_scribe)
    public FrameLayout mFlSubScribe;
    @BindView(R.id.tv_service_number)
    public TextView mTvServiceNumber;
    @BindView(R.id.ll_pic)
    public LinearLayout mLlPic;
    @BindView(R.id.recycler_pic)
    public MaxRecyclerView mRecyclerPic;
    @BindView(R.id.ll_service_fee)
    public LinearLayout mLlServiceFee;
    @BindView(R.id.tv_service_fee)
    public TextView mTvServiceFee;
    @BindView(R.id.fl_bot)
    public FrameLayout mFlBot;
    @BindView(R.id.tv_order_cancel)
    public TextView mTvOrderCancel;
    @BindView(R.id.v_line)
    public View mVLine;
    @BindView(R.id.tv_order_change)
    public TextView mTvOrderChange;
    @BindView(R.id.tv_contact_customer)
    public TextView mTvContactCustomer;
    /**
     * Entry that opens the confirmation web page in ActionActivity. It is hidden for
     * accidentStatus 4.
     */
    @BindView(R.id.fl_tt_order)
    public FrameLayout mFlTtOrder;
    /**
     * Entry that opens the provider form web page. For subsets 80 and 81 it also needs a provider
     * name.
     */
    @BindView(R.id.fl_fws_order)
    public FrameLayout mFlFwsOrder;
    @BindView(R.id.tv_service_shop)
    public TextView mTvServiceShop;
    @BindView(R.id.fl_shop)
    public FrameLayout mFlShop;
    @BindView(R.id.rl_cf)
    public RelativeLayout mRlCf;
    /**
     * Extra remit icon, visible only for remitStatus 2. It is INVISIBLE, not GONE, in the other
     * cases, so its space in the row stays reserved.
     */
    @BindView(R.id.iv_remit_other_status)
    public ImageView mIvRemitOtherStatus;

    /**
     * Copied from the detail's type. It is sent as "type" in the provider list query and as
     * "serviceType" in updateOrder, so it is 0 until the first detail arrives.
     */
    public int serviceType;// 服务类型
    /**
     * Order state copied from the last loaded detail. Values 1 to 4 choose which panels show, and
     * tv_order_change opens the provider sheet for 1 and the comment sheet for 2.
     */
    public int accidentStatus;
    public String serviceId;
    /**
     * Technician mobile from the last detail that had a legworker. An empty or null value makes
     * the call button do nothing.
     */
    public String phoneNumber = "";

    /**
     * Confirm dialog, created on the first cancel tap and reused afterwards. Its button listeners
     * are set again each time it opens.
     */
    public SureCancelDialog mDialog;
    /**
     * Coordinates taken from the stored location and sent with the provider list query. Both are
     * empty strings when no location is stored.
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * Replaced by a new adapter every time initPicRecycler runs.
     */
    public CarefreeDetailPicAdapter picAdapter;

    public KfStartHelper mKfStartHelper;
    public CallServiceDialog callServiceDialog;

    @Override
    public boolean useImmersionBar() {
        // Opts out of BaseActivity's immersion bar, and initData sets the status bar through
        // ImmersionBarUtil instead.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carefree_visit_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarAccent(this);
    }

    @Override
    public void initEvent() {
        // serviceId comes only from the "serviceId" extra and stays null when the extra is absent.
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");
        }
        // The stored value is split on commas: the first part becomes latitude and the second
        // longitude. For example, "30.52,114.31" gives latitude "30.52" and longitude "114.31".
        String location_tt = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(location_tt)) {
            latitude = location_tt.split(",")[0];
            longitude = location_tt.split(",")[1];
        } else {
            //拿不到经纬度的话，就传空串
            latitude = "";
            longitude = "";
        }
        mTvAddressTitle.setText("");
        // The request is asynchronous. All views are filled in its callback, so until then the
        // screen shows the layout defaults.
        loadCarefreeDetail();
        //初始化七陌Sdk
        initKfSdk();
    }

    /**
     * Fetches the order by serviceId and rebuilds the screen from the result. updateOrder calls it
     * again, so every branch sets the views it controls over their state from the previous load.
     * The loader is created here if BaseActivity has not set it. Errors are ignored and the screen
     * keeps its last state.
     */
    public final void loadCarefreeDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.carefreeDetail(this, serviceId, new RxCallBack<CarefreeDetailBean>() {
            @Override
            public void onNext(CarefreeDetailBean carefreeDetailBean) {
                // Drops results that arrive while the activity is finishing, so no views are
                // touched on a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (carefreeDetailBean == null) return;
                // Stored in the field so that onViewClicked can read it later for tv_order_change.
                accidentStatus = carefreeDetailBean.getAccidentStatus();
                int legworkerStatus = carefreeDetailBean.getLegworkerStatus();
                // 根据状态区分样式
                switch (accidentStatus) {
                    // Status 1: the technician card is hidden while legworkerStatus is 0 or 5, and
                    // otherwise shown with location, call and divider. Any status outside 1 to 4
                    // matches no case and leaves the layout as the previous load set it.
                    case 1:
                        mTvTitle.setText("");
                        if (legworkerStatus == 0 || legworkerStatus == 5) {
                            // 没技师 隐藏技师区域
                            mRlCf.setVisibility(View.GONE);
                        } else {
                            mRlCf.setVisibility(View.VISIBLE);
                            mTvCfLocation.setVisibility(View.VISIBLE);
                            mTvCfCall.setVisibility(View.VISIBLE);
                            mVLine.setVisibility(View.VISIBLE);
                        }
                        mFlBot.setVisibility(View.VISIBLE);
                        mFlTtOrder.setVisibility(View.VISIBLE);
                        break;
                    // Status 2: remitStatus 2 shows the remit row with the extra icon, 1 or 3
                    // shows the row without it, and any other value hides the row. Location, call
                    // and divider are INVISIBLE rather than GONE, so the card keeps its shape.
                    case 2:
                        mTvTitle.setText("");
                        mRlCf.setVisibility(View.VISIBLE);
                        mFlBot.setVisibility(View.VISIBLE);
                        // 根据转账状态显示转账区域
                        if (carefreeDetailBean.getRemitStatus() == 2) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mIvRemitOtherStatus.setVisibility(View.VISIBLE);
                            mTvServiceRemit.setText("");
                        } else if (carefreeDetailBean.getRemitStatus() == 1 || carefreeDetailBean.getRemitStatus() == 3) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mIvRemitOtherStatus.setVisibility(View.INVISIBLE);
                            mTvServiceRemit.setText("");
                        } else {
                            mFlRemit.setVisibility(View.GONE);
                            mIvRemitOtherStatus.setVisibility(View.INVISIBLE);
                        }

                        mTvCfLocation.setVisibility(View.INVISIBLE);
                        mTvCfCall.setVisibility(View.INVISIBLE);
                        mVLine.setVisibility(View.INVISIBLE);
                        mFlTtOrder.setVisibility(View.VISIBLE);
                        break;
                    // Status 3 uses the same remit rules as status 2 but hides the bottom bar.
                    case 3:
                        mTvTitle.setText("");
                        mRlCf.setVisibility(View.VISIBLE);
                        mFlBot.setVisibility(View.GONE);
                        // 根据转账状态显示转账区域
                        if (carefreeDetailBean.getRemitStatus() == 2) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mIvRemitOtherStatus.setVisibility(View.VISIBLE);
                            mTvServiceRemit.setText("");
                        } else if (carefreeDetailBean.getRemitStatus() == 1 || carefreeDetailBean.getRemitStatus() == 3) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mIvRemitOtherStatus.setVisibility(View.INVISIBLE);
                            mTvServiceRemit.setText("");
                        } else {
                            mFlRemit.setVisibility(View.GONE);
                            mIvRemitOtherStatus.setVisibility(View.INVISIBLE);
                        }

                        mTvCfLocation.setVisibility(View.INVISIBLE);
                        mTvCfCall.setVisibility(View.INVISIBLE);
                        mVLine.setVisibility(View.INVISIBLE);
                        mFlTtOrder.setVisibility(View.VISIBLE);
                        break;
                    // Status 4 hides the technician card, the bottom bar and both web-form
                    // entries. The fee row and the button switch below also treat 4 as hidden.
                    case 4:
                        mTvTitle.setText("");
                        mRlCf.setVisibility(View.GONE);
                        mFlBot.setVisibility(View.GONE);
                        mFlTtOrder.setVisibility(View.GONE);
                        mFlFwsOrder.setVisibility(View.GONE);
                        break;
                }
                // 根据状态区分 取消服务和更换服务商的显示与否
                switch (accidentStatus) {
                    // Cancel and change are offered only while no technician is assigned
                    // (legworkerStatus 0 or 5). For example, legworkerStatus 5 with subset 80
                    // shows cancel but hides change. With a technician assigned, only contact
                    // stays.
                    case 1:
                        if (legworkerStatus == 0 || legworkerStatus == 5) {
                            mTvOrderCancel.setVisibility(View.VISIBLE);
                            // 服务子类 80、81 不显示更换服务商
                            if (carefreeDetailBean.getServiceGoodsSubsetId() == 80 || carefreeDetailBean.getServiceGoodsSubsetId() == 81) {
                                mTvOrderChange.setVisibility(View.GONE);
                            } else {
                                mTvOrderChange.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTvOrderCancel.setVisibility(View.GONE);
                            mTvOrderChange.setVisibility(View.GONE);
                        }
                        mTvContactCustomer.setVisibility(View.VISIBLE);
                        break;
                    // In status 2 the change button is relabelled and reused. Its click then opens
                    // the comment sheet, because onViewClicked checks accidentStatus.
                    case 2:
                        mTvOrderCancel.setVisibility(View.GONE);
                        mTvContactCustomer.setVisibility(View.VISIBLE);
                        mTvOrderChange.setVisibility(View.VISIBLE);
                        mTvOrderChange.setText("");
                        break;
                    // Statuses 3 and 4 hide cancel, contact and change, along with any status
                    // value not handled above.
                    default:
                        mTvOrderCancel.setVisibility(View.GONE);
                        mTvContactCustomer.setVisibility(View.GONE);
                        mTvOrderChange.setVisibility(View.GONE);
                        break;
                }

                // Skipped for status 4, which already hid this entry above. For subsets 80 and 81
                // the entry depends on having a provider name, and all other subsets always show
                // it.
                if (accidentStatus < 4) {
                    // 服务子类 80、81 只在有服务商时显示服务码入口
                    if (carefreeDetailBean.getServiceGoodsSubsetId() == 80 || carefreeDetailBean.getServiceGoodsSubsetId() == 81) {
                        if (TextUtils.isEmpty(carefreeDetailBean.getProviderName())) {
                            mFlFwsOrder.setVisibility(View.GONE);
                        } else {
                            mFlFwsOrder.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mFlFwsOrder.setVisibility(View.VISIBLE);
                    }
                }
                // 技师信息
                if (carefreeDetailBean.getLegworker() != null) {
                    if (!TextUtils.isEmpty(carefreeDetailBean.getLegworker().getAvatar())) {
                        GlideUtil.loadPlaceholder(CarefreeVisitDetailActivity.this, carefreeDetailBean.getLegworker().getAvatar(),
                                mIvCfAvatar, R.mipmap.ic_avatar_placeholder);
                    }
                    if (!TextUtils.isEmpty(carefreeDetailBean.getLegworker().getName())) {
                        mTvCfName.setText(carefreeDetailBean.getLegworker().getName());
                    }
                    if (!TextUtils.isEmpty(carefreeDetailBean.getLegworker().getMobile())) {
                        mTvCfPhone.setText(TTUtil.formatPhoneNumber(carefreeDetailBean.getLegworker().getMobile()));
                    }
                    switch (carefreeDetailBean.getLegworker().getStarLevel()) {
                        case 1:
                            mTvCfLevel.setText("");
                            break;
                        case 2:
                            mTvCfLevel.setText("");
                            break;
                        case 3:
                            mTvCfLevel.setText("");
                            break;
                    }
                    // Set even when the mobile is empty or null. The isEmpty check in the call
                    // handler covers both.
                    phoneNumber = carefreeDetailBean.getLegworker().getMobile();
                }

                // 服务类型
                serviceType = carefreeDetailBean.getType();
                // Only types 3, 4 and 5 change the order label. Any other type leaves it as it
                // was.
                switch (serviceType) {
                    case 3:
                        mTvOrder.setText("");
                        break;
                    case 4:
                        mTvOrder.setText("");
                        break;
                    case 5:
                        mTvOrder.setText("");
                        break;
                }

                if (!TextUtils.isEmpty(carefreeDetailBean.getTitle())) {
                    mTvServiceType.setText(carefreeDetailBean.getTitle());
                }

                // 供应商
                if (!TextUtils.isEmpty(carefreeDetailBean.getProviderName())) {
                    mFlShop.setVisibility(View.VISIBLE);
                    mTvServiceShop.setText(carefreeDetailBean.getProviderName());
                } else {
                    mFlShop.setVisibility(View.GONE);
                }
                // 地址
                String occurAddress = carefreeDetailBean.getOccurAddress();
                // occurAddress is parsed as a JSON object, and only its "address" key is shown.
                // Malformed text throws JSONException, which is logged, and the address keeps its
                // previous text.
                try {
                    JSONObject jsonObject = new JSONObject(occurAddress);
                    if (jsonObject.has("address")) {
                        String address = jsonObject.getString("address");
                        if (mTvServiceAddress != null && !TextUtils.isEmpty(address)) {
                            mTvServiceAddress.setText(address);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 添加时间
                if (!TextUtils.isEmpty(carefreeDetailBean.getCreateTime())) {
                    mTvServiceTime.setText(carefreeDetailBean.getCreateTime());
                }
                // The subscribe row appears only when a subscribe time is present.
                if (!TextUtils.isEmpty(carefreeDetailBean.getSubscribeTime())) {
                    mFlSubScribe.setVisibility(View.VISIBLE);
                    mTvSubscribeTime.setText(carefreeDetailBean.getSubscribeTime());
                } else {
                    mFlSubScribe.setVisibility(View.GONE);
                }
                // 订单编号
                if (!TextUtils.isEmpty(carefreeDetailBean.getServiceId())) {
                    mTvServiceNumber.setText(carefreeDetailBean.getServiceId());
                }
                // 服务费用
                double amount = carefreeDetailBean.getAmount();
                // The fee row hides when the amount is exactly 0 or the status is 4. Otherwise the
                // double is turned into text by concatenation before formatting: 12.5 becomes
                // "12.5", which is passed to TTUtil.formatPrice.
                if (amount == 0) {
                    mLlServiceFee.setVisibility(View.GONE);
                } else {
                    if (accidentStatus == 4) {
                        mLlServiceFee.setVisibility(View.GONE);
                    } else {
                        mLlServiceFee.setVisibility(View.VISIBLE);
                        if (mTvServiceFee != null) {
                            mTvServiceFee.setText(String.format("", TTUtil.formatPrice(amount + "")));
                        }
                    }
                }
                //展示现场图片
                if (carefreeDetailBean.getServiceOrderPicture2().size() > 0) {
                    if (accidentStatus == 2 || accidentStatus == 3) {
                        mLlPic.setVisibility(View.VISIBLE);
                        initPicRecycler();
                        picAdapter.setImageUrls(carefreeDetailBean.getServiceOrderPicture2());
                    }
                } else {
                    if (!TextUtils.isEmpty(carefreeDetailBean.getServiceOrderPicture())) {
                        if (accidentStatus == 2 || accidentStatus == 3) {
                            mLlPic.setVisibility(View.VISIBLE);
                            initPicRecycler();
                            List<String> list = new ArrayList<>();
                            list.add(carefreeDetailBean.getServiceOrderPicture());
                            picAdapter.setImageUrls(list);
                        }
                    } else {
                        mLlPic.setVisibility(View.GONE);
                    }
                }
                // 展示节假日提示
                if (carefreeDetailBean.getHoliday() != null && carefreeDetailBean.getHoliday().getHolidayFlag() == 1 &&
                        !TextUtils.isEmpty(carefreeDetailBean.getHoliday().getHolidayText())) {
                    // Shown on each successful load where the flag is 1 and the text is non-empty,
                    // including the reload after a provider change.
                    showHolidayDialog(carefreeDetailBean.getHoliday().getHolidayText());
                }

            }

            // Load failures are ignored, leaving the screen in its last state.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds a 5-column vertical grid with a fresh adapter on each call. The decoration is added
     * only when none exists, because this runs on every reload that has pictures and each repeated
     * decoration would add its padding again.
     */
    public final void initPicRecycler() {
        picAdapter = new CarefreeDetailPicAdapter(this);
        mRecyclerPic.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        if (mRecyclerPic.getItemDecorationCount() == 0) {
            mRecyclerPic.addItemDecoration(new SimpleGridPaddingItemDecoration(5));
        }
        mRecyclerPic.setAdapter(picAdapter);
        mRecyclerPic.setNestedScrollingEnabled(false);
    }

    // 初始化七陌
    public void initKfSdk() {
        // Keeps the chat helper singleton for startKfChat. The SDK's request host is selected
        // here, before any chat can start.
        mKfStartHelper = KfStartHelper.getInstance();
        //设置请求域名
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    // 设置七陌会话附带的用户信息
    public final void setImUserInfo() {
        // Puts a fixed entry, the serviceId and the user's display name, mobile and VIP name from
        // QMHelper into a JSON object. It hands that object, with an empty custom-field object, to
        // IMChatManager.setUserOtherParams. JSON errors are only logged.
        try {
            JSONObject userJson = new JSONObject();
            userJson.put("", "");
            userJson.put("", serviceId);
            userJson.put("", QMHelper.getInstance().getDisplayName());
            userJson.put("", QMHelper.getInstance().getMobile());
            userJson.put("", QMHelper.getInstance().getVipName());
            JSONObject customField = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("", userJson, false, customField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the user info first so the chat session started next carries it. It then starts the
     * chat with the display name and user id. The helper passed in is the one set by initKfSdk in
     * initEvent.
     */
    public void startKfChat(KfStartHelper helper) {
        setImUserInfo();
        helper.initSdkChat("", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    // 更换服务商
    public final void showProviderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.sheetDialogStyle);
        View view = View.inflate(this, R.layout.layout_sheet_carefree_bot, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        dialog.getWindow().setAttributes(attributes);

        LinearLayout llSheetRoot = view.findViewById(R.id.ll_sheet_root);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView recycler = view.findViewById(R.id.recycler);

        // The sheet root gets the same 4/5 height, so the list area fills the window instead of
        // wrapping its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        llSheetRoot.setLayoutParams(params);

        CarefreeBotAdapter adapter = new CarefreeBotAdapter(this);
        adapter.setClickListener(provider -> {
            updateOrder(provider);
            dialog.dismiss();
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        loadCarefreeList(1, 20, adapter);
    }

    /**
     * Query sent: page, pageSize, "type" set to serviceType, sortType "2", and the coordinates,
     * which are empty strings when no location was stored. A null response or null provider list
     * leaves the adapter unchanged, and errors are ignored.
     */
    public final void loadCarefreeList(int page, int pageSize, CarefreeBotAdapter adapter) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("type", "" + serviceType);
        map.put("sortType", "2");
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCarefreeList(this, map, new RxCallBack<CarefreeSwitchBean>() {
            @SuppressLint("")
            @Override
            public void onNext(CarefreeSwitchBean carefreeSwitchBean) {
                if (isFinishing()) {
                    return;
                }
                if (carefreeSwitchBean == null) return;
                if (carefreeSwitchBean.getProviderList() == null) return;
                adapter.setProviders(carefreeSwitchBean.getProviderList());

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sends the order id, the chosen provider id and serviceType. The response body is not
     * inspected: any success triggers a full detail reload, which recomputes every panel. Errors
     * are ignored.
     */
    public final void updateOrder(final String provider) {
        HashMap<String, String> map = new HashMap<>();
        map.put("serviceId", serviceId);
        map.put("providerId", provider);
        map.put("serviceType", "" + serviceType);
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        retrofitLoader.updateOrder(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                loadCarefreeDetail();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Opens a bottom sheet with the comment tags. The radio group keeps selectedTags at a single
     * tag: picking 2 and then 3 leaves ["3"]. Submit dismisses the sheet even when
     * submitOutsideComment stops at its empty check. A dismissal by outside touch keeps the
     * current selection for the next opening.
     */
    public final void showCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.sheetDialogStyle);
        View view = View.inflate(this, R.layout.layout_sheet_carefree_comment, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView tvCancel = view.findViewById(R.id.tv_cancel_4);
        XRadioGroup group = view.findViewById(R.id.rg_group);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);

        tvCancel.setOnClickListener(v -> {
            // A click is dropped whenever Util.checkClickInterval returns false.
            if (!Util.checkClickInterval()) return;
            selectedTags.clear();
            dialog.dismiss();
        });
        // 选中的评价标签
        group.setOnCheckedChangeListener((group1, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_comment_tag_1:
                    selectedTags.clear();
                    selectedTags.add("1");
                    break;
                case R.id.rb_comment_tag_2:
                    selectedTags.clear();
                    selectedTags.add("2");
                    break;
                case R.id.rb_comment_tag_3:
                    selectedTags.clear();
                    selectedTags.add("3");
                    break;
            }
        });
        tvSubmit.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            submitOutsideComment();
            dialog.dismiss();
        });

    }

    /**
     * Shared between the comment sheet and submitOutsideComment. It holds at most one tag, because
     * every radio change clears it first.
     */
    public List<String> selectedTags = new ArrayList<>();

    /**
     * With no tag chosen, this shows a toast and sends nothing. Otherwise it sends the tags as an
     * array. On success it posts MessageEvent 9996 and closes the screen; on error it only hides
     * the loading indicator.
     */
    public final void submitOutsideComment() {
        if (selectedTags.size() == 0) {
            ToastUtil.showToastWithDuration(this, "", ToastUtil.duration);
            return;
        }
        showLoading();
        retrofitLoader.postOutSideComment(this, serviceId, selectedTags.toArray(), new RxCallBack<CommentOutsideBean>() {
            @Override
            public void onNext(CommentOutsideBean commentOutsideBean) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                EventBus.getDefault().post(new MessageEvent(9996));
                finish();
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
     * Shows the notice at 4/5 of the screen width; a 1080 px screen gives 864 px. A touch outside
     * does not close it, but the back key can, because the builder is cancelable.
     */
    public final void showHolidayDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.sheetDialogStyle);
        View view = View.inflate(this, R.layout.dialog_tip_i_know, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.verify_now);
        tvTitle.setText("");
        tvContent.setText(text);
        tvConfirm.setText("");
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Success shows a toast, posts MessageEvent 9996 and closes the screen. On failure only an
     * ApiException shows its message, and any other error just hides the loading indicator.
     */
    public final void cancelOrder(final String orderId) {
        showLoading();
        retrofitLoader.cancelServiceOrder(this, orderId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean cancelServiceOrderBean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(CarefreeVisitDetailActivity.this, getResources().getString(R.string.success_cancel), ToastUtil.duration);
                EventBus.getDefault().post(new MessageEvent(9996));

                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                if (e instanceof ApiException) {
                    ApiException ee = (ApiException) e;
                    ToastUtil.showToastWithDuration(CarefreeVisitDetailActivity.this, ee.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * Single handler for all bound buttons. Each tap first passes the click-interval check, so
     * rapid repeat taps are ignored.
     */
    @OnClick({R.id.tv_order_cancel, R.id.tv_order_change, R.id.tv_cf_call, R.id.tv_contact_customer, R.id.tv_cf_location, R.id.iv_back, R.id.fl_tt_order, R.id.fl_fws_order})
    public void onViewClicked(View v) {
        if (!Util.checkClickInterval()) return;
        switch (v.getId()) {
            case R.id.clickable:
                finish();
                break;
            // The call dialog is created once and reused. Its number is refreshed from phoneNumber
            // on every tap.
            case R.id.tv_cf_call:
                // 没有技师电话时不弹窗
                if (TextUtils.isEmpty(phoneNumber)) return;
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText(phoneNumber);
                callServiceDialog.showDialog();
                break;
            // The map screen receives the order id under the "id" extra.
            case R.id.tv_cf_location:
                Intent intent1 = new Intent(this, LookMapActivity.class);
                intent1.putExtra("id", serviceId);
                startActivity(intent1);
                break;
            // The confirm dialog's listeners are replaced on every open. Confirming sends the
            // cancel request for serviceId and closes the dialog.
            case R.id.tv_order_cancel:
                if (mDialog == null) {
                    mDialog = new SureCancelDialog(this);
                }
                mDialog.setContent("");
                mDialog.getCancelView().setOnClickListener(v1 -> mDialog.dismissDialog());
                mDialog.getSureView().setOnClickListener(v12 -> {
                    cancelOrder(serviceId);
                    mDialog.dismissDialog();
                });
                mDialog.showDialog();
                break;
            // One button, two roles: status 1 opens the provider sheet, status 2 opens the comment
            // sheet, and any other status does nothing.
            case R.id.tv_order_change:
                if (accidentStatus == 1) {
                    // 更换服务商
                    showProviderDialog();
                } else {
                    // 提交评价
                    if (accidentStatus == 2) {
                        showCommentDialog();
                    } else {
                        return;
                    }

                }
                break;
            // Uses the helper stored by initKfSdk, which initEvent calls.
            case R.id.tv_contact_customer:
                startKfChat(mKfStartHelper);
                break;
            // Both web entries start ActionActivity with the same extras, including service_id.
            // They differ only in the path appended to ApiConfig.h5BaseUrl.
            case R.id.fl_tt_order:
                Intent intent2 = new Intent(this, ActionActivity.class);
                intent2.putExtra("top_title", "");
                intent2.putExtra("isUrl", true);
                intent2.putExtra("extra_is_order", true);
                intent2.putExtra("isHide", false);
                intent2.putExtra("service_id", serviceId);
                intent2.putExtra("urls", ApiConfig.h5BaseUrl + "ttxia/show_serviceConfirmation");
                startActivity(intent2);
                break;

            case R.id.fl_fws_order:
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("extra_is_order", true);
                intent.putExtra("isHide", false);
                intent.putExtra("service_id", serviceId);
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "fws/displayForm");
                startActivity(intent);
                break;

        }
    }
}
