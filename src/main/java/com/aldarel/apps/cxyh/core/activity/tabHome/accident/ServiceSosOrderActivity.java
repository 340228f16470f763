/*
 * Runs a service order screen. It loads the service list and the user's membership status from the
 * server, lets the user pick services, a place and, for booked orders, a time, and then places the
 * order. Location fixes from the Tencent location SDK fill address, city and coordinates until the
 * user picks a place by hand or the server fixes one. Clicking a service rewrites the fee text
 * from vipMemberStatus and price and fetches help text that replaces the step lists first drawn
 * from the order data. submitOrder checks the shared fields in a fixed order, posts them, and
 * opens a follow-up screen chosen by status and price.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.ServiceSosOrderAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.bean.OrderPlaceBean;
import com.aldarel.apps.cxyh.bean.SceneHelpBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionUtils;
import com.aldarel.apps.cxyh.wediget.dialog.AgencyHintDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the location listener, so the lifecycle hooks below add and remove this same
 * object from the location manager's updates.
 */
public class ServiceSosOrderActivity extends BaseActivity implements TencentLocationListener {

    /**
     * Second block of the first step. The item click handler shows it when the clicked service's
     * parentId is 30 and hides it for any other parentId.
     */
    public LinearLayout mLlStep1Container2;

    /**
     * Only loadServiceSosOrder sets this title, from vipMemberStatus. The item click handler
     * changes the content and hint lines below it but never this title.
     */
    public TextView mTvStep1Title;

    /**
     * Both loadServiceSosOrder and the item click handler write this line, so whichever of the two
     * ran last decides what the user sees.
     */
    public TextView mTvStep1Content1;

    /**
     * Holds a span-styled hint whose 免费 part is coloured and bold. It is hidden whenever the
     * chosen branch treats the service as free or covered.
     */
    public TextView mTvStep1Hint1;

    /**
     * Rows for step two. fillOrderStepLists and fillStepLists clear it and then refill it.
     */
    public LinearLayout mLlStep2;

    /**
     * Step-two title. When a flow list is present it is resized to 156 by 24 dp and retitled.
     */
    public TextView mTvBotTitleStep2;

    public LinearLayout mLlStep3;

    /**
     * Step-three title. It is retitled together with the step-two title when a flow list is
     * present.
     */
    public TextView mTvBotTitleStep3;

    /**
     * Its text becomes 申请赔付 whenever a step fill finds a non-empty flow list.
     */
    public TextView mTvBuyOrder;

    /**
     * Outer container of step four. It is shown only when a compensation type list has entries.
     */
    public LinearLayout mLlContainerStep4;

    public LinearLayout mLlStep4;

    public TextView tvTitle;
    public TextView tvAddress;
    public RecyclerView recycler;
    public TextView tvType;
    /**
     * For immediate orders it shows the time of the latest location fix. For booked orders it
     * shows the time picked in the picker, and initEvent disables it when subscribeType is 0.
     */
    public TextView tvTime;
    /**
     * Made visible in initEvent and not changed again in this class.
     */
    public TextView mTvSelType;

    /**
     * Receives the whole ServiceOrderBean through setOrder. It reports each click with the item
     * list, the clicked item's price text and its position.
     */
    public ServiceSosOrderAdapter adapter;
    /**
     * Besides a real address, this field can hold two marker texts: the getting-location string
     * and the permission-off string. onView and submitOrder compare against both to decide whether
     * the address is usable.
     */
    public String address = "";// 地址
    /**
     * Once true, location fixes stop changing address, city, coordinates and time.
     * onActivityResult sets it, and no code in this class sets it back to false.
     */
    public boolean addressSelected = false;
    /**
     * Sent to the server as lat. Location fixes, the place picker or the fixed server values set
     * it, and the place picker receives it as its starting point.
     */
    public double latitude;// 纬度
    public double longitude;// 经度
    /**
     * Empty until a fix, a pick or the server's fixed value sets it. An empty city passes both
     * String.contains city checks.
     */
    public String city = "";// 所在城市
    /**
     * Seconds since the epoch from the time picker. Zero means nothing has been picked yet, and
     * submitOrder rejects that for booked orders.
     */
    public long subscribeTime; // 预约时间
    /**
     * Comma-joined ids of the checked items, built by collectCheckedGoods, for example "3,7".
     * onResume empties it on each reload.
     */
    public String serviceGoodsIds; // 选中服务id
    /**
     * Prices of the checked items, in the same order as serviceGoodsIds and joined the same way.
     */
    public String prices; // 选中服务对应的价格
    /**
     * Parent id of the last clicked item, 0 until the first click. It selects the hint texts, the
     * step-one container, the help query and the page opened after ordering.
     */
    public int parentId; // 选中服务的父id
    /**
     * Parsed from the clicked item's price text, not summed over the checked set. Zero selects the
     * free-service wording and the free routing after an order.
     */
    public double price; // 选中服务价格
    public String serviceTitle; // 服务标题
    /**
     * Read from the intent extra subscribe_Type in initData, with 0 when the extra is missing.
     */
    public int subscribeType; // 下单方式（立即下单：0，预约下单：1）
    /**
     * Null until the first list load succeeds. onViewClicked returns silently while it is null.
     */
    public ServiceOrderBean orderBean; // 订单信息
    /**
     * Taken from each list load. It drives the switches in the item click handler, in
     * loadServiceSosOrder and in the routing after an order.
     */
    public int vipMemberStatus; // 会员类型状态码
    /**
     * Sum of every listed item's price. It is recomputed on each load except for statuses 5 and 7.
     */
    public double totalPrice; // 服务价格总和
    /**
     * True when any listed item costs exactly 0. When true, showVipHelpDialog shows nothing.
     */
    public boolean hasZeroPriceGoods; // 是否有零价格服务
    /**
     * Created lazily once and reused for every later call of showCancelSuccessDialog.
     */
    public CancelSuccessDialog cancelSuccessDialog;
    /**
     * Created in initEvent. Until then requestLocationUpdates cannot register and returns without
     * setting the flag.
     */
    public TencentLocationManager locationManager; //定位管理器
    /**
     * Prevents a second registration, because onStart and onResume both call
     * requestLocationUpdates. onPause and onDestroy clear it after removing the updates.
     */
    public boolean locationRequested; // 定位状态
    /**
     * Read again from the SpManager key USER_CARD on every onResume. A value of 0 makes
     * submitOrder show the certificate dialog instead of posting the order.
     */
    public int userCardType; // 用户是否认证身份
    /**
     * Cached IS_LOGIN value, refreshed at the end of each onResume. List loads use it to decide on
     * the warning and VIP dialogs, while onViewClicked reads the stored value afresh.
     */
    public boolean isLoggedIn;
    /**
     * Last hint text chosen by the item click handler. It is kept only as a field and not read
     * anywhere else.
     */
    public String hintText; // 友情提醒内容
    /**
     * Set just before the VIP dialog is offered, so a reload within the same screen does not offer
     * it again.
     */
    public boolean vipDialogShown = false; // vip弹窗显示过了就不再显示

