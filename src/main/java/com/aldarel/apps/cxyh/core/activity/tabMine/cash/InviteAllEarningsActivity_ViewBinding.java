/*
 * Connects InviteAllEarningsActivity to its layout. The constructor finds the tab layout, pager
 * and title by id, wires the back button to onViewClicked through a DebouncingOnClickListener, and
 * reads the black_2 and gray_2 colours into mBlack and mGray. unbind reverses this: it nulls
 * target first, so a second call throws, then clears the fields and removes the click listener
 * from the back button.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.google.android.material.tabs.TabLayout;

public class InviteAllEarningsActivity_ViewBinding implements Unbinder {
	public InviteAllEarningsActivity target;
	public View clickableView;

	@UiThread
	public InviteAllEarningsActivity_ViewBinding(
			final InviteAllEarningsActivity activity, View source) {
		this.target = activity;
		activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
		activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
		activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle'", TextView.class);
		// The description names the method this view drives, and appears in the error if
		// tv_back_return is missing.
		View view = Utils.findRequiredView(source, R.id.tv_back_return, "method 'onViewClicked'");
		// Kept so unbind can detach the click listener from the same view.
		this.clickableView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				activity.onViewClicked(clicked);
			}
		});
		// Colours are read once here through the layout's context; nothing in the activity reloads
		// them.
		Context context = source.getContext();
		activity.mBlack = ContextCompat.getColor(context, R.color.black_2);
		activity.mGray = ContextCompat.getColor(context, R.color.gray_2);
	}

	@Override
	@CallSuper
	public void unbind() {
		InviteAllEarningsActivity activity = this.target;
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			activity.mTabLayout = null;
			activity.mViewPager = null;
			activity.tvTitle = null;
			this.clickableView.setOnClickListener(null);
			this.clickableView = null;
		}
	}
}
