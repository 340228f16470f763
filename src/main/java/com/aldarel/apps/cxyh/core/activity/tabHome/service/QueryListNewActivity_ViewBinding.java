/*
 * Connects QueryListNewActivity to its layout. The constructor assigns every view field by id and
 * attaches click listeners to the query-old link and the back icon, both calling onViewClicked.
 * unbind nulls the fields and removes both listeners. Every findRequired call throws when the id
 * is missing or has another view type, so the layout must provide all eleven views. The
 * constructor is marked for the UI thread, and an override of unbind must call through to this
 * one.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.SrecyclerView;

public class QueryListNewActivity_ViewBinding implements Unbinder {

    public QueryListNewActivity target;

    /**
     * Held here because the back icon has no field on the activity and because unbind needs both
     * views to remove their listeners after the activity fields are nulled.
     */
    public View queryOldView;
    public View backView;

    @UiThread
    public QueryListNewActivity_ViewBinding(final QueryListNewActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.mTvCarType, "field 'mTvCarType'", TextView.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.mTvCarNumber, "field 'mTvCarNumber'", TextView.class);
        target.mTvIllegalNum = Utils.findRequiredViewAsType(source, R.id.mTvIllegalNum, "field 'mTvIllegalNum'", TextView.class);
        target.mTvIllegalSum = Utils.findRequiredViewAsType(source, R.id.mTvIllegalSum, "field 'mTvIllegalSum'", TextView.class);
        target.mTvIllegalScore = Utils.findRequiredViewAsType(source, R.id.mTvIllegalScore, "field 'mTvIllegalScore'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", SrecyclerView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.mIvNoData, "field 'mIvNoData'", ImageView.class);
        // The query-old view is both a field and a click target. It is found once as a plain View
        // and then cast, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.mTvQueryOld, "field 'mTvQueryOld' and method 'onViewClicked'");
        target.mTvQueryOld = Utils.castView(view, R.id.mTvQueryOld, "field 'mTvQueryOld'", TextView.class);
        queryOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Routes to onViewClicked, whose switch has a case only for the back icon id.
                target.onViewClicked(v);
            }
        });
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.mTvError, "field 'mTvError'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.mLayoutHeader, "field 'mLayoutHeader'", RelativeLayout.class);
        // The back icon is bound for clicks only. The description string names the method in the
        // error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        QueryListNewActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second call throw instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCarType = null;
        target.mTvCarNumber = null;
        target.mTvIllegalNum = null;
        target.mTvIllegalSum = null;
        target.mTvIllegalScore = null;
        target.mRecycler = null;
        target.mIvNoData = null;
        target.mTvQueryOld = null;
        target.mTvError = null;
        target.mLayoutHeader = null;

        // Listeners are removed through the view references kept here, because the activity fields
        // were nulled above.
        queryOldView.setOnClickListener(null);
        queryOldView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
