/*
 * Shows a paged list of system notifications from RetrofitLoader in an XRecyclerView, with
 * MsgSystemAdapter drawing the rows. initEvent sets up the adapter and the pull and load-more
 * listener, then asks for page 1. The listener and onResume also go through loadNotifies, and they
 * must set page and isLoadingMore first. Its callbacks update the shared messages list, totalPages
 * and the no-data views. A counter that rises on each non-append load lets replies from older
 * loads be dropped, and after a non-empty reply markAllAsRead sends a read-all request.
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
import java.util.Map;

public class MsgSystemActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvExtension;
    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public ImageView mIvNoData;

    public MsgSystemAdapter adapter;
    /**
     * Page numbers start at 1 and this holds the last page requested. onLoadMore raises it before
     * the request, and onError lowers it again when an append fails.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Worked out from the server's totalCount in onNext. It stays 0 until the first successful
     * reply, and onLoadMore reads 0 as "nothing to page through yet".
     */
    public int totalPages = 0;
    public boolean isLoadingMore;
    /**
     * Set by every reply, success or error, so onResume reloads only once the first load has
     * answered. Before that, the load started in initEvent is left to finish alone.
     */
    public boolean hasLoaded = false;
    private int loadGeneration;
    /**
     * This same list object is handed to the adapter through setItems, so clearing or adding here
     * changes the adapter's data directly. setItems has to follow so the rows redraw.
     */
    public List<MsgNotifiesListBean.resultBean> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_system;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.system_message));
    }

    @Override
    public void initEvent() {
        adapter = new MsgSystemAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // Checking the count first keeps a second call to initEvent from stacking another padding
        // decoration.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SimplePaddingItemDecoration(20, false));
        }
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        page = 1;
        isLoadingMore=false;
        loadNotifies(page, pageSize);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: totalCount 45 with pageSize 20 gives totalPages 3. From page 2 this
                // asks for page 3, and from page 3 it goes to the no-more branch.
                if (page < totalPages) {
                    page++;
                    isLoadingMore = true;
                    loadNotifies(page, pageSize);
                } else {
                    // With no pages known, it returns without refreshComplete or setNoMore, so the
                    // footer is left as the view set it.
                    if (totalPages == 0) {
                        return;
                    }
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onRefresh() {
                // Clearing isLoadingMore makes loadNotifies bump the generation, so the reply
                // replaces the list and any load-more reply still on its way is ignored.
                page = 1;
                isLoadingMore = false;
                loadNotifies(page, pageSize);
            }
        });
    }

    /**
     * The callbacks use isLoadingMore as it was at this call to choose between appending and
     * replacing, so callers must set it before calling. A reply from before a later refresh is
     * ignored.
     */
    public final void loadNotifies(int page, int pageSize) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("messageType", "system_notifies");
        if (!isLoadingMore) {
            loadGeneration++;
        }
        // The generation and the append flag are captured here because the fields may change
        // before the reply comes back. The reply is handled by the values at call time.
        final int generation = loadGeneration;
        final boolean append = isLoadingMore;
        // retrofitLoader is an inherited field and is set up on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgNotifiesList(this, params, new RxCallBack<MsgNotifiesListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MsgNotifiesListBean bean) {
                hasLoaded = true;
                // hasLoaded is already set above, so even a dropped stale reply allows onResume to
                // reload.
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
                // Ceiling division: 40 gives 2, 41 gives 3, and 0 gives 0, which selects the empty
                // branch below.
                totalPages = totalCount % pageSize == 0 ? totalCount / pageSize : (totalCount / pageSize + 1);
                // In the empty branch the list is replaced whatever append says. The result is not
                // filtered and markAllAsRead is not called.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mIvNoData.setImageResource(R.mipmap.icon_no_order_list);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无系统消息");
                    }
                    if (messages.size() > 0) {
                        messages.clear();
                    }
                    messages.addAll(bean.getResult());
                    adapter.setItems(messages);
                }else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // An append keeps the earlier pages and adds the new one. A refresh clears the
                    // list first.
                    if (!append && messages.size() > 0) {
                        messages.clear();
                    }
                    messages.addAll(bean.getResult());
                    //去除无内容的项
                    if(messages.size()>0){
                        Iterator<MsgNotifiesListBean.resultBean> iterator = messages.iterator();
                        while (iterator.hasNext()) {
                            MsgNotifiesListBean.resultBean s = iterator.next();
                            // Only entries whose notifies id is 0 are removed. Entries with null
                            // notifies stay in the list, and the adapter shows them as empty rows.
                            if(s.getNotifies()!=null){
                                if(s.getNotifies().getId()==0){
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // If filtering removed every entry, the no-data view is shown even though the
                    // server reported a count above 0.
                    if(messages.size()==0){
                        if (mRlNoData != null) {
                            mIvNoData.setImageResource(R.mipmap.icon_no_order_list);
                            mRlNoData.setVisibility(View.VISIBLE);
                            mTvNoData.setText("暂无系统消息");
                        }
                    }
                    adapter.setItems(messages);
                    markAllAsRead();
                }
                mRecycler.refreshComplete();
                // This checks totalCount against 10, not pageSize. For example, totalCount 15
                // gives one page and leaves no-more unset here, and the next onLoadMore then sets
                // it because page equals totalPages.
                if (totalCount < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                hasLoaded = true;
                if (generation != loadGeneration) {
                    return;
                }
                // Lowering page on a failed append makes the next load-more ask for the same page
                // again. This happens before the isFinishing check, so the counter stays right
                // even while the activity is closing.
                if (append) {
                    MsgSystemActivity.this.page--;
                }
                if (isFinishing()) {
                    return;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasLoaded) {
            // Each return to the screen after the first load reloads page 1 and replaces the list.
            // reset is called right after the request starts, before any reply arrives.
            page = 1;
            isLoadingMore = false;
            loadNotifies(page, pageSize);
            mRecycler.reset();
        }
    }

    /**
     * Sends a read-all request with argument 4. Both callbacks are empty, so success and failure
     * change nothing on screen.
     */
    public final void markAllAsRead() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMsgCenterAllRead(this, 4, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Target of the back icon click set up in MsgSystemActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}
