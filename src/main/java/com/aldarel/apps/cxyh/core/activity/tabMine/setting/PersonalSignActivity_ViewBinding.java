/*
 * Binds PersonalSignActivity to its layout. The constructor finds the signature field, the
 * complete text and the back icon inside the source view. It stores the first two on the target
 * and sends both taps to onViewClicked through debouncing listeners. unbind undoes this, and a
 * second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class PersonalSignActivity_ViewBinding implements Unbinder {
    public PersonalSignActivity target;
    public View completioView;
    public View backView;

    @UiThread
    public PersonalSignActivity_ViewBinding(final PersonalSignActivity target, View source) {
        this.target = target;

        // A missing view throws, with the quoted text naming the field in the message.
        target.mEtSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'mEtSign'", CleanableEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        // Kept so unbind can remove the listener later.
        this.completioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back icon gets no field on the target, only the click handler.
        View view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalSignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;
        target.mEtSign = null;
        target.mTvComplete = null;
        this.completioView.setOnClickListener(null);
        this.completioView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }

}
