/*
 * Shows a paged list of comments for one report, loaded through RetrofitLoader into an
 * XRecyclerView, and lets a logged-in user reply to entries or delete them. newInstance stores the
 * report id, and initEvent reads it back, builds the adapter and requests page 1. Every path that
 * changes the list ends in loadReports, which fills the shared reports list: load-more gestures,
 * EventBus messages, and successful sends or deletes. These callers set page and isLoadingMore
 * first, and that flag decides whether a response replaces the list or is appended to it. The
 * fragment registers with EventBus in initData and unregisters in onDestroy.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VNewsReportListBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.EditTextDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VReportFragment extends BaseFragment implements VNewsReportListAdapter.OnItemListener {

    public XRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public ImageView mIvNoData;
    public VNewsReportListAdapter adapter;
    /**
     * A 1-based page number sent to the server; onLoadMore raises it by one and a failed load-more
     * lowers it again.
     */
    public int page=1; //当前页
    public int pageSize=10; //每页条数
    /**
     * Stays 0 until a response arrives, and in that state onLoadMore only closes the footer.
     */
    public int totalPages=0; //总页数,由总长度决定的 totalCount%10==0?totalCount/10:totalCount/10+1
    /**
     * When true, loadReports appends the response to reports instead of clearing the list first,
     * and a failed request steps page back.
     */
    public boolean isLoadingMore;
    /**
     * Read from the "id" argument in initEvent and sent with every list, comment and delete
     * request.
     */
    public int reportId;

    //--paging
    public List<VNewsReportListBean.ResultBean> reports=new ArrayList<>();

    //-- 最后一次保存的内容
    public String lastText;
    /**
     * Runs on the main thread for each posted MessageEvent, but only positions 9992 and 9986 are
     * acted on. 9992 reloads page 1 in replace mode, and 9986 stores the event index in
     * selectedUserId, which showOptionsDialog compares with the stored uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLocation(MessageEvent di) {//带有Subscribe注解，有且仅有一个参数
        int position = di.getPosition();
        if (position == 9992) {
            page = 1;
            isLoadingMore=false;
            loadReports(page, pageSize);
            mRecycler.refresh();
        }
        if (position == 9986) {
            //记录可删除评论的用户uid
            this.selectedUserId = di.getIndex();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    /**
     * Unregistering here stops EventBus from delivering events to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 与当前用户uid相同时显示删除按钮
     */
    public int selectedUserId;

    /**
     * If no arguments are set, initEvent leaves reportId at 0.
     */
    public static VReportFragment newInstance(int id){
        VReportFragment fragment=new VReportFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber registers
     * twice.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            reportId=bundle.getInt("id");
        }

        // The adapter receives reportId, so the id must be read from the arguments before this
        // line.
        adapter=new VNewsReportListAdapter(getActivity(),reportId);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemListener(this);
        mRecycler.setAdapter(adapter);
        mRecycler.setItemViewCacheSize(4);

        // Pull-to-refresh is off, so only load-more gestures reach the listener from the user;
        // list resets come from code calling loadReports.
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(true);
        initLoadingListener();
        //初始数据加载
        page = 1;
        isLoadingMore = false;
        loadReports(page,pageSize);
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //------------- 用户下拉刷新事件 ----------
                page=1;
                isLoadingMore = false;
                loadReports(page,pageSize);
            }

            @Override
            public void onLoadMore() {
                //-----------  用户上拉加载此埠事件 ----------
                if (page < totalPages) {
                    // Example: with totalCount 25, totalPages is 3. From page 2 the next gesture
                    // requests page 3, and from page 3 the else branch sends nothing.
                    page++;
                    isLoadingMore = true;
                    loadReports(page,pageSize);
                }else{
                    // With totalPages 0 (no result yet, or an empty list), complete only the
                    // footer and return.
                    if(totalPages==0) {
                        mRecycler.loadMoreComplete();
                        return;
                    }
                    // At the last page the footer and the header indicator are both stopped and no
                    // request is sent.
                    mRecycler.loadMoreComplete();
                    mRecycler.refreshComplete();
                }
            }
        });
    }

    /**
     * 点击评论项："item"时直接弹出回复框，否则弹出操作框
     * @param commentId 评论id
     * @param userId 评论者uid
     * @param commentLevel 一级评论id
     */
    @Override
    public void onItemClick(int commentId, int userId, int commentLevel, String userName, String buttonTitle) {
        // When isLogin returns false the click is ignored.
        if(isLogin()){
            // The adapter passes "item" for a tap on the row itself. Any other value opens the
            // options sheet and is shown after the user name in its title.
            if(buttonTitle.equals("item")){
                showCommentDialog(commentId, userId, commentLevel);
            }else{
                showOptionsDialog(userName,buttonTitle,commentId,userId,commentLevel);
            }
        }
    }
    /**
     * 添加评论
     */
    public final void showCommentDialog(int commentId,int userId,int commentLevel){
        // The send listener calls sendComment with isReply true, so the reply fields (parent id,
        // parent author and commentLevel) are added to the request.
        EditTextDialog dialog = new EditTextDialog(getActivity(), R.style.dialog);
        dialog.setBtnSendListener(content -> sendComment(reportId, content, true, commentId, userId, commentLevel));
        dialog.show();
        // The draft is kept in lastText on the fragment, so text typed but not sent in one dialog
        // is filled into the next one.
        dialog.setSavaLastTextListener(text -> {
            lastText = text;
        });
        dialog.setLastText(lastText);
    }

    /**
     * 我和评论者之间的回复
     */
    public final void showReplyDialog(int commentId,int userId,int commentLevel){
        // Works the same as showCommentDialog and shares the same lastText draft.
        EditTextDialog dialog = new EditTextDialog(getActivity(), R.style.dialog);
        dialog.setBtnSendListener(content -> sendComment(reportId, content, true, commentId, userId, commentLevel));
        dialog.show();
        dialog.setSavaLastTextListener(text -> {
            lastText = text;
        });
        dialog.setLastText(lastText);
    }

    /**
     * 评论操作框：回复或删除
     * @param commentId
     */
    public final void showOptionsDialog(String userName,String buttonTitle,int commentId,int userId,int commentLevel){
        // The current user's uid is read from SpManager, and it is 0 when nothing is stored.
        int uid = (Integer) SpManager.getInstance(getActivity()).get("USER_UID",0);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogSheet);
        View view=View.inflate(getActivity(), R.layout.dialog_comment_options,null);
        builder.setCancelable(true);//可手动取消
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);//点击外部区域可关闭表单
        dialog.show();
        Window window = dialog.getWindow();
        // The sheet is placed at the bottom of the screen, full width and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle=view.findViewById(R.id.tvTitle);
        TextView btnReply=view.findViewById(R.id.btnReply);
        TextView btnCancel=view.findViewById(R.id.btnCancel);
        LinearLayout llDelete=view.findViewById(R.id.llDelete);
        tvTitle.setText(String.format("%s: %s",userName,buttonTitle));
        // The delete row is shown when the stored uid matches selectedUserId or the comment's
        // author. Otherwise it keeps the visibility set in the layout.
        if(uid==selectedUserId){
            llDelete.setVisibility(View.VISIBLE);
        }else{
            if(uid==userId){ //可以删除
                llDelete.setVisibility(View.VISIBLE);
            }
        }
        //事件监听
        btnReply.setOnClickListener((view1)-> {
            // When Util.checkClickInterval returns false the tap is dropped.
            if(!Util.checkClickInterval())
                return;
            showReplyDialog(commentId, userId,commentLevel);
            dialog.dismiss();
        });
        llDelete.setOnClickListener((view1)-> {
            if(!Util.checkClickInterval())
                return;
            deleteComment(commentId);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener((view1)-> {
            dialog.dismiss();
        });

    }

    /**
     * 删除评论
     * @param commentId
     */
    public final void deleteComment(int commentId){
        // retrofitLoader is created lazily here, as it is in loadReports and sendComment.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.commentDelete(getActivity(), ""+commentId, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Responses can arrive after the screen has closed, so the work stops if the
                // fragment is detached or its activity is finishing.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                //获取帖子列表流程
                page = 1;
                isLoadingMore = false;
                loadReports(page, pageSize);
                mRecycler.refresh();
                //删除成功toast
                ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.delete), ToastUtil.duration);
                //更新评论列表
                EventBus.getDefault().post(new MessageEvent(9989, reportId, 0));
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // Only an ApiException shows its message; other failures are silent.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                }
            }
        });

    }
    /**
     * 分页获取列表
     *
     * @param page
     * @param pageSize
     */
    public final void loadReports(final int page, final int pageSize) {
        // Every value is sent as a string, for example page "2", pageSize "10" and the report id.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("id", reportId + "");
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.VNewsReportList(getActivity(), params, new RxCallBack<VNewsReportListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(VNewsReportListBean vNewsReportListBean) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;

                if(vNewsReportListBean==null)
                    return;
                int totalCount=vNewsReportListBean.getTotalCount();
                // Example: totalCount 25 gives 25%10=5, so 2+1=3 pages; totalCount 20 gives 2
                // pages, and 0 gives 0 pages.
                totalPages = totalCount%10==0 ?totalCount/10: totalCount/10+1;
                // With zero pages the empty-state views are shown and the list is replaced by
                // whatever the result holds.
                if(totalPages==0){
                    if (mRlNoData != null) {
                        mIvNoData.setImageResource(R.mipmap.comment_no_news);
                        mRlNoData.setVisibility(View.VISIBLE);
                        mTvNoData.setText("暂无评论&回复消息");
                        mTvNoData.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelOffset(R.dimen.view_src92));
                    }
                    if(reports.size()>0)
                        reports.clear();
                    reports.addAll(vNewsReportListBean.getResult());
                    adapter.setData(reports);
                }else{
                    if (mRlNoData != null) {
                        mRlNoData.setVisibility(View.GONE);
                    }
                    // Page-1 loads (isLoadingMore false) replace the list, and load-more pages are
                    // added after the existing entries.
                    if ((!isLoadingMore)&&reports.size() > 0)
                        reports.clear();
                    reports.addAll(vNewsReportListBean.getResult());
                    adapter.setData(reports);
                }
                // The footer is always closed. setNoMore(true) is called only when totalCount is
                // below 10, for example with 7 comments that all fit on the first page.
                mRecycler.loadMoreComplete();
                if(totalCount<10)
                    mRecycler.setNoMore(true);
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                // On failure the footer is stopped and a load-more page is stepped back. The list
                // keeps what it had.
                if (isLoadingMore)
                    VReportFragment.this.page = page - 1;
                // page - 1 uses the page argument captured by this callback, not the field. A
                // failed request for page 3 sets page to 2, so the next gesture asks for page 3
                // again.
                mRecycler.loadMoreComplete();
            }
        });
    }

    /**
     * @param reportId 帖子id
     * @param comment  内容
     */
    public final void sendComment(int reportId, String comment, boolean isReply, int commentId, int commentUid, int commentLevel) {
        // A LinkedHashMap keeps the parameters in insertion order. commentLevel is sent as 2 for
        // replies and 1 otherwise, and the commentLevel argument is sent as firstCommentId.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("reportId", reportId);
        params.put("content", comment);
        params.put("commentLevel",isReply?2:1);

        if (isReply) {
            params.put("parentCommentId", commentId);
            params.put("parentCommentUserId", commentUid);
            params.put("firstCommentId", commentLevel);
        }


        retrofitLoader.commentReport(getActivity(), params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                //评论Api
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                //获取帖子列表流程
                page = 1;
                isLoadingMore = false;
                loadReports(page, pageSize);
                mRecycler.refresh();
                //评论成功toast
                ToastUtil.showToastWithDuration(getActivity(), getResources().getString(R.string.comment_success), ToastUtil.duration);
                //更新评论列表
                EventBus.getDefault().post(new MessageEvent(9989, VReportFragment.this.reportId, 1));
            }

            @Override
            public void onError(Throwable e) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    // Code 80065 reloads page 1 and code 80050 finishes the host activity. The
                    // toast below is shown for every ApiException, after either branch.
                    switch (exception.getErrorCode()) {
                        case 80065:
                            page = 1;
                            isLoadingMore = false;
                            loadReports(page, pageSize);
                            mRecycler.refresh();
                            break;
                        case 80050:
                            getActivity().finish();
                            break;
                        default:
                            break;
                    }
                    ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

}
