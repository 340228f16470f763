/*
 * Shows a full-screen, swipeable pager of images that opens from a thumbnail and closes back into
 * it. Its intent gives the image list, each entry with a URL and the thumbnail's on-screen
 * rectangle, plus the start index. It builds one PhotoView per entry, then scales and moves the
 * current page from the thumbnail rectangle to full size while the black background fades in. Page
 * changes update currentPhoto and the rectangle fields, so the back animation shrinks toward the
 * thumbnail of the page being shown. A long press fetches share data for the item and then opens a
 * bottom menu to save the image or share it to a chat or the timeline.
 */
package com.aldarel.apps.cxyh.core.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.PicViewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PhotosVNewsShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * These three views are assigned by PhotosVNewsShowActivity_ViewBinding and set to null again
     * on unbind; initEvent and initView use them, so they must be bound by then.
     */
    @BindView(R.id.img_list_vp)
    public PicViewPager imgListVp;
    @BindView(R.id.image_num_tv)
    public TextView imageNumTv;
    @BindView(R.id.bg_rl)
    public RelativeLayout bgRl;

    /**
     * Start index from the intent; it indexes both imageOptions and photoViews, which share order
     * because each entry gets one PhotoView in turn.
     */
    public int position;
    public int itemId;
    public ArrayList<ImgOptionEntity> imageOptions;

    /**
     * Scaled logo kept between shares; once set it is reused whenever a later share has no logo
     * URL.
     */
    public Bitmap shareBitmap;

    /**
     * Prebuilt pages handed out by ImageListAdapter; they are created once and added to or removed
     * from the pager as it scrolls.
     */
    public List<PhotoView> photoViews;

    /**
     * Held as its own drawable so animateIn can animate its alpha from 0 to 255.
     */
    public ColorDrawable backgroundDrawable;
    /**
     * Page now on screen; it stays null when there are no images, and onBackPressed then finishes
     * at once.
     */
    public PhotoView currentPhoto;

    /**
     * Screen rectangle of the current page's thumbnail, copied from its ImgOptionEntity.
     */
    public int imageTop = 0;
    public int imageLeft = 0;
    public int imageWidth = 0;
    public int imageHeight = 0;

    /**
     * Transform that maps the full view onto the thumbnail with its pivot at the top-left corner;
     * for example, a 270-wide thumbnail over a 1080-wide view gives scaleX 0.25.
     */
    public int translateX;
    public int translateY;
    public float scaleX;
    public float scaleY;

    /**
     * 关于微信分享
     * */
    public String shareTitle;
    public String shareLogo;
    public String shareUrl;
    public String shareContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos_v;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        // Called for its side effect; shareToWeChat reads WeChatShareUtil.instance rather than
        // calling getInstance again.
        WeChatShareUtil.getInstance(this);
    }

    @Override
    public void initEvent() {
        backgroundDrawable = new ColorDrawable(ContextCompat.getColor(this,R.color.black));
        bgRl.setBackground(backgroundDrawable);
        // Runs after the background is set, because animateIn fades backgroundDrawable.
        initView();
    }

    public final void initView() {
        photoViews = new ArrayList<>();
        position = getIntent().getIntExtra("position", 0);
        itemId = getIntent().getIntExtra("id", 0);
        // The start position must be a valid index into this list, or the get below throws.
        imageOptions = getIntent().getParcelableArrayListExtra("urls");
        if (imageOptions != null && !imageOptions.isEmpty()) {
            ImgOptionEntity imgOptionEntity = imageOptions.get(position);
            imageTop = imgOptionEntity.getTop();
            imageLeft = imgOptionEntity.getLeft();
            imageWidth = imgOptionEntity.getWidth();
            imageHeight = imgOptionEntity.getHeight();
            // Counter is one-based; position 2 in a list of 5 shows "3/5".
            imageNumTv.setText(String.format("%d/%d", (position + 1), imageOptions.size()));
            for (int i = 0; i < imageOptions.size(); i++) {
                addPhotoView(imageOptions.get(i).getImgUrl());
            }
            if (imageOptions.size() == 1) {
                imageNumTv.setVisibility(View.GONE);
            }else{
                imageNumTv.setVisibility(View.VISIBLE);
            }
        }

        // The adapter is set even with no images; its count is then 0 and no enter animation runs.
        ImageListAdapter imageListAdapter = new ImageListAdapter();
        imgListVp.setAdapter(imageListAdapter);
        imgListVp.setOnPageChangeListener(this);
        imgListVp.setCurrentItem(position);
        if (!photoViews.isEmpty()) {
            currentPhoto = photoViews.get(position);
            // The enter animation waits for the first pre-draw, when the view has its laid-out
            // size and screen position, so the width and height used below are not 0.
            currentPhoto.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Removed first so the setup runs only once.
                    currentPhoto.getViewTreeObserver().removeOnPreDrawListener(this);

                    int[] screenLocation = new int[2];
                    currentPhoto.getLocationOnScreen(screenLocation);
                    // Offset from the view's on-screen corner to the thumbnail's; a thumbnail at
                    // left 40 over a view at x 0 gives translateX 40.
                    translateX = imageLeft - screenLocation[0];
                    translateY = imageTop - screenLocation[1];
                    scaleX = imageWidth / (float) currentPhoto.getWidth();
                    scaleY = imageHeight / (float) currentPhoto.getHeight();
                    animateIn(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // Returning true lets this frame draw, with the thumbnail transform already
                    // applied inside animateIn.
                    return true;
                }
            });
        }
    }

    /**
     * Appends one page for the URL; initView calls it in list order, which keeps photoViews
     * aligned with imageOptions.
     */
    public final void addPhotoView(String url) {
        final PhotoView photoView = new PhotoView(this);
        GlideUtil.loadBitmapRgb(this,url,photoView);
        // A tap on the photo or outside it runs the same exit animation as the back key.
        photoView.setOnClickListener(view -> onBackPressed());
        photoView.setOnOutsidePhotoTapListener(view -> onBackPressed());
        photoView.setOnLongClickListener(view -> {
            // Util.checkClickInterval throttles repeated long presses; false is returned on both
            // paths, so the long press is not marked as consumed.
            if(!Util.checkClickInterval()) return false;
            loadShareInfo(itemId + "","2",url);
            return false;
        });
        photoViews.add(photoView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPhoto and the thumbnail rectangle in step with the selected page for the
        // exit animation.
        currentPhoto = photoViews.get(position);
        if (imageOptions != null && !imageOptions.isEmpty()) {
            ImgOptionEntity imgOptionEntity = imageOptions.get(position);
            imageTop = imgOptionEntity.getTop();
            imageLeft = imgOptionEntity.getLeft();
            imageWidth = imgOptionEntity.getWidth();
            imageHeight = imgOptionEntity.getHeight();
            imageNumTv.setText(String.format("%d/%d", (position + 1), imageOptions.size()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void animateIn(Runnable action) {
        // Pivot 0,0 makes scaling shrink toward the top-left corner, which the translation lines
        // up with the thumbnail's corner.
        currentPhoto.setPivotX(0);
        currentPhoto.setPivotY(0);
        currentPhoto.setScaleX(scaleX);
        currentPhoto.setScaleY(scaleY);
        currentPhoto.setTranslationX(translateX);
        currentPhoto.setTranslationY(translateY);
        Interpolator interpolator = new DecelerateInterpolator();
        // The view property animator starts on its own on the next frame; no start call is needed.
        currentPhoto
                .animate()
                .setDuration(150)
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0)
                .setInterpolator(interpolator)
                .withEndAction(action);

        ObjectAnimator bgAnim = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0, 255);
        bgAnim.setDuration(150);
        bgAnim.start();
    }

    /**
     * Reverse of animateIn, with an accelerating curve; the background alpha is left as it is.
     */
    public final void animateOut(Runnable action) {
        currentPhoto.setPivotX(0);
        currentPhoto.setPivotY(0);
        currentPhoto.setScaleX(1f);
        currentPhoto.setScaleY(1f);
        currentPhoto.setTranslationX(0);
        currentPhoto.setTranslationY(0);
        Interpolator interpolator = new AccelerateInterpolator();
        currentPhoto
                .animate()
                .setDuration(150)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(translateX)
                .translationY(translateY)
                .setInterpolator(interpolator)
                .withEndAction(action);
    }

    @Override
    public void onBackPressed() {
        if (currentPhoto == null) {
            super.onBackPressed();
            return;
        }
        // Recomputed from the current layout, since the page and its thumbnail may have changed
        // after the enter animation.
        int[] screenLocation = new int[2];
        currentPhoto.getLocationOnScreen(screenLocation);
        translateX = imageLeft - screenLocation[0];
        translateY = imageTop - screenLocation[1];
        scaleX = imageWidth / (float) currentPhoto.getWidth();
        scaleY = imageHeight / (float) currentPhoto.getHeight();
        animateOut(new Runnable() {
            @Override
            public void run() {
                finish();
                // Removes the window transition so the shrink animation is the visible exit.
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Serves the prebuilt PhotoViews: instantiateItem adds the view at that index and returns it
     * as the page key, so isViewFromObject is a plain identity check.
     */
    public class ImageListAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes that same view so it can be added again when the page comes back.
            container.removeView(photoViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(photoViews.get(position));
            return photoViews.get(position);
        }
    }
    /**
     * The share menu opens only after the share request succeeds with a non-null body; errors are
     * ignored, so a failed request shows nothing.
     */
    public final void loadShareInfo(String id, String entryType,String imageUrl){
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getDiscoverShare(this, id, entryType, new RxCallBack<DiscoverShareBean>() {
            @Override
            public void onNext(DiscoverShareBean discoverShareBean) {
                // Skips the dialog if the activity is finishing by the time the response arrives.
                if (PhotosVNewsShowActivity.this.isFinishing()) {
                    return;
                }
                if (discoverShareBean != null) {
                    shareTitle = discoverShareBean.getShareTitle();
                    shareContent = discoverShareBean.getShareContent();
                    shareLogo = discoverShareBean.getShareLogo();
                    shareUrl = discoverShareBean.getShareUrl();
                    // The share fields are set before the menu opens, so both share buttons read
                    // this response.
                    showImageMenuDialog(imageUrl);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Builds a cancelable dialog pinned to the bottom of the window, full width and as tall as its
     * content.
     */
    public final void showImageMenuDialog(final String imageUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CompanyPhoneDialog);
        View view = View.inflate(this, R.layout.dialog_img_menu, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.DialogAnimationFromButton);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView title = view.findViewById(R.id.tv_cancel);
        LinearLayout ltSaveLocal = view.findViewById(R.id.lt_save_local);
        LinearLayout ltWechat = view.findViewById(R.id.lt_wechat);
        LinearLayout ltWechatCircle = view.findViewById(R.id.lt_wechat_circle);

        // Each action is throttled and dismisses the dialog after starting its work.
        ltSaveLocal.setOnClickListener(view2 -> {
            if (!Util.checkClickInterval()) return;
            downloadImage(imageUrl);
            dialog.dismiss();
        });
        ltWechat.setOnClickListener(view12 -> {
            if (!Util.checkClickInterval()) return;
            // Share type 1 goes to a chat and 2 to the timeline, through the scene mapping in
            // shareToWeChat.
            shareToWeChat(1);
            dialog.dismiss();
        });
        ltWechatCircle.setOnClickListener(view13 -> {
            if (!Util.checkClickInterval()) return;
            shareToWeChat(2);
            dialog.dismiss();
        });
        title.setOnClickListener(view1 -> dialog.dismiss());
    }

    /**
     * 保存图片到本地、分享到微信
     * */
    public final void downloadImage(String object){
        Runnable runnable = new DownLoadImageService(this,object);
        // The download runs on a new thread.
        new Thread(runnable).start();
    }

    public final void shareToWeChat(int shareType) {
        // Runs on a new thread because the logo is fetched over the network before sharing.
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String desc = shareContent;
                    String shareUrl = this.shareUrl;
                    String shareTitle = this.shareTitle;
                    if(!TextUtils.isEmpty(shareLogo)){
                        URL url1 = new URL(shareLogo);
                        Bitmap bmp;
                        try (InputStream in = url1.openStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }
                        // Scales the logo to a 100x100 thumbnail, then frees the full-size bitmap unless it is the thumbnail.
                        // shareBitmap is a field, so an earlier thumbnail stays in use when
                        // shareLogo is empty.
                        shareBitmap = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                        if (shareBitmap != bmp) bmp.recycle();
                    }
                    // scene: 0 for a chat, 1 for the moments timeline
                    if (shareBitmap != null)
                        WeChatShareUtil.instance.shareWebPage(shareUrl, shareTitle, shareBitmap, desc, (shareType == 1) ? 0 : 1);
                    else {
                        // Falls back to the bundled share icon when no logo has ever been loaded.
                        Bitmap jyyBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_share);
                        WeChatShareUtil.instance.shareWebPage(shareUrl, shareTitle, jyyBmp, desc, (shareType == 1) ? 0 : 1);
                    }
                } else {
                    ToastUtil.showToastWithDuration(PhotosVNewsShowActivity.this, "手机上微信版本不支持分享", ToastUtil.duration);
                }
            } catch (Exception e) {
                // Any failure while fetching, decoding or sharing is logged and toasted, and nothing
                // is shared.
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showToastWithDuration(PhotosVNewsShowActivity.this, "分享失败，请稍后再试", ToastUtil.duration));

            }
        }).start();
    }
}
