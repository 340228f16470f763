/*
 * Shows and submits the order page for one of eleven car services, chosen by the
 * "PLACE_OLDER_TYPE" intent extra. initData reads that extra, sets the labels and shows one of
 * three input layouts (plain, help-drive, or timed pickup); initEvent then starts Baidu location
 * and asks the server for the service's price, membership state and any order still pending.
 * Location fixes keep filling the address labels and coordinates until the user picks an address
 * on SelectLocationActivity. toBuyOnce reads those shared fields and either opens
 * BuyServiceOnceActivity when the price is above zero or posts the order straight away through
 * submitOrder. The time picker, location listener and order methods all read and write the same
 * activity fields (address, coordinates, subscribeTime, price, orderStatus).
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.AccidentServiceInfoBean;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.bean.PlaceOrderBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.buymember.BuyServiceOnceActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.location.SelectLocationActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.dialog.HasServiceOrderDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

public class PlaceOlderActivity extends BaseActivity {

    /**
     * Value of getHasService() that means an order is still pending: loadServiceInfo then shows
     * HasServiceOrderDialog, and toBuyOnce does nothing while orderStatus holds it.
     */
    private static final int ACCIDENT_MASSAGE_HAS_ONCE_DATA = 1;

    /**
     * Category codes used only inside toBuyOnce to group the types. They run 0 to 10 in
     * setupFromIntent's case order, which differs from getServiceType's 1 to 11 numbering; for
     * example ACCIDENT_HAND is 5 here but 1 there.
     */
    private static final int PAYMENT_TYPE = 0;
    private static final int HAND_BREAK_RULE_TYPE = 1;
    private static final int INFLATE_AIR_TYPE = 2;
    private static final int INFLATE_ELECTRIC_TYPE = 3;
    private static final int CHANGE_TIRE_TYPE = 4;
    private static final int ACCIDENT_HAND_TYPE = 5;
    private static final int CLAIM_ADVICE_TYPE = 6;
    private static final int HELP_DRIVER_TYPE = 7;
    private static final int YEARLY_INSPECTION_TYPE = 8;
    private static final int BAOYANG_TYPE_TYPE = 9;
    private static final int DELIVER_CAR_TYPE = 10;

    public Button btPlaceOrder;
    public AccidentServiceInfoBean accidentServiceInfo;
    public String title;
    /**
     * Server price from loadServiceInfo; 0 until a reply arrives. In toBuyOnce a price above 0
     * leads to the pay-first page and anything else submits directly.
     */
    public double price;
    /**
     * Copy of getHasService() from the last service-info reply; compared with
     * ACCIDENT_MASSAGE_HAS_ONCE_DATA.
     */
    public int orderStatus;
    public HasServiceOrderDialog hasServiceOrderDialog;
    public LinearLayout llBaoYangNianJianConatier, llNormalContainer, llHelpDriveContainer;
    public TimePickerView timePicker;
    public TextView tvHelpHandTime;
    /**
     * Set by the time picker to the same seconds value as subscribeTime.
     */
    public long selectedTime;
    public String placeOlderType;
    public TextView tvPlaceOlderTitle;
    public TextView tvTip;
    public ImageView ivPlaceOlderType;
    public TextView tvPlaceOlderServiceAddress;
    public TextView tvPlaceOlderTime;
    public TextView tvPlaceOlderPrice;
    public TextView tvEndAddress;
    public TextView tvTakingCarAddress;
    public TextView tvBaoYangNinaJian;
    public CardView cardPlaceOrder;
    public TextView tvTitle;
    public LocationClient locationClient;
    /**
     * Chosen service time in whole seconds since the epoch, written by the picker and 0 until a
     * time is picked; sent as text with help-drive and timed orders and checked against the clock
     * in toBuyOnce.
     */
    public long subscribeTime;
    /**
     * Last reverse-geocoded address, or the can_not_get_your_address text when none is known. It
     * works as a readiness gate: every address picker and toBuyOnce return early while it is empty
     * or equals that text.
     */
    public String address = "";
    /**
     * Start or service point of the order. Location fixes overwrite it until locationPicked is
     * set; after that only picks for requests 10000, 15000 and 13000 change it.
     */
    public double currentLatitude, currentLongitude;
    /**
     * Help-drive destination; it copies each location fix until locationPicked is set, then
     * changes only from request 20000.
     */
    public double endLatitude, endLongitude;
    /**
     * 位置监听
     */
    public MyLocationListener locationListener = new MyLocationListener();
    public ImageView ivBg;
    public CardView cardBuyMember;
    /**
     * Set by the first accepted pick in onActivityResult and never cleared here, so once any
     * address is picked, later fixes no longer overwrite labels or coordinates.
     */
    public boolean locationPicked = false;
    public TextView tvStartAddress;
    public TextView tvMemberOrNotMemberTip;
    public LinearLayout llContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_older;
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstance) {
        // The placeholder is set before setupFromIntent so that the address labels it fills show
        // the "no address" text rather than an empty string.
        address = getResources().getString(R.string.can_not_get_your_address);
        setupFromIntent();
    }

    @Override
    public void initEvent() {
        // Location is requested before the service info is loaded. The two results arrive
        // independently and write different fields.
        requestLocation();
        loadServiceInfo();
    }

    /**
     * Fetches the server's data for the current type and applies it to price, title, membership
     * tip and the pending-order dialog. It returns early when no type was given; a type not in
     * getServiceType's list is sent as 0.
     */
    public final void loadServiceInfo() {
        if (TextUtils.isEmpty(placeOlderType))
            return;
        int type = getServiceType(placeOlderType);
        retrofitLoader.getServiceInfo(this, type, new RxCallBack<AccidentServiceInfoBean>() {
            @Override
            @SuppressLint("StringFormatInvalid")
            public void onNext(AccidentServiceInfoBean accidentServiceInfo) {
                // Both callbacks call dismissLoading first, so each reply ends the loading state
                // whatever happens next.
                dismissLoading();
                PlaceOlderActivity.this.accidentServiceInfo = accidentServiceInfo;
                // This label is overwritten a few lines down. With price a double, 0 shows "¥ 0"
                // instead of "¥ 0.0", while 30 shows "¥ 30.0" and 25.5 shows "¥ 25.5".
                tvPlaceOlderPrice.setText("¥ " + accidentServiceInfo.getPrice());
                // The server title replaces the local label set in setupFromIntent, and the title
                // field is first set here, so toBuyOnce stays inert until this reply arrives.
                title = accidentServiceInfo.getTitle();
                tvTitle.setText(title);
                tvPlaceOlderTitle.setText(title);
                price = accidentServiceInfo.getPrice();
                if (price == 0) {
                    tvPlaceOlderPrice.setText("¥ " + 0);
                } else
                    tvPlaceOlderPrice.setText("¥ " + price);
                orderStatus = accidentServiceInfo.getHasService();
                // A category id of 1 is treated as membership. The flag is stored under
                // "IS_MEMBER", the buy-member card is hidden, and the tip text depends on
                // freeServiceNum.
                if (accidentServiceInfo.getCard_category_id() == 1) {
                    SpManager.getInstance(PlaceOlderActivity.this).put("IS_MEMBER", true);
                    cardBuyMember.setVisibility(View.GONE);
                    String freeNum = accidentServiceInfo.getFreeServiceNum();
                    // Tip choice for members: empty count means use-tip; "0" with price 0 means
                    // use-tip; "0" with a price means pay-tip; any other count, e.g. "3", is
                    // formatted into consume_this_serve_times.
                    if (TextUtils.isEmpty(freeNum)) {
                        if (tvMemberOrNotMemberTip != null)
                            tvMemberOrNotMemberTip.setText(getResources().getString(R.string.by_this_serve_will_tip_use));
                    } else {
                        int czTime = Integer.parseInt(freeNum);
                        if (czTime == 0) {
                            if (price == 0) {
                                if (tvMemberOrNotMemberTip != null)
                                    tvMemberOrNotMemberTip.setText(getResources().getString(R.string.by_this_serve_will_tip_use));
                            } else {
                                if (tvMemberOrNotMemberTip != null)
                                    tvMemberOrNotMemberTip.setText(getResources().getString(R.string.by_this_serve_will_pay));
                            }
                        } else {
                            if (tvMemberOrNotMemberTip != null) {
                                String tip = String.format(getResources().getString(R.string.consume_this_serve_times), freeNum);
                                tvMemberOrNotMemberTip.setText(tip);
                            }
                        }
                    }
                } else {
                    // Non-members get the flag cleared, see the buy-member card and always get the
                    // tip_use1 text.
                    SpManager.getInstance(PlaceOlderActivity.this).put("IS_MEMBER", false);
                    cardBuyMember.setVisibility(View.VISIBLE);
                    tvMemberOrNotMemberTip.setText(getResources().getString(R.string.by_this_serve_will_tip_use1));
                }
                if (orderStatus == ACCIDENT_MASSAGE_HAS_ONCE_DATA) {
                    // The dialog is created once and reused on later replies. Its click listener
                    // is set again each time it is shown.
                    if (hasServiceOrderDialog == null) {
                        hasServiceOrderDialog = new HasServiceOrderDialog(PlaceOlderActivity.this);
                    }
                    hasServiceOrderDialog.show();
                    TextView tvGoFinishService = hasServiceOrderDialog.getTitleView();
                    if (tvGoFinishService != null) {
                        tvGoFinishService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Type 1 is the accident service. Any other type returns to
                                // MainActivity with "LOGIN_FROM_ORDER_FRAGMENT". The accident
                                // service resumes the old order on the page that matches its
                                // injured status.
                                if (PlaceOlderActivity.this.accidentServiceInfo.getType() != 1) {
                                    MainActivity.startWithLoginType(PlaceOlderActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
                                } else {
                                    String anyOneHurt = PlaceOlderActivity.this.accidentServiceInfo.getInjuredStatus();
                                    String taskId = PlaceOlderActivity.this.accidentServiceInfo.getOldServiceId();
                                    // Status "0" opens AnyOneHurtActivity, "1" NoOneHurtActivity
                                    // and "2" SomeOneHurtActivity, each with the old service id,
                                    // and this page closes. Any other value leaves the user here,
                                    // and the dialog is only cancelled.
                                    switch (anyOneHurt) {
                                        case "0":
                                            Intent intentAnyOne = new Intent(PlaceOlderActivity.this, AnyOneHurtActivity.class);
                                            intentAnyOne.putExtra("SERVICE_ID", taskId);
                                            startActivity(intentAnyOne);
                                            finish();
                                            break;
                                        case "1":
                                            Intent intentNoOne = new Intent(PlaceOlderActivity.this, NoOneHurtActivity.class);
                                            intentNoOne.putExtra("SERVICE_ID", taskId);
                                            startActivity(intentNoOne);
                                            finish();
                                            break;
                                        case "2":
                                            Intent intentSomeOne = new Intent(PlaceOlderActivity.this, SomeOneHurtActivity.class);
                                            intentSomeOne.putExtra("SERVICE_ID", taskId);
                                            startActivity(intentSomeOne);
                                            finish();
                                            break;
                                    }
                                }
                                // Runs after either branch, so the dialog is dismissed even when
                                // this activity has already called finish.
                                hasServiceOrderDialog.cancel();
                            }
                        });
                    }
                }
            }

            // On failure the defaults stay in place: price 0, title null, no dialog. toBuyOnce
            // then keeps returning early because title is empty.
            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * Sets up the page from the intent before any server or location data exists. Labels use local
     * strings that loadServiceInfo later replaces. Seven types show the plain layout,
     * HELP_DRIVE_CAR shows the help-drive layout and builds the picker, and the last three show
     * the timed pickup layout and build the picker. An unknown type matches no case and changes
     * nothing.
     */
    public final void setupFromIntent() {
        Intent intent = getIntent();
        // Shows the current time. updateLocation refreshes it on every location fix.
        String time = TimeUtil.formatTime(System.currentTimeMillis());
        if (tvPlaceOlderTime != null)
            tvPlaceOlderTime.setText(time);
        // Both time labels start with the help_hand_drive_time text. The order methods and
        // toBuyOnce compare against that exact text to detect that no time was picked yet.
        if (tvHelpHandTime != null)
            tvHelpHandTime.setText(getResources().getString(R.string.help_hand_drive_time));
        if (tvBaoYangNinaJian != null)
            tvBaoYangNinaJian.setText(getResources().getString(R.string.help_hand_drive_time));
        if (intent != null) {
            placeOlderType = intent.getStringExtra("PLACE_OLDER_TYPE");
            // The case strings must match getServiceType, submitOrder and toBuyOnce; a type
            // spelled differently in one of them is silently skipped there.
            switch (placeOlderType) {
                case "PAYMENT":
                    tvTitle.setText(getResources().getString(R.string.payment));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.payment));
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    ivPlaceOlderType.setImageResource(R.drawable.dish);
                    // At this point address is still the placeholder, and it has no " ＞" suffix
                    // until the first location fix or pick rewrites the label.
                    tvPlaceOlderServiceAddress.setText(address);
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showNormalContainer();
                    break;
                case "HAND_BREAK_RULE":
                    tvTitle.setText(getResources().getString(R.string.handle_rule));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.handle_rule));
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    ivPlaceOlderType.setImageResource(R.drawable.surface);
                    tvPlaceOlderServiceAddress.setText(address);
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showNormalContainer();
                    break;
                case "INFLATE_AIR":
                    tvTitle.setText(getResources().getString(R.string.inflate_air));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.inflate_air));
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    ivPlaceOlderType.setImageResource(R.drawable.bomb);
                    tvPlaceOlderServiceAddress.setText(address);
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showNormalContainer();
                    break;
                case "INFLATE_ELECTRIC":
                    tvTitle.setText(getResources().getString(R.string.inflate_electric));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.inflate_electric));
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    ivPlaceOlderType.setImageResource(R.drawable.flash_bomb);
                    tvPlaceOlderServiceAddress.setText(address);
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showNormalContainer();
                    break;
                case "HELP_DRIVE_CAR":
                    tvTitle.setText(getResources().getString(R.string.help_drive_car));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.help_drive_car));
                    ivPlaceOlderType.setImageResource(R.drawable.help_hand_drive);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    initTimePicker();
                    showHelpDriveContainer();
                    break;
                case "CHANGE_TIRE":
                    tvTitle.setText(getResources().getString(R.string.change_tire));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.change_tire));
                    ivPlaceOlderType.setImageResource(R.drawable.tirecnag);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showNormalContainer();
                    break;
                case "ACCIDENT_HAND":
                    tvTitle.setText(getResources().getString(R.string.accident_hand));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.accident_hand));
                    ivPlaceOlderType.setImageResource(R.drawable.traffic_accident);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    // The accident service is the only type whose button uses transfer_to_repairs
                    // instead of place_order.
                    btPlaceOrder.setText(getResources().getString(R.string.transfer_to_repairs));
                    showNormalContainer();
                    break;
                case "CLAIM_ADVICE":
                    tvTitle.setText(getResources().getString(R.string.claim_advice));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.claim_advice));
                    ivPlaceOlderType.setImageResource(R.drawable.lawyer);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.help_hand_drive_address));
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showNormalContainer();
                    break;
                case "YEARLY_INSPECTION":
                    tvTitle.setText(getResources().getString(R.string.yearly_inspection));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.yearly_inspection));
                    ivPlaceOlderType.setImageResource(R.drawable.yearly_inspection);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.maintenance_time));
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    initTimePicker();
                    showBaoYangContainer();
                    break;
                case "BAOYANG_SERVICE":
                    tvTitle.setText(getResources().getString(R.string.maintenance_repair));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.maintenance_repair));
                    ivPlaceOlderType.setImageResource(R.drawable.maintenance);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.maintenance_time));
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    initTimePicker();
                    showBaoYangContainer();
                    break;
                case "DELIVER_CAR":
                    tvTitle.setText(getResources().getString(R.string.deliver_car));
                    tvPlaceOlderTitle.setText(getResources().getString(R.string.deliver_car));
                    ivPlaceOlderType.setImageResource(R.drawable.deliver_car);
                    tvPlaceOlderServiceAddress.setText(address);
                    tvTip.setText(getResources().getString(R.string.maintenance_time));
                    initTimePicker();
                    btPlaceOrder.setText(getResources().getString(R.string.place_order));
                    showBaoYangContainer();
                    break;
            }
        }
    }

    /**
     * Builds the picker only once; later calls from other branches reuse it. Only the timed types
     * call this, so the picker stays null for the others and selectTime and chooseHelpTime do
     * nothing.
     */
    public final void initTimePicker() {
        if (timePicker == null) {
            TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // One pick writes both the help-drive and the timed-pickup labels, because
                    // only one of the two layouts is visible.
                    String selectedDate = TimeUtil.formatDate(date);
                    // Milliseconds are truncated to whole seconds, e.g. 90,500 ms becomes 90.
                    subscribeTime = date.getTime() / 1000;
                    tvHelpHandTime.setText(selectedDate);
                    tvBaoYangNinaJian.setText(selectedDate);
                    selectedTime = date.getTime() / 1000;
                }
            });
            builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    TimeUtil.formatDate(date);
                }
            });
            // Flags in the library's year, month, day, hour, minute, second order: everything down
            // to minutes is shown, seconds are hidden.
            builder.setType(new boolean[]{true, true, true, true, true, false});
            // Dialog mode is what makes getDialog return a dialog below, so the bottom-sheet
            // layout that follows applies.
            builder.isDialog(true);
            timePicker = builder.build();
            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {
                // Full width, content height, pinned to the bottom with no side margins, so the
                // picker shows as a bottom sheet.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slideInBottom);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
    }

    /**
     * Starts Baidu location only after the location permission is granted; without the grant no
     * fix ever arrives and address keeps its placeholder.
     */
    public final void requestLocation() {
        PermissionHelper.requestLocationPermission(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                if (locationClient == null) {
                    // The client is built once with the application context. The listener is
                    // registered every time this callback runs.
                    locationClient = new LocationClient(TTCFApplication.instance.appContext);
                }
                locationClient.registerLocationListener(locationListener);
                LocationClientOption option = new LocationClientOption();
                // Address lookup must be on, because onReceiveLocation reads getAddrStr. Fixes
                // come every 5000 ms in bd09ll latitude and longitude with high accuracy, so
                // labels refresh repeatedly.
                option.setIsNeedAddress(true);
                option.setOpenGps(true);
                option.setCoorType("bd09ll");
                option.setScanSpan(5000);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                locationClient.setLocOption(option);
                locationClient.start();
            }
        });
    }

    public void goToBuyMember() {
        Intent intent = new Intent(this, BuyMemberActivity.class);
        startActivity(intent);
    }

    /**
     * Passes title, which is still null until loadServiceInfo succeeds, together with the service
     * type.
     */
    public void instruction() {
        Intent intent = new Intent(this, AccidentInstructionActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("PLACE_OLDER_TYPE", placeOlderType);
        startActivity(intent);
    }

    /**
     * Opens the map picker at the current point. The four pickers below differ only in request
     * code (13000 service, 10000 start, 20000 end, 15000 pickup), and onActivityResult uses that
     * code to choose which label and coordinates to fill.
     */
    public void serviceAddress() {
        // Picking is blocked until a real address is known, so the map always opens on a located
        // point.
        if (TextUtils.isEmpty(address) || TextUtils.equals(address, getResources().getString(R.string.can_not_get_your_address)))
            return;
        Intent intent = new Intent(PlaceOlderActivity.this, SelectLocationActivity.class);
        intent.putExtra("CURRENT_LAT", currentLatitude);
        intent.putExtra("CURRENT_LON", currentLongitude);
        startActivityForResult(intent, 13000);
    }

    public void locationSatartAddress() {
        if (TextUtils.isEmpty(address) || TextUtils.equals(address, getResources().getString(R.string.can_not_get_your_address)))
            return;
        Intent intent = new Intent(PlaceOlderActivity.this, SelectLocationActivity.class);
        intent.putExtra("CURRENT_LAT", currentLatitude);
        intent.putExtra("CURRENT_LON", currentLongitude);
        startActivityForResult(intent, 10000);
    }

    public void locationEndAddress() {
        if (TextUtils.isEmpty(address) || TextUtils.equals(address, getResources().getString(R.string.can_not_get_your_address)))
            return;
        Intent intent = new Intent(PlaceOlderActivity.this, SelectLocationActivity.class);
        intent.putExtra("CURRENT_LAT", currentLatitude);
        intent.putExtra("CURRENT_LON", currentLongitude);
        startActivityForResult(intent, 20000);
    }

    public void takingCar() {
        if (TextUtils.isEmpty(address) || TextUtils.equals(address, getResources().getString(R.string.can_not_get_your_address)))
            return;
        Intent intent = new Intent(PlaceOlderActivity.this, SelectLocationActivity.class);
        intent.putExtra("CURRENT_LAT", currentLatitude);
        intent.putExtra("CURRENT_LON", currentLongitude);
        startActivityForResult(intent, 15000);
    }

    public void back() {
        finish();
    }

    /**
     * The server's number for a PLACE_OLDER_TYPE, used by /a1/service/type and
     * /a1/serviceIntro/type. 1 is the accident service, the one with the injury flow; 0 for an
     * unknown type.
     */
    public static int getServiceType(String placeOlderType) {
        // The index plus one is the server number, e.g. "ACCIDENT_HAND" gives 1, "HELP_DRIVE_CAR"
        // gives 8 and "DELIVER_CAR" gives 11. A null or unlisted string matches nothing and gives
        // 0.
        String[] types = {"ACCIDENT_HAND", "CLAIM_ADVICE", "PAYMENT", "HAND_BREAK_RULE", "INFLATE_AIR",
                "INFLATE_ELECTRIC", "CHANGE_TIRE", "HELP_DRIVE_CAR", "YEARLY_INSPECTION", "BAOYANG_SERVICE", "DELIVER_CAR"};
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(placeOlderType)) return i + 1;
        }
        return 0;
    }

    /**
     * The path segment the order of a PLACE_OLDER_TYPE is posted to (/a1/{accidentType}), e.g.
     * "HELP_DRIVE_CAR" gives "helpDriveCar"; null for no type.
     */
    public static String getOrderToken(String placeOlderType) {
        // Checking with getServiceType first means only the eleven known names are split; null or
        // unknown names return null before toLowerCase runs.
        if (getServiceType(placeOlderType) == 0) return null;
        StringBuilder token = new StringBuilder();
        for (String part : placeOlderType.toLowerCase().split("_")) {
            // The first part stays lower case and each later part gets an upper-case first letter,
            // e.g. "baoyang" and "service" become "baoyangService", while "PAYMENT" becomes
            // "payment".
            token.append(token.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return token.toString();
    }

    /**
     * Direct order path, reached from toBuyOnce when the price is not above 0. It picks the
     * request by which layout holds the inputs; a null token ends it before the switch.
     */
    public void submitOrder() {
        String token = getOrderToken(placeOlderType);
        if (TextUtils.isEmpty(token))
            return;
        switch (placeOlderType) {
            case "PAYMENT":
            case "HAND_BREAK_RULE":
            case "INFLATE_AIR":
            case "INFLATE_ELECTRIC":
            case "CHANGE_TIRE":
            case "ACCIDENT_HAND":
            case "CLAIM_ADVICE":
                placeNormalOrder(token);
                break;
            case "HELP_DRIVE_CAR":
                placeHelpDriveOrder(token);

                break;
            case "YEARLY_INSPECTION":
            case "BAOYANG_SERVICE":
            case "DELIVER_CAR":
                placeBaoYangOrder(token);

                break;
        }
    }

    /**
     * Posts a plain order with the service address, current coordinates and price as text. On
     * success it shows a toast, then either opens AnyOneHurtActivity with the new service id
     * (accident service) or returns to MainActivity with "PLACE_ORDER_SUCCESS". Failures are
     * ignored.
     */
    public final void placeNormalOrder(String token) {
        if (retrofitLoader == null) {
            // The loader is fetched lazily here and in the other order methods.
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // This local address (label text) shadows the address field (geocoded text).
        String address = tvPlaceOlderServiceAddress.getText().toString().trim();
        // Labels are written as "<address> ＞", with spaces removed from picked addresses. Cutting
        // at the last space therefore drops the " ＞" suffix and keeps only the address.
        String formatAddress = address.substring(0, address.lastIndexOf(" "));
        // Numbers are sent as Java text, e.g. a price of 0 goes as "0.0" and coordinates as their
        // full double form.
        retrofitLoader.placeOrder(PlaceOlderActivity.this, token, formatAddress, currentLatitude + "", currentLongitude + "", price + "", "", new RxCallBack<PlaceOrderBean>() {
            @Override
            public void onNext(PlaceOrderBean placeOrderBean) {
                if (!TextUtils.isEmpty(placeOlderType)) {
                    ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.place_order_success), ToastUtil.duration);
                    if (placeOlderType.equals("ACCIDENT_HAND")) {
                        Intent intent = new Intent(PlaceOlderActivity.this, AnyOneHurtActivity.class);
                        intent.putExtra("SERVICE_ID", placeOrderBean.getServiceId());
                        startActivity(intent);
                        finish();
                    } else {
                        MainActivity.startWithLoginType(PlaceOlderActivity.this, "PLACE_ORDER_SUCCESS");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Posts a help-drive order after checking inputs. A time label still showing
     * help_hand_drive_time, or an end label equal to drive_car_address, counts as not chosen and
     * gives a toast.
     */
    public final void placeHelpDriveOrder(String token) {
        if (tvEndAddress == null)
            return;
        if (tvHelpHandTime == null)
            return;
        if (TextUtils.equals(tvHelpHandTime.getText().toString().trim(), getResources().getString(R.string.help_hand_drive_time))) {
            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_input_take_car_time), ToastUtil.duration);

            return;
        }
        if (TextUtils.equals(tvEndAddress.getText().toString().trim(), getResources().getString(R.string.drive_car_address))) {
            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_input_end_address), ToastUtil.duration);

            return;
        }
        String endData = tvEndAddress.getText().toString().trim();
        if (TextUtils.isEmpty(endData))
            return;
        String startAddress = tvStartAddress.getText().toString().trim();
        // Start text is cut at its last space, so inner spaces of a geocoded address survive. The
        // end text is cut at its first space; the shown code fills the end label only from picks,
        // where spaces were already removed, e.g. "No.5MainRd ＞" gives "No.5MainRd".
        String formatStartAddress = startAddress.substring(0, startAddress.lastIndexOf(" "));
        String formatEndAddress = endData.substring(0, endData.indexOf(" "));
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The end coordinates come from the last pick, or from the last location fix if none was
        // picked. subscribeTime goes as seconds text.
        retrofitLoader.placeOrderForHelpDriveCar(PlaceOlderActivity.this, token, formatStartAddress, currentLatitude + "", currentLongitude + "",
                formatEndAddress, endLatitude + "", endLongitude + "", price + "", "", subscribeTime + "", new RxCallBack<PlaceOrderBean>() {
                    @Override
                    public void onNext(PlaceOrderBean placeOrderBean) {
                        if (!TextUtils.isEmpty(placeOlderType)) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.place_order_success), ToastUtil.duration);
                            if (placeOlderType.equals("ACCIDENT_HAND")) {
                                Intent intent = new Intent(PlaceOlderActivity.this, AnyOneHurtActivity.class);
                                intent.putExtra("SERVICE_ID", placeOrderBean.getServiceId());
                                startActivity(intent);
                                finish();
                            } else {
                                MainActivity.startWithLoginType(PlaceOlderActivity.this, "PLACE_ORDER_SUCCESS");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Posts a timed pickup order for the three timed types. Only the time placeholder is checked
     * here; the address comes from the pickup label.
     */
    public final void placeBaoYangOrder(String token) {
        if (tvBaoYangNinaJian == null)
            return;
        if (TextUtils.equals(tvBaoYangNinaJian.getText().toString().trim(), getResources().getString(R.string.help_hand_drive_time))) {
            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_input_take_car_time), ToastUtil.duration);

            return;
        }
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The pickup label gets raw getAddrStr text from updateLocation, or the picked address,
        // always with " ＞" appended.
        String address = tvTakingCarAddress.getText().toString().trim();
        String formatAddress = address.substring(0, address.lastIndexOf(" "));
        retrofitLoader.placeOrderForBaoYangAndNianJian(PlaceOlderActivity.this, token, formatAddress, currentLatitude + "",
                currentLongitude + "", price + "", "", subscribeTime + "", new RxCallBack<PlaceOrderBean>() {
                    @Override
                    public void onNext(PlaceOrderBean placeOrderBean) {
                        if (!TextUtils.isEmpty(placeOlderType)) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.place_order_success), ToastUtil.duration);
                            if (placeOlderType.equals("ACCIDENT_HAND")) {
                                Intent intent = new Intent(PlaceOlderActivity.this, AnyOneHurtActivity.class);
                                intent.putExtra("SERVICE_ID", placeOrderBean.getServiceId());
                                startActivity(intent);
                                finish();
                            } else {
                                MainActivity.startWithLoginType(PlaceOlderActivity.this, "PLACE_ORDER_SUCCESS");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Each of these three methods makes exactly one layout visible and hides the other two.
     */
    public final void showBaoYangContainer() {
        llBaoYangNianJianConatier.setVisibility(View.VISIBLE);
        llNormalContainer.setVisibility(View.GONE);
        llHelpDriveContainer.setVisibility(View.GONE);
    }

    public final void showHelpDriveContainer() {
        llHelpDriveContainer.setVisibility(View.VISIBLE);
        llNormalContainer.setVisibility(View.GONE);
        llBaoYangNianJianConatier.setVisibility(View.GONE);
    }

    public final void showNormalContainer() {
        llNormalContainer.setVisibility(View.VISIBLE);
        llHelpDriveContainer.setVisibility(View.GONE);
        llBaoYangNianJianConatier.setVisibility(View.GONE);
    }

    /**
     * Acts only when data is present and resultCode is 30000; other results leave everything
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 30000) {
                // Set before the request code is checked, so any accepted pick stops later
                // location fixes from overwriting every label.
                locationPicked = true;
                if (requestCode == 10000) {
                    MapSearchBean poiInfo = data.getParcelableExtra("SELECT_ADDRESS");
                    if (tvStartAddress != null)
                        tvStartAddress.setText(poiInfo.address.trim().replaceAll(" ", "") + " ＞");
                    // Requests 10000, 15000 and 13000 all write the same current coordinates, so
                    // the latest of those picks is what every order type sends.
                    currentLatitude = poiInfo.latLng.latitude;
                    currentLongitude = poiInfo.latLng.longitude;
                } else if (requestCode == 20000) {
                    MapSearchBean poiInfo = data.getParcelableExtra("SELECT_ADDRESS");
                    if (tvEndAddress != null)
                        tvEndAddress.setText(poiInfo.address.trim().replaceAll(" ", "") + " ＞");
                    // Only request 20000 writes the end coordinates.
                    endLatitude = poiInfo.latLng.latitude;
                    endLongitude = poiInfo.latLng.longitude;
                } else if (requestCode == 15000) {
                    MapSearchBean poiInfo = data.getParcelableExtra("SELECT_ADDRESS");
                    if (tvTakingCarAddress != null)
                        tvTakingCarAddress.setText(poiInfo.address.trim().replaceAll(" ", "") + " ＞");
                    currentLatitude = poiInfo.latLng.latitude;
                    currentLongitude = poiInfo.latLng.longitude;
                } else if (requestCode == 13000) {
                    MapSearchBean poiInfo = data.getParcelableExtra("SELECT_ADDRESS");
                    if (tvPlaceOlderServiceAddress != null) {
                        tvPlaceOlderServiceAddress.setText(poiInfo.address.trim().replaceAll(" ", "") + " ＞");
                    }
                    currentLatitude = poiInfo.latLng.latitude;
                    currentLongitude = poiInfo.latLng.longitude;
                }
            }
        }
    }

    /**
     * Shows the picker only if initTimePicker built it; selectTime and chooseHelpTime behave the
     * same.
     */
    public void selectTime() {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    public void chooseHelpTime() {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    /**
     * Main order action. It needs a real address and a server title, and does nothing while an
     * order is pending. A price above 0 opens BuyServiceOnceActivity with the order details; a
     * price of 0 or less submits directly.
     */
    public void toBuyOnce() {
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.can_not_get_your_address)) || TextUtils.isEmpty(title)) {
            return;
        }

        if (orderStatus != ACCIDENT_MASSAGE_HAS_ONCE_DATA) {
            if (TextUtils.isEmpty(placeOlderType))
                return;
            if (price > 0) {
                int serve_category = -1;
                // Maps the type string to the local category; an unknown string leaves -1, which
                // matches no case below.
                switch (placeOlderType) {
                    case "PAYMENT":
                        serve_category = PAYMENT_TYPE;
                        break;
                    case "HAND_BREAK_RULE":
                        serve_category = HAND_BREAK_RULE_TYPE;
                        break;
                    case "INFLATE_AIR":
                        serve_category = INFLATE_AIR_TYPE;
                        break;
                    case "INFLATE_ELECTRIC":
                        serve_category = INFLATE_ELECTRIC_TYPE;
                        break;
                    case "CHANGE_TIRE":
                        serve_category = CHANGE_TIRE_TYPE;
                        break;
                    case "ACCIDENT_HAND":
                        serve_category = ACCIDENT_HAND_TYPE;
                        break;
                    case "CLAIM_ADVICE":
                        serve_category = CLAIM_ADVICE_TYPE;
                        break;
                    case "HELP_DRIVE_CAR":
                        serve_category = HELP_DRIVER_TYPE;
                        break;
                    case "YEARLY_INSPECTION":
                        serve_category = YEARLY_INSPECTION_TYPE;
                        break;
                    case "BAOYANG_SERVICE":
                        serve_category = BAOYANG_TYPE_TYPE;
                        break;
                    case "DELIVER_CAR":
                        serve_category = DELIVER_CAR_TYPE;
                        break;
                }
                switch (serve_category) {
                    case PAYMENT_TYPE:
                    case HAND_BREAK_RULE_TYPE:
                    case INFLATE_AIR_TYPE:
                    case INFLATE_ELECTRIC_TYPE:
                    case CHANGE_TIRE_TYPE:
                    case ACCIDENT_HAND_TYPE:
                    case CLAIM_ADVICE_TYPE:
                        // Plain types send the service address without its " ＞" suffix and the
                        // time label text.
                        String address = tvPlaceOlderServiceAddress.getText().toString().trim();
                        String formatAddress = address.substring(0, address.lastIndexOf(" "));
                        Intent intent1 = new Intent(PlaceOlderActivity.this, BuyServiceOnceActivity.class);
                        intent1.putExtra("PLACE_OLDER_TYPE", placeOlderType);
                        intent1.putExtra("address", formatAddress);
                        intent1.putExtra("title", title);
                        intent1.putExtra("lat", currentLatitude + "");
                        intent1.putExtra("lng", currentLongitude + "");
                        intent1.putExtra("price", price);
                        intent1.putExtra("TIME", tvPlaceOlderTime.getText().toString().trim());
                        // accidentServiceInfo cannot be null here, because title becomes non-empty
                        // only in the reply that also sets it.
                        intent1.putExtra("HAS_ANYONEHURT", accidentServiceInfo.getInjuredStatus());
                        startActivity(intent1);
                        return;
                    case HELP_DRIVER_TYPE:
                        if (tvEndAddress == null)
                            return;
                        if (TextUtils.equals(tvHelpHandTime.getText().toString().trim(), getResources().getString(R.string.help_hand_drive_time))) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_input_take_car_time), ToastUtil.duration);
                            return;
                        }
                        if (TextUtils.equals(tvEndAddress.getText().toString().trim(), getResources().getString(R.string.drive_car_address))) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_input_end_address), ToastUtil.duration);
                            return;
                        }
                        // A time more than 300 seconds in the past is rejected. A time picked 10
                        // minutes ago gives 600 > 300 and shows choose_correct_time, while any
                        // future time gives a negative difference and passes.
                        long now = System.currentTimeMillis() / 1000;
                        if (now - subscribeTime > 300) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.choose_correct_time), ToastUtil.duration);
                            return;
                        }
                        String startAddress = tvStartAddress.getText().toString().trim();
                        String endAddress = tvEndAddress.getText().toString().trim();
                        String formatStartAddress = startAddress.substring(0, startAddress.lastIndexOf(" "));
                        String formatEndAddress = endAddress.substring(0, endAddress.indexOf(" "));
                        // TIME here is the current time in seconds, formatted, not the picked
                        // time; the picked time travels as "subscribeTime".
                        String nowStringTime = TimeUtil.formatSeconds(System.currentTimeMillis() / 1000);
                        Intent intent7 = new Intent(PlaceOlderActivity.this, BuyServiceOnceActivity.class);
                        intent7.putExtra("PLACE_OLDER_TYPE", placeOlderType);
                        intent7.putExtra("address", formatStartAddress);
                        intent7.putExtra("title", title);
                        intent7.putExtra("ARRIVE_ADDRESS", formatEndAddress);
                        intent7.putExtra("lat", currentLatitude + "");
                        intent7.putExtra("lng", currentLongitude + "");
                        intent7.putExtra("ARRIVE_LAT", endLatitude + "");
                        intent7.putExtra("ARRIVE_LON", endLongitude + "");
                        intent7.putExtra("price", price);
                        intent7.putExtra("TIME", nowStringTime);
                        intent7.putExtra("HAS_ANYONEHURT", accidentServiceInfo.getInjuredStatus());
                        // Seconds, as text like the other extras BuyServiceOnceActivity reads.
                        intent7.putExtra("subscribeTime", subscribeTime + "");
                        startActivity(intent7);
                        return;
                    case YEARLY_INSPECTION_TYPE:
                    case BAOYANG_TYPE_TYPE:
                    case DELIVER_CAR_TYPE:
                        if (tvBaoYangNinaJian == null)
                            return;
                        if (TextUtils.equals(tvBaoYangNinaJian.getText().toString().trim(), getResources().getString(R.string.help_hand_drive_time))) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_input_take_car_time), ToastUtil.duration);
                            return;
                        }
                        // Same 300-second rule as the help-drive branch; with subscribeTime still
                        // 0 the difference is huge, though the placeholder check above returns
                        // first.
                        long now1 = System.currentTimeMillis() / 1000;
                        if (now1 - subscribeTime > 300) {
                            ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.choose_correct_time), ToastUtil.duration);
                            return;
                        }
                        String address1 = tvTakingCarAddress.getText().toString().trim();
                        String formatAddress1 = address1.substring(0, address1.lastIndexOf(" "));
                        String nowStringTime2 = TimeUtil.formatSeconds(System.currentTimeMillis() / 1000);
                        Intent intent8 = new Intent(PlaceOlderActivity.this, BuyServiceOnceActivity.class);
                        intent8.putExtra("PLACE_OLDER_TYPE", placeOlderType);
                        intent8.putExtra("address", formatAddress1);
                        intent8.putExtra("title", title);
                        intent8.putExtra("lat", currentLatitude + "");
                        intent8.putExtra("lng", currentLongitude + "");
                        intent8.putExtra("price", price);
                        intent8.putExtra("TIME", nowStringTime2);
                        intent8.putExtra("subscribeTime", subscribeTime + "");
                        intent8.putExtra("HAS_ANYONEHURT", accidentServiceInfo.getInjuredStatus());
                        startActivity(intent8);
                        // Ends the method just like the returns in the other branches, since
                        // nothing follows the switch.
                        break;
                }
            } else {
                // This address is the geocoded field, because the switch-local variable is out of
                // scope here. The check repeats the entry gate and adds a toast before
                // submitOrder.
                if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.can_not_get_your_address)) || TextUtils.isEmpty(placeOlderType)) {
                    ToastUtil.showToastWithDuration(PlaceOlderActivity.this, getResources().getString(R.string.toast_get_address_failed), ToastUtil.duration);
                    return;
                }
                submitOrder();
            }
        }
    }

    /**
     * Resumes fixes when the page returns to the foreground. On the first resume the client may
     * still be null if the permission callback has not run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (locationClient != null) {
            locationClient.restart();
        }
    }

    /**
     * Stops fixes while the page is hidden, so labels and coordinates change only while it is
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Only the listener is removed here; the client was already stopped in onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null)
            locationClient.unRegisterLocationListener(locationListener);
    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Runs on every fix, about every 5000 ms. An empty address result resets address to the
         * placeholder, which closes the picker and toBuyOnce gates again until a later fix has an
         * address.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer();
            if (TextUtils.isEmpty(location.getAddrStr())) {
                sb.append(getResources().getString(R.string.can_not_get_your_address));
            } else {
                sb.append(location.getAddrStr());
            }
            address = sb.toString();
            updateLocation(location);
        }
    }

    /**
     * Refreshes the time label on each fix. Until a pick is made, it copies the fix into both the
     * current and end coordinates and writes the start, pickup and service labels with the " ＞"
     * suffix that the order code later cuts off.
     */
    public final void updateLocation(BDLocation location) {
        String time = TimeUtil.formatTime(System.currentTimeMillis());
        if (tvPlaceOlderTime != null)
            tvPlaceOlderTime.setText(time);
        if (!locationPicked) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            if (tvStartAddress != null)
                tvStartAddress.setText(address + " ＞");
            if (tvTakingCarAddress != null)
                tvTakingCarAddress.setText(location.getAddrStr() + " ＞");
            if (tvPlaceOlderServiceAddress != null)
                tvPlaceOlderServiceAddress.setText(address + " ＞");
            endLatitude = location.getLatitude();
            endLongitude = location.getLongitude();
        }
    }
}
