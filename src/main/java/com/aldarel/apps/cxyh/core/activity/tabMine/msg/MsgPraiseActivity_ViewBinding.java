/*
 * Connects MsgPraiseActivity to its layout. The constructor looks up six views in source, stores
 * them in the activity's public fields, and routes clicks on tv_extension and iv_back through
 * debounced listeners to onViewClicked. unbind undoes this by nulling the activity's fields and
 * detaching both listeners, and it can run only once.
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

public class MsgPraiseActivity_ViewBinding implements Unbinder {
    public MsgPraiseActivity target;
    /**
     * extensionView and backView are kept only so that unbind can remove their click listeners.
     */
    public View extensionView;
    public View backView;

    @UiThread
    public MsgPraiseActivity_ViewBinding(final MsgPraiseActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws when the id is missing from source, and the message
        // names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvExtension field and the click listener.
        View view = Utils.findRequiredView(source,R.id.tv_extension, "field 'tvExtension' and method 'onViewClicked'");
        target.tvExtension = Utils.castView(view,R.id.tv_extension, "field 'tvExtension'", TextView.class);
        this.extensionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source,R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source,R.id.mTv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source,R.id.mRl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source,R.id.mIv_no_data, "field 'mIvNoData'", ImageView.class);
        view = Utils.findRequiredView(source,R.id.iv_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgPraiseActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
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
