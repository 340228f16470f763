/*
 * Glide module that tunes caching when Glide builds its instance: a memory cache sized from the
 * heap, an optional disk cache on external storage, a bitmap pool, and a default preference for
 * 16-bit bitmaps. No extra components are registered.
 */
package com.aldarel.apps.cxyh.constant;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置内存缓存上限(LruCache)
        // get the maximum heap size in bytes
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // use 10%
        final int memoryCacheSize = maxMemory / 10;
        // With a 256 MB max heap, maxMemory is 268435456, and a tenth is 26843545 bytes for the
        // memory cache; the bitmap pool below reuses the same figure.
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //设置磁盘缓存上限
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and then Glide
        // keeps its own default disk cache.
        if (cacheDir != null) {
            //设置 250MB 的磁盘缓存
            int diskCacheSize = 1024 * 1024 * 250;
            // 1024 * 1024 * 250 = 262144000 bytes, stored in a "ttcz_glide" subfolder of the
            // external cache.
            builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getPath(), "ttcz_glide", diskCacheSize));
        }
        RequestOptions requestOptions = new RequestOptions();
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and has no alpha channel.
        requestOptions.format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(requestOptions);
        //设置内存池的大小
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //don't need any components
    }

}
