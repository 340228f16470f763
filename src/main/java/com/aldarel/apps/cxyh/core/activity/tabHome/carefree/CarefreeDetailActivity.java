/*
 * Shows the detail screen for one service order and handles everything the user can do there:
 * cancel, pay, switch provider, rate, apply for an invoice, call, navigate or chat. initEvent
 * reads the order id and the cached user flags, then loadDetail fetches the order and renders the
 * sections that match its status; for fuel orders, bindLayout builds three upload grids whose type
 * codes 102, 104 and 105 come back through onOpenCamera and onPicDeleted. Picked media return
 * through onActivityResult and are uploaded through QiniuCloudUtil. Each list of returned keys is
 * then registered against the order by postCheerImages under a proof id, and submitPetrol
 * finalizes the fuel order. Each detail response writes accidentStatus, orderStatus, serviceType,
 * price and the phone numbers, which later click handlers read, and needRefresh makes onResume
 * reload once after a load has finished. Actions that end the order post a sticky EventBus
 * MessageEvent and finish the activity.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PostAccidentsImageBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.IssueInvoiceActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.IssueInvoiceSucActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.LookMapActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.SimpleGridPaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.XRadioGroup;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;
import com.google.gson.Gson;
import com.junt.videorecorderlib.RecordConfig;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：无忧详情页
 */
public class CarefreeDetailActivity extends BaseActivity implements CarefreeDetailPhotoAdapter.DeletePicListener, CarefreeDetailPhotoAdapter.CameraListener, CarefreeDetailVideoAdapter.DeletePicListener {

    /**
     * Order id taken from the launching intent's "serviceId" extra in initEvent; the detail,
     * update, cancel, comment, petrol and proof requests all send it, so it stays null if the
     * extra is missing.
     */
    public String serviceId;
    //服务类型: 加油 = 1,洗车 = 2, 维修 = 3, 保养 = 4
    public int serviceType;
    //用户经纬度
    public String userLatitude = "", userLongitude = "";
    // 是否须要刷新
    public boolean needRefresh;

    /**
     * Holds at most one label id ("1", "2" or "3") chosen in showCommentSelector; each radio
     * change clears it first, cancel empties it, and submitComments refuses to send while it is
     * empty.
     */
    public List<String> selectedComments = new ArrayList<>();
    /**
     * Phone number for the tvCfCall dialog, copied from getReal_mobile at the end of every detail
     * response; the click does nothing while it is empty.
     */
    public String realMobile = "";
    /**
     * Technician phone, stored only when the legworker status is not 4; both the ivTtTel and
     * tvCfLocation clicks return early while it is empty.
     */
    public String legworkerMobile = "";
    /**
     * Upload token for images and PDFs, re-read from SpManager key QN_TOKEN on every
     * onActivityResult before any picture upload starts.
     */
    public String qnToken;
    /**
     * Video upload token, re-read from SpManager key QN_TOKEN_VIDEO when a recording returns with
     * request code 7.
     */
    public String qnVideoToken;
    /**
     * The user's share of the price (getUserUndertakePrice) from the latest detail; it is passed
     * through TTUtil.formatPrice before going to BuyOrderPlaceActivity or IssueInvoiceActivity.
     */
    public double price;
    /**
     * Service title, updated only when a response carries a non-empty one, so an older title
     * survives a reload that lacks it; it is sent as TITLE to the order page and as title to the
     * invoice page.
     */
    public String title;
    /**
     * Coupon number from the detail; for service types 3 and 4 it goes to showProviderDialog,
     * which then switches loadProviders to the getProviderJsdList endpoint.
     */
    public String couponNum;
    /**
     * Service location used by startNavigation: address is kept only when non-empty, while
     * latitude and longitude are overwritten by every response, even with empty values.
     */
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * Invoice application status, read only on the user-paid branch of loadDetail; the
     * flIssueInvoice click sends 0 and 2 to the apply page, 1 to the result page with isFinish
     * false, and any other value to it with isFinish true.
     */
    public int invoiceStatus;
    /**
     * Status codes from the last detail: accidentStatus chooses which blocks and buttons appear (1
     * to 4, with every other value taking the default layout), and orderStatus 1 turns the change
     * button into a payment entry.
     */
    public int orderStatus;
    public int accidentStatus;
    /**
     * Cached user flags from SpManager (USER_CHEATING and USER_VIP, default 0): cheatingFlag 1
     * makes the fuel video mandatory, and vipType 10 or 11 changes which fuel proofs are required
     * and how their steps are labelled.
     */
    public int cheatingFlag;
    public int vipType;
    /**
     * Grid adapters that bindLayout creates anew each time a fuel order is rendered; photoAdapter
     * and extraPhotoAdapter share one class and are told apart by the type codes 104 and 105
     * passed to their constructors, which return in the listener callbacks.
     */
    public CarefreeDetailVideoAdapter videoAdapter;
    public CarefreeDetailPhotoAdapter photoAdapter;
    public CarefreeDetailPhotoAdapter extraPhotoAdapter;
    /**
     * Read-only grid of service order pictures, rebuilt by initPicRecycler each time the picture
     * block is filled.
     */
    public CarefreeDetailPicAdapter picAdapter;
    /**
     * Created on first use and then reused; callServiceDialog is shared by the success dialog and
     * the technician and provider phone clicks, and each of them rewrites its phone text before
     * showing it.
     */
    public CallServiceDialog callServiceDialog;
    public SureCancelDialog cancelDialog;
    /**
     * Lists handed to the adapters in bindLayout, so they back the grids on screen; the code never
     * treats the first entry as an uploaded file, which is why submitPetrol reads a size of 1 as
     * nothing uploaded and the upload callbacks drop index 0 before posting.
     */
    public ArrayList<String> videoList = new ArrayList<>();
    public ArrayList<String> photoList = new ArrayList<>();
    public ArrayList<String> extraPhotoList = new ArrayList<>();
    /**
     * Scratch list reused by every upload and delete path to build the files for postCheerImages;
     * it is cleared before each use, so its content is valid only until the next post is prepared.
     */
    public ArrayList<String> tempList = new ArrayList<>();
    /**
     * These are static, so all instances of this activity share them and they outlive it; each
     * upload callback clears its list and refills it with the returned keys before handing it to
     * the adapter.
     */
    public static List<String> photoUploadList = new ArrayList<>();
    public static List<String> extraUploadList = new ArrayList<>();
    public static List<String> videoUploadList = new ArrayList<>();

    /**
     * Most of these views are dereferenced without null checks in loadDetail, bindLayout and the
     * click handlers, so all of them must be bound before the first detail response arrives.
     */
    public TextView mTvStatus, mTvTitle, mTvCfName, mTvCfLevel, mTvCfAddress, mTvCfLocation, mTvCfCall;
    public TextView mTvOrderCancel, mTvContactCustomer, mTvOrderChange;
    public TextView mTvCodeTitle, mTvCodeNumber, mTvOrder;
    public TextView mTvServiceType, mTvServiceAddress, mTvServiceTime, mTvCheerTitle;
    public TextView mTvServiceCheer, mTvServiceNumber, mTvServiceFee, mTvTtName;
    public TextView mTvFeeTitle, mTvCouponTitle, mTvCouponPrice, mTvRealPrice;
    public TextView mTvSubsidyTitle, mTvSubsidyPrice, mTvTopHint, mTvSubscribeTime;
    public TextView mTvStep1, mTvStep3, mTvStep4, mTvStep4Hint, mTvPetrolPost;
    public CircleImageView mIvCfAvatar;
    public ImageView mIvUse, mIvCode, mIvTtTel, mIvRemitOilStatus;
    public RelativeLayout mRlCf, mLlItemCheer, mRlCode;
    public LinearLayout mLlStep1Content, mLlStep2Content, mLlHint;
    public View mVMiddleLine, mVTtLine;
    public LinearLayout mLlServiceFee, mLlPic;
    public FrameLayout mFlFwsOrder, mFlRemit, mFlBot, mFlCheer, mFlIssueInvoice, mFlSubsidy, mFlSubScribe;
    public FrameLayout mLlTtx, mLlReal;

    public TextView mTvServiceRemit;

    public MaxRecyclerView mRecycler1, mRecyclerPic;
    public MaxRecyclerView mRecycler3;
    public MaxRecyclerView mRecycler4;

    public KfStartHelper kfHelper;//在线客服工具类实例

