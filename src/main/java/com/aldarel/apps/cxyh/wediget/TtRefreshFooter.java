/*
 * A footer for SmartRefreshLayout. It centers an inflated layout in a RelativeLayout with a
 * minimum height of 50dp, and switches the status text and colour as the load state changes. It
 * uses the Translate spinner style. Colours, drag, release and animation callbacks do nothing.
 * onFinish reports no delay, and horizontal drag and no-more-data handling are reported as
 * unsupported. Every constructor funnels into initView, so statusText is set before any state
 * callback arrives.
 */
package com.aldarel.apps.cxyh.wediget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint({"NewApi", "RestrictedApi"})
public class TtRefreshFooter extends RelativeLayout implements RefreshFooter {

    // Status label from the inflated layout; onStateChanged writes to it.
    public TextView statusText;

    public TtRefreshFooter(Context context) {
        super(context);
        initView(context,null,0);
    }

    public TtRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public TtRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // 50dp as pixels; for example, 150 at density 3.
        this.setMinimumHeight(dipToPx(context, 50));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // Inflated without a root, so its own root layout params are not applied. The centering
        // params below are used instead.
        View view = View.inflate(context, R.layout.layout_tt_refresh_footer,null);
        LinearLayout container = view.findViewById(R.id.footer_container);
        statusText = view.findViewById(R.id.footer_tv);
        this.addView(view,lp);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the library moves the footer together with the content while the user
        // pulls.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The returned value is the delay in milliseconds the library waits after loading
        // finishes; 0 means none.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only three states change the label. LoadFinish shows the same loading text as Loading,
        // and any other state leaves the label unchanged.
        switch (newState) {
            case PullUpToLoad:
                statusText.setText(getContext().getText(R.string.footer_pull_up_to_load));
                statusText.setTextColor(getContext().getResources().getColor(R.color.footer_pull_up_text));
                break;
            case Loading:
            case LoadFinish:
                statusText.setText(getContext().getText(R.string.footer_loading));
                statusText.setTextColor(getContext().getResources().getColor(R.color.blue_3));
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the library this footer does not handle the no-more-data state.
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is unsupported, which matches the empty onHorizontalDrag.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    public final int dipToPx(Context context, float dip) {
        // applyDimension returns a float and the cast truncates it. For example, 50dp at density
        // 2.625 is 131.25, which gives 131.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
