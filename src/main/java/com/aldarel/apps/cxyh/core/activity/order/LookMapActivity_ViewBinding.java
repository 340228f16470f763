/*
 * Binds LookMapActivity's views for ButterKnife: the constructor looks up the title text and map
 * view by id into the activity's fields and attaches debounced click listeners to the close and
 * refresh buttons, and unbind undoes all of it. Close runs setClose before onViewClicked; refresh
 * runs only onViewClicked.
 */
package com.aldarel.apps.cxyh.core.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.baidu.mapapi.map.MapView;

public class LookMapActivity_ViewBinding<T extends LookMapActivity> implements Unbinder {
	protected T target;
	private View closeView;
	private View refreshView;

	@UiThread
	public LookMapActivity_ViewBinding(T target, View view) {
		this.target = target;

		target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mMapView = Utils.findRequiredViewAsType(view, R.id.bmapView, "field 'mMapView'", MapView.class);
		// The description names the bound members and appears in the error thrown when the layout
		// lacks this id.
		closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'setClose' and method 'onViewClicked'");
		closeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setClose();
				target.onViewClicked(p0);
			}
		});
		refreshView = Utils.findRequiredView(view, R.id.iv_refresh, "method 'onViewClicked'");
		refreshView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvTitle = null;
		target.mMapView = null;

		closeView.setOnClickListener(null);
		closeView = null;
		refreshView.setOnClickListener(null);
		refreshView = null;

		this.target = null;
	}
}