    /**
     * Accepts only results that carry data and result code 30000. addressSelected is set before
     * the request code is checked, so any such result freezes the location-driven address even if
     * the request code is not 13000.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 30000) {
            addressSelected = true;
            if (requestCode == 13000) {
                // The text fields change only when tvAddress exists, but the coordinates are
                // copied in either case. A returned MapSearchBean must therefore always have a
                // non-null getLatLng.
                MapSearchBean mapSearchBean = data.getParcelableExtra("SELECT_ADDRESS");
                if (mapSearchBean != null) {
                    if (tvAddress != null) {
                        tvAddress.setText(mapSearchBean.getAddress());
                        address = mapSearchBean.getAddress();
                        city = mapSearchBean.getCity();
                    }
                    latitude = mapSearchBean.getLatLng().getLatitude();
                    longitude = mapSearchBean.getLatLng().getLongitude();
                }
            }
        }
    }

    /**
     * Removes this listener so no fixes arrive after the screen is destroyed, and clears the flag
     * to match.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.removeUpdates(ServiceSosOrderActivity.this);
            locationRequested = false;
        }
    }

    /**
     * Failed fixes are ignored entirely, so address, city and coordinates keep their last values.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            // When the SDK gives no address text, the getting-location string is used instead.
            // That string keeps both the address picker in onView and submitOrder blocked until a
            // later fix brings real text.
            StringBuffer currentAddressInfo = new StringBuffer();
            if (TextUtils.isEmpty(location.getAddress())) {
                currentAddressInfo.append(getResources().getString(R.string.sos_getting_location));
            } else {
                currentAddressInfo.append(location.getAddress());
            }
            // 当前时间
            String time = TimeUtil.formatTime(System.currentTimeMillis());
            // 当用户重新选择地址后，不再更新地址和时间
            if (!addressSelected && (orderBean == null || orderBean.getMapAvailableFlag() != 1)) {
                address = currentAddressInfo.toString();
                // A fix without a city leaves the previous city in place.
                if (location.getCity() != null) {
                    city = location.getCity();
                }
                this.latitude = location.getLatitude();
                this.longitude = location.getLongitude();
                if (tvTime != null) {
                    // Booked orders keep the picked time. Only immediate orders show the time of
                    // the latest fix, which refreshes with each update.
                    if (subscribeType == 0) {
                        tvTime.setText(time);
                    }
                }
                if (tvAddress != null) {
                    tvAddress.setText(address);
                }
            }
        }
    }

    /**
     * Required by TencentLocationListener. Status changes are not acted on here.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop while the screen is not in front. Clearing the flag is what lets the
        // onResume call register them again.
        if (locationManager != null) {
            locationManager.removeUpdates(ServiceSosOrderActivity.this);
            locationRequested = false;
        }
    }

    /**
     * Registers location updates again after onPause, reads the card and login flags afresh, and
     * reloads the service list once an earlier load has ended.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestLocationUpdates();
        userCardType = (int) SpManager.getInstance(this).get("USER_CARD", 0);
        // needsReload starts false, so the first resume relies on the load started in initEvent.
        // Every finished load, whether it succeeds or fails, sets it to true and nothing resets
        // it, so each later resume reloads the list.
        if (needsReload) {
            loadServiceSosOrder();
            // The selection is emptied right after the reload starts, so the user has to click a
            // service again before submitOrder accepts the order. price and parentId keep their
            // old values.
            serviceGoodsIds = "";
            prices = "";
        }
        isLoggedIn = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
    }

    /**
     * Becomes true once any list load has finished, whether it succeeded or failed.
     */
    public boolean needsReload;

    /**
     * Starts updates as early as onStart. Thanks to the locationRequested guard, the onResume call
     * that follows returns at once.
     */
    @Override
    public void onStart() {
        super.onStart();
        requestLocationUpdates();
    }

