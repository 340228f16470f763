package com.aldarel.apps.cxyh.core.fragment.pager.accidentpager;

import android.content.Intent;
import android.os.Bundle;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.claim.ClaimActivity;

public class CarRiskClaimPager extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fg_tab_claim;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Runs from the bt_customer_claims click; startActivity throws if the fragment is no longer
     * attached.
     */
    public void customerClaims() {
        Intent intent = new Intent(getActivity(), ClaimActivity.class);
        // Only this string value separates the two claim flows; a misspelt key or value still
        // compiles.
        intent.putExtra("CLAIM_TYPE", "CUSTOMER_CLAIM");
        startActivity(intent);
    }

    public void thirdClaims() {
        Intent intent = new Intent(getActivity(), ClaimActivity.class);
        intent.putExtra("CLAIM_TYPE", "THIRD_CLAIM");
        startActivity(intent);
    }
}
