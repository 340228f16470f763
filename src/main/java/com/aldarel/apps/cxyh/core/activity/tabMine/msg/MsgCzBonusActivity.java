/*
 * Shows a paged list of car-owner welfare messages. initEvent sets up the XRecyclerView and
 * MsgCzBonusAdapter and fetches page 1. Pull-to-refresh and onResume fetch page 1 again, and
 * load-more fetches the next page until pageCount is reached. requestMessages sends page, pageSize
 * and a fixed messageType, and its callback either replaces or appends to the shared messages
 * list, which the adapter holds by reference. The loading flag set before each request chooses
 * between replacing and appending, and loadGeneration lets responses from superseded requests be
 * ignored. After a non-empty page is shown, markAllRead reports the messages as read.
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
import com.aldarel.apps.cxyh.bean.MsgNotifiesListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 车主福利
 */
public class MsgCzBonusActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvExtension;
    public XRecyclerView mRecycler;

    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public ImageView mIvNoData;


    public MsgCzBonusAdapter adapter;

    /**
     * page is the 1-based page last requested. pageCount is derived from the server's total count
     * in onNext and stays 0 until the first response arrives.
     */
    public int page = 1;
    public int pageSize = 20;
    public int pageCount = 0;
    /**
     * True only for load-more requests; requestMessages reads it to choose between appending and
     * replacing, and to decide whether to start a new generation.
     */
    public boolean loading;
    /**
     * Becomes true after the first response or error, so onResume refetches only once a request
     * has finished.
     */
    public boolean loaded = false;
    /**
     * Incremented for each replacing request; callbacks that captured an older value discard their
     * result.
     */
    private int loadGeneration;
    /**
     * Handed to the adapter through setMessages, so changes made here appear once the adapter is
     * notified.
     */
    public List<MsgNotifiesListBean.resultBean> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_cz_bouns;
    }


    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        adapter = new MsgCzBonusAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // The guard keeps a second padding decoration from being stacked if initEvent runs again.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SimplePaddingItemDecoration(20, false));
        }
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        page = 1;
        loading = false;
        // 请求消息数据
        requestMessages(page, pageSize);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.str_msg_vip_bonus));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches page 1 as a replacing request, which bumps loadGeneration so that any pending
        // older response is ignored.
        if (loaded) {
            page = 1;
            loading = false;
            requestMessages(page, pageSize);
            mRecycler.reset();
        }

    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3 and page 2, page becomes 3 and that page is appended;
                // at page 3 the list is marked as having no more.
                if (page < pageCount) {
                    page++;
                    loading = true;
                    requestMessages(page, pageSize);
                } else {
                    // Before any response has arrived, pageCount is 0, so the call returns without
                    // stopping the footer.
                    if (pageCount == 0) {
                        return;
                    }
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                // Setting loading to false makes the request replace the list and start a new
                // generation.
                loading = false;
                requestMessages(page, pageSize);

            }
        });
    }


    public void onViewClicked() {
        finish();
    }

    /**
     * The parameters shadow the fields of the same name, so the callbacks reach the field through
     * MsgCzBonusActivity.this.page.
     */
    public final void requestMessages(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("messageType", "car_owner_welfare");
        // Only replacing requests start a new generation. A load-more shares the current one, so
        // it is dropped if a refresh is issued before it returns.
        if (!loading) {
            loadGeneration++;
        }
        // generation and append are captured now because the fields can change before the callback
        // runs.
        final int generation = loadGeneration;
        final boolean append = loading;
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgNotifiesList(this, params,
                new RxCallBack<MsgNotifiesListBean>() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onNext(MsgNotifiesListBean bean) {
                        // Set before the generation check, so even a superseded response enables
                        // refetching on resume.
                        loaded = true;
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        if (bean == null) {
                            return;
                        }
                        int count = bean.getTotalCount();
                        // Example: totalCount 45 gives 45 / 20 + 1 = 3 pages, and totalCount 40
                        // gives exactly 2. The divisor is the literal 20, not pageSize.
                        pageCount = count % 20 == 0 ? count / 20 : count / 20 + 1;
                        // An empty total shows the no-data view and replaces the list with
                        // whatever result came back, without filtering or marking anything read.
                        if (pageCount == 0) {
                            if (mRlNoData != null) {
                                mIvNoData.setImageResource(R.mipmap.base_no_coupon);
                                mRlNoData.setVisibility(View.VISIBLE);
                                mTvNoData.setText("暂无车主福利消息");
                            }
                            if (messages.size() > 0) {
                                messages.clear();
                            }
                            messages.addAll(bean.getResult());
                            adapter.setMessages(messages);
                        } else {
                            if (mRlNoData != null) {
                                mRlNoData.setVisibility(View.GONE);
                            }
                            // On a replacing request the old items are cleared first; on load-more
                            // the new page is appended.
                            if (!append && messages.size() > 0) {
                                messages.clear();
                            }
                            messages.addAll(bean.getResult());
                            if (messages.size() > 0) {
                                // Entries whose notifies has id 0 are dropped; entries with null
                                // notifies stay and the adapter shows them as empty rows.
                                for (Iterator<MsgNotifiesListBean.resultBean> iterator = messages.iterator(); iterator.hasNext(); ) {
                                    MsgNotifiesListBean.resultBean m = iterator.next();
                                    if (m.getNotifies() != null && m.getNotifies().getId() == 0) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // The no-data view is shown again if filtering removed every entry.
                            if (messages.size() == 0) {
                                if (mRlNoData != null) {
                                    mIvNoData.setImageResource(R.mipmap.base_no_coupon);
                                    mRlNoData.setVisibility(View.VISIBLE);
                                    mTvNoData.setText("暂无车主福利消息");
                                }
                            }
                            adapter.setMessages(messages);
                            // Called after every non-empty page, load-more pages included.
                            markAllRead();
                        }
                        mRecycler.refreshComplete();
                        // Example: totalCount 7 disables further load-more here; with 25 it stays
                        // enabled and onLoadMore stops it after page 2.
                        if (count < 10) {
                            mRecycler.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loaded = true;
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A failed load-more page is requested again on the next load-more.
                        if (append && MsgCzBonusActivity.this.page == page) {
                            MsgCzBonusActivity.this.page = page - 1;
                        }
                        if (isFinishing()) {
                            return;
                        }
                        // Ends the refresh or load-more indicator and leaves the list contents as
                        // they were.
                        mRecycler.refreshComplete();
                    }
                });

    }


    /**
     * Sends the all-read request with the value 5 and ignores both its result and any error.
     */
    public final void markAllRead() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgCenterAllRead(this, 5,
                new RxCallBack<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


}
