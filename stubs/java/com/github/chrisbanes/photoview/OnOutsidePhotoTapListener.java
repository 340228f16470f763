// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview): OnOutsidePhotoTapListener.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told of a tap on the view outside the drawn photo. */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
