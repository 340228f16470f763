/*
 * Collects written feedback and optional photos and sends them to the server. initData shows the
 * picked photos in a 4-column grid. A photo picker result with request code 233 replaces the
 * selection and, if an upload token is stored, uploads the photos. The returned URLs are kept only
 * if the selection has not changed since the upload began. commit checks that the trimmed text is
 * 10 to 500 characters and submits it with the URLs, or with an empty list. On success it shows a
 * toast and closes; on failure it shows a toast and stays open.
 */
package com.aldarel.apps.cxyh.core.activity.suggestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class SuggestionActivity extends BaseActivity {

    public EditText etInPullSuggestion;
    public RecyclerView recyclerViewPics;
    public TextView tvTiTle;
    /**
     * Always the same list object, changed in place with clear and addAll, followed by a notify to
     * the adapter.
     */
    public ArrayList<String> selectedPhotos = new ArrayList<String>();
    /**
     * Null until an upload succeeds for the current selection, and reset to null on each new pick.
     * Submitting before an upload finishes sends an empty list.
     */
    public List<String> pictureUrls;
    public PostPictureAdapter picAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTiTle.setText(getResources().getString(R.string.suggestion));
        //图片九宫格展示
        picAdapter = new PostPictureAdapter(this, selectedPhotos);
        recyclerViewPics.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewPics.setAdapter(picAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inpu_llsuggestion;
    }

    @Override
    public void initEvent() {
        setListeners(this);
    }

    public void back() {
        finish();
    }

    public void commit() {
        // Length is measured after trimming, so "  abc  " counts as 3 characters and is rejected.
        String content = etInPullSuggestion.getText().toString().trim();
        if (content.length() < 10) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.send_suggestion_tips_less_10_chars), ToastUtil.duration);
            return;
        }
        // Both limits are inclusive: 10 and 500 characters pass, 9 and 501 do not.
        if (content.length() > 500) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.send_suggestion_tips_more_500_chars), ToastUtil.duration);
            return;
        }
        if (pictureUrls == null) {
            pictureUrls = new ArrayList<>();
        }
        submitSuggestion(pictureUrls, content);
    }


    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled, so a cancelled pick keeps the previous selection.
        if (resultCode == RESULT_OK) {
            // 233: photo picker request
            if (requestCode == 233) {
                ArrayList<String> seletedPhotos = null;
                if (data != null) {
                    seletedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // Cleared even when the result carries no photos, so an empty result empties the
                // grid.
                selectedPhotos.clear();
                // Drops URLs from the previous selection so they are not sent with the new one.
                pictureUrls = null;
                if (seletedPhotos != null) {
                    selectedPhotos.addAll(seletedPhotos);

                    // With no stored token the photos are still shown, but nothing is uploaded and
                    // pictureUrls stays null.
                    String qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                    if (TextUtils.isEmpty(qnToken)) {
                        picAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Snapshot of the selection at upload time, used to spot a newer pick before
                    // the callback arrives.
                    final List<String> uploadedPhotos = new ArrayList<>(selectedPhotos);
                    QiniuCloudUtil.getInstance().uploadPics(selectedPhotos,
                            qnToken,
                            new QiniuCloudUtil.PostPicResultListener() {
                                @Override
                                public void onSuccess(List<String> pictureUrls) {
                                    // Example: photos A and B are uploading and the user then
                                    // picks C. The snapshot [A, B] no longer equals [C], so the
                                    // late URLs are dropped.
                                    if (uploadedPhotos.equals(selectedPhotos)) {
                                        SuggestionActivity.this.pictureUrls = pictureUrls;
                                    }
                                }
                            });
                }
                // Refreshes the grid after the list was cleared and possibly refilled.
                picAdapter.notifyDataSetChanged();
            }

        }
    }

    public final void submitSuggestion(List<String> pictureUrls, String content) {

        // The result is reported through the RxCallBack below.
        apiManager.suggest(this, pictureUrls, content, new RxCallBack<SuggestionBean>() {

            public void onNext(SuggestionBean subscribeBean) {
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.post_success), ToastUtil.duration);
                // Closes the screen only after the server accepted the suggestion.
                finish();
            }

            public void onError(Throwable e) {
                // The screen stays open with its text, so the user can press commit again.
                ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.op_fail_retry), ToastUtil.duration);
            }
        });
    }
}
