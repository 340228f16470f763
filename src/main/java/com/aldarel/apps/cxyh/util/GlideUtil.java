/*
 * Static helpers that start Glide loads of a URL, or of one drawable resource, into an ImageView;
 * the builders differ only in the RequestOptions they apply: cache use, corner rounding, crop,
 * blur, placeholder, decode format and target size. Most public methods are one-line forwards to
 * another method here, so the behaviour behind a name has to be read from the method it calls.
 * Every URL-based builder does nothing when the URL is null or empty, and the view then keeps
 * whatever it showed before. Glide.with ties each request to the lifecycle Glide finds for the
 * passed Context.
 */
package com.aldarel.apps.cxyh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {

    /**
     * Forwards unchanged to loadCircle, which skips the memory cache and rounds with
     * GlideRoundTransform.
     */
    public static void loadRoundedSized(@NonNull Context context, String url, @NonNull ImageView imageView, @Nullable int default_header, int radius) {
        loadCircle(context, url, imageView, default_header, radius);
    }

    /**
     * Forwards to loadWithPlaceholder, so the decoded image is also limited to 300 by 300.
     */
    public static void loadPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView, @Nullable int default_header) {
        loadWithPlaceholder(context, url, imageView, default_header);
    }

    /**
     * Forwards to loadPlainDefault, which applies no transformation and no size override.
     */
    public static void loadPlain(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadPlainDefault(context, url, imageView);
    }

    /**
     * Forwards to loadGifArgb, which caches both source and result on disk and decodes GIF frames
     * as ARGB_8888.
     */
    public static void loadGif(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadGifArgb(context, url, imageView);
    }

    /**
     * Decoding as a Bitmap means an animated source shows only one frame, and dontAnimate drops
     * the crossfade. DATA keeps the downloaded source on disk rather than the transformed result,
     * so a later load of the same URL with another size still reuses the cached download.
     */
    public static void loadBitmap(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).asBitmap().load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().override(-536870912, -536870912)).into(imageView);
        }
    }


    /**
     * Forwards to loadBitmapRgb565: an RGB_565 decode at original size with the memory cache
     * skipped.
     */
    public static void loadCropped(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapRgb565(context, url, imageView);
    }

    /**
     * Forwards to loadRoundedAll, which center-crops and then rounds all four corners.
     */
    public static void loadCroppedRounded(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        loadRoundedAll(context, url, imageView, radius);
    }

    /**
     * Forwards to loadRoundedSmall, which also fixes the decode size at 324 by 252.
     */
    public static void loadBitmapRounded(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        loadRoundedSmall(context, url, imageView, radius);
    }


    /**
     * GlideRoundTransform with the given radius is the only transformation, and the 300 by 300
     * override sets the decode size, so the view's measured size plays no part in it.
     */
    public static void loadRoundedPreview(@NonNull Context context, @Nullable String url, ImageView imageView, int radius) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, radius)).override(300, 300)).into(imageView);
        }
    }

    /**
     * Despite the name this forwards to loadBitmapSizedDefault, which applies no rounding.
     */
    public static void loadRoundedPreviewDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapSizedDefault(context, url, imageView);
    }

    /**
     * Forwards to loadBitmapRgb565Sized; unlike loadBitmapRgb565, that path does not call
     * dontAnimate.
     */
    public static void loadBitmapRgb(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapRgb565Sized(context, url, imageView);
    }

    /**
     * frame(0L) asks for the frame at time zero, which matters when the URL points at a video. No
     * cache options are set, so Glide's defaults apply here.
     */
    public static void loadLargeRounded(@NonNull Context context, @Nullable String url, ImageView imageView, int radius) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().frame(0L).transform(new GlideRoundTransform(context, radius)).override(400, 260)).into(imageView);
        }
    }

    /**
     * Forwards to loadBitmap.
     */
    public static void loadBitmapDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmap(context, url, imageView);
    }

    /**
     * The caller picks the decode size: width and height go straight to override and replace the
     * view's own measured size.
     */
    public static void loadRoundedWithSize(@NonNull Context context, @Nullable String url, ImageView imageView, int radius, int width, int height) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, radius)).override(width, height)).into(imageView);
        }
    }

    /**
     * Forwards to loadRoundedWithSize with the same arguments.
     */
    public static void loadRoundedWithSizeAlt(@NonNull Context context, String url, @NonNull ImageView imageView, int radius, int width, int height) {
        loadRoundedWithSize(context, url, imageView, radius, width, height);
    }

    /**
     * Forwards to loadPlaceholderRounded, which shows ic_placeholder_cover while loading.
     */
    public static void loadPlaceholderSized(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        loadPlaceholderRounded(context, url, imageView, radius);
    }

    /**
     * The memory cache is skipped, so each call decodes again from the disk-cached source. The
     * fixed ic_placeholder_cover drawable stays in the view until the rounded 300 by 300 image
     * arrives.
     */
    @SuppressLint("CheckResult")
    public static void loadPlaceholderRounded(@NonNull Context context, @Nullable String url, ImageView imageView, int radius) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, radius)).placeholder(R.drawable.ic_placeholder_cover).override(300, 300)).into(imageView);
        }
    }

    /**
     * CenterCrop runs before the corner cut, so the corners are rounded on the cropped bitmap and
     * land on its visible edges. In the reverse order the crop could cut the rounded corners away.
     * The margin is 0.
     */
    public static void loadRoundedAll(@NonNull Context context, @Nullable String url, ImageView imageView, int radius) {
        // With no override, CenterCrop crops to the ImageView's measured size, so the rounded
        // corners sit on the view's own edges.
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))).into(imageView);
        }
    }

    /**
     * PREFER_RGB_565 uses two bytes per pixel instead of four, and SIZE_ORIGINAL keeps the full
     * source dimensions, so memory use follows the image rather than the view. With the memory
     * cache skipped, only the disk copy is reused across calls.
     */
    public static void loadBitmapRgb565(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).asBitmap().load(url).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(imageView);
        }
    }

    /**
     * Forwards to loadBlurred.
     */
    public static void loadBlurredDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBlurred(context, url, imageView);
    }

    /**
     * Despite the name this forwards to loadRoundedPreview, a 300 by 300 rounded load.
     */
    public static void loadBitmapSized(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        loadRoundedPreview(context, url, imageView, radius);
    }



    /**
     * Same pipeline as loadRoundedAll, except that CornerType.TOP rounds only the two top corners
     * and leaves the bottom ones square.
     */
    public static void loadTopRoundedDefault(@NonNull Context context, @Nullable String url, ImageView imageView, int radius) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)))).into(imageView);
        }
    }
    /**
     * The options chain changes requestOptions in place and its return value is dropped, which is
     * the result the lint suppression covers. skipMemoryCache(true) forces a fresh decode on each
     * call.
     */
    @SuppressLint("CheckResult")
    public static void loadBitmapSizedDefault(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(-536870912, -536870912);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }
    /**
     * Forwards to loadTopRoundedDefault.
     */
    public static void loadTopRounded(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        loadTopRoundedDefault(context, url, imageView, radius);
    }

    /**
     * Forwards to loadLargeRounded: 400 by 260, frame at time zero.
     */
    public static void loadLargeRoundedDefault(@NonNull Context context, String url, @NonNull ImageView imageView, int radius) {
        loadLargeRounded(context, url, imageView, radius);
    }




    /**
     * Forwards to loadDrawable, which has no null check on resId.
     */
    public static void loadDrawableDefault(@NonNull Context context, @DrawableRes @Nullable Integer resId, @NonNull ImageView imageView) {
        loadDrawable(context, resId, imageView);
    }
    /**
     * placeholder is passed on as given, and radius goes to GlideRoundTransform.
     */
    public static void loadCircle(@NonNull Context context, @Nullable String url, ImageView imageView, @Nullable int placeholder, int radius) {
        // Unlike most builders here, no diskCacheStrategy is set, so Glide's default disk caching
        // applies while the memory cache is skipped.
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(true).placeholder(placeholder).centerCrop().transform(new GlideRoundTransform(context, radius))).into(imageView);
        }
    }

    /**
     * Same RGB_565, original-size decode as loadBitmapRgb565, but without dontAnimate; the options
     * are built in place before being applied.
     */
    @SuppressLint("CheckResult")
    public static void loadBitmapRgb565Sized(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).format(DecodeFormat.PREFER_RGB_565).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            Glide.with(context).asBitmap().load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * transform with two arguments applies them in order: BlurTransformation runs first, then
     * ColorFilterTransformation lays the given colour over the blurred bitmap.
     */
    @SuppressLint("CheckResult")
    public static void loadBlurred(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new BlurTransformation(), new ColorFilterTransformation(687865856)).dontAnimate().override(-536870912, -536870912);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Shows the given placeholder drawable while loading and caps the decode at 300 by 300, with
     * no transformation.
     */
    public static void loadWithPlaceholder(@NonNull Context context, @Nullable String url, ImageView imageView, @Nullable int placeholder) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(placeholder).override(300, 300)).into(imageView);
        }
    }

    /**
     * Rounded corners on a decode fixed at 324 by 252, whatever the view's size.
     */
    public static void loadRoundedSmall(@NonNull Context context, @Nullable String url, ImageView imageView, int radius) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, radius)).override(324, 252)).into(imageView);
        }
    }


    /**
     * DiskCacheStrategy.ALL stores both the source and the decoded result.
     * GifOptions.DECODE_FORMAT only affects GIF frames, so still images keep Glide's default
     * format.
     */
    @SuppressLint("CheckResult")
    public static void loadGifArgb(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).into(imageView);
        }
    }

    /**
     * Bare load: only the disk source cache is set, and Glide sizes the image to the view.
     */
    public static void loadPlainDefault(@NonNull Context context, @Nullable String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            Glide.with(context).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
        }
    }

    /**
     * Unlike the URL builders there is no guard, so resId is passed to Glide as given. Skipping
     * the memory cache means each call decodes the resource again at its original size.
     */
    @SuppressLint("CheckResult")
    public static void loadDrawable(@NonNull Context context, @DrawableRes @Nullable Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(imageView);
    }
}
