/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in source, stores the typed ones in the fragment's fields, and attaches
 * debounced click listeners that forward taps to fragment methods. Every view given a listener is
 * also kept in a field of this binder so that unbind can later detach it. The binder must be built
 * on the UI thread once the layout exists, and unbind may run only once.
 */
package com.aldarel.apps.cxyh.core.fragment.homefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.view.NestedScrollingParent2LayoutImpl3;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;
    /**
     * Each of these holds a view that gets a click listener in the constructor; they exist so that
     * unbind can remove those listeners, and they are null after it.
     */
    public View viewTvLocation;
    public View viewFloat1;
    public View viewFloat2;
    public View viewFloat3;
    public View viewFloat4;
    public View viewClickedBtn;
    public View viewLocationAlt;
    public View viewFloatBtn;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is missing from source or the view has another type; a failure leaves the
        // fields assigned before it already set.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mNsImpl3 = Utils.findRequiredViewAsType(source, R.id.ns_impl3, "field 'mNsImpl3'", NestedScrollingParent2LayoutImpl3.class);
        // A view that is both a field and a click target is fetched untyped first, so the same
        // object can be cast for the field and also kept for its listener.
        View view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'setTvLocation'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation = view;
        // DebouncingOnClickListener drops a click arriving while another debounced click is still
        // being handled, until a post to the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                // The listener captures the constructor's target parameter, not the field, so
                // clearing this.target in unbind does not release the fragment; removing the
                // listener does.
                target.setTvLocation();
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.mIvFloatArrow = Utils.findRequiredViewAsType(source, R.id.iv_float_arrow, "field 'mIvFloatArrow'", ImageView.class);
        target.mLlFloatContainer = Utils.findRequiredViewAsType(source, R.id.ll_float_container, "field 'mLlFloatContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_float_1, "field 'mIvFloat1' and method 'onItemClick'");
        target.mIvFloat1 = Utils.castView(view, R.id.iv_float_1, "field 'mIvFloat1'", ImageView.class);
        viewFloat1 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                // All four floating images share onItemClick and pass in the tapped view, which is
                // how the fragment learns which image was pressed.
                target.onItemClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_float_2, "field 'mIvFloat2' and method 'onItemClick'");
        target.mIvFloat2 = Utils.castView(view, R.id.iv_float_2, "field 'mIvFloat2'", ImageView.class);
        viewFloat2 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_float_3, "field 'mIvFloat3' and method 'onItemClick'");
        target.mIvFloat3 = Utils.castView(view, R.id.iv_float_3, "field 'mIvFloat3'", ImageView.class);
        viewFloat3 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_float_4, "field 'mIvFloat4' and method 'onItemClick'");
        target.mIvFloat4 = Utils.castView(view, R.id.iv_float_4, "field 'mIvFloat4'", ImageView.class);
        this.viewFloat4 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onItemClick(view);
            }
        });
        // This view has no fragment field; it is found only to attach a listener, so this binder
        // holds the only reference taken here.
        view = Utils.findRequiredView(source, R.id.mFLayoutBaiduMap, "method 'onViewClicked'");
        this.viewClickedBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // A second view also routes to setTvLocation, so tapping tv_location or tv_location3 has
        // the same effect.
        view = Utils.findRequiredView(source, R.id.tv_location3, "method 'setTvLocation'");
        this.viewLocationAlt = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.setTvLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.float_btn, "method 'clickFloatBtn'");
        this.viewFloatBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                target.clickFloatBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checking target first makes a second unbind throw before any listener field, by then
        // null, is dereferenced.
        HomeFragment homeFragment = this.target;
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment lives on; fragment code reading them afterwards gets null.
        homeFragment.mRecyclerView = null;
        homeFragment.mNsImpl3 = null;
        homeFragment.tvLocation = null;
        homeFragment.tvNum = null;
        homeFragment.mIvFloatArrow = null;
        homeFragment.mLlFloatContainer = null;
        homeFragment.mIvFloat1 = null;
        homeFragment.mIvFloat2 = null;
        homeFragment.mIvFloat3 = null;
        homeFragment.mIvFloat4 = null;
        // Each listener is removed before its field is cleared, breaking the link from the view
        // back to the captured fragment.
        this.viewTvLocation.setOnClickListener(null);
        this.viewTvLocation = null;
        this.viewFloat1.setOnClickListener(null);
        this.viewFloat1 = null;
        this.viewFloat2.setOnClickListener(null);
        this.viewFloat2 = null;
        this.viewFloat3.setOnClickListener(null);
        this.viewFloat3 = null;
        this.viewFloat4.setOnClickListener(null);
        this.viewFloat4 = null;
        this.viewClickedBtn.setOnClickListener(null);
        this.viewClickedBtn = null;
        this.viewLocationAlt.setOnClickListener(null);
        this.viewLocationAlt = null;
        this.viewFloatBtn.setOnClickListener(null);
        this.viewFloatBtn = null;
    }
}
