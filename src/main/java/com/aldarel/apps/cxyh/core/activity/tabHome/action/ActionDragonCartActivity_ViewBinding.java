/*
 * Connects the activity's view fields and click handlers to the inflated layout, and undoes this
 * in unbind. Each required lookup fails with a message naming the field or method when its id is
 * missing. All three clickable views forward to onBindClick through Butterknife's
 * DebouncingOnClickListener, which drops taps that arrive in quick succession, so a double tap on
 * submit or select-all is delivered once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionDragonCartActivity_ViewBinding implements Unbinder {

	private ActionDragonCartActivity target;

	/**
	 * Kept so that unbind can detach their listeners.
	 */
	private View backView;
	private View selectAllView;
	private View submitView;

	@UiThread
	public ActionDragonCartActivity_ViewBinding(final ActionDragonCartActivity target, View source) {
		this.target = target;

		// These fields must be set before the activity uses them; a missing id or wrong type
		// throws here.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
		target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
		target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
		target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
		target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
		target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
		
		backView = Utils.findRequiredView(source,R.id.rl_back, "method 'onBindClick'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		
		selectAllView = Utils.findRequiredView(source,R.id.btn_select_all, "method 'onBindClick'");
		selectAllView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});
		
		submitView = Utils.findRequiredView(source,R.id.btn_submit, "method 'onBindClick'");
		submitView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBindClick(p0);
			}
		});

	}

	@Override
	@CallSuper
	public void unbind(){
		ActionDragonCartActivity target = this.target;
		// A second unbind throws, because target was already set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Cleared first so the guard above detects a repeated call.
		this.target = null;

		// Nulling the fields releases the views; activity code that runs after unbind would see
		// null here.
		target.mTvTitle = null;
		target.mRecycler = null;
		target.mBtnCheck = null;
		target.mTvTotalPrice = null;
		target.mTvNoData = null;
		target.mIvNoData = null;
		target.mRlNoData = null;
		
		// Removing the listeners drops their references to target.
		backView.setOnClickListener(null);
		backView = null;

		selectAllView.setOnClickListener(null);
		selectAllView = null;

		submitView.setOnClickListener(null);
		submitView = null;
	}
}
