/*
 * Wires CarefreeMoreActivity's views and listeners from a root view and undoes that wiring in
 * unbind. The constructor fills the activity's view fields, attaches a TextWatcher that forwards
 * every edit to afterTextNumber, and routes back and search clicks to onViewClicked. The source
 * views and the watcher are kept in fields so unbind can detach them, and unbind may run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

public class CarefreeMoreActivity_ViewBinding implements Unbinder {
    public CarefreeMoreActivity target;
    public View searchView;
    public TextWatcher searchWatcher;
    public View backView;
    public View searchButton;

    @UiThread
    public CarefreeMoreActivity_ViewBinding(final CarefreeMoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing from the layout,
        // rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'afterTextNumber'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", CleanableEditText.class);
        searchView = view;
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged forwards to the activity; the other two callbacks do
                // nothing.
                target.afterTextNumber(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchWatcher);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener drops repeat clicks within the same frame. onViewClicked
        // applies its own Util.checkClickInterval check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchButton = view;
        // Back and search share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarefreeMoreActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of touching references that were already
            // released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSearch = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        ((TextView) searchView).removeTextChangedListener(searchWatcher);
        // The watcher is removed from the view before the references are dropped, so the view
        // stops calling into the activity.
        searchWatcher = null;
        searchView = null;

        // Clearing the click listeners releases the anonymous listeners that hold the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchButton.setOnClickListener(null);
        searchButton = null;
    }
}
