/*
 * Shows one service order, fetched by the SERVICE_ID passed in the launching intent, and handles
 * what the user can do with it: cancel, pay, urge, comment, call the legworker, open web forms and
 * start a support chat. initData reads the intent. initEvent then sends the detail request and,
 * depending on serviceGoodsId, prepares either the survey photo grids (30) or the invoice upload
 * list and example image (33). The detail callback stores the statuses in fields that click
 * handling reads later, then fills the views through updateStatusView, bindLegworker and
 * bindServiceDetail. Invoice files taken with the camera or found by PDF search come back through
 * onActivityResult, are uploaded with QiniuCloudUtil, appended to pdfAdapter and posted as proof
 * type "9".
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.MultiAddPhotoPdfAdapter;
import com.aldarel.apps.cxyh.adapter.ShowPhotoAdapter;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PostAccidentsImageBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.PDFSearchActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.help.QMHelper;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.SimpleGridPaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.XRadioGroup;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.moor.imkf.requesturl.RequestUrl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the add and delete callbacks of MultiAddPhotoPdfAdapter, so taps in the invoice list
 * can open the upload chooser and remove entries here. The view fields are bound by ButterKnife
 * from the ids in the layout that getLayoutId returns.
 */
public class OrderDetailActivity extends BaseActivity implements MultiAddPhotoPdfAdapter.DeletePicListener, MultiAddPhotoPdfAdapter.AddPicListener {
    @BindView(R.id.m_ll_back)
    ImageView mLlBack;
    @BindView(R.id.m_tv_title)
    TextView mTvTitle;
    @BindView(R.id.m_tv_status)
    TextView mTvStatus;
    @BindView(R.id.m_layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.m_tv_service_address)
    TextView mTvServiceAddress;
    @BindView(R.id.m_tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.m_fl_sub_scribe)
    FrameLayout mFlSubScribe;
    @BindView(R.id.m_iv_tt_avatar)
    CircleImageView mIvTtAvatar;
    @BindView(R.id.m_tv_tt_name)
    TextView mTvTtName;
    @BindView(R.id.m_tv_tt_level)
    TextView mTvTtLevel;
    @BindView(R.id.m_tv_tt_location)
    TextView mTvTtLocation;
    @BindView(R.id.m_tv_tt_phone)
    TextView mTvTtPhone;
    @BindView(R.id.m_tv_service_fee)
    TextView mTvServiceFee;
    @BindView(R.id.m_fl_service_fee)
    FrameLayout mFlServiceFee;
    @BindView(R.id.m_ll_pdf_upload)
    LinearLayout mLlPdfUpload;
    @BindView(R.id.m_tv_order_btn)
    TextView mTvOrderBtn;
    @BindView(R.id.m_tv_contact_customer)
    TextView mTvContactCustomer;
    @BindView(R.id.m_tv_order_pay)
    TextView mTvOrderPay;
    @BindView(R.id.m_fl_bot)
    FrameLayout mFlBot;
    @BindView(R.id.m_tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.m_tv_service_number)
    TextView mTvServiceNumber;
    @BindView(R.id.m_fl_example_nj)
    FluidLayout mFlExampleNj;
    @BindView(R.id.m_recycler_nj)
    MaxRecyclerView mRecyclerNj;
    @BindView(R.id.m_view_stub)
    ViewStub mViewStub;
    @BindView(R.id.m_tv_pdf_title)
    TextView mTvPdfTitle;
    @BindView(R.id.m_tv_tt_call)
    TextView mTvTtCall;
    @BindView(R.id.m_v_line)
    View mVLine;
    @BindView(R.id.m_rl_tt)
    RelativeLayout mRlTt;
    @BindView(R.id.m_ll_lab)
    FrameLayout mLlLab;
    @BindView(R.id.m_fl_fws_order)
    FrameLayout mFlFwsOrder;
    @BindView(R.id.m_fl_tt_order)
    FrameLayout mFlTtOrder;
    @BindView(R.id.m_ll_real)
    FrameLayout mLlReal;
    @BindView(R.id.m_tv_real_price)
    TextView mTvRealPrice;
    @BindView(R.id.m_tv_schedule_time)
    TextView mTvSubscribeTime;
    @BindView(R.id.m_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.m_tv_service_lab)
    TextView mTvServiceLab;
    @BindView(R.id.m_ll_schedule)
    FrameLayout mLlSchedule;

    /**
     * Starts as the SERVICE_ID intent extra and is replaced by the id in the detail response in
     * bindServiceDetail. Every request and launched screen here uses its current value.
     */
    private String serviceId;
    /**
     * Copied from the detail response. A value of 1 is treated as unpaid by updateStatusView and
     * by the pay button.
     */
    private int orderStatus;
    /**
     * Order amount from the detail response. At 0.0 a pay tap returns without opening the payment
     * screen, and updateStatusView leaves the payment status text unset.
     */
    private double amount;
    private String serviceTitle;
    /**
     * Set only when the legworker has a non-empty mobile. The call button does nothing while it is
     * empty.
     */
    private String legworkerMobile;
    private SureCancelDialog sureCancelDialog;
    private CallServiceDialog callServiceDialog;
    /**
     * Comes from the service_goods_id intent extra and is 0 when the extra is absent. Value 30
     * enables the survey photo grids and 33 the invoice section. Several branches also check
     * serviceGoodsIds from the response.
     */
    private int serviceGoodsId;
    /**
     * Response status that selects the screen state in updateStatusView (1 to 4) and gates
     * calling, urging, commenting and several visibility rules.
     */
    private int accidentStatus;
    /**
     * These views are filled by initStubLayout from the inflated ViewStub and stay null unless
     * serviceGoodsId is 30. picsHandler dereferences them.
     */
    private LinearLayout stubLayout;
    private LinearLayout overviewLayout;
    private LinearLayout licensePlateLayout;
    private LinearLayout collidingPartsLayout;
    private LinearLayout credentialsLayout;
    private RecyclerView overviewRecycler;
    private RecyclerView licensePlateRecycler;
    private RecyclerView collidingPartsRecycler;
    private RecyclerView credentialsRecycler;
    private ShowPhotoAdapter overviewAdapter;
    private ShowPhotoAdapter licensePlateAdapter;
    private ShowPhotoAdapter collidingPartsAdapter;
    private ShowPhotoAdapter credentialsAdapter;
    /**
     * Sub-type id from the detail response. When serviceGoodsId is 33 and this is 82, the pay
     * button urges or comments instead of paying, and the legworker, subscribe and provider rows
     * are hidden.
     */
    private int serviceGoodsIds;
    /**
     * These four lists are given to the ShowPhotoAdapters. loadOrderPics fills them on a worker
     * thread, and picsHandler then reassigns each field to the same instance it was sent.
     */
    private List<String> overviewPics = new ArrayList<>();
    private List<String> licensePlatePics = new ArrayList<>();
    private List<String> collidingPartsPics = new ArrayList<>();
    private List<String> credentialsPics = new ArrayList<>();
    /**
     * Cleared after the first survey photo load. loadOrderPics appends to the lists rather than
     * replacing them, so a second run would add every URL again.
     */
    private boolean firstLoad = true;
    /**
     * Holds at most one rating, "1", "2" or "3". It is set by the radio group in the comment
     * dialog and sent by submitComments.
     */
    private List<String> commentTags=new ArrayList<>();

