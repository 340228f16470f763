/*
 * Holds one PDF file entry (name, path, size, a time string and a selection flag) and lets it
 * travel between Android components as a Parcelable. The string getters turn null into an empty
 * string, while the public fields still hold the raw nulls. writeToParcel and the Parcel
 * constructor must use the same field order, and CREATOR connects them for the framework.
 */
package com.aldarel.apps.cxyh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PDFFileInfo implements Parcelable{

    public String fileName;
    public String filePath;
    public long fileSize;
    public String time;
    public boolean isSelect;

    /**
     * Returns "" rather than null, so callers can use the name without a null check. getFilePath
     * and getTime behave the same way.
     */
    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "PDFFildeInfo{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", time='" + time + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // isSelect is not parcelled
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeString(this.time);
    }

    /**
     * Leaves every string null, fileSize at 0 and isSelect false.
     */
    public PDFFileInfo() {
    }

    /**
     * Reads fields in the same order that writeToParcel wrote them: two strings, then a long, then
     * a string. Swapping any two reads would give fields the wrong values. isSelect is never read
     * here, so a rebuilt copy always has it false.
     */
    public PDFFileInfo(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.time = in.readString();
    }

    public static final Parcelable.Creator<PDFFileInfo> CREATOR = new Parcelable.Creator<PDFFileInfo>() {
        @Override
        public PDFFileInfo createFromParcel(Parcel source) {
            return new PDFFileInfo(source);
        }

        @Override
        public PDFFileInfo[] newArray(int size) {
            return new PDFFileInfo[size];
        }
    };
}
