/*
 * Adapts the shared card-scan screen to the VLCardScan SDK. Border detection and recognition are
 * handed to the inherited mVLCardScanSDK. Each recognition result is stored, then returned as the
 * serializable scan result and as the source of the original image path.
 */
package com.calbemex.cxlp.cxyh.cardscan;

import android.widget.TextView;

import com.intsig.vlcardscansdk.ResultData;
import com.calbemex.cxlp.cxyh.R;

import java.io.Serializable;

public class VLCardScanActivity extends CardScanActivity {
    /**
     * Set only by sdkRecognize, and each call replaces the previous result.
     */
    private ResultData mResultData;

    @Override
    protected void initView() {
        super.initView();
        // Replaces the inherited prompt text after the base view setup has run.
        TextView scanPromptTextView = findViewById(R.id.scan_prompt_text);
        scanPromptTextView.setText("请将行驶证放在框内识别");
    }

    @Override
    protected int[] sdkDetectBorder(byte[] data, int width, int height, int left, int top, int right, int bottom) {
        return mVLCardScanSDK.detectBorder(data, width, height, left, top, right, bottom);
    }

    @Override
    protected void sdkRecognize(byte[] data, int width, int height, String recType) {
        mResultData = mVLCardScanSDK.recognize(data, width, height, recType);
    }

    @Override
    protected Serializable getResultData() {
        return mResultData;
    }

    @Override
    protected String getPicture1Path(){
        // Needs sdkRecognize to have run first, because mResultData is dereferenced here.
        return mResultData.getOriImagePath();
    }


}
