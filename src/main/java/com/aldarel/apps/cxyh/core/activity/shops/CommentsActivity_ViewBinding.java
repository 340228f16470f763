/*
 * Binds CommentsActivity's views by id when it is constructed. It routes the submit and back
 * buttons to onViewClicked and the anonymity checkbox to onCheckedChanged. unbind reverses every
 * assignment and listener. Each required lookup fails with an exception naming the field or method
 * if the layout lacks that view.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.RatingBar;

public class CommentsActivity_ViewBinding<T extends CommentsActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null to mark the binding as cleared.
     */
    public T target;
    /**
     * These three views keep their listeners so that unbind can detach them again.
     */
    public View view2131231406;
    public View view2131230819;
    public View view2131231118;

    @UiThread
    public CommentsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.mRatingBar1, "field 'mRatingBar1'", RatingBar.class);
        target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.mRatingBar2, "field 'mRatingBar2'", RatingBar.class);
        target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.mRatingBar3, "field 'mRatingBar3'", RatingBar.class);
        target.mRatingBar4 = Utils.findRequiredViewAsType(source, R.id.mRatingBar4, "field 'mRatingBar4'", RatingBar.class);
        target.tvBar1 = Utils.findRequiredViewAsType(source, R.id.tv_bar1, "field 'tvBar1'", TextView.class);
        target.tvBar2 = Utils.findRequiredViewAsType(source, R.id.tv_bar2, "field 'tvBar2'", TextView.class);
        target.tvBar3 = Utils.findRequiredViewAsType(source, R.id.tv_bar3, "field 'tvBar3'", TextView.class);
        target.tvBar4 = Utils.findRequiredViewAsType(source, R.id.tv_bar4, "field 'tvBar4'", TextView.class);
        target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MaxRecyclerView.class);
        // One lookup serves both the field and the click method, and its description names both
        // for the error message.
        View tv_btn_comments = Utils.findRequiredView(source, R.id.tv_btn_comments, "field 'tvBtnComments' and method 'onViewClicked'");
        target.tvBtnComments = Utils.castView(tv_btn_comments, R.id.tv_btn_comments, "field 'tvBtnComments'", TextView.class);
        this.view2131231406 = tv_btn_comments;
        // DebouncingOnClickListener drops rapid repeat clicks, on top of the Util.checkClickInterval check
        // in onViewClicked.
        tv_btn_comments.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox is found only for its listener, and it must be a CompoundButton for the
        // cast below to succeed.
        View check_anonymity = Utils.findRequiredView(source, R.id.check_anonymity, "method 'onCheckedChanged'");
        this.view2131230819 = check_anonymity;
        ((CompoundButton) check_anonymity).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedChanged(isChecked);
            }
        });
        View toolbar_left_ll = Utils.findRequiredView(source, R.id.toolbar_left_ll, "method 'onViewClicked'");
        this.view2131231118 = toolbar_left_ll;
        toolbar_left_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        target.mRatingBar1 = null;
        target.mRatingBar2 = null;
        target.mRatingBar3 = null;
        target.mRatingBar4 = null;
        target.tvBar1 = null;
        target.tvBar2 = null;
        target.tvBar3 = null;
        target.tvBar4 = null;
        target.etComments = null;
        target.recycler = null;
        target.tvBtnComments = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        this.view2131231406.setOnClickListener(null);
        this.view2131231406 = null;
        ((CompoundButton) this.view2131230819).setOnCheckedChangeListener(null);
        this.view2131230819 = null;
        this.view2131231118.setOnClickListener(null);
        this.view2131231118 = null;

        this.target = null;
    }
}
