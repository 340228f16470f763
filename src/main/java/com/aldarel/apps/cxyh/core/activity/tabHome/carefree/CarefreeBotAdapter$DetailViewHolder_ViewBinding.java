/*
 * Binds a provider row's views to its holder. The constructor looks up four TextViews by resource
 * ID inside the row view and stores them in the holder's fields. unbind later sets those fields
 * back to null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CarefreeBotAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public CarefreeBotAdapter.DetailViewHolder target;

  @UiThread
  public CarefreeBotAdapter$DetailViewHolder_ViewBinding(CarefreeBotAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within the row view. A missing view fails here, and the quoted
    // field name appears in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first, so its fields can still be cleared after this binding
    // drops its own reference.
    CarefreeBotAdapter.DetailViewHolder target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDistance = null;
    target.mTvAddress = null;
    target.mTvPlace = null;
  }
}
