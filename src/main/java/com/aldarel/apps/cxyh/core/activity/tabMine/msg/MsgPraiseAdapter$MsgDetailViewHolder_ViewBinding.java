/*
 * Fills the six view fields of a praise-row holder from its item view, and clears them again on
 * unbind, which throws if it is called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgPraiseAdapter$MsgDetailViewHolder_ViewBinding implements Unbinder {
    public MsgPraiseAdapter.MsgDetailViewHolder target;

    @UiThread
    public MsgPraiseAdapter$MsgDetailViewHolder_ViewBinding(MsgPraiseAdapter.MsgDetailViewHolder target, View source) {
        this.target = target;

        // The avatar lookup casts to CircleImageView, so the row layout must use that type for
        // mIv_avatar.
        target.mIvAvatar = Utils.findRequiredViewAsType(source,R.id.mIv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        // mVReadStatus is bound as a plain View with no cast, since the adapter only toggles its
        // visibility.
        target.mVReadStatus = Utils.findRequiredView(source,R.id.v_read_status, "field 'mVReadStatus'");
        target.mTvName = Utils.findRequiredViewAsType(source,R.id.mTv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source,R.id.mTv_time, "field 'mTvTime'", TextView.class);
        target.mTvVContent = Utils.findRequiredViewAsType(source,R.id.mTv_v_content, "field 'mTvVContent'", TextView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source,R.id.mIv_cover, "field 'mIvCover'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgPraiseAdapter.MsgDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mVReadStatus = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvVContent = null;
        target.mIvCover = null;
    }
}
