package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings that spread from a solid core to the view's edge and fade out (like a radar pulse) while
 * running; a new ring starts each time the last one has spread a fifth of the way.
 */
public class DiffuseView extends View {

    public int color = 0xFFFF5A5A;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Spread of each ring, 0 (at the core) to 1 (at the edge). */
    public List<Float> rings = new ArrayList<>();
    public boolean running;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffuseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rings.add(0f);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        float coreRadius = maxRadius / 3;
        for (float spread : rings) {
            paint.setColor(color);
            paint.setAlpha((int) (255 * (1 - spread)));
            canvas.drawCircle(cx, cy, coreRadius + (maxRadius - coreRadius) * spread, paint);
        }
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, coreRadius, paint);
        if (!running) {
            return;
        }
        for (int i = 0; i < rings.size(); i++) {
            rings.set(i, rings.get(i) + 0.01f);
        }
        if (rings.get(rings.size() - 1) >= 0.2f) {
            rings.add(0f);
        }
        if (rings.get(0) >= 1f) {
            rings.remove(0);
        }
        postInvalidateDelayed(16);
    }
}
