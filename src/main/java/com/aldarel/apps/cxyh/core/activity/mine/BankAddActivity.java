/*
 * Collects a new withdrawal bank card. initEvent fetches the supported banks into bankList, and
 * the user picks one from a bottom dialog. The confirm button checks the three text fields and the
 * bank choice, then posts them to the server. bankList and selectedBankIndex are shared state: the
 * dialog reads the list and writes the chosen index, and submitBank reads both to fill bankId and
 * subBranch. The companion binding class assigns the views and routes both clicks to
 * onViewClicked. A successful add closes the screen, and an error shows its message as a toast.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BankListSupportBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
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

public class BankAddActivity extends BaseActivity {

    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initEvent() {
        loadSupportBanks();
    }

    /**
     * Only loadSupportBanks fills this list, and nothing ever clears it. The same list instance is
     * handed to the dialog's adapter, so a position the adapter reports indexes straight into it.
     */
    public List<BankListSupportBean.BankListBean> bankList = new ArrayList<>();
    /**
     * -1 means no bank is chosen yet, and submitBank refuses to send while the value is negative.
     * A tap on a dialog row sets it to that row's adapter position.
     */
    public int selectedBankIndex = -1;

    /**
     * Appends the server's withdraw-bank list to bankList. A null list or an error leaves bankList
     * as it was, so the dialog can open with no rows.
     */
    public final void loadSupportBanks() {
        // The loader is created lazily here, because this may be the first network call the screen
        // makes.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getSupportBank(this, new RxCallBack<BankListSupportBean>() {
            @Override
            public void onNext(BankListSupportBean bankListSupportBean) {
                if (bankListSupportBean.getWithdrawBankList() != null) {
                    bankList.addAll(bankListSupportBean.getWithdrawBankList());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    /**
     * Builds a fresh dialog and a new adapter over the current bankList on each call. Tapping a
     * row copies that bank's name into mTvSelBank, darkens its text, stores the position and
     * dismisses the dialog. Cancel only dismisses, so any earlier pick stays in place.
     */
    public final void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.noBgDialog);
        final View view = View.inflate(this, R.layout.dialog_bank_select, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // Gravity, animation and size are applied after show(), which pins the dialog to the
        // bottom at full width and content height.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.DialogBottom);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        RecyclerView mRecycler = view.findViewById(R.id.bank_list_recycler);
        TextView mTvCancel = view.findViewById(R.id.dialog_bank_cancel);
        mTvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        BankSupportAdapter mBankSupportAdapter = new BankSupportAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mBankSupportAdapter);
        // The shared list itself is passed, so the position in the click callback matches the
        // indices of bankList.
        mBankSupportAdapter.setBanks(bankList);
        mBankSupportAdapter.setClickListener(position -> {
            mTvSelBank.setText(bankList.get(position).getBankName());
            mTvSelBank.setTextColor(getResources().getColor(R.color.textBlack));
            selectedBankIndex = position;
            dialog.dismiss();
        });


    }

    /**
     * These view fields are assigned by BankAddActivity_ViewBinding and set back to null by its
     * unbind.
     */
    public CleanableEditText mEtCardName;
    public CleanableEditText mEtCardCode;
    public CleanableEditText mEtCardPhone;
    public TextView mTvSelBank;
    public TextView mTvConfirm;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.txt_bank_add));
    }

    /**
     * Checks name, card number, bank choice and phone in that order, and stops with a toast at the
     * first one missing, so each tap shows at most one message. Example: the name is filled but
     * the card number is empty, so only the card-number toast appears and no request is made.
     */
    public final void submitBank() {
        if (bankList == null)
            return;
        String cardName = TTUtil.getInputText(mEtCardName);
        String cardCode = TTUtil.getInputText(mEtCardCode);
        String cardPhone = TTUtil.getInputText(mEtCardPhone);
        if (TextUtils.isEmpty(cardName)) {
            ToastUtil.showToastWithDuration(this, "请输入持卡人姓名", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(cardCode)) {
            ToastUtil.showToastWithDuration(this, "请输入银行卡号", ToastUtil.duration);
            return;
        }
        if (selectedBankIndex < 0) {
            ToastUtil.showToastWithDuration(this, "请选择发卡银行", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(cardPhone)) {
            ToastUtil.showToastWithDuration(this, "请输入银行预留手机号", ToastUtil.duration);
            return;
        }
        // bankId and subBranch both come from the chosen supported bank; subBranch receives that
        // bank's name.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", cardPhone);
        params.put("name", cardName);
        params.put("bankId", bankList.get(selectedBankIndex).getId());
        params.put("cardNumber", cardCode);
        params.put("subBranch", bankList.get(selectedBankIndex).getBankName());
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.AddBank(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Success only closes the screen. BankListActivity reloads its cards in onResume
                // once its own first load has succeeded.
                BankAddActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastWithDuration(BankAddActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
    }

    /**
     * Receives the debounced clicks for the bank selector and the confirm button; any other id
     * falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_add_sel:
                showBankDialog();
                break;
            case R.id.bank_add_confirm:
                submitBank();
                break;
        }
    }
}
