/*
 * Shows the result screen after an invoice request. initEvent reads the boolean isFinish extra and
 * fills the title, type and hint texts either for an issued invoice or for a submitted request. A
 * back click closes the screen. The three text fields are set by
 * IssueInvoiceSucActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

public class IssueInvoiceSucActivity  extends BaseActivity {
    public TextView mTvTitle;
    public TextView mTvTypeTitle;
    public TextView mTvHint;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);

    }

    @Override
    public void initEvent() {
        // With no intent the texts keep their layout values. A missing isFinish extra reads as
        // false and selects the submitted-request texts.
        if (getIntent() == null) return;
        boolean isFinish = getIntent().getBooleanExtra("isFinish",false);
        if (isFinish){
            mTvTitle.setText(getResources().getString(R.string.invoice_issued_title));
            mTvTypeTitle.setText("开票成功");
            mTvHint.setText("发票已发放至邮箱，请前往查看");
        }else{
            mTvTitle.setText(getResources().getString(R.string.invoice_submitted_title));
            mTvTypeTitle.setText("开票申请已提交");
            mTvHint.setText("发票预计在3个工作日内开出，请注意查收");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_invoice_suc;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public void onBindClick(View mView) {
        // When Util.checkClickInterval returns false the click does nothing, on top of the
        // binding's own debounce.
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }
}
