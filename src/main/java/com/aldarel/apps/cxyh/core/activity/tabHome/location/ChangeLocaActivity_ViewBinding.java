/*
 * Connects ChangeLocaActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's public fields, wires the back container to onViewClicked, and
 * resolves the gray and blue colors used for the relocate text. unbind reverses this by nulling
 * those fields and detaching the click listener; a second call throws because target is already
 * null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.location;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.LetterListView;

public class ChangeLocaActivity_ViewBinding implements Unbinder {
    public ChangeLocaActivity target;

    public View backView;

    @UiThread
    public ChangeLocaActivity_ViewBinding(final ChangeLocaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        // Kept so unbind can detach the click listener after the activity's own field has been
        // cleared.
        backView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable step
        // runs on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mEtLocateContent = Utils.findRequiredViewAsType(source, R.id.et_locate_content, "field 'mEtLocateContent'", EditText.class);
        target.mTotalCityLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'mTotalCityLv'", ListView.class);
        target.mLettersLv = Utils.findRequiredViewAsType(source, R.id.letters_lv, "field 'mLettersLv'", LetterListView.class);
        target.mSearchCityLv = Utils.findRequiredViewAsType(source, R.id.search_city_lv, "field 'mSearchCityLv'", ListView.class);
        target.mNoSearchResultTv = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'mNoSearchResultTv'", TextView.class);

        // The colors come from the source view's context and are copied into the activity as plain
        // ints, so unbind leaves them in place.
        Context context = source.getContext();
        target.mGray = ContextCompat.getColor(context, R.color.home_title);
        target.mBlue = ContextCompat.getColor(context, R.color.title_deep_blue);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeLocaActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.mEtLocateContent = null;
        target.mTotalCityLv = null;
        target.mLettersLv = null;
        target.mSearchCityLv = null;
        target.mNoSearchResultTv = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
