/*
 * Shows one user's posts as a paged, pull-to-refresh list, with liking, WeChat sharing, and
 * full-screen image preview. initEvent builds the list and requests page 1. loadReportList then
 * either replaces or appends to resultList, which backs the adapter. Like and comment counts are
 * kept in step with other screens through EventBus messages, handled in showLocation. Sharing is
 * two steps: loadShareInfo fills the share* fields, then one of two bottom dialogs hands them to
 * shareToWeChat on a background thread.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DiscoverShareBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VNewsListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.DownLoadImageService;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.WeChatShareUtil;
import com.aldarel.apps.cxyh.wediget.GlideSimpleLoader;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalVNewsFragment extends BaseFragment implements PersonalVNewsAdapter.OnBotListener {

    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public TextView mTvNoDataBtn;
    public RelativeLayout mRlNoData;

    /*
    当前页
     */
    public int page = 1;
    /**
     * Unix time in seconds, set on each refresh and sent unchanged with every later page request
     * until the next refresh.
     */
    public long timeStamp;


    /**
     * Sent as the page size, but totalPages and the no-more check in onNext use a literal 10
     * rather than this field.
     */
    public int pageSize = 10;
    /*
    总页数
     */
    public int totalPages = 0;

    public PersonalVNewsAdapter adapter;
    /**
     * The adapter's item list; onNext either clears it or appends to it, and onPraise and
     * showLocation edit its items in place.
     */
    public List<VNewsListBean.ResultBean> resultList = new ArrayList<>();
    //为 true 时加载更多，数据追加到列表
    public boolean isRefreshing;

    public String shareTitle;   //发现的分享参数
    public String shareContent;
    public String shareLogo;
    public String shareUrl;
    /**
     * Scaled logo bitmap from the last share; it keeps its value between shares.
     */
    public Bitmap shareThumb;
    public int userId;
    /**
     * Set by the list-refresh event in showLocation and consumed once in onResume, which reloads
     * page 1 and clears it.
     */
    public boolean needRefresh;

    public ImageWatcherHelper imageWatcher;
    /**
     * Last value reported by the adapter through onImagePreview; the long-press handler sends it
     * as the share id.
     */
    public int selectedPosition;
    public boolean isUserVisible;//fragment不可见时 暂不接收点赞更新参数
    public boolean isDataLoaded = false;//初次进入没有加载数据时 暂不接收点赞更新参数
    /**
     * True only while onPraise posts its own like event, so showLocation ignores that event.
     */
    public boolean isPraising = false;

    /**
     * Only userId is stored in the arguments; initEvent reads it back with a default of 0.
     */
    public static PersonalVNewsFragment newInstance(String params, int userId) {
        PersonalVNewsFragment fragment = new PersonalVNewsFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_vnews;
    }

    /**
     * True when the viewed user is the logged-in user; this switches the empty-state text and
     * shows the post button.
     */
    public boolean isSelf = false;

    @Override
    public void initEvent() {
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
            // Compares against the uid saved in SpManager; with no arguments, userId stays 0 and
            // isSelf stays false.
            int uid = (int) SpManager.getInstance(getActivity()).get("USER_UID", 0);
            isSelf = userId == uid;
        }
        if (isSelf) {
            mTvNoData.setText(R.string.tv_no_data_btn1);
        }
        //初始化ImageWatcher
        initImageWatcher();
        // imageWatcher must exist before this line, because the adapter receives it here; that is
        // why initImageWatcher runs first.
        adapter = new PersonalVNewsAdapter(getActivity(), imageWatcher, userId);
        adapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(linearLayoutManager);
        // Guard so a repeated initEvent on the same RecyclerView does not add a second spacing
        // decoration.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SimplePaddingItemDecoration(12, false));
        }
        mRecycler.setItemViewCacheSize(4);
        mRecycler.setAdapter(adapter);
        adapter.setBotListener(this);
        // A zero change duration makes rows redraw at once on notifyDataSetChanged, instead of
        // cross-fading.
        if (mRecycler.getItemAnimator() != null) {
            mRecycler.getItemAnimator().setChangeDuration(0);
        }
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
        setupLoadingListener();
        // First load: page 1 with isRefreshing false, so onNext replaces the list.
        timeStamp = System.currentTimeMillis() / 1000;
        page = 1;
        isRefreshing = false;
        loadReportList(page, pageSize);
    }

    public final void initImageWatcher() {
        // Without an activity, imageWatcher stays null; the adapter then gets null and the back
        // handler just returns.
        if (getActivity() == null) return;
        imageWatcher = ImageWatcherHelper.with(getActivity(), new GlideSimpleLoader());
        imageWatcher.setTranslucentStatus(TTUtil.getStatusBarHeight(getActivity()));
        imageWatcher.setErrorImageRes(R.drawable.ic_load_fail); // 载入失败状态的显示图

        // A null initial view with empty start/stop means no loading indicator is shown while a
        // picture loads.
        imageWatcher.setLoadingUIProvider(new ImageWatcher.LoadingUIProvider() {
            @Override
            public View initialView(Context context) {
                return null; // 自定义的 LoadingUI
            }

            @Override
            public void start(View view) {
            }

            @Override
            public void stop(View view) {
            }
        });// 图片加载过程中显示的LoadingUI

        // A long press asks for share info of type "2" with isVNew false, so the dialog that can
        // also save the pressed image opens.
        imageWatcher.setOnPictureLongPressListener((v, uri, pos) -> {
            loadShareInfo(selectedPosition + "", "2", false, uri.toString());
        });
        //点击返回按钮时 返回历史栈关闭大图预览 关闭后返回历史栈返回上一级页面
        getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getActivity() == null) {
                    return;
                }
                if (imageWatcher == null) {
                    return;
                }
                // handleBackPressed returns false when no preview is open; only then is the
                // activity closed.
                if (!imageWatcher.handleBackPressed()) {
                    getActivity().finish();
                }
            }
        });
    }

    public final void setupLoadingListener() {
        // Pull-down resets to page 1 with a new timeStamp and replaces the list; load-more asks
        // for the next page and appends.
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                timeStamp = System.currentTimeMillis() / 1000;
                page = 1;
                isRefreshing = false;
                loadReportList(page, pageSize);
            }

            @Override
            public void onLoadMore() {
                //加载更多
                if (page < totalPages) {
                    page++;
                    isRefreshing = true;
                    loadReportList(page, pageSize);
                } else {
                    // With zero pages (empty list or no response yet), load-more returns without
                    // calling refreshComplete or setNoMore.
                    if (totalPages == 0) {
                        return;
                    }
                    mRecycler.refreshComplete();
                    mRecycler.setNoMore(true);//无更多数据了
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates the WeChatShareUtil singleton here, because shareToWeChat later reads
        // WeChatShareUtil.instance directly.
        WeChatShareUtil.getInstance(getActivity());
        // The check avoids registering twice if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Requests one page with type "1" for userId, anchored to the current timeStamp. On success it
     * replaces or appends to resultList depending on isRefreshing.
     */
    public final void loadReportList(int page, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("type", "1");
        params.put("userId", userId + "");
        params.put("timeStamp", timeStamp + "");
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getReportList(getActivity(), params, new RxCallBack<VNewsListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(VNewsListBean vNewsListBean) {
                // Set before the activity checks, so like and comment events are accepted even if
                // this response is dropped.
                isDataLoaded = true;
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                if (vNewsListBean == null) return;
                int totalCount = vNewsListBean.getTotalCount();
                // Example: totalCount 23 → 23 % 10 = 3, so 23 / 10 + 1 = 3 pages; totalCount 20 →
                // exactly 2 pages.
                totalPages = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        if (isSelf) {
                            mTvNoDataBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    // The empty case still clears and reloads from the response, so a refresh that
                    // finds no posts removes the old rows.
                    if (resultList.size() > 0) {
                        resultList.clear();
                    }
                    resultList.addAll(vNewsListBean.getResult());
                    adapter.setItems(resultList);
                } else {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // Only load-more (isRefreshing true) keeps the existing rows; refreshes and
                    // first loads start from an empty list.
                    if (!isRefreshing) {
                        if (resultList.size() > 0) {
                            resultList.clear();
                        }
                    }
                    resultList.addAll(vNewsListBean.getResult());
                    adapter.setItems(resultList);
                }
                mRecycler.refreshComplete();
                // Fewer than 10 results means a single page, so load-more is turned off at once.
                if (totalCount < 10) {
                    mRecycler.setNoMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                isDataLoaded = true;
                // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
                // again. Example: page 3 fails → page is back to 2. The equality check skips the
                // rollback if another request has changed page since.
                if (page > 1 && PersonalVNewsFragment.this.page == page) {
                    PersonalVNewsFragment.this.page = page - 1;
                }
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    /**
     * Sends the new like state (1 like, 0 unlike) with flag "2"; both the result and any error are
     * ignored.
     */
    public final void postPraise(String id, int status) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("status", status + "");
        params.put("flag", "2");
        retrofitLoader.praisePost(getActivity(), params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onImagePreview(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onPraise(int id, int status, int position) {
        // status is the item's current flag: 0 sends a like and sets the flag to 1, anything else
        // sends an unlike and sets it to 0. Only the flag changes here, not praiseSum.
        if (status == 0) {
            postPraise(id + "", 1);
            if (resultList != null && position < resultList.size()) {
                resultList.get(position).setPraiseFlag(1);
            }
        } else {
            postPraise(id + "", 0);
            if (resultList != null && position < resultList.size()) {
                resultList.get(position).setPraiseFlag(0);
            }
        }
        // Set before posting, so this fragment's own showLocation skips its event and the count is
        // not changed twice here. It is cleared again right after posting.
        isPraising = true;
        // Other subscribers get the like event, which carries the post id. This fragment's own
        // showLocation returns early because isPraising is true while posting.
        EventBus.getDefault().post(new MessageEvent(9990, id));
        isPraising = false;
    }

    @Override
    public void onShare(int id) {
        // Share type "2" with isVNew true opens the share dialog that has no save-image option.
        loadShareInfo(id + "", "2", true, "");
    }

    /**
     * Bottom sheet with save-image, WeChat friend, and Moments buttons; url is the image that
     * save-image downloads.
     */
    public final void showShareDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Transparent);
        View v = View.inflate(getActivity(), R.layout.dialog_newsdetail_share, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Window settings are applied after show(), and width is forced to full screen so the
        // sheet spans the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView mTvShareCancel = v.findViewById(R.id.tv_share_cancel);
        LinearLayout mLlSaveImg = v.findViewById(R.id.ll_save_img);
        LinearLayout mLlWechat = v.findViewById(R.id.ll_wechat_friend);
        LinearLayout mLlPyq = v.findViewById(R.id.ll_wechat_friend_circle);
        mLlSaveImg.setOnClickListener(view -> {
            // Taps rejected by Util.checkClickInterval are ignored and leave the dialog open.
            if(!Util.checkClickInterval()){
                return;
            }
            saveImage(url);
            dialog.dismiss();
        });
        mLlWechat.setOnClickListener(view -> {
            if(!Util.checkClickInterval()){
                return;
            }
            shareToWeChat(1);
            dialog.dismiss();
        });
        mLlPyq.setOnClickListener(view -> {
            if(!Util.checkClickInterval()){
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });
        mTvShareCancel.setOnClickListener(v1 -> dialog.dismiss());
    }

    public final void saveImage(final String url) {
        // The download runs on a new thread; DownLoadImageService does the work.
        final DownLoadImageService service = new DownLoadImageService(getActivity(), url);
        new Thread(service).start();
    }

    public final void shareToWeChat(int shareType) {
        // Runs off the main thread, because the logo is fetched over the network with
        // URL.openStream.
        new Thread(() -> {
            try {
                if (WeChatShareUtil.instance.isApiSupported()) {
                    String content = shareContent;
                    String url = shareUrl;
                    String title = shareTitle;
                    if (!TextUtils.isEmpty(shareLogo)) {
                        URL URL = new URL(shareLogo);
                        Bitmap bitmap = null;
                        try (InputStream in = URL.openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        // Scales the logo to 100×100 for the thumbnail, and recycles the full-size
                        // bitmap when a new one was made.
                        shareThumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                        if (shareThumb != bitmap) bitmap.recycle();
                    }
                    // 场景：0 为微信好友，1 为朋友圈
                    if (shareThumb != null) {
                        // shareType 1 maps to scene 0 and 2 maps to scene 1.
                        WeChatShareUtil.instance.shareWebPage(url, title, shareThumb, content, shareType == 1 ? 0 : 1);
                    } else {
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                        WeChatShareUtil.instance.shareWebPage(url, title, icon, content, shareType == 1 ? 0 : 1);
                    }
                } else {
                    ToastUtil.showToastWithDuration(getActivity(), "手机上微信版本不支持分享", ToastUtil.duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Activity activity = getActivity();
                // The error toast is posted to the UI thread, and only if the fragment is still
                // attached.
                if (activity != null) activity.runOnUiThread(() -> ToastUtil.showToastWithDuration(activity, "分享失败，请稍后再试", ToastUtil.duration));
            }
        }).start();
    }

    //获取分享信息
    public final void loadShareInfo(String id, String type, boolean isVNew, String imgUrl) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Stores the returned share fields, then opens the dialog for the caller: isVNew picks the
        // type dialog, otherwise the image dialog with imgUrl. A null response or an error opens
        // nothing.
        retrofitLoader.getDiscoverShare(getActivity(), id, type, new RxCallBack<DiscoverShareBean>() {
            @Override
            public void onNext(DiscoverShareBean discoverShareBean) {
                if (discoverShareBean != null) {
                    shareTitle = discoverShareBean.getShareTitle();   //发现的分享参数
                    shareContent = discoverShareBean.getShareContent();
                    shareLogo = discoverShareBean.getShareLogo();
                    shareUrl = discoverShareBean.getShareUrl();
                    if (isVNew) {
                        showShareTypeDialog();
                    } else {
                        showShareDialog(imgUrl);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Same bottom sheet as showShareDialog but without the save-image button.
     */
    public final void showShareTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Transparent);
        View v = View.inflate(getActivity(), R.layout.dialog_vnews_share, null);
        builder.setCancelable(true);
        builder.setView(v);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView mTvShareCancel = v.findViewById(R.id.tv_share_cancel);
        LinearLayout mLlWechat = v.findViewById(R.id.ll_wechat_friend);
        LinearLayout mLlPyq = v.findViewById(R.id.ll_wechat_friend_circle);
        mLlWechat.setOnClickListener(view -> {
            if(!Util.checkClickInterval()){
                return;
            }
            shareToWeChat(1);
            dialog.dismiss();
        });
        mLlPyq.setOnClickListener(view -> {
            if(!Util.checkClickInterval()){
                return;
            }
            shareToWeChat(2);
            dialog.dismiss();
        });
        mTvShareCancel.setOnClickListener(v1 -> dialog.dismiss());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 once after a list-refresh event, then clears the flag so later resumes do
        // not reload.
        if (needRefresh) {
            timeStamp = System.currentTimeMillis() / 1000;
            page = 1;
            isRefreshing = false;
            loadReportList(page, pageSize);
            needRefresh = false;
        }
    }

    /**
     * Click handler for the empty-state button, wired by the view binding. A logged-in user goes
     * to the compose screen; anyone else is sent to phone-number login.
     */
    public void onViewClicked() {
        if(!Util.checkClickInterval()){
            return;
        }
        if (isLogin()) {
            startActivity(new Intent(getActivity(), SendNewsActivity1.class));
        } else {
            PhoneNumberAuthHelper.getInstance().login("LOGIN_FROM_TO_CURRENT");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for showLocation, which ignores events while the fragment is hidden.
        isUserVisible = isVisibleToUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent messageEvent) {
        // Toggles the like flag on every item with the event's id. Example: flag 0, sum 4 → flag
        // 1, sum 5; flag 1, sum 0 → flag 0, sum stays 0.
        if (messageEvent.getPosition() == 9990) { //点赞 修改点赞条数
            if (!isDataLoaded || !isUserVisible || isPraising) return;
            int tempId = messageEvent.getIndex();
            if (resultList != null) {
                int size = resultList.size();
                if (size == 0) return;
                // The loop does not stop at the first match, so duplicate ids are all updated,
                // with one notify per match.
                for (int i = 0; i < size; i++) {
                    if (resultList.get(i).getId() == tempId) {
                        if (resultList.get(i).getPraiseFlag() == 0) {
                            resultList.get(i).setPraiseFlag(1);
                            resultList.get(i).setPraiseSum(resultList.get(i).getPraiseSum() + 1);
                        } else {
                            resultList.get(i).setPraiseFlag(0);
                            int praiseSum = resultList.get(i).getPraiseSum();
                            if (praiseSum > 0) {
                                resultList.get(i).setPraiseSum(resultList.get(i).getPraiseSum() - 1);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (messageEvent.getPosition() == 9989) { //评论 修改评论个数
            if (!isDataLoaded || !isUserVisible || isPraising) return;
            int tempId = messageEvent.getIndex();
            // Status 0 lowers the comment count but not below zero; any other status raises it by
            // one.
            int flag = messageEvent.getStatus();
            if (resultList != null) {
                int size = resultList.size();
                if (size == 0) return;
                for (int i = 0; i < size; i++) {
                    if (resultList.get(i).getId() == tempId) {
                        if (flag == 0) {
                            if (resultList.get(i).getCommentSum() > 0) {
                                resultList.get(i).setCommentSum(resultList.get(i).getCommentSum() - 1);
                            }
                        } else {
                            resultList.get(i).setCommentSum(resultList.get(i).getCommentSum() + 1);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if (messageEvent.getPosition() == 9991) { //刷新V闻列表
            // Only marks the list stale; the reload waits until onResume.
            if (!isDataLoaded || !isUserVisible) return;
            needRefresh = true;
        }
    }
}
