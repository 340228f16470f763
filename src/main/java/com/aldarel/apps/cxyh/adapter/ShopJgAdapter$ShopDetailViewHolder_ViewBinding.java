/*
 * Binds the name, avatar and item container fields of a ShopJgAdapter.ShopDetailViewHolder to
 * views under an item view, and clears them on unbind. Each id is looked up and cast to its
 * field's type. unbind nulls target first, so it works only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopJgAdapter$ShopDetailViewHolder_ViewBinding implements Unbinder {

  public ShopJgAdapter.ShopDetailViewHolder target;

  @UiThread
  public ShopJgAdapter$ShopDetailViewHolder_ViewBinding(
      ShopJgAdapter.ShopDetailViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the id is absent under source or its view is of another class.
    // mAvatar must be a CircleImageView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'",
        TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'",
        CircleImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopJgAdapter.ShopDetailViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAvatar = null;
    target.mLlItem = null;
  }
}
