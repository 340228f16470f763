/*
 * Touch handler for an ImageView that turns one-finger drags into translation and two-finger
 * pinches into scaling by editing the view's image matrix. Each gesture starts from savedMatrix, a
 * snapshot taken on ACTION_DOWN or when a second finger lands, and builds currentMatrix from it;
 * the result is pushed back to the view after every event. minScale, captured on the first touch,
 * is the baseline for both the drag bounds and the zoom limits. A touch that neither moves beyond
 * 15 pixels nor adds a finger is passed on as a click.
 */
package com.aldarel.apps.cxyh.help;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.aldarel.apps.cxyh.R;

/**
 * @description 处理轨迹图图片的缩小放大拖拽
 */
public class ImageTouchListener implements View.OnTouchListener {

    /**
     * 一个点
     */
    private static final int DRAG = 1;
    /**
     * 两个点
     */
    private static final int ZOOM = 2;
    /**
     * 模式
     */
    public int mode = 0;
    /**
     * 起始点
     */
    public PointF startPoint = new PointF();
    /**
     * Midpoint of the two fingers when the pinch began, used as the fixed center for postScale; it
     * stays null until the first pinch that starts with the fingers more than 10 pixels apart, and
     * zoom moves are ignored while it is null.
     */
    public PointF pivot;
    /**
     * 当前图
     */
    public Matrix currentMatrix = new Matrix();
    /**
     * 保存的图
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * 初始距离
     */
    public float oldDist;
    public float[] matrixValues = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Pointer position from the previous move; clamped drags advance the free axis by the
     * difference from it, while unclamped drags measure from startPoint instead.
     */
    public float lastX = 0, lastY = 0;
    public boolean isClick = false;//是否按在图上
    /**
     * X scale of the image matrix on the first touch; 0 means not yet captured, and all size and
     * zoom limits are ratios against it.
     */
    public float minScale = 0;

    //两点之间的距离
    public final float spacing(MotionEvent event) {
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }
    //两点之间的中点

