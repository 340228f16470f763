/*
 * Binds LiveTrafficActivity's map view and wires four clickable views. The back and locate buttons
 * call onViewClicked, and the zoom-in and zoom-out buttons call onViewClick, each through a
 * debouncing listener. The views are kept in fields so that unbind can remove the listeners.
 * unbind works only once and throws on a second call.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public class LiveTrafficActivity_ViewBinding implements Unbinder {
    public LiveTrafficActivity target;

    public View viewMapBack;
    public View viewLocate;
    public View viewZoomIn;
    public View viewZoomOut;

    @UiThread
    public LiveTrafficActivity_ViewBinding(final LiveTrafficActivity target, View source) {
        this.target = target;

        View view;
        // The map view is the only activity field this binding fills; a missing id or wrong type
        // throws here.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
        // Only a listener is attached to this view; the activity keeps no field for it, so the
        // lookup's description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_map_back, "method 'onViewClicked'");
        viewMapBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_locate, "method 'onViewClicked'");
        viewLocate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The zoom buttons are routed to onViewClick, a different handler from the one used by
        // back and locate.
        view = Utils.findRequiredView(source, R.id.img_btn_zoom_in, "method 'onViewClick'");
        viewZoomIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_zoom_out, "method 'onViewClick'");
        viewZoomOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveTrafficActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // mapView is the only activity field this binding sets, so it is the only one cleared
        // here.
        target.mapView = null;

        // Each listener is detached before its reference is dropped, so the views stop calling
        // into the released activity.
        viewMapBack.setOnClickListener(null);
        viewMapBack = null;
        viewLocate.setOnClickListener(null);
        viewLocate = null;
        viewZoomIn.setOnClickListener(null);
        viewZoomIn = null;
        viewZoomOut.setOnClickListener(null);
        viewZoomOut = null;
    }
}
