/*
 * Wraps the caller's adapter in WrapAdapter. WrapAdapter places the refresh header at position 0,
 * then the added header views, then the caller's rows and, while load-more is enabled, the footer;
 * dataObserver forwards the caller's changes shifted by the row offset. Touch handling grows the
 * header while it is dragged down at the top and starts a refresh on release past full height.
 * onScrollStateChanged starts load-more when scrolling stops at the last position. The caller ends
 * either one with refreshComplete, loadMoreComplete, setNoMore or reset, which update the shared
 * flags and the header and footer texts.
 */
package com.aldarel.apps.cxyh.wediget.xrecycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter set on it is wrapped: position 0
 * is the refresh header (no height until pulled), then the added header views, the rows, and a
 * load-more footer at the end. Pulling the header down past its full height and letting go calls
 * {@link LoadingListener#onRefresh()}; coming to rest with the footer in view calls
 * {@link LoadingListener#onLoadMore()}, until {@link #setNoMore(boolean)} says there is no more.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View types for the views owned here; header view i gets TYPE_HEADER_BASE minus i. The
     * caller's adapter must use types outside the range from -1000 down to -1001 minus the header
     * count, or its rows are taken for these views.
     */
    private static final int TYPE_REFRESH_HEADER = -1000;
    private static final int TYPE_FOOTER = -1001;
    private static final int TYPE_HEADER_BASE = -1002;
    /**
     * Finger movement is divided by this, so a 100 px pull grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2f;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * -1 means no move is being tracked; the next event sets it again.
     */
    private float lastY = -1;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    /**
     * The lookup the wrapper installs on a grid, and the caller's lookup it delegates to for rows.
     */
    private GridLayoutManager.SpanSizeLookup wrapSpanLookup;
    private GridLayoutManager.SpanSizeLookup rowSpanLookup;
    private final List<View> headerViews = new ArrayList<>();
    private final LinearLayout refreshHeader;
    private final TextView refreshText;
    private final ProgressBar refreshProgress;
    private final TextView footerView;
    /**
     * Header height at which a release starts a refresh: 56 dp, for example 112 px at density 2.
     */
    private final int refreshHeight;

    /**
     * Caller positions are shifted by the row offset, which is the refresh header plus the header
     * views. With one header view, an insert at 0 becomes an insert at 2.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + getRowOffset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + getRowOffset(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + getRowOffset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + getRowOffset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + getRowOffset(), toPosition + getRowOffset());
        }
    };

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        refreshHeight = (int) (56 * density);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        // The header starts with zero height, so nothing shows until it is pulled or refresh sets
        // its height.
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        refreshProgress = new ProgressBar(context);
        int progressSize = (int) (20 * density);
        refreshHeader.addView(refreshProgress, new LinearLayout.LayoutParams(progressSize, progressSize));
        refreshText = new TextView(context);
        refreshText.setPadding((int) (8 * density), 0, 0, 0);
        refreshText.setTextColor(0xFF888888);
        refreshHeader.addView(refreshText);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(0xFF888888);
        // A full-width footer 44 dp tall; its text and visibility come from updateFooter.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        updateHeader();
        updateFooter();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer leaves the previous caller adapter, so its changes no longer reach the new
        // wrapper.
        if (wrapAdapter != null) {
            wrapAdapter.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A new wrapper is made each time; it holds the caller's adapter, which is observed
        // directly.
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(dataObserver);
        super.setAdapter(wrapAdapter);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        // Turning load-more off also ends a load-more in progress.
        if (!enabled) {
            loadingMore = false;
        }
        if (wrapAdapter != null) {
            // The footer cell appears or disappears, so the wrapper's item count changes.
            wrapAdapter.notifyDataSetChanged();
        }
        updateFooter();
    }

    /** Adds a view above the rows, below the refresh header. */
    public void addHeaderView(View view) {
        headerViews.add(view);
        // The offset is read from this list on every call, so header views added before an adapter
        // are counted too.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the header refreshing, goes to the top and calls onRefresh. A refresh starts again
     * from page one, so no-more is cleared.
     */
    public void refresh() {
        if (!pullRefreshEnabled || loadingListener == null) {
            return;
        }
        noMore = false;
        refreshing = true;
        // The header opens to full height before the call, so the refreshing text shows at once.
        setHeaderHeight(refreshHeight);
        updateHeader();
        scrollToPosition(0);
        loadingListener.onRefresh();
    }

    /** Ends a refresh (and a load-more that was running): the header closes. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        setHeaderHeight(0);
        updateHeader();
        updateFooter();
    }

    /** Ends a load-more: the footer goes back to rest. */
    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    /** With true the footer tells there is nothing more and load-more stops; false resumes it. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Clearing loadingMore replaces the loading text with the no-more text or hides the
        // footer.
        loadingMore = false;
        updateFooter();
    }

    /** Ends refresh and load-more and clears the no-more state (before loading from page one). */
    public void reset() {
        noMore = false;
        // refreshComplete also ends a load-more and updates both the header and the footer.
        refreshComplete();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isNoMore() {
        return noMore;
    }

    /**
     * The row index (in the caller's adapter) of a child of parent, or -1 for the refresh header,
     * the header views and the footer. For other RecyclerViews, the child's adapter position.
     */
    public static int getDataPosition(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        // A child with no adapter position is passed through as NO_POSITION.
        if (!(parent instanceof XRecyclerView) || position == NO_POSITION) {
            return position;
        }
        XRecyclerView recyclerView = (XRecyclerView) parent;
        // With two header views the offset is 3, so wrapper position 5 is row 2; positions 0 to 2
        // and the footer give -1.
        int row = position - recyclerView.getRowOffset();
        return row >= 0 && row < recyclerView.getDataCount() ? row : -1;
    }

    /** The number of rows of the caller's adapter (of any RecyclerView). */
    public static int getDataCount(RecyclerView parent) {
        if (parent instanceof XRecyclerView) {
            return ((XRecyclerView) parent).getDataCount();
        }
        Adapter adapter = parent.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int getDataCount() {
        return wrapAdapter == null ? 0 : wrapAdapter.adapter.getItemCount();
    }

    private int getRowOffset() {
        // One for the refresh header plus one per header view; the caller's row 0 sits at this
        // position.
        return 1 + headerViews.size();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        // Clamped at zero, so pushing up past the closed header cannot give a negative height.
        lp.height = Math.max(0, height);
        // Setting the params again makes the new height apply in the next layout.
        refreshHeader.setLayoutParams(lp);
    }

    private void updateHeader() {
        refreshProgress.setVisibility(refreshing ? VISIBLE : GONE);
        // There are three texts: refreshing while a refresh runs, release once pulled to full
        // height, and pull down below that.
        if (refreshing) {
            refreshText.setText(R.string.refreshing);
        } else if (refreshHeader.getLayoutParams().height >= refreshHeight) {
            refreshText.setText(R.string.views_refresh_release);
        } else {
            refreshText.setText(R.string.pull_down_to_refresh);
        }
    }

    private void updateFooter() {
        if (loadingMore) {
            footerView.setText(R.string.views_loading_more);
            footerView.setVisibility(VISIBLE);
        } else if (noMore && getDataCount() > 0) {
            footerView.setText(R.string.views_no_more);
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    private boolean isHeaderAtTop() {
        // The header must be attached and the list unable to scroll further up, so pulling starts
        // only at the very top.
        return refreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A move can arrive without its down event; the first event then sets the reference point.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null && isHeaderAtTop()) {
                    int height = refreshHeader.getLayoutParams().height;
                    // Pulling down opens the header, and once it is open, moving up shrinks it
                    // again. Returning false skips RecyclerView's own scrolling for that move.
                    if (deltaY > 0 || height > 0) {
                        setHeaderHeight(height + (int) (deltaY / DRAG_RATE));
                        updateHeader();
                        return false;
                    }
                }
                break;
            default:
                // Any other action, such as up or cancel, ends the tracked gesture.
                lastY = -1;
                // On release, an open header below full height closes. At or past full height a
                // refresh starts, provided pulling is still enabled and a listener is set.
                if (!refreshing && refreshHeader.getLayoutParams().height > 0) {
                    if (pullRefreshEnabled && loadingListener != null
                            && refreshHeader.getLayoutParams().height >= refreshHeight) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                        updateHeader();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more starts only when scrolling has stopped, nothing else is running, more may come
        // and there is at least one row.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || noMore || refreshing || wrapAdapter == null || getDataCount() == 0) {
            return;
        }
        // The last position is the footer while load-more is enabled. Two header views, ten rows
        // and the footer give 14 items, so position 13 must be in view.
        if (findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    private int findLastVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids are handled here too.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            // Staggered grids report one last position per span, and the largest one counts.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers give NO_POSITION, so load-more never starts with them.
        return NO_POSITION;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Puts the refresh header, the header views and the footer around the caller's rows. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // The refresh header and header views, then the caller's rows, then one footer cell
            // only while load-more is enabled.
            return getRowOffset() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getRowOffset()) {
                // Header view 0 at position 1 gets -1002, and header view 1 gets -1003.
                return TYPE_HEADER_BASE - (position - 1);
            }
            int row = position - getRowOffset();
            if (row < adapter.getItemCount()) {
                return adapter.getItemViewType(row);
            }
            // Positions after the rows belong to the footer.
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int row = position - getRowOffset();
            if (position >= getRowOffset() && row < adapter.getItemCount()) {
                return adapter.getItemId(row);
            }
            // The refresh header, the header views and the footer have no stable id.
            return NO_ID;
        }

        private boolean isOwnType(int viewType) {
            // Covers the refresh header (-1000), the footer (-1001) and one type per header view;
            // with two header views the range runs from -1000 down to -1003.
            return viewType <= TYPE_REFRESH_HEADER && viewType > TYPE_HEADER_BASE - headerViews.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (!isOwnType(viewType)) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footerView;
            } else {
                // Inverts the type, so -1003 gives header view 1.
                view = headerViews.get(TYPE_HEADER_BASE - viewType);
            }
            // Each of these views is a single instance, so it is detached from any earlier parent
            // before a new holder gets it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // Not recyclable, so the single view never goes into the pool to be handed to another
            // position.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int row = position - getRowOffset();
            // Own views need no binding; updateHeader and updateFooter keep their state.
            if (position >= getRowOffset() && row < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, row);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int row = position - getRowOffset();
            if (position >= getRowOffset() && row < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, row, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
                // If the grid already holds this wrapper's lookup from an earlier attach, the
                // saved caller lookup is reused, so lookups do not wrap each other.
                final GridLayoutManager.SpanSizeLookup rowLookup = current == wrapSpanLookup ? rowSpanLookup : current;
                rowSpanLookup = rowLookup;
                wrapSpanLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int row = position - getRowOffset();
                        // Headers and the footer span the full row; caller rows get the caller's
                        // span size for their own index.
                        if (position < getRowOffset() || row >= adapter.getItemCount()) {
                            return grid.getSpanCount();
                        }
                        return rowLookup.getSpanSize(row);
                    }
                };
                grid.setSpanSizeLookup(wrapSpanLookup);
            }
            // The caller's adapter still gets its own attach callback.
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (isOwnType(holder.getItemViewType())) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // In a staggered grid, the views owned here take the full width.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isOwnType(holder.getItemViewType())) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isOwnType(holder.getItemViewType())) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            // Own views return true without asking the caller's adapter, which never sees them.
            return isOwnType(holder.getItemViewType()) || adapter.onFailedToRecycleView(holder);
        }
    }
}
