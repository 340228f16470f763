/*
 * Wires MyCouponsActivity to its layout: three required views go into mTvTitle, mRecycler and
 * mIvNoData, and the back and gift views both forward clicks to the one onViewClicked method.
 * References to the two clickable views are kept so unbind can detach their listeners. unbind may
 * be called once; it clears the activity's fields, the listeners and the target, and a second call
 * throws IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyCouponsActivity_ViewBinding<T extends MyCouponsActivity> implements Unbinder {
  public T target;

  public View backView;

  public View giftView;

  @UiThread
  public MyCouponsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view; each gets its own DebouncingOnClickListener
    // calling the same target method, which then applies its own click-interval check.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.mIvNoData, "field 'mIvNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGift, "method 'onViewClicked'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
    giftView.setOnClickListener(null);
    giftView = null;

    this.target = null;
  }
}
