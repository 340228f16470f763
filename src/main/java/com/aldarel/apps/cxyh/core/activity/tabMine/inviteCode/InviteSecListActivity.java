/*
 * Shows a paged list of invites for the user id passed in the "uid" extra. initEvent builds the
 * adapter and listener and requests page 1. A pull-to-refresh resets to page 1 and replaces the
 * list, and load-more moves to the next page and appends while pages remain. page, isLoadingMore
 * and totalPages are shared between the listener and the response callback, and they decide
 * whether a response replaces inviteList or adds to it. After the first response, each onResume
 * reloads from page 1.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteListBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteSecListActivity extends BaseActivity {
    public XRecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public InviteSecListAdapter adapter;
    public int page = 1;
    /**
     * totalPages is computed with a literal 10 in onNext, so this value must stay equal to it or
     * the paging goes wrong.
     */
    public int pageSize = 10;
    public boolean isLoadingMore;
    public int totalPages = 0;
    /**
     * Stays false until the first response or error, so the first onResume does not repeat the
     * load that initEvent starts.
     */
    public boolean hasLoaded = false;
    public String userId;
    public TextView tvTitle;
    public List<InviteListBean.InviteBean> inviteList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitelist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.str_invite_code));
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            // Without the extra, userId stays null and is sent as the "uid" value.
            userId = getIntent().getStringExtra("uid");
        }
        adapter = new InviteSecListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.refresh();
        initLoadingListener();
        page = 1;
        isLoadingMore = false;
        loadInvites(1, pageSize);
    }

    private void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadingMore = false;
                loadInvites(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                // With totalCount 25, totalPages is 3, so pages 2 and 3 are fetched. A further
                // load-more reaches the else branch and only stops the indicators. totalPages 0,
                // meaning no response yet or an empty result, returns without doing anything.
                if (page < totalPages) {
                    page++;
                    isLoadingMore = true;
                    loadInvites(page, pageSize);
                } else if (totalPages == 0) {
                    return;
                } else {
                    // last page already shown
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                }
            }
        });
    }

    private void loadInvites(int page, int pageSize) {
        HashMap<String, String> pMap = new HashMap<>();
        pMap.put("page", page + "");
        pMap.put("pageSize", pageSize + "");
        pMap.put("uid", userId);
        pMap.put("cardType", "1");
        // 替替邀请列表
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getInviteList(this, pMap, new RxCallBack<InviteListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(InviteListBean rb) {
                // Responses that arrive while the activity is finishing are ignored, so views
                // being torn down are not touched.
                if (isFinishing()) return;
                hasLoaded = true;
                // Null items leave the current list untouched and only stop the spinners.
                if (rb.getItems() == null) {
                    mRecycler.refreshComplete();
                    mRecycler.loadMoreComplete();
                    return;
                }

                int totalCount = rb.getTotalCount();
                // pages of 10 items, rounded up
                totalPages = (totalCount % 10 == 0) ? (totalCount / 10) : (totalCount / 10 + 1);
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mRecycler.setNoMore(true);
                    }
                    // The list is replaced even when empty, so rows from a previous load
                    // disappear.
                    if (inviteList.size() > 0) inviteList.clear();

                    inviteList.addAll(rb.getItems());
                    adapter.setInvites(inviteList);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // A refresh replaces the list, and a load-more appends the new page to it.
                    if (!isLoadingMore) {
                        if (inviteList.size() > 0) inviteList.clear();
                    }
                    inviteList.addAll(rb.getItems());
                    adapter.setInvites(inviteList);
                    // A total under 10 fits on the first page, so load-more is turned off.
                    if (totalCount < 10) {
                        mRecycler.setNoMore(true);
                    }
                }
                mRecycler.refreshComplete();
                mRecycler.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                // This is set even on failure, so returning to the screen still retries from page
                // 1.
                hasLoaded = true;
                if (isFinishing()) return;
                // The page parameter hides the field, so this rolls the field back to one below
                // the failed page. A failed page 3 sets it to 2, and the next load-more asks for
                // page 3 again.
                if (isLoadingMore) InviteSecListActivity.this.page = page - 1;
                mRecycler.refreshComplete();
                mRecycler.loadMoreComplete();
            }
        });
    }

    public void llBack() {
        // Drops taps that come too soon after the previous one, on top of the debouncing in the
        // click binding.
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another screen resets paging and reloads page 1, so the list shows any
        // changes made elsewhere.
        if (hasLoaded) {
            page = 1;
            isLoadingMore = false;
            mRecycler.reset();
            loadInvites(page, pageSize);
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
