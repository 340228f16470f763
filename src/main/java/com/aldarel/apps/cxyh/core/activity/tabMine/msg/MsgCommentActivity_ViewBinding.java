/*
 * Binds MsgCommentActivity's public view fields to views found by id inside a source view. It also
 * forwards clicks on the extension and back views to onViewClicked through debounced listeners.
 * The constructor sets every field and both listeners, and unbind undoes them and may run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MsgCommentActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws IllegalStateException.
     */
    public MsgCommentActivity target;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    public View backView;
    public View extensionView;

    @UiThread
    public MsgCommentActivity_ViewBinding(final MsgCommentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source; the quoted text names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_extension is both the tvExtension field and a click source, so it is looked up once
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_extension, "field 'tvExtension' and method 'onViewClicked'");
        target.tvExtension = Utils.castView(view, R.id.tv_extension, "field 'tvExtension'", TextView.class);
        extensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.mTvNoData, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.mIvNoData, "field 'mIvNoData'", ImageView.class);
        // iv_back has no field; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvExtension = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mIvNoData = null;

        extensionView.setOnClickListener(null);
        extensionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
