/*
 * Lets the user compose a post from text and locally picked images. Picked images are compressed
 * by the picker, shown by SendNewsAdapter over picPaths, and uploaded with a token cached in
 * SpManager under QN_TOKEN; the strings the upload returns go into pictures. submitNews sends the
 * text and a JSON array of pictures through RetrofitLoader.VNewsPost, guarded by the sending flag,
 * and closes the screen on success. onPicDelete removes the same position from picPaths and from
 * pictures, checking each list's bounds on its own. Leaving with typed text asks for confirmation,
 * while leaving with an empty text box closes at once.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.RxTimerUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SendNewsActivity extends BaseActivity implements SendNewsAdapter.DeletePicListener {
    public EditText mEtContent;
    public TextView mTvSend;
    public MaxRecyclerView mRecycler;
    public SendNewsAdapter adapter;
    /**
     * Local compressed file paths collected from the picker; every upload sends this whole list.
     */
    public ArrayList<String> picPaths = new ArrayList<>();
    public String qnToken;
    /**
     * Strings returned by the last successful upload, replaced as a whole in uploadPictures;
     * submitNews sends them only when the list is non-empty.
     */
    public List<String> pictures = new ArrayList<>();
    public String imageJson = "";
    /**
     * True from the moment VNewsPost is called until either callback runs; submitNews returns
     * early while it is set.
     */
    public boolean sending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_news;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        adapter = new SendNewsAdapter(this, picPaths);
        // Shows the picked images in a three-column vertical staggered grid.
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(adapter);
        adapter.setDeleteListener(this);
        // Fetches an upload token ahead of time, so it can already be in SpManager when the user
        // finishes picking images.
        loadQnToken(this);
        // While the text box has scrollable content, the parent is told not to intercept the
        // gesture, so a drag scrolls the text rather than the page; interception is allowed again
        // on ACTION_UP. Returning false lets the EditText keep its own touch handling.
        mEtContent.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_news_content && canScroll(mEtContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    /**
     * Confirms discarding the draft: the dialog's tv_cancel only closes the dialog, and
     * tv_dialog_confirm finishes the activity. The back key dismisses it because it is cancelable,
     * but taps outside it do not.
     */
    @SuppressLint("CheckResult")
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View contentView = View.inflate(this, R.layout.success_dialog, null);
        builder.setCancelable(true);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The size is set on the window after show(). The width is four fifths of the screen, e.g.
        // 1080 px gives 864 px, and the height wraps the content.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        lp.height = height;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_dialog_confirm);
        tvTitle.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            this.finish();
            dialog.dismiss();
        });
    }

    @SuppressLint("DefaultLocale")
    public final void submitNews() {
        // Fetches the loader here if the field is still null when send is tapped.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        String description = TTUtil.getInputText(mEtContent);
        if (pictures != null) {
            // Serialized before the empty check, e.g. a list holding a and b becomes the text
            // ["a","b"].
            imageJson = new Gson().toJson(pictures);
        }
        // Rejects a post with neither text nor uploaded images. Images that were picked but never
        // uploaded do not count, since only pictures is checked.
        if (TextUtils.isEmpty(description) && pictures.size() == 0) {
            ToastUtil.showToastWithDuration(SendNewsActivity.this, "请编辑您V报内容", ToastUtil.duration);
            return;
        }
        if (sending) {//防止快速点击造成重复提交
            return;
        }
        // title is always sent empty, description is always present (empty when blank), and image
        // is added only when there are uploaded pictures.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("title", "");
        if (TextUtils.isEmpty(description)) {
            map.put("description", "");
        } else {
            map.put("description", description);
        }
        if (pictures.size() != 0) {
            map.put("image", imageJson);
        }
        // Set before the request and cleared in both callbacks, so a second tap while waiting is
        // ignored.
        sending = true;
        retrofitLoader.VNewsPost(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                sending = false;
                // Posts code 9991 on the default EventBus before closing, for any subscriber that
                // reacts to it.
                EventBus.getDefault().post(new MessageEvent(9991));
                ToastUtil.showToastWithDuration(SendNewsActivity.this, baseBean.msg, ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                sending = false;
                // Only an ApiException produces a message; any other error just clears sending so
                // the user can try again. Code 80003 shows the token_fail string and closes the
                // screen.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getErrorCode() == 80003) {
                        ToastUtil.showToastWithDuration(SendNewsActivity.this, getResources().getString(R.string.token_fail), ToastUtil.duration);
                        finish();
                    } else {
                        ToastUtil.showToastWithDuration(SendNewsActivity.this, apiException.getMsg(), ToastUtil.duration);
                    }
                }
            }
        });
    }

    /**
     * Called from onActivityResult right before showLoading, and both callbacks call
     * dismissLoading. On failure, pictures keeps its previous contents.
     */
    public final void uploadPictures() {
        // The whole picPaths list is passed; onSuccess replaces pictures with the returned strings.
        QiniuCloudUtil.getInstance().uploadPics(picPaths, qnToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                dismissLoading();
                ToastUtil.showToastWithDuration(SendNewsActivity.this, "图片上传失败", ToastUtil.duration);
            }

            @Override
            public void onSuccess(List<String> pictures) {
                SendNewsActivity.this.pictures.clear();
                SendNewsActivity.this.pictures.addAll(pictures);
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result is handled, and only when it came back with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择器
                    List<String> paths = new ArrayList<>();
                    paths.clear();
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    // Only entries the picker marked as compressed add a path, so an uncompressed
                    // selection is dropped and is never shown or uploaded.
                    for (LocalMedia media : mSelectList) {
                        if (media.isCompressed()) {
                            paths.add(media.getCompressPath());
                        }
                    }
                    // New paths are appended, so picking twice adds up, e.g. 2 images and then 3
                    // images give 5 paths.
                    picPaths.addAll(paths);
                    adapter.notifyDataSetChanged();
                    // Reads the token stored earlier by loadQnToken. If it has not arrived yet,
                    // the images are shown but not uploaded, and pictures stays as it was.
                    qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                    if (TextUtils.isEmpty(qnToken)) {
                        return;
                    }
                    uploadPictures();
                    showLoading();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes directly when the views are not bound or the text is empty; otherwise it asks
        // before discarding. onViewClicked repeats the same rule for tv_cancel.
        if (mEtContent == null) {
            finish();
            return;
        }
        String description = TTUtil.getInputText(mEtContent);
        if (TextUtils.isEmpty(description)) {
            finish();
            return;
        }
        showExitDialog();
    }

    @Override
    public void onStop() {
        // Cancels the timer held by RxTimerUtil.getInstance() whenever the screen stops.
        super.onStop();
        RxTimerUtil.getInstance().cancel();
    }

    /**
     * Bound by ButterKnife: tv_send submits, and tv_cancel follows the same close rule as
     * onBackPressed.
     */
    @OnClick({R.id.tv_send, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                submitNews();
                break;
            case R.id.tv_cancel:
                if (mEtContent == null) {
                    finish();
                    return;
                }
                String description = TTUtil.getInputText(mEtContent);
                if (TextUtils.isEmpty(description)) {
                    finish();
                    return;
                }
                showExitDialog();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public void loadQnToken(Context context) {
        // Stores the token under QN_TOKEN for onActivityResult to read. A null result or an error
        // leaves any value stored earlier in place.
        retrofitLoader.getQnToken(context, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                if (qiNiuTokenBean != null) {
                    SpManager.getInstance(context).put("QN_TOKEN", qiNiuTokenBean.getToken());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onPicDelete(int position) {
        // Each list is checked separately because their lengths can differ, e.g. with 3 paths but
        // 2 uploaded strings, deleting position 2 only shortens picPaths.
        if (position < picPaths.size()) {
            picPaths.remove(position);
        }
        if (position < pictures.size()) {
            pictures.remove(position);
        }
    }

    /**
     * Compares the text layout's height with the box's inner height. E.g. a 600 px layout in a 300
     * px view with 20 px top and bottom padding gives a range of 600-260=340, so scrollY 0 returns
     * true. A 100 px layout gives -160, so scrollY 0 returns false because the text fits. A range
     * of exactly 0 always returns false.
     */
    public final boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

}
