/*
 * Binds a ClientListAdapter.ClientViewHolder to its row. The name, type and settlement text views
 * are looked up by id, each required and type-checked. The red and blue colours used for the
 * settlement text are read from the row's context. unbind nulls the target and the three view
 * fields and throws if it is called again. The colour ints are left as they are.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ClientListAdapter$ClientViewHolder_ViewBinding implements Unbinder {
  public ClientListAdapter.ClientViewHolder target;

  @UiThread
  public ClientListAdapter$ClientViewHolder_ViewBinding(ClientListAdapter.ClientViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvSettle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'mTvSettle'", TextView.class);
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.red_2);
    target.mBlue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListAdapter.ClientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvType = null;
    target.mTvSettle = null;
  }
}
