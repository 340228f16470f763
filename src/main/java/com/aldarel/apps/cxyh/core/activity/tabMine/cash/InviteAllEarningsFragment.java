/*
 * Shows a pull-to-refresh, paged list of balance records for the claim type passed in through
 * newInstance. initEvent reads that type, attaches the adapter and the loading listener, then
 * requests page 1. Both refresh and load-more go through loadBalanceRecords, whose callback
 * replaces or appends to the shared items list and sets totalPages. The page, isLoadingMore and
 * totalPages fields are shared between the listener and that callback, so the listener picks the
 * next page from the count the last response reported.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BalanceRecordListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteAllEarningsFragment extends BaseFragment {

	public XRecyclerView mRecycler;
	public TextView mTvNoData;
	public RelativeLayout mRlNoData;

	public InviteAllEarningsAdapter adapter;
	/**
	 * Sent to the server as pageSize, but the page count in loadBalanceRecords divides by a
	 * literal 10 rather than by this field.
	 */
	public int pageSize = 10;
	public int page = 1;
	public boolean isLoadingMore;
	public int totalPages = 0;
	public boolean dataLoaded;
	public List<BalanceRecordListBean.ItemDetailBean> items = new ArrayList<>();
	public String claimType;


	public final void initLoadingListener() {
		// 设置加载监听
		mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Refresh restarts from page 1 and clears isLoadingMore, so the response replaces
				// the list instead of being appended to it.
				page = 1;
				isLoadingMore = false;
				loadBalanceRecords(page, pageSize);
			}

			@Override
			public void onLoadMore() {
				// A fetch happens only while pages remain: with totalPages 3 and page 1 it
				// requests page 2. The field is incremented before the call and rolled back in
				// onError if the request fails.
				if (page < totalPages) {
					page++;
					isLoadingMore = true;
					loadBalanceRecords(page, pageSize);
				} else {
					// Before any page count is known, only the load-more footer is completed here.
					if (totalPages == 0) {
						mRecycler.loadMoreComplete();
						return;
					}
					mRecycler.refreshComplete();
					mRecycler.loadMoreComplete();
				}
			}
		});
	}

	public static InviteAllEarningsFragment newInstance(String claimType) {
		InviteAllEarningsFragment fragment = new InviteAllEarningsFragment();
		Bundle args = new Bundle();
		// The claim type travels in the arguments under CLAIM_TYPE so it survives fragment
		// recreation, and initEvent reads the same key back.
		args.putString("CLAIM_TYPE", claimType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_all_earnings;
	}

	@Override
	public void initEvent() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments, claimType stays null and is put into the query map as a null type
			// value.
			claimType = bundle.getString("CLAIM_TYPE");
		}

		adapter = new InviteAllEarningsAdapter(getActivity());
		mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecycler.setAdapter(adapter);
		mRecycler.setPullRefreshEnabled(true);
		mRecycler.setLoadingMoreEnabled(true);
		initLoadingListener();
		page = 1;
		isLoadingMore = false;
		loadBalanceRecords(page,pageSize);
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}


	/**
	 * The page parameter shadows the field, which is why onError names
	 * InviteAllEarningsFragment.this.page explicitly.
	 */
	public final void loadBalanceRecords(int page, int pageSize) {
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("page", "" + page);
		queryMap.put("pageSize", "" + pageSize);
		queryMap.put("type", claimType);
		if (retrofitLoader == null) {
			retrofitLoader = RetrofitLoader.getInstance();
		}
		retrofitLoader.getBalanceRecordList(getActivity(), queryMap, new RxCallBack<BalanceRecordListBean>() {
			@Override
			@SuppressLint("SetTextI18n")
			public void onNext(BalanceRecordListBean bean) {
				//异步耗时操作 重新运行时 可能接口调用成功返回数据后 activity已挂起或堆栈中不存在 此时运行会导致报错 最好加上这种判断
				if (getActivity() == null) return;
				if (getActivity().isFinishing()) return;
				dataLoaded = true;
				if (bean == null) return;
				if (bean.getItems() == null) return;
				int totalCount = bean.getTotalCount();
				// This is ceiling division by 10: 23 records give 2 remainder 3, so 3 pages; 20
				// give exactly 2; 0 gives 0.
				totalPages = totalCount % 10 == 0 ? (totalCount / 10) : (totalCount / 10 + 1);
				// With no records, the empty view is shown and the list is still replaced with
				// whatever items came back, so stale rows from an earlier load are removed.
				if (totalPages == 0) {
					if (mRlNoData != null) {
						mRlNoData.setVisibility(View.VISIBLE);
					}
					if (items.size() > 0) {
						items.clear();
					}
					items.addAll(bean.getItems());
					adapter.setItems(items);
				} else {
					if (mRlNoData != null) {
						mRlNoData.setVisibility(View.GONE);
					}
					// A refresh or the first load replaces the list, while a load-more response is
					// appended after the rows already shown.
					if (!isLoadingMore) {
						if (items.size() > 0) {
							items.clear();
						}
					}
					items.addAll(bean.getItems());
					adapter.setItems(items);
				}
				mRecycler.refreshComplete();
				// Fewer than 10 records fit on one page, so load-more is switched off.
				if (totalCount < 10) {
					mRecycler.setNoMore(true);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (getActivity() == null) return;
				if (getActivity().isFinishing()) return;
				dataLoaded = true;
				// This undoes the increment made in onLoadMore, so the next load-more asks for the
				// same page again.
				if (isLoadingMore) {
					InviteAllEarningsFragment.this.page--;
				}
				mRecycler.refreshComplete();//结束刷新
				mRecycler.loadMoreComplete();
			}

		});
	}

}
