/*
 * Binds one coupon row's two text views into a UseCouponsHolder and releases them again;
 * ButterKnife.bind in the holder's constructor reaches this class, and unbind reverses the
 * binding.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsUseListAdapter$UseCouponsHolder_ViewBinding<T extends CouponsUseListAdapter.UseCouponsHolder> implements Unbinder {
  public T target;

  @UiThread
  public CouponsUseListAdapter$UseCouponsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks the id or holds
    // another view type, so a layout change shows up at bind time.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mAddress = null;

    this.target = null;
  }
}
