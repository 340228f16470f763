/*
 * Collects written feedback with optional pictures and submits it. Picked pictures are added to
 * localPicPaths, which the grid adapter displays. The whole list is then uploaded with a token
 * read from preferences, and the returned URLs are stored in picUrls. commit checks the text
 * length and sends the text with whatever URLs picUrls holds at that moment. onDelete removes the
 * same index from both lists.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.PostPictureAdapter;
import com.aldarel.apps.cxyh.bean.SuggestionBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SuggestionActivity extends BaseActivity implements PostPictureAdapter.DeletePicListener {

    public TextView tvTiTle;
    public EditText etInPullSuggestion;
    public RecyclerView recyclerViewPics;
    public PostPictureAdapter pictureAdapter;
    /**
     * The adapter is given this exact list, so additions and removals here appear in the grid once
     * the adapter is notified.
     */
    public ArrayList<String> localPicPaths = new ArrayList<>();
    /**
     * URLs returned by the last finished upload; null before any upload has completed.
     */
    public List<String> picUrls;

    @Override
    public void initEvent() {
        // Requests the upload token at start. The picker result later reads it from preferences
        // under QN_TOKEN.
        loadQnToken(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the picker's result is handled. Any other result is ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<String> getPics = new ArrayList<>();
                getPics.clear();

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only items with a compressed copy are kept, using the compressed path; other
                // selections are dropped silently.
                for (LocalMedia i : selectList) {
                    if (i.isCompressed()) {
                        getPics.add(i.getCompressPath());
                    }
                }
                localPicPaths.addAll(getPics);
                pictureAdapter.notifyDataSetChanged();

                String qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                // Without a stored token the pictures are shown but not uploaded, so picUrls keeps
                // its earlier value.
                if (TextUtils.isEmpty(qnToken)) return;
                showLoading();
                // The full path list is uploaded again, not just the new pictures, so the returned
                // list replaces picUrls as a whole.
                QiniuCloudUtil.getInstance().uploadPics(localPicPaths, qnToken, new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onSuccess(List<String> list) {
                        picUrls = list;
                        dismissLoading();
                    }
                });
            }
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTiTle.setText(getResources().getString(R.string.feedback_title));

        pictureAdapter = new PostPictureAdapter(this, localPicPaths);
        pictureAdapter.setDeletePicListener(this);
        // Pictures are laid out in a vertical staggered grid with four columns.
        recyclerViewPics.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewPics.setAdapter(pictureAdapter);

    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Length is counted after trimming. For example, 9 characters followed by spaces are rejected,
     * while exactly 10 or up to 500 are accepted.
     */
    public void commit() {
        String suggestion = etInPullSuggestion.getText().toString().trim();
        if (suggestion.length() < 10) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.feedback_min_10_chars), ToastUtil.duration);
            return;
        } else if (suggestion.length() > 500) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.feedback_max_500_chars), ToastUtil.duration);
            return;
        }
        // With no completed upload, an empty list is sent, so the feedback goes out without
        // pictures.
        if (picUrls == null) {
            picUrls = new ArrayList<>();
        }
        submitSuggestion(picUrls, suggestion);
    }

    public void back() {
        finish();
    }

    public final void submitSuggestion(List<String> picUrls, String suggestion) {
        retrofitLoader.suggest(this, picUrls, suggestion, new RxCallBack<SuggestionBean>() {
            @Override
            public void onNext(SuggestionBean o) {
                // The application context is used for the toast because finish follows straight
                // after.
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.feedback_submit_success), ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.feedback_submit_fail), ToastUtil.duration);
            }
        });
    }

    @Override
    public void onDelete(int index) {
        if (index < localPicPaths.size()) {
            localPicPaths.remove(index);
        }
        if (picUrls != null && index < picUrls.size()) {
            picUrls.remove(index);
        }
    }
}
