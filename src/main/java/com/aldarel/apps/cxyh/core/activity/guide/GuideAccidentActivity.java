/*
 * Lists accident guide entries. initData sets up the RecyclerView with a GuideAdapter that reads
 * resultList directly. initEvent fetches the guide, appends its results to that same list and then
 * notifies the adapter. Because the adapter and the request share resultList, initData has to
 * create the adapter before a response can arrive.
 */
package com.aldarel.apps.cxyh.core.activity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.GuideAdapter;
import com.aldarel.apps.cxyh.bean.GuideBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideAccidentActivity extends BaseActivity {
    public TextView tvTitle;
    public RecyclerView rvGuide;
    private GuideAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is filled in place and never replaced.
     */
    private List<GuideBean.ResultBean> resultList = new ArrayList<>();

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initEvent() {
        showLoading();
        api.guide(this, new RxCallBack<GuideBean>() {
            @Override
            public void onNext(GuideBean guideBean) {
                GuideAccidentActivity.this.dismissLoading();
                // Results are appended, so a repeated call would add the entries again rather than
                // replace them.
                resultList.addAll(guideBean.getResult());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the list stays as it was and only the loading indicator is dismissed.
                GuideAccidentActivity.this.dismissLoading();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.title_accident_guide));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvGuide.setLayoutManager(layoutManager);
        adapter = new GuideAdapter(this, resultList);
        rvGuide.setAdapter(adapter);
    }

    public void back() {
        finish();
    }
}
