package com.aldarel.apps.cxyh.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Uploads local files to the Qiniu bucket with an upload token from the server (getQnToken), and
 * reports their public addresses (downloadHost + key) in the order the files were given.
 */
public class QiniuCloudUtil {
    /**
     * Where files are uploaded (Qiniu's form upload, POST multipart with token, key and file).
     */
    public static String uploadHost = "https://upload.qiniup.com";
    /**
     * Where uploaded files are served from; an address is downloadHost + "/" + key.
     */
    public static String downloadHost = "https://img.autoapp.example";
    public static final QiniuCloudUtil instance = new QiniuCloudUtil();
    public UploadManager uploadManager;
    public String managerHost;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface PostPicResultListener {
        /**
         * The addresses of all uploaded files, in the order of the given paths.
         */
        void onSuccess(List<String> urls);

        /**
         * At least one file could not be uploaded.
         */
        default void onFail() {
        }
    }

    public static QiniuCloudUtil getInstance() {
        return instance;
    }

    /**
     * Points uploads and the returned addresses at other hosts, e.g. "http://127.0.0.1:8080".
     */
    public static void setHosts(String upload, String download) {
        uploadHost = upload;
        downloadHost = download;
    }

    public synchronized UploadManager getUploadManager() {
        if (uploadManager == null || !uploadHost.equals(managerHost)) {
            Config.isRecord = false;
            Config.isUpload = false;
            boolean https = uploadHost.toLowerCase(Locale.ROOT).startsWith("https://");
            String host = uploadHost.replaceFirst("(?i)^https?://", "").replaceAll("/+$", "");
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(https)
                    .build());
            managerHost = uploadHost;
        }
        return uploadManager;
    }

    public void uploadPics(List<String> paths, String token, PostPicResultListener listener) {
        uploadPics(paths, token, "", listener);
    }

    /**
     * Uploads every file of paths under keys prefix + a unique name ending in its 4-digit index.
     */
    public void uploadPics(List<String> paths, String token, String prefix, PostPicResultListener listener) {
        if (paths == null || paths.isEmpty() || TextUtils.isEmpty(token)) {
            mainHandler.post(listener::onFail);
            return;
        }
        String batch = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String[] urls = new String[paths.size()];
        int[] state = new int[2]; // done, failed
        UploadManager manager = getUploadManager();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            int dot = path.lastIndexOf('.');
            String ext = dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
            String key = (prefix == null ? "" : prefix) + batch + String.format(Locale.ROOT, "_%04d", i) + ext;
            int index = i;
            manager.put(path, key, token, (resultKey, info, response) -> mainHandler.post(() -> {
                synchronized (state) {
                    if (info != null && info.isOK()) {
                        urls[index] = downloadHost.replaceAll("/+$", "") + "/" + resultKey;
                    } else {
                        state[1]++;
                    }
                    if (++state[0] < urls.length) {
                        return;
                    }
                }
                if (state[1] > 0) {
                    listener.onFail();
                } else {
                    listener.onSuccess(new ArrayList<>(Arrays.asList(urls)));
                }
            }), null);
        }
    }
}
