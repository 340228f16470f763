/*
 * Draws a filled center circle with rings around it that grow and fade, and keeps animating by
 * scheduling the next redraw from each onDraw. waveRadii and waveAlphas are parallel lists: index
 * i holds the extra radius and the alpha of ring i. Each frame, every ring grows by spreadStep and
 * its alpha drops by spreadStep. A new ring starts once the newest ring passes maxRadius, and the
 * oldest is dropped once eight rings are held. onSizeChanged supplies the center point.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R.styleable;
import com.mobile.auth.R;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {

    public Paint centerPaint, wavePaint;

    //波源半径（第一个波纹的最小半径）
    public int baseRadius = 100;

    //扩散速度（波纹变化的灵敏度：越小波纹变化越慢）
    public int spreadStep = 5;

    //波纹的最大半径（当大于此半径时，才会有新的波纹）
    public int maxRadius = 80;

    public float centerX, centerY;

    //重绘间隔时间（毫秒）
    public int frameDelay = 33;
    //波纹半径集合
    public List<Integer> waveRadii = new ArrayList<>();
    //波纹透明度集合
    public List<Integer> waveAlphas = new ArrayList<>();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Styled attributes override the field defaults. Both colors fall back to colorAccent from the
     * imported R.
     */
    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable.WaveView, defStyleAttr, 0);
        baseRadius = ta.getInt(styleable.WaveView_base_radius, baseRadius);
        maxRadius = ta.getInt(styleable.WaveView_maxRadius, maxRadius);
        int baseColor = ta.getColor(styleable.WaveView_base_color, ContextCompat.getColor(context, R.color.colorAccent));
        int waveColor = ta.getColor(styleable.WaveView_wave_color, ContextCompat.getColor(context, R.color.colorAccent));
        spreadStep = ta.getInt(styleable.WaveView_spread_step, spreadStep);
        ta.recycle();

        centerPaint = new Paint();
        centerPaint.setColor(baseColor);
        centerPaint.setAntiAlias(true);

        // Seeds one ring so the lists are never empty; onDraw reads the last element without a
        // size check.
        waveAlphas.add(255);
        waveRadii.add(0);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setAlpha(255);
        wavePaint.setColor(waveColor);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Posting the next redraw first keeps the animation running every 33ms, about 30 frames
        // per second, for as long as the view draws.
        postInvalidateDelayed(frameDelay);

        //绘制波纹
        for (int i = 0; i < waveRadii.size(); i++) {
            //设置透明度
            int alpha = waveAlphas.get(i);
            wavePaint.setAlpha(alpha);

            //计算当前波纹半径
            int r = waveRadii.get(i);
            // Rings are drawn outside the center circle, starting at its edge, because r is added
            // to baseRadius.
            canvas.drawCircle(centerX, centerY, baseRadius + r, wavePaint);

            //更新集合中的数据
            if (alpha > 0 && r < 300) {
                if (alpha - spreadStep > 0) {
                    waveAlphas.set(i, alpha - spreadStep);
                } else {
                    waveAlphas.set(i, 1);
                }
                waveRadii.set(i, r + spreadStep);
            }
        }

        // With the defaults (step 5, maxRadius 80), the newest ring reaches 85 after 17 frames,
        // and only then is a new ring started.
        if (waveRadii.get(waveRadii.size() - 1) > maxRadius) {
            waveRadii.add(0);
            waveAlphas.add(255);
        }

        // At most one ring is added per frame, so removing one at eight leaves seven or fewer
        // after each frame.
        if (waveRadii.size() >= 8) {
            waveAlphas.remove(0);
            waveRadii.remove(0);
        }

        //绘制波源
        canvas.drawCircle(centerX, centerY, baseRadius, centerPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halving, so a width of 301 gives a center x of 150.
        centerX = w >> 1;
        centerY = h >> 1;
    }

}
