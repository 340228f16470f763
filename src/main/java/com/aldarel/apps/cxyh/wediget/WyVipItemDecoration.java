/*
 * Sets item spacing for a VIP grid in a RecyclerView. Full-span rows get left and right insets,
 * except rows whose view type is 3. Single-span cells follow a three-column pattern: outer sides
 * get leftSpace or rightSpace, inner sides get middleSpace. The column comes from each item's own
 * list index in the adapter data, not from its adapter position. Every item gets verticalSpace
 * below, and adapter position 0 also gets it above. The code casts to GridLayoutManager,
 * VipCarefreeAdapter and CarefreeEquityEntity, so it needs that setup.
 */
package com.aldarel.apps.cxyh.wediget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.bean.CarefreeEquityEntity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipCarefreeAdapter;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class WyVipItemDecoration extends RecyclerView.ItemDecoration {

    public int middleSpace;
    /**
     * Fixed 12dp gap, converted to pixels by MoorDensityUtil when the decoration is created.
     */
    public int verticalSpace = MoorDensityUtil.dp2px(12);
    public int rightSpace;
    public int leftSpace;

    public WyVipItemDecoration(int middleSpace, int leftSpace, int rightSpace) {
        this.middleSpace = middleSpace;
        this.rightSpace = rightSpace;
        this.leftSpace = leftSpace;
    }

    public final int getListIndex2(RecyclerView parent, View view) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The layout position indexes the adapter data directly, so it must match the data order.
        // The item's stored list index, not this position, decides the column.
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        List data = ((VipCarefreeAdapter) adapter).getData();
        CarefreeEquityEntity item = (CarefreeEquityEntity) data.get(childLayoutPosition);
        return item.getListIndex();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only a missing manager is handled by the null check below; any manager other than
        // GridLayoutManager fails at this cast.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int index = parent.getChildAdapterPosition(view);
        if (gridLayoutManager != null) {
            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(index);
            // A span size equal to the span count means the item fills its row.
            if (spanSize == gridLayoutManager.getSpanCount()) {
                if (gridLayoutManager.getItemViewType(view) != 3) {
                    outRect.left = leftSpace;
                    outRect.right = rightSpace;
                }
            } else if (spanSize == 1) {
                int listIndex = getListIndex2(parent, view);
                // The column count is fixed at 3 here, whatever the grid's span count. For
                // example, listIndex 4 gives column 1 and (4+1)%3 = 2, so it is a middle cell;
                // listIndex 5 gives (5+1)%3 = 0, so it is the last cell.
                if (isFirstInRow(3, listIndex)) {
                    outRect.left = leftSpace;
                    outRect.right = middleSpace;
                } else if (isLastInRow(parent, listIndex, 3)) {
                    outRect.left = middleSpace;
                    outRect.right = rightSpace;
                } else {
                    outRect.right = middleSpace;
                    outRect.left = middleSpace;
                }
            }
        }

        // Only the first adapter position gets a top gap. Every item, including that one, gets a
        // bottom gap below.
        if (index == 0) {
            outRect.top = verticalSpace;
        }

        outRect.bottom = verticalSpace;
    }

    /**
     * @param index 第index个Item
     * @return 每行的第一个
     */
    public final boolean isFirstInRow(int spanCount, int index) {
        // Column from the remainder: index 6 with spanCount 3 gives 0, so it is first in its row.
        int column = index % spanCount;
        return column == 0;
    }

    /**
     * @param index itemIndex
     * @param spanCount 每行的span数
     * @return 是否是每行的最后一个
     */
    public final boolean isLastInRow(RecyclerView parent, int index, int spanCount) {
        // Stays false for horizontal staggered grids and for any other layout manager.
        boolean isLastRaw = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            boolean isLastRaw1 = (index + 1) % spanCount == 0;
            isLastRaw = isLastRaw1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager lm =
                    (StaggeredGridLayoutManager) layoutManager;

            final int orientation = lm.getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //竖直方向的瀑布流
                isLastRaw = (index + 1) % spanCount == 0;
            }
        }
        return isLastRaw;
    }
}
