// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a plain View that holds a
// TencentMap. It draws no tiles: a plain ground with the markers, "my location" point and info
// window at their places (nothing until TencentMapInitializer.setAgreePrivacy(true)). Dragging
// pans the camera and a tap on a marker clicks it.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class TextureMapView extends View {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * onResume and onPause only show or hide the view, whereas the SDK's methods resume and pause
     * map rendering.
     */
    public void onResume() {
        setVisibility(VISIBLE);
    }

    public void onPause() {
        setVisibility(INVISIBLE);
    }

    public void onDestroy() {
        destroyed = true;
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF5, 0xF3, 0xEE));
        if (destroyed || !TencentMapInitializer.isAgreePrivacy()) return;
        int w = getWidth(), h = getHeight();
        for (Marker m : map.markers) {
            float[] p = map.toScreen(m.getPosition(), w, h);
            Bitmap b = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (b != null) {
                canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] - b.getHeight(), null);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        if (map.myLocation != null) {
            float[] p = map.toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()), w, h);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p[0], p[1], 10, paint);
        }
        View iw = map.infoWindowView;
        if (iw != null && map.infoWindowMarker != null) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            iw.measure(unspecified, unspecified);
            iw.layout(0, 0, iw.getMeasuredWidth(), iw.getMeasuredHeight());
            float[] p = map.toScreen(map.infoWindowMarker.getPosition(), w, h);
            int save = canvas.save();
            canvas.translate(p[0] - iw.getMeasuredWidth() / 2f, p[1] - 48 - iw.getMeasuredHeight());
            iw.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (destroyed) return false;
        // Only one-finger drags and taps are handled here, so the SDK's pinch zoom, rotation and
        // double-tap zoom do nothing.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) map.dragBy(e.getX() - lastX, e.getY() - lastY);
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) map.dragEnd();
                else map.tap(e.getX(), e.getY(), getWidth(), getHeight());
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
