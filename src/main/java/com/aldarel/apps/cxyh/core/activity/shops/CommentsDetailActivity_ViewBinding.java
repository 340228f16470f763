/*
 * Binds CommentsDetailActivity's ten display views by id and routes clicks on the back button to
 * onViewClicked. unbind clears those fields and the listener. A missing required view makes the
 * constructor throw with the field name in the message.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsDetailActivity_ViewBinding<T extends CommentsDetailActivity> implements Unbinder {
    public T target;
    /**
     * The back button is kept so that unbind can remove its click listener.
     */
    public View view2131231118;

    @UiThread
    public CommentsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.girdView = Utils.findRequiredViewAsType(source, R.id.gird_view, "field 'girdView'", MyGridView.class);
        target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
        target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'mLayoutReply'", LinearLayout.class);
        // The back button is found only for its listener. The debouncing listener drops rapid
        // repeats before onViewClicked closes the screen.
        View toolbar_left_ll = Utils.findRequiredView(source, R.id.toolbar_left_ll, "method 'onViewClicked'");
        this.view2131231118 = toolbar_left_ll;
        toolbar_left_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once. A second call throws because target is already null.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.avatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.llComment = null;
        target.tvComments = null;
        target.tvContent = null;
        target.girdView = null;
        target.mTvReplyContent = null;
        target.mLayoutReply = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        this.view2131231118.setOnClickListener(null);
        this.view2131231118 = null;

        this.target = null;
    }
}
