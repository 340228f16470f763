/*
 * Connects one grid cell's view tree to its holder. The constructor finds the image view by id and
 * stores it on the holder. unbind later clears that reference and the target, so each binding is
 * released once.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VNewsGridsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VNewsGridsAdapter.ViewHolder target;

    @UiThread
    public VNewsGridsAdapter$ViewHolder_ViewBinding(VNewsGridsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VNewsGridsAdapter.ViewHolder target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNavigation = null;
    }
}
