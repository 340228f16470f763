/*
 * Binds ServiceListActivity to its layout, using resource ids from the com.m7.imkfsdk R class. The
 * constructor fills the activity's view fields. It routes clicks on the back, all, sales,
 * distance, view_0228 and tv_search views to onViewClicked. It forwards the search field's editor
 * actions to onSearch and its finished edits to afterTextNumber, and it resolves the gray and
 * black colors. unbind undoes each of these in turn and may run only once; a second call throws
 * because target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.m7.imkfsdk.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; its null value marks the binding as released.
     */
    public ServiceListActivity target;

    public View backView;

    public View searchView;

    /**
     * Kept so unbind can pass this same instance to removeTextChangedListener, since a new watcher
     * would not match.
     */
    public TextWatcher searchTextWatcher;

    public View allView;

    public View layoutClickView;

    public View otherLayoutClickView;

    public View iconClickView;

    public View textClickView;

    @UiThread
    public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, naming the field and methods
        // in the message.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        // The search field gets two hooks on one view: editor actions and text changes.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch', method 'onSearch', and method 'afterTextNumber'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", CleanableEditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // onSearch's return value is passed back, so the activity decides whether the
                // editor action is consumed.
                return target.onSearch(v, actionId, event);
            }
        });
        // Only afterTextChanged forwards, and the other two callbacks are empty. The activity
        // therefore sees the text once per edit, after the edit is applied.
        searchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextNumber(s);
            }
        };
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sales and distance containers have no field, only a click binding. They are kept
        // only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
        layoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_distance, "method 'onViewClicked'");
        otherLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // view_0228 and tv_search likewise bind only clicks.
        view = Utils.findRequiredView(source, R.id.view_0228, "method 'onViewClicked'");
        iconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        textClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The colors are read from the source view's context once, at bind time. mGray and mBlack
        // keep those values afterwards.
        Context context = source.getContext();
        target.mGray = ContextCompat.getColor(context, R.color.gray);
        target.mBlack = ContextCompat.getColor(context, R.color.black_2);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are nulled so the activity no longer points at views from the old
        // layout.
        target.mLlBack = null;
        target.mTvTitle = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mTvSales = null;
        target.mTvDistance = null;
        target.mEtSearch = null;
        target.mTvAll = null;

        // Each stored view has its listener removed before its reference is dropped. The search
        // watcher is removed while searchTextWatcher still holds it, and only then is the field
        // nulled.
        backView.setOnClickListener(null);
        backView = null;
        ((TextView) searchView).setOnEditorActionListener(null);
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;
        allView.setOnClickListener(null);
        allView = null;
        layoutClickView.setOnClickListener(null);
        layoutClickView = null;
        otherLayoutClickView.setOnClickListener(null);
        otherLayoutClickView = null;
        iconClickView.setOnClickListener(null);
        iconClickView = null;
        textClickView.setOnClickListener(null);
        textClickView = null;
    }
}
