/*
 * Links the two text views of one record row to its view holder: the constructor finds each view
 * by id in the row and writes it into the holder's fields, and unbind clears those fields again.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ActionNewRecordAdapter$DetailViewHolder_ViewBinding implements Unbinder {
    public ActionNewRecordAdapter.DetailViewHolder target;

    @UiThread
    public ActionNewRecordAdapter$DetailViewHolder_ViewBinding(ActionNewRecordAdapter.DetailViewHolder target, View source) {
        this.target = target;

        // If either id is missing from source or the view is not a TextView, the lookup fails with
        // an error that names the field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActionNewRecordAdapter.DetailViewHolder target = this.target;
        // Because target is cleared on the first call, a second unbind fails here and the holder's
        // fields are not cleared twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvTime = null;
    }
}
