/*
 * Lays out up to three adapter views as a card stack and lets the top one be dragged and thrown
 * off. Each layout pass drops all children and asks the adapter for fresh views, so the stack
 * always shows the adapter's first items. A data change reaches the stack through the registered
 * observer, which requests a new layout. The top card gets a new FlingCardListener holding item 0.
 * That listener moves the card and reports progress, and after the exit animation it calls the
 * listener so the owner drops the first item, which, once the adapter notifies, rebuilds the
 * stack.
 */
package com.aldarel.apps.cxyh.wediget.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A stack of cards from an adapter: the first item lies on top, the next ones (up to three)
 * below it. The top card follows the finger, tilting as it goes; let go far enough to a side (or
 * chosen with {@link FlingCardListener#selectLeft()}/{@link FlingCardListener#selectRight()}) it
 * flies off that side, and the listener is told: removeFirstCard (the owner removes the first
 * item), then onLeftCardExit/onRightCardExit with the card's item. onScroll reports how far the
 * card is moved, -1 (left) to 1 (right); onAdapterAboutToEmpty the items left when few remain.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * Cap on the cards built per layout; items after the third are not inflated.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * While the adapter holds this many items or fewer, onAdapterAboutToEmpty is called after
     * every layout, including when it holds zero.
     */
    private static final int MIN_ADAPTER_STACK = 3;
    public Adapter adapter;
    public onFlingListener flingListener;
    public FlingCardListener topCardListener;
    public View topCard;
    /**
     * True only while onLayout adds children, so the layout requests they cause are swallowed by
     * requestLayout below instead of scheduling another pass.
     */
    public boolean inLayout;
    /**
     * A change and an invalidation both just trigger a new layout, which rebuilds the whole stack
     * from the adapter.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer lay out this view
        // again.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    /** The top card (the first item of the adapter). */
    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        // The top card is always item 0, so no other item can be selected.
        throw new UnsupportedOperationException("Not supported");
    }

    public FlingCardListener getTopCardListener() {
        return topCardListener;
    }

    @Override
    public void requestLayout() {
        // Adding views inside onLayout calls requestLayout; skipping it then avoids an endless
        // layout loop.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each card is measured again against this view's own measured size less its padding.
        for (int i = 0; i < getChildCount(); i++) {
            measureCard(getChildAt(i));
        }
    }

    private void measureCard(View card) {
        ViewGroup.LayoutParams lp = card.getLayoutParams();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // WRAP_CONTENT gives the card the padded size as an upper bound; any other value,
        // including a fixed size, makes it exactly the padded size. For example, 400 px wide with
        // 16 px padding on each side gives 368 px.
        card.measure(MeasureSpec.makeMeasureSpec(width, lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Without an adapter, the previous children are left as they are.
        if (adapter == null) {
            return;
        }
        inLayout = true;
        // Old cards are dropped and new ones inflated on every pass, since getView is given no
        // view to reuse.
        removeAllViewsInLayout();
        topCard = null;
        topCardListener = null;
        int count = Math.min(adapter.getCount(), MAX_VISIBLE);
        // the lowest card is added first, so the first item is drawn on top
        for (int position = count - 1; position >= 0; position--) {
            View card = adapter.getView(position, null, this);
            ViewGroup.LayoutParams lp = card.getLayoutParams();
            // A card whose view has no layout params fills the padded area.
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(card, -1, lp, true);
            measureCard(card);
            // The card is centered horizontally in the padded area and aligned to the top padding.
            int cardLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - card.getMeasuredWidth()) / 2;
            card.layout(cardLeft, getPaddingTop(), cardLeft + card.getMeasuredWidth(), getPaddingTop() + card.getMeasuredHeight());
            // lower cards sit a little lower and smaller
            float step = position * 0.04f;
            // Position 2 gets scale 0.92 and moves down by 6 percent of its height; position 0
            // keeps full size and stays in place.
            card.setScaleX(1 - step);
            card.setScaleY(1 - step);
            card.setTranslationY(position * card.getMeasuredHeight() * 0.03f);
        }
        if (count > 0) {
            // The top card is the last child added, which is item 0.
            topCard = getChildAt(getChildCount() - 1);
            topCardListener = new FlingCardListener(topCard, adapter.getItem(0));
            topCard.setOnTouchListener(topCardListener);
        }
        inLayout = false;
        // This is checked after inLayout is cleared, so any layout the callback requests goes
        // through.
        if (flingListener != null && adapter.getCount() <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }

    /** Drags the top card and throws it off a side. */
    public class FlingCardListener implements View.OnTouchListener {

        public final View card;
        public final Object dataObject;
        /**
         * Raw screen coordinates of the touch down; raw values are used because the card itself
         * moves under the finger.
         */
        public float downX;
        public float downY;
        /**
         * Set once an exit starts and never cleared; the next layout replaces this listener with a
         * new one.
         */
        public boolean exiting;

        public FlingCardListener(View card, Object dataObject) {
            this.card = card;
            this.dataObject = dataObject;
        }

        /**
         * Throws the card without a touch; it has no effect once an exit is running.
         */
        public void selectLeft() {
            exit(true);
        }

        public void selectRight() {
            exit(false);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches during the exit animation are consumed, so the card cannot be dragged back.
            if (exiting) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // getParent is this stack view's parent, which is told not to take the gesture
                    // away.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    card.setTranslationX(dx);
                    card.setTranslationY(event.getRawY() - downY);
                    // Rotation grows with the drag: a full view width tilts the card 15 degrees,
                    // and half a width tilts it 7.5.
                    card.setRotation(dx / getWidth() * 15);
                    scrolled(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float moved = card.getTranslationX();
                    // Released beyond a quarter of the width, the card exits toward the side it is
                    // on. With a 1000 px width, -300 px exits left, while 200 px springs back and
                    // reports progress 0.
                    if (Math.abs(moved) > getWidth() / 4f) {
                        exit(moved < 0);
                    } else {
                        card.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                        scrolled(0);
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void scrolled(float dx) {
            if (flingListener != null) {
                // Progress is the drag divided by half the width, then clamped: with a 1000 px
                // width, 250 px gives 0.5 and -700 px gives -1.
                flingListener.onScroll(Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f))));
            }
        }

        private void exit(boolean left) {
            if (exiting) {
                return;
            }
            // Guards against a second exit from selectLeft, selectRight or a release while the
            // card is animating.
            exiting = true;
            // One and a half widths away, so the card is fully off-screen before the end action
            // runs.
            float target = (left ? -1 : 1) * getWidth() * 1.5f;
            card.animate().translationX(target).rotation(left ? -30 : 30).setDuration(250).withEndAction(() -> {
                if (flingListener != null) {
                    // removeFirstCard comes before the exit callback; dataObject still holds the
                    // item for that callback after the owner drops it.
                    flingListener.removeFirstCard();
                    if (left) {
                        flingListener.onLeftCardExit(dataObject);
                    } else {
                        flingListener.onRightCardExit(dataObject);
                    }
                }
            }).start();
        }
    }

    public interface onFlingListener {
        void removeFirstCard();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float progress);
    }
}
