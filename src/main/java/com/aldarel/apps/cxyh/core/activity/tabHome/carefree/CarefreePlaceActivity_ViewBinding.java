/*
 * Binds the views of a place-selection layout to fields of CarefreePlaceActivity, routes their
 * clicks to its three handlers, and resolves two colors into int fields. The constructor does all
 * lookups against the given root view. It keeps each clickable view in a field of this class so
 * that unbind can later detach its listener. unbind reverses the work: it clears the activity's
 * view fields, removes every listener it attached and nulls the stored views. It can be called
 * only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * Implements Butter Knife's Unbinder, so the owner keeps the returned instance and calls unbind
 * when its views are torn down.
 */
public class CarefreePlaceActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It is set in the constructor and nulled by unbind,
     * which treats null here as a sign of a second call.
     */
    public CarefreePlaceActivity target;

    /**
     * Each field below keeps a view that was given a click listener, only so that unbind can
     * remove that listener. Views that are only assigned to the activity are not kept here.
     */
    public View tvPlaceView;
    public View tvTab1View;
    public View tvTab2View;
    public View tvAddressView;
    public View tvTimeView;
    public View ivShopTelView;
    public View tvSelfDistanceView;
    public View clickableView;

    /**
     * Must run on the UI thread. Every lookup is required: if an id is absent from source or the
     * view has another type, the Butter Knife helpers throw with the quoted field or method text
     * in the message, and binding stops partway.
     */
    @UiThread
    public CarefreePlaceActivity_ViewBinding(CarefreePlaceActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Reused holder for each clickable view: it is found once, cast into the activity field,
        // remembered in a field here and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_place, "field 'mTvPlace' and method 'onViewClicked'");
        target.mTvPlace = Utils.castView(view, R.id.tv_place, "field 'mTvPlace'", TextView.class);
        tvPlaceView = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both tabs share onViewClick, so that handler receives the clicked view and must tell the
        // two tabs apart through it.
        view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onViewClick'");
        target.mTvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'mTvTab1'", TextView.class);
        tvTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onViewClick'");
        target.mTvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'mTvTab2'", TextView.class);
        tvTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
        // The address, time, shop phone icon and self distance views all share onClick, which gets
        // the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
        target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
        target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_tel, "field 'mIvShopTel' and method 'onClick'");
        target.mIvShopTel = Utils.castView(view, R.id.iv_shop_tel, "field 'mIvShopTel'", ImageView.class);
        ivShopTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerShop = Utils.findRequiredViewAsType(source, R.id.recycler_shop, "field 'mRecyclerShop'", RecyclerView.class);
        target.mTvShopService = Utils.findRequiredViewAsType(source, R.id.tv_shop_service, "field 'mTvShopService'", TextView.class);
        target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
        target.mTvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'mTvSelfName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_self_distance, "field 'mTvSelfDistance' and method 'onClick'");
        target.mTvSelfDistance = Utils.castView(view, R.id.tv_self_distance, "field 'mTvSelfDistance'", TextView.class);
        tvSelfDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFlDistance = Utils.findRequiredViewAsType(source, R.id.fl_distance, "field 'mFlDistance'", FrameLayout.class);
        target.mIvFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_flag_1, "field 'mIvFlag1'", ImageView.class);
        target.mIvFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag_2, "field 'mIvFlag2'", ImageView.class);

        // This view has no activity field. It is looked up only to attach a click listener, which
        // it shares with the place view through onViewClicked.
        view = Utils.findRequiredView(source, R.id.clickable, "method 'onViewClicked'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The colors are read once from the source view's context. mBlack and mGray are plain
        // ints, so they keep these values until the activity is bound again.
        Context context = source.getContext();
        target.mBlack = ContextCompat.getColor(context, R.color.black_color);
        target.mGray = ContextCompat.getColor(context, R.color.gray_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so the activity's fields can still
        // be nulled below after this binding is marked cleared.
        CarefreePlaceActivity target = this.target;
        // A second unbind finds target already null and throws, which makes each binding
        // single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; mBlack and mGray are ints and keep their values.
        target.mTvTitle = null;
        target.mTvPlace = null;
        target.mTvTab1 = null;
        target.mTvTab2 = null;
        target.mLlTab = null;
        target.mTvAddress = null;
        target.mTvAddressTitle = null;
        target.mTvTimeTitle = null;
        target.mTvTime = null;
        target.mTvShopName = null;
        target.mTvShopAddress = null;
        target.mIvShopTel = null;
        target.mRecyclerShop = null;
        target.mTvShopService = null;
        target.mTvShopTime = null;
        target.mTvSelfName = null;
        target.mTvSelfDistance = null;
        target.mFlDistance = null;
        target.mIvFlag1 = null;
        target.mIvFlag2 = null;

        // Removing each listener drops the anonymous object that refers to the activity, so these
        // views no longer keep it reachable. The stored view is then nulled as well.
        tvPlaceView.setOnClickListener(null);
        tvPlaceView = null;
        tvTab1View.setOnClickListener(null);
        tvTab1View = null;
        tvTab2View.setOnClickListener(null);
        tvTab2View = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        ivShopTelView.setOnClickListener(null);
        ivShopTelView = null;
        tvSelfDistanceView.setOnClickListener(null);
        tvSelfDistanceView = null;
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
