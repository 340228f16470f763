/*
 * Binds the six views of one earnings row into InviteAllEarningsAdapter.viewHolder and clears them
 * on unbind: the name, amount, date and record texts, the iv_skip image, and the row container.
 * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent or the
 * view is of another type. The row container is typed as ConstraintLayout here and in the holder,
 * so the two must change together. unbind nulls target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class InviteAllEarningsAdapter$viewHolder_ViewBinding implements Unbinder {
	public InviteAllEarningsAdapter.viewHolder target;

	@UiThread
	public InviteAllEarningsAdapter$viewHolder_ViewBinding(
			InviteAllEarningsAdapter.viewHolder holder, View source) {
		this.target = holder;
		holder.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName'", TextView.class);
		holder.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
		holder.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
		holder.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
		holder.mIvSkip = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'mIvSkip'", ImageView.class);
		holder.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ConstraintLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InviteAllEarningsAdapter.viewHolder holder = this.target;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			holder.mTvName = null;
			holder.mTvMoney = null;
			holder.mTvDate = null;
			holder.mTvRecord = null;
			holder.mIvSkip = null;
			holder.mLayout = null;
		}
	}
}
