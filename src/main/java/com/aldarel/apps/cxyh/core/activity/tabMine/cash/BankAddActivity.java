/*
 * Collects a card holder's name, card number, issuing bank and reserved phone number and submits
 * them to add a bank card. The supported banks are fetched into bankList, a bottom dialog lists
 * them for picking, and the chosen position is kept in mBankIndex. submitAddBank validates the
 * inputs in a fixed order, builds the request map from the text fields and the bank at mBankIndex,
 * and closes the screen on success. Clicks arrive through onViewClicked from
 * BankAddActivity_ViewBinding, which also assigns the view fields.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BankListSupportBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class BankAddActivity extends BaseActivity {

    /**
     * View fields are assigned by BankAddActivity_ViewBinding, not by this class.
     */
    public TextView tvTitle;
    public CleanableEditText mEtCardName;
    public CleanableEditText mEtCardCode;
    public TextView mTvSelBank;
    public CleanableEditText mEtCardPhone;
    public TextView mTvConfirm;
    /**
     * Supported banks shared by the picker dialog and submitAddBank; positions reported by the
     * picker index into this list.
     */
    public List<BankListSupportBean.BankListBean> bankList = new ArrayList<>();
    /**
     * Selected position in bankList, or -1 while nothing is chosen; submitAddBank refuses to send
     * while it is negative.
     */
    public int mBankIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.main_mine_cash_bankAdd));
    }

    @Override
    public void initEvent() {
        // The support list is requested at start, and again when the picker opens while it is
        // still empty. The picker shows whatever has arrived so far.
        getSupportList();
    }

    /**
     * The loader is created lazily because either request method may be the first to need it; a
     * failed request is ignored and leaves bankList unchanged.
     */
    public final void getSupportList() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSupportBank(this, new RxCallBack<BankListSupportBean>() {
            @Override
            public void onNext(BankListSupportBean supportBean) {
                // Replaces the current entries, so calling this again does not duplicate them.
                if (supportBean.getWithdrawBankList() != null) {
                    bankList.clear();
                    bankList.addAll(supportBean.getWithdrawBankList());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the bank selector and the confirm button are handled; any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.tv_sel_bank:
                showBankDialog();
                break;
            case R.id.tv_confirm:
                submitAddBank();
                break;
        }
    }

    public final void showBankDialog() {
        if (bankList.isEmpty()) {
            getSupportList();
        }
        //dialog定制
        AlertDialog.Builder popDialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.bank_add_dialog_layout, null);
        popDialogBuilder.setCancelable(true);
        popDialogBuilder.setView(view);
        Dialog popDialog = popDialogBuilder.create();
        popDialog.setCanceledOnTouchOutside(true);
        popDialog.show();
        // Window attributes are changed after show(); bottom gravity with MATCH_PARENT width and
        // WRAP_CONTENT height makes the dialog a full-width sheet at the screen bottom sized to
        // its content.
        Window window = popDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popDialog.getWindow().setAttributes(lp);

        RecyclerView recycler = view.findViewById(R.id.recycler);
        TextView tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener((v) -> {
            popDialog.dismiss();
        });

        // The adapter is given bankList itself, and the click position picks from that same list.
        BankSupportAdapter adapter = new BankSupportAdapter(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setBankList(bankList);
        // Picking a bank shows its name in the selector, switches the selector to the filled-in
        // text color, records the position and closes the dialog.
        adapter.setClickListener((position) -> {
            mTvSelBank.setText(bankList.get(position).getBankName());
            mTvSelBank.setTextColor(getResources().getColor(R.color.black2));
            mBankIndex = position;
            popDialog.dismiss();
        });
    }

    public final void submitAddBank() {
        if (bankList == null)
            return;
        // Checks run name, card number, bank, then phone; the first failure shows its prompt and
        // returns, so each tap shows at most one prompt.
        String name = TTUtil.getInputText(mEtCardName);
        String code = TTUtil.getInputText(mEtCardCode);
        String phone = TTUtil.getInputText(mEtCardPhone);
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastWithDuration(this, "请输入持卡人姓名", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastWithDuration(this, "请输入银行卡号", ToastUtil.duration);
            return;
        }
        if (mBankIndex < 0) {
            ToastUtil.showToastWithDuration(this, "请选择发卡银行", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastWithDuration(this, "请输入银行预留手机号", ToastUtil.duration);
            return;
        }
        // bankId and subBranch both come from the entry at mBankIndex: its id and its bank name
        // respectively.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("name", name);
        map.put("bankId", bankList.get(mBankIndex).getId());
        map.put("cardNumber", code);
        map.put("subBranch", bankList.get(mBankIndex).getBankName());
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // On success the screen closes; on failure the error's message is shown and the entered
        // values stay for another attempt.
        retrofitLoader.AddBank(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastWithDuration(BankAddActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
    }
}
