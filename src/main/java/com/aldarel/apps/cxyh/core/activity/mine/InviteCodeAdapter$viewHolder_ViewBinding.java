/*
 * Looks up the row's avatar, phone and type views by id and stores them in an
 * InviteCodeAdapter.viewHolder. unbind clears them and the target, and throws if it is called
 * twice.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class InviteCodeAdapter$viewHolder_ViewBinding<T extends InviteCodeAdapter.viewHolder> implements Unbinder {
    public T target;

    @UiThread
    public InviteCodeAdapter$viewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // A row layout that lacks iv_avatar, tv_phone or tv_type makes construction fail, with the
        // field named in the message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvAvatar = null;
        target.mTvPhone = null;
        target.mTvType = null;
        this.target = null;
    }
}
