/*
 * Shows the user's coin balance and subsidy figures in a header, above a paged history list that
 * switches between balance records and subsidy records, filtered by a recent-months window.
 * initEvent wires the list, requests the person info that fills the header, and loads page 1 of
 * balance records. Pull-to-refresh, load-more, the header tabs, the month popup, a refund cancel
 * and an EventBus event all set page and refreshing, then call loadBalance or loadSubsidy as
 * chosen by isSubsidy. Both loaders share the items list, the page counters and the refreshing
 * flag. Withdraw, refund and order taps pass through server checks or confirmation dialogs before
 * other screens are opened.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CareFreeBalanceBean;
import com.aldarel.apps.cxyh.bean.ExistWithdrawBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.bean.ServiceSkipBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeVisitDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinListAdapter;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.WyCoinRefundStep1Activity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.pop.CommonPopupWindow;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's listener so that list rows can report refund requests and order taps
 * back to this screen.
 */
public class WyCoinDetailActivity extends BaseActivity implements WyCoinListAdapter.OnRefundListener {

    /**
     * Built on the first tap of the month selector by showMonthPopup and reused on later taps.
     */
    public CommonPopupWindow popupWindow;
    //头布局
    public ConstraintLayout mClHeader;
    public TextView mTvTitle1, mTvMoney1;//续存数
    public TextView mTvTitle2, mTvMoney2;//补贴基数或超支油补
    public TextView mTvRenewWyCoin, mTvRenewWySubsidy;//续存描述
    public RelativeLayout mRlNoData;//无明细
    public TextView tvTitle;
    public TextView tvBtnSel;//月份选择框
    public XRecyclerView mRecycler;

    public WyCoinListAdapter adapter;
    /**
     * Filled in initEvent. The list position of each label is the index that onMonthSelected maps
     * to a month count: 0→1, 1→3, 2→6, 3→12.
     */
    public List<String> monthOptions = new ArrayList<>();//"一个月","三个月","六个月","一年"
    /**
     * One list shared by balance and subsidy loading. The same list object is handed to the
     * adapter on every setItems call, so clearing it also empties what the adapter holds.
     */
    public List<CareFreeBalanceBean.ItemsBean> items = new ArrayList<>();

    /**
     * Sent as the pageSize query value and used as the divisor when totalPages is derived from the
     * server's total count.
     */
    public int pageSize = 10;
    /**
     * 1-based page counter. Each reload sets it back to 1, and onLoadMore advances it.
     */
    public int page = 1;
    /**
     * Ceiling of totalCount / pageSize from the latest response. onLoadMore compares page against
     * it to decide between fetching more and showing "no more".
     */
    public int totalPages = 0;
    /**
     * False means the next response replaces items (first page or reload). True means it is
     * appended (load more).
     */
    public boolean refreshing;
    /**
     * Sent as the month query parameter. It stays 0 until the user picks an option, and then holds
     * 1, 3, 6 or 12.
     */
    public int month = 0;//最近几个月
    /**
     * Set by the first response of either loader, on success or error. showLocation ignores its
     * event until this is true.
     */
    public boolean loaded = false;//是否已经加载过数据
    /**
     * Selects the subsidy tab. When true, every reload path calls loadSubsidy instead of
     * loadBalance, and the header switches to the subsidy background.
     */
    public boolean isSubsidy = false;//是否在查看补贴明细
    public int schemeType;
    /**
     * Chooses between the two header background sets in onHeaderClick.
     */
    public boolean isRenew;//是否续存
    /**
     * Set by loadPersonInfo alongside the second header label. onRuleClick reads it to pick which
     * rule page to open.
     */
    public int subsidyType = 0;//0,补贴基数规则介绍；1，超支油补规则介绍
    /**
     * Read in onViewClicked, where the values 5, 7 and 10 block withdrawal.
     */
    public int vipStatus;//车主状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_wy_coin_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice. It is undone in onDestroy.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.my_wy_coin));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        // The adapter must exist before loadPersonInfo runs, because that response pushes
        // schemeType into it. setItems(null, false) starts the list empty on the balance tab.
        adapter = new WyCoinListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.addItemDecoration(new SimplePaddingItemDecoration(10, true));
        adapter.setItems(null, false);
        adapter.setRefundListener(this);
        loadPersonInfo();
        // Resets paging so the first loadBalance replaces rather than appends.
        page = 1;
        refreshing = false;
        loadBalance(page, pageSize);
        initLoadingListener();

