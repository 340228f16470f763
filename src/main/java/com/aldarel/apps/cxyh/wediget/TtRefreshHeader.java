/*
 * A pull-to-refresh header for SmartRefreshLayout that shows an animated GIF above a title line.
 * Construction inflates the header layout, loads the GIF into its image with Glide, and adds the
 * layout centered inside this RelativeLayout. After that the refresh layout drives the header
 * through the RefreshHeader callbacks. Only onStateChanged changes what is shown, switching the
 * title between a pull-down prompt and a refreshing label. titleView is assigned during
 * construction, so it is set before any state callback can use it.
 */
package com.aldarel.apps.cxyh.wediget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint({"NewApi", "RestrictedApi"})
public class TtRefreshHeader extends RelativeLayout implements RefreshHeader {

    // Assigned in initView from the inflated layout; onStateChanged calls setText on it for each
    // handled state.
    public TextView titleView;

    public TtRefreshHeader(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public TtRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public TtRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    // Shared by all three constructors. It runs before the header is attached, so the child view
    // and GIF load are ready before the first state change.
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Keeps the header at least 50dp tall, for example 100px at a display density of 2.0.
        setMinimumHeight(dpToPx(context, 50));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        // The layout is inflated with no root, so its placement comes from the centered
        // layoutParams passed to addView at the end.
        View layout = View.inflate(context, R.layout.tt_refresh_header_gif, null);
        ImageView pic = layout.findViewById(R.id.iv_pre);
        titleView = layout.findViewById(R.id.tv_refresh_header_title);

        RequestManager instance = Glide.with(context);
        // 禁用GIF内存优化的配置
        RequestOptions options = new RequestOptions()
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);
        // Changes the default options of the RequestManager for this context, so later loads
        // through that manager also get them. It is applied before the load below so the GIF
        // decodes as ARGB_8888.
        instance.applyDefaultRequestOptions(options);
        // 加载Gif图片
        instance.load(R.drawable.refresh_header).into(pic);
        addView(layout, layoutParams);
    }

    public final int dpToPx(Context context, float dp) {
        // The float result is truncated by the cast, so 50dp at density 2.75 gives 137.5 and then
        // 137.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean b, float percent, int offset, int height, int maxDragHeight) {
    }


    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // SmartRefreshLayout waits this many milliseconds after finishing before it closes the
        // header.
        return 200;//延迟动画时长
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None and PullDownToRefresh show the pull prompt. ReleaseToRefresh, Refreshing and
        // RefreshFinish all show the refreshing text. Any other state leaves the text as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(R.string.pull_down_to_refresh);
                break;
            case ReleaseToRefresh:
            case Refreshing:
            case RefreshFinish:
                titleView.setText(R.string.refreshing);
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported as unsupported, which goes with the empty onHorizontalDrag
        // below.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move in with the pulled content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }
}
