/*
 * Shows a paged list of praise messages for one category id, which comes from the fragment
 * arguments. initData registers for EventBus events; initEvent sets up the recycler and its
 * adapter, installs the load-more listener and requests page 1. Each load sends page, pageSize and
 * the category id. onNext recomputes totalPages, either replaces or appends to the shared items
 * list depending on loadingMore, toggles the empty-state views and hands the items to the adapter.
 * Load-more moves to the next page while pages remain, and a matching MessageEvent restarts from
 * page 1.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VNewsPraiseListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VPraiseFragment extends BaseFragment{



    /**
     * The page last requested, starting at 1; onError steps it back when a later page fails.
     */
    public int page = 1;

    public int pageSize = 10;

    /**
     * Derived from the server's total count in onNext; it stays 0 until the first response
     * arrives.
     */
    public int totalPages = 0;

    @BindView(R.id.news_list)
    public XRecyclerView mRecycler;

    @BindView(R.id.tv_no_data) public TextView mTvNoData;
    @BindView(R.id.ll_no_data) public ImageView mIvNoData;
    @BindView(R.id.rl_no_data)
    public RelativeLayout mRlNoData;

    public List<VNewsPraiseListBean.ResultBean> items = new ArrayList<>();
    public VNewsPraiseListAdapter adapter;
    /**
     * True while the current request is a load-more, so its results are appended. It is false for
     * first loads and refreshes, whose results replace the items.
     */
    public boolean loadingMore;
    public int categoryId;

    public VPraiseFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment VPraiseFragment.
     */

    public static VPraiseFragment newInstance(int id) {
        VPraiseFragment fragment = new VPraiseFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_v_praise;
    }

    @Override
    public void initData(Bundle bundle) {
        // The check stops a repeated initData from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            categoryId = mBundle.getInt("id");
        }
        adapter = new VNewsPraiseListAdapter(getActivity());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        // The decoration is added only when none exists, so running initEvent again does not stack
        // padding decorations.
        if (mRecycler.getItemDecorationCount() == 0)
            mRecycler.addItemDecoration(new SimplePaddingItemDecoration(15, false));
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        // State is reset before the first request, so the response replaces the items rather than
        // appending to them.
        page = 1;
        loadingMore = false;
        loadPraises(page, pageSize);
    }

    public final void setupLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // With 25 items in total, totalPages is 3, so load-more requests pages 2 and 3.
                // Once page 3 is reached, the footer is finished and marked as having no more.
                if (page < totalPages) {
                    page++;
                    loadingMore = true;
                    loadPraises(page, pageSize);
                } else {
                    // Before any successful response totalPages is 0, and the call returns without
                    // finishing the footer.
                    if (totalPages == 0) {
                        return;
                    }
                    mRecycler.loadMoreComplete();
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                loadPraises(page, pageSize);
            }
        });

    }

    public final void loadPraises(int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("id", categoryId + "");
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.VNewsPraiseList(getActivity(), map, new RxCallBack<VNewsPraiseListBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(VNewsPraiseListBean bean) {
                // Responses that arrive after the activity is gone or finishing are dropped, so no
                // views are touched.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                int totalCount = bean.getTotalCount();
                // ten items per page
                totalPages = (totalCount % 10 == 0) ? totalCount / 10 : totalCount / 10 + 1;
                // A total of 20 gives 2 pages, 25 gives 3, and 0 gives 0, which takes this
                // empty-state branch.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mIvNoData.setImageResource(R.mipmap.ic_no_vnews_praise);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无V报点赞消息");
                        mTvNoData.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_0329));
                    }
                    // Even with no pages the list is cleared and refilled with the response's
                    // result, so stale rows from an earlier load disappear.
                    if (items.size() > 0)
                        items.clear();
                    items.addAll(bean.getResult());
                    adapter.setItems(items);
                } else {
                    if (mRlNoData != null)
                        mRlNoData.setVisibility(View.GONE);
                    // Only a load-more keeps earlier pages; any other response replaces the whole
                    // list.
                    if (!loadingMore) {
                        if (items.size() > 0)
                            items.clear();
                    }
                    items.addAll(bean.getResult());
                    adapter.setItems(items);
                }
                mRecycler.loadMoreComplete();
                // Fewer than ten results fit on one page, so the footer switches to no-more.
                if (totalCount < 10)
                    mRecycler.setNoMore(true);
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // On error the footer's loading state ends and a failed later page is requested
                // again on the next load-more. The items stay as they were.
                if (page > 1 && VPraiseFragment.this.page == page) {
                    VPraiseFragment.this.page = page - 1;
                }
                mRecycler.loadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here to match the registration in initData, so the destroyed fragment
        // receives no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        // Only events whose position is 9990 trigger a reload; all others are ignored. The reload
        // starts again at page 1 and resets the recycler after the request is sent.
        if (event.getPosition() == 9990) {
            page = 1;
            loadingMore = false;
            loadPraises(page, pageSize);
            mRecycler.reset();
        }
    }
}
