/*
 * Connects a praise-list row's avatar, name and text views to the holder fields by id. The content
 * field is filled from the signature view. The constructor must run before those fields are used.
 * unbind clears all three references and the target, and throws if it is called a second time.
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

public class VNewsPraiseListAdapter$VNewsReportDetailViewHolder_ViewBinding implements Unbinder {
    public VNewsPraiseListAdapter.VNewsReportDetailViewHolder target;

    @UiThread
    public VNewsPraiseListAdapter$VNewsReportDetailViewHolder_ViewBinding(VNewsPraiseListAdapter.VNewsReportDetailViewHolder target, View source) {
        this.target = target;

        // The avatar must be a CircleImageView. findRequiredViewAsType checks the view's type as
        // well as its presence.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VNewsPraiseListAdapter.VNewsReportDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvContent = null;
    }
}