    /**
     * Sets up the list and its click handler, creates the location manager, starts the first list
     * load and the permission request, and configures the time field by subscribeType. The click
     * handler reads vipMemberStatus from whichever load finished last.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        tvAddress.setText(address);
        // Placeholder text. For immediate orders the first location fix replaces it; for booked
        // orders a picked time replaces it.
        tvTime.setText("请选择服务时间");

        mTvSelType.setVisibility(View.VISIBLE);
        adapter = new ServiceSosOrderAdapter(this);
        // The list never scrolls by itself, and nested scrolling is switched off below, so its
        // rows take their full height in the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);

        // pricesTxt must parse as a number, or Double.parseDouble throws inside the click. The
        // branches below rewrite only the fee line and the hint.
        adapter.setOnItemClickListener((objects, pricesTxt, pos) -> {
            parentId = objects.get(pos).getParentId();
            price = Double.parseDouble(pricesTxt);

            // 用户选择的服务id
            collectCheckedGoods(objects);

            // Statuses 1, 4, 6, 10 and 11 follow one pattern: a zero price shows a free line and
            // hides the hint, and any other price shows the formatted fee plus a hint chosen by
            // parentId. Status 0 adds free texts for parentId 30 and 57, 8 and 9 use one fixed
            // hint, and 3, 5 and 7 always show the same free text.
            switch (vipMemberStatus) {
                case 0:
                    // Example: status 0, price 0 and parentId 30 shows the injury-escort free text
                    // with no hint. The same status with price 45 and parentId 30 falls to the
                    // else branch and shows the formatted fee with the parentId-30 hint.
                    if (price == 0 && parentId == 30) {
                        String content = getResources().getString(R.string.sos_member_free_injury_escort);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else if (price == 0 && parentId == 57) {
                        String content = getResources().getString(R.string.sos_member_free_small_damage);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        // price + "" turns the double into text such as "45.0" before
                        // TTUtil.formatPrice shapes it for the fee format.
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        if (parentId == 33) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 30) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_injury_escort);
                        } else if (parentId == 150) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            hintText = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        // Every hint string used here must contain 免费. Otherwise indexOf gives -1
                        // and setSpan throws on the negative start. Example: if 免费 starts at index
                        // 2, both spans cover indexes 2 to 4.
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (price == 0) {
                        // Parent 57 keeps its own free wording in every member status that has a
                        // zero-price branch.
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_member_free_status_1);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        if (parentId == 33) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 150) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            hintText = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // A nonzero price under status 2 changes nothing, so the fee line and hint
                    // from before stay on screen.
                    if (price == 0) {
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_member_first_free_this_year);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                case 5:
                case 7:
                    // These statuses ignore both price and parentId and always show the same free
                    // text.
                    mTvStep1Content1.setText(getResources().getString(R.string.sos_member_free_status_3));
                    mTvStep1Hint1.setVisibility(View.GONE);
                    break;
                case 4:
                    if (price == 0) {
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_split_member_free);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        if (parentId == 33) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 150) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            hintText = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (price == 0) {
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_yearly_free_used_up);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        if (parentId == 33) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 150) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            hintText = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                case 9:
                    if (price == 0) {
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_member_free_status_8);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        // Statuses 8 and 9 use the titixia hint for every parentId, unlike the
                        // other paid branches.
                        hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10:
                    if (price == 0) {
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_member_free_status_10);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        if (parentId == 33) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 150) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            hintText = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    if (price == 0) {
                        String content = parentId == 57 ? getResources().getString(R.string.sos_member_free_small_damage)
                                : getResources().getString(R.string.sos_member_free_status_11);
                        mTvStep1Content1.setText(content);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String hintFormat = getResources().getString(R.string.sos_service_fee_format);
                        mTvStep1Content1.setText(String.format(hintFormat, TTUtil.formatPrice(price + "")));
                        if (parentId == 33) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 150) {
                            hintText = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            hintText = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(hintText);
                        int start = hintText.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                // Unknown statuses hide the hint but keep whatever fee line was shown before.
                default:
                    mTvStep1Hint1.setVisibility(View.GONE);
                    break;
            }

            // Only parentId 30 reveals the second step-one block, so switching to another service
            // hides it again.
            if (parentId == 30) {
                mLlStep1Container2.setVisibility(View.VISIBLE);
            } else {
                mLlStep1Container2.setVisibility(View.GONE);
            }

            // 根据点击的服务id加载流程说明
            loadSceneHelp(parentId);
        });

        // From here on requestLocationUpdates can register. Calls made before this returned
        // without setting locationRequested, so the next call retries.
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        locationManager.setCoordinateType(1); // 国测局坐标系

        // 加载服务列表
        loadServiceSosOrder();

        // 请求定位权限
        requestLocationPermission();

        // Immediate orders (0) get a disabled time field with no arrow and no picker, so
        // timePicker stays null and a time tap in onView does nothing. Booked orders get the arrow
        // and a picker.
        if (subscribeType == 0) {
            tvTime.setEnabled(false);
            tvTime.setCompoundDrawables(null, null, null, null);
        } else {
            tvTime.setEnabled(true);
            // The bounds must be set by hand, because setCompoundDrawables draws nothing for a
            // drawable whose bounds are empty.
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_order_arrow_right);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tvTime.setCompoundDrawables(null, null, drawableRight, null);
            // 初始化时间选择器
            initTimePicker();
        }
    }

    /**
     * Both outcomes arrive as PermissionHelper callbacks. On denial, address takes the
     * permission-off text, which makes onView ask again on tap and makes submitOrder refuse the
     * order.
     */
    public final void requestLocationPermission() {
        PermissionHelper.requestLocationPermission(() -> {
                    // 已获得定位权限，开始定位
                    requestLocationUpdates();
                },
                () -> {
                    // 未获得定位权限
                    address = getResources().getString(R.string.sos_location_permission_off);
                    // Shows the same permission-off text that was just stored in address, so the
                    // field and the stored value match.
                    tvAddress.setText(getResources().getString(R.string.sos_location_permission_off));

                    // 缺少权限，弹窗提醒用户
                    showPermissionDialog();
                });
    }

    /**
     * 请求获取地址定位更新
     */
    public void requestLocationUpdates() {
        // Returns immediately while updates are registered, so repeated calls from onStart,
        // onResume and the permission callback do not stack listeners.
        if (locationRequested)
            return;
        // 创建请求对象
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(15000) // 设置自动刷新间隔
                .setAllowGPS(true) // 允许 GPS 定位
                .setRequestLevel(3); // 请求获取定位类型
        // The mode is set on the request object after the builder chain and before the request is
        // passed to the manager.
        request.setLocMode(10);
        if (locationManager != null) {
            // Fixes are delivered on the main looper, so onLocationChanged can update views
            // directly.
            locationManager.requestLocationUpdates(request, this, getMainLooper());
            locationRequested = true;
        }
    }

    /**
     * 选择预约时间
     */
    public final void initTimePicker() {
        // The picker is built only once; later calls keep the existing one.
        if (timePicker == null) {
            TimePickerBuilder build = new TimePickerBuilder(this, (date, v) -> {
                String time = TimeUtil.formatDate(date);
                // subscribeTime is kept in whole seconds, and integer division drops the
                // milliseconds. Example: 7,200,500 ms becomes 7,200 s.
                subscribeTime = date.getTime() / 1000;
                tvTime.setText(time);
            });
            build.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date));
            // The flags show year, month, day, hour and minute and hide seconds.
            build.setType(new boolean[]{true, true, true, true, true, false});

