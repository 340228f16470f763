/*
 * Fills a WithDrawListAdapter.WithDrawHolder's three text views from an item view and resolves its
 * three status colors once per holder. No listeners are set, so unbind only clears the text views
 * and the target. The color ints are left on the holder.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class WithDrawListAdapter$WithDrawHolder_ViewBinding<T extends WithDrawListAdapter.WithDrawHolder> implements Unbinder {
    public T target;

    @UiThread
    public WithDrawListAdapter$WithDrawHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'mTvMakeMoney'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // Colors are read through the item view's own context and theme, so they follow that
        // theme. They are stored as ints so that binding a row needs no resource lookups.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mRed = Utils.getColor(res, theme, R.color.color_red_wd_status);
        target.mBlue = Utils.getColor(res, theme, R.color.color_blue_wd_status);
        target.mGray = Utils.getColor(res, theme, R.color.color_gray_wd_status);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // mRed, mBlue and mGray are plain ints and are not cleared.
        target.mTvMakeMoney = null;
        target.mTvTime = null;
        target.mTvStatus = null;

        this.target = null;
    }
}
