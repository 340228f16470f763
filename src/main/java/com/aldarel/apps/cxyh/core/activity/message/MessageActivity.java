/*
 * Shows the user's messages in a pull-to-refresh XRecyclerView, ten per page. initEvent loads page
 * 1. A pull reloads page 1 and replaces the list, while scrolling to the end asks for the next
 * page until pageIndex reaches pageCount, which comes from the server's total count. messageList
 * is the same object the adapter shows, so each change is followed by notifyDataSetChanged.
 * Tapping a message whose param JSON holds notification.android.extras.service_id fetches that
 * service and opens OrderDetailActivity, with the tapped view disabled while the request runs.
 */
package com.aldarel.apps.cxyh.core.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.MessageAdapter;
import com.aldarel.apps.cxyh.bean.MessageBean;
import com.aldarel.apps.cxyh.bean.ServiceOrderDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MessageActivity extends BaseActivity {

    public TextView tvTitle;
    public XRecyclerView rvMessage;
    public LinearLayout llNoMessage;
    /**
     * 1-based number of the last page asked for. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    public int pageIndex = 1;
    /**
     * Number of pages for totalCount at ten per page. It is zero until the first response, so
     * load-more makes no request before then.
     */
    public int pageCount;
    public int totalCount;
    public List<MessageBean.ResultBean> messageList = new ArrayList<>();
    public MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.message));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageActivity.this);

        adapter = new MessageAdapter();
        // The adapter gets this same list object, so the later clear and addAll calls change what
        // it displays.
        adapter.messages = messageList;
        adapter.inflater = LayoutInflater.from(this);

        rvMessage.setPullRefreshEnabled(true);
        rvMessage.setLayoutManager(linearLayoutManager);
        rvMessage.setAdapter(adapter);
        bindListeners();

    }


    @Override
    public void initEvent() {
        showLoading();
        // The first load is neither a refresh nor a load-more, so its result decides whether the
        // empty-state view is shown.
        requestMessages(1, 10, false, false);
    }

    public void back(){
        finish();
    }


    public final void bindListeners() {
        rvMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // the refresh loads page 1, so further pages continue from there
                pageIndex = 1;
                requestMessages(1, 10, true, false);
            }

            @Override
            public void onLoadMore() {
                // With no further page only the list's loading state is ended. For example,
                // totalCount 25 gives pageCount 3, so no request is made after page 3.
                if (pageIndex >= pageCount) {
                    rvMessage.refreshComplete();
                    return;
                } else {
                    pageIndex++;
                    requestMessages(pageIndex, 10, false, true);
                }
            }
        });

        adapter.itemClickListener = new MessageAdapter.OnMessageItemClickListener() {
            @Override
            public void onItemClick(MessageBean.ResultBean resultBean, View view) {
                // Malformed JSON or a missing service_id throws JSONException, which is printed,
                // and the view stays enabled.
                final String param = resultBean.getParam();
                if (!TextUtils.isEmpty(param)) {
                    //获取详情，跳转到orderDetail
                    try {
                        JSONObject jsonObject = new JSONObject(param);
                        if (jsonObject.has("notification")) {
                            JSONObject notification = jsonObject.getJSONObject("notification");
                            if (notification.has("android")) {
                                JSONObject android = notification.getJSONObject("android");
                                if (android.has("extras")) {
                                    JSONObject extras = android.getJSONObject("extras");
                                    String service_id = extras.getString("service_id");
                                    // Disabled until showServiceDetail's callback enables it again
                                    // on success or on error.
                                    view.setEnabled(false);
                                    showServiceDetail(service_id,view);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public final void requestMessages(int page, int pageSize, final boolean isRefresh, final boolean isLoad) {
        retrofitLoader.getMessageList(MessageActivity.this, page, pageSize, new RxCallBack<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                // A response that arrives after the screen has started closing is dropped without
                // touching any views.
                if (isFinishing()) return;
                dismissLoading();
                List<MessageBean.ResultBean> newLists = messageBean.getResult();
                // totalCount comes as a string, and a non-numeric value throws
                // NumberFormatException here.
                totalCount = Integer.parseInt(messageBean.getTotalCount());
                // This is ceiling division by the page size: 25 gives 25/10 + 1 = 3 pages, and 20
                // gives exactly 2. The divisor must match the pageSize passed to requestMessages.
                pageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                // Only a refresh replaces the list; the first load and load-more append to it.
                if (isRefresh) {
                    if (messageList.size() > 0) {
                        messageList.clear();
                    }
                }
                rvMessage.refreshComplete();
                messageList.addAll(newLists);
                // The empty-state view is updated after the first load and after a refresh, but
                // not after load-more, because appending cannot empty the list.
                if (!isRefresh && !isLoad) {
                    if (messageList.size() == 0) {
                        llNoMessage.setVisibility(View.VISIBLE);
                    } else {
                        llNoMessage.setVisibility(View.GONE);
                    }
                } else {
                    if (isRefresh) {
                        if (messageList.size() == 0) {
                            llNoMessage.setVisibility(View.VISIBLE);
                        } else {
                            llNoMessage.setVisibility(View.GONE);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                if (isLoad) {
                    // Undoes the increment from onLoadMore so the same page is requested again
                    // next time.
                    pageIndex--;
                }
                // Ends the list's pull or load state after a failure, as onNext does after
                // success.
                rvMessage.refreshComplete();
            }
        });
    }

    public final void showServiceDetail(final String serviceId, final View view) {
        retrofitLoader.getServiceDetailInfo(this, serviceId, new RxCallBack<ServiceOrderDetailBean>() {
            @Override
            public void onNext(ServiceOrderDetailBean serviceOrderDetailBean) {
                serviceOrderDetailBean.getServiceGoods().getName();
                String title = serviceOrderDetailBean.getServiceGoods().getTitle();
                view.setEnabled(true);
                // OrderDetailActivity gets the service id, the goods title, the accident status as
                // ORDER_TYPE and the goods id under these extra keys.
                Intent intent = new Intent(MessageActivity.this,OrderDetailActivity.class);
                intent.putExtra("SERVICE_ID",serviceId);
                intent.putExtra("TITLE",title);
                intent.putExtra("ORDER_TYPE",serviceOrderDetailBean.getService().getAccidentStatus());
                intent.putExtra("service_goods_id",serviceOrderDetailBean.getServiceGoods().getId());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // Enables the tapped row again so the user can retry it.
                view.setEnabled(true);
            }
        });
    }
}
