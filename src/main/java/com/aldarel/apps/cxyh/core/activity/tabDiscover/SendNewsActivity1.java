/*
 * Lets the user compose a post around a sortable nine-image layout. Adding a picture asks for
 * camera and storage permission and opens the picker, limited to the free slots. The compressed
 * results are appended to picPaths, shown in the layout, and uploaded in full with the cached
 * token. The upload results replace pictures, which follows the layout's deletes and drag moves by
 * index and feeds both the image preview and the post's JSON image field. submitNews posts the
 * text and images through RetrofitLoader.VNewsPost behind a wait dialog and the sending flag. Back
 * first goes to the image preview, then applies the same discard confirmation as the cancel
 * button.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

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
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.RxTimerUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.GlideSimpleLoader;
import com.aldarel.apps.cxyh.wediget.sortable.TtSortableNinePhotoLayout;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendNewsActivity1 extends BaseActivity implements TtSortableNinePhotoLayout.Delegate {
    public TextView mTvSend;
    public EditText mEtContent;
    public TtSortableNinePhotoLayout mNpLayout;
    /**
     * Fullscreen image preview; onBackPressed hands the back key to it first.
     */
    public ImageWatcherHelper imageWatcherHelper;
    /**
     * Created, or emptied if it already exists, in initImageWatcher.
     */
    public SparseArray<ImageView> imageViews;
    public ArrayList<String> picPaths = new ArrayList<>();
    public String qnToken;
    /**
     * Upload results, kept in the layout's order by onPictureDeleted and onPictureMoved whenever
     * the indices fall inside this list.
     */
    public List<String> pictures = new LinkedList<>();
    public String imageJson = "";
    /**
     * True from the VNewsPost call until a callback runs on a screen that is not finishing;
     * submitNews returns early while it is set.
     */
    public boolean sending = false;
    //上传回调执行完毕后置为true
    public boolean uploading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_news1;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        // The activity receives the layout's add, delete, click and move callbacks.
        mNpLayout.setDelegate(this);
        // Requests an upload token at start so onActivityResult can find it in SpManager.
        loadQnToken(this);
        initImageWatcher();
        // While the text can scroll, the parent is kept from intercepting the drag until
        // ACTION_UP; returning false leaves the EditText's own handling running.
        mEtContent.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_content && canScroll(mEtContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }

    public final void initImageWatcher() {
        // The preview loads images with GlideSimpleLoader, is given the status bar height, and
        // shows ic_default_image when an image fails to load.
        imageWatcherHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        imageWatcherHelper.setTranslucentStatus(TTUtil.getStatusBarHeight(this));
        imageWatcherHelper.setErrorImageRes(R.mipmap.ic_default_image);
        //不显示加载进度视图
        imageWatcherHelper.setLoadingUIProvider(new ImageWatcher.LoadingUIProvider() {
            @Override
            public View initialView(Context context) {
                return null;
            }
            @Override
            public void start(View loadingUIView) {
            }
            @Override
            public void stop(View loadingUIView) {
            }
        });
        // Reuses an existing map, so calling this again starts from an empty one.
        if (imageViews == null) {
            imageViews = new SparseArray<>();
        } else {
            imageViews.clear();
        }
    }

    /**
     * The dialog's tv_cancel only closes it, and tv_dialog_confirm finishes the screen. The window
     * is four fifths of the screen wide, and taps outside the dialog do not close it.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only compressed entries are kept. The enlarged picPaths is given to the layout
                // with setData, and the upload runs only when a token is already cached.
                case PictureConfig.CHOOSE_REQUEST://图片选择器
                    List<String> paths = new ArrayList<>();
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        if (media.isCompressed()) {
                            paths.add(media.getCompressPath());
                        }
                    }
                    picPaths.addAll(paths);
                    mNpLayout.setData(picPaths);
                    qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                    if (TextUtils.isEmpty(qnToken)) {
                        return;
                    }
                    // Uploads every path in picPaths, not only the new ones, so pictures is
                    // rebuilt from the full list.
                    uploadPictures();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called; the screen closes only via the finish calls below,
        // and only when the helper exists and handleBackPressed() returns false.
        if (imageWatcherHelper != null && !imageWatcherHelper.handleBackPressed()) {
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
    }

    @Override
    public void onStop() {
        // Besides cancelling the RxTimerUtil timer, calls BaseDialog.unload() from the dialog
        // library whenever the screen stops.
        super.onStop();
        RxTimerUtil.getInstance().cancel();
        BaseDialog.unload();
    }

    /**
     * tv_send submits; tv_cancel closes directly when the text is empty or unbound, and otherwise
     * shows the discard dialog.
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

    @SuppressLint("DefaultLocale")
    public final void submitNews() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        String description = TTUtil.getInputText(mEtContent);
        if (pictures != null) {
            imageJson = new Gson().toJson(pictures);
        }
        // Rejects a post with neither text nor uploaded images; picked images that were not
        // uploaded do not count.
        if (TextUtils.isEmpty(description) && pictures.size() == 0) {
            ToastUtil.showToastWithDuration(SendNewsActivity1.this, "请编辑您V报内容", ToastUtil.duration);
            return;
        }
        if (sending) {//防止快速点击造成重复提交
            return;
        }
        // title is always empty, description is always present, and image is added only when
        // pictures is non-empty, e.g. the text ["a","b"] for two results.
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
        sending = true;
        // The wait dialog stays up until a callback calls TipDialog.dismiss().
        WaitDialog.show(this, "发布中...");
        retrofitLoader.VNewsPost(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Callbacks that arrive after the screen has started finishing do nothing, not
                // even clearing sending.
                if (isFinishing()) {
                    return;
                }
                sending = false;
                TipDialog.dismiss();
                // Posts code 9991 on the default EventBus before closing, for any subscriber that
                // reacts to it.
                EventBus.getDefault().post(new MessageEvent(9991));
                ToastUtil.showToastWithDuration(SendNewsActivity1.this, baseBean.msg, ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                sending = false;
                TipDialog.dismiss();
                // Only an ApiException shows a message; code 80003 shows token_fail and closes,
                // and any other error just lets the user try again.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getErrorCode() == 80003) {
                        ToastUtil.showToastWithDuration(SendNewsActivity1.this, getResources().getString(R.string.token_fail), ToastUtil.duration);
                        finish();
                    } else {
                        ToastUtil.showToastWithDuration(SendNewsActivity1.this, apiException.getMsg(), ToastUtil.duration);
                    }
                }
            }
        });
    }

    /**
     * The wait dialog is dismissed in both callbacks. On failure, pictures keeps its previous
     * contents and a new token is requested for a later pick; on success, the returned list
     * replaces pictures.
     */
    public final void uploadPictures() {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(picPaths, qnToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                uploading = true;
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(SendNewsActivity1.this, "图片上传失败，请重新选择图片", ToastUtil.duration);
                loadQnToken(SendNewsActivity1.this);
            }

            @Override
            public void onSuccess(List<String> pics) {
                TipDialog.dismiss();
                pictures.clear();
                pictures.addAll(pics);
                uploading = true;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    /**
     * Runs at start and again after a failed upload. It stores the token under QN_TOKEN for
     * onActivityResult and leaves the stored value as it is on a null result or an error.
     */
    @Override
    public void loadQnToken(Context context) {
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

    /**
     * Same test as SendNewsActivity.canScroll: true when the text is taller than the padded inner
     * height, false when it fits, e.g. a negative range with scrollY 0, or a range of 0.
     */
    public final boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Opens the picker only after camera and storage permission are granted, and a denial shows a
     * toast. maxSelectNum leaves room for nine in total, e.g. 4 items in the layout allow 5 more.
     * compress(true) matters because onActivityResult keeps only compressed entries.
     */
    @Override
    public void onAddPicture(TtSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        //申请相机及存储权限
        PermissionHelper.requestCameraAndStorage(() -> {
                    //图片选择器
                    PictureSelector.create(SendNewsActivity1.this).openGallery(PictureMimeType.ofImage()).
                            imageEngine(GlideEngine.getInstance())
                            .isCamera(true)
                            .maxSelectNum(9 - mNpLayout.getItemCount())
                            .imageSpanCount(3)
                            .previewImage(true)
                            .isDragFrame(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                },
                () -> {
                    ToastUtil.showToastWithDuration(SendNewsActivity1.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
                });
    }

    /**
     * The layout removes its own item, and pictures drops the same index only when it has that
     * many entries, e.g. with 3 items and 2 upload results, deleting position 2 leaves pictures
     * unchanged.
     */
    @Override
    public void onPictureDeleted(TtSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                 String model, ArrayList<String> models) {
        mNpLayout.removeItem(position);
        if (position < pictures.size()) {
            pictures.remove(position);
        }
    }

    /**
     * The preview URIs come from the uploaded pictures, not from local paths, so images not yet
     * uploaded are left out. The preview opens only when the tapped item's flag image is in the
     * given sparse array and the helper exists.
     */
    @Override
    public void onPictureClicked(TtSortableNinePhotoLayout sortableNinePhotoLayout, View view, SparseArray<ImageView> imageViewSparseArray, String model, ArrayList<String> models) {
        List<Uri> uris = new ArrayList<>();
        for (String s : pictures) {
            uris.add(Uri.parse(s));
        }
        ImageView imageView = view.findViewById(R.id.iv_item_nine_photo_flag);
        if (imageViewSparseArray.indexOfValue(imageView) >= 0) {
            if (imageWatcherHelper != null) {
                imageWatcherHelper.show(imageView, imageViewSparseArray, uris);
            }
        }
    }

    @Override
    public void onPictureMoved(TtSortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        //拖拽排序 图片排序同步
        if (fromPosition < pictures.size() && toPosition < pictures.size()) {
            // Mirrors the drag, e.g. [A,B,C] with fromPosition=0 and toPosition=2 becomes [B,C,A].
            // This is skipped when either index is past the upload results.
            String msg = pictures.get(fromPosition);
            // Removing first shifts the later items left, so adding at toPosition puts the item
            // exactly at toPosition in the final list.
            pictures.remove(fromPosition);
            pictures.add(toPosition, msg);
        }
    }
}
