/*
 * Wires the view fields of a ServiceDetailAdapter.ServiceDetailViewHolder to the child views of
 * one service row, and clears them again. The constructor looks up each id under the given source
 * view and casts the view to the field's type. unbind first drops the holder reference and then
 * nulls every field, so each binding can be unbound only once.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class ServiceDetailAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder whose fields are filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  public ServiceDetailAdapter.ServiceDetailViewHolder target;

  @UiThread
  public ServiceDetailAdapter$ServiceDetailViewHolder_ViewBinding(
      ServiceDetailAdapter.ServiceDetailViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or its view has another type. The row layout must therefore hold all nine ids with
    // matching view classes.
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'mTvImg'",
        ImageView.class);
    target.mIvCertified = Utils.findRequiredViewAsType(source, R.id.iv_certified, "field 'mIvCertified'",
        ImageView.class);
    target.mTvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'mTvMerchant'",
        TextView.class);
    target.mllComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mllComment'",
        LinearLayout.class);
    // mllTags must be a FluidLayout, because the adapter's renderTags fills it with tag views.
    target.mllTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mllTags'",
        FluidLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'",
        TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'",
        TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'",
        TextView.class);
    target.mllItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mllItem'",
        RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailAdapter.ServiceDetailViewHolder target = this.target;
    // A second call finds target already null and throws rather than nulling fields of a holder it
    // no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvImg = null;
    target.mIvCertified = null;
    target.mTvMerchant = null;
    target.mllComment = null;
    target.mllTags = null;
    target.mTvScore = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mllItem = null;
  }
}
