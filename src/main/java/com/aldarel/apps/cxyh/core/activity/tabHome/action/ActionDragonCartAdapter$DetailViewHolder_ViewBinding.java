/*
 * Finds the eight views of one cart row under the row's root view and stores them in a
 * DetailViewHolder's fields, and clears those fields again on unbind. DetailViewHolder's
 * constructor calls ButterKnife.bind, which reaches this class and runs its constructor. unbind
 * may run only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ActionDragonCartAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  public ActionDragonCartAdapter.DetailViewHolder target;

  @UiThread
  public ActionDragonCartAdapter$DetailViewHolder_ViewBinding(
      ActionDragonCartAdapter.DetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the given field text, if the id is absent
    // from the row layout or the view has a different type.
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvSubtract = Utils.findRequiredViewAsType(source, R.id.iv_subtract, "field 'mIvSubtract'", ImageView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    // Any view type is accepted here. The adapter uses this view as the tap target that toggles
    // the row's checked state.
    target.mVItem = Utils.findRequiredView(source, R.id.v_item, "field 'mVItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDragonCartAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCheck = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mIvSubtract = null;
    target.mIvAdd = null;
    target.mVItem = null;
  }
}
