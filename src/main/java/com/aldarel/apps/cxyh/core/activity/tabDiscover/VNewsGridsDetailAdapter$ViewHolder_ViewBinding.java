/*
 * Connects one detail-grid cell's view tree to its holder by looking up the image view by id.
 * unbind clears that field and the stored target. A second unbind throws, because the target is
 * already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VNewsGridsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VNewsGridsDetailAdapter.ViewHolder target;

    @UiThread
    public VNewsGridsDetailAdapter$ViewHolder_ViewBinding(VNewsGridsDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VNewsGridsDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNavigation = null;
    }
}
