/*
 * A centered LinearLayout that shows one TextView, styled from TipView attributes. The background
 * colour, text colour, text and pixel text size are read in the constructor. initView then applies
 * them to itself and to a new child TextView. Missing attributes fall back to white, a gray text
 * colour and 12dp.
 */
package com.aldarel.apps.cxyh.wediget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.util.ScreenUtil;

public class TipView extends LinearLayout {

    public TextView textView;
    /**
     * Kept so initView can create the child TextView.
     */
    public Context context;
    public int backgroundColor;
    public int textColor;
    public String text;
    public float textSize;


    public TipView(Context context) {
        this(context,null);
    }

    public TipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Handler handler = new Handler();
        this.context = context;
        // The fields must be filled before initView runs, since it reads them. The array is
        // recycled only afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipView);
        backgroundColor = typedArray.getColor(R.styleable.TipView_tipBackgroundColor, Color.parseColor("#ffffff"));
        textColor = typedArray.getColor(R.styleable.TipView_tipTextColor, Color.parseColor("#666666"));
        // Null when the attribute is absent, which leaves the tip with empty text.
        text = typedArray.getString(R.styleable.TipView_tipText);
        // The value is an integer pixel size. The 12dp fallback is converted with the same screen
        // density.
        textSize = typedArray.getDimensionPixelSize(R.styleable.TipView_tipTextSize, ScreenUtil.dp2px(context, 12.0F));
        initView();
        typedArray.recycle();
    }

    public final void initView() {
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(backgroundColor);
        //textView
        textView = new TextView(context);
        // The size read earlier is in pixels, so it is applied with the pixel unit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setText(text);
        addView(textView);
    }


}
