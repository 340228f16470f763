/*
 * Shows a claim screen whose title depends on the CLAIM_TYPE extra of the launching intent. The
 * layout comes from getLayoutId, and tvTitle is filled in by the generated binding. The binding's
 * click listener calls back, which closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.claim;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;

@Deprecated
public class ClaimActivity extends BaseActivity {

    public TextView tvTitle;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_claim;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if ( intent!=null ) {
            // Only the values CUSTOMER_CLAIM and THIRD_CLAIM change the title; any other value
            // leaves tvTitle as the layout defines it.
            String claim_type = intent.getStringExtra("CLAIM_TYPE");
            if ( claim_type.equals("CUSTOMER_CLAIM") ) {
                tvTitle.setText(getResources().getString(R.string.claim_customer));
            } else if ( claim_type.equals("THIRD_CLAIM") ) {
                tvTitle.setText(getResources().getString(R.string.claim_third));
            }
        }
    }

    @Override
    public void initEvent() {

    }

    public void back() {
        finish();
    }
}
