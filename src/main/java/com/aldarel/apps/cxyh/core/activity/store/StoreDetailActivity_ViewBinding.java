/*
 * Binds StoreDetailActivity's views in the ButterKnife style. The constructor finds four views by
 * id under source, stores them in the target's public fields, and routes back-icon clicks to
 * target.back() through a debouncing listener. unbind reverses this: it nulls the fields, detaches
 * the listener and drops the target. After that, a second unbind throws.
 */
package com.aldarel.apps.cxyh.core.activity.store;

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
import com.aldarel.apps.cxyh.wediget.banner.TTBanner;

public class StoreDetailActivity_ViewBinding<T extends StoreDetailActivity> implements Unbinder {
    public T target;
    /**
     * Kept so unbind can detach the click listener it set.
     */
    public View backView;

    @UiThread
    public StoreDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ttStoreDetailBanner = Utils.findRequiredViewAsType(source, R.id.tt_store_detail_banner, "field 'ttStoreDetailBanner'", TTBanner.class);
        target.vpStoreDetail = Utils.findRequiredViewAsType(source, R.id.vp_store_detail, "field 'vpStoreDetail'", ViewPager.class);
        target.tbStoreDetail = Utils.findRequiredViewAsType(source, R.id.tb_store_detail, "field 'tbStoreDetail'", TabLayout.class);
        backView = Utils.findRequiredView(source,R.id.iv_back,"method 'back'");
        // DebouncingOnClickListener drops repeated clicks that arrive before the pending one has
        // been handled.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvTitle = null;
        target.ttStoreDetailBanner = null;
        target.vpStoreDetail = null;
        target.tbStoreDetail = null;

        backView.setOnClickListener(null);
        backView = null;

        target = null;
    }
}