    //后台线程解析完现场勘察图片后，在主线程刷新对应列表
    @SuppressLint("HandlerLeak")
    private Handler picsHandler = new Handler() {
        // Created with the no-argument constructor while the activity is being constructed, so it
        // uses that thread's looper and runs these view updates there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what selects the section: 0 overview, 1 license plate, 2 colliding parts, 3
            // credentials, matching the order in which loadOrderPics sends them. Each case hides
            // its section when the list is empty (for example, absent credentials JSON sends an
            // empty list and the credentials block goes GONE) and then notifies the adapter.
            switch (msg.what) {
                case 0:
                    overviewPics = (List<String>) msg.obj;
                    if (overviewPics.size() == 0) {
                        overviewLayout.setVisibility(View.GONE);
                    } else {
                        overviewLayout.setVisibility(View.VISIBLE);
                    }
                    overviewAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    licensePlatePics = (List<String>) msg.obj;
                    if (licensePlatePics.size() == 0) {
                        licensePlateLayout.setVisibility(View.GONE);
                    } else {
                        licensePlateLayout.setVisibility(View.VISIBLE);
                    }
                    licensePlateAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    collidingPartsPics = (List<String>) msg.obj;
                    if (collidingPartsPics.size() == 0) {
                        collidingPartsLayout.setVisibility(View.GONE);
                    } else {
                        collidingPartsLayout.setVisibility(View.VISIBLE);
                    }
                    collidingPartsAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    credentialsPics = (List<String>) msg.obj;
                    if (credentialsPics.size() == 0) {
                        credentialsLayout.setVisibility(View.GONE);
                    } else {
                        credentialsLayout.setVisibility(View.VISIBLE);
                    }
                    credentialsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set by initKfHelper at the end of initEvent and passed to startKfChat when the contact
     * button is tapped.
     */
    private KfStartHelper kfStartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Reads the order id and goods id from the intent. A missing goods id defaults to 0, which
     * turns on neither the survey section nor the invoice section in initEvent.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarAccent(this);

        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            serviceGoodsId = intent.getIntExtra("service_goods_id", 0);
        }
    }

    /**
     * Returns false; initData applies ImmersionBarUtil.initStatusBarAccent on its own instead.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * The detail request goes out first. The section setup that follows creates the adapters its
     * callback writes into: pdfAdapter, used in bindServiceDetail, and the photo adapters, used by
     * picsHandler. The chat helper is set up last.
     */
    @Override
    public void initEvent() {
        //加载数据和，初始化界面
        loadServiceDetail();

        // The values 30 and 33 exclude each other, so at most one extra section is prepared.
        if (serviceGoodsId == 30) {
            initStubLayout();
        }
        if (serviceGoodsId == 33) {
            // Shows one fixed example image in the FluidLayout. Tapping it opens
            // PhotosShowActivity at position 0.
            showImageGrid(mFlExampleNj, new String[]{"https://images.example/ttx/example/v2/njqsc/njfp.jpg"});
            initPdfRecycler();
            // Fetches an upload token early. onActivityResult reads the token from SpManager under
            // QN_TOKEN before any upload starts.
            loadQnToken(this);
        }

        initKfHelper();
    }

