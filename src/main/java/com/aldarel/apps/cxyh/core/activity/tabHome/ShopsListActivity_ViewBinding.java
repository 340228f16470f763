/*
 * Finds the views of the shop list screen, stores them in the activity's fields, and routes its
 * events. The back button calls onViewClicked, the sort label calls onViewClick, and the search
 * field's editor actions call onSearch. unbind clears the fields and detaches each listener. It
 * may run only once after the constructor.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.m7.imkfsdk.R;

public class ShopsListActivity_ViewBinding implements Unbinder {
    public ShopsListActivity target;

    /**
     * Holds the three views that get listeners, so unbind can detach them.
     */
    public View llBackView;
    public View tvScreenView;
    public View etSearchView;

    @UiThread
    public ShopsListActivity_ViewBinding(final ShopsListActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // appears in the error message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        activity.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
        activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClick'");
        activity.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        tvScreenView = view;
        // Butter Knife's debouncing listener drops rapid repeated taps on the sort label before
        // they open the popup again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick();
            }
        });
        // The search field gets an editor-action listener instead of a click listener. That is why
        // unbind removes it with setOnEditorActionListener(null).
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearch'");
        activity.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returns onSearch's result, which tells the field whether the action was handled.
                return activity.onSearch(textView, actionId, event);
            }
        });
        activity.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsListActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to views from the bound layout.
        target.llBack = null;
        target.tvTitle = null;
        target.mRecycler = null;
        target.tvScreen = null;
        target.etSearch = null;
        target.mIvNoData = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        ((TextView) etSearchView).setOnEditorActionListener(null);
        etSearchView = null;
    }
}
