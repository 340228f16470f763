/*
 * Binds SuggestionActivity's views in the ButterKnife style. The constructor finds the input
 * field, photo grid and title by id under source and stores them in the target's fields. It routes
 * commit-button and back-icon clicks to target.commit() and target.back() through debouncing
 * listeners. unbind nulls the fields, detaches both listeners and drops the target, and a second
 * call throws.
 */
package com.aldarel.apps.cxyh.core.activity.suggestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class SuggestionActivity_ViewBinding<T extends SuggestionActivity> implements Unbinder {
    public T target;
    /**
     * Both click views are kept so unbind can detach their listeners.
     */
    public View backView;
    public View commitView;

    @UiThread
    public SuggestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an EditText; the quoted text names the
        // field in that error.
        target.etInPullSuggestion = Utils.findRequiredViewAsType(source, R.id.et_in_pull_suggestion, "field 'etInPullSuggestion'", EditText.class);
        target.recyclerViewPics = Utils.findRequiredViewAsType(source, R.id.recyclerViewPics, "field 'recyclerViewPics'", RecyclerView.class);
        target.tvTiTle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTiTle'", TextView.class);
        // The button only triggers commit() and is not stored on the target.
        commitView = Utils.findRequiredView(source,R.id.btn_commit,"method 'commit'");
        // Swallows rapid repeat clicks, so one tap sends at most one submit request.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.commit();
            }
        });
        backView = Utils.findRequiredView(source,R.id.iv_back,"method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.etInPullSuggestion = null;
        target.recyclerViewPics = null;
        target.tvTiTle = null;

        // Detaching the listeners drops their references to the target, which also holds its last
        // reference.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;

        target = null;
    }
}
