// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a plain View that holds a BaiduMap. It
// draws no tiles: a plain ground with the markers, "my location" point and info window at their
// places. Dragging pans the camera and a tap on a marker clicks it. The map reports itself loaded
// on the first main-loop turn after the view is made.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls = true;
    private boolean scaleControl = true;
    private boolean destroyed;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) map.onLoaded();
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The flag is only stored and onDraw never draws zoom buttons, unlike the SDK, which shows or
     * hides them.
     */
    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    /**
     * Likewise only stored: no scale bar is drawn, unlike the SDK.
     */
    public void showScaleControl(boolean show) {
        scaleControl = show;
    }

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
        if (destroyed) return;
        int w = getWidth(), h = getHeight();
        canvas.drawColor(map.mapType == BaiduMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(0xF1, 0xEE, 0xE6));
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            float[] p = map.toScreen(m.position, w, h);
            Bitmap b = m.icon == null ? null : m.icon.bitmap(getContext());
            if (b != null) {
                canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] - b.getHeight(), null);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        if (map.myLocationEnabled && map.locationData != null) {
            float[] p = map.toScreen(new com.baidu.mapapi.model.LatLng(map.locationData.latitude, map.locationData.longitude), w, h);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p[0], p[1], 10, paint);
        }
        InfoWindow iw = map.infoWindow;
        Bitmap b = iw == null || iw.bitmap == null ? null : iw.bitmap.bitmap(getContext());
        if (b != null) {
            float[] p = map.toScreen(iw.position, w, h);
            canvas.drawBitmap(b, p[0] - b.getWidth() / 2f, p[1] + iw.yOffset - b.getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (destroyed) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    map.dragStart();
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
            // Other actions, such as a second finger, are consumed and ignored, so there is no
            // pinch zoom as in the SDK.
            default:
                return true;
        }
    }
}
