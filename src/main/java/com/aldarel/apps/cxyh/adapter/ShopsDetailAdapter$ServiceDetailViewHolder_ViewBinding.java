/*
 * Binds the ten view fields of a ShopsDetailAdapter.ServiceDetailViewHolder to views found by id
 * under a given root view, and clears them again later. The constructor fills each field from the
 * row layout, including the picture grid and the picture count tag. unbind drops the holder
 * reference and nulls every field, and it may run only once for each binding.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopsDetailAdapter$ServiceDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind nulls it, and a later unbind call then throws.
   */
  public ShopsDetailAdapter.ServiceDetailViewHolder target;

  @UiThread
  public ShopsDetailAdapter$ServiceDetailViewHolder_ViewBinding(
      ShopsDetailAdapter.ServiceDetailViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvImgTag = Utils.findRequiredViewAsType(source, R.id.tv_img_tag, "field 'tvImgTag'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The grid field is typed as the app's MyGridView, so the view under gridview must be that
    // class or a subclass, not a plain GridView.
    target.girdView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'girdView'", MyGridView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLayoutReply'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    ShopsDetailAdapter.ServiceDetailViewHolder target = this.target;
    // A second unbind finds target already null and throws, so no field is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvImgTag = null;
    target.mTvScore = null;
    target.tvContent = null;
    target.girdView = null;
    target.tvReplyContent = null;
    target.mLayoutReply = null;
    target.llItem = null;
  }
}
