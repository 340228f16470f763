/*
 * Wires an AddressViewHolder's public view fields to the views in its row and later releases them.
 * The constructor resolves each field by id under source; unbind nulls every field and forgets the
 * holder, so it can succeed only once.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MapPetrolAdapter$AddressViewHolder_ViewBinding implements Unbinder {
    public MapPetrolAdapter.AddressViewHolder target;

    @UiThread
    public MapPetrolAdapter$AddressViewHolder_ViewBinding(MapPetrolAdapter.AddressViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mIvNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'mIvNavigation'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MapPetrolAdapter.AddressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvShopTime = null;
        target.mTvAddress = null;
        target.mTvLocation = null;
        target.mIvNavigation = null;
    }
}
