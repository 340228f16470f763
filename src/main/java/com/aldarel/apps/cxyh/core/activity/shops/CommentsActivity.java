/*
 * Collects four star ratings, an optional comment of up to 200 characters, an anonymity flag and
 * photos, then posts them together as one comment for the id passed in the intent. Photos returned
 * from the picker are added to the grid. When a stored Qiniu token exists, every selected photo is
 * compressed with Luban, each compressed file path is collected, and after the last compression
 * callback the paths are uploaded to Qiniu and the returned URLs are sorted and kept for
 * submission. canSubmit stays false from the start of compression until the upload callback, and
 * checkAndSubmit sends nothing in that time. Removing a photo restarts the whole
 * compress-and-upload cycle.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.PostPictureAdapter;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.RxTimerUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.RatingBar;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements DeletePicListener so that the picture adapter can report a removal through
 * removePicture.
 */
public class CommentsActivity extends BaseActivity implements PostPictureAdapter.DeletePicListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mRatingBar1)
    public RatingBar mRatingBar1;
    @BindView(R.id.mRatingBar2)
    public RatingBar mRatingBar2;
    @BindView(R.id.mRatingBar3)
    public RatingBar mRatingBar3;
    @BindView(R.id.mRatingBar4)
    public RatingBar mRatingBar4;
    @BindView(R.id.tv_bar1)
    public TextView tvBar1;
    @BindView(R.id.tv_bar2)
    public TextView tvBar2;
    @BindView(R.id.tv_bar3)
    public TextView tvBar3;
    @BindView(R.id.tv_bar4)
    public TextView tvBar4;
    @BindView(R.id.et_comments)
    public EditText etComments;
    @BindView(R.id.recycler)
    public MaxRecyclerView recycler;
    @BindView(R.id.tv_btn_comments)
    public TextView tvBtnComments;

    /**
     * Whole-number ratings from the four bars. 0 means the bar has not been rated yet, and
     * checkAndSubmit rejects that.
     */
    public int score1;
    public int score2;
    public int score3;
    public int score4;
    /**
     * Local photo paths shown in the grid. The adapter is built on this list and is notified after
     * paths are added.
     */
    public ArrayList<String> pictures = new ArrayList<>();
    public PostPictureAdapter pictureAdapter;
    public String targetId;
    /**
     * Compressed file paths, appended in the order the compression callbacks arrive, which need
     * not match the selection order.
     */
    public ArrayList<String> uploadPaths = new ArrayList<>();
    public String qiniuToken;
    /**
     * URLs returned by the Qiniu upload, sorted by uploadToQiniu. submit serializes them into
     * picturesJson.
     */
    public List<String> uploadedUrls = new ArrayList<>();
    public int anonymity = 0; // 是否匿名（1：是，0：不匿名）
    public String picturesJson = ""; // 上传到七牛云空间，获取的图片路径
    public boolean canSubmit = true; // 是否可以提交，（当有图片上传到七牛云空间时，禁止提交）
    /**
     * Compression callbacks still outstanding. It is set to pictures.size() before a batch and
     * lowered once per success or error, so the upload starts only after the last file reports.
     */
    private int pendingCompressions;


    /**
     * Static route into addUploadPath, called from the compression listener with each compressed
     * file.
     */
    public static void forwardUploadPath(CommentsActivity activity, String path) {
        activity.addUploadPath(path);
    }

    @Override
    public int getLayoutId() {
        return 2131427389;
    }

    /**
     * The "title" extra replaces the layout's title only when it is non-empty.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Views and listeners are set up before initActivity. targetId comes from the "id" extra and
     * is sent as "id" in submit.
     */
    @Override
    public void initEvent() {
        initViews();
        initActivity(this);
        targetId = getIntent().getStringExtra("id");
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // 先设置评分为0
        mRatingBar1.setStar(0);
        mRatingBar2.setStar(0);
        mRatingBar3.setStar(0);
        mRatingBar4.setStar(0);
        // 为评分控件设置监听
        mRatingBar1.setOnRatingChangeListener((mCurrentRating) -> {
            score1 = (int) mCurrentRating;
            setRatingLabel(tvBar1, score1);
        });
        mRatingBar2.setOnRatingChangeListener((mCurrentRating) -> {
            score2 = (int) mCurrentRating;
            setRatingLabel(tvBar2, score2);
        });
        mRatingBar3.setOnRatingChangeListener((mCurrentRating) -> {
            score3 = (int) mCurrentRating;
            setRatingLabel(tvBar3, score3);
        });
        mRatingBar4.setOnRatingChangeListener((mCurrentRating) -> {
            score4 = (int) mCurrentRating;
            setRatingLabel(tvBar4, score4);
        });
        // 评论输入框滚动
        etComments.setOnTouchListener((v, event) -> {
            int id = v.getId();
            if (id == R.id.et_comments) {
                // While the text can still scroll, the parent is told not to intercept, so a drag
                // scrolls the EditText and not the page. On ACTION_UP the parent is released
                // again.
                if (canScroll(etComments)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            // Returning false lets the EditText handle the touch itself, which keeps cursor
            // placement and scrolling.
            return false;
        });

        pictureAdapter = new PostPictureAdapter(this, pictures);
        // Four-column vertical grid for the photo thumbnails.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(pictureAdapter);
        pictureAdapter.setDeletePicListener(this);
    }

    @OnClick({R.id.toolbar_left_ll, R.id.tv_btn_comments})
    public void onViewClicked(View view) {
        // A click that comes too soon after the previous one, as judged by
        // Util.checkClickInterval, is dropped.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn_comments: // 提交评论
                checkAndSubmit();
                break;
            case R.id.toolbar_left_ll:
                finish();
                break;
        }
    }

    /**
     * Checks run in order: all four scores at least 1, then a text length of at most 200
     * characters (counted before trimming), then canSubmit. The first rule that fails stops the
     * submit. A failed rating or length check shows a toast; an unfinished upload returns
     * silently.
     */
    public final void checkAndSubmit() {
        if (score1 < 1) {
            ToastUtil.showToastWithDuration(this, "请您给商家评分", ToastUtil.duration);
            return;
        }
        if (score2 < 1) {
            ToastUtil.showToastWithDuration(this, "请您给商家评分", ToastUtil.duration);
            return;
        }
        if (score3 < 1) {
            ToastUtil.showToastWithDuration(this, "请您给商家评分", ToastUtil.duration);
            return;
        }
        if (score4 < 1) {
            ToastUtil.showToastWithDuration(this, "请您给商家评分", ToastUtil.duration);
            return;
        }
        if (etComments.getText().toString().length() > 200) {
            ToastUtil.showToastWithDuration(this, "评论内容不超过200字", ToastUtil.duration);
            return;
        }
        if (!canSubmit) {
            return;
        }
        submit();
    }

    @SuppressLint("DefaultLocale")
    public final void submit() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The scores are listed in the same order as these tag ids. For example, scores 5, 4, 3, 2
        // give "5,4,3,2,".
        String commentTagsIds = "8,9,10,11";
        String scores = String.format("%d,%d,%d,%d,", score1, score2, score3, score4);
        String content = etComments.getText().toString().trim();
        if (uploadedUrls != null) {
            // JSON array of the uploaded URLs. An empty list gives "[]".
            picturesJson = new Gson().toJson(uploadedUrls);
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", targetId);
        map.put("commentTagsIds", commentTagsIds);
        map.put("scores", scores);
        map.put("content", content);
        map.put("picture", picturesJson);
        map.put("isAnonymity", anonymity + "");
        // On success the activity shows a toast and closes.
        retrofitLoader.toComments(this, map, new RxCallBack<BaseBean>() {
            // A failed request leaves the form open.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtil.showToastWithDuration(CommentsActivity.this, "提交评价成功！", ToastUtil.duration);
                finish();
            }
        });
    }

    /**
     * Clears the URL list and uploads every path in uploadPaths with the stored token. The
     * callback sorts the URLs, adds them to uploadedUrls, hides the loading view and allows
     * submission again.
     */
    public final void uploadToQiniu() {
        uploadedUrls.clear();
        QiniuCloudUtil.getInstance().uploadPics(uploadPaths, qiniuToken, strings -> {
            // int类型排序
            Collections.sort(strings, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return extractNumber(o1) - extractNumber(o2);
                }

                private int extractNumber(String name) {
                    // All non-digits are removed and the last four digits are compared as a
                    // number. For example, "img_20_0003.jpg" gives "200003", then "0003", which is
                    // 3. A name with no digits counts as 0. Values stay at or below 9999, so the
                    // subtraction in compare cannot overflow.
                    String numStr = name.replaceAll("\\D", "");
                    // 提取文件最后4位的数字
                    if (numStr.length() > 4) {
                        numStr = numStr.substring(numStr.length() - 4);
                    }
                    return numStr.isEmpty() ? 0 : Integer.valueOf(numStr);
                }
            });
            uploadedUrls.addAll(strings);
            dismissLoading();
            // Submission is re-enabled here once the upload finishes.
            canSubmit = true;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 233 is handled. The selected paths are
        // appended, so a photo picked twice appears twice.
        if (resultCode == RESULT_OK && requestCode == 233) {
            ArrayList<String> selectedPhotos = data != null ? data.getStringArrayListExtra("SELECTED_PHOTOS")
                    : null;
            if (selectedPhotos != null) {
                pictures.addAll(selectedPhotos);
                pictureAdapter.notifyDataSetChanged();
                // 控制是否直接上传到七牛云
                String tokenStr = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                qiniuToken = tokenStr;
                if (TextUtils.isEmpty(tokenStr)) {
                    return;
                }
                // Every photo in pictures is compressed and uploaded again, so the URL list always
                // matches the displayed selection. Submission stays blocked until the upload
                // callback sets canSubmit back to true.
                uploadAllPictures();
            }
        }
    }

    public final void addUploadPath(String path) {
        uploadPaths.add(path);
    }

    /**
     * Resets both path and URL lists and counts the pictures to compress. With no pictures left it
     * returns without blocking submission. A copy of pictures is compressed, so later edits to the
     * list do not change the running batch.
     */
    private void uploadAllPictures() {
        uploadedUrls.clear();
        uploadPaths.clear();
        pendingCompressions = pictures.size();
        if (pendingCompressions == 0) {
            return;
        }
        canSubmit = false;
        showLoading();
        compressPictures(new ArrayList<>(pictures));
    }

    /**
     * Runs once per compressed or failed file. When the count reaches zero and no file compressed,
     * submission is simply unblocked. Otherwise the collected paths are uploaded.
     */
    private void onPictureCompressed() {
        pendingCompressions--;
        if (pendingCompressions > 0) {
            return;
        }
        if (uploadPaths.isEmpty()) {
            dismissLoading();
            canSubmit = true;
        } else {
            uploadToQiniu();
        }
    }

    /**
     * 是否匿名
     *
     * @param checked
     */
    public void onCheckedChanged(boolean checked) {
        anonymity = checked ? 1 : 0;
    }

    /**
     * 图片压缩
     *
     * @param selectedPhotos 选中的图片集
     */
    public final void compressPictures(List<String> selectedPhotos) {
        Luban.Builder builder = Luban.with(TTCFApplication.instance.appContext);
        builder.load(selectedPhotos);
        builder.ignoreBy(100);
        builder.setTargetDir(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                forwardUploadPath(CommentsActivity.this, file.toString());
                onPictureCompressed();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToastWithDuration(CommentsActivity.this, "图片压缩失败", ToastUtil.duration);
                onPictureCompressed();
            }
        });
        // 开始压缩
        builder.launch();
    }

    /**
     * EditText竖直方向能否够滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    public final boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();//滚动距离
        int scrollRange = editText.getLayout().getHeight(); // 控件内容的总高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();//控件实际显示的高度
        int scrollDifference = scrollRange - scrollExtent;//控制内容高度与实际显示高度的差值
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Maps a score from 1 to 5 to its label. Any other score leaves the current text in place.
     */
    public final void setRatingLabel(TextView tvBar, int score) {
        switch (score) {
            case 1:
                tvBar.setText("非常差");
                break;
            case 2:
                tvBar.setText("差");
                break;
            case 3:
                tvBar.setText("一般");
                break;
            case 4:
                tvBar.setText("满意");
                break;
            case 5:
                tvBar.setText("超赞");
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending timer. Uploads are started by the compression callbacks, so
        // leaving the screen does not keep them from running.
        RxTimerUtil.getInstance().cancel();
    }

    /**
     * A position at or past the end is ignored. When a token is known, the remaining photos are
     * compressed and uploaded again so the URLs match the grid.
     */
    @Override
    public void removePicture(int position) {
        if (position < pictures.size()) {
            pictures.remove(position);
            if (!TextUtils.isEmpty(qiniuToken)) {
                uploadAllPictures();
            }
        }
    }
}
