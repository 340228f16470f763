/*
 * Shows and binds the user's withdrawal bank card. initEvent starts two requests: one loads any
 * saved card into the fields, and the other fills bankList with the banks the picker dialog
 * offers. When the saved card has a holder name, the fields are locked and the save button becomes
 * an edit toggle. Tapping it unlocks the fields, and tapping again validates them and posts the
 * card through AddBank. selectedBankId is shared by the loaded card, the dialog choice and
 * saveBank.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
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
import com.aldarel.apps.cxyh.bean.CardBankDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.cash.BankSupportAdapter;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindBankActivity extends BaseActivity {

    public TextView mTvTitle;
    public TextView mTvSelBank;
    public CleanableEditText mEtInputBankName;
    public CleanableEditText mEtInputBankCode;
    public CleanableEditText mEtInputMobile;
    public TextView mTvSave;
    public CleanableEditText mEtInputNickName;
    public TextView mTvHint;

    /**
     * Text color applied to the bank label once a bank is known.
     */
    public int mBlack;
    /**
     * True while a saved card is shown locked; onViewClicked uses it to choose between unlocking
     * and saving.
     */
    public boolean bankInfoSaved;
    /**
     * Filled by loadSupportBanks; the dialog indexes this same list by row position.
     */
    public List<BankListSupportBean.BankListBean> bankList = new ArrayList<>();
    /**
     * "" means no bank chosen yet; saveBank also treats "0" as unchosen.
     */
    public String selectedBankId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.TT0151));
    }

    @Override
    public void initEvent() {
        loadBankDetail();
        loadSupportBanks();
    }

    /**
     * Fills the form from the saved card. The isFinishing check keeps a late response from
     * touching a closing screen. Only non-empty values overwrite a field.
     */
    public final void loadBankDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getBankDetail(this, new RxCallBack<CardBankDetailBean>() {

            @Override
            public void onNext(CardBankDetailBean data) {
                if (isFinishing()) return;
                if (data == null) {
                    return;
                }
                // No card yet: the save button is shown and the fields stay editable.
                if (data.getBankCard() == null) {
                    mTvSave.setVisibility(View.VISIBLE);
                    return;
                }
                if (!TextUtils.isEmpty(data.getBankCard().getBankName())) {
                    mTvSelBank.setText(data.getBankCard().getBankName());
                    mTvSelBank.setTextColor(mBlack);
                }
                if (!TextUtils.isEmpty(data.getBankCard().getBankBranch())) {
                    mEtInputBankName.setText(data.getBankCard().getBankBranch());
                }
                if (!TextUtils.isEmpty(data.getBankCard().getCardNumber())) {
                    mEtInputBankCode.setText(data.getBankCard().getCardNumber());
                }
                if (!TextUtils.isEmpty(data.getBankCard().getMobile())) {
                    mEtInputMobile.setText(data.getBankCard().getMobile());
                }
                // A holder name decides the locked state: a card with a name locks the form, and
                // one without stays editable.
                if (!TextUtils.isEmpty(data.getBankCard().getName())) {
                    mEtInputNickName.setText(data.getBankCard().getName());
                    bankInfoSaved = true;//标记银行卡已保存
                    mTvHint.setVisibility(View.GONE);
                    mTvSave.setText("修改信息");
                    setFieldsEnabled(false);
                } else {
                    bankInfoSaved = false;
                }
                // Converts the id to text; for example, an id of 0 becomes "0", which saveBank
                // rejects as no bank chosen.
                selectedBankId = data.getBankCard().getBankId() + "";
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Appends the supported banks to bankList. A dialog opened before this returns shows whatever
     * the list holds at that moment.
     */
    public final void loadSupportBanks() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSupportBank(this, new RxCallBack<BankListSupportBean>() {

            @Override
            public void onNext(BankListSupportBean data) {
                if (data.getWithdrawBankList() != null) {
                    bankList.addAll(data.getWithdrawBankList());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setFieldsEnabled(boolean enable) {
        mTvSelBank.setEnabled(enable);
        mEtInputBankName.setEnabled(enable);
        mEtInputBankCode.setEnabled(enable);
        mEtInputMobile.setEnabled(enable);
        mEtInputNickName.setEnabled(enable);
        mEtInputBankName.setClearDrawableVisible(enable);
        mEtInputBankCode.setClearDrawableVisible(enable);
        mEtInputMobile.setClearDrawableVisible(enable);
        mEtInputNickName.setClearDrawableVisible(enable);
        if (enable) {
            // The arrow needs bounds before setCompoundDrawables, which uses them as given.
            Drawable drawable = this.getResources().getDrawable(R.mipmap.ic_drop_down);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSelBank.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvSelBank.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Opens a full-width dialog at the bottom of the screen listing bankList. Choosing a row
     * copies that bank's name and id into the form and closes the dialog; tv_cancel only closes
     * it.
     */
    public final void showBankSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BindBankActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
        View dialogView = View.inflate(BindBankActivity.this, R.layout.dialog_bank_support, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置弹出位置
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        BankSupportAdapter bankSupportAdapter = new BankSupportAdapter(BindBankActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(BindBankActivity.this));
        recyclerView.setAdapter(bankSupportAdapter);
        bankSupportAdapter.setBankList(bankList);
        // pos indexes bankList directly, so the adapter's rows must stay in bankList's order.
        bankSupportAdapter.setClickListener(pos -> {
            mTvSelBank.setText(bankList.get(pos).getBankName());
            mTvSelBank.setTextColor(mBlack);
            selectedBankId = bankList.get(pos).getId();
            dialog.dismiss();
        });
    }

    /**
     * Util.checkClickInterval drops taps that come too soon after the last one. The save button
     * acts as a toggle: when a card is locked, the first tap only unlocks the form.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sel_bank:
                showBankSelectDialog();
                break;
            case R.id.tv_save:
                if (isFinishing())
                    return;
                if (!bankInfoSaved) {
                    saveBank();
                } else {
                    //把所有输入框设置可用
                    setFieldsEnabled(true);
                    // Clearing the flag makes the next tap on the same button save.
                    bankInfoSaved = false;
                    mTvSave.setText("保存");
                }
                break;
        }
    }

    /**
     * Validates in a fixed order (bank, branch, card number, phone, holder name) and stops at the
     * first empty value with its own toast. It then posts the map under the keys the server reads.
     */
    public final void saveBank() {
        if (bankList == null) {
            return;
        }
        String bankNoStr = TTUtil.getInputText(mEtInputBankName); //开户行
        String bankNameStr = TTUtil.getInputText(mEtInputBankCode);//银行卡号
        String phoneStr = TTUtil.getInputText(mEtInputMobile);
        String nickNameStr = TTUtil.getInputText(mEtInputNickName);
        // "0" can come from a loaded card with no bank id, and "" is the starting value.
        if (selectedBankId.equals("0") || TextUtils.isEmpty(selectedBankId)) {
            ToastUtil.showToastWithDuration(this, "请选择发卡行", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(bankNoStr)) {
            ToastUtil.showToastWithDuration(this, "请填写开户行", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(bankNameStr)) {
            ToastUtil.showToastWithDuration(this, "请输入银行卡号", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.showToastWithDuration(this, "请填写银行预留手机号", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(nickNameStr)) {
            ToastUtil.showToastWithDuration(this, "请输入持卡人姓名", ToastUtil.duration);
            return;
        }
        // Loading shows before the request; both callbacks dismiss it unless the screen is already
        // finishing.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("name", nickNameStr);
        map.put("bankId", selectedBankId);
        map.put("cardNumber", bankNameStr);
        map.put("mobile", phoneStr);
        map.put("bankBranch", bankNoStr);
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.AddBank(this, map, new RxCallBack<BaseBean>() {

            @Override
            public void onNext(BaseBean data) {
                if (isFinishing()) return;
                dismissLoading();
                ToastUtil.showToastWithDuration(BindBankActivity.this, "绑定成功", ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
                if (e instanceof ApiException) {
                    // Only error code 80003 gets a message (TT0139) and closes the screen; any
                    // other error just hides the loading indicator and leaves the form as it was.
                    if (((ApiException) e).getErrorCode() == 80003) {
                        ToastUtil.showToastWithDuration(BindBankActivity.this, getResources().getString(R.string.TT0139), ToastUtil.duration);
                        finish();
                    }
                }
            }
        });
    }
}
