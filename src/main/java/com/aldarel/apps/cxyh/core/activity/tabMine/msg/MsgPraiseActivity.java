/*
 * Shows a paged list of praise messages fetched through RetrofitLoader and lets the user mark one
 * message or all of them as read. Every load goes through loadPraiseList, which sends the page
 * number and size, then fills praiseList in its callback. A refresh replaces the list and a
 * load-more appends to it. The same praiseList object is handed to MsgPraiseAdapter, which reads
 * it directly, so changes show once setItems notifies the adapter. The fields page, totalPages,
 * isLoadingMore and loadGeneration are shared by the refresh listener, onResume, markAllRead and
 * the response callbacks, and page and isLoadingMore are reset together before every page-1 load.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MsgPraiseListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MsgPraiseActivity extends BaseActivity implements MsgPraiseAdapter.OnItemListener {

    public TextView tvTitle;
    public TextView tvExtension;
    public ImageView mIvNoData;
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;

    /**
     * page is the last page requested and starts at 1; totalPages stays 0 until a response reports
     * a nonzero total.
     */
    public int page = 1;
    public int pageSize = 10;
    public int totalPages = 0;
    public boolean isLoadingMore;
    /**
     * dataLoaded turns true on the first list response or error, even one that is later dropped as
     * stale.
     */
    public boolean dataLoaded = false;
    /**
     * Each non-append load bumps this counter, and callbacks compare it with the value they
     * captured so they can drop responses that a newer refresh has replaced.
     */
    private int loadGeneration;
    public List<MsgPraiseListBean.resultBean> praiseList = new ArrayList<>();
    public MsgPraiseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.extra_msg_praise_list;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.my_msg_zan));
        tvExtension.setText("全部已读");
    }

    @Override
    public void initEvent() {
        adapter = new MsgPraiseAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        adapter.setOnItemListener(this);
        //下拉刷新
        mRecycler.setPullRefreshEnabled(true);
        //加载更多
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        page = 1;
        isLoadingMore = false;
        // The first load is for page 1 with isLoadingMore false, so it counts as a refresh and
        // starts a new generation.
        loadPraiseList(page, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No reload is sent here until some list response has arrived; after that, each resume
        // fetches page 1 as a refresh and calls mRecycler.reset().
        if (dataLoaded) {
            page = 1;
            isLoadingMore = false;
            loadPraiseList(page, pageSize);
            mRecycler.reset();
        }
    }

    /**
     * Handles clicks on tv_extension and iv_back, which MsgPraiseActivity_ViewBinding wires to
     * this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_extension:
                markAllRead();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemRead(int msgId) {
        markRead(msgId);
    }

    /**
     * Reports one message as read. Both callbacks are empty, so the row's dot and the list stay as
     * they are until the next reload.
     */
    public final void markRead(int msgId) {
        // retrofitLoader is a BaseActivity field; every request method in this class fetches it
        // lazily like this.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgRead(this, msgId, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void markAllRead() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgCenterAllRead(this, 1, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // Once the activity is finishing, the callbacks skip list and toast work.
                if (isFinishing()) {
                    return;
                }
                // On success the list is reloaded from page 1 as a refresh, so the rows show the
                // status the server now holds.
                page = 1;
                isLoadingMore = false;
                loadPraiseList(1, pageSize);
                mRecycler.reset();
                ToastUtil.showToastWithDuration(MsgPraiseActivity.this, "操作成功", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                // Only an ApiException shows its message; any other failure is silent.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(MsgPraiseActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // For example, with totalPages 3 and page 2, page becomes 3 and that page is
                // fetched and appended; with page 3, the footer is switched to no more.
                if (page < totalPages) {
                    page++;
                    isLoadingMore = true;
                    loadPraiseList(page, pageSize);
                } else {
                    // totalPages is 0 before any successful response and after an empty one; in
                    // that case the call returns without touching the footer.
                    if (totalPages == 0) {
                        return;
                    }
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1 as a non-append load, which begins a new
                // generation.
                page = 1;
                isLoadingMore = false;
                loadPraiseList(1, pageSize);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. This method changes the page field
     * only to step it back after a failed load-more.
     */
    public final void loadPraiseList(int page, int pageSize) {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        param.put("pageSize", "" + pageSize);
        // Only refreshes start a new generation, and a load-more shares the current one. If a
        // refresh starts while page 2 is in flight, the page-2 response sees a changed generation
        // and is dropped, so it is not appended to the fresh page 1.
        if (!isLoadingMore) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // append is captured now because another load may change isLoadingMore before this
        // response arrives.
        final boolean append = isLoadingMore;
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgPraiseList(this, param, new RxCallBack<MsgPraiseListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MsgPraiseListBean bean) {
                dataLoaded = true;
                if (generation != loadGeneration) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                int totalCount = bean.getTotalCount();
                // Pages are counted in tens no matter what pageSize is: a totalCount of 25 gives
                // 25/10 + 1 = 3, 20 gives 2 and 0 gives 0.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                if (totalPages == 0) {
                    // MsgPraiseActivity_ViewBinding.unbind sets mRlNoData to null, hence the
                    // check.
                    if (mRlNoData != null) {
                        mIvNoData.setImageResource(R.mipmap.ic_no_praise_msg);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无V报点赞消息");
                    }
                    if (praiseList.size() > 0) {
                        praiseList.clear();
                    }
                    // This empty branch replaces the list with the result whether or not the load
                    // was a load-more.
                    praiseList.addAll(bean.getResult());
                    adapter.setItems(praiseList);
                } else {
                    //隐藏无数据画面
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // A refresh clears the old rows before adding the new ones; a load-more
                    // appends to them.
                    if (!append) {
                        if (praiseList.size() > 0) {
                            praiseList.clear();
                        }
                    }
                    praiseList.addAll(bean.getResult());
                    adapter.setItems(praiseList);
                }
                mRecycler.refreshComplete();
                // Fewer than 10 items means everything fits on page 1, so load-more is switched
                // off at once.
                if (totalCount < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                dataLoaded = true;
                if (generation != loadGeneration) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // Step back so the next load-more asks for the same page again.
                if (append && MsgPraiseActivity.this.page == page && page > 1) {
                    MsgPraiseActivity.this.page--;
                }
                mRecycler.refreshComplete();
            }
        });
    }
}
