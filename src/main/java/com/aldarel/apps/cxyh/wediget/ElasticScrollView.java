/*
 * Gives a ScrollView a rubber-band pull at its top and bottom edges. When the content can scroll
 * no further, finger moves shift the single child by half the finger's travel, and on release an
 * animation slides the child back to where it was. Interception first tracks total sideways and
 * vertical travel, so mostly sideways gestures stay with the children. Touches flow from
 * onTouchEvent to onPullTouch and then to the normal scroll handling. originalBounds and canPull
 * link each pull to its spring-back and block new pulls until the animation ends.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

// 弹性滑动
public class ElasticScrollView extends ScrollView {

    /**
     * Taken from the first child in onFinishInflate, so it stays null when the view is built in
     * code rather than inflated, and onTouchEvent then skips the pull logic entirely.
     */
    public View childView;

    /**
     * 用于存储滚动视图的原始位置。
     * 这样，当我们“弹性拉动”并释放它时，我们可以恢复它。
     */
    public Rect originalBounds = new Rect();

    /**
     * Last finger Y seen by onPullTouch, where 0 also means not yet set.
     */
    public float lastMoveY;
    public float lastInterceptX;
    public float lastInterceptY;
    /**
     * Running totals of absolute X and Y travel since ACTION_DOWN, used only to decide whether to
     * intercept.
     */
    public float interceptDeltaX;
    public float interceptDeltaY;

    /**
     * 如果“可以拉动”是真的，那么我们可以拉起滚动视图
     * 否则我们不会这样做，它用于防止在回弹期间发生拉动(springBack)事件。
     */
    public boolean canPull = true;

    /**
     * 这里使用的新滚动视图。
     *
     * @param context
     *         上下文（通常是活动）
     */
    public ElasticScrollView(Context context) {
        super(context);
    }

    /**
     * 检查滚动视图的内容是否处于滚动的边缘，
     * 我们不能再向上或向下滚动了。
     * 边缘值为0=顶部，childViewHeight-containerHeight=底部
     */
    public boolean isAtScrollEdge() {
        int viewHeight = getHeight();
        int childViewHeight = childView.getMeasuredHeight();
        int currentY = getScrollY();
        // For example, a 1500 px child in a 1000 px view gives an edge of 500, so scrollY 0 or 500
        // counts as an edge. If the child is shorter than the view, the edge is negative and only
        // scrollY 0 matches. childView must be non-null here.
        int edge = childViewHeight - viewHeight;

        return (currentY == 0 || currentY == edge);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // 保存我们用来测量的视图
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                interceptDeltaY = 0;
                interceptDeltaX = 0;
                lastInterceptX = event.getX();
                lastInterceptY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                float x = event.getX();
                float y = event.getY();

                interceptDeltaX += Math.abs(x - lastInterceptX);
                interceptDeltaY += Math.abs(y - lastInterceptY);

                lastInterceptX = x;
                lastInterceptY = y;

                // 如果在X方向上产生更多动作，就不拦截。
                if (interceptDeltaX > interceptDeltaY * 1.5f) {
                    return false;
                }

                break;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pull handling needs the child's bounds, so without a child this behaves as a plain
        // ScrollView.
        if (childView == null) {
            return super.onTouchEvent(event);
        } else {
            onPullTouch(event);
            return super.onTouchEvent(event);
        }
    }

    /**
     * 我们处理触摸事件来执行“弹性”滚动
     *
     * @param event
     *         运动事件
     */
    public void onPullTouch(MotionEvent event) {
        // canPull is false while springBack's animation runs, so touches then get only the normal
        // scrolling that onTouchEvent still calls.
        if (!canPull) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastMoveY = event.getY();
                super.onTouchEvent(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Zero means reset by ACTION_UP or ACTION_CANCEL or never set, so the first move gives a delta of
                // zero instead of a jump.
                if (lastMoveY == 0) {
                    lastMoveY = event.getY();
                }

                float y = event.getY();
                // Positive when the finger moves up. For example, lastMoveY 300 and y 340 give
                // deltaY -40.
                int deltaY = (int) (lastMoveY - y);

                lastMoveY = y;

                // 如果我们处于当前滚动的边缘，
                // 我们进行了“弹力”位移
                if (isAtScrollEdge()) {
                    // 如果原始的尺寸为空，则拍摄原始的尺寸
                    if (originalBounds.isEmpty()) {
                        // Captured only on the first edge move of a pull, so later moves keep the
                        // pre-pull position as the target to return to.
                        originalBounds.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                    }

                    // Shifts the child by half the travel, opposite in sign to deltaY, so the -40
                    // above moves it 20 px down. Integer division drops odd remainders, so a 1 px
                    // move shifts nothing.
                    childView.layout(childView.getLeft(), childView.getTop() - deltaY / 2, childView.getRight(), childView.getBottom() - deltaY / 2);
                } else {
                    super.onTouchEvent(event);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                lastMoveY = 0;

                // 检查是否有原始边界
                // 然后在回“弹”动画
                if (hasSavedBounds()) {
                    springBack();
                }

                super.onTouchEvent(event);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 检查是否有原始边界。
     *
     * @return 如果我们已经在回弹之前保存了边界，则为真；
     */
    public boolean hasSavedBounds() {
        // Whether the original bounds are set
        return !originalBounds.isEmpty();
    }

    /**
     * 执行一个“弹力”运动直到回到最初的位置。
     */
    public void springBack() {
        // toYDelta carries the child from its shifted spot back to originalBounds.top, so a child
        // pulled 20 px down gets -20. The animation only draws the move, and the real layout is
        // restored in onAnimationEnd.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, originalBounds.top - childView.getTop());
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 同时，我们不能再拉更多
                canPull = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                childView.clearAnimation();
                childView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
                // Emptying the bounds makes hasSavedBounds false and lets the next pull capture
                // fresh bounds.
                originalBounds.setEmpty();

                // 在回弹动画完成之前，我们可能无法拉动
                canPull = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        childView.startAnimation(animation);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
