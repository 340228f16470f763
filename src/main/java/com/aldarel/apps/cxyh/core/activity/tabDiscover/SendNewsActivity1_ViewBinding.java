/*
 * ButterKnife binding for SendNewsActivity1. The constructor looks up the send button, text box
 * and photo layout in the source view, stores them in the activity's fields, and sends taps on
 * tv_send and tv_cancel to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.sortable.TtSortableNinePhotoLayout;

public class SendNewsActivity1_ViewBinding implements Unbinder {
    public SendNewsActivity1 target;

    public View viewSend;
    public View viewCancel;

    @UiThread
    public SendNewsActivity1_ViewBinding(final SendNewsActivity1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mNpLayout = Utils.findRequiredViewAsType(source, R.id.piv_send_news, "field 'mNpLayout'", TtSortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * target is cleared first, so a second call throws IllegalStateException rather than touching
     * views that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SendNewsActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSend = null;
        target.mEtContent = null;
        target.mNpLayout = null;

        viewSend.setOnClickListener(null);
        viewSend = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
