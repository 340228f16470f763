/*
 * Binds ShopsListActivity's views from its layout and routes clicks and editor actions to the
 * activity's handlers, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view by id, casts it into the activity's public fields, and keeps the views that get
 * listeners so unbind can detach them later. unbind may run only once: it clears the activity's
 * view fields, removes the listeners and drops the target, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class ShopsListActivity_ViewBinding<T extends ShopsListActivity> implements Unbinder {

    /**
     * Activity being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public T target;

    /**
     * These views are kept only so that unbind can remove the listeners attached here.
     */
    public View llBackView;
    public View tvScreenView;
    public View etSearchView;

    @UiThread
    public ShopsListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClick'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        tvScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearch'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        etSearchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The activity's return value is passed straight back, so the activity decides
                // whether the editor action is consumed.
                return target.onSearch(textView, actionId, event);
            }
        });
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.m_ivNoData, "field 'mIvNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.llBack = null;
        target.tvTitle = null;
        target.mRecycler = null;
        target.tvScreen = null;
        target.etSearch = null;
        target.mIvNoData = null;

        // The listeners are removed so the views no longer hold references to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        ((TextView) etSearchView).setOnEditorActionListener(null);
        etSearchView = null;

        this.target = null;
    }
}
