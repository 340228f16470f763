/*
 * Binds a SuggestionActivity to a view hierarchy. The constructor looks up the text input, the
 * picture list and the title by id and stores them in the activity's fields. It then wires two
 * views to the activity's commit and back methods through debouncing click listeners. unbind
 * undoes this by clearing the fields and listeners, and it can run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    public SuggestionActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    public View commitView;
    public View backButtonView;

    @UiThread
    public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
        this.target = target;

        View view;
        target.etInPullSuggestion = Utils.findRequiredViewAsType(source, R.id.et_in_pull_suggestion, "field 'etInPullSuggestion'", EditText.class);
        target.recyclerViewPics = Utils.findRequiredViewAsType(source, R.id.recycler_view_pics, "field 'recyclerViewPics'", RecyclerView.class);
        // The title field is looked up by the id tv_title_5.
        target.tvTiTle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTiTle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit_suggestion, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestionActivity target = this.target;
        // A second unbind call reaches this line with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        target.etInPullSuggestion = null;
        target.recyclerViewPics = null;
        target.tvTiTle = null;

        commitView.setOnClickListener(null);
        commitView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
