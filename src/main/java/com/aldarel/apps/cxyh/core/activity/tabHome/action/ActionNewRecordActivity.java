/*
 * Shows a list of bargain history records for the activity ID passed in the intent, or a "no data"
 * panel when the list is empty or the request fails. initEvent reads the ID, sets up the
 * RecyclerView with its adapter, and then calls loadHistory. loadHistory fills the adapter from
 * the server callback. The back view calls onBindClick, which closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ActionBargainRecordBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopVerDecoration;

import java.util.List;

public class ActionNewRecordActivity extends BaseActivity {
    public TextView mTvTitle;
    public RecyclerView mRecycler;
    public RelativeLayout mRlNoData;

    public ActionNewRecordAdapter adapter;
    /**
     * This is read from the "activityId" extra and passed unchanged to the request. It stays null
     * when the extra is absent.
     */
    public String activityId;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_activity_new_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.new_people_record));
    }

    @Override
    public void initEvent() {
        // activityId must be assigned before loadHistory() runs on the last line, because that is
        // where it is sent.
        if (getIntent() != null) {
            activityId = getIntent().getStringExtra("activityId");
        }
        adapter = new ActionNewRecordAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        // The adapter is attached only after the layout manager and decoration are set.
        mRecycler.addItemDecoration(new SimplePaddingTopVerDecoration(10,15));
        mRecycler.setAdapter(adapter);
        loadHistory();
    }

    /**
     * retrofitLoader is inherited from BaseActivity and is filled lazily from
     * RetrofitLoader.getInstance() the first time it is needed.
     */
    public final void loadHistory() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getActionBargainHistory(this, activityId, new RxCallBack<ActionBargainRecordBean>() {
            @Override
            public void onNext(ActionBargainRecordBean bean) {
                // The response can arrive after the user has left the screen, so updates are
                // skipped once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                // A null bean, a null list and an empty list all lead to the same result: the
                // no-data panel is shown.
                if (bean != null && bean.getBargainHistories() != null && !bean.getBargainHistories()
                        .isEmpty()) {
                    mRlNoData.setVisibility(View.GONE);
                    // Show at most the first 100 records
                    List<ActionBargainRecordBean.bargainHistoriesBean> list = bean.getBargainHistories().size() > 100 ? bean.getBargainHistories()
                            .subList(0, 100) :
                            bean.getBargainHistories();
                    // With 150 records, subList(0, 100) passes items 0 to 99. With 100 or fewer
                    // records, the whole list is passed as it is.
                    adapter.setItems(list
                    );
                } else {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isFinishing()) {
                    mRlNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Util.checkClickInterval() gates this on top of the debounced listener. When it returns false the
     * tap is ignored and the screen stays open.
     */
    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }
}
