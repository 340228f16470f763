/*
 * Full-screen swipeable gallery that opens at an intent-given position and grows the starting
 * photo out of its thumbnail. initView builds one PhotoView per ImgOptionEntity into photoViews,
 * and the inner adapter pages those same views. onPageSelected keeps currentView, the thumbnail
 * bounds and the counter text in step with the visible page. A back press, or a tap on or outside
 * a photo, therefore shrinks whichever photo is showing back to its own thumbnail. The bound views
 * imgListVp, imageNumTv and bgRl must be set before initEvent runs.
 */
package com.aldarel.apps.cxyh.core.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.PicViewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotosShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public PicViewPager imgListVp;
    public TextView imageNumTv;
    public List<PhotoView> photoViews;
    public int position;
    public ArrayList<ImgOptionEntity> imageEntities;
    public RelativeLayout bgRl;
    public int left, top, width, height; // 记录小图标的高、宽、顶点位置
    /**
     * Recomputed both in the enter pre-draw and in onBackPressed, because the page being closed
     * can differ from the page that was opened.
     */
    public int translationX, translationY;
    public float scaleX, scaleY;
    public ColorDrawable background;
    /**
     * Stays null when the intent carries no images, which makes onBackPressed fall back to a plain
     * back.
     */
    public PhotoView currentView;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos_show;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
    }

    @Override
    public void initEvent() {
        // The background must exist before animateEnter animates its alpha, so it is set before
        // initView.
        background = new ColorDrawable(ContextCompat.getColor(this, R.color.bg_photos_show));
        bgRl.setBackground(background);
        initView();
    }

    public final void initView() {
        photoViews = new ArrayList<>();
        position = getIntent().getIntExtra("position", 0);
        imageEntities = getIntent().getParcelableArrayListExtra("urls");
        if (imageEntities != null && !imageEntities.isEmpty()){
            // position must lie within the list; an out-of-range position throws
            // IndexOutOfBoundsException here.
            ImgOptionEntity imgOptionEntity = imageEntities.get(position);
            top = imgOptionEntity.getTop();
            left = imgOptionEntity.getLeft();
            width = imgOptionEntity.getWidth();
            height = imgOptionEntity.getHeight();

            // The addition happens before the string join, so position 0 of 5 images shows "1/5".
            imageNumTv.setText(position+1+"/"+imageEntities.size());
            // Every photo is built and starts loading up front, so the adapter only attaches and
            // detaches these prebuilt views.
            for (int i = 0; i < imageEntities.size(); i++) {
                addPhotoView(imageEntities.get(i).getImgUrl());
            }
            if (imageEntities.size() == 1){
                imageNumTv.setVisibility(View.GONE);
            }else {
                imageNumTv.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is set even for an empty list, in which case its count is 0.
        ImageListAdapter imageListAdapter = new ImageListAdapter();
        imgListVp.setAdapter(imageListAdapter);
        imgListVp.setOnPageChangeListener(this);
        imgListVp.setCurrentItem(position);

        if (!photoViews.isEmpty()){
            currentView = photoViews.get(position);
            // 前一个Activity跳转到这个Activity时的动画效果
            currentView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            // One-shot: it measures the starting page only after layout, and it is
                            // removed so that later draws do not replay the entry.
                            currentView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int[] location = new int[2];
                            currentView.getLocationOnScreen(location);
                            translationX = left - location[0];
                            translationY = top - location[1];

                            scaleX = (float) width / currentView.getWidth();
                            scaleY = (float) height / currentView.getHeight();

                            animateEnter(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return true;
                        }
                    });
        }

    }

    @Override
    public void onBackPressed() {
        if (currentView == null) {
            super.onBackPressed();
            return;
        }
        // Remeasures the current page, since after a swipe it is not the page measured during
        // entry.
        int[] location = new int[2];
        currentView.getLocationOnScreen(location);

        translationX = left - location[0];
        translationY = top - location[1];

        scaleX = (float) width / currentView.getWidth();
        scaleY = (float) height / currentView.getHeight();
        animateExit(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }


    @Override
    public void onPageSelected(int position) {
        // Example: selecting index 2 of 5 images switches currentView and the bounds to the third
        // entry and shows "3/5".
        currentView = photoViews.get(position);
        if (imageEntities != null && !imageEntities.isEmpty()){
            ImgOptionEntity imgOptionEntity = imageEntities.get(position);
            top = imgOptionEntity.getTop();
            left = imgOptionEntity.getLeft();
            width = imgOptionEntity.getWidth();
            height = imgOptionEntity.getHeight();
            imageNumTv.setText(position+1+"/"+imageEntities.size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class ImageListAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in photoViews, so a later instantiateItem can add
            // the same instance again.
            container.removeView(photoViews.get(position));
        }

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(photoViews.get(position));
            return photoViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == object;
        }
    }

    public final void addPhotoView(String imgUrl) {
        PhotoView imageView = new PhotoView(PhotosShowActivity.this);

        GlideUtil.loadPlain(this,imgUrl,imageView);

        // Both a tap on the photo and a tap outside it close the gallery through the same exit
        // path as the back key.
        imageView.setOnClickListener(view -> onBackPressed());
        imageView.setOnOutsidePhotoTapListener(view -> onBackPressed());
        photoViews.add(imageView);
    }

    public final void animateEnter(Runnable runnable) {
        currentView.setPivotX(0);
        currentView.setPivotY(0);
        currentView.setScaleX(scaleX);
        currentView.setScaleY(scaleY);
        currentView.setTranslationX(translationX);
        currentView.setTranslationY(translationY);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        currentView.animate().setDuration(150).scaleX(1).scaleY(1)
                .translationX(0).translationY(0)
                .setInterpolator(interpolator).withEndAction(runnable);

        ObjectAnimator o = ObjectAnimator.ofInt(background, "alpha", 0, 255);
        o.setDuration(150);
        o.start();
    }

    public final void animateExit(Runnable runnable) {
        // Pages reached by swiping never went through animateEnter, so the pivot and the
        // transforms are reset here to match the (0,0) pivot assumed when the translation was
        // computed.
        currentView.setPivotX(0);
        currentView.setPivotY(0);
        currentView.setScaleX(1);
        currentView.setScaleY(1);
        currentView.setTranslationX(0);
        currentView.setTranslationY(0);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        currentView.animate().setDuration(150).scaleX(scaleX).scaleY(scaleY)
                .translationX(translationX).translationY(translationY)
                .setInterpolator(interpolator).withEndAction(runnable);

    }
}
