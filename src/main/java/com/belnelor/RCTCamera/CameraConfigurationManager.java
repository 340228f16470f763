/*
 * Keeps the screen resolution, camera resolution and scan box top and bottom edges in static
 * fields that callers fill in through the setters. From these it builds a framing rectangle in
 * screen pixels, and getFramingRectInPreview rescales that rectangle into camera preview pixels.
 * Both rectangle methods return null until the resolutions they need have been set, so the setters
 * must run first.
 */
package com.belnelor.RCTCamera;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

public class CameraConfigurationManager {
  private static final String TAG = CameraConfigurationManager.class.getSimpleName();
  private static final int MIN_FRAME_WIDTH = 240;
  private static final int MIN_FRAME_HEIGHT = 240;
  private static final int MAX_FRAME_WIDTH = 1200;
  private static final int MAX_FRAME_HEIGHT = 675;

  private static Point screenResolution; //手机屏幕分辨率
  private static Point cameraResolution; //相机分辨率

  private static int scanTop; //矩形取景框上边界
  private static int scanBottom; //矩形取景框下边界

  public static void setCameraResolution(Point cameraResolution){
    CameraConfigurationManager.cameraResolution = cameraResolution;
  }

  public static void setScreenResolution(Point screenResolution){
    CameraConfigurationManager.screenResolution = screenResolution;
  }

  /**
   * Both edges are screen-pixel rows; until this is called they stay 0, giving getFramingRect a
   * zero-height rectangle.
   */
  public static void setScanBoxResolution(int mScanTop, int mScanBottom){
    scanTop = mScanTop;
    scanBottom = mScanBottom;
  }

  public static Point getCameraResolution(){
    return cameraResolution;
  }

  public static Point getScreenResolution(){
    return screenResolution;
  }

  /**
   * Calls getFramingRect and rescales each edge by the camera-to-screen ratio along that axis,
   * e.g. camera 1280x720, screen 1080x1920, top 400 gives 400*1280/1920 = 266 after integer
   * truncation.
   */
  public static synchronized Rect getFramingRectInPreview() {
    Rect rawRect = CameraConfigurationManager.getFramingRect();
    if(rawRect == null){
      return null;
    }else{

      // Scales a copy, so the rectangle from getFramingRect keeps its screen coordinates.
      Rect rect = new Rect(rawRect);
      if (cameraResolution == null || screenResolution == null) {
        // Called early, before init even finished
        return null;
      }else{
        // Taking the smaller side as width and the larger as height treats both resolutions as
        // portrait, however each Point was reported.
        int realCameraWidth = cameraResolution.x > cameraResolution.y ? cameraResolution.y : cameraResolution.x;
        int realCameraHeight = cameraResolution.x > cameraResolution.y ? cameraResolution.x : cameraResolution.y;
        int realScreentWidth = screenResolution.x > screenResolution.y ? screenResolution.y : screenResolution.x;
        int realScreenHeight = screenResolution.x > screenResolution.y ? screenResolution.x : screenResolution.y;
        // Multiplying before dividing keeps integer precision; dividing first would round the
        // ratio itself down to 0 or 1.
        rect.left = rect.left * realCameraWidth / realScreentWidth;
        rect.right = rect.right * realCameraWidth / realScreentWidth;
        rect.top = rect.top * realCameraHeight / realScreenHeight;
        rect.bottom = rect.bottom * realCameraHeight / realScreenHeight;

        return rect;
      }
    }

  }


  /**
   * 计算框框的位置
   */
  public static synchronized Rect getFramingRect() {
    Rect framingRect = null;
    //预览区高宽，也就是手机屏幕分辨率
    if (screenResolution == null) {
      // Called early, before init even finished
      return null;
    }else{
      int leftOffset = 0;
      // The rectangle spans the full short side of the screen horizontally, from x 0, while its
      // vertical extent comes only from setScanBoxResolution.
      framingRect = new Rect(leftOffset, scanTop , screenResolution.x > screenResolution.y ? screenResolution.y : screenResolution.x, scanBottom);
      Log.d(TAG, "Calculated framing rect: " + framingRect);
      return framingRect;
    }
  }

  /**
   * Returns 5/8 of the resolution clamped to the limits, e.g. 1920 gives 1200 clamped to 1200 and
   * 300 gives 187 raised to 240.
   */
  private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax) {
    int dim = 5 * resolution / 8; // Target 5/8 of each dimension
    if (dim < hardMin) {
      return hardMin;
    }
    if (dim > hardMax) {
      return hardMax;
    }
    return dim;
  }

}
