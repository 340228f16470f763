/*
 * Connects QueryListNewActivity to its layout. The constructor finds each view by id inside
 * source, writes it into the activity's public fields, and wires two clickable views to
 * onViewClicked. unbind reverses all of this. The constructor must run before the activity uses
 * its view fields. unbind may run only once; after it, the activity's view fields are null.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.SrecyclerView;

public class QueryListNewActivity_ViewBinding<T extends QueryListNewActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. Set to null at the end of unbind, which is how
   * a second unbind is detected.
   */
  public T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View queryOldView;

  public View backView;

  @UiThread
  public QueryListNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvIllegalNum = Utils.findRequiredViewAsType(source, R.id.tv_illegal_num, "field 'mTvIllegalNum'", TextView.class);
    target.mTvIllegalSum = Utils.findRequiredViewAsType(source, R.id.tv_illegal_sum, "field 'mTvIllegalSum'", TextView.class);
    target.mTvIllegalScore = Utils.findRequiredViewAsType(source, R.id.tv_illegal_score, "field 'mTvIllegalScore'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", SrecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    // tv_query_old is both a field and a click target. It is fetched once as a plain View and then
    // cast, so the same reference is stored in queryOldView.
    view = Utils.findRequiredView(source, R.id.tv_query_old, "field 'mTvQueryOld' and method 'onViewClicked'");
    target.mTvQueryOld = Utils.castView(view, R.id.tv_query_old, "field 'mTvQueryOld'", TextView.class);
    queryOldView = view;
    // DebouncingOnClickListener drops a click that comes right after another. This stacks with the
    // Util.checkClickInterval() gate in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLayoutHeader'", RelativeLayout.class);
    // The back icon has no activity field; backView holds it only so its listener can be removed.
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
    T target = this.target;
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The anonymous listeners capture target, so detaching them stops the views from holding on to
    // the activity.
    queryOldView.setOnClickListener(null);
    queryOldView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
