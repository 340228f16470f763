/*
 * Carries a picture address and four ints between screens. The value constructor builds it, and
 * writeToParcel writes left, top, width, height and then the address. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.aldarel.apps.cxyh.constant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture's address with the screen position and size of the thumbnail it was opened from, so
 * the viewer can animate from there. Travels in intents as a Parcelable.
 */
public class ImgOptionEntity implements Parcelable {
    public int left;
    public int top;
    public int width;
    public int height;
    public String imgUrl;

    public ImgOptionEntity(int left, int top, int width, int height, String imgUrl) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.imgUrl = imgUrl;
    }

    /**
     * Reads in exactly the order writeToParcel writes. If one side changes without the other,
     * every field shifts; for example, width would receive height.
     */
    public ImgOptionEntity(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
        imgUrl = in.readString();
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(imgUrl);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android rebuilds the object from a Parcel through this static CREATOR field, and reading the
     * extra back cannot work without it.
     */
    public static final Creator<ImgOptionEntity> CREATOR = new Creator<ImgOptionEntity>() {
        @Override
        public ImgOptionEntity createFromParcel(Parcel in) {
            return new ImgOptionEntity(in);
        }

        @Override
        public ImgOptionEntity[] newArray(int size) {
            return new ImgOptionEntity[size];
        }
    };
}