    /**
     * 显示警告框
     */
    private void showWarningDialog(String text) {

        // Builds a notice dialog that ignores outside touches but still closes on back, because
        // setCancelable is true. Its width is 4/5 of the screen (1080 px gives 864 px) and its
        // height wraps the content.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_warning, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The window attributes are changed after show(). The title, text and button are then
        // filled in; they are views inside the dialog already on screen, so they update in place.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        // This local mTvTitle is the dialog's own title view and shadows the activity field of the
        // same name.
        TextView mTvTitle = view.findViewById(R.id.m_tv_title);
        TextView mTvContent = view.findViewById(R.id.m_tv_content);
        TextView mTvBtn = view.findViewById(R.id.m_tv_btn_confirm);

        mTvTitle.setText("温馨提示");
        mTvContent.setText(text);

        mTvBtn.setText("我已知晓");
        mTvBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 显示服务标签
     *
     * @param json
     */
    private void showServiceLab(String json) {
        // Only the first element of the tags JSON array is shown; for ["A","B"] the label becomes
        // A. An empty array makes get(0) throw JSONException, and a non-string element throws
        // ClassCastException. Both are caught and leave the label unchanged.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                String lab = (String) jsonArray.get(0);
                if (!TextUtils.isEmpty(lab)) {
                    mTvServiceLab.setText(lab);
                }
            } catch (RuntimeException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取服务详情
     */
    private void loadServiceDetail() {
        // showLoading runs before the id check. dismissLoading is called only from the callbacks
        // below.
        showLoading();
        if (!TextUtils.isEmpty(serviceId)) {
            retrofitLoader.getServiceDetailInfo(this, serviceId, new RxCallBack<ServiceOrderDetailBean>() {
                @Override
                public void onNext(ServiceOrderDetailBean serviceDetailBean) {
                    // Returns early once the activity is finishing, so no view is touched after
                    // the user has left.
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    // A response without a service object dismisses loading and leaves every view
                    // as it was.
                    if (serviceDetailBean.getService() == null) {
                        return;
                    }
                    // onViewClicked and bindServiceDetail read these fields later, so they are set
                    // before any binding call.
                    accidentStatus = serviceDetailBean.getService().getAccidentStatus();
                    orderStatus = serviceDetailBean.getService().getOrderStatus();
                    amount = serviceDetailBean.getService().getAmount();
                    serviceGoodsIds = serviceDetailBean.getService().getServiceGoodsIds();
                    //显示界面状态
                    updateStatusView(accidentStatus, serviceDetailBean.getService().getLegworkerStatus(), serviceGoodsIds);

                    //显示跑腿员信息
                    bindLegworker(serviceDetailBean);
                    //显示基本信息
                    bindServiceDetail(serviceDetailBean);
                    //显示服务标签
                    showServiceLab(serviceDetailBean.getComment().get(0).getTags());
                    //现场勘察图片只加载一次
                    if (firstLoad) {
                        // Survey photos exist only for serviceGoodsId 30. firstLoad is cleared
                        // only in that branch, so for other goods it stays true and has no effect.
                        if (serviceGoodsId == 30) {
                            //事故快修显示现场勘察信息
                            loadOrderPics(serviceDetailBean);
                            firstLoad = false;
                        }
                    }
                    // The holiday notice appears only when the flag equals 1 and the text is
                    // non-empty. It is shown again on every successful load that meets both
                    // conditions.
                    if (serviceDetailBean.getHoliday() != null && serviceDetailBean.getHoliday().getHolidayFlag() == 1 && !TextUtils.isEmpty(serviceDetailBean.getHoliday().getHolidayText())) {
                        showWarningDialog(serviceDetailBean.getHoliday().getHolidayText());
                    }
                }

                // Errors only dismiss the loading indicator. Fields and views keep their previous
                // values.
                @Override
                public void onError(Throwable e) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 发送图片链接
     *
     * @param type
     * @param pics
     */
    private void postProofImages(String type, List<String> pics) {
        // Shows the transmit-success string on success. onDeletePic calls postProofImagesToast
        // with true to get the picture-updated string instead.
        postProofImagesToast(type, pics, false);
    }

    /**
     * Serialises the URLs with Gson into a JSON array string, for example ["u1","u2"], sent as
     * images together with proofId and the current serviceId. An empty list is sent as []. Both
     * callbacks dismiss loading, and a failure shows no message.
     */
    private void postProofImagesToast(String type, List<String> pics, boolean showToast) {
        final String s = new Gson().toJson(pics);
        Map<String, String> map = new HashMap<>();
        map.put("images", s);
        map.put("proofId", type);
        map.put("serviceId", serviceId);
        retrofitLoader.postCheerImages(this, map, new RxCallBack<PostAccidentsImageBean>() {
            @Override
            public void onNext(PostAccidentsImageBean postAccidentsImageBean) {
                dismissLoading();
                if (showToast) {
                    ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.success_update_picture)
                            , ToastUtil.duration);
                } else {
                    ToastUtil.showToastWithDuration(OrderDetailActivity.this, getResources().getString(R.string.success_to_transmit)
                            , ToastUtil.duration);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * 在后台线程解析现场勘察图片
     */
    private void loadOrderPics(ServiceOrderDetailBean serviceDetailBean) {
        // Reads the four JSON array strings from the response on a new thread and appends each
        // element to the matching field list. Each section sends its message even when its JSON is
        // empty or malformed, so picsHandler decides the visibility of all four. A malformed array
        // adds nothing for its section.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String overviewJson = serviceDetailBean.getService().getOverviewPics();
                String licensePlateJson = serviceDetailBean.getService().getLicensePlatePics();
                String collidingPartsJson = serviceDetailBean.getService().getCollidingPartsPics();
                String credentialsJson = serviceDetailBean.getService().getCredentialsPics();
                if (!TextUtils.isEmpty(overviewJson)) {
                    try {
                        JSONArray jsonArray = new JSONArray(overviewJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            overviewPics.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The message carries the field's own list object, so the handler's assignment
                // keeps the field pointing at the instance the adapter was built with.
                picsHandler.obtainMessage(0, overviewPics).sendToTarget();
                if (!TextUtils.isEmpty(licensePlateJson)) {
                    try {
                        JSONArray jsonArray = new JSONArray(licensePlateJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            licensePlatePics.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                picsHandler.obtainMessage(1, licensePlatePics).sendToTarget();
                if (!TextUtils.isEmpty(collidingPartsJson)) {
                    try {
                        JSONArray jsonArray = new JSONArray(collidingPartsJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            collidingPartsPics.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                picsHandler.obtainMessage(2, collidingPartsPics).sendToTarget();
                if (!TextUtils.isEmpty(credentialsJson)) {
                    try {
                        JSONArray jsonArray = new JSONArray(credentialsJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            credentialsPics.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                picsHandler.obtainMessage(3, credentialsPics).sendToTarget();
            }
        }).start();
    }

    /**
     * 初始化现场勘察图片布局
     */
    private void initStubLayout() {

        // ViewStub.inflate works only once; a second call throws IllegalStateException because the
        // stub has already been replaced. The catch then looks up the inflated views by id. In
        // both paths the references are set only while stubLayout is null.
        try {
            if (stubLayout == null) {
                mViewStub.inflate();

                // ll_stub is taken as the root of the inflated layout; the section containers and
                // recyclers are looked up under it.
                stubLayout = findViewById(R.id.ll_stub);
                overviewLayout = stubLayout.findViewById(R.id.ll_overview);
                licensePlateLayout = stubLayout.findViewById(R.id.ll_license_plate);
                collidingPartsLayout = stubLayout.findViewById(R.id.ll_colliding_parts);
                credentialsLayout = stubLayout.findViewById(R.id.ll_credentials);

                overviewRecycler = stubLayout.findViewById(R.id.overview_recycler);
                licensePlateRecycler = stubLayout.findViewById(R.id.license_plate_recycler);
                collidingPartsRecycler = stubLayout.findViewById(R.id.colliding_parts_recycler);
                credentialsRecycler = stubLayout.findViewById(R.id.credentials_recycler);
            }
        } catch (Exception e) {
            if (stubLayout == null) {

                stubLayout = findViewById(R.id.ll_stub);
                overviewLayout = stubLayout.findViewById(R.id.ll_overview);
                licensePlateLayout = stubLayout.findViewById(R.id.ll_license_plate);
                collidingPartsLayout = stubLayout.findViewById(R.id.ll_colliding_parts);
                credentialsLayout = stubLayout.findViewById(R.id.ll_credentials);

                overviewRecycler = stubLayout.findViewById(R.id.overview_recycler);
                licensePlateRecycler = stubLayout.findViewById(R.id.license_plate_recycler);
                collidingPartsRecycler = stubLayout.findViewById(R.id.colliding_parts_recycler);
                credentialsRecycler = stubLayout.findViewById(R.id.credentials_recycler);
            }

        }

        // Each adapter wraps the field list itself, which loadOrderPics fills later. All four
        // grids use 5 columns.
        overviewAdapter = new ShowPhotoAdapter(this, overviewPics);
        overviewRecycler.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        // The decoration is added only when none is present, so running the setup again does not
        // stack the padding of 10.
        if (overviewRecycler.getItemDecorationCount() == 0) {
            overviewRecycler.addItemDecoration(new SimpleGridPaddingItemDecoration(10));
        }
        overviewRecycler.setAdapter(overviewAdapter);
        overviewRecycler.setNestedScrollingEnabled(false);

        licensePlateAdapter = new ShowPhotoAdapter(this, licensePlatePics);
        licensePlateRecycler.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        if (licensePlateRecycler.getItemDecorationCount() == 0) {
            licensePlateRecycler.addItemDecoration(new SimpleGridPaddingItemDecoration(10));
        }
        licensePlateRecycler.setAdapter(licensePlateAdapter);
        licensePlateRecycler.setNestedScrollingEnabled(false);

        collidingPartsAdapter = new ShowPhotoAdapter(this, collidingPartsPics);
        collidingPartsRecycler.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        if (collidingPartsRecycler.getItemDecorationCount() == 0) {
            collidingPartsRecycler.addItemDecoration(new SimpleGridPaddingItemDecoration(10));
        }
        collidingPartsRecycler.setAdapter(collidingPartsAdapter);
        collidingPartsRecycler.setNestedScrollingEnabled(false);

        credentialsAdapter = new ShowPhotoAdapter(this, credentialsPics);
        credentialsRecycler.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        if (credentialsRecycler.getItemDecorationCount() == 0) {
            credentialsRecycler.addItemDecoration(new SimpleGridPaddingItemDecoration(10));
        }
        credentialsRecycler.setAdapter(credentialsAdapter);
        credentialsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Rebuilds the FluidLayout from scratch: one thumbnail per URL, with 3 dp rounded corners and
     * margins of 20 dp left, 8 dp top and 5 dp bottom. An empty array leaves the layout empty.
     */
    private void showImageGrid(FluidLayout layout, String[] urls) {
        layout.removeAllViews();
        if (urls.length == 0) {
            return;
        }
        final int count = urls.length;
        List<ImageView> mIvShowImages = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            View view = View.inflate(this, R.layout.item_carol_showimages, null);
            ImageView mIvContent = view.findViewById(R.id.m_iv_left);
            GlideUtil.loadRoundedPreview(this, urls[i], mIvContent, MoorDensityUtil.dp2px(3));
            // Thumbnails are collected in URL order, so index j in the click handler matches
            // urls[j].
            mIvShowImages.add(mIvContent);
            final int finalI = i;
            // On a tap, records the on-screen position and size of every thumbnail along with its
            // URL, so PhotosShowActivity can start at finalI. With three URLs and a tap on the
            // second, position is 1 and the list holds three entries.
            mIvContent.setOnClickListener(v -> {
                if (mIvShowImages == null || mIvShowImages.size() == 0) {
                    return;
                }
                ArrayList<ImgOptionEntity> imgList = new ArrayList<>();
                int[] location = new int[2];
                for (int j = 0; j < urls.length; j++) {
                    ImageView imageView;
                    // An index past the collected views gives null, and that URL is skipped, which
                    // shortens the list passed on.
                    imageView = (j < mIvShowImages.size() ? mIvShowImages.get(j) : null);
                    if (null != imageView) {
                        imageView.getLocationOnScreen(location);
                        imgList.add(new ImgOptionEntity(location[0],
                                location[1],
                                imageView.getWidth(),
                                imageView.getHeight(),
                                urls[j]));
                    }
                }
                Intent intent = new Intent(this, PhotosShowActivity.class);
                intent.putExtra("position", finalI);
                intent.putParcelableArrayListExtra("urls", imgList);
                startActivity(intent);
            });
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(MoorDensityUtil.dp2px(20), MoorDensityUtil.dp2px(8), 0, MoorDensityUtil.dp2px(5));
            layout.addView(view, layoutParams);
        }

    }

    @OnClick({R.id.m_ll_back, R.id.m_ll_schedule, R.id.m_tv_order_btn, R.id.m_tv_contact_customer, R.id.m_tv_order_pay, R.id.m_tv_tt_call, R.id.m_tv_tt_location, R.id.m_fl_tt_order, R.id.m_fl_fws_order})
    public void onViewClicked(View view) {
        // A tap is ignored whenever Util.checkClickInterval returns false.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_service_action:
                // Opens the schedule screen for the current serviceId.
                Intent intent1 = new Intent(this, OrderScheduleActivity.class);
                intent1.putExtra("SERVICE_ID", serviceId);
                startActivity(intent1);
                break;
            case R.id.tv_order_btn:
                // The confirm dialog is created once and reused. Its listeners are set again on
                // each tap and cancel the current serviceId.
                if (sureCancelDialog == null) {
                    sureCancelDialog = new SureCancelDialog(this);
                }
                sureCancelDialog.setContent("确定取消服务单么？");
                sureCancelDialog.getCancelView().setOnClickListener((v) -> sureCancelDialog.dismissDialog());
                sureCancelDialog.getSureView().setOnClickListener((v) -> {
                    sureCancelDialog.dismissDialog();
                    cancelServiceOrder(serviceId);
                });
                sureCancelDialog.showDialog();
                break;
            case R.id.tv_contact_customer:
                startKfChat(kfStartHelper);
                break;
            case R.id.tv_order_pay:
                // For goods 33 with sub-type 82 this button never pays. Status 1 urges, after the
                // invoice check in urgeService; status 2 opens the comment dialog; other statuses
                // do nothing.
                if (serviceGoodsId == 33 && serviceGoodsIds == 82) {
                    if (accidentStatus == 1) {
                        urgeService();
                    } else if (accidentStatus == 2) {
                        showCommentDialog();
                    }
                    return;
                }
                // Otherwise an unpaid order (orderStatus 1) with a non-zero amount opens
                // BuyOrderPlaceActivity, and the price is passed as a string: 88.5 becomes "88.5".
                // A paid order reacts only when accidentStatus is 2, by opening the comment
                // dialog.
                if (orderStatus == 1) {

                    if (amount == 0.0) {
                        return;
                    }
                    //去付款
                    Intent intent = new Intent(this, BuyOrderPlaceActivity.class);
                    intent.putExtra("SERVICE_ID", serviceId);
                    intent.putExtra("PRICE", amount + "");
                    intent.putExtra("TITLE", serviceTitle);
                    startActivity(intent);
                } else {
                    if (accidentStatus == 2) {
                        showCommentDialog();
                    }
                }
                break;
            case R.id.tv_tt_call:
                // Calling is allowed only in status 1 and only when a legworker mobile is known.
                // The dialog is reused and shows the current number.
                if (accidentStatus == 1) {
                    if (TextUtils.isEmpty(legworkerMobile)) {
                        return;
                    }
                    if (callServiceDialog == null) {
                        callServiceDialog = new CallServiceDialog(this);
                    }
                    callServiceDialog.getPhoneTextView().setText(legworkerMobile);
                    callServiceDialog.showDialog();
                }
                break;
            case R.id.tv_tt_location:
                // Passes the order id to LookMapActivity under the key "id".
                Intent intent3 = new Intent(this, LookMapActivity.class);
                intent3.putExtra("id", serviceId);
                startActivity(intent3);
                break;
            case R.id.fl_tt_order:
                // Both web-form entries open ActionActivity with the same extras apart from the
                // path appended to ApiConfig.h5BaseUrl. service_id carries the current order.
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("extra_is_order", true);
                intent.putExtra("isHide", false);
                intent.putExtra("service_id", serviceId);
                intent.putExtra("urls", ApiConfig.h5BaseUrl + "ttxia/show_serviceConfirmation");
                startActivity(intent);
                break;
            case R.id.fl_fws_order:
                Intent intent2 = new Intent(this, ActionActivity.class);
                intent2.putExtra("top_title", "");
                intent2.putExtra("isUrl", true);
                intent2.putExtra("extra_is_order", true);
                intent2.putExtra("isHide", false);
                intent2.putExtra("service_id", serviceId);
                intent2.putExtra("urls", ApiConfig.h5BaseUrl + "fws/displayForm");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * 催单
     */
    private void urgeService() {
        // Refuses to urge until invoicePics, the list handed to pdfAdapter, holds at least one
        // entry. On success it shows a toast and closes the screen; on error the screen stays
        // open.
        if (invoicePics.isEmpty()) {
            ToastUtil.showToastWithDuration(this, "请上传检测发票", ToastUtil.duration);
            return;
        }
        if (!TextUtils.isEmpty(serviceId)) {
            retrofitLoader.getServiceUrge(this, serviceId, new RxCallBack<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    ToastUtil.showToastWithDuration(OrderDetailActivity.this, "提交成功", ToastUtil.duration);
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
    }


    //im初始化
    public void initKfHelper() {
        // Gets the chat helper singleton and selects one of the request base presets defined in
        // RequestUrl before any chat starts.
        kfStartHelper = KfStartHelper.getInstance();
        RequestUrl.setRequestBasic(RequestUrl.TENCENT_REQUEST);
    }

    /**
     * Attaches the order number and the owner's name, mobile and membership level as extra user
     * fields for the chat session, together with an empty offline-message form. A JSONException
     * only skips attaching them.
     */
    private void setImChatParams() {
        try {
            JSONObject userInfo = new JSONObject();

            userInfo.put("替替车主-android", "联系客服");
            userInfo.put("服务单编号", serviceId);
            userInfo.put("车主昵称", QMHelper.getInstance().getDisplayName());
            userInfo.put("车主手机号", QMHelper.getInstance().getMobile());
            userInfo.put("会员等级", QMHelper.getInstance().getVipName());

            JSONObject leaveMsgForm = new JSONObject();//离线留言表单

            IMChatManager.getInstance().setUserOtherParams("", userInfo, false, leaveMsgForm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void startKfChat(KfStartHelper kfStartHelper) {

        // The extra fields are set first, so they are in place when the session starts with the
        // user's display name and id.
        setImChatParams();

        kfStartHelper.initSdkChat("YOUR_ACCESS_ID", QMHelper.getInstance().getDisplayName(),QMHelper.getInstance().getUserId());
    }

    /**
     * Created only by initPdfRecycler, so it stays null unless serviceGoodsId is 33.
     */
    private MultiAddPhotoPdfAdapter pdfAdapter;
    /**
     * Passed to pdfAdapter as its type code. 0x66 is 102, the same value as PROOF_TYPE_INVOICE,
     * which onDeletePic checks.
     */
    public static final int NJ_PHOTO_LICENSE_CODE = 0x66;

    /**
     * Builds the invoice list over invoicePics in a 5-column staggered grid and registers this
     * activity for the add and delete callbacks.
     */
    private void initPdfRecycler() {
        pdfAdapter = new MultiAddPhotoPdfAdapter(this, invoicePics, NJ_PHOTO_LICENSE_CODE);
        mRecyclerNj.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerNj.setAdapter(pdfAdapter);
        pdfAdapter.setDeleteListener(this);
        pdfAdapter.setAddListener(this);
    }

    /**
     * 评论
     */
    private void submitComments() {
        // With no rating chosen, only a toast appears. The submit handler dismisses the dialog in
        // both cases, so the user has to reopen it to choose.
        if (commentTags.size()==0){
            ToastUtil.showToastWithDuration(this, "请选择评价!", ToastUtil.duration);
        }else {
            showLoading();
            // The tags are sent as an Object array. On success, MessageEvent 9996 is posted on the
            // default EventBus, the same event cancelServiceOrder posts, and the screen closes.
            retrofitLoader.postOutSideComment(this, serviceId, commentTags.toArray(), new RxCallBack<CommentOutsideBean>() {
                @Override
                public void onNext(CommentOutsideBean outsideBean) {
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
    }

    /**
     * The only type onDeletePic accepts; deletes of any other type return at once.
     */
    public final static int PROOF_TYPE_INVOICE = 102;


    /**
     * Removes the entry when the index is in range, then clears invoicePics entirely. It then
     * posts proof type 9 with that list, which Gson serialises as [], and shows the
     * picture-updated toast.
     */
    @Override
    public void onDeletePic(int index, int type) {
        if (type != PROOF_TYPE_INVOICE) {
            return;
        }
        if (index < invoicePics.size()) {
            invoicePics.remove(index);
        }

        invoicePics.clear();
        postProofImagesToast("9", invoicePics, true);
    }

    /**
     * Invoice file URLs for proof type 9. The same list object is given to pdfAdapter, checked by
     * urgeService and posted after each upload.
     */
    ArrayList<String> invoicePics = new ArrayList<>();

    /**
     * Ignores index, type and number, and always opens the same source chooser.
     */
    @Override
    public void onAddPic(int index, int type, int number) {
        showUploadDialog();
    }

    /**
     * Bottom-anchored chooser with two sources: the m_ll_daikuan row picks a PDF and the
     * m_rl_no_insure row takes a photo. Both rows are throttled and close the dialog right after
     * starting their flow, so the PDF search opens later, and only if the permission is granted.
     */
    private void showUploadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_bottom_up_add, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupDialog);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        RelativeLayout mLlDaikuan = view.findViewById(R.id.m_ll_daikuan);
        RelativeLayout mRlNoInsure = view.findViewById(R.id.m_rl_no_insure);
        ImageView mCancelDialog = view.findViewById(R.id.m_cancel_dialog);
        mCancelDialog.setOnClickListener(v -> {
            dialog.dismiss();
        });
        mLlDaikuan.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // The PDF search needs storage read access. If the permission is refused, nothing
            // opens and no message is shown. The result arrives under request 203.
            PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    Intent intent = new Intent(this, PDFSearchActivity.class);
                    startActivityForResult(intent, 203);
                }
            });
            dialog.dismiss();
        });
        mRlNoInsure.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Opens the camera with compression on at quality 95 and a minimum compress size of
            // 100. The results arrive under request 204.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .compressQuality(95)
                    .minimumCompressSize(100)
                    .forResult(204);
            dialog.dismiss();
        });
    }

    /**
     * The upload token is read again from SpManager on every result, before either branch runs, so
     * uploads use the latest stored value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
        // For camera results, only media reported as compressed contribute their compressed path.
        // If none qualify, nothing is uploaded.
        if (resultCode == RESULT_OK && requestCode == 204) {
            List<String> mImageCompressPaths = new ArrayList<>();
            mImageCompressPaths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia tempMedia : selectList) {
                if (tempMedia.isCompressed()) {
                    mImageCompressPaths.add(tempMedia.getCompressPath());
                }
            }
            if (mImageCompressPaths.size() > 0) {
                WaitDialog.show(this, "图片上传中");
                uploadImages(mImageCompressPaths);
            }
        }
        // For PDF results, the chosen path is in the pdfFile extra. A missing intent or an empty
        // path is ignored.
        if (resultCode == RESULT_OK && requestCode == 203) {
            if (data != null) {
                String selectedPdfPath = data.getStringExtra("pdfFile");
                if (!TextUtils.isEmpty(selectedPdfPath)) {
                    uploadPdf(selectedPdfPath);
                }
            }
        }

    }

    /**
     * Uploads the single file under the ttcz/nj/pdf/ prefix with qnToken. On failure it closes the
     * dialog, posts nothing and requests a fresh token for the next attempt. On success the
     * returned URLs go into pdfAdapter, then invoicePics is posted as proof type 9.
     */
    private void uploadPdf(String pdfFile) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(java.util.Collections.singletonList(pdfFile), qnToken, "ttcz/nj/pdf/", new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                loadQnToken(OrderDetailActivity.this);
            }

            @Override
            public void onSuccess(List<String> posPicUrl) {
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                // pdfUrls is a reusable buffer. It first holds the new URLs for the adapter, then
                // is refilled with all of invoicePics, so the post sends the whole invoice list
                // and not only the new file.
                pdfUrls.clear();
                pdfUrls.addAll(posPicUrl);

                if (pdfAdapter != null) {
                    pdfAdapter.appendPaths(pdfUrls, false);
                }
                pdfUrls.clear();
                pdfUrls.addAll(invoicePics);
                postProofImages("9", pdfUrls);
            }
        });
    }

    /**
     * Upload token, set in onActivityResult before uploadImages or uploadPdf runs.
     */
    private String qnToken;
    private List<String> pdfUrls = new ArrayList<>();

    /**
     * 上传检测发票图片
     *
     * @param picUrls
     */
    private void uploadImages(List<String> picUrls) {
        // Same flow as uploadPdf, for compressed camera images stored under the ttcz/nj/ prefix.
        // The flag passed to appendPaths is false here, while bindServiceDetail passes
        // accidentStatus > 1.
        WaitDialog.show(this, "图片上传中");
        QiniuCloudUtil.getInstance().uploadPics(picUrls, qnToken, "ttcz/nj/", new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                loadQnToken(OrderDetailActivity.this);
            }

            @Override
            public void onSuccess(List<String> posPicUrl) {
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                pdfUrls.clear();
                pdfUrls.addAll(posPicUrl);

                if (pdfAdapter != null) {
                    pdfAdapter.appendPaths(pdfUrls, false);
                }
                pdfUrls.clear();
                pdfUrls.addAll(invoicePics);
                postProofImages("9", pdfUrls);
            }
        });
    }

    /**
     * 加载服务信息
     *
     * @param serviceDetailBean
     */

    private void bindServiceDetail(ServiceOrderDetailBean serviceDetailBean) {
        if (serviceDetailBean == null) {
            return;
        }
        // serviceTitle is kept for the TITLE extra of the payment screen. On screen, the sub-type
        // title takes precedence when it is present.
        serviceTitle = serviceDetailBean.getServiceGoods().getTitle();
        String title = serviceDetailBean.getService().getServiceGoodsIdsTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvServiceType.setText(title);
        } else if (!TextUtils.isEmpty(serviceTitle)) {
            mTvServiceType.setText(serviceTitle);
        }
        String addr = serviceDetailBean.getService().getOccurAddress();
        // occurAddress is a JSON object string and only its address field is shown. A missing
        // field or an unparsable value leaves the address view unchanged.
        try {
            JSONObject data = new JSONObject(addr);
            if (data.has("address")) {
                String address = data.getString("address");
                if (mTvServiceAddress != null && !TextUtils.isEmpty(address)) {
                    mTvServiceAddress.setText(address);
                }
            }
        } catch (RuntimeException | JSONException e) {
            e.printStackTrace();
        }
        if (mTvServiceTime != null && !TextUtils.isEmpty(serviceDetailBean.getService().getCreateTime())) {
            mTvServiceTime.setText(serviceDetailBean.getService().getCreateTime());
        }
        if (mTvSubscribeTime != null) {
            // For goods 33 with sub-type 82 the subscribe row is hidden whatever the time.
            // Otherwise it is shown only when a subscribe time is set.
            if (serviceGoodsId == 33 && serviceDetailBean.getService().getServiceGoodsIds() == 82) {
                mFlSubScribe.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(serviceDetailBean.getService().getSubscribeTime())) {
                mFlSubScribe.setVisibility(View.VISIBLE);
                mTvSubscribeTime.setText(serviceDetailBean.getService().getSubscribeTime());
            } else {
                mFlSubScribe.setVisibility(View.GONE);
            }
        }
        // From here on serviceId follows the response, so later requests use the id the server
        // returned.
        serviceId = serviceDetailBean.getService().getServiceId();
        if (mTvServiceNumber != null) {
            mTvServiceNumber.setText(serviceId);
        }
        double mAmount = serviceDetailBean.getService().getAmount();

        // The fee row shows only for a non-zero amount on an order not in status 4. For example,
        // amount 120 shows ￥ followed by TTUtil.formatPrice("120.0").
        if (mAmount == 0) {

            mFlServiceFee.setVisibility(View.GONE);
        } else {
            if (accidentStatus != 4) {
                mFlServiceFee.setVisibility(View.VISIBLE);
                if (mTvServiceFee != null) {
                    mTvServiceFee.setText(String.format("￥%s", TTUtil.formatPrice(mAmount + "")));
                }
            } else {
                mFlServiceFee.setVisibility(View.GONE);
            }
        }

        // The real-price row depends only on the coupon. An empty coupon leaves the row as it was,
        // a value that parses to zero (such as "0.00") hides it, and any other value shows the
        // real price and the coupon deduction text.
        String couponPrice = serviceDetailBean.getOrder().getCouponPrice();
        if (!TextUtils.isEmpty(couponPrice)) {
            if (Double.parseDouble(couponPrice) == 0.00) {
                mLlReal.setVisibility(View.GONE);
            } else {
                mLlReal.setVisibility(View.VISIBLE);
                String realPrice = serviceDetailBean.getOrder().getRealPrice();
                if (!TextUtils.isEmpty(realPrice)) {
                    mTvRealPrice.setText(String.format("￥%s", TTUtil.formatPrice(realPrice)));
                }
                mTvCouponPrice.setText(String.format("优惠券抵扣¥%s", couponPrice));
            }
        }
        // The provider form entry needs providerId above 0 and a status other than 4. It is never
        // shown for goods 33 with sub-type 82.
        if (serviceGoodsId == 33 && serviceDetailBean.getService().getServiceGoodsIds() == 82) {
            mFlFwsOrder.setVisibility(View.GONE);
        } else {
            if (serviceDetailBean.getService().getProviderId() > 0 && accidentStatus != 4)
                mFlFwsOrder.setVisibility(View.VISIBLE);
            else {
                mFlFwsOrder.setVisibility(View.GONE);
            }
        }
        // The invoice upload section is shown only for goods 33 with sub-type 82 while the order
        // is not in status 4.
        if (serviceGoodsId == 33 && serviceDetailBean.getService().getServiceGoodsIds() == 82 && accidentStatus != 4) {
            mLlPdfUpload.setVisibility(View.VISIBLE);
        } else {
            mLlPdfUpload.setVisibility(View.GONE);
        }
        // Existing server invoices are appended to pdfAdapter, with the flag set when the status
        // is above 1. This call relies on the adapter that initPdfRecycler created.
        if (serviceDetailBean.getService().getServiceInvoice() != null && !serviceDetailBean.getService().getServiceInvoice().isEmpty()) {
            pdfAdapter.appendPaths(serviceDetailBean.getService().getServiceInvoice(), accidentStatus > 1);
        }

        // Beyond status 1 the section title switches to the detection-invoice string.
        if (accidentStatus > 1) {
            mTvPdfTitle.setText(getResources().getString(R.string.nj_detection_invoice));
        }
    }

    /**
     * 加载跑腿信息
     */
    private void bindLegworker(ServiceOrderDetailBean serviceDetailBean) {
        // Fills the avatar, name, star level and phone of the assigned legworker. Star levels 1 to
        // 3 map to their labels; any other number leaves the level text as it was.
        ServiceOrderDetailBean.LegworkerBean legworker = serviceDetailBean.getLegworker();

        String avatar = legworker.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtil.loadPlaceholder(this, avatar, mIvTtAvatar, R.mipmap.ic_default_mine_crop);
        }
        mTvTtName.setText(legworker.getName());
        if (!TextUtils.isEmpty(legworker.getStarLevel())) {

            int level = Integer.parseInt(legworker.getStarLevel());
            switch (level) {
                case 1:

                    mTvTtLevel.setText("一星");
                    break;
                case 2:

                    mTvTtLevel.setText("二星");
                    break;
                case 3:

                    mTvTtLevel.setText("三星");
                    break;
            }
        }
        // Only a non-empty mobile updates legworkerMobile, so a later response without one keeps
        // the previous number for the call dialog.
        if (!TextUtils.isEmpty(legworker.getMobile())) {

            legworkerMobile = legworker.getMobile();
            mTvTtPhone.setText(TTUtil.formatPhoneNumber(legworker.getMobile()));
        }
    }

    /**
     * 根据不同的订单状态，改变界面
     */

    private void updateStatusView(int status, String legworkerStatus, int serviceGoodsIds) {
        // Sets the title, the status text and the visibility of the legworker card, the bottom bar
        // and its buttons from the status: 1 waiting for service, 2 waiting for comment, 3
        // completed, 4 cancelled; any other value changes nothing. It reads the amount and
        // orderStatus fields, so they must be set before the call.
        switch (status) {
            case 1:
                mTvTitle.setText("待服务");
                // With a zero amount the payment status text is not set at all.
                if (amount != 0) {

                    if (orderStatus == 1) {
                        mTvStatus.setText("待支付");
                    } else {

                        mTvStatus.setText("已支付");
                    }
                }
                // A legworkerStatus of "0" or "5" hides the legworker card and offers the cancel
                // button. Any other value shows the card with its location and call actions and
                // hides cancel.
                if (!legworkerStatus.equals("0") && !legworkerStatus.equals("5")) {

                    mRlTt.setVisibility(View.VISIBLE);
                    mFlBot.setVisibility(View.VISIBLE);
                    mTvOrderBtn.setVisibility(View.GONE);
                    mTvContactCustomer.setVisibility(View.VISIBLE);
                    if (orderStatus == 1) {
                        mTvOrderPay.setVisibility(View.VISIBLE);
                    } else {

                        mTvOrderPay.setVisibility(View.GONE);
                    }
                    mTvTtLocation.setVisibility(View.VISIBLE);
                    mTvTtCall.setVisibility(View.VISIBLE);
                    mVLine.setVisibility(View.VISIBLE);
                } else {

                    mRlTt.setVisibility(View.GONE);
                    mFlBot.setVisibility(View.VISIBLE);
                    mTvOrderBtn.setVisibility(View.VISIBLE);
                    mTvContactCustomer.setVisibility(View.VISIBLE);
                    if (orderStatus == 1) {
                        mTvOrderPay.setVisibility(View.VISIBLE);
                    } else {

                        mTvOrderPay.setVisibility(View.GONE);
                    }
                }
                // The pay label is reset here. For goods 33 with sub-type 82 it is then replaced
                // by the submit-for-review text, the button is always visible, and a tap leads to
                // urgeService.
                mTvOrderPay.setText(getResources().getString(R.string.pay_now));
                if (serviceGoodsId == 33 && serviceGoodsIds == 82) {
                    mTvOrderPay.setVisibility(View.VISIBLE);
                    mFlTtOrder.setVisibility(View.GONE);

                    mTvOrderPay.setText("提交审核");
                } else {
                    mFlTtOrder.setVisibility(View.VISIBLE);
                }
                mLlLab.setVisibility(View.GONE);
                break;
            // In status 2 the bottom button either pays (orderStatus 1) or opens the comment
            // dialog, matching the branch in onViewClicked.
            case 2:
                mTvTitle.setText("待评价");

                if (serviceGoodsId == 33 && serviceGoodsIds == 82) {
                    mRlTt.setVisibility(View.GONE);
                    mFlTtOrder.setVisibility(View.GONE);
                } else {

                    mRlTt.setVisibility(View.VISIBLE);
                    mFlTtOrder.setVisibility(View.VISIBLE);
                }
                mFlBot.setVisibility(View.VISIBLE);
                mTvOrderBtn.setVisibility(View.GONE);
                mTvContactCustomer.setVisibility(View.VISIBLE);
                mTvOrderPay.setVisibility(View.VISIBLE);
                if (orderStatus == 1) {
                    mTvStatus.setText("待支付");
                    mTvOrderPay.setText(getResources().getString(R.string.pay_now));
                } else {
                    mTvStatus.setText("");
                    mTvOrderPay.setText(getResources().getString(R.string.service_comment));
                }
                mTvTtLocation.setVisibility(View.GONE);
                mTvTtCall.setVisibility(View.GONE);
                mVLine.setVisibility(View.INVISIBLE);
                mLlLab.setVisibility(View.GONE);
                break;
            // Completed orders hide the bottom bar and show the label row that showServiceLab
            // fills.
            case 3:

                mTvTitle.setText("已完成");
                mTvStatus.setText("");

                if (serviceGoodsId == 33 && serviceGoodsIds == 82) {
                    mRlTt.setVisibility(View.GONE);
                    mFlTtOrder.setVisibility(View.GONE);
                } else {

                    mRlTt.setVisibility(View.VISIBLE);
                    mFlTtOrder.setVisibility(View.VISIBLE);
                }
                mFlBot.setVisibility(View.GONE);
                mTvTtLocation.setVisibility(View.GONE);
                mTvTtCall.setVisibility(View.GONE);
                mVLine.setVisibility(View.INVISIBLE);
                mLlLab.setVisibility(View.VISIBLE);
                break;
            case 4:

                mTvTitle.setText("已取消");
                mTvStatus.setText("");
                mRlTt.setVisibility(View.GONE);
                mFlBot.setVisibility(View.GONE);
                mLlLab.setVisibility(View.GONE);
                mFlTtOrder.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 取消服务单
     *
     * @param serviceId
     */
    private void cancelServiceOrder(String serviceId) {
        // Cancels the given order. On success it shows a toast, posts MessageEvent 9996 and closes
        // the screen; on error it only dismisses loading and the screen stays.
        showLoading();
        retrofitLoader.cancelServiceOrder(this, serviceId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean cancelServiceOrderBean) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showToastWithDuration(OrderDetailActivity.this, getResources().getString(R.string.toast_order_cancelled)
                        , ToastUtil.duration);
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
     * Bottom sheet with a three-choice radio group. Cancel clears the chosen rating, while closing
     * by an outside touch or back keeps it for the next time the dialog opens.
     */
    private void showCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.dialog_bottom_slide, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomPopupDialog);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
        TextView mTvCancel = view.findViewById(R.id.m_tv_cancel);
        XRadioGroup mRadioGroup = view.findViewById(R.id.m_radio_group);
        TextView mTvSubmit = view.findViewById(R.id.m_tv_submit);
        mTvCancel.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            commentTags.clear();
            dialog.dismiss();
        });
        // Each choice replaces commentTags with a single value; choosing the second star leaves
        // ["2"], so at most one tag is ever sent.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.m_star_1:
                    commentTags.clear();
                    commentTags.add("1");
                    break;
                case R.id.m_star_2:
                    commentTags.clear();
                    commentTags.add("2");
                    break;
                case R.id.m_star_3:
                    commentTags.clear();
                    commentTags.add("3");
                    break;
                default:
                    break;
            }
        });
        // Submit runs submitComments and then dismisses the dialog, whichever way that call ended.
        mTvSubmit.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            submitComments();
            dialog.dismiss();
        });
    }

    /**
     * After the base teardown, calls the dialog library's unload. This screen uses that library's
     * WaitDialog and TipDialog during uploads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseDialog.unload();
    }
}
