/*
 * Connects a VipStatusActivity to its layout: looks up each view by id and stores it in the
 * target's fields. It attaches debounced click listeners that forward to onViewClicked,
 * onViewClick or onView, and it resolves six colour ints through the context theme. The target's
 * fields are usable only after the constructor runs. unbind nulls the view fields and detaches the
 * listeners, and throws if it is called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipStatusActivity_ViewBinding<T extends VipStatusActivity> implements Unbinder {
    public T target;
    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    public View tabYiluView;
    public View tabLuluView;
    public View closeView;
    public View payView;
    public View vipDesView;

    @UiThread
    public VipStatusActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups fail with an error naming the description string when the id is missing
        // from the layout.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        View view;
        // One lookup serves both the field and the listener: findRequiredView returns the raw view
        // and castView checks its type.
        view = Utils.findRequiredView(source, R.id.tv_yilu, "field 'mTvYilu' and method 'onViewClicked'");
        target.mTvYilu = Utils.castView(view, R.id.tv_yilu, "field 'mTvYilu'", TextView.class);
        this.tabYiluView = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the first
        // one is handled; onViewClicked has no interval check of its own.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lulu, "field 'mTvLulu' and method 'onViewClicked'");
        target.mTvLulu = Utils.castView(view, R.id.tv_lulu, "field 'mTvLulu'", TextView.class);
        this.tabLuluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon and the pay button both go to onViewClick, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
        target.mVipStatus = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'mVipStatus'", TextView.class);
        target.mTvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'mTvVipContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onViewClick'");
        target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
        this.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // tv_vip_des goes to onView, which takes no view argument.
        view = Utils.findRequiredView(source, R.id.tv_vip_des, "field 'mTvVipDes' and method 'onView'");
        target.mTvVipDes = Utils.castView(view, R.id.tv_vip_des, "field 'mTvVipDes'", TextView.class);
        this.vipDesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView();
            }
        });
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);

        // Colours are resolved once with the current theme; theme changes after binding are not
        // reflected in these ints.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mTvBrown7c5 = Utils.getColor(res, theme, R.color.text_brown_7c5);
        target.mTvBrownCca = Utils.getColor(res, theme, R.color.text_brown_cca);
        target.mTvBrownB39 = Utils.getColor(res, theme, R.color.text_brown_b39);
        target.mTvBrown6f3 = Utils.getColor(res, theme, R.color.text_brown_6f3);
        target.mTvYellowD4a = Utils.getColor(res, theme, R.color.text_yellow_d4a);
        target.mTvGray8e9 = Utils.getColor(res, theme, R.color.text_gray_8e9);
    }

    /**
     * Only view fields and listeners are cleared; the colour ints and adapter stay on the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvDate = null;
        target.mTvYilu = null;
        target.mTvLulu = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mRlToolbar = null;
        target.mVipStatus = null;
        target.mTvVipContent = null;
        target.mTvBtn = null;
        target.recycler = null;
        target.mTvVipDes = null;
        target.mTvAction = null;

        // Removing each listener drops the anonymous listener's reference to the target.
        tabYiluView.setOnClickListener(null);
        tabYiluView = null;
        tabLuluView.setOnClickListener(null);
        tabLuluView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        payView.setOnClickListener(null);
        payView = null;
        vipDesView.setOnClickListener(null);
        vipDesView = null;

        // Clearing target makes a second unbind throw the IllegalStateException above.
        this.target = null;
    }
}
