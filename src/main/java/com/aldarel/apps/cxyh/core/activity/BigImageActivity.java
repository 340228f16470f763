/*
 * Shows one image full screen, growing it out of the thumbnail bounds passed to start and
 * shrinking it back on exit. loadImage reads those bounds and the URL from the intent extras into
 * fields. A one-shot pre-draw listener then measures the laid-out view, derives the shared
 * translation and scale fields, and runs animateEnter. When entry ends the view switches to matrix
 * scaling with an ImageTouchListener attached. A click on the image, or back, runs animateExit
 * with the same fields and finishes with no window transition.
 */
package com.aldarel.apps.cxyh.core.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.help.ImageTouchListener;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.bumptech.glide.Glide;

public class BigImageActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Opens the image enlarged from the thumbnail at the given bounds, which the enter and exit
     * animations start from and return to.
     */
    public static void start(Context context, int width, int height, int left, int top, String imgUrl) {
        // The extra keys written here are the ones loadImage reads back; a missing int extra reads
        // as 0.
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra(AppConstants.imageWidth, width);
        intent.putExtra(AppConstants.imageHeight, height);
        intent.putExtra(AppConstants.imageLeft, left);
        intent.putExtra(AppConstants.imageTop, top);
        intent.putExtra(AppConstants.imageUrl, imgUrl);
        context.startActivity(intent);
    }

    public LinearLayout rootLayout;
    public ImageView imageView; // 要显示的图片控件
    public int left, top, width, height; // 记录小图标的高、宽、顶点位置
    /**
     * Offset from the full-size view's on-screen top-left corner to the thumbnail's, set in
     * onPreDraw. For example, a thumbnail at left 40 with the view laid out at screen x 0 gives
     * translationX 40.
     */
    public int translationX, translationY;
    /**
     * Thumbnail size divided by the laid-out view size. For example, a 200 px wide thumbnail and a
     * 1000 px wide view give scaleX 0.2. animateEnter starts from these values and animateExit
     * ends on them.
     */
    public float scaleX, scaleY;
    /**
     * Root background whose alpha animateEnter raises from 0 to 255, so the backdrop fades in
     * while the image grows.
     */
    public ColorDrawable background;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savInst) {
        // 透明状态栏
        ImmersionBarUtil.initTransparentStatusBar(this);
        rootLayout = findViewById(R.id.root_layout);
        imageView = findViewById(R.id.img_show_imagedetail);
        /**
         * 接收启动本页面时带过来的数据
         */
        loadImage();

        // 前一个Activity跳转到这个Activity时的动画效果
        imageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removed on the first call, so the measuring and the enter animation run
                        // once; otherwise every later draw pass would restart them.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int[] location = new int[2];
                        imageView.getLocationOnScreen(location);
                        // Valid only because animateEnter puts the pivot at (0,0), which makes the
                        // translated top-left corner land on the thumbnail's corner.
                        translationX = left - location[0];
                        translationY = top - location[1];

                        scaleX = (float) width / imageView.getWidth();
                        scaleY = (float) height / imageView.getHeight();

                        animateEnter(new Runnable() {
                            @Override
                            public void run() {
                                // The enter animation has returned scale and translation to
                                // identity, so MATRIX scale type starts from the image's current
                                // fit matrix.
                                Matrix m = new Matrix(imageView.getImageMatrix());
                                imageView.setImageMatrix(m);
                                imageView.setScaleType(ImageView.ScaleType.MATRIX);

                                /**
                                 * 增加touch事件
                                 */
                                imageView.setOnTouchListener(new ImageTouchListener());
                            }
                        });
                        // Returning true lets this first frame draw, already in the thumbnail pose
                        // set by animateEnter.
                        return true;
                    }
                });

    }

    public final void loadImage() {
        // Created before the extras are read so that the background exists whenever animateEnter
        // animates its alpha.
        background = new ColorDrawable(ContextCompat.getColor(this, R.color.bg_big_image));
        rootLayout.setBackground(background);
        Bundle bundle = getIntent().getExtras();
        // Without extras no image loads and no click listener is set, and the bounds keep their
        // default of 0.
        if (null != bundle) {
            top = bundle.getInt(AppConstants.imageTop);
            left = bundle.getInt(AppConstants.imageLeft);
            width = bundle.getInt(AppConstants.imageWidth);
            height = bundle.getInt(AppConstants.imageHeight);
            String imgUrl = bundle.getString(AppConstants.imageUrl);
            // Glide loads asynchronously, so the enter animation may run before the bitmap
            // arrives.
            Glide.with(this).load(imgUrl).into(imageView);
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        animateExit(new Runnable() {
            @Override
            public void run() {
                finish();
                // Passing 0 for both animations suppresses the default window transition, so the
                // shrink appears to end on the thumbnail.
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_show_imagedetail:
                // Disabling clicks stops a second tap from starting another exit animation while
                // this one runs.
                view.setClickable(false);
                animateExit(new Runnable() {
                    @Override public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
                break;
        }
    }

    /**
     * Relies on the pivot set in animateEnter and on the translation and scale computed in
     * onPreDraw; none of them is recomputed here. The runnable runs when the 150 ms animation
     * ends.
     */
    public void animateExit(Runnable runnable) {
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        imageView.animate().setDuration(150).scaleX(scaleX).scaleY(scaleY)
                .translationX(translationX).translationY(translationY)
                .setInterpolator(interpolator).withEndAction(runnable);

    }

    /**
     * Puts the view in the thumbnail pose before it is first drawn, then animates it over 150 ms
     * to its natural size and position. The backdrop fade runs alongside with the same duration.
     */
    public void animateEnter(Runnable runnable) {
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
        imageView.setTranslationX(translationX);
        imageView.setTranslationY(translationY);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        imageView.animate().setDuration(150).scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                .setInterpolator(interpolator).withEndAction(runnable);

        ObjectAnimator o = ObjectAnimator.ofInt(background, "alpha", 0, 255);
        o.setDuration(150);
        o.start();
    }

    @Override
    public void initEvent() {
    }
}
