/*
 * Binds the scan screen to the static DL SDK instance for border detection and recognition. The
 * last recognition result, kept in a field, supplies both the result data and the first picture's
 * path.
 */
package com.calbemex.cxlp.cxyh.cardscan;

import android.widget.TextView;

import com.intsig.dlcardscansdk.ResultData;
import com.calbemex.cxlp.cxyh.R;

import java.io.Serializable;

public class DLCardScanActivity extends CardScanActivity {
    private ResultData mResultData;

    protected void initView() {
        super.initView();
        ((TextView)findViewById(R.id.scan_prompt_text)).setText("请将驾驶证放在框内识别");
    }

    protected int[] sdkDetectBorder(byte[] data, int width, int height, int left, int top, int right, int bottom) {
        return mDLCardScanSDK.detectBorder(data, width, height, left, top, right, bottom);
    }

    protected void sdkRecognize(byte[] data, int width, int height, String imageFolderPath) {
        mResultData = mDLCardScanSDK.recognize(data, width, height, imageFolderPath);
    }

    protected Serializable getResultData() {
        return mResultData;
    }

    /**
     * Reached only after getResultData returned non-null, so mResultData is set here.
     */
    protected String getPicture1Path() {
        return mResultData.getOriImagePath();
    }
}
