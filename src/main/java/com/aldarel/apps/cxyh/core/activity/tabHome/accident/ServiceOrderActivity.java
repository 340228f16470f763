/*
 * Runs the screen where a user sets up and places one service order. initData reads the goods id,
 * title and order mode (0 instant, 1 booking) from the launching intent. initEvent builds the
 * goods list, the location manager, the first order load, the permission request and, for
 * bookings, the time picker. loadServiceOrder fetches a ServiceOrderBean and fills the step texts
 * by sceneType and serviceGoodsId; a tap on a goods item redraws step one from that item's price.
 * Location callbacks, the map picker and the list write shared address, coordinate, selection and
 * time fields, which validateAndSubmit checks and submitOrder sends.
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

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.ServiceOrderAdapter;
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
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Order screen for one service goods id. It loads the order data, fills the address from the
 * location SDK or from the map picker, takes a service time when booking, and submits the order.
 * It listens for location updates from onStart or onResume until onPause or onDestroy.
 */
public class ServiceOrderActivity extends BaseActivity implements TencentLocationListener {


    /**
     * Shows the order time. It is disabled for instant orders, and for goods 33 the clicked item's
     * code decides whether it is enabled.
     */
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_extension)
    public TextView tvExtension;
    @BindView(R.id.tv_address_title)
    public TextView tvAddressTitle;
    @BindView(R.id.tv_time_title)
    public TextView tvTimeTitle;
    /**
     * Goods list. loadServiceOrder picks its background from the goods count, and the layout
     * manager set in initEvent refuses vertical scrolling.
     */
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.tv_type)
    public TextView tvType;
    /**
     * Shows the address or a placeholder. loadServiceOrder sets its enabled state and right arrow
     * from the order's map flag.
     */
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * Holds either a real address or one of two resource strings, please_set_location or
     * please_open_GRANT_LOCATION. onView and validateAndSubmit compare against both to tell a
     * usable address from a placeholder.
     */
    public String address = "";
    /**
     * Once true, onLocationChanged no longer writes the address, city or coordinates.
     * onActivityResult is the only shown code that sets it, and nothing shown sets it back to
     * false.
     */
    public boolean addressPicked = false;   // 是否通过地图选择了地址
    /**
     * City of the current address. The order's city string is tested for containing it, to decide
     * whether to show the location_failed toast.
     */
    public String city = "";
    // 救援提示弹窗是否已弹出过
    public boolean promptShown = false;
    // 已打开风险告知书页面，返回时不重新加载
    public boolean riskLetterAccepted = false;
    /**
     * Coordinates that submitOrder sends as lat and lng and that are passed to the map picker.
     * They come from the location callback, the picker result, or fixed values when the order's
     * map flag is 1.
     */
    public double latitude, longitude;
    // 订单类型 0 即时 1 预约
    public int subscribeType;
    // 预约时间（秒）
    public long subscribeTime;
    /**
     * Created in initEvent ahead of the first loadServiceOrder call; each loaded order is handed
     * to it through setOrder.
     */
    public ServiceOrderAdapter adapter;
    /**
     * Price of the last clicked goods item, parsed from the adapter callback. submitOrder sends it
     * and uses 0 to choose the follow-up screen. selectedGoodsIds is filled only by a click, so
     * any submit comes after a click that set this value.
     */
    public double price;
    // 预约时间选择器
    public TimePickerView timePicker;
    /**
     * Read from SpManager key USER_CARD with default 0 on every onResume. While it is 0,
     * validateAndSubmit shows the certificate dialog instead of submitting.
     */
    public int userCard;
    // 预约时是否必须选择时间
    public boolean timeRequired = false;

    /**
     * Selection label, made visible when the order has more than one goods item; no shown code
     * hides it again.
     */
    @BindView(R.id.tv_sel_type)
    public TextView mTvSelType;
    @BindView(R.id.tv_bot_title_step2)
    public TextView mTvBotTitleStep2;
    @BindView(R.id.ll_step2)
    public LinearLayout mLlStep2;
    @BindView(R.id.tv_bot_title_step3)
    public TextView mTvBotTitleStep3;
    @BindView(R.id.ll_step3)
    public LinearLayout mLlStep3;
    /**
     * Buy button. renderServiceDetails changes its text to the compensation wording when a flow
     * list is present.
     */
    @BindView(R.id.tv_buy_order)
    public TextView mTvBuyOrder;
    @BindView(R.id.tv_step1_title)
    public TextView mTvStep1Title;
    @BindView(R.id.tv_step1_content1)
    public TextView mTvStep1Content1;
    /**
     * Step-one hint that carries the coloured, bold 免费 span; both switch blocks set its visibility
     * per scene.
     */
    @BindView(R.id.tv_step1_hint1)
    public TextView mTvStep1Hint1;
    /**
     * Second step-one block, shown only when serviceGoodsId is 30, both after a load and after a
     * click.
     */
    @BindView(R.id.ll_step1_container2)
    public LinearLayout mLlStep1Container2;
    /**
     * Outer step-four container, hidden by renderServiceDetails when no compensate types are
     * loaded.
     */
    @BindView(R.id.ll_container4)
    public LinearLayout mLlContainerStep4;
    /**
     * Row list inside the step-four container, cleared and refilled by renderServiceDetails.
     */
    @BindView(R.id.ll_step4)
    public LinearLayout mLlStep4;

    /**
     * Taken from the order's vip member status. It selects the step-one texts in both switch
     * blocks, whether free goods and the rescue prompt are checked (not for 5 or 7), and which
     * screen follows a successful submit.
     */
    public int sceneType;
    // 当前选中商品对应的提示语文本
    public String hintText;
    /**
     * True when any goods item in the last loaded list has price 0. A true value stops
     * showRescueDialog from showing anything.
     */
    public boolean hasFreeGoods;
    /**
     * Sum of every goods price in the loaded list, checked or not. loadServiceOrder treats exactly
     * 0 as the free case. For sceneType 5 or 7 it is not recomputed and keeps its earlier value.
     */
    public double totalPrice;
    /**
     * Last loaded order, assigned even when the response is null. The buy button returns early
     * while it is null or reports an existing service.
     */
    public ServiceOrderBean serviceOrder;
    /**
     * Set when a load finishes, on success or error. onResume reloads only once this is true, so
     * no reload starts while the first request is still pending.
     */
    public boolean dataLoaded;
    /**
     * Goods id sent as serviceGoodsId. It starts from the intent extra, becomes the clicked item's
     * parent id, and goes back to originalServiceGoodsId when onResume reloads.
     */
    public int serviceGoodsId;
    /**
     * Intent goods id, kept so onResume can restore serviceGoodsId before it reloads.
     */
    public int originalServiceGoodsId;
    /**
     * Title from the service_title extra; it is shown only when it is non-empty.
     */
    public String serviceTitle;
    /**
     * Checked goods ids joined with commas by updateCheckedGoods, for example "3,8". An empty
     * value blocks submission, and onResume clears it when it reloads.
     */
    public String selectedGoodsIds;
    /**
     * Prices of the same checked items, in the same order as selectedGoodsIds, sent under the key
     * prices.
     */
    public String selectedPrices;
    /**
     * Login flag from SpManager, refreshed at the end of each onResume. loadServiceOrder shows the
     * prepay, restriction and rescue dialogs only when it is true.
     */
    public boolean loggedIn;
    /**
     * Kept so repeated existing-service responses reuse one dialog instead of building another.
     */
    public CancelSuccessDialog cancelSuccessDialog;

    /**
     * Shows the loading view and requests the order for the current serviceGoodsId; the callback
     * fills this screen. initEvent calls it once and onResume calls it again. Each non-null
     * response rewrites sceneType, the step texts and the address controls, so a reload redraws
     * the whole upper area.
     */
    public final void loadServiceOrder() {
        showLoading();
        // retrofitLoader may still be null on the first call, so it is fetched lazily here;
        // submitOrder and the other loaders reuse the same instance.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getServiceOrder(this, serviceGoodsId, new RxCallBack<ServiceOrderBean>() {
            // hint and content live on this callback object, so each load starts with both null
            // and the switch below fills them case by case.
            public String hint;
            public String content;

            @Override
            public void onError(Throwable e) {
                // A response can arrive after the user has left. Returning on a finishing activity
                // avoids touching views and dialogs that are going away.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Marked as loaded even on failure, so a later onResume tries again.
                dataLoaded = true;
            }

            @Override
            public void onNext(ServiceOrderBean bean) {
                if (isFinishing()) {
                    return;
                }
                dataLoaded = true;
                dismissLoading();
                // Stored before the null check, so a null response also clears the previous order
                // and the buy button then does nothing.
                serviceOrder = bean;    //给serviceOrder赋值

                if (bean == null) {
                    return;
                }
                // Read first because the free-goods sums, the dialogs and both switches below
                // branch on it.
                sceneType = bean.getDataMap().getVipMemberStatus();
                // With more than one goods item the list gets a background rounded only at the
                // top, and the selection label is shown. With one item the fully rounded box is
                // used and the label is left as it was.
                if (bean.getServiceGoodsList().size() > 1) {
                    recycler.setBackgroundResource(R.drawable.bg_white_r10_topbox);
                    mTvSelType.setVisibility(View.VISIBLE);
                } else {
                    recycler.setBackgroundResource(R.drawable.bg_white_r10box);
                }

                // Hands the whole loaded order to the adapter.
                if (adapter != null) {
                    adapter.setOrder(bean);
                }
                // For sceneType 5 and 7 the free-goods flag and the total are skipped here and
                // keep their previous values.
                if (sceneType != 5 && sceneType != 7) {
                    hasFreeGoods = containsFreeGoods(bean.getServiceGoodsList());
                    totalPrice = sumPrices(bean.getServiceGoodsList());
                }

                // hasService 1 opens the existing-service dialog, whose button leaves this screen,
                // and skips the login-only dialogs below.
                if (bean.getDataMap().getHasService() == 1) {  //存在其他服务时拦截
                    showCancelSuccessDialog(bean.getDataMap().getOldServiceId());
                } else {
                    // The dialogs below appear only for a logged-in user, using the flag read in
                    // the most recent onResume.
                    if (loggedIn) {     // 已登录
                        if (sceneType == 5 || sceneType == 7) {
                            // For sceneType 5 or 7, warn status 1 shows the prepay dialog with the
                            // nearly-used text and 2 with the used-up text. Only other statuses
                            // reach the goods 33 restriction check.
                            if (bean.getCarefreeSpent().getInstallmentCareWarnStatus() == 1) {
                                showPrepayDialog(false);
                            } else if (bean.getCarefreeSpent().getInstallmentCareWarnStatus() == 2) {
                                showPrepayDialog(true);
                            } else if (serviceGoodsId == 33) {
                                String multipleOrdersMsg = getResources().getString(R.string.order_multiple_orders_fail_msg_test);
                                String singleOrderMsg = getResources().getString(R.string.order_once_fail_msg_test);
                                if (bean.getCarefreeSpent().getRestrict() == 2) {
                                    showMessageDialog(multipleOrdersMsg);
                                }
                                if (bean.getCarefreeSpent().getRestrict() == 3) {
                                    showMessageDialog(singleOrderMsg);
                                }
                            }
                        }

                        // promptShown lets this branch run at most once per screen instance, even
                        // though onResume reloads the order. showRescueDialog may still show
                        // nothing for free goods or goods 57, and the flag is set either way.
                        if (sceneType != 5 && sceneType != 7 && !promptShown) {
                            promptShown = true;
                            // 弹出救援提示
                            showRescueDialog(hasFreeGoods);
                        }
                    }
                }
                //不在救援城市内时
                if (!bean.getCityString().contains(city)) {
                    // Warns when the current city is not contained in the order's city string. The
                    // screen stays usable and the order can still be submitted.
                    ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.location_failed), ToastUtil.duration);
                }
                // The accept text replaces the tvType label only when the server sends one.
                if (!TextUtils.isEmpty(bean.getDataMap().getAcceptText())) {
                    tvType.setText(bean.getDataMap().getAcceptText());
                }

                // ========== 根据场景类型初始化提示区 ==========
                switch (sceneType) {
                    // Each case sets the step-one title, content and hint for the whole loaded
                    // list. Free branches need totalPrice exactly 0: prices 0 and 0 qualify, while
                    // 0 and 19.9 sum to 19.9 and fall to the reminder branch. The reminder branch
                    // builds a hint whose first 免费 is coloured and bold. Case 0 is the only case
                    // with a separate hint for goods 30.
                    case 0:
                        if (totalPrice == 0 && serviceGoodsId == 30) {
                            mTvStep1Title.setText("免费提供服务");
                            content = getResources().getString(R.string.desc_free_injury);
                        } else if (totalPrice == 0 && serviceGoodsId == 57) {
                            mTvStep1Title.setText("免费提供替替侠服务");
                            content = getResources().getString(R.string.desc_free_pet);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            if (serviceGoodsId == 33) {
                                hint = getResources().getString(R.string.hint_notice_face_recognition);
                            } else if (serviceGoodsId == 30) {
                                hint = getResources().getString(R.string.hint_notice_injury);
                            } else if (serviceGoodsId == 150) {
                                hint = getResources().getString(R.string.hint_notice_pet);
                            } else {
                                hint = getResources().getString(R.string.hint_notice_default);
                            }
                            // indexOf finds the first occurrence, and both spans cover the two
                            // characters from there. For example, a word starting at index 4 gets
                            // colour and bold on indices 4 and 5. SPAN_INCLUSIVE_INCLUSIVE only
                            // affects text inserted later at the span edges.
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        // The second step-one container is shown only for goods 30; every case
                        // repeats this check.
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Case 1 treats goods 32 and 33 as the free pair, where case 0 uses 30.
                    case 1:
                        if (totalPrice == 0 && (serviceGoodsId == 32 || serviceGoodsId == 33)) {
                            mTvStep1Title.setText("免费提供服务");
                            content = getResources().getString(R.string.desc_second_free);
                        } else if (totalPrice == 0 && serviceGoodsId == 57) {
                            mTvStep1Title.setText("免费提供替替侠服务");
                            content = getResources().getString(R.string.desc_free_pet);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            if (serviceGoodsId == 33) {
                                hint = getResources().getString(R.string.hint_notice_face_recognition);
                            } else if (serviceGoodsId == 150) {
                                hint = getResources().getString(R.string.hint_notice_pet);
                            } else {
                                hint = getResources().getString(R.string.hint_notice_default);
                            }
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Case 2 has no reminder branch. Anything other than free goods 57 still gets
                    // the free title and desc_free_service3, and the hint is hidden.
                    case 2:
                        if (totalPrice == 0 && serviceGoodsId == 57) {
                            mTvStep1Title.setText("免费提供替替侠服务");
                            content = getResources().getString(R.string.desc_free_pet);
                            mTvStep1Content1.setText(content);
                        } else {
                            mTvStep1Title.setText("免费提供服务");
                            mTvStep1Content1.setText(getResources().getString(R.string.desc_free_service3));
                        }
                        mTvStep1Hint1.setVisibility(View.GONE);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Cases 3, 5 and 7 share one fixed free text regardless of price or goods id,
                    // and hide the hint.
                    case 3:
                    case 5:
                    case 7:
                        mTvStep1Title.setText("免费提供服务");
                        mTvStep1Content1.setText(getResources().getString(R.string.desc_free_service2));
                        mTvStep1Hint1.setVisibility(View.GONE);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Case 4 treats goods 32 and 30 as the free pair and uses the scheme-first
                    // text.
                    case 4:
                        if (totalPrice == 0 && (serviceGoodsId == 32 || serviceGoodsId == 30)) {
                            mTvStep1Title.setText("免费提供服务");
                            content = getResources().getString(R.string.desc_scheme_first_free);
                        } else if (totalPrice == 0 && serviceGoodsId == 57) {
                            mTvStep1Title.setText("免费提供替替侠服务");
                            content = getResources().getString(R.string.desc_free_pet);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            if (serviceGoodsId == 33) {
                                hint = getResources().getString(R.string.hint_notice_face_recognition);
                            } else if (serviceGoodsId == 150) {
                                hint = getResources().getString(R.string.hint_notice_pet);
                            } else {
                                hint = getResources().getString(R.string.hint_notice_default);
                            }
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Case 6 has the shape of case 0 but uses desc_first_free_ver1 and has no
                    // separate goods-30 hint.
                    case 6:
                        if (totalPrice == 0 && serviceGoodsId == 30) {
                            mTvStep1Title.setText("免费提供服务");
                            content = getResources().getString(R.string.desc_first_free_ver1);
                        } else if (totalPrice == 0 && serviceGoodsId == 57) {
                            mTvStep1Title.setText("免费提供替替侠服务");
                            content = getResources().getString(R.string.desc_free_pet);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            if (serviceGoodsId == 33) {
                                hint = getResources().getString(R.string.hint_notice_face_recognition);
                            } else if (serviceGoodsId == 150) {
                                hint = getResources().getString(R.string.hint_notice_pet);
                            } else {
                                hint = getResources().getString(R.string.hint_notice_default);
                            }
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Cases 8 and 9 check only the total: any zero total is free, and the paid
                    // hint is always the pet notice whatever the goods id.
                    case 8:
                    case 9:
                        if (totalPrice == 0) {
                            mTvStep1Title.setText(serviceGoodsId == 57 ? "免费提供替替侠服务" : "免费提供服务");
                            content = (serviceGoodsId == 57)
                                    ? getResources().getString(R.string.desc_free_pet)
                                    : getResources().getString(R.string.desc_split_free);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            hint = getResources().getString(R.string.hint_notice_pet);
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Case 10 has the same shape as 8 and 9 but uses desc_scheme1_second and picks
                    // the hint per goods id.
                    case 10:
                        if (totalPrice == 0) {
                            mTvStep1Title.setText(serviceGoodsId == 57 ? "免费提供替替侠服务" : "免费提供服务");
                            content = (serviceGoodsId == 57)
                                    ? getResources().getString(R.string.desc_free_pet)
                                    : getResources().getString(R.string.desc_scheme1_second);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            if (serviceGoodsId == 33) {
                                hint = getResources().getString(R.string.hint_notice_face_recognition);
                            } else if (serviceGoodsId == 150) {
                                hint = getResources().getString(R.string.hint_notice_pet);
                            } else {
                                hint = getResources().getString(R.string.hint_notice_default);
                            }
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Case 11 mirrors case 10 with desc_scheme1_paid as the free text.
                    case 11:
                        if (totalPrice == 0) {
                            mTvStep1Title.setText(serviceGoodsId == 57 ? "免费提供替替侠服务" : "免费提供服务");
                            content = (serviceGoodsId == 57)
                                    ? getResources().getString(R.string.desc_free_pet)
                                    : getResources().getString(R.string.desc_scheme1_paid);
                        } else {
                            mTvStep1Title.setText("友情提醒");
                            content = getResources().getString(R.string.desc_first_inquiry);
                            if (serviceGoodsId == 33) {
                                hint = getResources().getString(R.string.hint_notice_face_recognition);
                            } else if (serviceGoodsId == 150) {
                                hint = getResources().getString(R.string.hint_notice_pet);
                            } else {
                                hint = getResources().getString(R.string.hint_notice_default);
                            }
                            SpannableStringBuilder sb = new SpannableStringBuilder(hint);
                            int startIndex = hint.indexOf("免费");
                            sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            mTvStep1Hint1.setText(sb);
                            mTvStep1Hint1.setVisibility(View.VISIBLE);
                        }
                        mTvStep1Content1.setText(content);
                        if (serviceGoodsId == 30) {
                            mLlStep1Container2.setVisibility(View.VISIBLE);
                        } else {
                            mLlStep1Container2.setVisibility(View.GONE);
                        }
                        break;
                    // Any other sceneType sets only the title and hides the hint and the second
                    // container. The content text keeps whatever it held before.
                    default:
                        // 未知场景类型兜底
                        mTvStep1Title.setText("友情提醒");
                        mTvStep1Hint1.setVisibility(View.GONE);
                        mLlStep1Container2.setVisibility(View.GONE);
                        break;
                }

                // 初始化 Step2/Step3 文本
                if (serviceGoodsId == 33 && (sceneType == 5 || sceneType == 7)) {
                    // Goods 33 in scene 5 or 7 gets its step texts from loadTyreSupport with code
                    // 82, which fills steps two and three when its response arrives. Every other
                    // order renders them from the loaded data map, which also sets step four.
                    loadTyreSupport(82);
                } else {
                    renderServiceDetails(serviceOrder.getDataMap());
                }
                // Map flag 1 fixes the location: the common address (if one is sent), a fixed city
                // and fixed coordinates. The address field is disabled and loses its arrow, so
                // taps no longer open the picker.
                if (bean.getMapAvailableFlag() == 1) {
                    if (!TextUtils.isEmpty(bean.getCommonOccurAddress())) {
                        // An empty common address leaves the current address value in place.
                        address = bean.getCommonOccurAddress();
                    }
                    city = "杭州市";
                    latitude = 30.211876;
                    longitude = 120.214268;
                    tvAddress.setText(address);
                    if (tvAddress != null) {
                        tvAddress.setText(address);
                        tvAddress.setEnabled(false);
                        tvAddress.setCompoundDrawables(null
                                , null
                                , null
                                , null);
                    }
                    // For instant orders the time label shows the current time; bookings keep the
                    // time already chosen.
                    String currentTime = TimeUtil.formatTime(System.currentTimeMillis());
                    if (tvTime != null && subscribeType == 0) {
                        tvTime.setText(currentTime);
                    }
                } else {
                    // Other map flags re-enable the address field with a right arrow.
                    // setCompoundDrawables draws with the drawable's own bounds, so setBounds to
                    // its minimum size is needed or the arrow would have empty bounds.
                    if (tvAddress != null) {
                        tvAddress.setEnabled(true);
                        Drawable drawableRight = getResources().getDrawable(R.mipmap.vip_jmt_jt);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        tvAddress.setCompoundDrawables(null
                                , null
                                , drawableRight
                                , null);
                    }
                }
            }
        });
    }

    /**
     * Only results with resultCode 30000 and a non-null intent are used. addressPicked is set
     * before the request code is checked, so any such result marks the address as picked. Only
     * request 13000, the one onView starts, is read as a map pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != 30000) {
            return;
        }
        addressPicked = true;  // 标记为通过地图选择

        if (requestCode == 13000) {
            // The picker returns a MapSearchBean under SELECT_ADDRESS; a null bean leaves the
            // address and coordinates as they were.
            MapSearchBean searchBean = data.getParcelableExtra("SELECT_ADDRESS");
            if (searchBean != null) {
                // The address and city change only when the view exists, while the coordinates are
                // written regardless.
                if (tvAddress != null) {
                    tvAddress.setText(searchBean.getAddress());
                    address = searchBean.getAddress();
                    city = searchBean.getCity();
                }
                latitude = searchBean.getLatLng().getLatitude();
                longitude = searchBean.getLatLng().getLongitude();
            }
        }

    }

    /**
     * Set in initEvent from the application instance. requestLocation does nothing while it is
     * null, so earlier calls register nothing.
     */
    public TencentLocationManager locationManager;
    /**
     * True while this activity is registered for updates. requestLocation checks it because both
     * onStart and onResume call it, and onPause and onDestroy clear it after removing updates.
     */
    public boolean locationUpdating;

    /**
     * Unregisters this listener and clears locationUpdating so the manager stops calling back into
     * a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除定位监听
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
    }

    /**
     * Handles a fix only when error is ERROR_OK; other results change nothing. An empty address
     * from the location SDK becomes the please_set_location placeholder, which validateAndSubmit
     * rejects and onView ignores.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String s) {
        if (error == TencentLocation.ERROR_OK) {
            StringBuffer addressStr = new StringBuffer();
            if (TextUtils.isEmpty(tencentLocation.getAddress())) {
                addressStr.append(getResources().getString(R.string.please_set_location));
            } else {
                addressStr.append(tencentLocation.getAddress());
            }
            String currentTime = TimeUtil.formatTime(System.currentTimeMillis());

            //保证不覆盖手动选中的地址
            if (!addressPicked) {
                // While no address was picked, each fix overwrites the address, coordinates and
                // address label. The city is replaced only when the fix carries one.
                address = addressStr.toString();
                if (tencentLocation.getCity() != null) {
                    city = tencentLocation.getCity();
                }
                latitude = tencentLocation.getLatitude();
                longitude = tencentLocation.getLongitude();
                // Instant orders show the time of the latest fix.
                if (tvTime != null && subscribeType == 0) {
                    tvTime.setText(currentTime);
                }
                if (tvAddress != null) {
                    tvAddress.setText(address);
                }
            }

        }
    }

    /**
     * Status changes of the location providers are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        //实现TencentLocationListener的抽象方法
    }

    /**
     * Removing updates and clearing locationUpdating lets the next requestLocation, from onStart
     * or onResume, register again.
     */
    @Override
    public void onPause() {
        // Updates stop here and restart from onResume.
        super.onPause();
        // 停止定位
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationUpdating = false;
        }
    }

    /**
     * Restarts location and rereads USER_CARD so a certificate finished on another screen is seen.
     * Once a load has finished and the risk letter was not just opened, it restores the intent
     * goods id, reloads and clears the selections. For example, after picking an item with parent
     * id 31 and returning, serviceGoodsId is back to the intent value.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestLocation();
        userCard = (int) SpManager.getInstance(this).get("USER_CARD", 0);   // 0：未完善证件信息
        if (dataLoaded && !riskLetterAccepted) {
            serviceGoodsId = originalServiceGoodsId;
            loadServiceOrder();
            // Clearing the ids means validateAndSubmit refuses to submit until an item is clicked
            // again.
            selectedGoodsIds = "";
            selectedPrices = "";
        }
        // Login is read after loadServiceOrder has been started; the response callback reads
        // loggedIn only when it runs.
        loggedIn = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
    }

    /**
     * onStart also requests location, and locationUpdating turns the call in the following
     * onResume into a no-op.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 启动定位
        requestLocation();
    }

    /**
     * 描述：请求定位更新
     */
    public void requestLocation() {
        // Returns when already registered, so repeated lifecycle calls never register the listener
        // twice.
        if (locationUpdating) return;
        // Asks for updates every 15 * 1000 = 15,000 ms with GPS allowed; the request level and
        // location mode values are passed as given.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(15 * 1000)
                .setAllowGPS(true)
                .setRequestLevel(3);
        request.setLocMode(10);
        if (locationManager != null) {
            // Callbacks run on the main looper, so onLocationChanged can set text on views
            // directly. The flag is set only when registration actually happened.
            locationManager.requestLocationUpdates(request, this, getMainLooper());
            locationUpdating = true;
        }
    }

    /**
     * Handles taps on the address and time fields, returning first when Util.checkClickInterval()
     * is false.
     */
    @OnClick({
            R.id.tv_address,
            R.id.tv_time,
    })
    public void onView(View view) {
        if (!Util.checkClickInterval()) return;
        final int viewId = view.getId();
        if (viewId == R.id.tv_address) {
            // Taps are ignored while address is empty or the please_set_location placeholder. The
            // permission placeholder asks for permission again instead. Any other value opens the
            // map picker at the current coordinates under request code 13000, which
            // onActivityResult matches.
            if (!TextUtils.isEmpty(address) && !TextUtils.equals(address, getResources().getString(R.string.please_set_location))) {
                // 未授予定位权限时重新申请
                if (TextUtils.equals(address, getResources().getString(R.string.please_open_GRANT_LOCATION))) {
                    requestLocationPermission();
                    return;
                }
                Intent intent = new Intent(this, SelectLocationActivity.class);
                intent.putExtra("CURRENT_LAT", latitude);
                intent.putExtra("CURRENT_LON", longitude);
                startActivityForResult(intent, 13000);
            }
        } else if (viewId == R.id.tv_time) {
            // timePicker exists only for bookings, because initEvent calls initTimePicker only
            // when subscribeType is not 0. Otherwise the tap does nothing.
            if (timePicker != null) {
                timePicker.show();
            }
        }
    }

    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) return;
        showAgencyHintDialog();
    }

    /**
     * Back finishes the screen; the buy and rules branches are handled below.
     */
    @OnClick({
            R.id.iv_back,
            R.id.tv_buy_order,
            R.id.tv_compensate_scope,
    })
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        // Login state is read from SpManager here instead of using loggedIn, so a login finished
        // since the last onResume is seen.
        boolean isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN", false);
        final int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_buy_order) {
            if (isLogin) {      // 点击立即下单按钮
                // Without a loaded order, or when the order reports an existing service, the tap
                // is ignored.
                if (serviceOrder == null) {  //未加载到服务产品
                    return;
                } else if (serviceOrder != null && serviceOrder.getDataMap().getHasService() == 1) {  //存在该服务不能下单
                    return;
                }

                // The city mismatch only warns; validateAndSubmit still runs.
                if (!serviceOrder.getCityString().contains(city)) {
                    ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.location_failed), ToastUtil.duration);
                }
                validateAndSubmit();
            } else {
                // Logged-out users do not submit; startOneKeyLogin is called with the
                // LOGIN_FROM_TO_CURRENT tag instead.
                PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
            }

        } else if (viewId == R.id.tv_compensate_scope) {  // 跳转规则页
            // Opens the rules page in ActionActivity as a URL page with its bar shown.
            Intent intent = new Intent(this, ActionActivity.class);
            intent.putExtra("top_title", "规则");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", "https://h5.service.example/worryFreeOwner/compensation");
            startActivity(intent);
        }
    }

    /**
     * Returns false; initData sets the dark status-bar text through ImmersionBarUtil instead.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // Starts at the please_set_location placeholder, so nothing can be submitted until a
        // location fix or a map pick replaces it.
        address = getResources().getString(R.string.please_set_location);
        // 由外部 Intent 传入
        serviceTitle = getIntent().getStringExtra("service_title");
        // The goods id defaults to 0 and the mode to instant when the extras are missing; the id
        // is also kept as originalServiceGoodsId for reloads.
        serviceGoodsId = getIntent().getIntExtra("service_goods_id", 0);
        originalServiceGoodsId = serviceGoodsId;
        subscribeType = getIntent().getIntExtra("subscribe_Type", 0);// 0 即时 1 预约
        if (!TextUtils.isEmpty(serviceTitle)) {
            tvTitle.setText(serviceTitle);
        }
        // INVISIBLE hides the view but keeps its space in the layout.
        tvExtension.setVisibility(View.INVISIBLE);

        // The address and time titles are visible only for goods 33 booked ahead; otherwise
        // INVISIBLE keeps their space.
        if (serviceGoodsId == 33 && subscribeType == 1) {
            tvAddressTitle.setVisibility(View.VISIBLE);
            tvTimeTitle.setVisibility(View.VISIBLE);
        } else {
            tvAddressTitle.setVisibility(View.INVISIBLE);
            tvTimeTitle.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initEvent() {
        tvAddress.setText(address);
        // Goods 33 asks for a booking time and other goods for a service time; the text stays
        // until a time is set.
        if (serviceGoodsId == 33) {
            tvTime.setText("请选择预约时间");
        } else {
            tvTime.setText("请选择服务时间");
        }
        adapter = new ServiceOrderAdapter(this);
        // The list never scrolls itself and nested scrolling is off, so its rows scroll as part of
        // the outer page.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(linearLayout);
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        // Called with the adapter's list, the clicked parent price as text, an item code and the
        // position. serviceGoodsId becomes the clicked item's parent id. parentPrice must be
        // numeric text: "19.9" gives 19.9.
        adapter.setOnItemClickListener((list, parentPrice, code, position) -> {
            serviceGoodsId = list.get(position).getParentId();
            price = Double.parseDouble(parentPrice);  //获取当前选择商品的价格
            // Selections are rebuilt from the list's checked flags before the step texts are
            // redrawn.
            updateCheckedGoods(list);
            // ========== 根据点击的项重新初始化提示区 ==========
            switch (sceneType) {
                // Redraws step one from the clicked price instead of the loaded total, and leaves
                // the title as loadServiceOrder set it. Paid branches format
                // desc_first_inquiry_with_price with TTUtil.formatPrice(price + ""), so a price of
                // 19.9 passes the text "19.9".
                case 0:
                    if (price == 0 && serviceGoodsId == 30) {
                        String freeDesc = getResources().getString(R.string.desc_free_injury);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else if (price == 0 && serviceGoodsId == 57) {
                        String freeDesc = getResources().getString(R.string.desc_free_pet);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String desc = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(desc, TTUtil.formatPrice(price + "")));
                        if (serviceGoodsId == 33) {
                            hintText = getResources().getString(R.string.hint_notice_face_recognition);
                        } else if (serviceGoodsId == 30) {
                            hintText = getResources().getString(R.string.hint_notice_injury);
                        } else if (serviceGoodsId == 150) {
                            hintText = getResources().getString(R.string.hint_notice_pet);
                        } else {
                            hintText = getResources().getString(R.string.hint_notice_default);
                        }
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_second_free);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String desc = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(desc, TTUtil.formatPrice(price + "")));
                        if (serviceGoodsId == 33) {
                            hintText = getResources().getString(R.string.hint_notice_face_recognition);
                        } else if (serviceGoodsId == 150) {
                            hintText = getResources().getString(R.string.hint_notice_pet);
                        } else {
                            hintText = getResources().getString(R.string.hint_notice_default);
                        }
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                // Case 2 changes the text only for price 0; a paid click leaves step one as it
                // was.
                case 2:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_free_service3);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    }
                    break;
                // Cases 3, 5 and 7 show the same fixed free text for any click.
                case 3:
                case 5:
                case 7:
                    mTvStep1Content1.setText(getResources().getString(R.string.desc_free_service2));
                    mTvStep1Hint1.setVisibility(View.GONE);
                    break;
                case 4:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_scheme_first_free);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String desc = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(desc, TTUtil.formatPrice(price + "")));
                        if (serviceGoodsId == 33) {
                            hintText = getResources().getString(R.string.hint_notice_face_recognition);
                        } else if (serviceGoodsId == 150) {
                            hintText = getResources().getString(R.string.hint_notice_pet);
                        } else {
                            hintText = getResources().getString(R.string.hint_notice_default);
                        }
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_first_free_ver1);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String desc = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(desc, TTUtil.formatPrice(price + "")));
                        if (serviceGoodsId == 33) {
                            hintText = getResources().getString(R.string.hint_notice_face_recognition);
                        } else if (serviceGoodsId == 150) {
                            hintText = getResources().getString(R.string.hint_notice_pet);
                        } else {
                            hintText = getResources().getString(R.string.hint_notice_default);
                        }
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                // Cases 8 and 9 always use the pet notice as the paid hint.
                case 8:
                case 9:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_split_free);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String descWithPrice = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(descWithPrice, TTUtil.formatPrice(price + "")));
                        hintText = getResources().getString(R.string.hint_notice_pet);
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_scheme1_second);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String descWithPrice = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(descWithPrice, TTUtil.formatPrice(price + "")));
                        if (serviceGoodsId == 33) {
                            hintText = getResources().getString(R.string.hint_notice_face_recognition);
                        } else if (serviceGoodsId == 150) {
                            hintText = getResources().getString(R.string.hint_notice_pet);
                        } else {
                            hintText = getResources().getString(R.string.hint_notice_default);
                        }
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    if (price == 0) {
                        String freeDesc = (serviceGoodsId == 57)
                                ? getResources().getString(R.string.desc_free_pet)
                                : getResources().getString(R.string.desc_scheme1_paid);
                        mTvStep1Content1.setText(freeDesc);
                        mTvStep1Hint1.setVisibility(View.GONE);
                    } else {
                        String descWithPrice = getResources().getString(R.string.desc_first_inquiry_with_price);
                        mTvStep1Content1.setText(String.format(descWithPrice, TTUtil.formatPrice(price + "")));
                        if (serviceGoodsId == 33) {
                            hintText = getResources().getString(R.string.hint_notice_face_recognition);
                        } else if (serviceGoodsId == 150) {
                            hintText = getResources().getString(R.string.hint_notice_pet);
                        } else {
                            hintText = getResources().getString(R.string.hint_notice_default);
                        }
                        SpannableStringBuilder sb = new SpannableStringBuilder(hintText);
                        int startIndex = hintText.indexOf("免费");
                        sb.setSpan(new ForegroundColorSpan(0xFFFF7D41), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        sb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvStep1Hint1.setText(sb);
                        mTvStep1Hint1.setVisibility(View.VISIBLE);
                    }
                    break;
                // Unknown scenes only hide the hint.
                default:
                    mTvStep1Hint1.setVisibility(View.GONE);
                    break;
            }
            // For goods 33 the item code decides the mode. Code 82 fixes the time to now: the
            // field is disabled, the titles are cleared, subscribeTime becomes the current seconds
            // (5,000 ms gives 5 s), and no time is required. Any other code enables the arrow,
            // restores the titles, resets subscribeTime to 0 and requires a time. Each mode
            // reloads steps two and three with its own tyre code.
            if (serviceGoodsId == 33) {
                if (code == 82) {
                    tvTime.setEnabled(false);
                    tvTime.setCompoundDrawables(null
                            , null
                            , null
                            , null);
                    tvTimeTitle.setText("");
                    tvAddressTitle.setText("");
                    String currentTime = TimeUtil.formatTime(System.currentTimeMillis());
                    subscribeTime = System.currentTimeMillis() / 1000;
                    tvTime.setText(currentTime);
                    timeRequired = false;
                    loadTyreSupport(code);
                } else {
                    tvTime.setEnabled(true);
                    Drawable drawableRight = getResources().getDrawable(R.mipmap.vip_jmt_jt);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvTime.setCompoundDrawables(null
                            , null
                            , drawableRight
                            , null);
                    tvTimeTitle.setText("取车时间");
                    tvAddressTitle.setText("取车地址");
                    tvTime.setText("请选择预约时间");
                    subscribeTime = 0;
                    timeRequired = true;
                    loadTyreSupport(49);
                }
            } else {
                // Other goods toggle the second step-one container and, for goods 30 and 31 only,
                // replace steps two and three with scene help.
                if (serviceGoodsId == 30) {
                    mLlStep1Container2.setVisibility(View.VISIBLE);
                } else {
                    mLlStep1Container2.setVisibility(View.GONE);
                }
                // 加载场景提示文案
                if (serviceGoodsId == 30 || serviceGoodsId == 31) {
                    loadSceneHelp(serviceGoodsId);
                }
            }
        });

        // 初始化腾讯定位 SDK
        locationManager = TencentLocationManager.getInstance(TTCFApplication.getInstance());
        locationManager.setCoordinateType(1);

        // The first order load starts here; later loads come from onResume.
        loadServiceOrder();

        // 动态申请权限
        requestLocationPermission();

        // 即时订单不可选择时间
        if (subscribeType == 0) {
            // Instant orders disable the time field and remove its arrow. The label gets the
            // current time from location fixes or from the map-flag branch.
            tvTime.setEnabled(false);
            tvTime.setCompoundDrawables(null
                    , null
                    , null
                    , null);
        } else {
            // Bookings for goods 33 start at the current time with the field locked and
            // timeRequired left false; other bookings get an enabled field with an arrow. Either
            // way the picker is built, so a goods 33 item click can unlock the field later.
            if (serviceGoodsId == 33) {
                tvTime.setEnabled(false);
                tvTime.setCompoundDrawables(null
                        , null
                        , null
                        , null);
                tvTimeTitle.setText("");
                tvAddressTitle.setText("");
                String currentTime = TimeUtil.formatTime(System.currentTimeMillis());
                subscribeTime = System.currentTimeMillis() / 1000;
                tvTime.setText(currentTime);
            } else {
                tvTime.setEnabled(true);
                Drawable drawableRight = getResources().getDrawable(R.mipmap.vip_jmt_jt);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvTime.setCompoundDrawables(null
                        , null
                        , drawableRight
                        , null);
            }
            initTimePicker();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.activity_service_order;
    }

    /**
     * 描述：展示代理提示弹窗
     */
    public final void showAgencyHintDialog() {
        AgencyHintDialog dialog = new AgencyHintDialog(this);
        dialog.setCancelable(false);
        dialog.showDialog();
    }

    /**
     * 描述：验证必填项并提交订单
     */
    public final void validateAndSubmit() {
        // The checks run in this order, and the first failure shows a toast and stops: address
        // empty or placeholder, permission placeholder, required time missing, no goods checked,
        // time too soon, then missing certificate. Only when all pass does goods 33 go through the
        // risk notice, while any other goods submit at once.
        if (TextUtils.isEmpty(address) || address.equals(getResources().getString(R.string.please_set_location))) {
            ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.please_set_location), ToastUtil.duration);
            return;
        }
        if (address.equals(getResources().getString(R.string.please_open_GRANT_LOCATION))) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.please_open_GRANT_LOCATION), ToastUtil.duration);
            return;
        }
        // A subscribeTime of 0 means no time was picked; this check applies only to bookings that
        // require a time.
        if (subscribeType == 1 && timeRequired && subscribeTime == 0) {  //预约 + 需要填写时间
            ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.select_service_time), ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(selectedGoodsIds)) {
            ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.please_service_goods), ToastUtil.duration);
            return;
        }

        //  服务时间需大于等于当前时间往后推2小时
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        // A required booking time must be at least 60 * 60 * 2 - 60 = 7,140 s ahead. With the
        // current time at 1,000 s, a time of 8,200 s passes (7,200 ahead) and 8,000 s fails (7,000
        // ahead).
        if (subscribeType == 1 && timeRequired && subscribeTime > 0) {
            if ((subscribeTime - currentTimeStamp) < (60 * 60 * 2 - 60)) {
                ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.select_service_time_suggest), ToastUtil.duration);
                return;
            }
        }

        // 未完善证件信息时弹认证弹窗
        if (userCard == 0) {
            // A userCard of 0 opens the certificate dialog and stops here; onResume rereads the
            // value when the user returns.
            showCertificateDialog();
            return;
        }

        // Goods 33 must pass the risk notice dialog, whose confirm button calls submitOrder.
        if (serviceGoodsId == 33) showRiskNoticeDialog();
        else submitOrder();
    }


    //  分次预存弹窗
    public final void showPrepayDialog(boolean depleted) {
        // depleted picks the used-up text over the nearly-used one, and confirm opens
        // PayTimesActivity. The window attributes are changed after show, so they apply to the
        // created window: width is 4/5 of the screen (1080 px gives 864 px) and height wraps. Back
        // can close it; outside touches cannot.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_livability_cancel, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvContent = view.findViewById(R.id.tv_tip);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        if (depleted) {
            tvContent.setText("您分次预存无忧币已用完\n可前往我的-分次预存查看");
        } else {
            tvContent.setText("您分次预存无忧币即将用完\n可前往我的-分次预存查看");
        }
        tvConfirm.setText("去预存");

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, PayTimesActivity.class));
            dialog.dismiss();
        });
    }

    /**
     * 描述：已存在服务时的提示弹窗
     *
     * @param oldServiceId 已存在的服务 ID
     */
    public final void showCancelSuccessDialog(String oldServiceId) {
        // The dialog is created once and reused, and its listener is replaced on each call so it
        // uses the newest oldServiceId. Confirm opens AccidentHelpActivity with that id for goods
        // 30, or MyOrderActivity for other goods, and finishes this screen either way.
        if (cancelSuccessDialog == null) {
            cancelSuccessDialog = new CancelSuccessDialog(this);
        }
        cancelSuccessDialog.setCancelable(false);
        cancelSuccessDialog.setCanceledOnTouchOutside(false);
        cancelSuccessDialog.setContent(getResources().getString(R.string.str_cancle_success));
        cancelSuccessDialog.setOnSureListener(() -> {
            if (serviceGoodsId == 30) {
                Intent intent = new Intent(this, AccidentHelpActivity.class);
                intent.putExtra("SERVICE_ID", oldServiceId);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, MyOrderActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // No dialog is shown on a finishing activity.
        if (!isFinishing()) {
            cancelSuccessDialog.showDialog();
        }
    }

    //  初始化预约时间选择器
    public final void initTimePicker() {
        // Built once per screen. The range starts two hours after the current time, so earlier
        // slots cannot be chosen, and ends at a fixed date. Calendar months count from 0, so 11 is
        // the last month of the year.
        if (timePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE),
                    selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE));
            selectedDate.add(Calendar.HOUR_OF_DAY, 2);  // 时间顺延2小时
            Calendar endDate = Calendar.getInstance();
            endDate.set(2040, 11, 31);

            // On confirm, subscribeTime becomes the chosen time in seconds (7,200,000 ms gives
            // 7,200 s) and the field shows the formatted date.
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, view) -> {
                String time = TimeUtil.formatDate(date);
                subscribeTime = date.getTime() / 1000L;
                tvTime.setText(time);
            });
            // Year-to-minute wheels are shown and seconds are hidden; five rows are visible, and
            // the picker runs as a dialog.
            builder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date))
                    .setType(new boolean[]{true, true, true, true, true, false})//显示哪几个
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.5f)
                    .setRangDate(selectedDate, endDate)
                    .isDialog(true);
            timePicker = builder.build();

            final Dialog dialog = timePicker.getDialog();
            // In dialog mode the container is stretched to full width at the bottom with no side
            // margins, and the window slides with the picker animation.
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.PickerViewAnimation);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                }
            }
        }
    }

    //  申请定位权限，拒绝时提示
    public final void requestLocationPermission() {
        // The first callback starts location updates. The second sets address and its label to the
        // please_open_GRANT_LOCATION placeholder, which blocks submission and makes an address tap
        // ask again, then opens the settings dialog.
        PermissionHelper.requestLocationPermission(() -> requestLocation(), () -> {
            address = getResources().getString(R.string.please_open_GRANT_LOCATION);
            tvAddress.setText(getResources().getString(R.string.please_open_GRANT_LOCATION));
            showPermissionDialog();
        });
    }

    //  权限拒绝弹窗
    @SuppressLint("CheckResult")
    public final void showPermissionDialog() {
        // Confirm opens the app settings through PermissionUtils, and cancel only closes the
        // dialog. The width is 4/5 of the screen and outside touches do not close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_permsion_explain, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            PermissionUtils.openAppSettings();
            dialog.dismiss();
        });
    }

    /**
     * 描述：认证弹窗
     */
    @SuppressLint("CheckResult")
    public final void showCertificateDialog() {
        // Confirm opens CertificateMyActivity with CompleteStatus 0. USER_CARD is read again in
        // onResume, so a later buy tap sees the new value.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_complete_certificate, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);

        tvTitle.setText("请完善证件信息");
        tvTip.setText("是否前往完善信息");
        tvCancel.setText("取消");
        tvConfirm.setText("立即前往");

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateMyActivity.class);
            intent.putExtra("CompleteStatus", 0);
            startActivity(intent);
            dialog.dismiss();
        });


    }

    //  单按钮消息弹窗
    public final void showMessageDialog(String message) {
        // Puts the message in the title view, with one button that closes the dialog; used for the
        // goods 33 restriction messages.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_message_tip, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);
        tvTitle.setText(message);
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 更新已勾选商品的 ID 和价格字符串
     */
    public final void updateCheckedGoods(List<ServiceOrderBean.ServiceGoodsBean> list) {
        // Rebuilds both strings from the checked items in list order and drops the trailing comma.
        // For items 3 (checked), 5 (unchecked) and 8 (checked) the ids become "3,8" and the prices
        // hold the same two items. A non-empty list with nothing checked gives empty strings; an
        // empty list leaves the previous values untouched.
        StringBuilder goodIds = new StringBuilder();
        StringBuilder prices = new StringBuilder();
        int len = list.size();
        if (len != 0) {
            goodIds.delete(0, goodIds.length());
            prices.delete(0, prices.length());
            selectedGoodsIds = "";
            selectedPrices = "";
            for (int i = 0; i < len; i++) {
                if (list.get(i).isChecked()) {
                    goodIds.append(list.get(i).getId());
                    goodIds.append(",");

                    prices.append(list.get(i).getPrice());
                    prices.append(",");
                }
            }
            if (goodIds.length() > 0) {
                selectedGoodsIds = goodIds.substring(0, goodIds.length() - 1);
                selectedPrices = prices.substring(0, prices.length() - 1);
            }
        }

    }

    //  是否有免费商品
    public final boolean containsFreeGoods(List<ServiceOrderBean.ServiceGoodsBean> list) {
        // Returns true at the first item priced exactly 0, and false for an empty list. For prices
        // 19.9, 0 and 5 it stops at the second item.
        int len = list.size();
        if (len != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPrice() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    //  获取所有商品总价
    public final double sumPrices(List<ServiceOrderBean.ServiceGoodsBean> list) {
        // Adds every price, checked or not. An empty list gives 0, which loadServiceOrder treats
        // like a free order; prices 0 and 19.9 sum to 19.9.
        int len = list.size();
        double sumPrices = 0;
        if (len != 0) {
            for (int i = 0; i < list.size(); i++) {
                sumPrices += list.get(i).getPrice();
            }
        }
        return sumPrices;
    }

    //  服务类型tips
    @SuppressLint("SetTextI18n")
    public final void renderServiceDetails(ServiceOrderBean.DataMapBean dataMap) {
        // Clears steps two to four, then fills them from the data map. A non-empty flow list
        // switches to compensation mode: the step-two title is resized to 156 x 24 dp, the labels
        // and buy button text change, and each flow line becomes a row. Otherwise step two pairs
        // description titles with contexts by index.
        mLlStep2.removeAllViews();
        mLlStep3.removeAllViews();
        mLlStep4.removeAllViews();
        if (dataMap.getFlowList() != null && dataMap.getFlowList().size() > 0) {
            ViewGroup.LayoutParams layoutParams = mTvBotTitleStep2.getLayoutParams();
            layoutParams.width = MoorDensityUtil.dp2px(156);
            layoutParams.height = MoorDensityUtil.dp2px(24);
            mTvBotTitleStep2.setLayoutParams(layoutParams);
            mTvBotTitleStep2.setText("赔付流程");
            mTvBotTitleStep3.setText("赔付条件");
            mTvBuyOrder.setText("申请赔付");
            for (int i = 0, n = dataMap.getFlowList().size(); i < n; i++) {
                View view = View.inflate(this, R.layout.item_accprice_compensate, null);
                TextView textView = view.findViewById(R.id.tv_tip);
                textView.setText(dataMap.getFlowList().get(i));
                mLlStep2.addView(view);
            }
        } else {
            // A null title list returns early, leaving steps three and four empty and the
            // step-four container visibility unchanged.
            if (dataMap.getDescTitleList() == null) {
                return;
            }
            int contentSize = dataMap.getDescTitleList().size();
            // Contexts are matched to titles by index, and extra titles get no context: with 3
            // titles and 2 contexts, the third row shows only its title.
            int size = dataMap.getDescContextList().size();
            //  step2文案
            if (contentSize > 0) {
                for (int len = 0; len < contentSize; len++) {
                    View descView = View.inflate(this, R.layout.item_txt_hint, null);
                    TextView titleType = descView.findViewById(R.id.tv_title);
                    TextView titleInfo = descView.findViewById(R.id.tv_tip);
                    titleType.setText(dataMap.getDescTitleList().get(len));
                    if (len < size) {
                        titleInfo.setText(dataMap.getDescContextList().get(len));
                    }
                    mLlStep2.addView(descView);
                }
            }
        }

        //  step3
        if (dataMap.getConditionList() != null && dataMap.getConditionList().size() > 0) {
            // Condition lines take priority for step three. Without them, the inform title and
            // context lists are paired the same way as in step two.
            for (int i = 0, n = dataMap.getConditionList().size(); i < n; i++) {
                View view = View.inflate(this, R.layout.item_accprice_compensate, null);
                TextView textView = view.findViewById(R.id.tv_tip);
                textView.setText(dataMap.getConditionList().get(i));
                mLlStep3.addView(view);
            }
        } else {
            // A null inform title list returns before step four is handled.
            if (dataMap.getInformTitleList() == null) {
                return;
            }
            int contentSize = dataMap.getInformTitleList().size();
            int size = dataMap.getInformContextList().size();
            //  step3文案
            if (contentSize > 0) {
                for (int len = 0; len < contentSize; len++) {
                    View descView = View.inflate(this, R.layout.item_txt_hint, null);
                    TextView titleType = descView.findViewById(R.id.tv_title);
                    TextView titleInfo = descView.findViewById(R.id.tv_tip);
                    titleType.setText(dataMap.getInformTitleList().get(len));
                    if (len < size) {
                        titleInfo.setText(dataMap.getInformContextList().get(len));
                    }
                    mLlStep3.addView(descView);
                }
            }
        }

        //  step4
        if (dataMap.getCompensateTypeList() != null && dataMap.getCompensateTypeList().size() > 0) {
            // The step-four container is shown only when compensate types exist, with one row per
            // type.
            mLlContainerStep4.setVisibility(View.VISIBLE);
            for (int i = 0, n = dataMap.getCompensateTypeList().size(); i < n; i++) {
                View view = View.inflate(this, R.layout.item_accprice_compensate, null);
                TextView textView = view.findViewById(R.id.tv_tip);
                textView.setText(dataMap.getCompensateTypeList().get(i));
                mLlStep4.addView(view);
            }
        } else {
            mLlContainerStep4.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：提交订单，成功后按场景类型与价格跳转对应页面
     */
    public final void submitOrder() {
        // Posts the order fields as strings built by concatenation: latitude 30.5 becomes "30.5",
        // and subscribeTime stays "0" when no time was set. serviceGoodsId is the id at submit
        // time, possibly a clicked parent id, and price is the last clicked price.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("city", city);
        map.put("lat", latitude + "");
        map.put("lng", longitude + "");
        map.put("price", price + "");
        map.put("serviceGoodsId", serviceGoodsId + "");    // 首层类型id
        map.put("serviceGoodsIds", selectedGoodsIds);
        map.put("prices", selectedPrices);
        map.put("subscribeTime", subscribeTime + "");// 预约时间戳（秒）
        RxCallBack<OrderPlaceBean> rxCallBack = new RxCallBack<OrderPlaceBean>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException errors give feedback: codes 10030 and 10095 open their dialogs
                // and other codes show the server message. Any other error just closes the loading
                // view.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getErrorCode()) {
                        case 10030:// 存在未支付订单
                            showUnpaidOrderDialog();
                            break;
                        case 10095:// 无忧币余额不足
                            showInsufficientCreditDialog();
                            break;
                        default:
                            ToastUtil.showToastWithDuration(ServiceOrderActivity.this, apiException.getMsg(), ToastUtil.duration);
                            break;
                    }
                }
            }

            @Override
            public void onNext(OrderPlaceBean orderPlaceBean) {

                dismissLoading();
                ToastUtil.showToastWithDuration(ServiceOrderActivity.this, getResources().getString(R.string.order_submit_success_msg), ToastUtil.duration);//提交成功
                Intent intent;
                // For sceneType 2, 3, 5 and 7, goods 30 goes to AccidentHelpActivity with the new
                // service id and other goods go to the order list. Other scenes do the same when
                // price is 0, and a paid order goes to OrderSucActivity with the service id and
                // goods id. This screen finishes after starting the next one.
                switch (sceneType) {
                    case 2:
                    case 3:
                    case 5:
                    case 7:
                        if (serviceGoodsId == 30) {
                            intent = new Intent(ServiceOrderActivity.this, AccidentHelpActivity.class);
                            intent.putExtra("SERVICE_ID", orderPlaceBean.getServiceId());
                        } else {
                            intent = new Intent(ServiceOrderActivity.this, MyOrderActivity.class);
                        }
                        break;
                    default:
                        if (price == 0) {
                            if (serviceGoodsId == 30) {
                                intent = new Intent(ServiceOrderActivity.this, AccidentHelpActivity.class);
                                intent.putExtra("SERVICE_ID", orderPlaceBean.getServiceId());
                            } else {
                                intent = new Intent(ServiceOrderActivity.this, MyOrderActivity.class);
                            }
                        } else {
                            intent = new Intent(ServiceOrderActivity.this, OrderSucActivity.class);
                            intent.putExtra("SERVICE_ID", orderPlaceBean.getServiceId());
                            intent.putExtra("service_goods_id", serviceGoodsId);
                        }
                        break;
                }
                startActivity(intent);//根据不同的流程跳转不同的页面
                finish();
            }
        };
        // A submit needs a loaded serviceOrder, so loadServiceOrder has already set retrofitLoader
        // by now.
        retrofitLoader.toOrderPlace(this, map, rxCallBack);
    }

    //  风险告知书弹窗
    @SuppressLint("CheckResult")
    public final void showRiskNoticeDialog() {
        // Back and outside touches cannot close this dialog. The letter link sets
        // riskLetterAccepted before opening the letter page, so the onResume after returning skips
        // the reload that would reset the goods and selections. Cancel clears the flag and closes;
        // confirm submits, then closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_risk_notice, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);
        TextView tvRiskLetter = view.findViewById(R.id.tv_risk_letter);
        tvRiskLetter.setOnClickListener(v -> {
            // 打开风险告知书，返回时不重新加载页面
            riskLetterAccepted = true;
            Intent intent = new Intent(this, ActionActivity.class);
            intent.putExtra("top_title", "");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", "https://h5.service.example/H5/riskInfomationLetter");
            startActivity(intent);
        });
        tvCancel.setOnClickListener(v -> {
            riskLetterAccepted = false;
            dialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            submitOrder();
            dialog.dismiss();
        });
    }

    //  余额不足弹窗
    public final void showInsufficientCreditDialog() {
        // Shown for error 10095 with a fixed title, text and button; both the close icon and the
        // button only dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_insufficient_credit, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        tvTitle.setText("下单失败");
        tvTip.setText("当前无忧币总额小于200个\n暂不支持下单该服务");
        tvConfirm.setText("我已知晓");

        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
    }

    // 加载场景提示文案
    public final void loadSceneHelp(int serviceGoodsId) {
        // The parameter hides the serviceGoodsId field, and callers pass the clicked id. Errors
        // are ignored, so a failed request leaves steps two and three as they were; a response
        // replaces them through renderSceneHelp.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSceneHelp(this, serviceGoodsId, new RxCallBack<SceneHelpBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SceneHelpBean sceneHelpBean) {
                renderSceneHelp(sceneHelpBean);
            }
        });
    }

    //  部分场景的提示文案
    @SuppressLint("SetTextI18n")
    public final void renderSceneHelp(SceneHelpBean sceneHelpBean) {
        // Clears only steps two and three, so step four keeps whatever renderServiceDetails drew.
        // Titles and contexts are paired by index, as in renderServiceDetails. A null description
        // title list returns before step three is filled, leaving it empty.
        mLlStep2.removeAllViews();
        mLlStep3.removeAllViews();
        if (sceneHelpBean.getDescTitleList() == null) {
            return;
        }
        int contentSize = sceneHelpBean.getDescTitleList().size();
        int size = sceneHelpBean.getDescContextList().size();
        //  step2文案
        if (contentSize > 0) {
            for (int len = 0; len < contentSize; len++) {
                View descView = View.inflate(this, R.layout.item_txt_hint, null);
                TextView titleType = descView.findViewById(R.id.tv_title);
                TextView titleInfo = descView.findViewById(R.id.tv_tip);
                titleType.setText(sceneHelpBean.getDescTitleList().get(len));
                if (len < size) {
                    titleInfo.setText(sceneHelpBean.getDescContextList().get(len));
                }
                mLlStep2.addView(descView);
            }
        }

        // A null inform title list ends here, with step two already drawn.
        if (sceneHelpBean.getInformTitleList() == null) {
            return;
        }
        int informSize = sceneHelpBean.getInformTitleList().size();
        int informContextSize = sceneHelpBean.getInformContextList().size();
        //  step3文案
        if (informSize > 0) {
            for (int len = 0; len < informSize; len++) {
                View descView = View.inflate(this, R.layout.item_txt_hint, null);
                TextView titleType = descView.findViewById(R.id.tv_title);
                TextView titleInfo = descView.findViewById(R.id.tv_tip);
                titleType.setText(sceneHelpBean.getInformTitleList().get(len));
                if (len < informContextSize) {
                    titleInfo.setText(sceneHelpBean.getInformContextList().get(len));
                }
                mLlStep3.addView(descView);
            }
        }
    }

    public final void loadTyreSupport(int tyreScene) {
        // Renders the same way as loadSceneHelp but is keyed by the tyre code; the shown callers
        // pass 82 or 49. Errors leave the steps unchanged.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getTyreSupport(this, tyreScene, new RxCallBack<SceneHelpBean>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SceneHelpBean sceneHelpBean) {
                renderSceneHelp(sceneHelpBean);
            }
        });
    }

    //  存在未支付的工单不能重复下单
    public final void showUnpaidOrderDialog() {
        // Shown for error 10030. Confirm opens the order list and finishes this screen; cancel
        // only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_livability_cancel, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tv2Hint = view.findViewById(R.id.tv_tip);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);

        tv2Hint.setText("您当前存在未支付订单");
        tvConfirm.setText("立即前往");
        //  关闭
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        //  立即前往
        tvConfirm.setOnClickListener(v -> {
            Intent it = new Intent(this, MyOrderActivity.class);
            startActivity(it);
            finish();
            dialog.dismiss();
        });
    }


    //  救援弹窗
    @SuppressLint("CheckResult")
    public final void showRescueDialog(boolean isFreeGoods) {
        // Returns without showing anything when any loaded item is free or the goods id is 57;
        // promptShown has already been set by then.
        if (isFreeGoods) {    //有免费商品时不弹出提示框
            return;
        }

        if (serviceGoodsId == 57) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = View.inflate(this, R.layout.dialog_rescue_prompt, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_cancel_sure);
        TextView tvContent = view.findViewById(R.id.tv_tip);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // Scenes 8 and 9, and goods 150, get the zxjhint6 text with a plain cancel button.
        // Everything else gets zxjhint5 and a second button that opens VipTramNewActivity. Confirm
        // always opens VipWySpecialActivity.
        if (sceneType == 8 || sceneType == 9) {
            tvContent.setText(getResources().getString(R.string.zxjhint6));
            tvCancel.setText("取消");
        } else if (serviceGoodsId == 150) {
            tvContent.setText(getResources().getString(R.string.zxjhint6));
            tvCancel.setText("取消");
        } else {
            tvContent.setText(getResources().getString(R.string.zxjhint5));
            tvCancel.setText("电车帮");
        }

        ivClose.setOnClickListener(v -> dialog.dismiss());
        // The cancel handler repeats the same branch test, so its action matches the label chosen
        // above.
        tvCancel.setOnClickListener(v -> {
            if (sceneType == 8 || sceneType == 9) {
                dialog.dismiss();
            } else if (serviceGoodsId == 150) {
                dialog.dismiss();
            } else {
                startActivity(new Intent(this, VipTramNewActivity.class));
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            startActivity(new Intent(this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

}
