/*
 * Binds the fragment's list, empty-state text, button, and container views by id, and sends clicks
 * on the empty-state button to onViewClicked through a debouncing listener. unbind clears those
 * fields and the click listener, and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class PersonalVNewsFragment_ViewBinding implements Unbinder {
  public PersonalVNewsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View noDataBtnView;

  @UiThread
  public PersonalVNewsFragment_ViewBinding(final PersonalVNewsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    // The button is looked up once, then used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'mTvNoDataBtn' and method 'onViewClicked'");
    target.mTvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'mTvNoDataBtn'", TextView.class);
    noDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalVNewsFragment target = this.target;
    // A cleared target means unbind already ran; a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mTvNoDataBtn = null;
    target.mRlNoData = null;

    noDataBtnView.setOnClickListener(null);
    noDataBtnView = null;
  }
}
