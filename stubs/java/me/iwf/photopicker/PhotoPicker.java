// Stand-in for PhotoPicker (me.iwf.photopicker): PhotoPicker starts PhotoPickerActivity, which
// picks through the system picker and returns the chosen photos' file paths under
// KEY_SELECTED_PHOTOS with REQUEST_CODE.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent options = new Intent();

        PhotoPickerBuilder() {
            options.putExtra(EXTRA_MAX_COUNT, 9);
        }

        /** At most this many photos are returned. */
        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            options.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        /** Kept with the request; the system picker itself decides whether it offers a camera. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            options.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /** Kept with the request; the system picker itself decides whether it previews. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            options.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(options);
            intent.setClass(context, PhotoPickerActivity.class);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
        }
    }
}
