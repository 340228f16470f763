/*
 * Shows one accident service order and keeps it current. initData reads the service id from the
 * hosting activity's intent, builds four horizontal photo lists, loads the order detail and
 * schedules a reload every 10 seconds. Each successful load fills in the status, address, fee,
 * time, field-worker block, comment stars, tags and action buttons. On the first load only, it
 * also parses four JSON photo arrays on a worker thread, which hands each list to the handler with
 * message code 0 to 3. Polling stops once the accident status is anything other than 1, and on
 * destroy; at 1 the two action methods dial the field worker or confirm a cancel, and at 2 they
 * open the comment screen.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.accidentpager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ShowPhotoAdapter;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BasePagerFragment;
import com.aldarel.apps.cxyh.core.activity.comment.OutSideCommentActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事故处理一
 */
@Deprecated
public class HandAccidentPager extends BasePagerFragment {
    public CircleImageView ivOutside;
    public TextView btCallOrComment;
    public Button btStateContent;
    public TextView tvTip;
    public TextView tvAnyoneHurt;
    public ImageView ivFirstStart;
    public ImageView ivSecondStart;
    public ImageView ivThirdStart;
    public ImageView ivFourthStart;
    public ImageView ivFifthStart;
    public TextView tvCommentContent;
    public TextView tvOutSideName;
    public TextView tvOutSidePhoneNum;
    public TextView tvServiceFee;
    public TextView tvServiceTime;
    public TextView tvServiceNum;
    public TextView tvServiceTimeTitle;
    public TextView tvAddress;
    public RecyclerView rvGeneral;
    /**
     * Photo URL lists shared between the worker thread, which appends to them in
     * fetchPictureLists, and the handler, which shows or hides their sections; each list is passed
     * to its adapter in initAdapters and is then filled in place.
     */
    public List<String> overviewPics = new ArrayList<>();
    public ShowPhotoAdapter generalAdapter;
    public ShowPhotoAdapter driverNumAdapter;
    public ShowPhotoAdapter brokenPartAdapter;
    public ShowPhotoAdapter licenseAdapter;
    public RecyclerView rvDriverNum;
    public RecyclerView rvBrokenPart;
    public RecyclerView rvLicense;
    public List<String> licensePlatePics = new ArrayList<>();
    //车损
    public List<String> collidingPartsPics = new ArrayList<>();
    //车辆证件照
    public List<String> credentialsPics = new ArrayList<>();
    public LinearLayout llOutSideContainer;
    public LinearLayout llCarNumContainer;
    public LinearLayout llCarPartContainer;
    public LinearLayout llLisenceContainer;
    public LinearLayout llGaiMaoContainer;
    public LinearLayout llTipContainer;
    public LinearLayout llCommentContainer;
    public CardView cardOrderState;
    public FluidLayout fluidLayout;

    /**
     * Starts as the SERVICE_ID intent extra and is then overwritten by bindServiceDetail with the
     * id the server returns, so later polls, cancels and comment screens use the server's value;
     * while it is empty, loadServiceDetail and cancelServiceOrder send no request.
     */
    public String serviceId;
    /**
     * Set by showLegworkerInfo; callOrComment returns without dialing while the mobile is empty.
     */
    public String legworkerName;
    public String legworkerMobile;
    public CancelSuccessDialog cancelDialog;
    /**
     * Last status from the server, written in onNext before bindServiceDetail reads it; the action
     * methods react only to 1 and 2, and bindServiceDetail stops polling for every value other
     * than 1.
     */
    public int accidentStatus;
    public RequestOptions glideOptions;
    /**
     * Limits fetchPictureLists to the first successful load, because that method appends to the
     * lists without clearing them and each 10-second poll would otherwise add every photo again;
     * onDestroy sets it back to true.
     */
    public boolean firstLoad = true;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // msg.obj is the same list object the worker thread filled, so the field keeps
                    // pointing at the list handed to generalAdapter; an empty list hides the
                    // section, e.g. an overview string of [] leaves llGaiMaoContainer GONE.
                    overviewPics = (List<String>) msg.obj;
                    if (overviewPics.size()==0){
                        llGaiMaoContainer.setVisibility(View.GONE);
                    }else{
                        llGaiMaoContainer.setVisibility(View.VISIBLE);
                    }
                    generalAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    licensePlatePics = (List<String>) msg.obj;
                    if (licensePlatePics.size()==0){
                        llCarNumContainer.setVisibility(View.GONE);
                    }else{
                        llCarNumContainer.setVisibility(View.VISIBLE);
                    }
                    driverNumAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    collidingPartsPics = (List<String>) msg.obj;
                    if (collidingPartsPics.size()==0){
                        llCarPartContainer.setVisibility(View.GONE);
                    }else{
                        llCarPartContainer.setVisibility(View.VISIBLE);
                    }
                    brokenPartAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    credentialsPics = (List<String>) msg.obj;
                    if (credentialsPics.size()==0){
                        llLisenceContainer.setVisibility(View.GONE);
                    }else{
                        llLisenceContainer.setVisibility(View.VISIBLE);
                    }
                    licenseAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    /**
     * Starts a reload and then reposts itself 10000 ms later, so it loops until
     * handler.removeCallbacks drops the pending post, which bindServiceDetail does for any status
     * other than 1 and onDestroy does on teardown.
     */
    public Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            showLoading();

