/*
 * Runs a two-step card capture screen. First, preview frames are checked for a card border and
 * recognized; then the user takes a second photo. Frames are requested one at a time on a shared
 * background thread and handled in doDetect, which posts a result runnable to the UI thread. That
 * runnable either asks for the next frame or switches to picture mode. Subclasses supply border
 * detection, recognition and result access through the static SDK instances set up in
 * prepareCardScanSDK. Both pictures are compressed with Luban before the result intent is set.
 */
package com.calbemex.cxlp.cxyh.cardscan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.ImageData;
import com.google.android.cameraview.PreviewCallback;
import com.google.android.cameraview.Size;
import com.intsig.dlcardscansdk.DLCardScanSDK;
import com.intsig.vlcardscansdk.VLCardScanSDK;
import com.calbemex.cxlp.cxyh.R;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class CardScanActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Launch extras read in init: the image folder path, a boolean choosing the DL flow and the
     * scan timeout in milliseconds.
     */
    public static final String EXTRA_KEY_IMAGE_FOLDER = "EXTRA_KEY_IMAGE_FOLDER";
    public static final String EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE";
    public static final String EXTRA_KEY_TIMEOUT = "EXTRA_KEY_TIMEOUT";
    /**
     * Success extras set by setResultAndFinish: the subclass's Serializable result and the
     * absolute paths of the two compressed pictures.
     */
    public static final String EXTRA_KEY_RESULT_DATA = "EXTRA_KEY_RESULT_DATA";
    public static final String EXTRA_KEY_RESULT_PICTURE1 = "EXTRA_KEY_RESULT_PICTURE1";
    public static final String EXTRA_KEY_RESULT_PICTURE2 = "EXTRA_KEY_RESULT_PICTURE2";

    private static final String TAG = "CardScanActivity";

    private static final int REQUEST_CAMERA_PERMISSION = 1;

    /**
     * Static, so they outlive a single screen: each SDK is created and initialized once per
     * process, unless its initialization fails.
     */
    protected static VLCardScanSDK mVLCardScanSDK = null;
    protected static DLCardScanSDK mDLCardScanSDK = null;
    /**
     * Read only when an SDK is first initialized, so initCardScanSDK affects only the SDKs that
     * have not yet been initialized.
     */
    private static String cardScanSDKKey = "YOUR_CARD_SCAN_SDK_KEY";
    /**
     * One background thread, started in the static block, on whose looper every one-shot preview
     * callback, and so doDetect and the SDK calls, run.
     */
    private static HandlerThread sHandlerThread = new HandlerThread("card_sacn_thread", Process.THREAD_PRIORITY_FOREGROUND);

    static {
        sHandlerThread.start();
    }

    /**
     * The subclass is chosen from isDL. imageFolder must not be null because its path is read
     * here. The result returns to the caller's onActivityResult with requestCode.
     */
    public static void open(Activity activity, int requestCode, boolean isDL, File imageFolder, int timeout) {
        Intent intent;
        if (isDL) {
            intent = new Intent(activity, DLCardScanActivity.class);
        } else {
            intent = new Intent(activity, VLCardScanActivity.class);
        }

        intent.putExtra(EXTRA_KEY_IMAGE_FOLDER, imageFolder.getAbsolutePath());
        intent.putExtra(EXTRA_KEY_TYPE, isDL);
        intent.putExtra(EXTRA_KEY_TIMEOUT, timeout);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void initCardScanSDK(String key) {
        cardScanSDKKey = key;
    }

    /**
     * The field is assigned before the background init completes, so a second call made while init
     * is still running returns early. A nonzero init result resets the field to null, so the next
     * screen tries again.
     */
    private static void prepareCardScanSDK(Context context, boolean isDL) {
        if (isDL) {
            if (mDLCardScanSDK != null) return;

            mDLCardScanSDK = new DLCardScanSDK();
        }
        else {
            if (mVLCardScanSDK != null) return;

            mVLCardScanSDK = new VLCardScanSDK();
        }

        final Context appContext = context.getApplicationContext();

        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                if (isDL)
                    return mDLCardScanSDK.initCardScan(appContext, cardScanSDKKey);
                else
                    return mVLCardScanSDK.initCardScan(appContext, cardScanSDKKey);
            }

            @Override
            protected void onPostExecute(Integer result) {
                // Zero means success; any other code is logged, shown and causes the SDK to be
                // dropped.
                if (result != 0) {
                    Log.e(TAG, "VLCardScanSDK: 初始化SDK失败" + result);
                    Toast.makeText(appContext, "初始化SDK失败" + result, Toast.LENGTH_LONG).show();
                    if (isDL)
                        mDLCardScanSDK = null;
                    else
                        mVLCardScanSDK = null;
                }
            }
        }.execute();

    }

    /**
     * True while scanning preview frames. It becomes false once a card is recognized and the
     * screen waits for the second photo, and it is never set back to true on this instance.
     */
    private boolean isCardScanMode = true;

    private CameraView mCameraView;
    private DetectView mDetectView;
    private View mTakePictureBtn;
    private View mScanTimeoutBtn;
    private int mCardScanTimeout;
    private File mImageFolder;
    /**
     * Second photo, written by onPictureTaken and checked by processResult.
     */
    private File mPicture2File;
    /**
     * When the current one-shot frame was requested; doDetect measures frame delay and detection
     * time from it.
     */
    private long scanFrameStartTime;
    private boolean isResumed;
    private boolean isDL;
    // Set when the user denies the camera request, cleared in onStop, so a denial is not asked again at once.
    private boolean isPermissionDenied;

    /**
     * Running totals for the averages logged in doDetect. dCount is incremented before each
     * division, so it is at least 1 there.
     */
    private long time1Sum;
    private long timexSum;
    private int dCount;

    private CameraView.Callback mCameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            // Scanning and the timeout timer start only once the camera is open, which happens
            // again after each onResume.
            scanNextFrame();
            startTimeoutDetect();
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            // Drops the pending one-shot request so that no frame is asked for from a closed
            // camera.
            stopScanFrame();
        }

        @Override
        public void onPictureTaken(CameraView cameraView, ImageData imageData) {
            CardScanActivity.this.onPictureTaken(imageData);
        }

        @Override
        public void onPreviewFrame(CameraView cameraView, final ImageData imageData) {
        }

        @Override
        public void onError(Throwable tr, String message) {
            Log.e(TAG, "onError: " + message, tr);
            Toast.makeText(CardScanActivity.this, "相机运行遇到问题，需要关闭", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Called on sHandlerThread's looper, as passed to setOneShotPreviewCallback.
     */
    private PreviewCallback mPreviewCallback = new PreviewCallback() {
        @Override
        public void onPreviewFrame(ImageData imageData) {
            doDetect(imageData);
        }
    };

    private Runnable mTimeoutDetectRunnable = new Runnable() {
        @Override
        public void run() {
            // Fades the timeout button in over 400 ms, only while scanning and only if it is not
            // already shown.
            if (isCardScanMode && mScanTimeoutBtn.getVisibility() != View.VISIBLE) {
                mScanTimeoutBtn.setAlpha(0);
                mScanTimeoutBtn.setVisibility(View.VISIBLE);
                mScanTimeoutBtn.animate().alpha(1.0f).setDuration(400).start();
            }
        }
    };

    /**
     * Posted at the end of each doDetect. A non-null subclass result ends scanning; otherwise the
     * next frame is requested, so each request follows the previous frame's outcome.
     */
    private Runnable mDetectResultRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCardScanMode) {
                if (getResultData() != null) {
                    // scan success
                    startTakePicture();
                } else {
                    // scan failed
                    scanNextFrame();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Static flag that makes CameraView use the Camera1 path.
        CameraView.forceCamera1 = true;
        setContentView(R.layout.activity_card_scan);

        init();
        initView();

        // Sets the preview ratio and frame format for scanning; configTakePicture later replaces
        // the picture config for the photo step.
        configCardScan();
    }

    private void init() {
        Intent intent = getIntent();

        // The folder extra must be present, because a null path makes the File constructor throw.
        String imageFolderPath = intent.getStringExtra(EXTRA_KEY_IMAGE_FOLDER);
        mImageFolder = new File(imageFolderPath);
        if (!mImageFolder.exists()) mImageFolder.mkdirs();

        isDL = intent.getBooleanExtra(EXTRA_KEY_TYPE, false);
        // Defaults to 15000 ms when the caller gives no timeout.
        mCardScanTimeout = intent.getIntExtra(EXTRA_KEY_TIMEOUT, 15000);

        prepareCardScanSDK(this, isDL);
    }

    protected void initView() {
        mCameraView = findViewById(R.id.camera_view);
        mDetectView = findViewById(R.id.detect_view);
        mTakePictureBtn = findViewById(R.id.take_picture);
        mScanTimeoutBtn = findViewById(R.id.scan_timeout_btn);
        mScanTimeoutBtn.setOnClickListener(this);

        mCameraView.addCallback(mCameraCallback);

        mTakePictureBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // The grant callback does not start the camera, so it starts on a later onResume. When a
        // rationale should be shown, a toast appears and the request is made again, at most once
        // per visit to the screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Toast.makeText(this, "缺少相机权限", Toast.LENGTH_LONG).show();
            if (!isPermissionDenied) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }

    }

    @Override
    protected void onPause() {
        isResumed = false;
        // isResumed is cleared first, so frames or pictures arriving during the stop are ignored
        // by doDetect and onPictureTaken.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Resetting here lets the next visit to the screen ask for the permission again.
        isPermissionDenied = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An interrupted request can return empty arrays; that case is only logged.
                if (permissions.length != 1 || grantResults.length != 1) {
                    Log.e(TAG, "Error on requesting camera permission.");
                } else {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        isPermissionDenied = true;
                        Toast.makeText(this, "缺少相机权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_timeout_btn:
                finishWithTimeout();
                break;
            case R.id.take_picture:
                takePicture();
                break;
        }
    }

    private void configCardScan() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int longer;
        int shorter;
        // Orders the display sides as longer by shorter, so portrait and landscape ask for the
        // same ratio, e.g. a 1080x2340 portrait screen gives 2340:1080.
        if (dm.heightPixels > dm.widthPixels) {
            longer = dm.heightPixels;
            shorter = dm.widthPixels;
        } else {
            longer = dm.widthPixels;
            shorter = dm.heightPixels;
        }
        mCameraView.setExceptAspectRatio(AspectRatio.of(longer, shorter));
        int format;
        // YUV_420_888 from API 19 and NV21 below it; doDetect reads every frame through getNV21
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            format = ImageFormat.YUV_420_888;
        } else {
            format = ImageFormat.NV21;
        }

        mCameraView.setExceptPictureConfig(new Size(longer, shorter), format);
    }

    private void configTakePicture() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int longer;
        int shorter;
        if (dm.heightPixels > dm.widthPixels) {
            longer = dm.heightPixels;
            shorter = dm.widthPixels;
        } else {
            longer = dm.widthPixels;
            shorter = dm.heightPixels;
        }

        // Raises each side to at least 1280x720. A 480x800 screen gets 1280x720, while a 1080x2340
        // screen stays 2340x1080.
        if (longer < 1280)
            longer = 1280;
        if (shorter < 720)
            shorter = 720;

        // Switches the picture config from scan frames to JPEG photos.
        mCameraView.setExceptPictureConfig(new Size(longer, shorter), ImageFormat.JPEG);
    }

    private void startTimeoutDetect() {
        // Removing first keeps only one pending timer, which restarts at the full timeout each
        // time the camera opens.
        if (isCardScanMode && mScanTimeoutBtn.getVisibility() != View.VISIBLE) {
            mCameraView.removeCallbacks(mTimeoutDetectRunnable);
            mCameraView.postDelayed(mTimeoutDetectRunnable, mCardScanTimeout);
        }
    }

    private void stopTimeoutDetect() {
        mCameraView.removeCallbacks(mTimeoutDetectRunnable);
        // The button is hidden together with the timer, since scanning has ended.
        mScanTimeoutBtn.setVisibility(View.GONE);
    }

    private void scanNextFrame() {
        // Asks for exactly one frame. The next request comes only from mDetectResultRunnable or a
        // camera reopen.
        if (isCardScanMode && mCameraView.isCameraOpened()) {
            scanFrameStartTime = SystemClock.elapsedRealtime();
            mCameraView.setOneShotPreviewCallback(mPreviewCallback, sHandlerThread.getLooper());
        }
    }

    private void stopScanFrame() {
        if (mCameraView.isCameraOpened())
            mCameraView.setOneShotPreviewCallback(null, null);
    }

    private void startTakePicture() {
        // Cleared first, so a frame still being detected or a result runnable still queued does
        // nothing.
        isCardScanMode = false;
        configTakePicture();
        stopTimeoutDetect();
        mDetectView.setVisibility(View.GONE);
        mTakePictureBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.scan_prompt_text).setVisibility(View.GONE);
        Toast.makeText(this, "请拍摄副页照片", Toast.LENGTH_SHORT).show();
    }

    private void takePicture() {
        // Ignored while scanning or with the camera closed.
        if (!isCardScanMode && mCameraView.isCameraOpened()) {
            mCameraView.takePicture();
        }
    }

    private void onPictureTaken(ImageData imageData) {
        try {
            // A picture arriving after onPause, or during scanning, is dropped; the finally block
            // still closes it.
            if (isCardScanMode || !isResumed) return;

            // Named "p" plus the current time in milliseconds, inside the folder from the launch
            // extras.
            mPicture2File = new File(mImageFolder, "p" + System.currentTimeMillis() + ".jpg");
            if (imageData.compressToJpeg(mPicture2File)) {
                //拍照完成
                processResult();
            } else {
                Toast.makeText(this, "拍照失败", Toast.LENGTH_LONG).show();
            }
        } finally {
            imageData.close();
        }
    }

    /**
     * Runs on sHandlerThread for each one-shot frame, and every path closes the image. An early
     * return posts nothing, so scanning resumes only when onCameraOpened calls scanNextFrame
     * again.
     */
    private void doDetect(ImageData imageData) {
        // 不管怎样，收到的 image 一定得被关闭
        if (!isCardScanMode || !isResumed) {
            imageData.close();
            return;
        }

        // Delay between requesting the frame and receiving it.
        long time1 = SystemClock.elapsedRealtime() - scanFrameStartTime;

        dCount++;
        time1Sum += time1;
        android.util.Log.i(TAG, "doDetect: time1:" + time1 + " avg:" + time1Sum/ dCount);

        int width = imageData.getWidth();
        int height = imageData.getHeight();

        // Size and NV21 bytes are read before close; the array is then handed to the SDK calls
        // after the image is closed.
        byte[] data = imageData.getNV21();

        imageData.close();

        android.util.Log.i(TAG, "doDetect: width:" + width + " height:" + height + " time2:" + (SystemClock.elapsedRealtime() - scanFrameStartTime));

        if (data != null) {
            // The search area is the middle 60% of the frame width, with a height of 0.618 times
            // that width, centred vertically. For a 1280x720 frame that is left 256, right 1024,
            // top 122.688 and bottom 597.312, cast to 256, 122, 1024 and 597.
            final float dis = 0.2F;
            float left = width * dis;
            float right = width - left;
            float top = (height - (right - left) * 0.618F) / 2;
            float bottom = height - top;

            try {
                // A null border means no card in this frame. Any exception from the SDK is printed
                // and the frame counts as a miss.
                int[] out = sdkDetectBorder(data, width, height, (int)left, (int)top, (int)right, (int)bottom);

                if (out != null) {
                    boolean match = isBorderMatch((int) left, (int) top, (int) right, (int) bottom, out);

                    if (match) {
                        // 边框与筛选区重合时才进行识别
                        sdkRecognize(data, width, height, mImageFolder.getAbsolutePath());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Total time for this frame, from the request to the end of detection.
        long timex = SystemClock.elapsedRealtime() - scanFrameStartTime;
        timexSum += timex;
        android.util.Log.i(TAG, "doDetect: timex:" + timex + " avg:" + timexSum / dCount);

        // Posted even when nothing matched, so the UI thread decides whether to request another
        // frame.
        mCameraView.post(mDetectResultRunnable);
    }

    /**
     * Called on sHandlerThread. The first returns corner points read by isBorderMatch, eight ints
     * used; the second stores whatever getResultData later returns.
     */
    protected abstract int[] sdkDetectBorder(byte[] data, int width, int height, int left, int top, int right, int bottom);
    protected abstract void sdkRecognize(byte[] data, int width, int height, String imageFolderPath);

    /**
     * qua holds four corners as x,y pairs: top-left, top-right, bottom-right, bottom-left. A
     * corner counts when both its coordinates lie within a ninth of the area width of the matching
     * area corner, and at least three corners must count. For left 256 and right 1024 the
     * tolerance is 768/9 = 85, so a top-left of (300, 150) counts but (350, 122) does not.
     */
    private static boolean isBorderMatch(int left, int top, int right, int bottom, int[] qua) {
        // 根据阈值判断矩形边框 和 筛选区的四顶点是否重合
        // num 计算一个满足了几个顶点

        int dif = (right - left) / 9;

        int num = 0;
        if (Math.abs(left - qua[0]) < dif && Math.abs(top - qua[1]) < dif) num++;
        if (Math.abs(right - qua[2]) < dif && Math.abs(top - qua[3]) < dif) num++;
        if (Math.abs(right - qua[4]) < dif && Math.abs(bottom - qua[5]) < dif) num++;
        if (Math.abs(left - qua[6]) < dif && Math.abs(bottom - qua[7]) < dif) num++;

        Log.d(TAG, "isBorderMatch() called with: left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "], qua = [" + Arrays.toString(qua) + "] num = " + num);

        return num > 2;
    }

    /**
     * Stops the camera and checks both pictures. It then compresses picture 1 and, in that success
     * callback, picture 2, so the result is set only after both finish or either fails.
     */
    private void processResult() {
        // 确认成功
        mCameraView.stop();
        if (getResultData() == null) {
            // card_scan_error1 and card_scan_error2 reach the caller as the message extra.
            setResultAndFinish(new RuntimeException("card_scan_error1"), null, null, null);
        } else {
            String picture1Path = getPicture1Path();
            File picture1File = null;
            if (picture1Path != null)
                picture1File = new File(picture1Path);
            final File picture2File = mPicture2File;
            // Both files must exist on disk; picture 1 is the path taken from the subclass's
            // result.
            if ((picture1File == null || picture2File == null
                    || !picture1File.exists() || !picture2File.exists())) {
                setResultAndFinish(new RuntimeException("card_scan_error2"), null, null, null);
            } else {
                // 压缩图片
                Luban.with(this)
                        .load(picture1File)                         //传人要压缩的图片
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(final File file1) {
                                Luban.with(CardScanActivity.this)
                                        .load(picture2File)                     //传人要压缩的图片
                                        .setCompressListener(new OnCompressListener() { //设置回调

                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess(File file2) {
                                                // Returns the compressed files rather than the
                                                // pictures they were made from.
                                                setResultAndFinish(null, getResultData(), file1, file2);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                setResultAndFinish(e, null, null, null);
                                            }
                                        }).launch();    //启动压缩

                            }

                            @Override
                            public void onError(Throwable e) {
                                setResultAndFinish(e, null, null, null);
                            }
                        }).launch();    //启动压缩
            }
        }
    }

    /**
     * Always RESULT_OK; callers tell errors apart by the message extra, which is set only when e
     * is non-null. On success both files must be non-null, since their paths are read.
     */
    private void setResultAndFinish(Throwable e, Serializable resultData, File picture1File, File picture2File) {
        Intent intent = new Intent();
        if (e != null) {
            intent.putExtra("message", e.getMessage());
        } else {
            intent.putExtra(EXTRA_KEY_RESULT_DATA, resultData);
            intent.putExtra(EXTRA_KEY_RESULT_PICTURE1, picture1File.getAbsolutePath());
            intent.putExtra(EXTRA_KEY_RESULT_PICTURE2, picture2File.getAbsolutePath());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishWithTimeout() {
        // Only while scanning. The code and message extras let the caller report the timeout as an
        // error even with RESULT_OK.
        if (isCardScanMode) {
            Intent intent = new Intent();
            intent.putExtra("code", "timeout");
            intent.putExtra("message", "扫描超时");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Null until a frame is recognized. A non-null value ends scanning and is sent back as the
     * result extra.
     */
    protected abstract Serializable getResultData();

    /**
     * Read only after getResultData is non-null; a null path ends the screen with
     * card_scan_error2.
     */
    protected abstract String getPicture1Path();
}
