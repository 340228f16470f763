package com.aldarel.apps.cxyh.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * App-owned folders and plain text files.
 */
public class FileUtil {

    /**
     * The path of folder name inside the app's cache (external when available), created if missing.
     */
    public static String getDirPath(Context context, String name) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Writes data to the file at path in GBK, replacing what was there. False when writing failed.
     */
    public static boolean writeToFile(String data, String path) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), "GBK")) {
            writer.write(data);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
