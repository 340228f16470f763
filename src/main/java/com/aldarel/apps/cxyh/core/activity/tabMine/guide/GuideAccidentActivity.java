/*
 * Lists accident guide entries on one screen. initData sets the title and attaches a GuideAdapter
 * built over guideList to the RecyclerView, and initEvent requests the entries through
 * retrofitLoader, appends them to guideList and notifies the adapter. A loading indicator covers
 * the request and is dismissed on success and on error.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.guide;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

    public GuideAdapter guideAdapter;
    /**
     * Starts empty and is handed to the adapter in initData; onNext adds to it and then calls
     * notifyDataSetChanged.
     */
    public List<GuideBean.ResultBean> guideList = new ArrayList<>();

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_accidents;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(GuideAccidentActivity.this);
        // tvTitle and rvGuide must already be bound when this runs, since both are dereferenced
        // here.
        tvTitle.setText(getResources().getString(R.string.guide_accident));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvGuide.setLayoutManager(manager);
        guideAdapter = new GuideAdapter(this, guideList);
        rvGuide.setAdapter(guideAdapter);
    }

    @Override
    public void initEvent() {
        showLoading();
        retrofitLoader.guide(this, new RxCallBack<GuideBean>() {
            @Override
            public void onNext(GuideBean guideBean) {
                // Callbacks that arrive once the activity is finishing return at once, so neither
                // the loading indicator nor the list is touched.
                if (isFinishing()) return;
                dismissLoading();
                guideList.addAll(guideBean.getResult());
                guideAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    public void back(){
        finish();
    }
}
