/*
 * Fills the four views of a reply-row holder (avatar, name, content and time) from its item view.
 * On unbind it nulls them and drops the holder reference, so a second unbind fails.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VNewsReportChildListAdapter$VNewsChildContentViewHolder_ViewBinding implements Unbinder {
  public VNewsReportChildListAdapter.VNewsChildContentViewHolder target;

  @UiThread
  public VNewsReportChildListAdapter$VNewsChildContentViewHolder_ViewBinding(
      VNewsReportChildListAdapter.VNewsChildContentViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given type. If the layout lacks
    // the view, the lookup fails with the quoted field name in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsReportChildListAdapter.VNewsChildContentViewHolder target = this.target;
    // A null target means unbind already ran, so repeating it throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