        // Filled here, but only read when the popup is first built, which happens on a later tap.
        monthOptions.add("一个月");
        monthOptions.add("三个月");
        monthOptions.add("六个月");
        monthOptions.add("一年");
    }

    /**
     * Fills the header from the person-info response. Example: available oil subsidy 12.5 with 3
     * mileage-package uses left shows "超支油补" with 12.5 and sets subsidyType to 1. With 0 uses
     * left, or no package, the subsidy base figure is shown instead and subsidyType becomes 0.
     */
    public final void loadPersonInfo() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onNext(final PersonInfoBean bean) {
                // Callbacks can arrive after the screen is closing, so views are left untouched
                // then.
                if (isFinishing()) return;
                if (bean == null) return;
                if (bean.getCarefree() != null) {
                    double availableCarefree = bean.getCarefree().getAvailableCarefree();
                    double availableSubsidy = bean.getCarefree().getAvailableSubsidy();
                    double availableSubsidyOil = bean.getCarefree().getAvailableSubsidyOil();
                    // Defaults to 0 when there is no package, which forces the subsidy-base branch
                    // below.
                    int remainingNumber;//里程包剩余数
                    if (bean.getMileagePackage() != null) {
                        remainingNumber = bean.getMileagePackage().getRemainNum();
                    } else remainingNumber = 0;

                    // The double is turned into text before formatting, so 100 arrives at
                    // formatPrice as "100.0".
                    mTvMoney1.setText(String.format("%s", TTUtil.formatPrice(availableCarefree + "")));
                    if (availableSubsidyOil > 0 && remainingNumber > 0) {
                        //有油补
                        mTvTitle2.setText("超支油补");
                        mTvMoney2.setText(String.format("%s", TTUtil.formatPrice(availableSubsidyOil + "")));
                        subsidyType = 1;
                    } else {
                        //补贴基数
                        mTvTitle2.setText("补贴基数");
                        mTvMoney2.setText(String.format("%s", TTUtil.formatPrice(availableSubsidy + "")));
                        subsidyType = 0;
                    }

                    // Only renew status 2 counts as renewed. Any other status, or no renew info,
                    // leaves isRenew false and the header at its layout default.
                    if (bean.getRenewInfo() != null && bean.getRenewInfo().getRenewStatus() == 2) {
                        //续存过
                        isRenew = true;

                        //改变头布局高度
                        ViewGroup.LayoutParams lp = mClHeader.getLayoutParams();
                        // Makes the header taller to fit the renew lines: 119 dp is converted to
                        // pixels for the current density.
                        lp.height = MoorDensityUtil.dp2px(119);
                        mClHeader.setLayoutParams(lp);

                        mClHeader.setBackgroundResource(R.mipmap.img_wy_header2);
                        if (!TextUtils.isEmpty(bean.getRenewInfo().getTakeEffectTime())) {
                            // The renew coin line is only written when an effective time is
                            // present. Otherwise the view keeps whatever text it already had.
                            mTvRenewWyCoin.setText(String.format("续存无忧币%s个\n(权益于%s生效)",
                                    TTUtil.formatPrice(bean.getRenewInfo().getCarefreeRenewPrice() + "")
                                    , bean.getRenewInfo().getTakeEffectTime()));
                        }
                        // Uses the same oil-subsidy test as the header label above, so the renew
                        // line names the same kind of subsidy that the header shows.
                        if (availableSubsidyOil > 0 && remainingNumber > 0) {
                            if (!TextUtils.isEmpty(bean.getRenewInfo().getTakeEffectTime())) {
                                mTvRenewWySubsidy.setText(String.format("续存得超支油补%s\n(权益于%s生效)",
                                        TTUtil.formatPrice(bean.getRenewInfo().getOilSubsidyRenewPrice() + ""),
                                        bean.getRenewInfo().getTakeEffectTime()));
                            }
                        } else {
                            if (!TextUtils.isEmpty(bean.getRenewInfo().getTakeEffectTime()))
                                mTvRenewWySubsidy.setText(String.format("续存得补贴基数%s\n(权益于%s生效)",
                                        TTUtil.formatPrice(bean.getRenewInfo().getSubsidyRenewPrice() + ""),
                                        bean.getRenewInfo().getTakeEffectTime()));
                        }
                    } else isRenew = false;
                }

                // schemeType is pushed to the adapter so rows can pass it back through
                // onRefundRequested.
                if (bean.getVipMember() != null) {
                    vipStatus = bean.getVipMember().getVipMemberStatus();
                    schemeType = bean.getVipMember().getSchemeType();
                    if (adapter != null) adapter.setSchemeType(schemeType);
                }
            }

            // A failed request leaves the header at its layout defaults, and vipStatus stays 0.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Both callbacks pick the loader from isSubsidy at the moment of the gesture. Example:
     * totalCount 23 gives totalPages 3. Load-more then fetches pages 2 and 3 with refreshing true
     * (append). A further load-more on page 3 stops the spinner and marks the list as having no
     * more.
     */
    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1 and replaces the items.
                page = 1;
                refreshing = false;
                if (!isSubsidy) {
                    loadBalance(page, pageSize);
                } else {
                    loadSubsidy(page, pageSize);
                }
            }

            @Override
            public void onLoadMore() {
                if (page < totalPages) {
                    page++;
                    refreshing = true;
                    if (!isSubsidy) {
                        loadBalance(page, pageSize);
                    } else {
                        loadSubsidy(page, pageSize);
                    }
                } else {
                    // With no data at all, it returns without touching the recycler state.
                    if (totalPages == 0) return;
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (popupWindow != null) popupWindow = null;
        // Unregisters before the base teardown. It pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Switches between the balance and subsidy tabs. Tapping the tab already shown returns at
     * once, so it neither reloads nor swaps the background.
     */
    public void onHeaderClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wy_coin:
                if (!isSubsidy) return;
                isSubsidy = false;
                mClHeader.setBackgroundResource(isRenew ? R.mipmap.img_wy_header2 : R.mipmap.img_wy_header1);
                page = 1;
                refreshing = false;
                loadBalance(page, pageSize);
                // Reset runs after the request is issued. The response lands later and replaces
                // items, because refreshing is false.
                mRecycler.reset();
                break;
            case R.id.tv_wy_subsidy:
                if (isSubsidy) return;
                isSubsidy = true;
                // The subsidy tab uses its own pair of backgrounds, chosen in the same way by
                // isRenew.
                mClHeader.setBackgroundResource(isRenew ? R.mipmap.img_wy_header5 : R.mipmap.img_wy_header4);
                page = 1;
                refreshing = false;
                loadSubsidy(page, pageSize);
                mRecycler.reset();
                break;
        }
    }

    /**
     * Opens a web rule page in ActionActivity, passing the address as an extra. Rapid repeat taps
     * are dropped by the click-interval check.
     */
    public void onRuleClick(View view) {
        if (!Util.checkClickInterval()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_rule_1:
                intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                intent.putExtra("urls", "https://web.service.example/worryFreeOwner/detailed_rules_prestore");
                startActivity(intent);
                break;
            case R.id.iv_rule_2://补贴基数或超支油补规则介绍
                // subsidyType mirrors which figure the header shows, so the rule page opened
                // matches the label the user sees.
                if (subsidyType == 0) {
                    intent = new Intent(this, ActionActivity.class);
                    intent.putExtra("top_title", "");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", "https://web.service.example/worryFreeOwner/detailed_rules_subsidyBase");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, ActionActivity.class);
                    intent.putExtra("top_title", "");
                    intent.putExtra("isUrl", true);
                    intent.putExtra("isHide", false);
                    intent.putExtra("urls", "https://web.service.example/worryFreeOwner/detailed_rules_oilSubsidy");
                    startActivity(intent);
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.cl_rule://提现
                // Statuses 5, 7 and 10 get a cannot-withdraw dialog, and 10 selects its alternate
                // message. Every other status, including the default 0 before person info arrives,
                // goes on to the server check.
                if (vipStatus == 5 || vipStatus == 7 || vipStatus == 10) {
                    //不能提现时弹窗提示
                    showCannotWithdrawDialog(vipStatus == 10);
                } else
                    checkWithdraw();
                break;
            case R.id.tv_btn_sel://选择月份
                // Posting to the anchor view defers the popup until the view's message queue runs,
                // rather than showing it during the click dispatch.
                tvBtnSel.post(() -> showMonthPopup());
                break;
        }
    }

    /**
     * 检查提现权限（判断是否是下线车主）
     */
    public final void checkWithdraw() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.existWithDraw(this, new RxCallBack<ExistWithdrawBean>() {
            @Override
            public void onNext(ExistWithdrawBean bean) {
                if (isFinishing()) return;
                if (bean == null) return;
                if (bean.isDownUser()) {
                    //下线车主
                    if (bean.isExist()) {
                        //提现弹窗
                        showWithdrawAllDialog();
                    } else {
                        ToastUtil.showToastWithDuration(WyCoinDetailActivity.this, bean.getMsg(), ToastUtil.duration);
                    }
                } else {
                    //弹窗引导去预存
                    showPrestoreDialog();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 下线车主全部提现弹窗
     */
    public final void showWithdrawAllDialog() {
        // All four dialogs here share this setup: a transparent-styled AlertDialog, no dismissal
        // on outside touch, and a width of four fifths of the screen (1080 px gives 864 px),
        // applied after show().
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogForTransParent);
        View localView = View.inflate(this, R.layout.wycoin_withdraw_all_dialog, null);
        builder.setCancelable(true);
        builder.setView(localView);
        final Dialog localDialog = builder.create();
        localDialog.setCanceledOnTouchOutside(false);
        localDialog.show();
        WindowManager.LayoutParams layoutParams = localDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5; //dialog的宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //dialog的高度
        localDialog.getWindow().setAttributes(layoutParams);
        TextView localTextView = localView.findViewById(R.id.tv_msg);
        TextView leftButton = localView.findViewById(R.id.left_button_text);
        TextView rightButton = localView.findViewById(R.id.right_button_text);
        localTextView.setText("您确认要将全部结余进行提现吗？");
        leftButton.setOnClickListener(v -> localDialog.dismiss());
        // The withdraw request is issued before the dialog closes. Its result is reported later by
        // a toast in withdrawSurplus.
        rightButton.setOnClickListener(v -> {
            //请求接口
            withdrawSurplus();
            localDialog.dismiss();
        });
    }

    /**
     * 预存提示弹窗
     */
    public final void showPrestoreDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogForTransParent);
        View localView = View.inflate(this, R.layout.wycoin_prestore_tip_dialog, null);
        builder.setCancelable(true);
        builder.setView(localView);
        final Dialog localDialog = builder.create();
        localDialog.setCanceledOnTouchOutside(false);
        localDialog.show();
        WindowManager.LayoutParams layoutParams = localDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5; //dialog的宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //dialog的高度
        localDialog.getWindow().setAttributes(layoutParams);
        TextView localTextView = localView.findViewById(R.id.tv_msg);
        TextView rightButton = localView.findViewById(R.id.right_button_text);
        ImageView closeIv = localView.findViewById(R.id.iv_close_dialog);

        localTextView.setText(getResources().getString(R.string.prestore_tip));
        rightButton.setText("去预存");

        // The close icon only dismisses. The prestore screen is opened just from the right-hand
        // button.
        closeIv.setOnClickListener(v -> localDialog.dismiss());

        rightButton.setOnClickListener(v -> {
            startActivity(new Intent(this, VipWySpecialActivity.class));
            localDialog.dismiss();
        });
    }

    /**
     * 显示选择月份弹窗
     */
    public final void showMonthPopup() {

        // Builds the popup once with monthOptions as its rows. Item taps call onMonthSelected with
        // the row index.
        if (tvBtnSel == null) return;
        if (popupWindow == null) {
            CommonPopupWindow.PopupWindowBuilder builder = new CommonPopupWindow.PopupWindowBuilder(this);
            builder.setView(R.layout.popup_spinner);
            builder.setOutsideTouchable(true);
            builder.setBackGroundLevel(0.93f);
            builder.setFocusable(true);
            builder.setTouchable(true);
            builder.setData(monthOptions);
            builder.setOnItemClickListener(this::onMonthSelected);
            popupWindow = builder.create();
        }
        // Shown under the month selector with zero offset.
        popupWindow.show(tvBtnSel, 0, 0);
    }


    /**
     * 全部结余提现
     */
    public final void withdrawSurplus() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();

        // Reports the server message as a toast. The list is not reloaded here.
        retrofitLoader.surplusWithDraw(this, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) return;
                ToastUtil.showToastWithDuration(WyCoinDetailActivity.this, bean.msg, ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Runs on the main thread as an EventBus subscriber. Position 9988 reloads the balance records
     * from page 1, but only after a first load has finished, so it cannot overlap the initial
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(final MessageEvent event) {
        switch (event.getPosition()) {
            case 9988:
                if (!loaded) return;
                page = 1;
                refreshing = false;
                loadBalance(page, pageSize);
                mRecycler.reset();
                break;
        }
    }

    /**
     * 选择最近几个月
     */
    public final void onMonthSelected(int index) {
        if (tvBtnSel == null) return;
        switch (index) {
            case 0:
                tvBtnSel.setText("一个月");
                month = 1;
                break;
            case 1:
                tvBtnSel.setText("三个月");
                month = 3;
                break;
            case 2:
                tvBtnSel.setText("六个月");
                month = 6;
                break;
            case 3:
                tvBtnSel.setText("一年");
                month = 12;
                break;
        }
        // Each branch reloads the active tab from page 1 with the new month window, then resets
        // the recycler's loading state.
        if (mRecycler == null) return;
        if (!isSubsidy) {
            page = 1;
            refreshing = false;
            loadBalance(page, pageSize);
            mRecycler.reset();
        } else {
            page = 1;
            refreshing = false;
            loadSubsidy(page, pageSize);
            mRecycler.reset();
        }
    }

    /**
     * The page and pageSize parameters shadow the fields of the same name. Callers pass the
     * fields.
     */
    public final void loadBalance(int page, int pageSize) {
        HashMap<String, String> query = new HashMap<>();
        query.put("page", page + "");
        query.put("pageSize", pageSize + "");
        query.put("month", month + "");
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCarefreeBalance(this, query, new RxCallBack<CareFreeBalanceBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(final CareFreeBalanceBean bean) {
                if (isFinishing()) return;
                // Set before the null checks, so even an empty or malformed response counts as a
                // first load for showLocation.
                loaded = true;
                if (bean == null) return;
                if (bean.getItems() == null) return;
                int total = bean.getTotalCount();
                // Ceiling division: a total of 23 with pageSize 10 gives 2 + 1 = 3 pages, and a
                // total of 20 gives exactly 2.
                totalPages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                // With zero pages, the no-data view is shown and old rows are cleared whatever the
                // refreshing flag says.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (items.size() > 0) {
                        items.clear();
                    }
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // Old rows are dropped only for a first-page load. On a load-more response
                    // they are kept and the new page is appended.
                    if (!refreshing) {
                        if (items.size() > 0) {
                            items.clear();
                        }
                    }
                }
                items.addAll(bean.getItems());
                adapter.setItems(items, isSubsidy);
                mRecycler.refreshComplete();
                // Compares the overall total, not the size of this page. So only a result set
                // smaller than one page is marked finished here, and longer sets reach "no more"
                // through onLoadMore.
                if (total < pageSize) {
                    //数据全部加载完毕
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // Stops the refresh spinner on failure while keeping the current rows.
                loaded = true;
                mRecycler.refreshComplete();
            }
        });
    }

    /**
     * 补贴明细
     */
    public final void loadSubsidy(int page, int pageSize) {
        HashMap<String, String> query = new HashMap<>();
        query.put("page", page + "");
        query.put("pageSize", pageSize + "");
        query.put("month", month + "");
        query.put("associatedType", "0");
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCarefreeSubsidy(this, query, new RxCallBack<CareFreeBalanceBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(final CareFreeBalanceBean bean) {
                if (isFinishing()) return;
                loaded = true;
                if (bean == null) return;
                if (bean.getItems() == null) return;
                int total = bean.getTotalCount();
                totalPages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                    if (items.size() > 0) {
                        items.clear();
                    }
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    if (!refreshing) {
                        if (items.size() > 0) {
                            items.clear();
                        }
                    }
                }
                items.addAll(bean.getItems());
                adapter.setItems(items, isSubsidy);
                mRecycler.refreshComplete();
                if (total < pageSize) {
                    //数据全部加载完毕
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                loaded = true;
                // Guards the recycler before stopping the spinner.
                if (mRecycler != null) {
                    mRecycler.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onRefundRequested(final int balanceId, final int schemeType, int subType, boolean isCancel) {
        if (isCancel) {
            //取消退币
            cancelRefund(balanceId);
        } else {
            //申请退币
            showRefundDialog(balanceId, schemeType);
        }
    }

    /**
     * 取消退币
     */
    public final void cancelRefund(int balanceId) {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        showLoading();
        retrofitLoader.cancelRefund(this, balanceId, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) return;
                dismissLoading();
                page = 1;
                refreshing = false;
                loadBalance(page, pageSize);
                mRecycler.reset();
                ToastUtil.showToastWithDuration(WyCoinDetailActivity.this, "已撤销成功！", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
                // Only API errors carry a server message to show. Other failures just hide the
                // loading indicator.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(WyCoinDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    @Override
    public void onOrderClicked(String orderId) {
        //进入订单详情
        skipToService(orderId);
    }

    /**
     * 跳转
     */
    public final void skipToService(final String serviceId) {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getServiceSkip(this, serviceId, new RxCallBack<HashMap>() {
            @Override
            public void onNext(HashMap bean) {
                if (isFinishing()) return;
                // An empty answer opens nothing.
                if (bean.isEmpty()) return;
                try {
                    ServiceSkipBean skipBean = JSON.parseObject(JSON.toJSONString(bean), ServiceSkipBean.class);
                    switch (skipBean.getCarefreeType()) {
                        case 0:
                            Intent intent = new Intent(WyCoinDetailActivity.this, OrderDetailActivity.class);
                            intent.putExtra("SERVICE_ID", serviceId);
                            intent.putExtra("service_goods_id", skipBean.getServiceGoodsId());
                            startActivity(intent);
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            if (skipBean.getServiceMode() == 0) {
                                Intent intent1 = new Intent(WyCoinDetailActivity.this, CarefreeVisitDetailActivity.class);
                                intent1.putExtra("serviceId", serviceId);
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(WyCoinDetailActivity.this, CarefreeDetailActivity.class);
                                intent1.putExtra("serviceId", serviceId);
                                startActivity(intent1);
                            }
                            break;
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(WyCoinDetailActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 申请退币提示框
     */
    public final void showRefundDialog(final int balanceId, final int schemeType) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogForTransParent);
        View localView = View.inflate(this, R.layout.layout_wycoin_refund_dialog, null);
        builder.setCancelable(true);
        builder.setView(localView);
        final Dialog localDialog = builder.create();
        localDialog.setCanceledOnTouchOutside(false);
        localDialog.show();
        WindowManager.LayoutParams layoutParams = localDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5; //dialog的宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //dialog的高度
        localDialog.getWindow().setAttributes(layoutParams);
        TextView leftButton = localView.findViewById(R.id.left_button_text);
        TextView rightButton = localView.findViewById(R.id.right_button);
        TextView localTextView = localView.findViewById(R.id.tv_title_5);

        localTextView.setText("申请退币后，对应期限内的无忧车主权益将无法生效，扣除相应无忧币");

        leftButton.setOnClickListener(v -> localDialog.dismiss());
        rightButton.setOnClickListener(v -> {
            //前往退无忧币第一步页
            Intent intent = new Intent(WyCoinDetailActivity.this, WyCoinRefundStep1Activity.class);
            intent.putExtra("carefreeBalanceId", balanceId);
            intent.putExtra("schemeType", schemeType);
            startActivity(intent);
            localDialog.dismiss();
        });
    }

    /**
     * 车主权益不在期内，暂不可提现
     */
    public final void showCannotWithdrawDialog(boolean specialNotDue) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogForTransParent);
        View localView = View.inflate(this, R.layout.layout_first_charge_tip_dialog, null);
        builder.setCancelable(true);
        builder.setView(localView);
        final Dialog localDialog = builder.create();
        localDialog.setCanceledOnTouchOutside(false);
        localDialog.show();
        WindowManager.LayoutParams layoutParams = localDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5; //dialog的宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //dialog的高度
        localDialog.getWindow().setAttributes(layoutParams);
        TextView rightButton = localView.findViewById(R.id.right_button_text);
        TextView localTextView = localView.findViewById(R.id.tv_msg);//描述
        if (specialNotDue) {
            localTextView.setText("您的龙腾套餐还没有到期，暂不能提现");
        } else {
            localTextView.setText("您的无忧车主还没有到期，暂不能提现");
        }
        rightButton.setOnClickListener(v -> localDialog.dismiss());
    }
}
