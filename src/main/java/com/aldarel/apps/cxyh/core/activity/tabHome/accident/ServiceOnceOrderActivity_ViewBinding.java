/*
 * Connects ServiceOnceOrderActivity to its layout. The constructor looks up each required view in
 * the source view, stores it in the activity's fields, and attaches click listeners that forward
 * to onView, onViewClick or onViewClicked. unbind later reverses all of it. The six view fields
 * keep the clickable views so unbind can detach their listeners, which matters for btnBack and
 * btnAction because the activity holds no field for them. Build this on the UI thread once the
 * layout exists, and call unbind only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * T is bounded by the activity so its view fields can be written directly. target stays non-null
 * from construction until unbind, and unbind uses it as the bound/unbound flag.
 */
public class ServiceOnceOrderActivity_ViewBinding<T extends ServiceOnceOrderActivity> implements Unbinder {
    public T target;
    /**
     * Clickable views are kept only so unbind can clear their listeners. Each is set in the
     * constructor and nulled in unbind.
     */
    public View viewTvAddress;
    public View viewTvTime;
    public View viewTvStep1Open;
    public View viewLlStep1Container2;
    public View viewBtnBack;
    public View viewBtnAction;

    @UiThread
    public ServiceOnceOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvAddress both fills a field and receives clicks, so the raw view is found first, then
        // cast for the field, then kept for unbind. The description string names both and is used
        // in the error if the id is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onView'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        this.viewTvAddress = view;
        // DebouncingOnClickListener drops a click that comes right after another, then passes the
        // view to onView, so the activity can tell tvAddress from tvTime by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onView'");
        target.tvTime = Utils.castView(view2, R.id.tvTime, "field 'tvTime'", TextView.class);
        this.viewTvTime = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onView(p0);
            }
        });
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mTvStep1Title = Utils.findRequiredViewAsType(source, R.id.tvStep1Title, "field 'mTvStep1Title'", TextView.class);
        target.mTvStep1Content1 = Utils.findRequiredViewAsType(source, R.id.tvStep1Content1, "field 'mTvStep1Content1'", TextView.class);
        target.mTvStep1Hint1 = Utils.findRequiredViewAsType(source, R.id.tvStep1Hint1, "field 'mTvStep1Hint1'", TextView.class);
        // tvStep1Open and llStep1Container2 share the onViewClick handler, which is separate from
        // the onView handler used by the address and time rows.
        View view3 = Utils.findRequiredView(source, R.id.tvStep1Open, "field 'mTvStep1Open' and method 'onViewClick'");
        target.mTvStep1Open = Utils.castView(view3, R.id.tvStep1Open, "field 'mTvStep1Open'", TextView.class);
        this.viewTvStep1Open = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLlStepContainer1 = Utils.findRequiredViewAsType(source, R.id.llStepContainer1, "field 'mLlStepContainer1'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.llStep1Container2, "field 'mLlStep1Container2' and method 'onViewClick'");
        target.mLlStep1Container2 = Utils.castView(view4, R.id.llStep1Container2, "field 'mLlStep1Container2'", LinearLayout.class);
        this.viewLlStep1Container2 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mLlStep2 = Utils.findRequiredViewAsType(source, R.id.llStep2, "field 'mLlStep2'", LinearLayout.class);
        target.mTvSelType = Utils.findRequiredViewAsType(source, R.id.tvSelType, "field 'mTvSelType'", TextView.class);
        target.mLlStep3 = Utils.findRequiredViewAsType(source, R.id.llStep3, "field 'mLlStep3'", LinearLayout.class);
        // btnBack and btnAction get no activity field; only their click listener is bound, to
        // onViewClicked.
        View view5 = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        this.viewBtnBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btnAction, "method 'onViewClicked'");
        this.viewBtnAction = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of dereferencing the
        // cleared view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvAddressTitle = null;
        target.tvTimeTitle = null;
        target.tvType = null;
        target.recycler = null;
        target.mTvStep1Title = null;
        target.mTvStep1Content1 = null;
        target.mTvStep1Hint1 = null;
        target.mTvStep1Open = null;
        target.mLlStepContainer1 = null;
        target.mLlStep1Container2 = null;
        target.mLlStep2 = null;
        target.mTvSelType = null;
        target.mLlStep3 = null;
        // Listeners are removed before the references are dropped, so a view that outlives the
        // screen no longer holds the anonymous listener and, through it, the activity.
        this.viewTvAddress.setOnClickListener(null);
        this.viewTvAddress = null;
        this.viewTvTime.setOnClickListener(null);
        this.viewTvTime = null;
        this.viewTvStep1Open.setOnClickListener(null);
        this.viewTvStep1Open = null;
        this.viewLlStep1Container2.setOnClickListener(null);
        this.viewLlStep1Container2 = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewBtnAction.setOnClickListener(null);
        this.viewBtnAction = null;
        // Cleared last, because this is the flag the check at the top of unbind reads.
        this.target = null;
    }
}
