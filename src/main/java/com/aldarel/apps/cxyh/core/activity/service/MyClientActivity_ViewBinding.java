/*
 * Binds MyClientActivity's title, tab layout and pager to its fields and routes clicks on the back
 * view to onViewClicked. unbind nulls those fields, detaches the click listener and may run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MyClientActivity_ViewBinding<T extends MyClientActivity> implements Unbinder {
	public T target;

	public View viewBack;

	@UiThread
	public MyClientActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.tbClient = Utils.findRequiredViewAsType(source, R.id.tb_client, "field 'tbClient'", TabLayout.class);
		target.mVpClient = Utils.findRequiredViewAsType(source, R.id.vp_client, "field 'mVpClient'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// target is nulled at the end of unbind, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.tbClient = null;
		target.mVpClient = null;

		viewBack.setOnClickListener(null);
		viewBack = null;

		this.target = null;
	}
}
