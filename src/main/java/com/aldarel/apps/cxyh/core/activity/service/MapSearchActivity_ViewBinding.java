/*
 * Connects MapSearchActivity's layout to its fields and handlers. The constructor looks up each
 * view by id and stores it in the activity's field. It routes clicks on back, location and clear
 * to onViewClicked, clicks on the two zoom buttons to onViewClick, and edits in the search box to
 * afterTextChanged. It keeps its own references to the views it listens on, so unbind can detach
 * those listeners and null the activity's fields; unbind may run once only.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.baidu.mapapi.map.MapView;

public class MapSearchActivity_ViewBinding<T extends MapSearchActivity> implements Unbinder {
	/**
	 * unbind sets this to null, so a second unbind sees null and throws.
	 */
	public T target;

	public View viewBack;
	public View viewPosition;
	public View viewAdd;
	public View viewReduce;
	public View viewClear;
	public TextWatcher searchTextWatcher;
	public View viewSearch;

	@UiThread
	public MapSearchActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails when its id is absent from source, so the layout must contain
		// every id used here.
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'mTvBack' and method 'onViewClicked'");
		target.mTvBack = Utils.castView(view, R.id.iv_back, "field 'mTvBack'", ImageView.class);
		viewBack = view;
		// DebouncingOnClickListener ignores repeat clicks until the main loop runs again, on top
		// of the activity's own Util.checkClickInterval check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvPosition' and method 'onViewClicked'");
		target.mIvPosition = Utils.castView(view, R.id.iv_location, "field 'mIvPosition'", ImageView.class);
		viewPosition = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClick'");
		target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
		viewAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'mIvReduce' and method 'onViewClick'");
		target.mIvReduce = Utils.castView(view, R.id.iv_reduce, "field 'mIvReduce'", ImageView.class);
		viewReduce = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.mRvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'afterTextChanged'");
		target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
		viewSearch = view;
		// Only afterTextChanged is forwarded, so the activity sees each edit after it has been
		// applied to the text.
		searchTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				target.afterTextChanged(editable);
			}
		};
		((TextView) view).addTextChangedListener(searchTextWatcher);
		// tv_clear gets a listener but no activity field; only viewClear keeps it, so that unbind
		// can detach the listener.
		view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
		viewClear = view;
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
		// Guards against a second unbind, since target is nulled at the end of this method.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mMapView = null;
		target.mTvBack = null;
		target.mIvPosition = null;
		target.mIvAdd = null;
		target.mIvReduce = null;
		target.mRvRecycler = null;
		target.mEtSearch = null;

		// Removing the listeners stops these views from calling into the activity after unbinding.
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewPosition.setOnClickListener(null);
		viewPosition = null;
		viewAdd.setOnClickListener(null);
		viewAdd = null;
		viewReduce.setOnClickListener(null);
		viewReduce = null;
		((TextView) viewSearch).removeTextChangedListener(searchTextWatcher);
		searchTextWatcher = null;
		viewSearch = null;
		viewClear.setOnClickListener(null);
		viewClear = null;

		this.target = null;
	}
}
