/*
 * Binds the praise fragment's list, empty-state text, empty-state image and empty-state container
 * from its root view into its fields by id, each cast to its expected type. unbind sets them back
 * to null.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VPraiseFragment_ViewBinding implements Unbinder {
  public VPraiseFragment target;

  @UiThread
  public VPraiseFragment_ViewBinding(VPraiseFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, with the field named in the message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mIvNoData'", ImageView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VPraiseFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target; after unbind the
    // fragment's four view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mTvNoData = null;
    target.mIvNoData = null;
    target.mRlNoData = null;
  }
}
