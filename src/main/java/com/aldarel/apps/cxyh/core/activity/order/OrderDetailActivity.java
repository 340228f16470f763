/*
 * Shows one service order in detail and keeps it current by polling the server until the order
 * leaves status 1. initData reads the order id and goods type from the launching Intent, and
 * initEvent fetches the detail once, then starts polling every 10 seconds after a 20 second delay.
 * Each response goes through loadServiceDetail, which fills the text fields, sets the buttons for
 * the current status, shows the assigned worker and comment tags, and for goods type 30 parses
 * four photo lists on a background thread. Those lists are handed back to the UI through the
 * Handler. The button handlers cancel the order, call the worker, or post a one-choice comment,
 * and success in either request returns the user to MainActivity.
 */
package com.aldarel.apps.cxyh.core.activity.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ShowPhotoAdapter;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.CommentOutsideBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.main.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.aldarel.apps.cxyh.wediget.XRadioGroup;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Order id passed to every request; set from the Intent, then overwritten by the id the server
     * returns in bindOrderInfo.
     */
    public String serviceId;
    /**
     * Copy of the server's accident status from the last detail response; callOrComment,
     * cancelOrComment and updateOrderView branch on it.
     */
    public int orderStatus;
    /**
     * Goods type from the Intent, 0 when absent; only the value 30 enables the injury row and the
     * four photo galleries.
     */
    public int serviceGoodsId;
    /**
     * Each of these four lists is the same instance its ShowPhotoAdapter was built with, so
     * filling it and then notifying the adapter is how photos appear.
     */
    public List<String> overviewPics = new ArrayList<>();
    public List<String> licensePlatePics = new ArrayList<>();
    public List<String> collidingPartsPics = new ArrayList<>();
    public List<String> credentialsPics = new ArrayList<>();
    public TextView tvOutsideName;
    public RelativeLayout layoutTitle;
    public TextView tvOutsidePhoneNumber;
    public TextView tvTitle;
    public TextView tvServiceTimeTitle;
    public TextView tvServiceTime;
    public TextView tvServiceAddress;
    public TextView tvServiceNumber;
    public TextView tvServiceFee;
    public TextView tvTip;
    public ImageView btCall;
    public ImageView btLocation;
    public LinearLayout llOutsideContainer;
    public LinearLayout llLabContainer;
    public LinearLayout llTipContainer;
    public LinearLayout llCommentContainer;
    public LinearLayout llServiceAddress;
    public FluidLayout fluidLayout;
    /**
     * Filled by fillLegworkerInfo; callOrComment does nothing while it is empty.
     */
    public String legworkerMobile;
    public LinearLayout llGaimaoContainer;
    public LinearLayout llCarnumContainer;
    public LinearLayout llCarPartContainer;
    public LinearLayout llLisenceContainer;
    public TextView btStateContent;
    public CallServiceDialog callServiceDialog;
    public CancelSuccessDialog cancelSuccessDialog;
    public CircleImageView ivOutside;
    public ImageView mIvStarLevel;
    public String legworkerName;
    public LinearLayout llHasAnyoneHurt;
    public TextView tvHasAnyoneHurt;
    public RecyclerView rvGeneral;
    public ShowPhotoAdapter generalAdapter;
    public RecyclerView rvDriverNumber;
    public ShowPhotoAdapter driverNumberAdapter;
    public RecyclerView rvBrokenPart;
    public ShowPhotoAdapter brokenPartAdapter;
    public RecyclerView rvLicense;
    public ShowPhotoAdapter licenseAdapter;

    /**
     * True until the first successful detail response for goods type 30 has shown the injury state
     * and started photo parsing, so later polls do not append the same photos to the lists again.
     */
    public boolean injuryInfoPending = true;
    /**
     * Holds at most one rating value ("1", "2" or "3") chosen in the comment dialog; it is sent as
     * an array by submitOutsideComment.
     */
    public List<String> commentTags = new ArrayList<>();

    //轮询获取状态的runnable
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-posting itself after each request keeps a fixed 10 second gap; updateOrderView,
            // onStop and onDestroy break the chain by removing this runnable.
            loadServiceDetail();
            handler.postDelayed(this, 10000L);//每隔10s请求一次
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // msg.obj is the field's own list sent back by the parsing thread, so this
                    // assignment keeps the adapter and the field pointing at one list.
                    overviewPics = (ArrayList<String>) msg.obj;
                    // An empty category hides its whole section instead of showing an empty
                    // gallery.
                    if (overviewPics.size() == 0) {
                        llGaimaoContainer.setVisibility(View.GONE);
                    } else {
                        llGaimaoContainer.setVisibility(View.VISIBLE);
                    }
                    generalAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    licensePlatePics = (ArrayList<String>) msg.obj;
                    if (licensePlatePics.size() == 0) {
                        llCarnumContainer.setVisibility(View.GONE);
                    } else {
                        llCarnumContainer.setVisibility(View.VISIBLE);
                    }
                    driverNumberAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    collidingPartsPics = (ArrayList<String>) msg.obj;
                    if (collidingPartsPics.size() == 0) {
                        llCarPartContainer.setVisibility(View.GONE);
                    } else {
                        llCarPartContainer.setVisibility(View.VISIBLE);
                    }
                    brokenPartAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    credentialsPics = (ArrayList<String>) msg.obj;
                    if (credentialsPics.size() == 0) {
                        llLisenceContainer.setVisibility(View.GONE);
                    } else {
                        llLisenceContainer.setVisibility(View.VISIBLE);
                    }
                    licenseAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read the extras before deciding on the galleries, because initRecyclerViews depends on
        // serviceGoodsId.
        ImmersionBarUtil.initStatusBarAccent(OrderDetailActivity.this);
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
            // Any type other than 30 leaves the four adapters null; that is fine only because
            // loadPictureUrls, the sole sender of Handler messages, is also limited to type 30.
            serviceGoodsId = intent.getIntExtra("service_goods_id", 0);
        }
        if (serviceGoodsId == 30) {
            initRecyclerViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initEvent() {
        // The loading indicator is dismissed in either callback of loadServiceDetail, whichever
        // the first request reaches.
        showLoading();
        loadServiceDetail();
        // The first poll waits 20 seconds because the request just above already covers the start.
        handler.postDelayed(refreshRunnable, 20000L);
    }

    /**
     * Takes the id explicitly; cancelOrComment passes the current field value when the user
     * confirms.
     */
    public final void cancelServiceOrder(String serviceId) {
        showLoading();
        apiService.cancelServiceOrder(this, serviceId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean baseBean) {
                // On success a toast confirms the cancel, the loader is hidden and MainActivity
                // opens with the order-list login type; on error only the loader is hidden.
                ToastUtil.showToastWithDuration(OrderDetailActivity.this, getResources().getString(R.string.submit_cancel_reason_success), ToastUtil.duration);
                dismissLoading();
                MainActivity.startWithLoginType(OrderDetailActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    public final void loadServiceDetail() {
        // With no order id the request is skipped; nothing is shown and the polling runnable keeps
        // re-posting without effect.
        if (!TextUtils.isEmpty(serviceId)) {
            apiService.getServiceDetailInfo(this, serviceId, new RxCallBack<ServiceOrderDetailBean>() {
                @Override
                public void onNext(ServiceOrderDetailBean serviceOrderDetailBean) {
                    dismissLoading();
                    // Stored before bindOrderInfo and updateOrderView run, because updateOrderView
                    // reads orderStatus to decide whether to keep polling.
                    orderStatus = serviceOrderDetailBean.getService().getAccidentStatus();
                    bindOrderInfo(serviceOrderDetailBean);
                    //绑定提示文本
                    if (!TextUtils.isEmpty(serviceOrderDetailBean.getServiceGoods().getDescription())) {
                        tvTip.setText(serviceOrderDetailBean.getServiceGoods().getDescription());
                    } else {
                        tvTip.setText("暂无说明");
                    }
                    //绑定人员信息
                    String avatar = serviceOrderDetailBean.getLegworker().getAvatar();
                    GlideUtil.loadPlaceholder(OrderDetailActivity.this, avatar, ivOutside, R.mipmap.icon_header);
                    // Star levels other than 1, 2 or 3 leave the image unchanged.
                    if (!TextUtils.isEmpty(serviceOrderDetailBean.getLegworker().getStarLevel())) {
                        //绑定星级评定
                        int starLevel = Integer.parseInt(serviceOrderDetailBean.getLegworker().getStarLevel());
                        switch (starLevel) {
                            case 1:
                                mIvStarLevel.setImageResource(R.mipmap.star_1);
                                break;
                            case 2:
                                mIvStarLevel.setImageResource(R.mipmap.star_2);
                                break;
                            case 3:
                                mIvStarLevel.setImageResource(R.mipmap.star_3);
                                break;
                        }
                    }
                    //设置按钮状态
                    int accidentStatus = serviceOrderDetailBean.getService().getAccidentStatus();
                    String legworkerStatus = serviceOrderDetailBean.getService().getLegworkerStatus();
                    // The button states are set first and updateOrderView runs after, so
                    // updateOrderView has the last word. For example, with status 1, a
                    // legworkerStatus other than "0" and legworkerId 0, the worker row shown here
                    // is hidden again.
                    updateStateButtons(accidentStatus, legworkerStatus);
                    updateOrderView(serviceOrderDetailBean);
                    //展示受伤情况
                    if (injuryInfoPending && serviceGoodsId == 30) {
                        llHasAnyoneHurt.setVisibility(View.VISIBLE);
                        int injuredStatus = serviceOrderDetailBean.getService().getInjuredStatus();
                        switch (injuredStatus) {
                            case 0:
                                tvHasAnyoneHurt.setText(getResources().getString(R.string.no_accident));
                                break;
                            case 1:
                                tvHasAnyoneHurt.setText(getResources().getString(R.string.no_accident));
                                break;
                            case 2:
                                tvHasAnyoneHurt.setText(getResources().getString(R.string.has_accident));
                                break;
                        }

                        //解析并展示图片
                        loadPictureUrls(serviceOrderDetailBean);
                        injuryInfoPending = false;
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
     * A background thread turns each photo field, a JSON array of strings, into entries of the
     * matching list. After each field it sends a message, even when nothing was added, so the
     * Handler can hide empty sections. If a field is not valid JSON the stack trace is printed,
     * and any entries added before the failure stay in the list. The bean is read from this thread
     * while the UI thread keeps its own reference.
     */
    public final void loadPictureUrls(ServiceOrderDetailBean serviceOrderDetailBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String overviewPics = serviceOrderDetailBean.getService().getOverviewPics();
                String licensePlatePics = serviceOrderDetailBean.getService().getLicensePlatePics();
                String collidingPartsPics = serviceOrderDetailBean.getService().getCollidingPartsPics();
                String credentialsPics = serviceOrderDetailBean.getService().getCredentialsPics();
                if (!TextUtils.isEmpty(overviewPics)) {
                    try {
                        JSONArray jsonArray = new JSONArray(overviewPics);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderDetailActivity.this.overviewPics.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The message carries the same list object as the field, not a copy; the Handler
                // reassigns it and refreshes the adapter.
                handler.obtainMessage(0, OrderDetailActivity.this.overviewPics).sendToTarget();

                if (!TextUtils.isEmpty(licensePlatePics)) {
                    try {
                        JSONArray jsonArray = new JSONArray(licensePlatePics);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderDetailActivity.this.licensePlatePics.add((String) jsonArray.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.obtainMessage(1, OrderDetailActivity.this.licensePlatePics).sendToTarget();

                if (!TextUtils.isEmpty(collidingPartsPics)) {
                    try {
                        JSONArray jsonArray2 = new JSONArray(collidingPartsPics);
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            OrderDetailActivity.this.collidingPartsPics.add((String) jsonArray2.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.obtainMessage(2, OrderDetailActivity.this.collidingPartsPics).sendToTarget();

                if (!TextUtils.isEmpty(credentialsPics)) {
                    try {
                        JSONArray jsonArray3 = new JSONArray(credentialsPics);
                        for (int i = 0; i < jsonArray3.length(); i++) {
                            OrderDetailActivity.this.credentialsPics.add((String) jsonArray3.get(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.obtainMessage(3, OrderDetailActivity.this.credentialsPics).sendToTarget();
            }
        }).start();
    }

    /**
     * Builds the four horizontal photo galleries around the field lists, which are still empty at
     * this point. Later changes to those lists only appear after the Handler notifies each
     * adapter.
     */
    public final void initRecyclerViews() {

        generalAdapter = new ShowPhotoAdapter(this, overviewPics);
        rvGeneral.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGeneral.setAdapter(generalAdapter);

        driverNumberAdapter = new ShowPhotoAdapter(this, licensePlatePics);
        rvDriverNumber.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDriverNumber.setAdapter(driverNumberAdapter);

        brokenPartAdapter = new ShowPhotoAdapter(this, collidingPartsPics);
        rvBrokenPart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBrokenPart.setAdapter(brokenPartAdapter);

        licenseAdapter = new ShowPhotoAdapter(this, credentialsPics);
        rvLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLicense.setAdapter(licenseAdapter);
    }


    /**
     * Fills the title, time, address, order number and fee. A null bean returns at once; the views
     * other than tvTitle are null-checked before use.
     */
    public final void bindOrderInfo(ServiceOrderDetailBean serviceOrderDetailBean) {
        if (serviceOrderDetailBean == null) {
            return;
        }
        //商品名称
        String title = serviceOrderDetailBean.getServiceGoods().getTitle();
        tvTitle.setText(title);
        serviceOrderDetailBean.getServiceGoods().getId();
        if (tvServiceTime != null) {
            // The appointment time is shown when present; otherwise the creation time is used.
            if (TextUtils.isEmpty(serviceOrderDetailBean.getService().getSubscribeTime())) {
                tvServiceTime.setText(serviceOrderDetailBean.getService().getCreateTime());
            } else {
                tvServiceTime.setText(serviceOrderDetailBean.getService().getSubscribeTime());
            }
        }
        // The address arrives as a JSON object text, and only its "address" key is shown. For
        // example, {"address":"X"} displays "X " with a trailing space. If the text is not
        // parseable the label keeps its previous text.
        String address = serviceOrderDetailBean.getService().getOccurAddress();
        try {
            JSONObject jsonObject = new JSONObject(address);
            if (jsonObject.has("address")) {
                String address_text = jsonObject.getString("address");
                if (tvServiceAddress != null) {
                    tvServiceAddress.setText(address_text + " ");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The server's id replaces the one from the Intent, so later polls, cancel, comment and
        // the map screen all use it.
        serviceId = serviceOrderDetailBean.getService().getServiceId();
        if (tvServiceNumber != null) {
            tvServiceNumber.setText(serviceId);
        }
        String amount = serviceOrderDetailBean.getOrder().getAmount();
        if (tvServiceFee != null) {
            // The amount string is shown as-is after a yuan sign and a space, so "12.00" becomes
            // "￥ 12.00".
            tvServiceFee.setText("￥ " + amount);
        }
    }

    //根据接单状态展示按钮等
    public final void updateStateButtons(int accidentStatus, String legworkerStatus) {
        switch (accidentStatus) {
            case 1:
                // equals is called on legworkerStatus, so this branch expects the server to send a
                // non-null string.
                if (legworkerStatus.equals("0")) {
                    btStateContent.setVisibility(View.VISIBLE);
                    llOutsideContainer.setVisibility(View.GONE);
                    btStateContent.setBackgroundResource(R.drawable.shape_selector_register_button_enable);
                    btStateContent.setText(getResources().getString(R.string.button_content_cancel));
                } else {
                    btStateContent.setVisibility(View.GONE);
                    llOutsideContainer.setVisibility(View.VISIBLE);
                    btCall.setVisibility(View.VISIBLE);
                    btLocation.setVisibility(View.VISIBLE);
                }
                llTipContainer.setVisibility(View.VISIBLE);
                llCommentContainer.setVisibility(View.GONE);
                break;
            case 2:
                // Status 2 does not set the button's visibility here; updateOrderView makes it
                // visible right after, because 2 is not 3.
                btStateContent.setBackgroundResource(R.drawable.shape_selector_register_button_enable);
                btStateContent.setText(getResources().getString(R.string.comment_outisde));
                llOutsideContainer.setVisibility(View.VISIBLE);
                btCall.setVisibility(View.GONE);
                btLocation.setVisibility(View.GONE);
                llTipContainer.setVisibility(View.VISIBLE);
                llCommentContainer.setVisibility(View.GONE);
                break;
            case 3:
                btStateContent.setVisibility(View.GONE);
                llTipContainer.setVisibility(View.GONE);
                llOutsideContainer.setVisibility(View.VISIBLE);
                btCall.setVisibility(View.GONE);
                btLocation.setVisibility(View.GONE);
                llCommentContainer.setVisibility(View.VISIBLE);
                break;
            case 4:
                btStateContent.setBackgroundResource(R.drawable.shape_selector_register_button_default);
                btStateContent.setText(getResources().getString(R.string.order_cancel));
                btStateContent.setEnabled(false);
                llOutsideContainer.setVisibility(View.GONE);
                llCommentContainer.setVisibility(View.GONE);
                llTipContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * At status 1 polling continues and only the worker row is updated. Any other status removes
     * the polling runnable, so this is usually the last response processed. It then fills the
     * worker row, shows the action button unless the status is 3, and shows the first comment's
     * tags.
     */
    public final void updateOrderView(ServiceOrderDetailBean serviceOrderDetailBean) {
        int legworkerId = serviceOrderDetailBean.getService().getLegworkerId();
        if (orderStatus == 1) {
            // A legworkerId of 0 means no worker is assigned, so the worker row stays hidden.
            if (legworkerId != 0) {
                fillLegworkerInfo(serviceOrderDetailBean);
            } else {
                llOutsideContainer.setVisibility(View.GONE);
            }
        } else {
            // Once the order leaves status 1, the runnable is removed and no further detail
            // requests are made from this class.
            handler.removeCallbacks(refreshRunnable);
            if (legworkerId != 0) {
                fillLegworkerInfo(serviceOrderDetailBean);
            } else {
                llOutsideContainer.setVisibility(View.GONE);
            }
            if (orderStatus == 3) {
                btStateContent.setVisibility(View.GONE);
            } else {
                btStateContent.setVisibility(View.VISIBLE);
            }
            List<ServiceOrderDetailBean.CommentBean> comments = serviceOrderDetailBean.getComment();
            // Only the first comment entry is used; its tags field is a JSON array text shown by
            // showCommentTags.
            ServiceOrderDetailBean.CommentBean commentBean = comments.get(0);
            String tags = commentBean.getTags();
            if (TextUtils.isEmpty(tags)) {
                llCommentContainer.setVisibility(View.GONE);
            } else {
                llCommentContainer.setVisibility(View.VISIBLE);
            }
            showCommentTags(tags);
        }
    }

    /**
     * Shows the worker row and saves the name and mobile number; callOrComment dials the saved
     * number. The number is displayed through TTUtil.formatPhoneNumber while the raw value is
     * kept.
     */
    public final void fillLegworkerInfo(ServiceOrderDetailBean serviceOrderDetailBean) {
        ServiceOrderDetailBean.LegworkerBean legworker = serviceOrderDetailBean.getLegworker();
        llOutsideContainer.setVisibility(View.VISIBLE);
        legworkerName = legworker.getName();
        legworkerMobile = legworker.getMobile();
        String avatar = legworker.getAvatar();
        String starLevel = legworker.getStarLevel();
        tvOutsideName.setText(legworkerName);
        tvOutsidePhoneNumber.setText(TTUtil.formatPhoneNumber(legworkerMobile));
    }

    /**
     * Parses a JSON array of tag strings, drops empty entries and adds one styled TextView per tag
     * to fluidLayout. The new views go after whatever the layout already holds. Padding and
     * margins are raw pixel values, and setMaxEms(6) caps each tag's width at about six
     * characters.
     */
    public final void showCommentTags(String tags) {
        if (!TextUtils.isEmpty(tags)) {
            List<String> stringList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(tags);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String t = (String) jsonArray.get(i);
                    if (!TextUtils.isEmpty(t))
                        stringList.add(t);
                }
                for (int i = 0; i < stringList.size(); i++) {
                    TextView textView = new TextView(this);
                    textView.setText(stringList.get(i));
                    textView.setMaxEms(6);
                    textView.setBackgroundResource(R.drawable.shape_lab_content);
                    textView.setTextColor(getResources().getColor(R.color.green_text_color));
                    textView.setPadding(15, 3, 15, 3);
                    FluidLayout.LayoutParams param = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(12, 12, 12, 12);
                    fluidLayout.addView(textView, param);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public void back() {
        // Util.checkClickInterval returning false means the tap came too soon after the previous
        // one and is ignored.
        if (!Util.checkClickInterval())//防止快速点击
            return;
        finish();
    }

    /**
     * Acts only at status 1 with a known worker number. It creates the call dialog once and reuses
     * it, refreshing the number on each tap.
     */
    public void callOrComment() {
        if (!Util.checkClickInterval())//防止快速点击
            return;
        if (orderStatus == 1) {
            if (TextUtils.isEmpty(legworkerMobile)) {
                return;
            }
            if (callServiceDialog == null) {
                callServiceDialog = new CallServiceDialog(this);
            }
            callServiceDialog.getPhoneTextView().setText(legworkerMobile);
            callServiceDialog.show();
        }
    }

    /**
     * At status 1 it asks for confirmation and then cancels the order; at status 2 it opens the
     * comment dialog. Other statuses do nothing. The confirm listener is set again on every tap,
     * so it always uses the current serviceId.
     */
    public void cancelOrComment() {
        if (!Util.checkClickInterval())//防止快速点击
            return;
        if (orderStatus == 1) {
            if (cancelSuccessDialog == null) {
                cancelSuccessDialog = new CancelSuccessDialog(this);
            }
            cancelSuccessDialog.setOnSureListener(new CancelSuccessDialog.OnSureListener() {
                @Override
                public void onSure() {
                    cancelServiceOrder(serviceId);
                }
            });
            cancelSuccessDialog.show();
        } else if (orderStatus == 2) {
            showCommentDialog();
        }

    }

    /**
     * Builds a bottom-anchored, full-width dialog with three rating choices. The window size and
     * animation are set after show(), once the dialog has its window.
     */
    public final void showCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customDialog);
        View view = View.inflate(this, R.layout.dialog_service_commet, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_self_dialog_anim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        // Cancel clears the chosen rating. Dismissing by touching outside keeps it, so the
        // previous choice is still set the next time the dialog opens.
        TextView btCancel = view.findViewById(R.id.bt_cancel);
        XRadioGroup xRadioGroup = view.findViewById(R.id.radioGroup);
        TextView btCommit = view.findViewById(R.id.bt_commit);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Util.checkClickInterval())
                    return;
                commentTags.clear();
                dialog.dismiss();
            }
        });
        // Each choice replaces the list's contents, so it never holds more than one value; picking
        // radio_2 leaves exactly ["2"].
        xRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_1:
                    commentTags.clear();
                    commentTags.add("1");
                    break;
                case R.id.radio_2:
                    commentTags.clear();
                    commentTags.add("2");
                    break;
                case R.id.radio_3:
                    commentTags.clear();
                    commentTags.add("3");
                    break;
            }
        });
        // The dialog closes even when submitOutsideComment refuses to send because no rating was
        // chosen; the user then sees only the toast.
        btCommit.setOnClickListener(v -> {
            if (!Util.checkClickInterval())
                return;
            submitOutsideComment();
            dialog.dismiss();
        });
    }

    /**
     * With no rating chosen it shows a toast and sends nothing. Otherwise it posts the rating for
     * serviceId and, on success, returns to MainActivity with the order-list login type; on error
     * it only hides the loader.
     */
    public final void submitOutsideComment() {
        if (commentTags.size() == 0) {
            ToastUtil.showToastWithDuration(OrderDetailActivity.this, "请选择评价!", ToastUtil.duration);
            return;
        }
        showLoading();
        apiService.postOutSideComment(this, serviceId, commentTags.toArray(), new RxCallBack<CommentOutsideBean>() {
            @Override
            public void onNext(CommentOutsideBean commentOutsideBean) {
                dismissLoading();
                MainActivity.startWithLoginType(OrderDetailActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * The map screen receives the order id under the key "id".
     */
    public void toMap() {
        Intent intent = new Intent(this, LookMapActivity.class);
        intent.putExtra("id", serviceId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Removing the runnable here and in onStop stops the polling chain, so no further requests
        // start after the screen is gone.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onStop() {
        // Polling stops when the screen is hidden, and nothing in this class posts the runnable
        // again when it returns.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }
}
