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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every loader that takes a String does nothing when it is null or empty, so the ImageView keeps
 * whatever it already shows. The one-line methods pass their arguments unchanged to another
 * loader, so several entry names share one request setup.
 */
public class GlideUtil {

    public static void loadRoundedSized(@NonNull Context context, String url, @NonNull ImageView imageView, @Nullable int default_header, int i) {
        loadCircle(context, url, imageView, default_header, i);
    }

    public static void loadPlaceholder(@NonNull Context context, String url, @NonNull ImageView imageView, @Nullable int default_header) {
        loadWithPlaceholder(context, url, imageView, default_header);
    }

    public static void loadPlain(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadPlainDefault(context, url, imageView);
    }

    public static void loadGif(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadGifArgb(context, url, imageView);
    }

    /**
     * Both dimensions are passed the same value, -536870912.
     */
    public static void loadBitmap(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).asBitmap().load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().override(-536870912, -536870912)).into(imageView);
        }
    }


    public static void loadCropped(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapRgb565(context, url, imageView);
    }

    public static void loadCroppedRounded(@NonNull Context context, String url, @NonNull ImageView imageView, int i) {
        loadRoundedAll(context, url, imageView, i);
    }

    public static void loadBitmapRounded(@NonNull Context context, String url, @NonNull ImageView imageView, int i) {
        loadRoundedSmall(context, url, imageView, i);
    }


    public static void loadRoundedPreview(@NonNull Context context, @Nullable String str, ImageView imageView, int i) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, i)).override(300, 300)).into(imageView);
        }
    }

    public static void loadRoundedPreviewDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapSizedDefault(context, url, imageView);
    }

    public static void loadBitmapRgb(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmapRgb565Sized(context, url, imageView);
    }

    /**
     * Unlike the other rounded loaders, the manager is held in a local and the request is built
     * from it on the next line, with the options applied to that request only.
     */
    public static void loadLargeRounded(@NonNull Context context, @Nullable String str, ImageView imageView, int i) {
        if (str != null && !str.isEmpty()) {
            RequestManager manager = Glide.with(context);
            manager.load(str).apply(new RequestOptions().frame(0L).transform(new GlideRoundTransform(context, i)).override(400, 260)).into(imageView);
        }
    }

    public static void loadBitmapDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBitmap(context, url, imageView);
    }

    public static void loadRoundedWithSize(@NonNull Context context, @Nullable String str, ImageView imageView, int i, int i2, int i3) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, i)).override(i2, i3)).into(imageView);
        }
    }

    public static void loadRoundedWithSizeAlt(@NonNull Context context, String url, @NonNull ImageView imageView, int i, int i2, int i3) {
        loadRoundedWithSize(context, url, imageView, i, i2, i3);
    }

    public static void loadPlaceholderSized(@NonNull Context context, String url, @NonNull ImageView imageView, int i) {
        loadPlaceholderRounded(context, url, imageView, i);
    }

    @SuppressLint("CheckResult")
    public static void loadPlaceholderRounded(@NonNull Context context, @Nullable String str, ImageView imageView, int i) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, i)).placeholder(R.drawable.drawable_0353).override(300, 300)).into(imageView);
        }
    }

    /**
     * CenterCrop runs before the corner cut, so the corners are rounded on the cropped bitmap and
     * land on its visible edges. In the reverse order the crop could cut the rounded corners away.
     * Radius is i with a margin of 0.
     */
    public static void loadRoundedAll(@NonNull Context context, @Nullable String str, ImageView imageView, int i) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(i, 0, RoundedCornersTransformation.CornerType.ALL)))).into(imageView);
        }
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel. A 1000x1000 image
     * needs about 2 MB instead of 4 MB, but transparent areas do not survive. PREFER means the
     * decoder may still use ARGB_8888.
     */
    public static void loadBitmapRgb565(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).asBitmap().load(str).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().format(DecodeFormat.PREFER_RGB_565).override(-2147483648, -2147483648)).into(imageView);
        }
    }

    public static void loadBlurredDefault(@NonNull Context context, String url, @NonNull ImageView imageView) {
        loadBlurred(context, url, imageView);
    }

    public static void loadBitmapSized(@NonNull Context context, String url, @NonNull ImageView imageView, int i) {
        loadRoundedPreview(context, url, imageView, i);
    }



    /**
     * Same as loadRoundedAll except that only the top two corners are rounded.
     */
    public static void loadTopRoundedDefault(@NonNull Context context, @Nullable String str, ImageView imageView, int i) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(i, 0, RoundedCornersTransformation.CornerType.TOP)))).into(imageView);
        }
    }
    @SuppressLint("CheckResult")
    public static void loadBitmapSizedDefault(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            // The chain's return value is dropped, hence the CheckResult suppression. The settings
            // count only if the chain changes requestOptions itself.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(-536870912, -536870912);
            Glide.with(context).load(str).apply(requestOptions).into(imageView);
        }
    }
    public static void loadTopRounded(@NonNull Context context, String url, @NonNull ImageView imageView, int i) {
        loadTopRoundedDefault(context, url, imageView, i);
    }

    public static void loadLargeRoundedDefault(@NonNull Context context, String url, @NonNull ImageView imageView, int i) {
        loadLargeRounded(context, url, imageView, i);
    }




    public static void loadDrawableDefault(@NonNull Context context, @DrawableRes @Nullable Integer num, @NonNull ImageView imageView) {
        loadDrawable(context, num, imageView);
    }
    /**
     * i is passed on as given, and i2 goes to GlideRoundTransform.
     */
    public static void loadCircle(@NonNull Context context, @Nullable String str, ImageView imageView, @Nullable int i, int i2) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(true).placeholder(i).centerCrop().transform(new GlideRoundTransform(context, i2))).into(imageView);
        }
    }

    @SuppressLint("CheckResult")
    public static void loadBitmapRgb565Sized(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).format(DecodeFormat.PREFER_RGB_565).override(-2147483648, -2147483648);
            Glide.with(context).asBitmap().load(str).apply(requestOptions).into(imageView);
        }
    }

    @SuppressLint("CheckResult")
    public static void loadBlurred(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            RequestOptions requestOptions = new RequestOptions();
            // The blur and the colour filter are passed in one call, in that order.
            requestOptions.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new BlurTransformation(), new ColorFilterTransformation(687865856)).dontAnimate().override(-536870912, -536870912);
            Glide.with(context).load(str).apply(requestOptions).into(imageView);
        }
    }

    public static void loadWithPlaceholder(@NonNull Context context, @Nullable String str, ImageView imageView, @Nullable int i) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(i).override(300, 300)).into(imageView);
        }
    }

    public static void loadRoundedSmall(@NonNull Context context, @Nullable String str, ImageView imageView, int i) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new GlideRoundTransform(context, i)).override(324, 252)).into(imageView);
        }
    }


    /**
     * PREFER_ARGB_8888 is passed as a GIF option. That format keeps alpha at 4 bytes per pixel.
     */
    @SuppressLint("CheckResult")
    public static void loadGifArgb(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).into(imageView);
        }
    }

    public static void loadPlainDefault(@NonNull Context context, @Nullable String str, ImageView imageView) {
        if (str != null && !str.isEmpty()) {
            Glide.with(context).load(str).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)).into(imageView);
        }
    }

    @SuppressLint("CheckResult")
    public static void loadDrawable(@NonNull Context context, @DrawableRes @Nullable Integer num, ImageView imageView) {
        Glide.with(context).load(num).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).override(-2147483648, -2147483648)).into(imageView);
    }
}
