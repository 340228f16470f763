/*
 * Shows the service providers for one claim type and turns a tap on a provider into the matching
 * next step, often a new screen. initEvent must run first: it reads the cached location, city,
 * address and VIP level from SpManager, takes claimType from the arguments, builds the
 * non-scrolling list and starts loadProviders and, for some VIP levels, loadSpent. Both requests
 * run asynchronously and write back into the adapter and the restrict field. A tap goes through
 * onWashClick. For claim type "2" it opens a confirm dialog whose confirm button calls
 * submitOrder, and that order's error codes pick one of two follow-up dialogs.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.CarefreeOrderBean;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.bean.WySpentBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipRenewUploadMileageActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.LinkedHashMap;

@Deprecated
public class CarefreeWashFragment extends BaseFragment implements CarWashListAdapter.OnWashClickListener{


    /**
     * Filled by the ButterKnife binding class. mRlNoData is the empty-state panel that
     * loadProviders shows or hides.
     */
    @BindView(R.id.recycler)
    public XRecyclerView mRecycler;
    @BindView(R.id.iv_no_data)
    public ImageView mIvNoData;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;
    public CarWashListAdapter adapter;
    /**
     * Read from the arguments in initEvent; it stays null when the fragment has no arguments. It
     * is sent as "type" when loading providers and as "serviceType" with an order, and it chooses
     * the branch in onWashClick.
     */
    public String claimType;
    /**
     * latitude and longitude start as empty strings, so with no cached location both requests send
     * "" rather than null. address is the cached address, and city is added to the provider query
     * only when it is non-empty.
     */
    public String address, longitude = "", latitude = "", city;
    /**
     * Stays 0 until a loadSpent reply sets it. showStoreConfirmDialog appends an extra notice only
     * for 2 or 3.
     */
    public int restrict;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carefree_wash;
    }

    /**
     * The claim type travels in the arguments so it survives recreation. initEvent reads it back.
     */
    public static CarefreeWashFragment newInstance(String claimType) {
        CarefreeWashFragment fragment = new CarefreeWashFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        // SpManager returns Object, so each value is cast to the type of its default: String for
        // the location keys, int for the VIP level.
        city = (String) SpManager.getInstance(getActivity()).get("location_city", "");
        String location = (String) SpManager.getInstance(getActivity()).get("location_location", "");
        address = (String) SpManager.getInstance(getActivity()).get("location_address", "");
        int isVip = (int)SpManager.getInstance(getActivity()).get("USER_VIP", 0);
        // The cached location is one "lat,lng" string split at the comma, so "30.1,120.2" gives
        // latitude "30.1" and longitude "120.2". An empty value resets both to "".
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        } else {
            latitude = "";
            longitude = "";
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            claimType = arguments.getString("CLAIM_TYPE", "");
        }
        // Built only after claimType is read, so the adapter gets the same type that the requests
        // use.
        adapter = new CarWashListAdapter(getActivity(), claimType);
        adapter.setOnWashClickListener(this);
        // The layout manager refuses vertical scrolling, so the list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);
        // Pull-to-refresh and load-more are off because the list is filled once, by the single
        // loadProviders call below.
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(false);

        // loadSpent runs only for a logged-in user whose cached VIP level is 7 or 5. For anyone
        // else restrict stays 0 and the store dialog shows no extra notice.
        loadProviders();
        if (isLogin() && (isVip == 7 || isVip == 5)){
            loadSpent();
        }
    }



    /**
     * Gets the shared RetrofitLoader on first use, then stores the reply's restrict value. A null
     * reply or an error leaves restrict unchanged. Because the call is asynchronous, a dialog
     * opened before the reply arrives uses the old value.
     */
    public final void loadSpent() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSpent(getActivity(), new RxCallBack<WySpentBean>() {
            @Override
            public void onNext(WySpentBean data) {
                if (data == null) {
                    return;
                }
                restrict = data.getRestrict();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * A user who is not logged in gets the one-key login flow and nothing else. "2" opens the
     * confirm dialog. "4" opens CarefreePlaceActivity with type "4" and the provider id. "5" opens
     * ServiceOrderActivity with fixed values (subscribe type 1, goods id 33 and a fixed title) and
     * does not pass the provider id. Any other value opens CarefreePlaceActivity with type "3".
     */
    @Override
    public void onWashClick(String id, String title) {
        if (!isLogin()) {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_HOME_FRAGMENT");
            return;
        }
        if (claimType.equals("2")){
            showStoreConfirmDialog(id,title);
        }else if (claimType.equals("4")){
            Intent i = new Intent(getActivity(), CarefreePlaceActivity.class);
            i.putExtra("type","4");
            i.putExtra("id",id);
            startActivity(i);
        }else if (claimType.equals("5")){ // 取送车
            Intent i = new Intent(getActivity(), ServiceOrderActivity.class);
            i.putExtra("subscribe_Type", 1);
            i.putExtra("service_goods_id", 33);
            i.putExtra("service_title", "年检取送车");
            startActivity(i);
        }else {
            Intent i = new Intent(getActivity(), CarefreePlaceActivity.class);
            i.putExtra("type", "3");
            i.putExtra("id", id);
            startActivity(i);
        }
    }

    @SuppressLint("CheckResult")
    public final void showStoreConfirmDialog(String providerId, String providerName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Custom_AlertDialog); //先得到构造器
        View view = View.inflate(getActivity(), R.layout.dialog_warranty_user_agreement, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The width and height are applied to the dialog's window after show().
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView mTvTitle, mTvContent, mTvCancel, mTvConfirm;
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvTitle.setText("确认在此门店洗车?");
        String warrantyMsg1 = getResources().getString(R.string.vip_warranty_no_applicable1);
        String warrantyMsg2 = getResources().getString(R.string.vip_warranty_no_applicable2);
        mTvContent.setText(String.format("门店：%s", providerName));
        if ( restrict == 2){
            mTvContent.setText(String.format("门店：%s", providerName)+"\n\n"+warrantyMsg1);
        }
        if ( restrict == 3){
            mTvContent.setText(String.format("门店：%s", providerName)+"\n\n"+warrantyMsg2);
        }
        mTvCancel.setOnClickListener(v -> dialog.dismiss());
        mTvConfirm.setOnClickListener(v -> {
            submitOrder(providerId);
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    public final void showSupplementDialog(int errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Custom_AlertDialog); //先得到构造器
        View view = View.inflate(getActivity(), R.layout.dialog_basic, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView mTvCancel, mTvConfirm;
        TextView mTvContent;
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvContent = view.findViewById(R.id.tv_content);

        if (errorCode == 10060){
            mTvContent.setText("您填报信息有误差，需补存\n差额无忧币");
            mTvCancel.setText("取消");
            mTvConfirm.setText("去补存");
        }
        mTvCancel.setOnClickListener(v -> dialog.dismiss());
        mTvConfirm.setOnClickListener(v -> {
            Intent supplement =new Intent(getActivity(), VipWySpecialActivity.class);
            startActivity(supplement);
            dialog.dismiss();
        });
    }

    /**
     * Opened from the error handler in submitOrder for code 10099. It uses the same 4/5-width
     * window setup as the other dialogs. The close icon only dismisses, and the upload button
     * opens VipRenewUploadMileageActivity before dismissing.
     */
    public final void showUploadMileageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Custom_AlertDialog); //先得到构造器
        View view = View.inflate(getActivity(), R.layout.dialog_upload_attachment, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(getActivity()) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        TextView mTvTitle, mTvContent, mTvUpload;
        ImageView mIvCancel;
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvUpload = view.findViewById(R.id.tv_confirm);
        mIvCancel = view.findViewById(R.id.iv_cancel);

        mTvTitle.setText("下单失败");
        mTvContent.setText("请及时上传初始里程数照片，\n否则会影响您的加油权益。");
        mTvUpload.setText("立即上传");

        mIvCancel.setOnClickListener(v -> dialog.dismiss());
        mTvUpload.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), VipRenewUploadMileageActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * The city parameter is sent only when it is non-empty. On error the current list stays as it
     * was; with no rows, the no-data panel shows.
     */
    public final void loadProviders() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps the insertion order: longitude, latitude, city if present, then
        // type.
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("longitude",longitude);
        param.put("latitude",latitude);
        if (!TextUtils.isEmpty(city)) {
            param.put("city", city);
        }
        param.put("type", claimType);
        retrofitLoader.carefreeSwitch(getActivity(), param, new RxCallBack<CarefreeSwitchBean>() {
            @Override
            public void onNext(CarefreeSwitchBean data) {
                // The reply is dropped when the fragment is no longer attached or its activity is
                // finishing.
                if (getActivity() == null) {
                    return;
                } else if (getActivity().isFinishing()){
                    return;
                }
                if (data == null) {
                    return;
                }
                // An empty list shows the panel, but the list is still handed to the adapter, so
                // rows from an earlier load are replaced as well.
                if (data.getProviderList().size() == 0){
                    mRlNoData.setVisibility(View.VISIBLE);
                }else {
                    mRlNoData.setVisibility(View.GONE);
                }
                adapter.setProviderList(data.getProviderList());
            }

            @Override
            public void onError(Throwable e) {
                // mRlNoData is checked for null because unbind clears the bound views.
                if (mRlNoData != null && adapter.getItemCount() == 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends lng and lat, the cached address, fixed goods ids "66" and "69", the provider id and
     * claimType as serviceType. If no address is cached, a fixed city literal is sent instead. On
     * success it shows a toast and opens CarefreeDetailActivity with the returned serviceId. A
     * null reply, or a host that is gone or finishing, does nothing.
     */
    public final void submitOrder(String id) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        param.put("lng",longitude);
        param.put("lat",latitude);
        if (TextUtils.isEmpty(address)){
            param.put("address","杭州市");
        }else {
            param.put("address",address);
        }
        param.put("serviceGoodsId","66");
        param.put("serviceGoodsIds","69");
        param.put("providerId",id);
        param.put("serviceType",claimType);
        retrofitLoader.CarefreeOrder(getActivity(), param, new RxCallBack<CarefreeOrderBean>() {
            @Override
            public void onNext(CarefreeOrderBean bean) {
                if (getActivity() == null || getActivity().isFinishing() || bean == null) {
                    return;
                }
                ToastUtil.showToastWithDuration(getActivity(),"下单成功！",ToastUtil.duration);
                Intent i = new Intent(getActivity(), CarefreeDetailActivity.class);
                i.putExtra("serviceId",bean.getServiceId());
                startActivity(i);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException is handled, and any other failure passes silently. 10050 and
                // 10060 open the supplement dialog, 10099 opens the mileage dialog, and every
                // other code shows the server's message as a toast.
                if (e instanceof ApiException) { // 这里对于不同的错误码进行不同的提示
                    ApiException exception = (ApiException) e;
                    int errorCode = exception.getErrorCode();
                    switch (errorCode){
                        case 10050:
                        case 10060:
                            showSupplementDialog(exception.getErrorCode());
                            break;
                        case 10099:
                            showUploadMileageDialog();
                            break;
                        default:
                            ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                            break;
                    }
                }
            }
        });
    }

}
