/*
 * Binds the praise list fragment's recycler, its empty-state text and its empty-state container by
 * id into the fragment's fields. A lookup fails with an exception if its view is absent or has the
 * wrong type. unbind() clears those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class PersonalPraiseFragment_ViewBinding implements Unbinder {
  public PersonalPraiseFragment target;

  @UiThread
  public PersonalPraiseFragment_ViewBinding(PersonalPraiseFragment target, View source) {
    this.target = target;

    // initEvent uses mRecycler and mTvNoData without null checks, so binding has to happen before
    // it runs.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPraiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
  }
}
