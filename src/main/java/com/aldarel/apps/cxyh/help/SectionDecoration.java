/*
 * Item decoration that draws a header band (background, icon and title) above the first item of
 * each run of consecutive items with the same type, reading item data by adapter position through
 * CardItemCallback. getItemOffsets reserves sectionHeight pixels above each section start, and
 * onDraw paints the band into that gap for every visible section-start child. The callback,
 * paints, icon and sizes are public fields that must be set before the list lays out; items with
 * an empty title get neither space nor a header.
 */
package com.aldarel.apps.cxyh.help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.bean.CardItemBean;

/**
 * @description 吸顶效果
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public CardItemCallback callback;
    public Paint bgPaint;
    public Paint textPaint;

    // 吸顶高度
    public int sectionHeight;
    // 标题左边距
    public int iconPadding;
    public Bitmap icon;
    // 显示到中心 -（图标高度/2）
    public int iconHalfHeight;
    // 显示到中心 +（文字大小/2），更美观
    public int textOffset;

    /**
     * 是否是一个区域的第一个item
     *
     * @param pos
     * @return
     */
    public final boolean isSectionStart(int pos) {
        // Position 0 always starts a section; otherwise the type is compared with the previous
        // item, so types A, A, B make position 2 a start.
        if (pos == 0) return true;
        return callback.getCardItem(pos - 1).getType() != callback.getCardItem(pos).getType();
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, child, parent, state);
        // 获取当前item 的位置
        int pos = parent.getChildAdapterPosition(child);
        CardItemBean sectionBean = callback.getCardItem(pos);
        // Returning here leaves outRect as the base class set it, so untitled items get no header
        // space.
        if (TextUtils.isEmpty(sectionBean.getTitle())) return;

        if (isSectionStart(pos)) {
            // 区域第一个的位置上移
            outRect.top = sectionHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            CardItemBean sectionBean = callback.getCardItem(pos);
            String title = sectionBean.getTitle();
            if (TextUtils.isEmpty(title)) continue;

            if (pos == 0 || isSectionStart(pos)) {
                int bottom = child.getTop();
                // The band covers the sectionHeight pixels directly above the child, the gap
                // reserved in getItemOffsets; e.g. child top 300 and sectionHeight 80 give a band
                // from 220 to 300.
                int top = child.getTop() - sectionHeight;
                // 绘制分割线背景
                Rect sectionRect = new Rect(left, top, right, bottom);
                // The icon is drawn iconPadding from the left and vertically centered, and the
                // title starts at four times iconPadding, both within this band.
                canvas.drawRect(sectionRect, bgPaint);
                // 绘制图标
                canvas.drawBitmap(icon, left + iconPadding, sectionRect.centerY() - iconHalfHeight, new Paint());
                // 绘制标题
                canvas.drawText(title, left + iconPadding * 4, sectionRect.centerY() + textOffset, textPaint);
            }

        }
    }
}
