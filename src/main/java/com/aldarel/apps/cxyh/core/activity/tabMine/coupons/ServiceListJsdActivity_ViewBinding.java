/*
 * Connects layout views to ServiceListJsdActivity fields and routes their events to its handlers,
 * then detaches them again. The constructor looks up each required view, stores it on the target,
 * and keeps a reference to each view it gave a listener, so unbind can clear exactly those
 * listeners. It also resolves the gray and black colors the sort tabs switch between. Clicks reach
 * onViewClicked through DebouncingOnClickListener, and the search box sends editor actions to
 * onSearch and text changes to afterTextNumber. unbind works once; a second call throws because
 * target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class ServiceListJsdActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public ServiceListJsdActivity target;

    /**
     * Each view field below is kept only so unbind can remove the listener set on it.
     */
    public View allServicesView;

    public View searchInputView;

    public View backView;

    public View salesSortView;

    public View distanceSortView;

    public View loginView;

    public View searchView;

    public View couponView;

    /**
     * Kept so unbind removes the same watcher instance that was added.
     */
    public TextWatcher searchTextWatcher;

    /**
     * Must run on the UI thread. Each required lookup throws when the view is missing or has the
     * wrong type, and its message names the field or method involved.
     */
    @UiThread
    public ServiceListJsdActivity_ViewBinding(final ServiceListJsdActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        // This view is both a field and a click target, so it is found first and then cast.
        view = Utils.findRequiredView(source, R.id.tv_all_services, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(view, R.id.tv_all_services, "field 'mTvAll'", TextView.class);
        allServicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        // Looked up by the et_search id from the chat SDK's R class rather than the app's R. The
        // one view receives the field, the editor-action listener and the text watcher.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.et_search, "field 'mEtSearch', method 'onSearch', and method 'afterTextNumber'");
        target.mEtSearch = Utils.castView(view, com.m7.imkfsdk.R.id.et_search, "field 'mEtSearch'", CleanableEditText.class);
        searchInputView = view;
        ((android.widget.TextView) view).setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView p0, int p1,
                    android.view.KeyEvent p2) {
                // The handler's boolean goes back to the editor; false lets default handling
                // continue.
                return target.onSearch(p0, p1, p2);
            }
        });
        // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
        searchTextWatcher = new android.text.TextWatcher() {
            @Override
            public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                target.afterTextNumber(p0);
            }
        };
        ((android.widget.TextView) view).addTextChangedListener(searchTextWatcher);
        // The back button has no field, only a click handler, so there is no cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
        salesSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_distance, "method 'onViewClicked'");
        distanceSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Colors come from the source view's context; onViewClicked reads mGray and mBlack when
        // switching tabs.
        Context context = source.getContext();
        target.mGray = ContextCompat.getColor(context, R.color.gray);
        target.mBlack = ContextCompat.getColor(context, R.color.black_2);
    }

    /**
     * Nulls target first so a second call fails fast, then clears the view fields and removes
     * every listener added in the constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServiceListJsdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mTvAll = null;
        target.mTvSales = null;
        target.mTvDistance = null;
        target.mEtSearch = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        allServicesView.setOnClickListener(null);
        allServicesView = null;
        ((android.widget.TextView) searchInputView).setOnEditorActionListener(null);
        ((android.widget.TextView) searchInputView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchInputView = null;
        backView.setOnClickListener(null);
        backView = null;
        salesSortView.setOnClickListener(null);
        salesSortView = null;
        distanceSortView.setOnClickListener(null);
        distanceSortView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        couponView.setOnClickListener(null);
        couponView = null;
    }
}
