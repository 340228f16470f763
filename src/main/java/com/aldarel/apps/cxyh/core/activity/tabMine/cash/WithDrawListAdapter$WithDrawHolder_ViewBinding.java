/*
 * Looks up the three text views of one withdrawal row for its holder and resolves the three status
 * colors from resources once, when the holder is created, so binding a row only reads ints.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class WithDrawListAdapter$WithDrawHolder_ViewBinding implements Unbinder {
    public WithDrawListAdapter.WithDrawHolder target;

    @UiThread
    public WithDrawListAdapter$WithDrawHolder_ViewBinding(WithDrawListAdapter.WithDrawHolder target, View source) {
        this.target = target;

        target.mTvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_makeMoney, "field 'mTvMakeMoney'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);

        Context context = source.getContext();
        // Colors are read through the row view's context; they are plain ints and, unlike the
        // views, are not cleared on unbind.
        target.mRed = ContextCompat.getColor(context, R.color.colorItemRed);
        target.mBlue = ContextCompat.getColor(context, R.color.colorItemGreen2);
        target.mGray = ContextCompat.getColor(context, R.color.text_gray);
    }

    @CallSuper
    @Override
    public void unbind() {
        WithDrawListAdapter.WithDrawHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMakeMoney = null;
        target.mTvTime = null;
        target.mTvStatus = null;

    }
}
