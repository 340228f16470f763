/*
 * Finds the views of the shop detail screen in the inflated layout, stores them in the activity's
 * fields, and attaches click listeners that forward taps to the activity's onViewClicked or
 * setAllClicked methods. The constructor does all the binding at once. unbind undoes it by
 * clearing the activity fields and detaching every listener. The views that have listeners are
 * also kept in this object so unbind can reach them. The constructor must run first, and unbind
 * may run only once after it.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jpush.client.android.R;

import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.youth.banner.Banner;

public class ShopsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null in unbind, and that null marks
     * the bindings as already cleared.
     */
    public ShopsDetailActivity target;

    /**
     * Holds each view that gets a click listener, so unbind can detach it. Views bound without a
     * listener are not kept here.
     */
    public View llBackView;
    public View tvBackRoundView;
    public View mIvPhoneView;
    public View tvAddressView;
    public View tvLocationView;
    public View mTvBtnCommentsView;
    public View locationTextView;
    public View locationIconView;

    @UiThread
    public ShopsDetailActivity_ViewBinding(final ShopsDetailActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if the id is missing from the layout, and its description string
        // goes into the error message. The looked-up view is cast separately because the same view
        // also needs a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        activity.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks before they reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view so the one-argument onViewClicked can tell the back
                // buttons apart.
                activity.onViewClicked(v);
            }
        });
        // findRequiredViewAsType looks up and casts in one call. It is used for views that only
        // need a field and no listener.
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mToolbar'", RelativeLayout.class);
        activity.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_back_round, "field 'tvBackRound' and method 'onViewClicked'");
        activity.tvBackRound = Utils.castView(view, R.id.tv_back_round, "field 'tvBackRound'", ImageView.class);
        tvBackRoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.mIvShopStar = Utils.findRequiredViewAsType(source, R.id.iv_shop_star, "field 'mIvShopStar'", ImageView.class);
        // The phone icon and the comments button both go to setAllClicked with the tapped view, so
        // that method handles both.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'setAllClicked'");
        activity.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
        mIvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.setAllClicked(v);
            }
        });
        activity.mScrollView = Utils.findRequiredViewAsType(source, com.moor.imkf.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        activity.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        activity.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
        activity.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        activity.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        activity.mRlJg = Utils.findRequiredViewAsType(source, R.id.rl_jg, "field 'mRlJg'", RelativeLayout.class);
        activity.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
        activity.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // The address, location, tv_name_3 and navigate icon views call the no-argument
        // onViewClicked, not the view-taking overload used by the back buttons.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        activity.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        activity.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        activity.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        activity.mRecyclerJg = Utils.findRequiredViewAsType(source, R.id.recycler_jg, "field 'mRecyclerJg'", RecyclerView.class);
        activity.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_comments, "field 'mTvBtnComments' and method 'setAllClicked'");
        activity.mTvBtnComments = Utils.castView(view, R.id.tv_btn_comments, "field 'mTvBtnComments'", TextView.class);
        mTvBtnCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.setAllClicked(v);
            }
        });
        activity.mTvTotalArtisan = Utils.findRequiredViewAsType(source, R.id.tv_total_artisan, "field 'mTvTotalArtisan'", TextView.class);
        // The description names only a method: this view gets a listener but no activity field, so
        // it is held only in locationTextView.
        view = Utils.findRequiredView(source, R.id.tv_name_3, "method 'onViewClicked'");
        locationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_navigate_shop, "method 'onViewClicked'");
        locationIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before clearing, so a second unbind
        // hits the guard and throws.
        ShopsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to views from the bound layout.
        target.llBack = null;
        target.tvTitle = null;
        target.mToolbar = null;
        target.banner = null;
        target.tvBackRound = null;
        target.mIvShopStar = null;
        target.mIvPhone = null;
        target.mScrollView = null;
        target.tvShopName = null;
        target.tvShopTime = null;
        target.llComment = null;
        target.llContainer = null;
        target.mRlJg = null;
        target.mRlComment = null;
        target.tvScore = null;
        target.tvAddress = null;
        target.tvLocation = null;
        target.tvCommentNum = null;
        target.mRecycler = null;
        target.mRecyclerJg = null;
        target.ivNoData = null;
        target.mTvBtnComments = null;
        target.mTvTotalArtisan = null;

        // Removes each of the eight listeners before dropping the view reference. The listeners
        // capture the activity, so a detached view would otherwise still point at it.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvBackRoundView.setOnClickListener(null);
        tvBackRoundView = null;
        mIvPhoneView.setOnClickListener(null);
        mIvPhoneView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        mTvBtnCommentsView.setOnClickListener(null);
        mTvBtnCommentsView = null;
        locationTextView.setOnClickListener(null);
        locationTextView = null;
        locationIconView.setOnClickListener(null);
        locationIconView = null;
    }
}
