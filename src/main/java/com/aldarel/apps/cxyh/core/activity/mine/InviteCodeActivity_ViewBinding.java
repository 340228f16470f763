/*
 * Connects InviteCodeActivity's view fields to the views in its layout and routes taps on
 * fl_check_all, iv_back, iv_share and iv_poster to onViewClicked, which branches on the view id.
 * The constructor looks each view up by id and keeps the four clickable views, so that unbind can
 * detach their listeners later. unbind then clears every field and can run only once.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 邀请码
 */
public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
    public T target;
    /**
     * These four views are kept only so that unbind can remove the click listeners set in the
     * constructor.
     */
    public View flCheckAllView;
    public View backView;
    public View shareDialogView;
    public View posterDialogView;

    @UiThread
    public InviteCodeActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        // fl_check_all is both a field and a click target, so it is looked up once, then cast for
        // the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.fl_check_all, "field 'mFlCheckAll' and method 'onViewClicked'");
        target.mFlCheckAll = Utils.castView(view, R.id.fl_check_all, "field 'mFlCheckAll'", FrameLayout.class);
        flCheckAllView = view;
        // onViewClicked also applies its own Util.checkClickInterval check on top of this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        // iv_back, iv_share and iv_poster have no field here; they are bound only as click sources
        // for the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_poster, "method 'onViewClicked'");
        posterDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.mIvCode = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvInviteCode = null;
        target.mRecycler = null;
        target.mRlNoData = null;
        target.mFlCheckAll = null;
        target.mIvLogo = null;
        // Removing each listener drops the captured target, so the views stop holding the
        // activity.
        flCheckAllView.setOnClickListener(null);
        flCheckAllView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareDialogView.setOnClickListener(null);
        shareDialogView = null;
        posterDialogView.setOnClickListener(null);
        posterDialogView = null;
        this.target = null;
    }
}
