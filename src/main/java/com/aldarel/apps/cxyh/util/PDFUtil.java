package com.aldarel.apps.cxyh.util;

import com.aldarel.apps.cxyh.bean.PDFFileInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Facts about PDF files found on the device.
 */
public class PDFUtil {

    /**
     * Name, path, size and last-modified time ("yyyy-MM-dd HH:mm:ss") of a file.
     */
    public static PDFFileInfo getFileInfo(File file) {
        PDFFileInfo info = new PDFFileInfo();
        info.setFileName(file.getName());
        info.setFilePath(file.getAbsolutePath());
        info.setFileSize(file.length());
        info.setTime(new SimpleDateFormat(TimestampUtil.PATTERN, Locale.CHINA).format(new Date(file.lastModified())));
        return info;
    }

    /**
     * A size in bytes as B, KB, MB or GB with up to two decimals.
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
