/*
 * Collects a request for a financial service. The user picks one of three need types from a
 * bottom-sheet menu, fills in a phone number with an optional recommender and remark, and submits.
 * Clicks on the back, type-select and submit views all arrive through onViewClicked, which the
 * generated binding wires up. submitForm checks the fields, sends them through
 * RetrofitLoader.toFinance, and on a response shows a toast and closes the screen; onError does
 * nothing, so the form stays open.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.LinkedHashMap;

/**
 * <p>金融服务申请页
 */

public class FinanceServiceActivity extends BaseActivity {

    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public TextView mTvSelect;
    public EditText mEtName;
    public EditText mEtPhone;
    public EditText mEtComments;
    public TextView mTvBtnComments;

    /**
     * 0 means nothing is chosen yet and blocks submission; a choice stores its 1-based menu
     * position, so the third entry gives 3, which is sent as the type field.
     */
    public int selectedType; //选择类型

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_service;
    }

    @Override
    public void initEvent() {

    }

    public void onViewClicked(View view) {
        // Every click is first gated by Util.checkClickInterval; a false result drops it before
        // any case runs.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_select:
                showTypeDialog();
                break;
            case R.id.tv_btn_comments:
                submitForm();
                break;
        }
    }

    /**
     * Builds a new dialog on each call; the bottom gravity, the animation and the full-width size
     * are applied to the window of the shown dialog.
     */
    public final void showTypeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(FinanceServiceActivity.this, R.style.ActionSheetDialogStyle);
        View dialogView = View.inflate(this, R.layout.dialog_menu, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.AnimBottom);  //添加动画

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //此处可以设置dialog高度

        dialog.getWindow().setAttributes(lp);


        final String[] types = {"贷款服务", "信用卡", "其他"};
        LinearLayout container = dialogView.findViewById(R.id.container);
        TextView tvCancel = dialogView.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Removes any children the inflated layout already has, so the container holds only the
        // entries added below.
        container.removeAllViews();
        for (int i = 0; i < types.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_menu, null);
            TextView name = view.findViewById(R.id.tv_menu_name);
            name.setText(types[i]);
            // Copied into a final local for the lambda; i + 1 keeps 0 free to mean no selection.
            final int position = i + 1;
            name.setOnClickListener(v -> {
                mTvSelect.setText(name.getText().toString());
                mTvSelect.setTextColor(getResources().getColor(R.color.central_color3));
                selectedType = position;
                dialog.dismiss();
            });
            container.addView(view);
        }
    }

    /**
     * Stops at the first failing check with a toast, in this order: empty phone, phone format per
     * TTUtil.isMobileNumber, no type chosen, remark longer than 200 characters. Inputs are trimmed
     * first, so a remark of only spaces counts as empty and is not sent.
     */
    public final void submitForm() {
        // The inherited loader is fetched on the first submit if it is not set yet.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        String phone = mEtPhone.getText().toString().trim();
        String recommender = mEtName.getText().toString().trim();
        String remark = mEtComments.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastWithDuration(this, "请输入手机号码", Toast.LENGTH_SHORT);
            return;
        }
        if (!TTUtil.isMobileNumber(phone)) {
            ToastUtil.showToastWithDuration(this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return;
        }
        if (selectedType == 0) {
            ToastUtil.showToastWithDuration(this, "请选择需求类型", Toast.LENGTH_SHORT);
            return;
        }
        if (remark.length() > 200) {
            ToastUtil.showToastWithDuration(this, "备注内容不超过200字", Toast.LENGTH_SHORT);
            return;
        }
        // Keeps insertion order: mobile and type are always added, then tjr and remark only when
        // non-empty.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("mobile", phone);
        map.put("type", selectedType + "");
        if (!TextUtils.isEmpty(recommender)) map.put("tjr", recommender);
        if (!TextUtils.isEmpty(remark)) map.put("remark", remark);
        retrofitLoader.toFinance(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                ToastUtil.showToastWithDuration(FinanceServiceActivity.this, "提交成功!", ToastUtil.duration);
                FinanceServiceActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void initImmersionBar(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.finance_wuyou));
    }
}
