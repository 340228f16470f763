/*
 * Downloads a URL into a directory with a shared OkHttp client and reports progress through a
 * listener. download queues the request. On response, the body streams into a file named after the
 * last URL segment, and progress percentages go to onDownloading. The listener then gets either
 * onDownloadSuccess with the file or onDownloadFailed. All listener calls arrive on OkHttp's
 * callback thread, not the main thread.
 */
package com.aldarel.apps.cxyh.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载
 */

public class DownloadUtil {

    public static DownloadUtil instance;
    public final OkHttpClient client;

    /**
     * Lazily creates one shared instance on the first call.
     */
    public static DownloadUtil getInstance() {
        if (instance == null)
            instance = new DownloadUtil();
        return instance;
    }

    public DownloadUtil() {
        client = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param dir      储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(final String url, final String dir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an exception so that the catch below reports
                    // it as a failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // 储存下载文件的目录
                    String savePath = createDirectory(dir);
                    long total = response.body().contentLength();

                    // The name keeps the leading slash: for ".../files/app.apk" it is "/app.apk",
                    // which File still places inside savePath.
                    String name = url.substring(url.lastIndexOf("/"));
                    File file = new File(savePath, name);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // When the server sends no length, contentLength is -1 and progress is
                        // skipped, so only success or failure is reported.
                        if (total > 0) {
                            // Example: 512 of 2048 bytes gives 512 / 2048 * 100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载进度
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception here, including the HTTP status one and file errors, ends in a
                    // single failure callback.
                    listener.onDownloadFailed();
                } finally {
                    // Each stream is closed separately, so a failure closing one still lets the
                    // other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 创建下载目录并返回其绝对路径
     */
    public final String createDirectory(String saveDir) throws IOException {
        File file = new File(saveDir);
        // mkdirs returns false when the directory already exists; createNewFile then finds the
        // path taken and does nothing, and the path is returned either way.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }


}
