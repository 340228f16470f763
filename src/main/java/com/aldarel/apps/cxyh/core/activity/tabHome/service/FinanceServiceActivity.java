/*
 * Collects a phone number, an optional name and remarks, plus a demand type picked from a bottom
 * dialog, and sends them as a finance request. Clicks on the back row, the type selector and the
 * submit button all go through onViewClicked, which throttles them. The selector opens
 * showFinanceTypeDialog, whose rows write the chosen type into requestType, and submitFinance
 * reads that field when it validates and builds the request. On a successful response the screen
 * shows a toast and closes.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.m7.imkfsdk.R;

import java.util.LinkedHashMap;

public class FinanceServiceActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_select)
    public TextView mTvSelect;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_comments)
    public EditText mEtComments;
    @BindView(R.id.tv_btn_comments)
    public TextView mTvBtnComments;

    /**
     * Type chosen in the dialog, 1 to 3 by row position. The int default 0 means nothing has been
     * chosen yet, and submitFinance refuses to submit in that case.
     */
    public int requestType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_service;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.finance_title));
    }

    @Override
    public void initEvent() {

    }

    /**
     * Builds a cancelable dialog from view_comments that closes on an outside touch, pins its
     * window to the bottom and stretches it to full width with wrap-content height. It then fills
     * the container with one row per title, and every tap either picks a type or cancels.
     */
    public final void showFinanceTypeDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.view_comments, null);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setView(view);
        final Dialog mDialog = alertDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationBottom);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        final String[] titles = {"贷款服务", "信用卡", "其他"};
        LinearLayout container = view.findViewById(R.id.container);
        TextView cancel = view.findViewById(R.id.tv_btn_cancel);
        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });

        // The container is emptied first so that it shows only the rows added below, whatever the
        // layout put in it.
        container.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            View childView = LayoutInflater.from(this).inflate(R.layout.view_bottom_dialog_item, null);
            final TextView mText = childView.findViewById(R.id.dialog_item_text);
            mText.setText(titles[i]);
            // Positions start at 1, so the second title gives requestType 2 and 0 stays free to
            // mean "not chosen".
            final int position = i + 1;
            mText.setOnClickListener(v -> {
                mTvSelect.setText(mText.getText().toString());
                // The darker text colour shows that a real choice has replaced the placeholder.
                mTvSelect.setTextColor(getResources().getColor(R.color.color_333));
                requestType = position;
                mDialog.dismiss();
            });
            // 插入childView
            container.addView(childView);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_select, R.id.tv_btn_comments})
    public void onViewClicked(View view) {
        // Util.checkClickInterval decides whether a click came too soon after the last one, and
        // such clicks are dropped, so a quick double tap cannot open two dialogs or send two
        // submits.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_select:
                showFinanceTypeDialog();
                break;
            case R.id.tv_btn_comments:
                submitFinance();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the input in a fixed order and stops at the first failure with a toast: a phone
     * number is present, it passes TTUtil.isMobileNumber, a type is chosen, and the trimmed
     * remarks are at most 200 characters. Name and remarks are optional.
     */
    public final void submitFinance() {
        // The shared loader is fetched lazily the first time a submit happens.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        String phone = mEtPhone.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String desc = mEtComments.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastWithDuration(this, "请输入手机号码", 0);
            return;
        }

        if (!TTUtil.isMobileNumber(phone)) {
            ToastUtil.showToastWithDuration(this, "请输入正确的手机号码", 0);
            return;
        }

        if (requestType == 0) {
            ToastUtil.showToastWithDuration(this, "请选择需求类型", 0);
            return;
        }

        // The check counts UTF-16 chars of the trimmed text: 200 passes and 201 is rejected.
        if (desc.length() > 200) {
            ToastUtil.showToastWithDuration(this, "备注内容不超过200字", 0);
            return;
        }

        // LinkedHashMap keeps insertion order, so the parameters go out as mobile, type, then tjr
        // and remark if they are present.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        // The type is sent as a string, for example "2" for the second title.
        params.put("type", "" + requestType);
        if (!TextUtils.isEmpty(name)) {
            params.put("tjr", name);
        }
        if (!TextUtils.isEmpty(desc)) {
            params.put("remark", desc);
        }

        retrofitLoader.toFinance(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // The activity is finished only after a successful response, so the user's input
                // stays on screen otherwise.
                ToastUtil.showToastWithDuration(FinanceServiceActivity.this, "提交成功!", ToastUtil.duration);
                FinanceServiceActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
