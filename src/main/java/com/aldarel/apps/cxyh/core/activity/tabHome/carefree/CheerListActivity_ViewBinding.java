/*
 * Looks up the list screen's views in the source view and writes them into CheerListActivity's
 * fields. It routes clicks on back, all, sale and distance to onViewClicked, and reads two text
 * colours from the theme into mGray and mBlack. unbind clears the fields and listeners in one pass
 * and fails if run a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class CheerListActivity_ViewBinding<T extends CheerListActivity> implements Unbinder {
    public T target;
    /**
     * Kept only so unbind can remove their listeners; tvSale and llDistance have no activity field
     * at all.
     */
    public View viewBtnBack;
    public View viewTvAll;
    public View viewTvSale;
    public View viewLlDistance;

    @UiThread
    public CheerListActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // btnBack is stored in mLlBack, so the view with that id must be a LinearLayout or
        // castView fails.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.btnBack, "field 'mLlBack'", LinearLayout.class);
        this.viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'mRlNoData'", RelativeLayout.class);
        View tvAll = Utils.findRequiredView(source, R.id.tvAll, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(tvAll, R.id.tvAll, "field 'mTvAll'", TextView.class);
        this.viewTvAll = tvAll;
        tvAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'mTvSales'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'mTvDistance'", TextView.class);
        // tvSale is a different id from tvSales. Only tvSale receives clicks, while mTvSales is
        // just the label that onViewClicked restyles.
        View tvSale = Utils.findRequiredView(source, R.id.tvSale, "method 'onViewClicked'");
        this.viewTvSale = tvSale;
        tvSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llDistance = Utils.findRequiredView(source, R.id.llDistance, "method 'onViewClicked'");
        this.viewLlDistance = llDistance;
        llDistance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Colours are resolved through the source view's context and theme, replacing the
        // activity's 0 defaults before any sort tap uses them.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mGray = Utils.getColor(res, theme, R.color.textColor66);
        target.mBlack = Utils.getColor(res, theme, R.color.textColor);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Running unbind twice fails here rather than on the already nulled listener fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mTvAll = null;
        target.mTvSales = null;
        target.mTvDistance = null;
        // Listeners go before references, so the views stop pointing back at the activity.
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewTvAll.setOnClickListener(null);
        this.viewTvAll = null;
        this.viewTvSale.setOnClickListener(null);
        this.viewTvSale = null;
        this.viewLlDistance.setOnClickListener(null);
        this.viewLlDistance = null;
        this.target = null;
    }
}
