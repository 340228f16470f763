/*
 * Shows a member's instalment bill: the remaining amount due, and a list of unpaid and paid
 * instalments that three radio tabs can filter. initEvent sets up the list and calls loadPayTimes.
 * Its callback stores the response in bill, updates the amount, the bottom pay bar and the empty
 * view, then calls fillEntries for the current payType. Switching tabs rebuilds the rows from the
 * stored bill without a new request. Item and pay-advance clicks open the payment screen using
 * values read from bill, and every finished request sets pendingReload so that the next onResume
 * fetches again.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.PayTimesBean;
import com.aldarel.apps.cxyh.bean.PayTimesEntity;
import com.aldarel.apps.cxyh.bean.VipPayTimesBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberStageActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.ArrayList;

public class PayTimesActivity extends BaseActivity {

    /**
     * Selected tab. initEvent resets it to 0, onRadioCheck changes it, and loadPayTimes passes it
     * to fillEntries so a refreshed response is drawn on the tab currently chosen.
     */
    public int payType = 0;//0:全部明细 1:未预存明细 2:已预存明细
    /**
     * Rows handed to the adapter, mixing section headers and item rows. fillEntries clears and
     * refills this same list each time.
     */
    public ArrayList<PayTimesEntity> entities = new ArrayList<>();
    /**
     * Last successful response. It stays null until the first onNext, and every click handler that
     * reads it returns early while it is null.
     */
    public VipPayTimesBean bill;
    public PayTimesAdapter adapter;
    /**
     * Set after any request finishes while the activity is alive, whether it succeeds or fails. It
     * is consumed in onResume, so coming back to this screen from any screen started here triggers
     * a fresh fetch.
     */
    public boolean pendingReload;

    /**
     * Colour value filled in by the view binding and used for the rules link text in initData.
     */
    public int mBlue;
    public TextView tvTitle;
    public TextView tvEx;
    public TextView mTvCardTitle;
    public TextView mTvPayMoney;
    public RadioButton mRbOne;
    public RadioButton mRbTwo;
    public RadioButton mRbThree;
    public RadioGroup mRgGroup;
    public RecyclerView mRecycler;
    public TextView mTvPayAdvance;
    public LinearLayout mLlBot;
    public RelativeLayout mRlNoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_times;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle paramBundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.return_times));
        tvEx.setText("规则");
        tvEx.setTextColor(mBlue);
    }

    @Override
    public void initEvent() {
        mTvCardTitle.setText(getResources().getString(R.string.already_advanced_money));
        mTvPayMoney.setText("0");
        setupRecycler();
        // Forces the all-details tab for the first response, whatever payType held before.
        payType = 0;
        loadPayTimes();
    }

    /**
     * The adapter starts with no data. Rows arrive only through fillEntries, which skips the
     * adapter while it is still null.
     */
    public final void setupRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayTimesAdapter(R.layout.rv_item_pay_times, R.layout.rv_header_pay_times, null);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps made before the first response has loaded do nothing.
                if (bill == null) {
                    return;
                }
                int id1 = view.getId();
                if (id1 == R.id.iv_unlock_pik_coupon) {
                    // 减去分组标题所占的位置
                    int position1 = position - 1;

                    // The position counts the section header row that sits above the unpaid items,
                    // which is why one is taken off it. For example, in the all-details tab the
                    // header is at 0, so position 3 reads index 2 of getBillDetailNoPayList. The
                    // extras carry that instalment's payment number, amount and remark, and
                    // memberAll false marks it as a single instalment.
                    Intent intent = new Intent(PayTimesActivity.this, BuyMemberStageActivity.class);
                    intent.putExtra(AppConstants.memberPaymentNo, bill.getBillDetailNoPayList().get(position1).getPaymentNo());
                    intent.putExtra(AppConstants.memberPrice,bill.getBillDetailNoPayList().get(position1).getPeriodAmount());
                    intent.putExtra(AppConstants.memberHint,bill.getBillDetailNoPayList().get(position1).getRemark());
                    intent.putExtra(AppConstants.memberAll,false);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A tab change fires this for the button that lost its check and for the one that gained it,
     * but only the checked call acts. That gives one rebuild per switch, made from the stored
     * bill; if no bill has loaded yet, fillEntries returns at once.
     */
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_one:
                if (isChecked) {
                    payType = 0;
                    fillEntries(bill, payType);
                }
                break;
            case R.id.rb_two:
                if (isChecked) {
                    payType = 1;
                    fillEntries(bill, payType);
                }
                break;
            case R.id.rb_three:
                if (isChecked) {
                    payType = 2;
                    fillEntries(bill, payType);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, and only the callbacks set it again, so one resume
        // triggers a single request.
        if (pendingReload) {
            pendingReload = false;
            loadPayTimes();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseDialog.unload();
    }

    public void onViewClicked(View view) {
        // Clicks refused by Util.checkClickInterval are dropped before any branch runs.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_ex:
                //规则说明页
                Intent intentRules = new Intent(PayTimesActivity.this, ActionActivity.class);
                intentRules.putExtra("top_title", "");//标题
                intentRules.putExtra("isUrl", true);//传网址
                intentRules.putExtra("isHide", false);//要显示
                intentRules.putExtra("urls", "https://h5.carapp.example/rules/partial-payment");//URL
                startActivity(intentRules);
                break;
            case R.id.tv_pay_advance:
                // The remaining amount comes from the loaded bill, so the button does nothing
                // before the first response.
                if (bill == null) {
                    return;
                }
                //一次性补款
                Intent intent = new Intent(PayTimesActivity.this, BuyMemberStageActivity.class);
                // Pays the whole remaining amount at once. memberAll true tells the payment screen
                // this is the full balance, whereas a single instalment sends false.
                intent.putExtra(AppConstants.memberPrice,bill.getSurplusAmount());
                intent.putExtra(AppConstants.memberHint,"无忧车主剩余开支");
                intent.putExtra(AppConstants.memberAll,true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a wait dialog, requests the bill, and applies the result in the callback. Both
     * callbacks dismiss the dialog and set pendingReload.
     */
    public final void loadPayTimes() {
        // A back press while waiting closes the dialog through TipDialog.dismiss. Nothing here
        // cancels the request, so its callback can still update the screen afterwards.
        WaitDialog.show(PayTimesActivity.this, "加载中...").setOnBackClickListener(() -> {
            TipDialog.dismiss();
            return true;
        });

        retrofitLoader.VipPayTimes(this, new RxCallBack<VipPayTimesBean>() {
            @Override
            public void onNext(VipPayTimesBean vipPayTimesBean) {
                // Once the activity is finishing the response is ignored, so views are not updated
                // and the dialog is not touched.
                if (isFinishing()) return;
                TipDialog.dismiss();
                // A null body leaves bill and the screen as they were and does not set
                // pendingReload.
                if (vipPayTimesBean == null) {
                    return;
                }
                pendingReload = true;

                PayTimesActivity.this.bill = vipPayTimesBean;
                // The surplus amount is turned into text with %s and then passed through
                // TTUtil.formatPrice for display.
                String money = String.format("%s", vipPayTimesBean.getSurplusAmount());
                mTvPayMoney.setText(String.format("%s", TTUtil.formatPrice(money)));
                // Only an exact 0.0 hides the bottom bar holding the pay-advance button. INVISIBLE
                // keeps the bar's space in the layout.
                if (vipPayTimesBean.getSurplusAmount() == 0.0) {
                    mLlBot.setVisibility(View.INVISIBLE);
                } else {
                    mLlBot.setVisibility(View.VISIBLE);
                }
                int size1 = vipPayTimesBean.getBillDetailNoPayList().size();
                int size2 = vipPayTimesBean.getBillDetailPayList().size();
                // When both lists are empty the empty view is shown and fillEntries is skipped, so
                // the rows from any earlier response stay in the adapter.
                if ((size1 == 0 && size2 == 0)) {
                    mRlNoData.setVisibility(View.VISIBLE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                    fillEntries(vipPayTimesBean, payType);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // A failed request keeps the old bill and rows. Setting the flag means the next
                // resume tries again.
                pendingReload = true;
                TipDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds entities for one tab. Tab 0 lists unpaid then paid, tab 1 only unpaid, and tab 2
     * only paid, each non-empty section getting one header row. For example, with 2 unpaid and 3
     * paid instalments, tab 0 gives 7 rows (header, 2 items, header, 3 items) and tab 1 gives 3.
     * Any other payType leaves the list empty.
     */
    public final void fillEntries(VipPayTimesBean vipPayTimesBean, int payType) {
        // Without a loaded bill there is nothing to show yet; the next response fills the current tab.
        if (vipPayTimesBean == null) {
            return;
        }
        // Clearing first lets a tab switch replace the rows instead of adding to them. A tab whose
        // section is empty ends with no rows at all.
        entities.clear();
        switch (payType) {
            case 0:
                // Both sizes are read straight off the response, so either list being null would
                // throw here.
                int size1 = vipPayTimesBean.getBillDetailNoPayList().size();
                int size2 = vipPayTimesBean.getBillDetailPayList().size();
                if (size1 > 0) {
                    PayTimesEntity header = new PayTimesEntity(true, "未预存明细");
                    entities.add(header);
                    for (int i = 0; i < size1; i++) {
                        PayTimesBean.ModelListBean.ItemListBean itemListBean = new PayTimesBean.ModelListBean.ItemListBean();
                        // Status 0 marks rows from the unpaid list and status 1 rows from the paid
                        // list.
                        itemListBean.setStatus(0);
                        // Title and time are set only when the source text is non-empty; otherwise
                        // the item keeps its default values.
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailNoPayList().get(i).getRemark())) {
                            itemListBean.setTitle(vipPayTimesBean.getBillDetailNoPayList().get(i).getRemark());
                        }
                        String s = String.format("%s", vipPayTimesBean.getBillDetailNoPayList().get(i).getPeriodAmount());
                        // The formatted amount is followed by a fixed unit suffix.
                        itemListBean.setMoney(TTUtil.formatPrice(s) + "个");
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailNoPayList().get(i).getPayableTime())) {
                            itemListBean.setTime(vipPayTimesBean.getBillDetailNoPayList().get(i).getPayableTime());
                        }
                        // Flag and pay are both taken from the same getIsPay value.
                        itemListBean.setFlag(vipPayTimesBean.getBillDetailNoPayList().get(i).getIsPay());
                        itemListBean.setPay(vipPayTimesBean.getBillDetailNoPayList().get(i).getIsPay());
                        // Bot is 1 only on the last row of a section. With 3 items the values run
                        // 0, 0, 1.
                        itemListBean.setBot(i == size1 - 1 ? 1 : 0);
                        PayTimesEntity entity = new PayTimesEntity(itemListBean);
                        entities.add(entity);
                    }
                }
                if (size2 > 0) {
                    PayTimesEntity header = new PayTimesEntity(true, "已预存明细");
                    entities.add(header);
                    for (int i = 0; i < size2; i++) {
                        PayTimesBean.ModelListBean.ItemListBean itemListBean = new PayTimesBean.ModelListBean.ItemListBean();
                        itemListBean.setStatus(1);
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailPayList().get(i).getRemark())) {
                            itemListBean.setTitle(vipPayTimesBean.getBillDetailPayList().get(i).getRemark());
                        }
                        String s = String.format("%s", vipPayTimesBean.getBillDetailPayList().get(i).getPeriodAmount());
                        itemListBean.setMoney(TTUtil.formatPrice(s) + "个");
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailPayList().get(i).getPayableTime())) {
                            itemListBean.setTime(vipPayTimesBean.getBillDetailPayList().get(i).getPayableTime());
                        }
                        itemListBean.setFlag(vipPayTimesBean.getBillDetailPayList().get(i).getIsPay());
                        itemListBean.setPay(vipPayTimesBean.getBillDetailPayList().get(i).getIsPay());
                        itemListBean.setBot(i == size2 - 1 ? 1 : 0);
                        PayTimesEntity entity = new PayTimesEntity(itemListBean);
                        entities.add(entity);
                    }
                }
                break;
            case 1:
                // Same row building as the unpaid section of tab 0, without the paid section.
                int size = vipPayTimesBean.getBillDetailNoPayList().size();
                if (size > 0) {
                    PayTimesEntity header = new PayTimesEntity(true, "未预存明细");
                    entities.add(header);
                    for (int i = 0; i < size; i++) {
                        PayTimesBean.ModelListBean.ItemListBean itemListBean = new PayTimesBean.ModelListBean.ItemListBean();
                        itemListBean.setStatus(0);
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailNoPayList().get(i).getRemark())) {
                            itemListBean.setTitle(vipPayTimesBean.getBillDetailNoPayList().get(i).getRemark());
                        }
                        String s = String.format("%s", vipPayTimesBean.getBillDetailNoPayList().get(i).getPeriodAmount());
                        itemListBean.setMoney(TTUtil.formatPrice(s) + "个");
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailNoPayList().get(i).getPayableTime())) {
                            itemListBean.setTime(vipPayTimesBean.getBillDetailNoPayList().get(i).getPayableTime());
                        }
                        itemListBean.setFlag(vipPayTimesBean.getBillDetailNoPayList().get(i).getIsPay());
                        itemListBean.setPay(vipPayTimesBean.getBillDetailNoPayList().get(i).getIsPay());
                        itemListBean.setBot(i == size - 1 ? 1 : 0);
                        PayTimesEntity entity = new PayTimesEntity(itemListBean);
                        entities.add(entity);
                    }
                }
                break;
            case 2:
                // Same row building as the paid section of tab 0, without the unpaid section.
                int size3 = vipPayTimesBean.getBillDetailPayList().size();
                if (size3 > 0) {
                    PayTimesEntity header = new PayTimesEntity(true, "已预存明细");
                    entities.add(header);
                    for (int i = 0; i < size3; i++) {
                        PayTimesBean.ModelListBean.ItemListBean itemListBean = new PayTimesBean.ModelListBean.ItemListBean();
                        itemListBean.setStatus(1);
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailPayList().get(i).getRemark())) {
                            itemListBean.setTitle(vipPayTimesBean.getBillDetailPayList().get(i).getRemark());
                        }
                        String s = String.format("%s", vipPayTimesBean.getBillDetailPayList().get(i).getPeriodAmount());
                        itemListBean.setMoney(TTUtil.formatPrice(s) + "个");
                        if (!TextUtils.isEmpty(vipPayTimesBean.getBillDetailPayList().get(i).getPayableTime())) {
                            itemListBean.setTime(vipPayTimesBean.getBillDetailPayList().get(i).getPayableTime());
                        }
                        itemListBean.setFlag(vipPayTimesBean.getBillDetailPayList().get(i).getIsPay());
                        itemListBean.setPay(vipPayTimesBean.getBillDetailPayList().get(i).getIsPay());
                        itemListBean.setBot(i == size3 - 1 ? 1 : 0);
                        PayTimesEntity entity = new PayTimesEntity(itemListBean);
                        entities.add(entity);
                    }
                }
                break;
        }
        // The adapter is null only before setupRecycler runs. The rows are still built, but
        // nothing is shown.
        if (adapter != null) {
            adapter.setNewData(entities);
        }
    }


}
