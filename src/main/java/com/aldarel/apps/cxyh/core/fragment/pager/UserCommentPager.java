/*
 * A fragment page that shows a scrolling list of user comments built locally as sample data.
 * setupRecycler, run from initData, gives the adapter the comments list. initEvent then appends
 * twenty entries, each with three picture addresses, and notifies the adapter.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.UserCommentAdapter;
import com.aldarel.apps.cxyh.bean.UserCommentBean;
import com.aldarel.apps.cxyh.core.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserCommentPager extends BaseFragment {

    public RecyclerView rvUserComment;
    public UserCommentAdapter commentAdapter;
    /**
     * Passed to UserCommentAdapter in setupRecycler and filled later by initEvent, so rows appear
     * only after its notifyDataSetChanged.
     */
    public List<UserCommentBean> comments = new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        setupRecycler();
    }

    @Override
    public void initEvent() {
        // Each call appends another twenty entries, so running it twice shows forty.
        for (int i = 0; i < 20; i++) {
            UserCommentBean bean = new UserCommentBean();
            bean.setCommentName("张三");
            bean.setCommentContent("排忧解难，为民维权，服务很不错");
            List<String> pics = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                pics.add("http://pic34.photophoto.cn/20150107/0006019081727359_b.jpg");
            }
            bean.setPics(pics);
            comments.add(bean);
        }
        // Needs commentAdapter, which setupRecycler creates.
        commentAdapter.notifyDataSetChanged();
    }

    public final void setupRecycler() {
        rvUserComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new UserCommentAdapter(getContext(), comments);
        rvUserComment.setAdapter(commentAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pager_user_comment;
    }

    public static UserCommentPager newInstance() {
        return new UserCommentPager();
    }
}
