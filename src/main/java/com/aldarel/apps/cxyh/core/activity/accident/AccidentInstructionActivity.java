/*
 * Shows the instructions for one accident type. initEvent reads a title and a PLACE_OLDER_TYPE
 * extra from the launching intent and converts that extra to an int with
 * PlaceOlderActivity.getServiceType. loadInstruction then fetches the text through retrofitLoader,
 * with a loading indicator shown for the length of the request.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.AccidentTypeInstructionBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;

public class AccidentInstructionActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvInstructionContent;

    public void back() {
        finish();
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        // If there is no intent, no request is made, and the title and content keep whatever the
        // layout gives them.
        if (intent != null) {
            String title = intent.getStringExtra("TITLE");
            tvTitle.setText(title);
            int guideStepType = PlaceOlderActivity.getServiceType(intent.getStringExtra("PLACE_OLDER_TYPE"));
            showLoading();
            loadInstruction(guideStepType);
        }
    }

    public final void loadInstruction(int type) {
        retrofitLoader.getAccidentInstruction(this, type, new RxCallBack<AccidentTypeInstructionBean>() {
            @Override
            public void onNext(AccidentTypeInstructionBean bean) {
                // Both callbacks dismiss the indicator, so a failed request does not leave it on
                // screen. On error the content text is left unchanged.
                dismissLoading();
                tvInstructionContent.setText(bean.getIntro());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_instruction;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