            build.isDialog(true);
            timePicker = build.build();
            // Only in dialog mode: the container is stretched to full width and pinned to the
            // bottom, and the dialog window gets the picker animation.
            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.time_picker_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
    }

    /**
     * Reads the intent extras. address starts as the getting-location text, which blocks the
     * address tap and submit until a fix or a pick replaces it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        findViewById(R.id.ll_pre_scheme).setVisibility(View.GONE); // the member scheme's part of the shared layout
        address = getResources().getString(R.string.sos_getting_location);

        serviceTitle = getIntent().getStringExtra("service_title");
        // A missing extra means an immediate order (0). initEvent reads this value afterwards to
        // set up the time field.
        subscribeType = getIntent().getIntExtra("subscribe_Type", 0);

        // Without a title extra, tvTitle keeps the layout's text.
        if (!TextUtils.isEmpty(serviceTitle)) {
            tvTitle.setText(serviceTitle);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_sos_order;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Handles taps on the time and address fields. Taps that come too soon after the previous one,
     * as judged by Util.checkClickInterval, are dropped.
     */
    public void onView(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.tf_get_off_time:
                // timePicker is null for immediate orders, so the tap has no effect there.
                if (timePicker != null) {
                    timePicker.show();//弹出时间选择器
                }
                break;
            case R.id.tf_address:
                // An empty address or the getting-location text does nothing. The permission-off
                // text asks for permission again instead of opening the picker.
                if (!TextUtils.isEmpty(address)) {
                    if (TextUtils.equals(address, getResources().getString(R.string.sos_getting_location))) {
                        return;
                    } else if (TextUtils.equals(address, getResources().getString(R.string.sos_location_permission_off))) {
                        // 再次请求权限
                        requestLocationPermission();
                        return;
                    }
                    Intent it_address = new Intent(this, SelectLocationActivity.class);
                    // Sends the current coordinates to the picker. Its result returns through
                    // onActivityResult under request code 13000.
                    it_address.putExtra("CURRENT_LAT", latitude);
                    it_address.putExtra("CURRENT_LON", longitude);
                    startActivityForResult(it_address, 13000);
                }
                break;
        }
    }

    /**
     * Click handler that only opens the non-cancelable agency hint dialog, after the same
     * click-interval check.
     */
    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) return;
        showAgencyHintDialog();
    }

    /**
     * Reads the login flag from storage on each tap rather than using isLoggedIn. For the submit
     * buttons it returns silently while no order data is loaded or while the server reports an
     * existing service.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        boolean isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.btn_sub:
            case R.id.tv_buy_order:
                if (isLogin) {
                    if (orderBean == null) return;
                    if (orderBean.getDataMap().getHasService() == 1)
                        return;
                    // String.contains means an empty city matches and shows no toast. The toast is
                    // only a warning, and submitOrder runs right after it.
                    if (!orderBean.getCityString().contains(city))
                        ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sos_city_not_served), ToastUtil.duration);
                    // 提交订单
                    submitOrder();
                } else {
                    // 未登录跳转登录
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * The dialog cannot be dismissed with back, so the user must close it from inside.
     */
    public final void showAgencyHintDialog() {
        AgencyHintDialog dialog = new AgencyHintDialog(this);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 已存在服务时的提示弹窗
     */
    public final void showCancelSuccessDialog(String oldServiceId) {
        if (cancelSuccessDialog == null) {
            cancelSuccessDialog = new CancelSuccessDialog(this);
        }
        cancelSuccessDialog.setCancelable(false);
        cancelSuccessDialog.setCanceledOnTouchOutside(false);
        cancelSuccessDialog.setContent(getResources().getString(R.string.dialog_order_cancelled));
        cancelSuccessDialog.setOnSureListener(() -> {
            // 去订单列表
            Intent it_order = new Intent(this, MyOrderActivity.class);
            startActivity(it_order);
            finish();
        });
        if (!isFinishing()) {
            cancelSuccessDialog.show();
        }
    }

    /**
     * 服务列表
     */
    public final void loadServiceSosOrder() {
        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getServiceSosOrder(this, new RxCallBack<ServiceOrderBean>() {
            // Scratch fields of this callback, used only for the step-one reminder texts below.
            public String reminderHint;
            public String reminderContent;

            @Override
            public void onNext(ServiceOrderBean response) {
                // A reply that arrives after finish is dropped before any state changes.
                if (isFinishing()) return;
                needsReload = true;
                orderBean = response;
                dismissLoading();
                vipMemberStatus = response.getDataMap().getVipMemberStatus();
                if (adapter != null) {
                    adapter.setOrder(response);
                }
                // Statuses 5 and 7 skip these, leaving the previous values in place (false and 0
                // before any load).
                if (vipMemberStatus != 5 && vipMemberStatus != 7) {
                    hasZeroPriceGoods = hasZeroPriceGoods(response.getServiceGoodsList());
                    totalPrice = sumPrices(response.getServiceGoodsList());
                }
                // An existing service shows the cancel dialog and skips the warning and VIP
                // dialogs, but the rest of the screen is still filled in below.
                if (response.getDataMap().getHasService() == 1) {
                    showCancelSuccessDialog(response.getDataMap().getOldServiceId());
                } else {
                    if (isLoggedIn) {
                        if (vipMemberStatus == 5 || vipMemberStatus == 7) {
                            // Warn status 1 shows the running-low text and 2 shows the used-up
                            // text. Any other value shows nothing.
                            if (response.getCarefreeSpent().getInstallmentCareWarnStatus() == 1) {
                                // 分次预存无忧币即将用完
                                showInstallmentWarning(false);
                            }
                            if (response.getCarefreeSpent().getInstallmentCareWarnStatus() == 2) {
                                // 分次预存无忧币已用完
                                showInstallmentWarning(true);
                            }
                        }
                        // vipDialogShown is set even when showVipHelpDialog returns early because
                        // free goods exist, so the dialog is offered at most once per screen
                        // instance.
                        if (vipMemberStatus != 5
                                && vipMemberStatus != 7
                                && vipMemberStatus != 8
                                && vipMemberStatus != 9
                                && !vipDialogShown) {
                            // VIP弹窗只显示一次
                            vipDialogShown = true;
                            showVipHelpDialog(hasZeroPriceGoods);
                        }
                    }
                }

                // 判断后台地址和定位地址是否支持
                if (!response.getCityString().contains(city))
                    ToastUtil.showToastWithDuration(ServiceSosOrderActivity.this, getResources().getString(R.string.sos_city_not_served), ToastUtil.duration);

                // 后台返回的受理文本
                if (!TextUtils.isEmpty(response.getDataMap().getAcceptText())) {
                    tvType.setText(response.getDataMap().getAcceptText());
                }
                // parentId is 0 on the first load, so statuses 0, 1, 4 and 6 start with the
                // general sos_open_vip_free_service hint. On a reload parentId is the last clicked
                // value; for example, status 1 after a click on a parentId 150 item shows the
                // titixia hint.
                switch (vipMemberStatus) {
                    case 0:
                    case 1:
                    case 4:
                    case 6:
                        mTvStep1Title.setText("友情提醒");
                        reminderContent = getResources().getString(R.string.sos_charge_by_actual);
                        if (parentId == 33) {
                            reminderHint = getResources().getString(R.string.sos_open_vip_free_inspection_pickup);
                        } else if (parentId == 30) {
                            reminderHint = getResources().getString(R.string.sos_open_vip_free_injury_escort);
                        } else if (parentId == 150) {
                            reminderHint = getResources().getString(R.string.sos_open_vip_free_titixia);
                        } else {
                            reminderHint = getResources().getString(R.string.sos_open_vip_free_service);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(reminderHint);
                        // This relies on the same rule as the click handler: the chosen hint must
                        // contain 免费, or setSpan gets a negative start.
                        int start = reminderHint.indexOf("免费");
                        int end = start + "免费".length();
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF7D41);
                        builder.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                        builder.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(builder);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                        mTvStep1Content1.setText(reminderContent);
                        break;
                    case 2:
                        // 免费提供服务
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText(getResources().getString(R.string.sos_member_first_free_this_year));
                        mTvStep1Hint1.setVisibility(View.GONE);
                        break;
                    case 3:
                    case 5:
                    case 7:
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText(getResources().getString(R.string.sos_member_free_status_3));
                        mTvStep1Hint1.setVisibility(View.GONE);
                        break;
                    case 8:
                    case 9:
                        // 免费提供服务
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText(getResources().getString(R.string.sos_member_free_status_8));
                        mTvStep1Hint1.setVisibility(View.GONE);
                        break;
                    case 10:
                        // 免费提供服务
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText(getResources().getString(R.string.sos_member_free_status_10));
                        mTvStep1Hint1.setVisibility(View.GONE);
                        break;
                    case 11:
                        // 免费提供服务
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText(getResources().getString(R.string.sos_member_free_status_11));
                        mTvStep1Hint1.setVisibility(View.GONE);
                        break;
                    default:
                        mTvStep1Title.setText("友情提醒");
                        mTvStep1Hint1.setVisibility(View.GONE);
                }

                // Draws steps two to four from the order data. A later item click replaces them
                // through fillStepLists.
                fillOrderStepLists(orderBean.getDataMap());
                // Flag 1 takes the server's common address when it is non-empty, otherwise keeps
                // the current text. It also sets a fixed city and fixed coordinates, disables the
                // address field and stamps the current time for immediate orders.
                // onLocationChanged checks the same flag and leaves these values alone.
                if (response.getMapAvailableFlag() == 1) {
                    if (!TextUtils.isEmpty(response.getCommonOccurAddress())) {
                        address = response.getCommonOccurAddress();
                    }
                    city = "杭州市";
                    latitude = 30.211876;
                    longitude = 120.214268;
                    tvAddress.setText(address);

                    if (tvAddress != null) {
                        tvAddress.setText(address);
                        tvAddress.setEnabled(false);
                        tvAddress.setCompoundDrawables(null, null, null, null);
                    }

                    String time = TimeUtil.formatTime(System.currentTimeMillis());
                    if (tvTime != null) {
                        if (subscribeType == 0) {
                            tvTime.setText(time);
                        }
                    }
                } else {
                    // Otherwise the address field is enabled with its arrow, so a tap can reach
                    // the place picker through onView.
                    if (tvAddress != null) {
                        tvAddress.setEnabled(true);
                        Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_order_arrow_right);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        tvAddress.setCompoundDrawables(null, null, drawableRight, null);
                    }
                }
            }

            // No message is shown. Setting needsReload lets the next onResume try again.
            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
                // 失败后在onResume中重新加载
                needsReload = true;
            }
        });
    }

    /**
     * 根据服务id加载流程说明
     */
    public final void loadSceneHelp(int serviceGoodsId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSceneHelp(this, serviceGoodsId, new RxCallBack<SceneHelpBean>() {
            @Override
            public void onNext(SceneHelpBean response) {
                fillStepLists(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * VIP推荐弹窗
     *
     * @param hasFreeGoods 存在零价格服务时不显示
     */
    @SuppressLint("CheckResult")
    public final void showVipHelpDialog(boolean hasFreeGoods) {
        if (hasFreeGoods) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_sos_vip_help, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // These ids come from the dialog layout. The texts set below replace what the layout
        // shows.
        TextView tvVipTram = view.findViewById(R.id.tv_cancel_3);
        TextView tvVipWY = view.findViewById(R.id.verify_now);
        TextView tvContent = view.findViewById(R.id.tv_content_2);
        ImageView ivClose = view.findViewById(R.id.iv_close_3);

        tvContent.setText(getResources().getString(R.string.sos_tram_member_free_rescue));
        tvVipTram.setText("电车帮");

        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvVipTram.setOnClickListener(v -> {
            Intent it_vip = new Intent(this, VipTramNewActivity.class);
            startActivity(it_vip);
            dialog.dismiss();
        });
        tvVipWY.setOnClickListener(v -> {
            Intent it_wy = new Intent(this, VipWySpecialActivity.class);
            startActivity(it_wy);
            dialog.dismiss();
        });
    }

    /**
     * 分次预存无忧币不足提醒
     *
     * @param isDue true 已用完，false 即将用完
     */
    public final void showInstallmentWarning(boolean isDue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_tip_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Four fifths of the screen width, as in the other dialogs of this class.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvMsg = view.findViewById(R.id.tv_content_2);
        TextView tVGoBack = view.findViewById(R.id.tv_cancel_3);
        TextView tvConfirm = view.findViewById(R.id.verify_now);

        if (isDue) {
            tvMsg.setText("您分次预存无忧币已用完\n可前往我的-分次预存查看");
        } else {
            tvMsg.setText("您分次预存无忧币即将用完\n可前往我的-分次预存查看");
        }
        tvConfirm.setText("去预存");
        tVGoBack.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, PayTimesActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * Adds every item's price. An empty list gives 0, and the list must not be null. Example:
     * prices 0, 45 and 60 sum to 105.
     */
    public final double sumPrices(List<ServiceOrderBean.ServiceGoodsBean> serviceGoodsList) {
        int goodsSize = serviceGoodsList.size();
        double total = 0;
        if (goodsSize == 0) return total;
        for (int i = 0; i < serviceGoodsList.size(); i++) {
            total += serviceGoodsList.get(i).getPrice();
        }
        return total;
    }

    /**
     * Returns true at the first item priced exactly 0.0, and false for an empty list. Example: 45,
     * 0, 60 returns true at index 1.
     */
    public final boolean hasZeroPriceGoods(List<ServiceOrderBean.ServiceGoodsBean> serviceGoodsList) {
        int size = serviceGoodsList.size();
        if (size == 0) return false;
        for (int i = 0; i < serviceGoodsList.size(); i++) {
            if (serviceGoodsList.get(i).getPrice() == 0.0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Rebuilds serviceGoodsIds and prices from each item's checked flag, in list order. An empty
     * list returns before clearing and keeps the old values, while a list with nothing checked
     * leaves both empty, which submitOrder rejects.
     */
    public final void collectCheckedGoods(List<ServiceOrderBean.ServiceGoodsBean> objects) {
        StringBuilder serviceID = new StringBuilder();
        StringBuilder servicePrice = new StringBuilder();
        int size = objects.size();
        if (size == 0) return;
        serviceID.delete(0, serviceID.length());
        servicePrice.delete(0, servicePrice.length());
        serviceGoodsIds = "";
        prices = "";
        for (int i = 0; i < size; i++) {
            if (objects.get(i).isChecked()) {
                serviceID.append(objects.get(i).getId()).append(",");
                servicePrice.append(objects.get(i).getPrice()).append(",");
            }
        }
        // Drops the trailing comma. Example: checked ids 3 and 7 build "3," then "3,7,", which is
        // cut to "3,7".
        if (serviceID.length() > 0) {
            serviceGoodsIds = serviceID.substring(0, serviceID.length() - 1);
            prices = servicePrice.substring(0, servicePrice.length() - 1);
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast or dialog: usable
     * address, location permission, picked time for booked orders, a selection, booking lead time,
     * then identity. Only after all of them pass does it show the loading view and post the order.
     */
    public final void submitOrder() {
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.sos_getting_location))) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sos_getting_location), ToastUtil.duration);
            return;
        }
        if (address.equals(getResources().getString(R.string.sos_location_permission_off))) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sos_location_permission_off), ToastUtil.duration);
            return;
        }
        // Immediate orders skip this check, so they post subscribeTime as 0 unless a time was
        // picked.
        if (subscribeType == 1 && subscribeTime == 0) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sos_choose_service_time), ToastUtil.duration);
            return;
        }

        if (TextUtils.isEmpty(serviceGoodsIds)) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sos_choose_service_item), ToastUtil.duration);
            return;
        }
        // Example: a time picked 2 hours ahead gives a gap of 7200, which passes. One picked 1
        // hour 58 minutes ahead gives 7080, which is below 7140 and rejected.
        if (subscribeType == 1 && subscribeTime > 0) { // 预约服务
            // 当前时间
            long currentTime = System.currentTimeMillis() / 1000;
            // 判断订单时间和当前时间之差
            long gap = subscribeTime - currentTime;
            // 预约时间距当前不能少于7140秒
            if (gap < (3600 + 3540)) {
                ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sos_book_2_hours_ahead), ToastUtil.duration);
                return;
            }
        }
        // userCardType is refreshed in onResume, so after returning from the certificate page this
        // check sees the stored value again.
        if (userCardType == 0) {
            showCertificateDialog();
            return;
        }

        showLoading();
        // Every value is sent as a string. price and serviceGoodsId carry the last clicked item,
        // while serviceGoodsIds and prices carry the whole checked set.
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        params.put("city", city);
        // Concatenation writes the doubles in Java's default text form, for example 30.5 becomes
        // "30.5".
        params.put("lat", latitude + "");
        params.put("lng", longitude + "");
        params.put("price", price + "");
        params.put("serviceGoodsId", parentId + "");
        params.put("serviceGoodsIds", serviceGoodsIds);
        params.put("prices", prices); // 权益服务价格集
        params.put("subscribeTime", subscribeTime + "");
        retrofitLoader.toOrderPlace(this, params, new RxCallBack<OrderPlaceBean>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException codes get specific handling. Any other error just hides the
                // loading view, with no message.
                if (e instanceof ApiException) {
                    ApiException apiException = ((ApiException) e);
                    switch (apiException.getErrorCode()) {
                        case 10095:
                            // 显示弹窗，当前无忧币余额小于200，不支持下单
                            showOrderFailedDialog();
                            break;
                        case 10030:
                            // 显示弹窗，已存在未支付订单
                            showUnpaidOrderDialog();
                            break;
                        default:
                            // For unlisted codes the server's own message is shown as a toast.
                            ToastUtil.showToastWithDuration(ServiceSosOrderActivity.this, apiException.getMsg(), ToastUtil.duration);
                            break;
                    }
                }
            }

            @Override
            public void onNext(OrderPlaceBean response) {
                dismissLoading();
                ToastUtil.showToastWithDuration(ServiceSosOrderActivity.this, getResources().getString(R.string.sos_submit_success), ToastUtil.duration);
                // Statuses 2, 3, 5 and 7 never go to the paid-order page; other statuses go there
                // only when price is nonzero. In the free routes, parentId 30 opens the help
                // screen with the service id and anything else opens the order list. Example:
                // status 0, price 45, parentId 33 opens OrderSucActivity.
                switch (vipMemberStatus) {
                    case 7:
                    case 5:
                    case 2:
                    case 3:
                        if (parentId == 30) {
                            Intent it_sos = new Intent(ServiceSosOrderActivity.this, AccidentHelpActivity.class);
                            it_sos.putExtra("SERVICE_ID", response.getServiceId());
                            startActivity(it_sos);
                        } else {
                            Intent it_order = new Intent(ServiceSosOrderActivity.this, MyOrderActivity.class);
                            startActivity(it_order);
                        }
                        break;
                    default:
                        if (price == 0.0) {
                            if (parentId == 30) {
                                Intent it_sos = new Intent(ServiceSosOrderActivity.this, AccidentHelpActivity.class);
                                it_sos.putExtra("SERVICE_ID", response.getServiceId());
                                startActivity(it_sos);
                            } else {
                                Intent it_order = new Intent(ServiceSosOrderActivity.this, MyOrderActivity.class);
                                startActivity(it_order);
                            }
                        } else {
                            Intent it_order = new Intent(ServiceSosOrderActivity.this, OrderSucActivity.class);
                            it_order.putExtra("SERVICE_ID", response.getServiceId());
                            it_order.putExtra("service_goods_id", parentId);
                            startActivity(it_order);
                        }
                        break;
                }
                // The screen finishes after every successful order, whichever page was opened.
                finish();
            }
        });
    }

    /**
     * 根据订单信息填充服务流程说明
     */
    @SuppressLint("SetTextI18n")
    public final void fillOrderStepLists(ServiceOrderBean.DataMapBean dataMapBean) {
        mLlStep2.removeAllViews();
        mLlStep3.removeAllViews();
        mLlStep4.removeAllViews();

        // 赔付流程不为空时显示赔付流程
        if (dataMapBean.getFlowList() != null && dataMapBean.getFlowList().size() > 0) {
            // Only this branch resizes the step-two title and changes the three labels. The other
            // branch does not set them back.
            ViewGroup.LayoutParams layoutParams = mTvBotTitleStep2.getLayoutParams();
            layoutParams.width = MoorDensityUtil.dp2px(156f);
            layoutParams.height = MoorDensityUtil.dp2px(24f);
            mTvBotTitleStep2.setLayoutParams(layoutParams);
            mTvBotTitleStep2.setText("赔付流程");
            mTvBotTitleStep3.setText("赔付条件");
            mTvBuyOrder.setText("申请赔付");
            int stepCount = dataMapBean.getFlowList().size();
            for (int j = 0; j < stepCount; j++) {
                @SuppressLint("InflateParams") View stepViewLayout = View.inflate(this, R.layout.item_service_step_hint, null);
                TextView tvStepHint = stepViewLayout.findViewById(R.id.tv_content_2);
                tvStepHint.setText(dataMapBean.getFlowList().get(j));
                // 第二步骤添加赔付说明
                mLlStep2.addView(stepViewLayout);
            }
        } else {
            // 赔付流程为空时显示服务说明
            if (dataMapBean.getDescTitleList() == null) return;
            // Reached only with a non-null title list. The return just above ends the whole
            // method, leaving steps three and four empty and the step-four container as it was;
            // the content list must be non-null here because its size is read.
            int stepTitleCountView1 = dataMapBean.getDescTitleList().size();
            int stepHintCountView1 = dataMapBean.getDescContextList().size();
            if (stepTitleCountView1 > 0) {
                for (int i = 0; i < stepTitleCountView1; i++) {
                    @SuppressLint("InflateParams") View stepViewLayout1 = View.inflate(this, R.layout.item_service_step_desc, null);
                    TextView tvStepTitle1 = stepViewLayout1.findViewById(R.id.tv_title_5);
                    TextView tvStepHint1 = stepViewLayout1.findViewById(R.id.tv_content_2);
                    tvStepTitle1.setText(dataMapBean.getDescTitleList().get(i));
                    // Titles beyond the content count keep their row's content as inflated.
                    // Example: 3 titles with 2 texts give the third row no text from the data.
                    if (i < stepHintCountView1) {
                        tvStepHint1.setText(dataMapBean.getDescContextList().get(i));
                    }
                    // 第二步骤添加服务说明
                    mLlStep2.addView(stepViewLayout1);
                }
            }
        }

        // 赔付条件不为空再显示赔付条件
        if (dataMapBean.getConditionList() != null && dataMapBean.getConditionList().size() > 0) {
            int stepHintCountView2 = dataMapBean.getConditionList().size();
            for (int j = 0; j < stepHintCountView2; j++) {
                @SuppressLint("InflateParams") View stepViewLayout = View.inflate(this, R.layout.item_service_step_hint, null);
                TextView tvStepHint = stepViewLayout.findViewById(R.id.tv_content_2);
                tvStepHint.setText(dataMapBean.getConditionList().get(j));
                // 第三步骤添加赔付条件
                mLlStep3.addView(stepViewLayout);
            }
        } else {
            // 赔付条件为空时显示须知
            if (dataMapBean.getInformTitleList() == null) return;
            // The return just above ends the method when the notice title list is null, so step
            // four is skipped. The notice content list must be non-null whenever titles exist.
            int stepTitleCountView1 = dataMapBean.getInformTitleList().size();
            int stepHintCountView1 = dataMapBean.getInformContextList().size();
            if (stepTitleCountView1 > 0) {
                for (int i = 0; i < stepTitleCountView1; i++) {
                    @SuppressLint("InflateParams") View stepViewLayout1 = View.inflate(this, R.layout.item_service_step_desc, null);
                    TextView tvStepTitle1 = stepViewLayout1.findViewById(R.id.tv_title_5);
                    TextView tvStepHint1 = stepViewLayout1.findViewById(R.id.tv_content_2);
                    tvStepTitle1.setText(dataMapBean.getInformTitleList().get(i));
                    if (i < stepHintCountView1) {
                        tvStepHint1.setText(dataMapBean.getInformContextList().get(i));
                    }
                    // 第三步骤添加须知
                    mLlStep3.addView(stepViewLayout1);
                }
            }
        }

        // Step four appears only when there are compensation types, and it is hidden otherwise on
        // each fill that gets this far.
        if (dataMapBean.getCompensateTypeList() != null && dataMapBean.getCompensateTypeList().size() > 0) {
            mLlContainerStep4.setVisibility(View.VISIBLE);
            int stepHintCountView3 = dataMapBean.getCompensateTypeList().size();
            for (int j = 0; j < stepHintCountView3; j++) {
                @SuppressLint("InflateParams") View stepViewLayout3 = View.inflate(this, R.layout.item_service_step_hint, null);
                TextView tvStepHint3 = stepViewLayout3.findViewById(R.id.tv_content_2);
                tvStepHint3.setText(dataMapBean.getCompensateTypeList().get(j));
                // 第四个步骤添加赔付方式
                mLlStep4.addView(stepViewLayout3);
            }
        } else {
            mLlContainerStep4.setVisibility(View.GONE);
        }
    }

    /**
     * 根据选中服务填充服务流程说明
     */
    @SuppressLint("SetTextI18n")
    public final void fillStepLists(SceneHelpBean sceneHelpBean) {
        mLlStep2.removeAllViews();
        mLlStep3.removeAllViews();
        mLlStep4.removeAllViews();

        // 赔付流程不为空时显示赔付流程
        if (sceneHelpBean.getFlowList() != null && sceneHelpBean.getFlowList().size() > 0) {
            // As in fillOrderStepLists, the title size and the three labels change only when a
            // flow list exists.
            ViewGroup.LayoutParams layoutParams = mTvBotTitleStep2.getLayoutParams();
            layoutParams.width = MoorDensityUtil.dp2px(156f);
            layoutParams.height = MoorDensityUtil.dp2px(24f);
            mTvBotTitleStep2.setLayoutParams(layoutParams);
            mTvBotTitleStep2.setText("赔付流程");
            mTvBotTitleStep3.setText("赔付条件");
            mTvBuyOrder.setText("申请赔付");
            int stepCount = sceneHelpBean.getFlowList().size();
            for (int j = 0; j < stepCount; j++) {
                @SuppressLint("InflateParams") View stepViewLayout = View.inflate(this, R.layout.item_service_step_hint, null);
                TextView tvStepHint = stepViewLayout.findViewById(R.id.tv_content_2);
                tvStepHint.setText(sceneHelpBean.getFlowList().get(j));
                // 第二步骤添加赔付说明
                mLlStep2.addView(stepViewLayout);
            }
        } else {
            // 赔付流程为空时显示服务说明
            if (sceneHelpBean.getDescTitleList() == null) return;
            // Reached only when the description title list is non-null; a null list returned above
            // and left steps three and four empty.
            int stepTitleCountView1 = sceneHelpBean.getDescTitleList().size();
            int stepHintCountView1 = sceneHelpBean.getDescContextList().size();
            if (stepTitleCountView1 > 0) {
                for (int i = 0; i < stepTitleCountView1; i++) {
                    @SuppressLint("InflateParams") View stepViewLayout1 = View.inflate(this, R.layout.item_service_step_desc, null);
                    TextView tvStepTitle1 = stepViewLayout1.findViewById(R.id.tv_title_5);
                    TextView tvStepHint1 = stepViewLayout1.findViewById(R.id.tv_content_2);
                    tvStepTitle1.setText(sceneHelpBean.getDescTitleList().get(i));
                    // Titles without a matching content entry keep their row's content as
                    // inflated.
                    if (i < stepHintCountView1) {
                        tvStepHint1.setText(sceneHelpBean.getDescContextList().get(i));
                    }
                    // 第二步骤添加服务说明
                    mLlStep2.addView(stepViewLayout1);
                }
            }
        }

        // 赔付条件不为空再显示赔付条件
        if (sceneHelpBean.getConditionList() != null && sceneHelpBean.getConditionList().size() > 0) {
            int stepHintCountView2 = sceneHelpBean.getConditionList().size();
            for (int j = 0; j < stepHintCountView2; j++) {
                @SuppressLint("InflateParams") View stepViewLayout = View.inflate(this, R.layout.item_service_step_hint, null);
                TextView tvStepHint = stepViewLayout.findViewById(R.id.tv_content_2);
                tvStepHint.setText(sceneHelpBean.getConditionList().get(j));
                // 第三步骤添加赔付条件
                mLlStep3.addView(stepViewLayout);
            }
        } else {
            // 赔付条件为空时显示须知
            if (sceneHelpBean.getInformTitleList() == null) return;
            // Reached only when the notice title list is non-null. Its content list must also be
            // non-null because its size is read.
            int stepTitleCountView1 = sceneHelpBean.getInformTitleList().size();
            int stepHintCountView1 = sceneHelpBean.getInformContextList().size();
            if (stepTitleCountView1 > 0) {
                for (int i = 0; i < stepTitleCountView1; i++) {
                    @SuppressLint("InflateParams") View stepViewLayout1 = View.inflate(this, R.layout.item_service_step_desc, null);
                    TextView tvStepTitle1 = stepViewLayout1.findViewById(R.id.tv_title_5);
                    TextView tvStepHint1 = stepViewLayout1.findViewById(R.id.tv_content_2);
                    tvStepTitle1.setText(sceneHelpBean.getInformTitleList().get(i));
                    if (i < stepHintCountView1) {
                        tvStepHint1.setText(sceneHelpBean.getInformContextList().get(i));
                    }
                    // 第三步骤添加须知
                    mLlStep3.addView(stepViewLayout1);
                }
            }
        }

        // Visibility of step four follows only the compensation list of this help reply.
        if (sceneHelpBean.getCompensateTypeList() != null && sceneHelpBean.getCompensateTypeList().size() > 0) {
            mLlContainerStep4.setVisibility(View.VISIBLE);
            int stepHintCountView3 = sceneHelpBean.getCompensateTypeList().size();
            for (int j = 0; j < stepHintCountView3; j++) {
                @SuppressLint("InflateParams") View stepViewLayout3 = View.inflate(this, R.layout.item_service_step_hint, null);
                TextView tvStepHint3 = stepViewLayout3.findViewById(R.id.tv_content_2);
                tvStepHint3.setText(sceneHelpBean.getCompensateTypeList().get(j));
                // 第四个步骤添加赔付方式
                mLlStep4.addView(stepViewLayout3);
            }
        } else {
            mLlContainerStep4.setVisibility(View.GONE);
        }
    }

    /**
     * 缺少定位权限
     */
    @SuppressLint("CheckResult")
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_location_permission, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Four fifths of the screen width, as in the other dialogs of this class.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvGoback = view.findViewById(R.id.tv_cancel_3);
        TextView tvUp = view.findViewById(R.id.verify_now);
        tvGoback.setOnClickListener(v -> dialog.dismiss());
        tvUp.setOnClickListener(v -> {
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }

    @SuppressLint("CheckResult")
    public final void showCertificateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_complete_certificate_tip, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title_5);
        TextView tvContent = view.findViewById(R.id.tv_content_2);
        TextView tvGoback = view.findViewById(R.id.tv_cancel_3);
        TextView tvUp = view.findViewById(R.id.verify_now);

        tvTitle.setText("请完善证件信息");
        tvContent.setText("是否前往完善信息");
        tvGoback.setText("取消");
        tvUp.setText("立即前往");
        tvGoback.setOnClickListener(v -> dialog.dismiss());
        tvUp.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * 下单失败弹窗
     */
    public final void showOrderFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_tip_with_close, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title_5);
        TextView tvContent = view.findViewById(R.id.tv_content_2);
        TextView tvConfirm = view.findViewById(R.id.verify_now);
        ImageView ivClose = view.findViewById(R.id.iv_close_3);

        tvTitle.setText("下单失败");
        tvContent.setText("当前无忧币总额小于200个\n暂不支持下单该服务");
        tvConfirm.setText("我已知晓");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 存在未支付订单弹窗
     */
    public final void showUnpaidOrderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_tip_cancel_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvMsg = view.findViewById(R.id.tv_content_2);
        TextView tVGoBack = view.findViewById(R.id.tv_cancel_3);
        TextView tvConfirm = view.findViewById(R.id.verify_now);

        tvMsg.setText("您当前存在未支付订单");
        tvConfirm.setText("立即前往");

        tVGoBack.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, MyOrderActivity.class);
            startActivity(intent);
            finish();
            dialog.dismiss();
        });
    }

    /**
     * Stays null for immediate orders, because initEvent calls initTimePicker only when
     * subscribeType is not 0.
     */
    public TimePickerView timePicker;
}
