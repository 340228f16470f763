/*
 * Wires VipStatusAdapter.VipInfoHolder to its row layout. The constructor looks up five child
 * views of the inflated row by resource id and stores them in the holder's public fields. It then
 * resolves four color resources once through the row's Context into int fields. ButterKnife.bind
 * in the holder's constructor reaches this class by the holder's class name plus the _ViewBinding
 * suffix. unbind clears the view fields again and may run only once per binding.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipStatusAdapter$VipInfoHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that bindings are already cleared.
     */
    public VipStatusAdapter.VipInfoHolder target;

    @UiThread
    public VipStatusAdapter$VipInfoHolder_ViewBinding(VipStatusAdapter.VipInfoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // has another type, so a layout change fails when the holder is created rather than later
        // at bind time.
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'mRlItem'", RelativeLayout.class);
        target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.ivCarefree, "field 'mIvCarefree'", ImageView.class);
        target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tvSlogan, "field 'mTvSlogan'", TextView.class);
        target.mTvBuyVip = Utils.findRequiredViewAsType(source, R.id.tvBuyVip, "field 'mTvBuyVip'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);

        // The resolved colors are plain ints, so unbind leaves them in place and only the view
        // references are released.
        Context context = source.getContext();
        target.mPurpleC48 = ContextCompat.getColor(context, R.color.purple_c48);
        target.mOranE78 = ContextCompat.getColor(context, R.color.oran_e78);
        target.mOranC57 = ContextCompat.getColor(context, R.color.oran_c57);
        target.mWhite = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipStatusAdapter.VipInfoHolder target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlItem = null;
        target.mIvCarefree = null;
        target.mTvSlogan = null;
        target.mTvBuyVip = null;
        target.mTvDate = null;
    }
}
