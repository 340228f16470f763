/*
 * Binds a left-column row holder by finding the price TextView and the row container by id in the
 * item view and reading five colors for the row background and text. unbind clears the two view
 * fields and makes any repeat call throw.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipWyFeeLeftAdapter$VipTopDetailViewHolder_ViewBinding implements Unbinder {
    public VipWyFeeLeftAdapter.VipTopDetailViewHolder target;

    @UiThread
    public VipWyFeeLeftAdapter$VipTopDetailViewHolder_ViewBinding(VipWyFeeLeftAdapter.VipTopDetailViewHolder target, View source) {
        this.target = target;

        target.mTvNewCar = Utils.findRequiredViewAsType(source, R.id.tv_new_car, "field 'mTvNewCar'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", ConstraintLayout.class);

        Context context = source.getContext();
        // onBindViewHolder reads only these color fields to stripe rows and tint text; they stay
        // set after unbind.
        target.mWhite = ContextCompat.getColor(context, R.color.white);
        target.mYelCf5 = ContextCompat.getColor(context, R.color.yel_cf5);
        target.mYelC3a = ContextCompat.getColor(context, R.color.yel_c3a);
        target.mBlueF5f = ContextCompat.getColor(context, R.color.blue_f5f);
        target.mBlue71A = ContextCompat.getColor(context, R.color.blue_71a);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipWyFeeLeftAdapter.VipTopDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNewCar = null;
        target.mLlContent = null;
    }
}
