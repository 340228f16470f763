/*
 * Attaches a MyCarSchemeAdapter.BanksHolder to its row view. Seven views are looked up by id into
 * the holder's fields, and the blue and gray colors are resolved once into int fields used by the
 * status label. unbind clears the views and the stored target but leaves the color ints as they
 * are, and calling it twice throws.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MyCarSchemeAdapter$BanksHolder_ViewBinding<T extends MyCarSchemeAdapter.BanksHolder> implements Unbinder {
    public T target;

    @UiThread
    public MyCarSchemeAdapter$BanksHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Any id missing from the row layout, or bound to another view type, fails here when the
        // holder is created.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.mTvLocation, "field 'mTvLocation'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.mTvStatus, "field 'mTvStatus'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.mTvPhone, "field 'mTvPhone'", TextView.class);
        target.mTvNewCar = Utils.findRequiredViewAsType(source, R.id.mTvNewCar, "field 'mTvNewCar'", TextView.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.mTvCarNumber, "field 'mTvCarNumber'", TextView.class);
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.mRlItem, "field 'mRlItem'", RelativeLayout.class);
        // Colors are read through the row's own context and theme, so a themed color resource
        // resolves as it does for the screen that inflated the row.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mBlue = Utils.getColor(res, theme, R.color.colorBlue);
        target.mGray = Utils.getColor(res, theme, R.color.colorGray);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mTvLocation = null;
        target.mTvStatus = null;
        target.mTvPhone = null;
        target.mTvNewCar = null;
        target.mTvCarNumber = null;
        target.mRlItem = null;

        this.target = null;
    }
}
