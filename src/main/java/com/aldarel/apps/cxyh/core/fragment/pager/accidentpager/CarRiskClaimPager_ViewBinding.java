package com.aldarel.apps.cxyh.core.fragment.pager.accidentpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarRiskClaimPager_ViewBinding<T extends CarRiskClaimPager> implements Unbinder {
    public T target;
    /**
     * Kept only so unbind can remove the listeners, which capture the fragment.
     */
    public View customerClaimsView;
    public View thirdClaimsView;

    @UiThread
    public CarRiskClaimPager_ViewBinding(final T t, View view) {
        this.target = t;
        // Throws if the id is missing, naming the bound method in the message.
        View customerClaimsButton = Utils.findRequiredView(view, R.id.bt_customer_claims, "method 'customerClaims'");
        this.customerClaimsView = customerClaimsButton;
        // Debouncing drops a click that closely follows another, so a double tap opens
        // ClaimActivity once.
        customerClaimsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.customerClaims();
            }
        });
        View thirdClaimsButton = Utils.findRequiredView(view, R.id.bt_third_claims, "method 'thirdClaims'");
        this.thirdClaimsView = thirdClaimsButton;
        thirdClaimsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.thirdClaims();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the listeners releases their hold on the fragment after unbind.
        this.customerClaimsView.setOnClickListener(null);
        this.customerClaimsView = null;
        this.thirdClaimsView.setOnClickListener(null);
        this.thirdClaimsView = null;
        this.target = null;
    }
}
