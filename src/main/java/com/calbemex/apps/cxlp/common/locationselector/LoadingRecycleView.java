/*
 * RecyclerView that every constructor sets up through init with a vertical LinearLayoutManager and
 * a custom divider. It keeps loading flags and an optional loading listener. setNeverLoading
 * passes its flag on to a LoadingRecycleAdapter and refreshes the list. setLoadingComplete clears
 * both flags and refreshes, but only on the main thread. Both methods call getAdapter(), so an
 * adapter must be set before either is used.
 */
package com.calbemex.apps.cxlp.common.locationselector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.calbemex.apps.cxlp.common.R;

public class LoadingRecycleView extends RecyclerView {
    private static final String TAG = LoadingRecycleView.class.getSimpleName();

    private boolean isLoading;
    /**
     * Holds the value last given to setNeverLoading; setLoadingComplete resets it to false.
     */
    private boolean isNeverLoading;

    interface OnLoadingListenter {
        void onLoading();
    }

    private OnLoadingListenter loadingListenter;
    private LinearLayoutManager linearLayoutManager;

    public LoadingRecycleView(Context context) {
        super(context);
        init(context);
    }

    public LoadingRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs after the super constructor, so the vertical LinearLayoutManager set here is the one in
     * effect.
     */
    public void init(Context context) {
        linearLayoutManager = new LinearLayoutManager(context);
        this.setLayoutManager(linearLayoutManager);
        Drawable drawable = getResources().getDrawable(R.drawable.my_list_divider_bg);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        this.addItemDecoration(dividerItemDecoration);

    }

    public void setLoadingListener(OnLoadingListenter loadingListener) {
        this.loadingListenter = loadingListener;
    }


    public void setLoadingComplete() {
        // Comparing loopers detects calls made off the main thread. Such calls only log an error
        // and change no state, because adapter notifications belong on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Log.e(TAG, "setLoadingComplete must at main thread");
        } else {
            isLoading = false;
            isNeverLoading = false;
            getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * 设置没有更多数据
     *
     * @param neverLoading
     */
    public void setNeverLoading(boolean neverLoading) {
        isNeverLoading = neverLoading;
        // Only a LoadingRecycleAdapter receives the flag, while any adapter is refreshed. Unlike
        // setLoadingComplete, this method does no thread check.
        if (getAdapter() instanceof LoadingRecycleAdapter) {
            ((LoadingRecycleAdapter) getAdapter()).setNeverLoading(neverLoading);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the listener when the view leaves the window, so it has to be set again if the
        // view is attached later.
        loadingListenter = null;
    }
}
