/*
 * Shows one main comment on a video, passed in through the intent's "bundle" extra, above a paged
 * list of its replies, and lets a logged-in user reply to or delete the main comment or any reply.
 * initEvent fills the header, fetches the video's owner id and loads page 1; the load-more
 * listener then asks for later pages while page is below totalPages. A successful reply or delete,
 * and reply error code 80065, reset page to 1, clear loadingMore and reload, so the shared
 * childComments list is rebuilt rather than appended to. The owner id from getNewsOwner and the
 * author ids decide whether the delete row appears in the action sheet.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VNewsAllReportBean;
import com.aldarel.apps.cxyh.bean.VNewsDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.dialog.EditTextDialog;
import com.kongzue.dialog.util.view.ContentTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频全部回复列表
 */
public class VNewsAllReportListActivity extends BaseActivity implements VNewsAllReportListAdapter.OnItemListener {
    public LinearLayout mLlBot;
    public TextView mTvTitle;
    public CircleImageView mIvAvatar;
    public TextView mTvName;
    public TextView mTvTime;
    public ContentTextView mTvContent;
    public RecyclerView mRecycler;
    public RelativeLayout mRlNoData;
    public TextView mTvNoData;
    public SmartRefreshLayout mSrlRefresh;
    private int page = 1;//页数
    private int pageSize = 15;//条数
    private int totalPages = 0;// 总页数
    private boolean loadingMore; //是否在加载更多
    private VNewsAllReportListAdapter adapter;
    /**
     * Single list instance handed to the adapter on every load; it is cleared or appended to in
     * place, so loaded pages accumulate here until a reset.
     */
    private List<VNewsAllReportBean.childCommentsBean> childComments = new ArrayList<>();
    /**
     * Id of the main comment from the intent; sent as parentCommentId when loading replies, and
     * used as firstCommentId when a reply is submitted with isFirstComment true.
     */
    private int commentId;
    /**
     * Author id of the main comment; opened by the avatar click and compared with the logged-in id
     * to decide whether the delete row is shown.
     */
    private int userId;
    private int newsId;
    private int ownerId;//视频拥有者的Id
    /**
     * Set by the first list response, success or failure; until then the header clicks other than
     * back are ignored.
     */
    private boolean dataLoaded; //数据是否加载完毕
    /**
     * Draft text shared by all three reply dialogs, so text typed in one is offered again in
     * whichever opens next.
     */
    private String lastText;
    private String userName, content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_v_news_report_all;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.bar_v_all_report_desc));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * The bottom bar is re-checked on each resume, so a login completed while the screen was in
     * the background shows it; nothing here hides it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mLlBot && isLogin()) {
            mLlBot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据视频Id获取拥有者的Id 校验发表者是否可以删除评论
     *
     * @param id vId
     */
    private void getNewsOwner(String id) {
        // Only fills ownerId; until this request succeeds, or if it fails, ownerId stays 0, and
        // that value is read only when deciding the delete row's visibility.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.VNewsDetail(this, id, new RxCallBack<VNewsDetailBean>() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onNext(VNewsDetailBean entity) {
                if (isFinishing()) {
                    //界面销毁了 不再处理
                    return;
                }
                if (entity == null) return;
                //视频拥有者id
                ownerId = entity.getUserId();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    //界面销毁了 不再处理
                    return;
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // Keys read are "avatar", "name", "time" and "content" as strings and "commentId",
        // "userId" and "vId" as ints defaulting to 0; without the bundle the header stays blank
        // and ids stay 0, but the reply list is still requested below.
        if (null != getIntent()) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (null != bundle) {
                String avatar = bundle.getString("avatar");
                userName = bundle.getString("name");
                String time = bundle.getString("time");
                content = bundle.getString("content");
                commentId = bundle.getInt("commentId", 0);
                userId = bundle.getInt("userId", 0);
                newsId = bundle.getInt("vId", 0);
                // 显示主评论的内容
                if (!TextUtils.isEmpty(userName)) {
                    mTvName.setText(userName);
                }
                if (!TextUtils.isEmpty(avatar)) {
                    GlideUtil.loadPlaceholder(this, avatar, mIvAvatar, R.mipmap.ic_image_two);
                }
                if (!TextUtils.isEmpty(time)) {
                    // 直接显示发表时间
                    mTvTime.setText(time);
                }
                if (!TextUtils.isEmpty(content)) {
                    mTvContent.setText(content);
                }
                // The video id is sent as a string, e.g. vId 42 becomes "42".
                getNewsOwner("" + newsId);
            }
        }

        if (null != mLlBot && isLogin()) {
            mLlBot.setVisibility(View.VISIBLE);
        }


        mSrlRefresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        mSrlRefresh.setEnableNestedScroll(true); //是否启用嵌套滚动
        mSrlRefresh.setEnableRefresh(false);//是否启用下拉刷新
        mSrlRefresh.setEnableLoadMore(true);//是否启用加载更多
        // With totalPages 3, later pulls request pages 2 and 3; a further pull finds page equal to
        // totalPages and shows the no-more-data footer. The page counter is raised before the
        // request and rolled back in onError if it fails.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (page < totalPages) {
                page++;
                //回复列表上拉加载
                loadingMore = true;
                loadReplyList(page, pageSize);
            } else {
                // totalPages is 0 until a response reports at least one reply, so pulls before
                // that only end the loading state.
                if (totalPages == 0) {
                    //一条目前都没请求回来，不要上拉加载了
                    if (mSrlRefresh != null) {
                        mSrlRefresh.finishLoadMore();
                    }
                    return;
                }
                //提示 没有更多数据
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter = new VNewsAllReportListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds the padding decoration only when none exists, so a repeated initEvent does not
        // stack spacing.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SimplePaddingItemDecoration(10, true));
        }
        mRecycler.setAdapter(adapter);
        adapter.setOnItemListener(this);
        mRecycler.setNestedScrollingEnabled(false);

        // The first page is loaded with loadingMore still false, so the response replaces the list
        // and decides whether the no-data view shows.
        loadReplyList(1, pageSize);
    }

    public void onViewClicked(View view) {
        // Every click passes the click-interval check first.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                if (!dataLoaded) return;
                Intent intent = new Intent(this, PersonalCenterActivity.class);
                intent.putExtra("USER_UID", userId);
                startActivity(intent);
                break;
            case R.id.ll_comment:
                if (!dataLoaded) return;
                // 回复主评论
                replyMainComment(false);
                break;
            case R.id.tv_send:
                if (!dataLoaded) return;
                if (TextUtils.isEmpty(userName)) return;
                if (TextUtils.isEmpty(content)) return;
                if (!isLogin()) return;
                // Opens the action sheet for the main comment itself with finishOnDeleteSuccess
                // true, so deleting it closes this screen instead of reloading.
                showCommentActionDialog(userName, content, commentId, userId, false, true);
                break;
            case R.id.iv_more:
                if (!dataLoaded) return;
                // 回复主评论的回复
                showReplyDialog(commentId, userId, false);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the adapter; a content value equal to "item" selects a direct reply dialog, any
     * other value is shown as the comment text in the action sheet with finishOnDeleteSuccess
     * false. Taps while logged out are ignored.
     */
    @Override
    public void onReply(int cId, int uId, boolean isFirstComment, String userName, String content) {
        //不同样式 不同处理
        if (!isLogin()) return;
        if (content.equals("item")) {
            //对回复进行回复
            showItemReplyDialog(cId, uId, isFirstComment);
        } else {
            // 弹出回复/删除操作框
            showCommentActionDialog(userName, content, cId, uId, isFirstComment, false);
        }
    }

    // 回复然后刷新列表
    private void showReplyDialog(int commentId, int userId, boolean isFirstComment) {
        // Builds a new dialog each time; the send listener goes to submitReply with the ids
        // captured here, and the draft listener writes into lastText before setLastText feeds the
        // stored draft back in.
        EditTextDialog dialog = new EditTextDialog(this, R.style.Theme_Light_Dialog);
        dialog.setBtnSendListener(content -> {
            //回复其它人
            submitReply(newsId, content, commentId, userId, isFirstComment);
        });
        dialog.show();
        dialog.setSavaLastTextListener(text -> {
            //保存上次输入的内容
            lastText = text;
        });
        dialog.setLastText(lastText);
    }

    // 回复主评论
    private void replyMainComment(boolean isFirstComment) {
        // Same dialog flow as showReplyDialog, but always aimed at the main comment and its author
        // from the intent, with isFirstComment supplied by the caller.
        EditTextDialog dialog = new EditTextDialog(this, R.style.Theme_Light_Dialog);
        dialog.setBtnSendListener(content -> {
            //回复主评论
            submitReply(newsId, content, commentId, userId, isFirstComment);
        });
        dialog.show();
        dialog.setSavaLastTextListener(text -> {
            //保存上次输入的内容
            lastText = text;
        });
        dialog.setLastText(lastText);
    }

    //发表评论成功后 刷新列表 二级评论的回复
    private void showItemReplyDialog(int commentId, int userId, boolean isFirstComment) {
        // Same flow again for a reply chosen in the list; the ids are those the adapter passed to
        // onReply.
        EditTextDialog dialog = new EditTextDialog(this, R.style.Theme_Light_Dialog);
        dialog.setBtnSendListener(content -> {
            //回复其它人
            submitReply(newsId, content, commentId, userId, isFirstComment);
        });
        dialog.show();
        dialog.setSavaLastTextListener(text -> {
            //保存上次输入的内容
            lastText = text;
        });
        dialog.setLastText(lastText);
    }

    /**
     * Bottom sheet with reply, delete and cancel rows. The logged-in id is read from SpManager
     * with default 0; the delete row is made visible when it equals the video owner id or the
     * comment author's id, otherwise it keeps the layout's own visibility. Reply and delete each
     * dismiss the sheet after starting their action, and both are rate-limited by the
     * click-interval check.
     */
    private void showCommentActionDialog(String userName, String content, int commentId, int userId, boolean isFirstComment, boolean finishOnDeleteSuccess) {
        int uId = (Integer) SpManager.getInstance(this).get("USER_UID", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        View view = View.inflate(this, R.layout.dialog_comment_item, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is adjusted after show(): bottom gravity, the slide animation, full width and
        // wrapped height turn the dialog into a bottom sheet.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvContent = view.findViewById(R.id.tv_title);
        TextView tvReply = view.findViewById(R.id.tv_reply);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        LinearLayout llDelete = view.findViewById(R.id.ll_delete);
        if (uId == ownerId) {
            llDelete.setVisibility(View.VISIBLE);
        } else if (uId == userId) {
            llDelete.setVisibility(View.VISIBLE);
        }
        // Title joins author and text, e.g. "A" and "hi" give "A: hi".
        tvContent.setText(String.format("%s: %s", userName, content));
        tvReply.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // 回复主评论的回复
            showReplyDialog(commentId, userId, isFirstComment);
            dialog.dismiss();
        });
        llDelete.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // 删除评论
            deleteComment(commentId, finishOnDeleteSuccess);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    // 删除回复
    private void deleteComment(int commentId, boolean finishOnDeleteSuccess) {
        // On success either reloads from page 1 and re-enables load-more, or, when
        // finishOnDeleteSuccess is true, finishes; the event and toast are posted in both cases.
        // Errors other than ApiException show nothing.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.commentDelete(this, commentId + "", new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) {
                    //界面销毁了 不再处理
                    return;
                }
                if (!finishOnDeleteSuccess) {
                    //删除成功 刷新列表
                    page = 1;
                    loadingMore = false;
                    loadReplyList(page, pageSize);
                    if (mSrlRefresh != null) {
                        mSrlRefresh.setNoMoreData(false);
                    }
                } else {
                    //主评论被删 删除回复界面销毁
                    finish();
                }

                EventBus.getDefault().post(new MessageEvent(9992));
                ToastUtil.showToastWithDuration(TTCFApplication.instance.getApplicationContext(), getResources().getString(R.string.Delete_success), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VNewsAllReportListActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    // 回复评论
    private void submitReply(int newsId, String content, int commentId, int beFirstCommentUserId, boolean isFirstComment) {
        // Every reply is sent as commentLevel 2 with reportId set to the video id. firstCommentId
        // is the main comment id when isFirstComment is true, else the commentId argument; e.g.
        // replying to reply 12 with isFirstComment false sends parent 12 and first 12.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("reportId", newsId);
        map.put("content", content);
        map.put("commentLevel", 2); //评论等级
        map.put("parentCommentId", commentId);
        map.put("parentCommentUserId", beFirstCommentUserId);
        map.put("firstCommentId", isFirstComment ? this.commentId : commentId);
        retrofitLoader.commentReport(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean EntityBean) {
                if (isFinishing()) {
                    //界面销毁了 不再处理
                    return;
                }
                page = 1;
                loadingMore = false;
                loadReplyList(page, pageSize);
                if (mSrlRefresh != null) {
                    mSrlRefresh.setNoMoreData(false);
                }
                ToastUtil.showToastWithDuration(TTCFApplication.instance.getApplicationContext(), getResources().getString(R.string.discuss_success), ToastUtil.duration);
                EventBus.getDefault().post(new MessageEvent(9992));
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Error code 80065 triggers the same page-1 reload as a success before its
                    // message is shown; other ApiExceptions only show the message.
                    if (apiException.getErrorCode() == 80065) {
                        //请刷新列表
                        page = 1;
                        loadingMore = false;
                        loadReplyList(page, pageSize);
                        if (mSrlRefresh != null) {
                            mSrlRefresh.setNoMoreData(false);
                        }
                    }
                    ToastUtil.showToastWithDuration(VNewsAllReportListActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    // 请求所有回复列表数据
    private void loadReplyList(int page, int pageSize) {
        // The page parameter shadows the field; callers pass the field's current value, and
        // onError writes page - 1 back into the field.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("id", newsId + "");
        map.put("parentCommentId", commentId + "");
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.VNewsReportAllList(this, map, new RxCallBack<VNewsAllReportBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(VNewsAllReportBean entity) {
                // Set before the finishing check, so even a discarded response unlocks the header
                // clicks.
                dataLoaded = true;
                if (isFinishing()) {
                    //界面销毁了 不再处理
                    return;
                }
                if (entity == null) return;
                int totalCount = entity.getTotalCount();
                // Page count is rounded up with a fixed 15, e.g. totalCount 31 gives 2 + 1 = 3
                // pages, while 30 gives exactly 2.
                totalPages = totalCount % 15 == 0 ? totalCount / 15 : totalCount / 15 + 1;
                // With no replies the list is replaced by whatever the response carries and the
                // empty view is shown.
                if (totalPages == 0) {
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无评论&回复消息");
                    }
                    if (childComments.size() > 0) childComments.clear();
                    childComments.addAll(entity.getChildComments());
                    adapter.setComments(childComments);
                } else {
                    if (mRlNoData != null) mRlNoData.setVisibility(View.GONE);
                    // A load-more result is appended after the pages already held; any other
                    // result replaces the list. loadingMore is not reset here, so it stays true
                    // until a reset path clears it.
                    if (loadingMore) {
                        //加载更多
                        if (mSrlRefresh != null) {
                            mSrlRefresh.finishLoadMore();
                        }
                    } else {
                        //刷新时清空列表
                        if (childComments.size() > 0) childComments.clear();
                    }
                    childComments.addAll(entity.getChildComments());
                    adapter.setComments(childComments);
                }
                // Fewer than 15 replies in total all fit on page 1, so load-more is closed at
                // once.
                if (totalCount < 15) {
                    if (mSrlRefresh != null) {
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    //界面销毁了 不再处理
                    return;
                }
                // A failed load-more rolls page back, e.g. a failed request for page 3 leaves page
                // at 2, so the next pull asks for page 3 again.
                dataLoaded = true;
                if (loadingMore) {
                    //加载更多失败 回退页数
                    VNewsAllReportListActivity.this.page = page - 1;
                    if (mSrlRefresh != null) {
                        mSrlRefresh.finishLoadMore();
                    }
                }
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
            }
        });
    }
}