    /**
     * Receives InfoEvent on the main thread once initData has registered this activity; only code
     * 101 is handled, and its data is cast to the String passed to showSuccessDialog. Fuel orders
     * (serviceType 1) are not reloaded here because that dialog's OK button finishes the activity
     * for them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jgData(InfoEvent infoEvent) {
        if (infoEvent.getCode() == 101) {
            showSuccessDialog((String) infoEvent.getData());
            if (serviceType != 1) {
                loadDetail(false);
            }
        }
    }

    /**
     * 提交评价
     */
    public final void submitComments() {
        // An empty selection stops here with a toast and sends no request.
        if (selectedComments.size() == 0) {
            ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, "", ToastUtil.duration);
            return;
        }
        showLoading();
        // Sends the selected label ids as an Object array; on success a sticky MessageEvent 9996
        // is posted before finish, so subscribers that register later still receive it.
        retrofitLoader.postOutSideComment(CarefreeDetailActivity.this,
                serviceId,
                selectedComments.toArray(),
                new RxCallBack<CommentOutsideBean>() {
                    @Override
                    public void onNext(CommentOutsideBean baseBean) {
                        // The isFinishing guards skip all UI work once the activity is closing; on
                        // that path the loading indicator is left untouched.
                        if (isFinishing()) {
                            return;
                        } else {
                            dismissLoading();
                        }
                        EventBus.getDefault().postSticky(new MessageEvent(9996));
                        CarefreeDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing()) {
                            return;
                        } else {
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        // The order id and the cached flags are read before loadDetail because its response uses
        // cheatingFlag and vipType to build the fuel layout.
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");
        }

        // The cached location is split on the comma with the first part taken as latitude, so
        // "30.5,114.3" gives userLatitude 30.5 and userLongitude 114.3; an empty value leaves both
        // empty, which makes startNavigation do nothing and sends empty coordinates to the
        // provider list.
        String locationLonLat = (String) SpManager.getInstance(this).get("location_location", "");

        cheatingFlag = (int) SpManager.getInstance(this).get("USER_CHEATING", 0);
        vipType = (int) SpManager.getInstance(this).get("USER_VIP", 0);

        if (!TextUtils.isEmpty(locationLonLat)) {
            userLatitude = locationLonLat.split(",")[0];
            userLongitude = locationLonLat.split(",")[1];
        } else {
            userLatitude = "";
            userLongitude = "";
        }
        loadDetail(false);

        initKfChat();

        // Both upload tokens are requested up front so they can be cached before the user picks
        // any media; failed uploads request them again.
        loadQnToken(CarefreeDetailActivity.this);
        loadVideoQnToken(CarefreeDetailActivity.this);
    }

    /**
     * Builds a JSON object of custom fields from the order id and the display name, mobile and VIP
     * name held by QMHelper, and hands it to IMChatManager as the chat user's extra parameters
     * together with an empty JSONObject; a JSONException is only logged, so chat still starts
     * without these fields.
     */
    public final void setIMUserParams() {
        try {
            JSONObject customInfo = new JSONObject();
            customInfo.put("", "");
            customInfo.put("", serviceId);
            customInfo.put("", QMHelper.getInstance().getDisplayName());
            customInfo.put("", QMHelper.getInstance().getMobile());
            customInfo.put("", QMHelper.getInstance().getVipName());
            JSONObject customField7 = new JSONObject();
            IMChatManager.getInstance().setUserOtherParams("",
                    customInfo, false, customField7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化在线客服
     */
    public void initKfChat() {
        // Only obtains the shared KfStartHelper and sets the request base; the chat session itself
        // starts later in startKfChat, when the contact button is tapped.
        kfHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * User params are set first so they are already attached when initSdkChat opens the session
     * with the QMHelper display name and user id.
     */
    public void startKfChat(KfStartHelper kfHelper) {
        setIMUserParams();
        kfHelper.initSdkChat("", QMHelper.getInstance().getDisplayName(), QMHelper.getInstance().getUserId());
    }

    /**
     * 展示服务成功的Dialog
     */
    @SuppressLint("CheckResult")
    public final void showSuccessDialog(String mobile) {
        // Neither back nor an outside touch closes this dialog, so the user must tap the phone
        // button or OK.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeDetailActivity.this, R.style.FullScreen);
        @SuppressLint("InflateParams") View view = View.inflate(CarefreeDetailActivity.this, R.layout.dialog_carefree_contact, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Window attributes are changed after show(), once the dialog window exists; the width is
        // 4/5 of the screen, e.g. 1080 px gives 864 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(CarefreeDetailActivity.this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvPhone = view.findViewById(R.id.tv_phone);
        TextView mTvOk = view.findViewById(R.id.tv_ok);
        // Title per service type: 5 and 6 share the repair text, and any other value keeps the
        // layout's own title.
        switch (serviceType) {
            case 1:
                mTvTitle.setText("您已加油成功，请核实!");
                break;
            case 2:
                mTvTitle.setText("您已洗车成功，请核实!");
                break;
            case 3:
            case 5:
            case 6:
                mTvTitle.setText("您已维修成功，请核实!");
                break;
            case 4:
                mTvTitle.setText("您已保养成功，请核实!");
                break;
            default:
        }
        mTvContent.setText(String.format("", mobile));
        // The phone button reuses the shared CallServiceDialog and closes this dialog.
        mTvPhone.setOnClickListener(v -> {
            if (callServiceDialog == null) {
                callServiceDialog = new CallServiceDialog(CarefreeDetailActivity.this);
            }
            callServiceDialog.getPhoneTextView().setText("");
            callServiceDialog.show();
            dialog.dismiss();
        });
        // For fuel orders OK also finishes the activity, because jgData does not reload fuel
        // orders after showing this dialog.
        mTvOk.setOnClickListener(v -> {
            if (serviceType == 1) {
                finish();
            }
            dialog.dismiss();
        });
    }


    /**
     * 展示节假日提示Dialog
     */
    public final void showHolidayDialog(String content) {
        // A new dialog is built on every call, so each detail response that carries the holiday
        // flag shows its own copy; back closes it, an outside touch does not.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeDetailActivity.this, R.style.FullScreen);
        @SuppressLint("InflateParams") View view = View.inflate(CarefreeDetailActivity.this, R.layout.dialog_carefree_holiday, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(CarefreeDetailActivity.this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvOk = view.findViewById(R.id.tv_ok);
        mTvTitle.setText("");
        // Body text is the holiday text from the detail response, shown unchanged.
        mTvContent.setText(content);
        mTvOk.setText("");
        mTvOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 展示待支付订单的Dialog
     */
    public final void showOrderDialog(String licencePlate, String price, String userUnPrice) {
        // Payment prompt shown by loadDetail for unpaid user-paid orders; back closes it, and so
        // do the close icon and the pay button.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeDetailActivity.this, R.style.FullScreen);
        @SuppressLint("InflateParams") View view = View.inflate(CarefreeDetailActivity.this, R.layout.dialog_carefree_order, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(CarefreeDetailActivity.this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvOk = view.findViewById(R.id.tv_ok);
        ImageView mIvClose = view.findViewById(R.id.iv_close);
        // With a plate number, the text starts with it and the span colors exactly its characters,
        // e.g. a 7-character plate colors indices 0 to 6 with 0xFF255AF5; without one, a generic
        // salutation is used and no span is set.
        if (!TextUtils.isEmpty(licencePlate)) {
            String content = String.format("%s车主，本次服务单总额%s元，券后待支付金额%s元", licencePlate, price, userUnPrice);
            SpannableStringBuilder builder1 = new SpannableStringBuilder(content);
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(0xFF255AF5);
            builder1.setSpan(yellowSpan, 0, licencePlate.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvContent.setText(builder1);
        } else {
            mTvContent.setText(String.format("尊敬的车主，本次服务单总额%s元，券后待支付金额%s元", price, userUnPrice));
        }

        mTvOk.setText("");
        mIvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Paying passes the already formatted userUnPrice and the current title, or an empty title
        // if none is known, then closes the dialog.
        mTvOk.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(title)) {
                openBuyOrder(userUnPrice, title);
            } else {
                openBuyOrder(userUnPrice, "");
            }
            dialog.dismiss();
        });
    }

    /**
     * 展示服务商
     */
    public final void showProviderDialog(String jsdOverTime) {
        // Bottom sheet 4/5 of the screen height; the inner content container below is forced to
        // the same height so the list scrolls inside a fixed area.
        AlertDialog.Builder builder = new AlertDialog.Builder(CarefreeDetailActivity.this, R.style.FullScreen);
        @SuppressLint("InflateParams") View view = View.inflate(CarefreeDetailActivity.this, R.layout.dialog_carefree_centre, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        dialog.getWindow().setAttributes(params);
        LinearLayout mFlContent = view.findViewById(R.id.fl_content);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        RecyclerView recycler = view.findViewById(R.id.recycler);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        mFlContent.setLayoutParams(layoutParams);

        CarefreeBotAdapter adapter = new CarefreeBotAdapter(CarefreeDetailActivity.this);
        // Choosing a provider sends updateProvider and closes the sheet; the new provider appears
        // only after that request reloads the detail.
        adapter.setClickListener(providerId -> {
            updateProvider(providerId);
            dialog.dismiss();
        });
        recycler.setLayoutManager(new LinearLayoutManager(CarefreeDetailActivity.this));
        recycler.setAdapter(adapter);
        // Only the first page of 20 providers is loaded; jsdOverTime decides which endpoint serves
        // it.
        loadProviders(1, 20, adapter, jsdOverTime);
    }

    /**
     * 更换服务商
     */
    public final void updateProvider(String providerId) {
        // Sends the order id, the chosen provider and the current service type as strings; a
        // success reloads the whole detail, and an error is silently ignored.
        HashMap<String, String> datas = new HashMap<>();
        datas.put("serviceId", serviceId);
        datas.put("providerId", providerId);
        datas.put("serviceType", "" + serviceType);
        // Falls back to the RetrofitLoader singleton when the field is still null, as
        // loadProviders and loadDetail also do.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.updateOrder(CarefreeDetailActivity.this, datas, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                loadDetail(false);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.a_carefree_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarAccent(CarefreeDetailActivity.this);
        // Registers only when not already registered, because EventBus throws when the same
        // subscriber registers twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 生成二维码,并显示二维码图片
     */
    public final void generateQrCode(String text, final ImageView ivQrImage) {
        // Encodes on an IO thread and delivers the bitmap on the main thread; the side is 180 dp
        // in pixels, e.g. 540 px at density 3. A null bitmap or target leaves the view unchanged
        // and errors are swallowed, so a failed encode just shows no code.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(QRCodeEncoder.syncEncodeQRCode(text, BGAQRCodeUtil.dp2px(CarefreeDetailActivity.this, 180f)));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap != null && ivQrImage != null) {
                            ivQrImage.setImageBitmap(bitmap);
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

    public final void loadProviders(int page, int pageSize, CarefreeBotAdapter adapter, String jsdOverTime) {
        HashMap<String, String> datas = new HashMap<>();
        // All query values are strings; the coordinates come from the cached user location and may
        // be empty.
        datas.put("page", "" + page);
        datas.put("pageSize", "" + pageSize);
        datas.put("type", String.valueOf(serviceType));
        datas.put("sortType", "2");
        datas.put("longitude", userLongitude);
        datas.put("latitude", userLatitude);
        // couponNum is added only when jsdOverTime is non-empty, and the same test below picks the
        // endpoint: getCarefreeList without it, getProviderJsdList with it.
        if (!TextUtils.isEmpty(jsdOverTime)) {
            datas.put("couponNum", jsdOverTime);
        }

        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        if (TextUtils.isEmpty(jsdOverTime)) {
            retrofitLoader.getCarefreeList(
                    CarefreeDetailActivity.this, datas, new RxCallBack<CarefreeSwitchBean>() {
                        @SuppressLint("")
                        @Override
                        public void onNext(CarefreeSwitchBean baseBean) {
                            // Both callbacks leave the adapter unchanged when the activity is
                            // finishing, the bean is null or it has no provider list; API errors
                            // are shown as a toast, and other errors are ignored.
                            if (isFinishing()) {
                                return;
                            }
                            if (baseBean == null) {
                                return;
                            }
                            if (baseBean.getProviderList() == null) {
                                return;
                            }
                            adapter.setProviders(baseBean.getProviderList());
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                            }
                        }
                    });

        } else {
            retrofitLoader.getProviderJsdList(CarefreeDetailActivity.this, datas, new RxCallBack<CarefreeSwitchBean>() {
                @SuppressLint("")
                @Override
                public void onNext(CarefreeSwitchBean baseBean) {
                    if (isFinishing()) {
                        return;
                    }
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.getProviderList() == null) {
                        return;
                    }
                    adapter.setProviders(baseBean.getProviderList());
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                    }
                }
            });
        }
    }

    /**
     * 网络请求
     */
    public final void loadDetail(boolean isBack) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The loading indicator is dismissed in both callbacks unless the activity is already
        // finishing.
        showLoading();
        retrofitLoader.carefreeDetail(CarefreeDetailActivity.this, serviceId, new RxCallBack<CarefreeDetailBean>() {
            @Override
            public void onNext(CarefreeDetailBean baseBean) {
                if (isFinishing()) {
                    return;
                } else {
                    // needRefresh is set only after a response arrives, so the next onResume, for
                    // example on return from a child screen, reloads exactly once.
                    needRefresh = true;
                    dismissLoading();
                }
                if (null == baseBean) {
                    return;
                }

                // The statuses, coupon and type are stored before the early return below, so click
                // handlers see current values even on a quiet reload.
                accidentStatus = baseBean.getAccidentStatus();
                int servicStatus = baseBean.getServicStatus();
                int remitStatus = baseBean.getRemitStatus();
                int legworkerStatus = baseBean.getLegworkerStatus();
                orderStatus = baseBean.getOrderStatus();
                couponNum = baseBean.getCouponNum();
                serviceType = baseBean.getType();

                // A resume reload of a fuel order stops here, so bindLayout does not recreate the
                // upload grids and the screen keeps what the user has already added; only the
                // stored fields above change.
                if (isBack && serviceType == 1) {
                    return;
                }

                // accidentStatus picks the blocks: states 1 and 2 show the provider card and
                // bottom bar, state 3 hides the bar, state 4 hides the card, code and bar, and any
                // other value shows card and code and hides bar and order link. In states 1 to 3
                // the code block and order link appear only for non-fuel orders.
                switch (accidentStatus) {
                    case 1:
                        mTvTitle.setText(servicStatus == 5 ? "" : "");
                        mRlCf.setVisibility(View.VISIBLE);
                        if (serviceType != 1) {
                            mRlCode.setVisibility(View.VISIBLE);
                            // In state 1 the provider order link appears only for service statuses
                            // 1, 2, 3, 4 and 9; other statuses keep its current visibility.
                            if (servicStatus == 1 || servicStatus == 2 || servicStatus == 3 || servicStatus == 4 || servicStatus == 9) {
                                mFlFwsOrder.setVisibility(View.VISIBLE);
                            }
                        }
                        mFlBot.setVisibility(View.VISIBLE);

                        // In state 1 a service status of 0 shows the code at full strength and any
                        // other value dims it; states 2 and 3 always dim it.
                        if (servicStatus != 0) {
                            updateCodeVisibility(true);
                        } else {
                            updateCodeVisibility(false);
                        }
                        break;
                    case 2:
                        mTvTitle.setText("");
                        mRlCf.setVisibility(View.VISIBLE);
                        if (serviceType != 1) {
                            mRlCode.setVisibility(View.VISIBLE);
                            mFlFwsOrder.setVisibility(View.VISIBLE);
                        }
                        mFlBot.setVisibility(View.VISIBLE);
                        // Remit status 2 shows the remit row plus, for fuel, the status image,
                        // while other types get the grey drawable on the mark; statuses 1 and 3
                        // show the row without the image, and any other value hides both.
                        if (remitStatus == 2) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mTvServiceRemit.setText("");
                            if (serviceType == 1) {
                                mIvRemitOilStatus.setVisibility(View.VISIBLE);
                            } else {
                                mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                                mIvUse.setImageResource(R.drawable.rect_color_cccccc_12r);
                            }
                        } else if (remitStatus == 1 || remitStatus == 3) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mTvServiceRemit.setText("");
                            mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                        } else {
                            mFlRemit.setVisibility(View.GONE);
                            mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                        }
                        updateCodeVisibility(true);

                        break;
                    case 3:
                        mTvTitle.setText("");
                        mRlCf.setVisibility(View.VISIBLE);
                        if (serviceType != 1) {
                            mRlCode.setVisibility(View.VISIBLE);
                            mFlFwsOrder.setVisibility(View.VISIBLE);
                        }
                        mFlBot.setVisibility(View.GONE);

                        // Remit handling here is the same as in state 2.
                        if (remitStatus == 2) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mTvServiceRemit.setText("");
                            if (serviceType == 1) {
                                mIvRemitOilStatus.setVisibility(View.VISIBLE);
                            } else {
                                mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                                mIvUse.setImageResource(R.drawable.rect_color_cccccc_12r);
                            }
                        } else if (remitStatus == 1 || remitStatus == 3) {
                            mFlRemit.setVisibility(View.VISIBLE);
                            mTvServiceRemit.setText("");
                            mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                        } else {
                            mFlRemit.setVisibility(View.GONE);
                            mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                        }
                        updateCodeVisibility(true);
                        break;
                    case 4:
                        mTvTitle.setText("");
                        mRlCf.setVisibility(View.GONE);
                        mRlCode.setVisibility(View.GONE);
                        mFlBot.setVisibility(View.GONE);
                        mFlFwsOrder.setVisibility(View.GONE);
                        break;
                    default:
                        mRlCf.setVisibility(View.VISIBLE);
                        mRlCode.setVisibility(View.VISIBLE);
                        mFlBot.setVisibility(View.GONE);
                        mFlFwsOrder.setVisibility(View.GONE);
                        break;
                }

                // An empty avatar URL sets the placeholder directly; fuel orders use
                // image_default_hy and other types image_default_hy_square, both when there is no
                // URL and as the Glide placeholder.
                if (TextUtils.isEmpty(baseBean.getAvatar())) {
                    mIvCfAvatar.setImageResource(serviceType == 1 ? R.drawable.image_default_hy : R.drawable.image_default_hy_square);
                } else {
                    GlideUtil.loadPlaceholder(CarefreeDetailActivity.this, baseBean.getAvatar(), mIvCfAvatar, serviceType == 1 ? R.drawable.image_default_hy : R.drawable.image_default_hy_square);
                }

                // Name and address are overwritten only when present, so empty values keep the
                // earlier text; the address also feeds startNavigation.
                if (!TextUtils.isEmpty(baseBean.getProviderName())) {
                    mTvCfName.setText(baseBean.getProviderName());
                }
                if (!TextUtils.isEmpty(baseBean.getAddress())) {
                    mTvCfAddress.setText(baseBean.getAddress());
                    address = baseBean.getAddress();
                }

                // Fuel orders build the upload steps, while types 2 to 6 show an order code and a
                // QR image generated from the service id.
                switch (serviceType) {
                    case 1://加油
                        mTvCodeTitle.setText("请出示加油码给服务人员");
                        if (!TextUtils.isEmpty(baseBean.getServiceId())) {
                            mTvCodeNumber.setText(String.format("", baseBean.getServiceId()));
                        }
                        mTvOrder.setText("");

                        // Top hint for a pending fuel order: a rejected review (service status 5
                        // with a remark) shows the remark; otherwise the listed proofs follow
                        // vipType and cheatingFlag, e.g. vipType 11 with cheatingFlag 1 asks for
                        // video, mileage and payment proof.
                        if (accidentStatus == 1) {
                            if (servicStatus == 5 && !TextUtils.isEmpty(baseBean.getRemark())) {
                                mTvTopHint.setText(String.format("审核未通过：%s", baseBean.getRemark()));
                            } else if (vipType == 10) {
                                mTvTopHint.setText(cheatingFlag == 1 ? "提示：请务必上传加油视频和发票图片" : "提示：请务必上传发票图片");
                            } else if (vipType == 11) {
                                mTvTopHint.setText(cheatingFlag == 1 ? "提示：请务必上传加油视频、里程数和加油凭证照片" : "提示：请务必上传里程数和加油凭证照片");
                            } else {
                                mTvTopHint.setText(cheatingFlag == 1 ? "提示：请务必上传加油视频、里程数和发票图片" : "提示：请务必上传里程数和发票图片");
                            }
                            mLlHint.setVisibility(View.VISIBLE);
                        }


                        // onNext has already returned if the activity is finishing, so bindLayout
                        // does build fresh adapters here, before they are filled below.
                        bindLayout();
                        if (accidentStatus == 1) {
                            // In the pending state the video step shows only when cheatingFlag is
                            // 1 and the mileage step is hidden for vipType 10; the adapters
                            // receive false here and true in states 2 and 3.
                            mLlStep1Content.setVisibility(cheatingFlag == 1 ? View.VISIBLE : View.GONE);
                            mLlStep2Content.setVisibility(vipType == 10 ? View.GONE : View.VISIBLE);
                            mLlServiceFee.setVisibility(View.GONE);
                            mLlItemCheer.setVisibility(View.VISIBLE);

                            // Each list starts with a leading entry (empty for video, a fixed
                            // image URL for mileage and invoice), followed by at most the first
                            // stored file; CAREFREE_UPLOAD_VIDEO records whether a video already
                            // exists.
                            List<String> videoList = new ArrayList<>();
                            videoList.add("");
                            if (!TextUtils.isEmpty(baseBean.getCzOilVideo())) {
                                videoList.add(baseBean.getCzOilVideo());
                                SpManager.getInstance(CarefreeDetailActivity.this).put("CAREFREE_UPLOAD_VIDEO", 1);
                            } else {
                                SpManager.getInstance(CarefreeDetailActivity.this).put("CAREFREE_UPLOAD_VIDEO", 0);
                            }
                            videoAdapter.addPictures(videoList, false);

                            List<String> photoList = new ArrayList<>();
                            photoList.add("https://media.example/sample/mileage.jpg");
                            // getServiceMileagePicList and getCzOilInvoiceList are read directly,
                            // so the response must carry both lists, even if empty.
                            if (baseBean.getServiceMileagePicList().size() > 0) {
                                photoList.add(baseBean.getServiceMileagePicList().get(0));
                            }
                            photoAdapter.addPhotos(photoList, false);

                            List<String> extraPhotoList = new ArrayList<>();
                            extraPhotoList.add("https://media.example/sample/invoice.jpg");
                            if (baseBean.getCzOilInvoiceList().size() > 0) {
                                extraPhotoList.add(baseBean.getCzOilInvoiceList().get(0));
                            }
                            extraPhotoAdapter.addPhotos(extraPhotoList, false);

                        } else if (accidentStatus == 2 || accidentStatus == 3) {
                            // States 2 and 3 relabel the steps to match what was uploaded: without
                            // a video, the step numbers start one lower and the video step is
                            // hidden, and vipType 11 names payment proof instead of an invoice.
                            mTvStep1.setText("1、本次加油视频");
                            mTvFeeTitle.setText("");

                            List<String> videoList = new ArrayList<>();
                            videoList.add("");
                            if (!TextUtils.isEmpty(baseBean.getCzOilVideo())) {
                                videoList.add(baseBean.getCzOilVideo());
                                if (vipType == 10) {
                                    mTvCheerTitle.setText("加油视频和发票图片");
                                    mTvStep3.setText("本次加油后的里程数");
                                    mTvStep4.setText("2、本次加油发票");
                                } else if (vipType == 11) {
                                    mTvCheerTitle.setText("加油视频、里程数和发票图片");
                                    mTvStep3.setText("2、本次加油后的里程数");
                                    mTvStep4.setText("3、本次加油发票或小票或有效付款凭证");
                                } else {
                                    mTvCheerTitle.setText("加油视频、里程数和发票图片");
                                    mTvStep3.setText("2、本次加油后的里程数");
                                    mTvStep4.setText("3、本次加油发票");
                                }
                                mLlStep1Content.setVisibility(View.VISIBLE);
                            } else {
                                if (vipType == 10) {
                                    mTvCheerTitle.setText("");
                                    mTvStep3.setText("本次加油后的里程数");
                                    mTvStep4.setText("本次加油发票");
                                } else if (vipType == 11) {
                                    mTvCheerTitle.setText("里程数和发票图片");
                                    mTvStep3.setText("1、本次加油后的里程数");
                                    mTvStep4.setText("2、本次加油发票或小票或有效付款凭证");
                                } else {
                                    mTvCheerTitle.setText("里程数和发票图片");
                                    mTvStep3.setText("1、本次加油后的里程数");
                                    mTvStep4.setText("2、本次加油发票");
                                }
                                mLlStep1Content.setVisibility(View.GONE);
                            }
                            mLlStep2Content.setVisibility(vipType == 10 ? View.GONE : View.VISIBLE);

                            videoAdapter.addPictures(videoList, true);

                            mLlServiceFee.setVisibility(View.VISIBLE);
                            mLlItemCheer.setVisibility(View.VISIBLE);

                            List<String> photoList = new ArrayList<>();
                            photoList.add("https://media.example/sample/mileage.jpg");
                            if (baseBean.getServiceMileagePicList().size() > 0) {
                                photoList.add(baseBean.getServiceMileagePicList().get(0));
                            } else {
                                // With no stored mileage picture, the mileage step is hidden and
                                // the invoice step is renumbered again, overriding the labels set
                                // above.
                                mLlStep2Content.setVisibility(View.GONE);

                                if (!TextUtils.isEmpty(baseBean.getCzOilVideo())) {
                                    mTvCheerTitle.setText("加油视频和发票图片");
                                    mTvStep4.setText("2、本次加油发票");
                                } else {
                                    mTvCheerTitle.setText("");
                                    mTvStep4.setText("本次加油发票");
                                }
                            }
                            photoAdapter.addPhotos(photoList, true);

                            List<String> extraPhotoList = new ArrayList<>();
                            extraPhotoList.add("https://media.example/sample/invoice.jpg");
                            if (baseBean.getCzOilInvoiceList().size() > 0) {
                                extraPhotoList.add(baseBean.getCzOilInvoiceList().get(0));
                            }
                            extraPhotoAdapter.addPhotos(extraPhotoList, true);
                        }

                        // The gasoline type row appears only when a type is given; the subsidy row
                        // shows for a positive subsidy price and is hidden otherwise.
                        if (!TextUtils.isEmpty(baseBean.getGasolineType())) {
                            mFlCheer.setVisibility(View.VISIBLE);
                            mTvServiceCheer.setText(baseBean.getGasolineType());
                        }
                        if (baseBean.getSubsidyPrice() > 0) {
                            mFlSubsidy.setVisibility(View.VISIBLE);
                            mTvSubsidyPrice.setText(String.format("", TTUtil.formatPrice(baseBean.getSubsidyPrice() + "")));
                        } else {
                            mFlSubsidy.setVisibility(View.GONE);
                        }
                        break;
                    case 2://洗车
                        mTvCodeTitle.setText("请出示洗车码给服务人员");
                        if (!TextUtils.isEmpty(baseBean.getServiceId())) {
                            mTvCodeNumber.setText(String.format("", baseBean.getServiceId()));
                        }
                        mTvOrder.setText("");
                        // The hint strip shows only while the order is pending (state 1).
                        if (accidentStatus == 1) {
                            mLlHint.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(baseBean.getServiceId())) {
                            generateQrCode(baseBean.getServiceId(), mIvCode);
                        }

                        break;
                    case 4://保养
                    case 3://维修
                    case 6:
                    case 5:
                        mTvCodeTitle.setText("请出示订单码给服务人员");
                        if (!TextUtils.isEmpty(baseBean.getServiceId())) {
                            mTvCodeNumber.setText(String.format("", baseBean.getServiceId()));
                        }
                        mTvOrder.setText("");
                        if (accidentStatus == 1) {
                            mLlHint.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(baseBean.getServiceId())) {
                            generateQrCode(baseBean.getServiceId(), mIvCode);
                        }
                        break;
                    default:
                        break;
                }

                // Buttons are set from the type and statuses just stored.
                updateOrderButtons(serviceType, accidentStatus, orderStatus);

                // Like the provider fields, these overwrite only when the response has a value;
                // subscribe time differs in that an empty value hides its row.
                if (!TextUtils.isEmpty(baseBean.getTitle())) {
                    title = baseBean.getTitle();
                    mTvServiceType.setText(baseBean.getTitle());
                }

                if (!TextUtils.isEmpty(baseBean.getAddress())) {
                    mTvServiceAddress.setText(baseBean.getAddress());
                }
                if (!TextUtils.isEmpty(baseBean.getCreateTime())) {
                    mTvServiceTime.setText(baseBean.getCreateTime());
                }
                if (!TextUtils.isEmpty(baseBean.getSubscribeTime())) {
                    mFlSubScribe.setVisibility(View.VISIBLE);
                    mTvSubscribeTime.setText(baseBean.getSubscribeTime());
                } else {
                    mFlSubScribe.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(baseBean.getServiceId())) {
                    mTvServiceNumber.setText(baseBean.getServiceId());
                }

                // Fee row: fuel shows servicePrice, while other types hide the row when amount is
                // 0 or the order is in state 4 and otherwise show the formatted amount; the branch
                // below may show it again for user-paid orders.
                if (serviceType == 1) {
                    if (!TextUtils.isEmpty(baseBean.getServicePrice())) {
                        mTvServiceFee.setText(String.format("", TTUtil.formatPrice(baseBean.getServicePrice())));
                    }
                } else {
                    double amount = baseBean.getAmount();
                    if (amount == 0) {
                        mLlServiceFee.setVisibility(View.GONE);
                    } else {
                        //隐藏服务费
                        if (accidentStatus != 4) {
                            mLlServiceFee.setVisibility(View.VISIBLE);
                            if (mTvServiceFee != null) {
                                mTvServiceFee.setText(String.format("", TTUtil.formatPrice(amount + "")));
                            }
                        } else {
                            mLlServiceFee.setVisibility(View.GONE);
                        }
                    }
                }

                // Stored for the payment and invoice clicks before the branch that decides whether
                // the user pays.
                price = baseBean.getUserUndertakePrice();

                // Non-fuel orders with a positive user share show servicePrice as the fee and the
                // user share in the subsidy row; the real-pay row appears in states 1 to 3 when a
                // coupon price exists, and the invoice entry appears only in states 2 or 3 with
                // pay channel 2.
                if (serviceType != 1 && baseBean.getUserUndertakePrice() > 0) {
                    //显示价格
                    // 服务费
                    mLlServiceFee.setVisibility(View.VISIBLE);
                    mTvFeeTitle.setText("");
                    if (!TextUtils.isEmpty(baseBean.getServicePrice())) {
                        mTvServiceFee.setText(String.format("", TTUtil.formatPrice(baseBean.getServicePrice())));
                    }

                    double couponPrice = baseBean.getCouponPrice();
                    if (couponPrice == 0) {
                        // 实付款
                        mLlReal.setVisibility(View.GONE);
                    } else {
                        // 实付款
                        if (accidentStatus == 1 || accidentStatus == 2 || accidentStatus == 3) {
                            mLlReal.setVisibility(View.VISIBLE);
                            mTvCouponPrice.setVisibility(View.INVISIBLE);
                            mTvCouponTitle.setText("");
                            mTvRealPrice.setText(String.format("", TTUtil.formatPrice(couponPrice + "")));
                        }
                    }

                    // 工单计算出的补贴价格
                    mFlSubsidy.setVisibility(View.VISIBLE);
                    mTvSubsidyTitle.setText(orderStatus == 1 ? "" : "");
                    mTvSubsidyPrice.setText(String.format("", TTUtil.formatPrice(baseBean.getUserUndertakePrice() + "")));
                    if ((accidentStatus == 2 || accidentStatus == 3) && baseBean.getPayChannel() == 2) {
                        mFlIssueInvoice.setVisibility(View.VISIBLE);
                    } else {
                        mFlIssueInvoice.setVisibility(View.GONE);
                    }
                    // With orderStatus 1 and a car on record, the payment dialog opens as soon as
                    // the detail loads, showing the plate, the formatted service price and the
                    // user share.
                    if (orderStatus == 1 && baseBean.getCar() != null) {
                        showOrderDialog(baseBean.getCar().getLicenseNumber(), TTUtil.formatPrice(baseBean.getServicePrice()), TTUtil.formatPrice(baseBean.getUserUndertakePrice() + ""));
                    }
                    // This branch needs the response to carry an invoice application; the remit
                    // row and image are hidden for these orders.
                    invoiceStatus = baseBean.getInvoiceApply().getStatus();
                    mFlRemit.setVisibility(View.GONE);
                    mIvRemitOilStatus.setVisibility(View.INVISIBLE);
                } else {
                    //显示价格
                    double couponPrice = baseBean.getCouponPrice();
                    // For the remaining orders, fuel included, the real-pay row shows only in
                    // states 2 and 3 when a coupon price exists.
                    if (couponPrice == 0) {
                        // 实付款
                        mLlReal.setVisibility(View.GONE);
                    } else {
                        // 实付款
                        if (accidentStatus == 2 || accidentStatus == 3) {
                            mLlReal.setVisibility(View.VISIBLE);
                            mTvCouponPrice.setVisibility(View.INVISIBLE);
                            mTvCouponTitle.setText("");
                            mTvRealPrice.setText(String.format("", TTUtil.formatPrice(couponPrice + "")));
                        }
                    }

                    // The holiday notice appears only when the holiday object exists, its flag is
                    // 1 and its text is non-empty.
                    if (baseBean.getHoliday() != null && baseBean.getHoliday().getHolidayFlag()==1 && !TextUtils.isEmpty(baseBean.getHoliday().getHolidayText()) ) {
                        showHolidayDialog(baseBean.getHoliday().getHolidayText());
                    }
                }

                // Service pictures come from the list field, or from the single URL when the list
                // is empty; they show only in states 2 and 3, and with neither the block is
                // hidden.
                if (baseBean.getServiceOrderPicture2().size() > 0) {
                    if (accidentStatus == 2 || accidentStatus == 3) {
                        mLlPic.setVisibility(View.VISIBLE);
                        initPicRecycler();
                        picAdapter.setImageUrls(baseBean.getServiceOrderPicture2());
                    }
                } else if (!TextUtils.isEmpty(baseBean.getServiceOrderPicture())) {
                    if (accidentStatus == 2 || accidentStatus == 3) {
                        mLlPic.setVisibility(View.VISIBLE);
                        initPicRecycler();
                        List<String> urls = new ArrayList<>();
                        urls.add(baseBean.getServiceOrderPicture());
                        picAdapter.setImageUrls(urls);
                    }
                } else {
                    mLlPic.setVisibility(View.GONE);
                }

                // The technician row appears when a named legworker exists; status 4 hides the
                // separator, the phone icon and the name drawable, and any other status stores the
                // phone used by ivTtTel.
                if (baseBean.getLegworker() != null && !TextUtils.isEmpty(baseBean.getLegworker().getName())) {
                    mLlTtx.setVisibility(View.VISIBLE);
                    mTvTtName.setText(baseBean.getLegworker().getName());

                    if (legworkerStatus == 4) {
                        mVTtLine.setVisibility(View.GONE);
                        mIvTtTel.setVisibility(View.GONE);
                        mTvTtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        mVTtLine.setVisibility(View.VISIBLE);
                        mIvTtTel.setVisibility(View.VISIBLE);
                        legworkerMobile = baseBean.getLegworker().getMobile();
                    }
                } else {
                    mLlTtx.setVisibility(View.GONE);
                }

                // Coordinates and provider phone are copied every time, empty values included,
                // unlike the name and address above.
                latitude = baseBean.getLatitude();
                longitude = baseBean.getLongitude();
                realMobile = baseBean.getReal_mobile();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen keeps its previous content; needRefresh is still set so
                // the next resume retries.
                if (isFinishing()) {
                    return;
                } else {
                    dismissLoading();
                    needRefresh = true;
                }
            }
        });
    }

    /**
     * true shows the mIvUse mark and fades the QR image and code number to 40% opacity; false
     * restores full opacity and hides the mark with INVISIBLE, so its space stays reserved.
     */
    public final void updateCodeVisibility(boolean isCommon) {
        if (isCommon) {
            mIvUse.setVisibility(View.VISIBLE);
            mIvCode.setAlpha(0.4f);
            mTvCodeNumber.setAlpha(0.4f);
        } else {
            mIvUse.setVisibility(View.INVISIBLE);
            mIvCode.setAlpha(1f);
            mTvCodeNumber.setAlpha(1f);
        }
    }

    /**
     * State 1 shows cancel and contact, plus the submit button for fuel or the change button for
     * other types; state 2 keeps contact and the change button, which onViewClicked then uses for
     * rating; states 3, 4 and any other value hide all four.
     */
    public final void updateOrderButtons(int serviceType, int accidentStatus, int orderStatus) {
        switch (accidentStatus) {
            case 1: {
                mTvOrderCancel.setVisibility(View.VISIBLE);
                mTvContactCustomer.setVisibility(View.VISIBLE);
                if (serviceType == 1) {
                    mTvOrderChange.setVisibility(View.GONE);
                    mTvPetrolPost.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderChange.setVisibility(View.VISIBLE);
                    mTvOrderChange.setText(orderStatus == 1 ? "" : "");
                    mTvPetrolPost.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {
                mTvOrderCancel.setVisibility(View.GONE);
                mTvContactCustomer.setVisibility(View.VISIBLE);
                mTvOrderChange.setVisibility(View.VISIBLE);
                mTvOrderChange.setText("");
                mTvPetrolPost.setVisibility(View.GONE);
            }
            break;
            case 3: {
                mTvOrderCancel.setVisibility(View.GONE);
                mTvContactCustomer.setVisibility(View.GONE);
                mTvOrderChange.setVisibility(View.GONE);
                mTvPetrolPost.setVisibility(View.GONE);
            }
            break;
            case 4: {
                mTvOrderCancel.setVisibility(View.GONE);
                mTvContactCustomer.setVisibility(View.GONE);
                mTvOrderChange.setVisibility(View.GONE);
                mTvPetrolPost.setVisibility(View.GONE);
            }
            break;
            default: {
                mTvOrderCancel.setVisibility(View.GONE);
                mTvContactCustomer.setVisibility(View.GONE);
                mTvOrderChange.setVisibility(View.GONE);
                mTvPetrolPost.setVisibility(View.GONE);
            }
            break;
        }
    }


    /**
     * 取消订单
     */
    public final void cancelOrder(String serviceId) {
        // Relies on retrofitLoader already being set, which loadDetail ensures when initEvent
        // calls it; success shows a toast, posts the sticky MessageEvent 9996 and closes, and API
        // errors show their message.
        showLoading();
        retrofitLoader.cancelServiceOrder(CarefreeDetailActivity.this, serviceId, new RxCallBack<CancelServiceOrderBean>() {

            @Override
            public void onNext(CancelServiceOrderBean baseBean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, getResources().getString(R.string.cancel_order_success_other_hint), ToastUtil.duration);
                EventBus.getDefault().postSticky(new MessageEvent(9996));
                CarefreeDetailActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Taps closer together than Util.checkClickInterval allows are dropped before any branch
        // runs.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            default:
                break;
            // Opens the provider's work order form as a URL page under ApiConfig.apiBaseUrl in
            // ActionActivity, passing the order id as service_id.
            case R.id.flFwsOrder: {//服务商工单
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("extra_is_order", true);
                intent.putExtra("isHide", false);
                intent.putExtra("service_id", serviceId);
                intent.putExtra("urls", ApiConfig.apiBaseUrl + "fws/displayForm");
                startActivity(intent);
            }
            break;
            case R.id.tvPetrolPost: {
                submitPetrol();
            }
            break;
            case R.id.tvOrderCancel: {//取消订单
                // The confirm dialog is reused and its listeners are reassigned on each open, so
                // confirming always cancels the current serviceId.
                if (cancelDialog == null) {
                    cancelDialog = new SureCancelDialog(CarefreeDetailActivity.this);
                }
                cancelDialog.setContent("");
                cancelDialog.getCancelView().setOnClickListener(v -> {
                    cancelDialog.dismiss();
                });
                cancelDialog.getSureView().setOnClickListener(v -> {
                    cancelOrder(serviceId);
                    cancelDialog.dismiss();
                });
                cancelDialog.show();
            }
            break;
            case R.id.tvContactCustomer: {//联系客服
                //在线客服
                startKfChat(kfHelper);
            }
            break;
            case R.id.ivTtTel: {//拨打技师电话
                if (TextUtils.isEmpty(legworkerMobile)) {
                    return;
                }
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(CarefreeDetailActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(legworkerMobile);
                callServiceDialog.show();
            }
            break;
            case R.id.tvCfLocation: {//查看地图
                // The map opens only when a technician phone is stored, which needs a named
                // legworker whose status is not 4.
                if (TextUtils.isEmpty(legworkerMobile)) {
                    return;
                }
                Intent intent = new Intent(this, LookMapActivity.class);
                intent.putExtra("id", serviceId);
                startActivity(intent);
            }
            break;
            case R.id.tvTtName: {//导航到服务商
                // Tapping the technician name starts navigation to the service address.
                startNavigation();
            }
            break;
            case R.id.tvCfCall: {//拨打城市服务商电话
                if (TextUtils.isEmpty(realMobile)) {
                    return;
                }
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(CarefreeDetailActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(realMobile);
                callServiceDialog.show();
            }
            break;
            // In state 1, orderStatus 1 goes to payment with the stored price formatted; otherwise
            // the provider sheet opens, with couponNum passed only for types 3 and 4. In state 2
            // the button opens rating, and other states do nothing.
            case R.id.tvOrderChange: {
                if (accidentStatus == 1) {
                    if (orderStatus == 1) {
                        if (!TextUtils.isEmpty(title)) {
                            openBuyOrder(TTUtil.formatPrice("" + price), title);
                        } else {
                            openBuyOrder(TTUtil.formatPrice("" + price), "");
                        }
                    } else if (serviceType != 3 && serviceType != 4) {
                        showProviderDialog("");
                    } else {
                        showProviderDialog(couponNum);
                    }
                } else if (accidentStatus == 2) {
                    showCommentSelector();
                }
            }
            break;
            case R.id.ibBack: {
                finish();
            }
            break;
            case R.id.flIssueInvoice: {
                // The invoice page gets the stored title, order id and formatted user share along
                // with the current status.
                if (invoiceStatus == 0 || invoiceStatus == 2) {
                    Intent intent = new Intent(CarefreeDetailActivity.this, IssueInvoiceActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("serviceId", serviceId);
                    intent.putExtra("price", TTUtil.formatPrice(price + ""));
                    intent.putExtra("invoiceStatus", invoiceStatus);
                    startActivity(intent);
                } else if (invoiceStatus == 1) {
                    Intent intent = new Intent(CarefreeDetailActivity.this, IssueInvoiceSucActivity.class);
                    intent.putExtra("isFinish", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CarefreeDetailActivity.this, IssueInvoiceSucActivity.class);
                    intent.putExtra("isFinish", true);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    public final void submitPetrol() {
        // Checks run in order and stop at the first missing proof: the video only when
        // cheatingFlag is 1, mileage unless vipType is 10, then the invoice, whose message names
        // payment proof for vipType 11. A size of 1 means only the leading entry is present.
        int videoSize = videoList.size();
        int mileageSize = photoList.size();
        int extraSize = extraPhotoList.size();

        if ((videoSize == 1) && cheatingFlag == 1) {
            ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, "请上传本次加油视频", ToastUtil.duration);
            return;
        } else if (vipType != 10 && mileageSize == 1) {
            ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, "请上传加油后的里程数", ToastUtil.duration);
            return;
        } else if (extraSize == 1) {
            if (vipType != 11) {
                ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, "请上传本次加油发票", ToastUtil.duration);
            } else {
                ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, "请上传本次加油发票或小票或有效付款凭证", ToastUtil.duration);
            }
            return;
        }

        showLoading();
        HashMap<String, String> datas = new HashMap<>();
        datas.put("serviceId", serviceId);

        // The request carries only the service id, because each file was already registered
        // through postCheerImages; success shows a toast, posts the sticky MessageEvent 9996 and
        // closes, while an error only dismisses the loader so the user can try again.
        retrofitLoader.postPetrol(CarefreeDetailActivity.this, datas, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean carefreeDetailBean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, getResources().getString(R.string.submit_petrol_success_hint), ToastUtil.duration);
                EventBus.getDefault().postSticky(new MessageEvent(9996));
                CarefreeDetailActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * 打开地图导航到服务地址
     */
    public final void startNavigation() {
        // Needs the service latitude, address, longitude and user latitude; if any of them is
        // empty nothing happens, and the start label comes from the cached location_address.
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        boolean gaodeInstalled = AppInstallUtil.isAppInstalled(this, "com.autonavi.minimap");
        boolean baiduInstalled = AppInstallUtil.isAppInstalled(this, "com.baidu.BaiduMap");
        String startAddress = (String) SpManager.getInstance(this).get("location_address", "");
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(userLatitude)) {
            LatLng start = new LatLng(Double.parseDouble(userLatitude), Double.parseDouble(userLongitude));
            LatLng end = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // The app installed under com.autonavi.minimap is preferred, then the one under
            // com.baidu.BaiduMap; with neither installed, a toast is shown.
            if (gaodeInstalled) {
                AppInstallUtil.navigateWithAmap(this, start, end, startAddress, address);
                return;
            }
            if (baiduInstalled) {
                AppInstallUtil.navigateWithBaidu(this, start, end, startAddress, address);
                return;
            }
            if (!gaodeInstalled && !baiduInstalled) {
                ToastUtil.showToastWithDuration(this, "未安装高德地图或百度地图", ToastUtil.duration);
            }
        }
    }

    public final void bindLayout() {
        if (isFinishing()) {
            return;
        }
        // Moves the location link to the right edge and hides the call link and the middle
        // divider, so fuel orders show only the location link.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvCfLocation.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mTvCfLocation.setLayoutParams(params);
        mVMiddleLine.setVisibility(View.GONE);
        mTvCfCall.setVisibility(View.GONE);

        // vipType 10 and the default case use adapter_carefree_detail_4_6 for the invoice step and
        // show the step 4 hint, while vipType 11 uses adapter_carefree_detail_4_7 and hides the
        // hint; cheatingFlag changes only the section title resource.
        if (vipType == 10) {
            if (cheatingFlag == 0) {
                mTvCheerTitle.setText(getResources().getString(R.string.pic_must));
                mTvStep3.setText(getResources().getString(R.string.adapter_carefree_detail_3_5, ""));
                mTvStep4.setText(getResources().getString(R.string.adapter_carefree_detail_4_6, ""));
            } else {
                mTvCheerTitle.setText(getResources().getString(R.string.pic_video_must));
                mTvStep3.setText(getResources().getString(R.string.adapter_carefree_detail_3_5, ""));
                mTvStep4.setText(getResources().getString(R.string.adapter_carefree_detail_4_6, ""));
            }
            mTvStep4Hint.setVisibility(View.VISIBLE);
        } else if (vipType == 11) {
            if (cheatingFlag == 0) {
                mTvCheerTitle.setText(getResources().getString(R.string.mileage_pic_must));
                mTvStep3.setText(getResources().getString(R.string.adapter_carefree_detail_3_5, ""));
                mTvStep4.setText(getResources().getString(R.string.adapter_carefree_detail_4_7, ""));
            } else {
                mTvCheerTitle.setText(getResources().getString(R.string.pic_video_mileage_must));
                mTvStep3.setText(getResources().getString(R.string.adapter_carefree_detail_3_5, ""));
                mTvStep4.setText(getResources().getString(R.string.adapter_carefree_detail_4_7, ""));
            }
            mTvStep4Hint.setVisibility(View.GONE);
        } else {
            if (cheatingFlag == 0) {
                mTvCheerTitle.setText(getResources().getString(R.string.mileage_pic_must));
                mTvStep3.setText(getResources().getString(R.string.adapter_carefree_detail_3_5, ""));
                mTvStep4.setText(getResources().getString(R.string.adapter_carefree_detail_4_6, ""));
            } else {
                mTvCheerTitle.setText(getResources().getString(R.string.pic_video_mileage_must));
                mTvStep3.setText(getResources().getString(R.string.adapter_carefree_detail_3_5, ""));
                mTvStep4.setText(getResources().getString(R.string.adapter_carefree_detail_4_6, ""));
            }
            mTvStep4Hint.setVisibility(View.VISIBLE);
        }

        // Type codes 102, 104 and 105 identify the grid in onPicDeleted and onOpenCamera; 104
        // doubles as the camera request code, while 105 opens the chooser, which returns on 107.
        // The video grid gets no camera listener.
        videoAdapter = new CarefreeDetailVideoAdapter(CarefreeDetailActivity.this, videoList, 102);
        mRecycler1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler1.setAdapter(videoAdapter);
        videoAdapter.setDeletePicListener(this);

        photoAdapter = new CarefreeDetailPhotoAdapter(CarefreeDetailActivity.this, photoList, 104);
        mRecycler3.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler3.setAdapter(photoAdapter);
        photoAdapter.setDeletePicListener(this);
        photoAdapter.setCameraListener(this);

        extraPhotoAdapter = new CarefreeDetailPhotoAdapter(CarefreeDetailActivity.this, extraPhotoList, 105);
        mRecycler4.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler4.setAdapter(extraPhotoAdapter);
        extraPhotoAdapter.setDeletePicListener(this);
        extraPhotoAdapter.setCameraListener(this);

        // Nested scrolling is off so the grids scroll with the page instead of on their own.
        mRecycler1.setNestedScrollingEnabled(false);
        mRecycler3.setNestedScrollingEnabled(false);
        mRecycler4.setNestedScrollingEnabled(false);
    }


    public final void initPicRecycler() {
        // The adapter and the 5-column layout manager are replaced on every call, but the padding
        // decoration is added only when none exists, because decorations stack and repeated
        // reloads would otherwise widen the gaps.
        picAdapter = new CarefreeDetailPicAdapter(this);
        mRecyclerPic.setLayoutManager(new GridLayoutManager(CarefreeDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        if (mRecyclerPic.getItemDecorationCount() == 0) {
            mRecyclerPic.addItemDecoration(new SimpleGridPaddingItemDecoration(5));
        }
        mRecyclerPic.setAdapter(picAdapter);
        mRecyclerPic.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 录制视频返回
        if (requestCode == 7 && resultCode == RESULT_OK) {
            // A finished recording (request code 7) gives its path through RecordConfig; when the
            // path is present, it is uploaded with the video token while a wait dialog shows.
            qnVideoToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get(
                    "QN_TOKEN_VIDEO", "");
            String videoFile = RecordConfig.obtainVideoPath(data);
            if (!TextUtils.isEmpty(videoFile)) {
                WaitDialog.show(this, "");
                uploadVideo(videoFile);
            }
        }

        // The image token is refreshed for every result before the picture branches below use it.
        qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get(
                "QN_TOKEN", "");

        // Only compressed items are collected; request code 104 (mileage camera) uploads as type 3
        // and 107 (invoice camera or gallery) as type 4, and uploadPictures acts only on those two
        // types.
        if (resultCode == RESULT_OK && requestCode == 103) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            List<String> pathList = new ArrayList<>();
            pathList.clear();
            for (LocalMedia localMedia : result) {
                if (localMedia.isCompressed()) {
                    pathList.add(localMedia.getCompressPath());
                    uploadPictures(pathList, 2);
                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == 104) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            List<String> pathList = new ArrayList<>();
            pathList.clear();
            for (LocalMedia localMedia : result) {
                if (localMedia.isCompressed()) {
                    pathList.add(localMedia.getCompressPath());
                    uploadPictures(pathList, 3);
                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == 107) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            List<String> pathList = new ArrayList<>();
            pathList.clear();
            for (LocalMedia localMedia : result) {
                if (localMedia.isCompressed()) {
                    pathList.add(localMedia.getCompressPath());
                    uploadPictures(pathList, 4);
                }
            }
        }

        // Request code 106 carries a PDF path in the pdfFile extra, which is uploaded as invoice
        // proof.
        if (resultCode == RESULT_OK && requestCode == 106) {
            if (data != null) {
                uploadPdfFile(data.getStringExtra("pdfFile"));
            }
        }
    }

    @Override
    public void onDestroy() {
        // BaseDialog.unload runs for the WaitDialog and TipDialog used here, then the EventBus
        // registration from initData is removed.
        super.onDestroy();
        BaseDialog.unload();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 上传PDF文件
     */
    public final void uploadPdfFile(String content) {
        // Uploads the single PDF with the image token; the returned keys replace extraUploadList
        // and are added to the invoice grid.
        WaitDialog.show(this, "");
        QiniuCloudUtil.getInstance().uploadPics(
                java.util.Collections.singletonList(content),
                qnToken,
                "",
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onSuccess(List<String> picKeys) {
                        if (isFinishing()) {
                            return;
                        } else {
                            TipDialog.dismiss();
                        }
                        extraUploadList.clear();
                        extraUploadList.addAll(picKeys);
                        if (extraPhotoAdapter != null) {
                            extraPhotoAdapter.addPhotos(extraUploadList, false);
                        }

                        // Every invoice entry after the first is posted as proof 7; on failure the
                        // image token is requested again.
                        tempList.clear();
                        tempList.addAll(extraPhotoList);
                        if (tempList.size() > 1) {
                            tempList.remove(0);
                        }
                        postCheerImages("7", tempList);
                    }

                    @Override
                    public void onFail() {
                        if (isFinishing()) {
                            return;
                        } else {
                            TipDialog.dismiss();
                        }
                        loadQnToken(CarefreeDetailActivity.this);
                    }
                }
        );
    }

    /**
     * 选择发票图片来源
     */
    public final void showPhotoChooser() {
        // Both options return on request code 107, which onActivityResult uploads as an invoice
        // picture; the camera compresses at quality 95, and the gallery uses selectionMode 1 in a
        // 3-column view with preview and an in-gallery camera.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreen);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_photo_chooser, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView cameraTv = view.findViewById(R.id.tv_camera);
        TextView galleryTv = view.findViewById(R.id.tv_gallery);
        TextView closeTv = view.findViewById(R.id.tv_close);

        cameraTv.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            PictureSelector.create(CarefreeDetailActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .compress(true)
                    .compressQuality(95)
                    .minimumCompressSize(100)
                    .forResult(107);
            dialog.dismiss();
        });

        galleryTv.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            PictureSelector.create(CarefreeDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)
                    .selectionMode(1)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isDragFrame(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(107);
            dialog.dismiss();
        });

        closeTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onOpenCamera(int type) {
        // 发票图片可选择拍照或相册，其余直接拍照
        if (type == 105) {
            showPhotoChooser();
        } else {
            // The adapter's type code becomes the request code, so a mileage shot returns to
            // onActivityResult as 104.
            PictureSelector.create(CarefreeDetailActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCompress(true)
                    .compressQuality(95)
                    .minimumCompressSize(100) // 小于100kb的图片不压缩
                    .forResult(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading so that a second resume before the response arrives
        // does not start another load.
        if (needRefresh) {
            needRefresh = false;
            loadDetail(true);
        }
    }

    /**
     * 选择评价标签
     */
    public final void showCommentSelector() {
        // Rating sheet used in state 2; the chosen label is kept in selectedComments until confirm
        // sends it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.FullScreen);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_select_comment_label, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        XRadioGroup radioGroup = view.findViewById(R.id.radio_group);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        // Cancel drops the selection so a later open starts empty.
        tvCancel.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            selectedComments.clear();
            dialog.dismiss();
        });

        // Each change keeps exactly one label id in selectedComments; unknown ids leave it
        // unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                default:
                    break;
                case R.id.rb_1:
                    selectedComments.clear();
                    selectedComments.add("1");
                    break;
                case R.id.rb_2:
                    selectedComments.clear();
                    selectedComments.add("2");
                    break;
                case R.id.rb_3:
                    selectedComments.clear();
                    selectedComments.add("3");
                    break;
            }
        });

        // Confirm submits and closes at once; with nothing selected, only the toast from
        // submitComments appears.
        tvConfirm.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            submitComments();
            dialog.dismiss();
        });
    }


    @Override
    public void onPicDeleted(int position, int type) {
        // The item is removed from the display list and from the matching upload list only when
        // the position is in range for each list; an empty list is then posted with the delete
        // flag under proof 5 for video, 8 for mileage or 7 for invoice.
        if (type == 102) {
            if (position < videoList.size())
                videoList.remove(position);
            if (position < videoUploadList.size())
                videoUploadList.remove(position);

            tempList.clear();
            postCheerImages("5", tempList, true);
        }

        if (type == 104) {
            // 上传公里数
            if (position < photoList.size()) {
                photoList.remove(position);
            }
            if (position < photoUploadList.size()) {
                photoUploadList.remove(position);
            }

            tempList.clear();
            postCheerImages("8", tempList, true);
        }
        if (type == 105) {
            if (position < extraPhotoList.size()) {
                extraPhotoList.remove(position);
            }
            if (position < extraUploadList.size()) {
                extraUploadList.remove(position);
            }

            tempList.clear();
            postCheerImages("7", tempList, true);
        }
    }


    /**
     * 批量上传图片到七牛云
     */
    public final void uploadPictures(List<String> pathList, int type) {
        // Shows the wait dialog and uploads with the image token; the callback handles types 3 and
        // 4 and ignores any other type.
        WaitDialog.show(this, "");
        QiniuCloudUtil.getInstance().uploadPics(
                pathList,
                qnToken,
                "",
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onSuccess(List<String> picKeys) {
                        if (isFinishing()) {
                            return;
                        } else {
                            TipDialog.dismiss();
                        }

                        // Mileage: a single returned key is labelled with the current time through
                        // TTUtil.appendLabel before it reaches the grid, and every mileage entry
                        // after the first is then posted as proof 8.
                        if (type == 3) {
                            String time = TimeUtil.formatTime(System.currentTimeMillis());
                            photoUploadList.clear();
                            photoUploadList.addAll(picKeys);
                            if (photoAdapter != null) {
                                if (photoUploadList.size() == 1) {
                                    photoUploadList.set(0, TTUtil.appendLabel(photoUploadList.get(0), time));
                                }
                                photoAdapter.addPhotos(photoUploadList, false);
                            }

                            tempList.clear();
                            tempList.addAll(photoList);
                            if (tempList.size() > 1) {
                                tempList.remove(0);
                            }
                            postCheerImages("8", tempList);
                        }

                        // Invoice pictures follow the same flow as the PDF upload and post proof
                        // 7.
                        if (type == 4) {
                            extraUploadList.clear();
                            extraUploadList.addAll(picKeys);
                            if (extraPhotoAdapter != null) {
                                extraPhotoAdapter.addPhotos(extraUploadList, false);
                            }

                            tempList.clear();
                            tempList.addAll(extraPhotoList);
                            if (tempList.size() > 1) {
                                tempList.remove(0);
                            }
                            postCheerImages("7", tempList);
                        }
                    }

                    // On failure the wait dialog closes and the image token is requested again.
                    @Override
                    public void onFail() {
                        if (isFinishing()) {
                            return;
                        } else {
                            TipDialog.dismiss();
                        }
                        loadQnToken(CarefreeDetailActivity.this);
                    }
                }
        );
    }


    /**
     * 上传视频到七牛云
     */
    public final void uploadVideo(String videoFile) {
        // Uploads the recording with the video token; on success the keys go to the video grid and
        // are posted directly as proof 5, which sends only the first key. On failure a toast shows
        // and a new video token is requested.
        QiniuCloudUtil.getInstance().uploadPics(
                java.util.Collections.singletonList(videoFile),
                qnVideoToken,
                "",
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onSuccess(List<String> picKeys) {
                        if (isFinishing()) {
                            return;
                        } else {
                            TipDialog.dismiss();
                        }
                        videoUploadList.clear();
                        videoUploadList.addAll(picKeys);
                        if (videoAdapter != null) {
                            videoAdapter.addPictures(videoUploadList, false);
                        }
                        postCheerImages("5", picKeys);
                    }

                    @Override
                    public void onFail() {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, "", ToastUtil.duration);
                        TipDialog.dismiss();
                        loadVideoQnToken(CarefreeDetailActivity.this);
                    }
                }
        );
    }

    /**
     * 网络请求
     */
    public final void postCheerImages(String proofId, List<String> files) {
        // Overload for upload paths, so the success toast reports a post rather than a delete.
        postCheerImages(proofId, files, false);
    }

    /**
     * Proof 5 (video) sends its first file as a plain string, or an empty string when there is
     * none; every other proof sends the whole list as a JSON array, e.g. ["k1","k2"], or [] after
     * a delete.
     */
    public final void postCheerImages(String proofId, List<String> files, boolean isDeleteCall) {
        Gson gson = new Gson();
        String json = gson.toJson(files);
        Map<String, String> data = new HashMap<>();

        if (proofId.equals("5")) {
            if (files.size() > 0) {
                data.put("images", files.get(0));
            } else {
                data.put("images", "");
            }
        } else {
            data.put("images", json);
        }

        data.put("proofId", proofId);
        data.put("serviceId", serviceId);

        retrofitLoader.postCheerImages(CarefreeDetailActivity.this, data, new RxCallBack<PostAccidentsImageBean>() {
            @Override
            public void onNext(PostAccidentsImageBean postNewOrderBean) {
                dismissLoading();
                // On success the toast reports the delete or the upload; for proof 5 the code also
                // records in CAREFREE_UPLOAD_VIDEO whether a video remains, 0 after a delete and 1
                // after an upload. Errors only dismiss the loader.
                if (isDeleteCall) {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.delete_success_hint), ToastUtil.duration);
                } else {
                    ToastUtil.showToastWithDuration(CarefreeDetailActivity.this, getResources().getString(R.string.post_pic_success_hint), ToastUtil.duration);
                }
                if (proofId.equals("5")) {
                    SpManager.getInstance(CarefreeDetailActivity.this).put("CAREFREE_UPLOAD_VIDEO", isDeleteCall ? 0 : 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * 跳转订单提交
     */
    public final void openBuyOrder(String price, String title) {
        // Passes the order id, the already formatted price string and the title to
        // BuyOrderPlaceActivity; the detail is reloaded on return only if an earlier load has set
        // needRefresh.
        Intent intent = new Intent(this, BuyOrderPlaceActivity.class);
        intent.putExtra("SERVICE_ID", serviceId);
        intent.putExtra("PRICE", price);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }
}
