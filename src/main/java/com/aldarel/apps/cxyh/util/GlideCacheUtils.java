/*
 * Clears Glide's disk cache and reports the size of the folder it uses as readable text. The
 * single instance lives in a nested holder class. clearCache picks the thread to run on, and
 * getCacheSize sums file sizes under the folder with getFolderSize and formats the total with
 * getFormatSize.
 */
package com.aldarel.apps.cxyh.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.util.Objects;

public class GlideCacheUtils {


    public static GlideCacheUtils getInstance() {
        return KingInstance.getInstance();
    }

    public static class KingInstance {
        public static final GlideCacheUtils INSTANCE = new GlideCacheUtils();

        public static GlideCacheUtils getInstance() {
            return INSTANCE;
        }
    }

    private GlideCacheUtils() {
    }

    /**
     * 清除图片磁盘缓存
     */
    public void clearCache(Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so a call from the main
            // thread goes to a new thread and returns at once without waiting.
            if (Looper.myLooper() == Looper.getMainLooper()) { //主线程中另开线程执行
                new Thread(() -> Glide.get(context).clearDiskCache()).start();
            } else {
                Glide.get(context).clearDiskCache();//非主线程直接执行
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Glide造成的缓存大小
     *
     * @return CacheSize
     */
    public String getCacheSize(Context context) {
        try {
            // The folder is "ttcz_glide" under the external cache directory; if that directory is
            // unavailable, requireNonNull throws and the method returns an empty string.
            return getFormatSize(getFolderSize(new File(Objects.requireNonNull(context.getExternalCacheDir()).getPath() + "/ttcz_glide")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     */
    public final long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // listFiles returns null for a missing folder: that folder counts as empty.
            for (File aFileList : fileList == null ? new File[0] : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    // Recurses into subfolders so that nested cache files count too.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            // An error stops the walk, and the sum found so far is returned.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size size
     * @return size
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit under 1: 1536 bytes gives 1.5 KB,
        // printed "1.50KB", while 500 bytes prints "500.0B".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // Going through Double.toString gives BigDecimal the short decimal form before
            // rounding half up to two places.
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