            loadServiceDetail();
            handler.postDelayed(this, 10000);
        }
    };

    @Override
    public void loadData() {
        // Reloads using the current serviceId; nothing is requested while that id is empty.
        loadServiceDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapters must exist before any load succeeds, because the handler messages sent from
        // fetchPictureLists call notifyDataSetChanged on them.
        initAdapters();
        Intent intent = getActivity().getIntent();
        // Without an intent, serviceId stays null and no load runs here.
        if (null != intent) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            loadServiceDetail();
        }
        tvServiceTimeTitle.setText(getResources().getString(R.string.new_order_time));
        //每10s刷新一次
        handler.postDelayed(refreshRunnable, 10000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hand_accident_pager;
    }


    /**
     * 初始化适配器
     */
    public final void initAdapters() {
        // Each list gets a horizontal LinearLayoutManager and a ShowPhotoAdapter over its field
        // list, in the same order as handler codes 0 to 3.
        generalAdapter = new ShowPhotoAdapter(getContext(), overviewPics);
        rvGeneral.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvGeneral.setAdapter(generalAdapter);

        driverNumAdapter = new ShowPhotoAdapter(getContext(), licensePlatePics);
        rvDriverNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDriverNum.setAdapter(driverNumAdapter);

        brokenPartAdapter = new ShowPhotoAdapter(getContext(), collidingPartsPics);
        rvBrokenPart.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvBrokenPart.setAdapter(brokenPartAdapter);

        licenseAdapter = new ShowPhotoAdapter(getContext(), credentialsPics);
        rvLicense.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvLicense.setAdapter(licenseAdapter);
        // Tapping a photo opens it full-screen; ShowPhotoAdapter does that itself.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending refresh so no reload runs after destroy; firstLoad goes back to true
        // so the next successful load fetches the photo lists again.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        firstLoad = true;
    }

    /**
     * 联系定损员或评价
     */
    public void callOrComment() {
        // Status 1 dials the field worker's number with ACTION_DIAL once call permission is
        // granted, and returns at once if no number is known; status 2 opens
        // OutSideCommentActivity with the service id and worker name; any other status does
        // nothing.
        switch (accidentStatus) {
            case 1:
                //打电话给定损员
                if (TextUtils.isEmpty(legworkerMobile))
                    return;
                PermissionHelper.requestCallPermission(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + legworkerMobile);
                        intent.setData(data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                break;
            case 2://可评价
                //跳转到评价页面
                Intent intent = new Intent(getContext(), OutSideCommentActivity.class);
                intent.putExtra("SERVICE_ID", serviceId);
                intent.putExtra(AppConstants.logworkerName, legworkerName);
                startActivity(intent);
                break;
        }
    }

    /**
     * 取消单子或评论订单
     */
    public void cancelOrComment() {
        // At status 1, a CancelSuccessDialog is created once and reused; its sure listener is set
        // again on each call so it always cancels the current serviceId. Status 2 opens the
        // comment screen as callOrComment does, and other statuses do nothing.
        switch (accidentStatus) {
            case 1:
                if (cancelDialog == null)
                    cancelDialog = new CancelSuccessDialog(getContext());
                cancelDialog.setOnSureListener(new CancelSuccessDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        cancelServiceOrder(serviceId);
                    }
                });
                cancelDialog.show();
                break;
            case 2://可评价

                //跳转到评价页面
                Intent intent = new Intent(getContext(), OutSideCommentActivity.class);
                intent.putExtra("SERVICE_ID", serviceId);
                intent.putExtra(AppConstants.logworkerName, legworkerName);
                startActivity(intent);

                break;
        }
    }

    /**
     * 取消订单
     * @param serviceId
     */
    public final void cancelServiceOrder(String serviceId) {
        // An empty id returns without a request. On success it shows the cancel toast, hides
        // loading and opens MainActivity with the LOGIN_FROM_ORDER_FRAGMENT login type; on error
        // it only hides loading.
        if (TextUtils.isEmpty(serviceId))
            return;
        retrofitLoader.cancelServiceOrder(getContext(), serviceId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean cancelServiceOrderBean) {
                ToastUtil.showToastWithDuration(getContext(), getContext().getResources().getString(R.string.cancel_success), ToastUtil.duration);
                dismissLoading();
                MainActivity.startWithLoginType(getActivity(), "LOGIN_FROM_ORDER_FRAGMENT");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }


    /**
     * 加载服务单详情
     */
    public final void loadServiceDetail() {
        // Both the success and error callbacks dismiss the loading indicator that refreshRunnable
        // shows before each poll.
        if (!TextUtils.isEmpty(serviceId)) {
            retrofitLoader.getServiceDetailInfo(getContext(), serviceId, new RxCallBack<ServiceOrderDetailBean>() {
                @Override
                public void onNext(ServiceOrderDetailBean serviceOrderDetailBean) {
                    dismissLoading();
                    //中间状态栏
                    accidentStatus = serviceOrderDetailBean.getService().getAccidentStatus();
                    tvTip.setText(serviceOrderDetailBean.getServiceGoods().getDescription());
                    //更改外勤信息
                    String avatar = serviceOrderDetailBean.getLegworker().getAvatar();
                    // The options are built once and reused on every poll; skipMemoryCache makes
                    // each poll load the avatar without using Glide's memory cache, and ic_toux
                    // shows until it arrives.
                    if (glideOptions == null) {
                        glideOptions = new RequestOptions();
                        glideOptions.skipMemoryCache(true);
                        glideOptions.placeholder(R.mipmap.ic_toux);
                    }
                    RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getContext()).load(avatar);
                    drawableRequestBuilder.apply(glideOptions);
                    drawableRequestBuilder.into(ivOutside);

                    // Injured status 0 and 1 both show anyone_hurt_wu and 2 shows anyone_hurt_you;
                    // any other value leaves the previous text in place.
                    switch (serviceOrderDetailBean.getService().getInjuredStatus()) {
                        case 0:
                            tvAnyoneHurt.setText(HandAccidentPager.this.getResources().getString(R.string.anyone_hurt_wu));
                            break;
                        case 2:
                            tvAnyoneHurt.setText(HandAccidentPager.this.getResources().getString(R.string.anyone_hurt_you));
                            break;
                        case 1:
                            tvAnyoneHurt.setText(HandAccidentPager.this.getResources().getString(R.string.anyone_hurt_wu));
                            break;
                    }

                    bindServiceDetail(serviceOrderDetailBean);
                    //选择评价
                    updateButtonState(serviceOrderDetailBean.getService().getAccidentStatus(),
                            serviceOrderDetailBean.getService().getLegworkerStatus());
                    if (firstLoad) {
                        //加载图片列表
                        fetchPictureLists(serviceOrderDetailBean);
                        firstLoad = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 加载图片列表
     *
     * @param serviceOrderDetailBean
     */
    public final void fetchPictureLists(final ServiceOrderDetailBean serviceOrderDetailBean) {
        // The four fields are JSON array strings of photo URLs; they are parsed on a new thread
        // and appended to the matching lists. After each one, a message with code 0 to 3 goes to
        // the handler, which updates the views on its own thread. A message is sent even for an
        // empty or malformed string, so an empty list hides its section, and on a parse error
        // midway the items read before it stay in the list. E.g. ["a","b"] adds two URLs and shows
        // the section.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These locals share names with the fields, which is why every add below goes
                // through HandAccidentPager.this.
                String overviewPics = serviceOrderDetailBean.getService().getOverviewPics();
                String licensePlatePics = serviceOrderDetailBean.getService().getLicensePlatePics();
                String collidingPartsPics = serviceOrderDetailBean.getService().getCollidingPartsPics();
                String credentialsPics = serviceOrderDetailBean.getService().getCredentialsPics();
                //车况
                if (!TextUtils.isEmpty(overviewPics)) {
                    try {
                        JSONArray array = new JSONArray(overviewPics);
                        for (int i = 0; i < array.length(); i++) {
                            HandAccidentPager.this.overviewPics.add((String) array.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.obtainMessage(0, HandAccidentPager.this.overviewPics).sendToTarget();
                //车牌号
                if (!TextUtils.isEmpty(licensePlatePics)) {
                    try {
                        JSONArray array = new JSONArray(licensePlatePics);
                        for (int i = 0; i < array.length(); i++) {
                            HandAccidentPager.this.licensePlatePics.add((String) array.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                handler.obtainMessage(1, HandAccidentPager.this.licensePlatePics).sendToTarget();

                //受损处
                if (!TextUtils.isEmpty(collidingPartsPics)) {
                    try {
                        JSONArray array = new JSONArray(collidingPartsPics);
                        for (int i = 0; i < array.length(); i++) {
                            HandAccidentPager.this.collidingPartsPics.add((String) array.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.obtainMessage(2, HandAccidentPager.this.collidingPartsPics).sendToTarget();
                //证件
                if (!TextUtils.isEmpty(credentialsPics)) {
                    try {
                        JSONArray array = new JSONArray(credentialsPics);
                        for (int i = 0; i < array.length(); i++) {
                            HandAccidentPager.this.credentialsPics.add((String) array.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.obtainMessage(3, HandAccidentPager.this.credentialsPics).sendToTarget();
            }
        }).start();


    }

    /**
     * Writes the fields shown for every status, then branches on accidentStatus. At 1, polling
     * continues and only the field-worker block may change. Any other value stops polling and also
     * shows the first comment's stars, text and tags.
     */
    public final void bindServiceDetail(ServiceOrderDetailBean serviceOrderDetailBean) {
        //事故地点
        String occurAddress = serviceOrderDetailBean.getService().getOccurAddress();
        try {
            // occurAddress is parsed as a JSON object and only its address key is shown, with a
            // trailing space; a missing key or a string that does not parse leaves the previous
            // address text.
            JSONObject jsonObject = new JSONObject(occurAddress);
            String address = null;
            if (jsonObject.has("address")) {
                address = jsonObject.getString("address");
                tvAddress.setText(address + " ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 服务费
        String amount = serviceOrderDetailBean.getOrder().getAmount();
        // The amount string is shown after a yuan sign and a space, e.g. "50" becomes "￥ 50".
        tvServiceFee.setText("￥ " + amount);
        //服务单创建时间
        tvServiceTime.setText(serviceOrderDetailBean.getService().getCreateTime());
        //服务单
        serviceId = serviceOrderDetailBean.getService().getServiceId();
        tvServiceNum.setText(serviceId);
        int legworkerId = serviceOrderDetailBean.getService().getLegworkerId();
        if (accidentStatus == 1) {
            // A legworkerId of 0 hides the field-worker block; any other id fills it from the
            // bean's legworker.
            if (legworkerId != 0) {
                showLegworkerInfo(serviceOrderDetailBean);
            } else {
                llOutSideContainer.setVisibility(View.GONE);
            }
        } else {
            // Any status other than 1 ends polling here by removing the pending refresh post.
            handler.removeCallbacks(refreshRunnable);
            // When legworkerId is 0, this VISIBLE is replaced by GONE just below.
            llOutSideContainer.setVisibility(View.VISIBLE);
            //有外勤后
            if (legworkerId != 0) {
                showLegworkerInfo(serviceOrderDetailBean);
            } else {
                llOutSideContainer.setVisibility(View.GONE);
            }
            //评论
            ServiceOrderDetailBean.CommentBean commentBean = serviceOrderDetailBean.getComment().get(0);
            String score = commentBean.getScore();
            // An empty score hides the comment block. Otherwise the score is parsed as an integer
            // and sets the stars: 0 shows none, 1 to 4 show that many, and any other value, such
            // as 5 or 7, shows all five. E.g. "3" makes the first three stars visible.
            if (TextUtils.isEmpty(score)) {
                llCommentContainer.setVisibility(View.GONE);
            } else {
                llCommentContainer.setVisibility(View.VISIBLE);
                tvCommentContent.setText(commentBean.getContent());
                switch (Integer.parseInt(score)) {
                    case 0:
                        break;
                    case 1:
                        ivFirstStart.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ivFirstStart.setVisibility(View.VISIBLE);
                        ivSecondStart.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ivFirstStart.setVisibility(View.VISIBLE);
                        ivSecondStart.setVisibility(View.VISIBLE);
                        ivThirdStart.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ivFirstStart.setVisibility(View.VISIBLE);
                        ivSecondStart.setVisibility(View.VISIBLE);
                        ivThirdStart.setVisibility(View.VISIBLE);
                        ivFourthStart.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ivFirstStart.setVisibility(View.VISIBLE);
                        ivSecondStart.setVisibility(View.VISIBLE);
                        ivThirdStart.setVisibility(View.VISIBLE);
                        ivFourthStart.setVisibility(View.VISIBLE);
                        ivFifthStart.setVisibility(View.VISIBLE);
                        break;
                }
            }
            //根据评论添加标签
            addTagViews(commentBean.getTags());

        }

    }

    /**
     * tags is a JSON array string, read fully into tagList before any view is added, so a parse
     * error adds no tags. Each tag becomes a TextView capped at 6 ems with 10 px padding, 20 px
     * margins and the deep-yellow background, appended to fluidLayout after any tags already
     * there. An empty string adds nothing.
     */
    public final void addTagViews(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            List<String> tagList = new ArrayList<>();
            JSONArray tagArray = null;
            try {
                tagArray = new JSONArray(tags);
                for (int j = 0; j < tagArray.length(); j++) {
                    tagList.add((String) tagArray.get(j));
                }
                for (int i = 0; i < tagList.size(); i++) {
                    TextView tvCell = new TextView(getContext());
                    tvCell.setText(tagList.get(i));
                    tvCell.setMaxEms(6);
                    tvCell.setBackgroundResource(R.drawable.bg_deep_yellow);
                    tvCell.setTextColor(getResources().getColor(R.color.c_f5));
                    tvCell.setPadding(10, 10, 10, 10);
                    FluidLayout.LayoutParams layoutParams =
                            new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 20, 20, 20);
                    fluidLayout.addView(tvCell, layoutParams);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Shows the field-worker block and stores the name and mobile used by callOrComment and by the
     * comment screen intents.
     */
    public final void showLegworkerInfo(ServiceOrderDetailBean serviceOrderDetailBean) {
        ServiceOrderDetailBean.LegworkerBean legworker = serviceOrderDetailBean.getLegworker();
        llOutSideContainer.setVisibility(View.VISIBLE);
        legworkerName = legworker.getName();
        legworkerMobile = legworker.getMobile();
        tvOutSideName.setText(legworkerName);
        tvOutSidePhoneNum.setText(legworkerMobile);
        tvOutSidePhoneNum.setText(legworkerMobile);
    }


    /**
     * Status 1 shows the enabled cancel card only when legworkerStatus is "0", sets the call text
     * and shows the tip. Status 2 turns the card into an enabled comment button and hides the call
     * button. Status 3 hides the card and call button and shows the comment block instead of the
     * tip. Status 4 greys and disables the card with customer_status. Other values change nothing.
     */
    public final void updateButtonState(int accidentStatus, String legworkerStatus) {
        switch (accidentStatus) {
            case 1:
                if (legworkerStatus.equals("0")) {
                    cardOrderState.setVisibility(View.VISIBLE);
                    btStateContent.setBackgroundResource(R.drawable.bg_deep_yellow);
                    btStateContent.setText(getResources().getString(R.string.cancel_order));
                    cardOrderState.setEnabled(true);
                } else {
                    cardOrderState.setVisibility(View.GONE);
                }
                btCallOrComment.setText(getResources().getString(R.string.call_dingsun_man));
                llCommentContainer.setVisibility(View.GONE);
                llTipContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                btStateContent.setBackgroundResource(R.drawable.bg_deep_yellow);
                btStateContent.setText(getResources().getString(R.string.comment_tint));
                btCallOrComment.setText(getResources().getString(R.string.comment_tint));
                btCallOrComment.setVisibility(View.GONE);
                cardOrderState.setEnabled(true);
                cardOrderState.setVisibility(View.VISIBLE);
                llCommentContainer.setVisibility(View.GONE);
                llTipContainer.setVisibility(View.VISIBLE);
                break;
            case 3:
                cardOrderState.setVisibility(View.GONE);
                btCallOrComment.setVisibility(View.GONE);
                llCommentContainer.setVisibility(View.VISIBLE);
                llTipContainer.setVisibility(View.GONE);
                break;
            case 4:
                btStateContent.setBackgroundResource(R.drawable.bg_gray);
                btStateContent.setText(getResources().getString(R.string.customer_status));
                btCallOrComment.setVisibility(View.GONE);
                cardOrderState.setEnabled(false);
                llCommentContainer.setVisibility(View.GONE);
                llTipContainer.setVisibility(View.VISIBLE);
                break;
        }

    }
}
