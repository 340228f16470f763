/*
 * Binds the views and colours of a HomeCarefreeAdapter.DetailViewHolder in the ButterKnife
 * pattern: the constructor fills the holder's fields from the item view, and unbind clears the
 * view references exactly once.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class HomeCarefreeAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  public HomeCarefreeAdapter.DetailViewHolder target;

  @UiThread
  public HomeCarefreeAdapter$DetailViewHolder_ViewBinding(HomeCarefreeAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    // Both colours are resolved once per holder from the item's context and reused on every bind.
    Context context = source.getContext();
    target.mBrown = ContextCompat.getColor(context, R.color.btn_orange_text);
    target.mRed = ContextCompat.getColor(context, R.color.common_red);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarefreeAdapter.DetailViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mLlItem = null;
    // The colour ints are left as they are, since only view references are cleared.
    target.mVLine = null;
  }
}