    public final PointF midPoint(MotionEvent event) {
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking drops the pointer index bits, so any extra finger going down or up matches the
        // POINTER cases.
        int eventAction = (event.getAction() & MotionEvent.ACTION_MASK);
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                isClick = true;
                mode = DRAG;
                savedMatrix.set(view.getImageMatrix());
                currentMatrix.set(savedMatrix);
                startPoint.set(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (minScale == 0) {
                    currentMatrix.getValues(matrixValues);
                    minScale = matrixValues[Matrix.MSCALE_X];
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                isClick = false;
                mode = ZOOM;
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    pivot = midPoint(event);
                    savedMatrix.set(view.getImageMatrix());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    v.performClick();//到达点击事件
                }
                isClick = false;
                mode = 0;
                break;
            // Lifting any finger ends the gesture; the remaining finger does nothing until a fresh
            // ACTION_DOWN sets DRAG again.
            case MotionEvent.ACTION_POINTER_UP:
                isClick = false;
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                currentMatrix.getValues(matrixValues);
                if (mode == DRAG) {
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    // A move of more than 15 pixels on either axis from the start cancels the
                    // pending click.
                    if (dx > 15 || dx < -15 || dy > 15 || dy < -15) {
                        isClick = false;
                    }
                    /**
                     *  重置图片移动的边界
                     */
                    float imageWidth = view.getWidth() * matrixValues[Matrix.MSCALE_X] / minScale;
                    // Displayed image size, taking the view size as the image size at minScale;
                    // e.g. view width 1000, X scale 4 and minScale 2 give 2000.
                    float imageHeight = view.getHeight() * matrixValues[Matrix.MSCALE_Y] / minScale;
                    float iconWidth = v.getContext().getResources().getDimension(R.dimen.text_width25);
                    float iconHeight = v.getContext().getResources().getDimension(R.dimen.text_width25);
                    float moveHeightLimit = iconHeight * 1.2f * matrixValues[Matrix.MSCALE_X];
                    // The four edge branches (right, left, down, up) are entered only while moving
                    // further past that edge. Each pins the offending axis just past its limit,
                    // lets the other axis follow the finger unless it is also past its own limit,
                    // writes the values back and returns early. E.g. view width 1000 and icon
                    // width 50: once the X offset exceeds 950 and the finger keeps moving right, X
                    // is set to 955.
                    if (matrixValues[Matrix.MTRANS_X] > view.getWidth() - iconWidth && lastX - event.getX() < 0) {//向右边滑动
                        // The extra 5 pixels keep the offset strictly past the limit, so a further
                        // rightward move lands in this branch again.
                        matrixValues[Matrix.MTRANS_X] = view.getWidth() - iconWidth + 5;
                        if (matrixValues[Matrix.MTRANS_Y] > view.getHeight() - iconHeight && lastY - event.getY() < 0) {
                            //不允许移动
                        } else if (matrixValues[Matrix.MTRANS_Y] + imageHeight < moveHeightLimit && lastY - event.getY() > 0) {
                            //不允许移动
                        } else {
                            matrixValues[Matrix.MTRANS_Y] += event.getY() - lastY;
                            lastY = event.getY();
                        }
                        currentMatrix.setValues(matrixValues);
                        view.setImageMatrix(currentMatrix);
                        return true;
                    } else if (matrixValues[Matrix.MTRANS_X] + imageWidth < iconWidth && lastX - event.getX() > 0) {//向左拖动
                        matrixValues[Matrix.MTRANS_X] = iconWidth - imageWidth - 5;
                        if (matrixValues[Matrix.MTRANS_Y] > view.getHeight() - iconHeight && lastY - event.getY() < 0) {
                            //不允许移动
                        } else if (matrixValues[Matrix.MTRANS_Y] + imageHeight < moveHeightLimit && lastY - event.getY() > 0) {
                            //不允许移动
                        } else {
                            matrixValues[Matrix.MTRANS_Y] += event.getY() - lastY;
                            lastY = event.getY();
                        }
                        currentMatrix.setValues(matrixValues);
                        view.setImageMatrix(currentMatrix);
                        return true;
                    } else if (matrixValues[Matrix.MTRANS_Y] > view.getHeight() - iconHeight && lastY - event.getY() < 0) {//向下拖动
                        matrixValues[Matrix.MTRANS_Y] = view.getHeight() - iconHeight + 5;
                        if (matrixValues[Matrix.MTRANS_X] > view.getWidth() - iconWidth && lastX - event.getX() < 0) {
                            //不允许移动
                        } else if (matrixValues[Matrix.MTRANS_X] + imageWidth < iconWidth && lastX - event.getX() > 0) {
                            //不允许移动
                        } else {
                            matrixValues[Matrix.MTRANS_X] += event.getX() - lastX;
                            lastX = event.getX();
                        }
                        currentMatrix.setValues(matrixValues);
                        view.setImageMatrix(currentMatrix);
                        return true;
                    } else if (matrixValues[Matrix.MTRANS_Y] + imageHeight < moveHeightLimit && lastY - event.getY() > 0) {//向上拖动
                        matrixValues[Matrix.MTRANS_Y] = moveHeightLimit - imageHeight - 5;
                        if (matrixValues[Matrix.MTRANS_X] > view.getWidth() - iconWidth && lastX - event.getX() < 0) {
                            //不允许移动
                        } else if (matrixValues[Matrix.MTRANS_X] + imageWidth < iconWidth && lastX - event.getX() > 0) {
                            //不允许移动
                        } else {
                            matrixValues[Matrix.MTRANS_X] += event.getX() - lastX;
                            lastX = event.getX();
                        }
                        currentMatrix.setValues(matrixValues);
                        view.setImageMatrix(currentMatrix);
                        return true;
                    } else {
                        lastX = event.getX();
                        lastY = event.getY();
                        // Inside the bounds the drag is absolute: savedMatrix shifted by the whole
                        // offset from startPoint, with lastX and lastY kept current for the edge
                        // branches.
                        currentMatrix.set(savedMatrix);
                        currentMatrix.postTranslate(dx, dy);
                    }

                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f && pivot != null) {
                        float scale = newDist / oldDist;
                        // Shrinking stops below half the first-touch scale and enlarging stops
                        // above three times it, but moving back the other way still applies; e.g.
                        // minScale 2 and X scale 7 give 3.5, so spreading is ignored while
                        // pinching in works.
                        boolean atSmaller = matrixValues[Matrix.MSCALE_X] / minScale < 0.5 && scale < 1;
                        boolean atBigger = matrixValues[Matrix.MSCALE_X] / minScale > 3 && scale > 1;
                        if (atSmaller || atBigger) {
                            //不处理
                            return true;
                        } else {
                            // The ratio is taken against the snapshot from the start of the pinch,
                            // so it does not compound across moves.
                            currentMatrix.set(savedMatrix);
                            // 缩放比例
                            currentMatrix.postScale(scale, scale, pivot.x, pivot.y);
                        }
                    }
                    isClick = false;
                }
            default:
                break;

        }

        // Every event that did not return early ends here; returning true consumes the whole
        // stream so that later moves still arrive.
        view.setImageMatrix(currentMatrix);
        return true;
    }
}
