/*
 * Binds the five views of a pinned notice row into the holder's fields when the holder is built,
 * and clears them in unbind, which throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class NoticeAdapter$TopNewsViewHolder_ViewBinding implements Unbinder {
    public NoticeAdapter.TopNewsViewHolder target;

    @UiThread
    public NoticeAdapter$TopNewsViewHolder_ViewBinding(NoticeAdapter.TopNewsViewHolder target,
            View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // The separator is fetched as a plain View with no type cast, so any view class under that
        // id is accepted.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the holder reachable after this.target is nulled, so each field below
        // can still be cleared.
        NoticeAdapter.TopNewsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvFlag = null;
        target.mTvNum = null;
        target.mLine = null;
        target.mRlItem = null;
    }
}
