// Stand-in for Luban (top.zibin.luban): OnCompressListener.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread, for each image: onStart, then onSuccess with the file or onError. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
