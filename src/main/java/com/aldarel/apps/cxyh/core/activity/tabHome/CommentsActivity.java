/*
 * Screen for rating a service. It collects four star ratings, free text, picked pictures and an
 * anonymous flag, then posts them through RetrofitLoader. Picking pictures appends their
 * compressed paths and re-uploads the whole list with a token from SpManager. While the upload
 * runs, canSubmit stays false; the upload callback stores the results and sets it back to true.
 * validateAndSubmit requires all four scores to be at least 1, the text to be at most 200
 * characters, and no upload in progress before submitComments sends the form. View fields are
 * filled by CommentsActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.PostPictureAdapter;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.RatingBar;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe: 服务评分
 */

public class CommentsActivity extends BaseActivity implements PostPictureAdapter.DeletePicListener {
    public TextView tvTitle;
    public RatingBar mRatingBar1;
    public RatingBar mRatingBar2;
    public RatingBar mRatingBar3;
    public RatingBar mRatingBar4;
    public TextView tvBar1;
    public TextView tvBar2;
    public TextView tvBar3;
    public TextView tvBar4;
    public EditText etComments;
    public MaxRecyclerView recycler;
    public TextView tvBtnComments;

    /**
     * Read from the intent's "id" extra in initEvent and sent as the "id" parameter.
     */
    public String commentId;
    /**
     * Set from SpManager key "QN_TOKEN" in onActivityResult; an empty value skips the upload.
     */
    public String qiniuToken;
    /**
     * Each score stays 0 until its bar is rated, and validateAndSubmit rejects a 0.
     */
    public int score1, score2, score3, score4;
    /**
     * Local paths shown by pictureAdapter; new picks are appended.
     */
    public ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Results of the last upload, replaced as a whole by the upload callback. onDelete removes the
     * same index here as in picturePaths, keeping the two lists position-aligned.
     */
    public List<String> uploadedPictures = new ArrayList<>();
    public PostPictureAdapter pictureAdapter;
    public int isAnonymous = 0;        //0为不是匿名评论，1 为是匿名评论
    /**
     * JSON array of uploaded pictures, rebuilt on every submit; it stays "" only if
     * uploadedPictures were null.
     */
    public String pictureJson = "";
    /**
     * False from the start of an upload until its callback runs; validateAndSubmit then ignores
     * taps without any message.
     */
    public boolean canSubmit = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        String title = getIntent().getStringExtra("title");
        // The layout's default title stays unless the intent supplies a non-empty one.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void initEvent() {
        initView();
        loadQnToken(this);
        commentId = getIntent().getStringExtra("id");
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView() {

        mRatingBar1.setStar(0); // 初始评分
        mRatingBar2.setStar(0); // 初始评分
        mRatingBar3.setStar(0); // 初始评分
        mRatingBar4.setStar(0); // 初始评分
        mRatingBar1.setOnRatingChangeListener(mark -> {
            // The cast drops any fractional part, so a mark of 3.5 is stored and labelled as 3.
            score1 = (int) mark;
            setScoreLabel(tvBar1, score1);
        });
        mRatingBar2.setOnRatingChangeListener(mark -> {
            score2 = (int) mark;
            setScoreLabel(tvBar2, score2);
        });
        mRatingBar3.setOnRatingChangeListener(mark -> {
            score3 = (int) mark;
            setScoreLabel(tvBar3, score3);
        });
        mRatingBar4.setOnRatingChangeListener(mark -> {
            score4 = (int) mark;
            setScoreLabel(tvBar4, score4);
        });
        //处理滑动多行文字
        etComments.setOnTouchListener((v, event) -> {
            // While the comment box has text to scroll, the parent is told not to intercept, so a
            // drag scrolls the text instead of the page; ACTION_UP hands interception back.
            // Returning false lets the EditText handle the touch normally.
            if (v.getId() == R.id.et_comments) {
                if (canScroll(etComments)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        pictureAdapter = new PostPictureAdapter(this, picturePaths);
        // Pictures are laid out four per row.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(pictureAdapter);
        pictureAdapter.setDeletePicListener(this);
    }

    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are dropped.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_btn_comments:
                validateAndSubmit();
                break;
        }
    }

    public final void validateAndSubmit() {
        // The four checks run in order, and the first score still at 0 shows the same rating
        // prompt.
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

        // Length is measured on the untrimmed text, in Java chars.
        if (etComments.getText().toString().length() > 200) {
            ToastUtil.showToastWithDuration(this, "评论内容不超过200字", ToastUtil.duration);
            return;
        }
        if (!canSubmit) return;
        submitComments();
    }

    @SuppressLint("DefaultLocale")
    public final void submitComments() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        // Produces, for example, "5,4,3,5," with a trailing comma; the four scores go in bar
        // order.
        String scores = String.format("%d,%d,%d,%d,", score1, score2, score3, score4);
        String content = etComments.getText().toString().trim();
        if (uploadedPictures != null) {
            // An empty list serializes to "[]"; two uploads give an array of two strings.
            pictureJson = new Gson().toJson(uploadedPictures);
        }

        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> param = new LinkedHashMap<>();
        param.put("id", commentId);
        // Four fixed ids sent alongside the four scores.
        param.put("commentTagsIds", "8,9,10,11");
        param.put("scores", scores);
        param.put("content", content);
        param.put("picture", pictureJson);
        // Sends "0" or "1".
        param.put("isAnonymity", this.isAnonymous + "");

        // On success a toast is shown and the screen closes; errors are ignored here.
        retrofitLoader.toComments(this, param, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean ob) {
                ToastUtil.showToastWithDuration(CommentsActivity.this, "提交评价成功！", ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 上传图片到七牛云
     */
    public final void uploadPictures() {
        // The whole list is uploaded again, so the callback replaces the uploaded results, hides the
        // loading view and re-enables submit.
        QiniuCloudUtil.getInstance().uploadPics(picturePaths, qiniuToken, pics -> {
            uploadedPictures.clear();
            uploadedPictures.addAll(pics);
            dismissLoading();
            canSubmit = true;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result from the picture selector.
                case PictureConfig.CHOOSE_REQUEST:
                    //针对多张图
                    List<String> path = new ArrayList<>();
                    path.clear();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String compressPath;
                    for (LocalMedia media : selectList) {
                        // Only compressed media are kept; an uncompressed pick is skipped.
                        if (media.isCompressed()) {
                            compressPath = media.getCompressPath();
                            path.add(compressPath);
                        }
                    }
                    // Appending keeps earlier picks, and the upload below sends the whole list
                    // again.
                    picturePaths.addAll(path);
                    pictureAdapter.notifyDataSetChanged();
                    // 获取七牛云的token
                    qiniuToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                    // With no token, the pictures are shown but not uploaded, and canSubmit is
                    // left unchanged.
                    if (TextUtils.isEmpty(qiniuToken)) return;
                    canSubmit = false;//判断图片是否上传到七牛之后返回
                    uploadPictures();
                    // The upload callback calls dismissLoading to close this loading view.
                    showLoading();
                    break;
            }
        }
    }

    public void onCheckedChanged(boolean isChecked) {
        isAnonymous = isChecked ? 1 : 0;
    }

    public final boolean canScroll(EditText editText) {
        // scrollRange is the text layout height minus the visible content height. For example, a
        // layout of 500, a view of 300 and paddings of 20 and 20 give 500-260=240. Text that fits
        // gives zero or a negative value; a negative range at scrollY 0 returns false.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    public final void setScoreLabel(TextView textView, int score) {
        // Scores 1 to 5 get labels; any other value leaves the label unchanged.
        switch (score) {
            case 5:
                textView.setText("超赞");
                break;
            case 4:
                textView.setText("满意");
                break;
            case 3:
                textView.setText("一般");
                break;
            case 2:
                textView.setText("差");
                break;
            case 1:
                textView.setText("非常差");
                break;
        }
    }

    @Override
    public void onDelete(int position) {
        // Each list is bounds-checked on its own, because uploadedPictures can be shorter while an
        // upload is pending or was skipped.
        if (position < picturePaths.size()) {
            picturePaths.remove(position);
        }
        if (position < uploadedPictures.size()) {
            uploadedPictures.remove(position);
        }
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
