/*
 * Fills a policy-inquiry row holder with its six text views and clickable container, and reads the
 * two status colors once, when the holder is bound. unbind clears the view references.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MyCarSchemeAdapter$BanksHolder_ViewBinding implements Unbinder {
    public MyCarSchemeAdapter.BanksHolder target;

    @UiThread
    public MyCarSchemeAdapter$BanksHolder_ViewBinding(MyCarSchemeAdapter.BanksHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type, so the
        // layout must contain all seven ids.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
        target.mTvNewCar = Utils.findRequiredViewAsType(source, R.id.tvNewCar, "field 'mTvNewCar'", TextView.class);
        target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'mTvCarNumber'", TextView.class);
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'mRlItem'", RelativeLayout.class);

        // Colors resolve against the row view's context, so they follow that context's theme and
        // configuration; onBindViewHolder reads them for the status label.
        Context context = source.getContext();
        target.mBlue = ContextCompat.getColor(context, R.color.blue_text);
        target.mGray = ContextCompat.getColor(context, R.color.gray_b2);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCarSchemeAdapter.BanksHolder target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mBlue and mGray are plain ints and are left as they are.
        target.mTvName = null;
        target.mTvLocation = null;
        target.mTvStatus = null;
        target.mTvPhone = null;
        target.mTvNewCar = null;
        target.mTvCarNumber = null;
        target.mRlItem = null;
    }
}
