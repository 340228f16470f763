/*
 * Attaches MainActivity to its layout. The constructor stores the pager and the four tab icons and
 * labels on the activity, then gives each of the four tab container views a debounced click
 * listener that calls selectHome, selectDiscover, selectService or selectMy. The containers are
 * kept here, so unbind can detach their listeners after clearing the activity's view fields. It
 * then drops the target, and a second unbind throws.
 */
package com.aldarel.apps.cxyh.core.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which the guard there relies on.
     */
    public T target;

    /**
     * Tab containers that received click listeners, kept so unbind can remove them. Icons and
     * labels live on the activity instead.
     */
    public View homeView;
    public View discoverView;
    public View serviceView;
    public View myView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the string
        // names the field in that error. The pager is cast to NoScrollViewPager so initData can
        // call setNoScroll.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.ivDisCover = Utils.findRequiredViewAsType(source, R.id.iv_discover, "field 'ivDisCover'", ImageView.class);
        target.tvDisCover = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'tvDisCover'", TextView.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
        target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'selectHome'");
        homeView = view;
        // The debounced listener ignores rapid repeat taps, so a double tap on a tab runs its
        // select method once. Home taps also trigger the home fragment's refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {

                target.selectHome();
            }
        });


        view =
                Utils.findRequiredView(source, R.id.ll_discover, "method 'selectDiscover'");
        discoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {

                target.selectDiscover();
            }
        });

        // The service container maps to selectService, which shows pager index 3, past the blank
        // page.
        view =
                Utils.findRequiredView(source, R.id.ll_service, "method 'selectService'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {

                target.selectService();
            }
        });

        view =
                Utils.findRequiredView(source, R.id.ll_my, "method 'selectMy'");
        myView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {

                target.selectMy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already released, so a second unbind fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's view fields are cleared so it no longer holds views from the released
        // layout.
        target.vpMain = null;
        target.ivHome = null;
        target.tvHome = null;
        target.ivDisCover = null;
        target.tvDisCover = null;
        target.ivService = null;
        target.tvService = null;
        target.ivMy = null;
        target.tvMy = null;

        // Removing each listener ends the references from the views back to this binding and its
        // target.
        homeView.setOnClickListener(null);
        homeView = null;
        discoverView.setOnClickListener(null);
        discoverView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        myView.setOnClickListener(null);
        myView = null;

        this.target = null;
    }
}
