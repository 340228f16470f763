/*
 * Fills a viewHolder's avatar, phone and type views by id from one inflated row. unbind nulls
 * those fields and the stored target, and a second call throws IllegalStateException.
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

public class InviteListAdapter$viewHolder_ViewBinding<T extends InviteListAdapter.viewHolder> implements Unbinder {
    public T target;

    @UiThread
    public InviteListAdapter$viewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the row layout lacks the id or the view has another type,
        // so a layout mismatch shows up when a row is created.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.mTvType, "field 'mTvType'", TextView.class);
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
