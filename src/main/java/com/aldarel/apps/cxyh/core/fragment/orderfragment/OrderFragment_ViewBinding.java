/*
 * Binds OrderFragment's tab layout, pager and login card, and sends taps on the card to login
 * through a debouncing listener. It also reads the two tab text colors once, using the root view's
 * context. unbind clears the view fields and the card listener and leaves the colors as they are;
 * a second call throws.
 */
package com.aldarel.apps.cxyh.core.fragment.orderfragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

public class OrderFragment_ViewBinding implements Unbinder {
    public OrderFragment target;
    /**
     * Kept only so unbind can clear the click listener it sets.
     */
    public View loginCardView;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View view) {
        this.target = target;
        target.tbOrder = Utils.findRequiredViewAsType(view, R.id.tb_order, "field 'tbOrder'", TabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(view, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        View loginView = Utils.findRequiredView(view, R.id.card_login, "field 'cardLogin' and method 'login'");
        target.cardLogin = Utils.castView(loginView, R.id.card_login, "field 'cardLogin'", LinearLayout.class);
        this.loginCardView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.login();
            }
        });
        // styleTab reads these two colors, so a tab styled before binding would get 0, which is
        // transparent.
        Context context = view.getContext();
        target.mBlue = ContextCompat.getColor(context, R.color.blue_3);
        target.mBlack = ContextCompat.getColor(context, R.color.black_2);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment orderFragment = this.target;
        if (orderFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target marks the binding as released; mBlue and mBlack are plain ints and keep
        // their values.
        this.target = null;
        orderFragment.tbOrder = null;
        orderFragment.vpOrder = null;
        orderFragment.cardLogin = null;
        this.loginCardView.setOnClickListener(null);
        this.loginCardView = null;
    }
}
