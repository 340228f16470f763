/*
 * Fills the view fields of a MsgCzBonusAdapter.MsgDetailViewHolder from an inflated item row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by name:
 * the outer class, a dollar sign, the inner class and _ViewBinding. Renaming either class
 * therefore breaks the lookup. Every lookup is required, so an item layout that lacks one of the
 * ids fails when the holder is created. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MsgCzBonusAdapter$MsgDetailViewHolder_ViewBinding implements Unbinder {
    public MsgCzBonusAdapter.MsgDetailViewHolder target;

    @UiThread
    public MsgCzBonusAdapter$MsgDetailViewHolder_ViewBinding(MsgCzBonusAdapter.MsgDetailViewHolder target, View source) {
        this.target = target;
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvTime'", TextView.class);
        // Looked up as a plain View, with no type check.
        target.mVReadStatus = Utils.findRequiredView(source, R.id.v_read_status, "field 'mVReadStatus'");
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_detail_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'mTvContent'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_read_detail, "field 'mTvDetail'", TextView.class);
        // A ConstraintLayout Group, so setting its visibility applies to every view it references
        // in the item layout.
        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.group_latest_message_detail, "field 'mTvGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCzBonusAdapter.MsgDetailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTime = null;
        target.mVReadStatus = null;
        target.mIvLogo = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvDetail = null;
        target.mTvGroup = null;
    }
}
