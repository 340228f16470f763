/*
 * Lets a user upload proof photos for an instalment subsidy and submit them for review. On start
 * it fills a first grid with three fixed example images and reads the stored VIP level. At any
 * level other than 5 it keeps an overlay with an upgrade link; at level 5 it asks the server for
 * the subsidy status, and success hides the overlay and loads the order and subsidy details.
 * Photos taken or picked through a bottom dialog come back in onActivityResult, are uploaded
 * through QiniuCloudUtil, and the returned names go to the second grid. Submitting sends
 * photoPaths2 as JSON and closes the screen on success.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.InstalmentInfoDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.google.gson.Gson;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * ClassName: CheckExpenseActivity
 * Description:检查报销
 */
public class CheckExpenseActivity extends BaseActivity implements CheckExpensePhotoAdapter.CameraListener, CheckExpensePhotoAdapter.DeletePicListener {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_click)
    public TextView tvClick;
    @BindView(R.id.rl_nodata)
    public RelativeLayout mRlNoData;
    @BindView(R.id.tv_nodata)
    public TextView tvNoData;
    @BindView(R.id.tv_orderNum)
    public TextView tvOrderNum;
    @BindView(R.id.tv_orderStatus)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_orderName)
    public TextView tvOrderName;
    @BindView(R.id.tv_orderSum)
    public TextView tvOrderSum;
    @BindView(R.id.tv_orderTime)
    public TextView tvOrderTime;
    @BindView(R.id.tv_upLoadFailHint)
    public TextView tvUpLoadFailHint;
    @BindView(R.id.recycler_1)
    public MaxRecyclerView mRecycler1;
    @BindView(R.id.recycler_2)
    public MaxRecyclerView mRecycler2;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * List behind the first grid, which holds the example images and uses adapter type 102.
     */
    public ArrayList<String> photoPaths1 = new ArrayList<>();
    public CheckExpensePhotoAdapter photoAdapter1;
    /**
     * List behind the second grid (type 103). submitInstalment serialises it, and onPicDeleted
     * removes entries from it by position.
     */
    public ArrayList<String> photoPaths2 = new ArrayList<>();
    public CheckExpensePhotoAdapter photoAdapter2;
    /**
     * Colours for the status text in loadInstalment and for the rule link.
     */
    public int mRed, mYel, mGreen, mBlue;
    /**
     * Re-read from preferences on each activity result and passed to the upload call.
     */
    public String qnToken;
    /**
     * Static, so the list outlives this activity; initEvent clears it before refilling it, which
     * keeps reopened screens from showing duplicates.
     */
    public static List<String> exampleImages = new ArrayList<>();
    /**
     * Static, and replaced as a whole on each successful upload; onPicDeleted removes from it by
     * position.
     */
    public static List<String> uploadedImages = new ArrayList<>();
    public int vipLevel;
    @BindView(R.id.tv_ex)
    public TextView tvEx;
    /**
     * True while a submit request is in flight; it is reset only on error, because success
     * finishes the activity.
     */
    public boolean submitting = false;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_expense;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.check_expense));
        tvEx.setText("规则");
        tvEx.setTextColor(mBlue);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        // The adapters must exist before the example images are added below.
        initRecyclers();
        if (photoAdapter1 != null) {
            exampleImages.clear();
            exampleImages.add("https://media.appsite.example/ttcz/example/instalment_subsidy_1.png");
            exampleImages.add("https://media.appsite.example/ttcz/example/instalment_subsidy_2.png");
            exampleImages.add("https://media.appsite.example/ttcz/example/instalment_subsidy_3.png");
            photoAdapter1.addPics(exampleImages, true);
        }
        // Defaults to 0 when nothing is stored; the cast expects an integer to be stored under
        // this key.
        vipLevel = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        loadQnToken(this);
        // The overlay starts visible, and only a successful loadSubsidyStatus hides it.
        mRlNoData.setVisibility(View.VISIBLE);
        // For example, level 3 shows the overlay with the upgrade link and makes no request, while
        // level 5 queries the subsidy status.
        if (vipLevel != 5) {
            tvClick.setVisibility(View.VISIBLE);
        } else {
            loadSubsidyStatus();
        }
        // Blocks touches from reaching the views below the overlay
        mRlNoData.setOnTouchListener((v, event) -> true);
    }

    public final void initRecyclers() {
        // Each grid has three columns; the number passed to each adapter is the type later
        // reported back through the listener callbacks.
        photoAdapter1 = new CheckExpensePhotoAdapter(this, photoPaths1, 102);
        mRecycler1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecycler1.setAdapter(photoAdapter1);
        photoAdapter1.setDeletePicListener(this);
        photoAdapter1.setCameraListener(this);

        photoAdapter2 = new CheckExpensePhotoAdapter(this, photoPaths2, 103);
        mRecycler2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecycler2.setAdapter(photoAdapter2);
        photoAdapter2.setDeletePicListener(this);
        photoAdapter2.setCameraListener(this);
        // Nested scrolling is turned off, so the grids do not run nested scrolls with an enclosing
        // scroll container.
        mRecycler1.setNestedScrollingEnabled(false);
        mRecycler2.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCameraRequested(int type) {
        // The type is ignored: both grids open the same dialog, and results always come back under
        // request code 103.
        showPhotoDialog();
    }

    @Override
    public void onPicDeleted(int position, int type) {
        // Only deletions in the second grid change the lists. The bounds checks skip positions
        // past the end; for example, position 2 with two uploaded names removes nothing from
        // uploadedImages.
        if (type == 103) {
            if (position < photoPaths2.size()) {
                photoPaths2.remove(position);
            }
            if (position < uploadedImages.size()) {
                uploadedImages.remove(position);
            }
        }
    }


    public final void showPhotoDialog() {
        View parentView = View.inflate(this, R.layout.cam_item_bottom_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        builder.setCancelable(true);
        builder.setView(parentView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The window is adjusted after show(), pinned to the bottom at full width and content
        // height.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        TextView camera = parentView.findViewById(R.id.camera_2);
        TextView photo = parentView.findViewById(R.id.photo);
        TextView cancel = parentView.findViewById(R.id.tv_cancel_3);

        camera.setOnClickListener((View v) -> {
            // Returns early when Util.checkClickInterval() rejects the tap.
            if (!Util.checkClickInterval()) return;
            // Takes a camera shot compressed at quality 95; request code 103 matches the check in
            // onActivityResult.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.getInstance())
                    .compress(true)
                    .compressQuality(95) //压缩质量
                    .minimumCompressSize(100)
                    .forResult(103);
            dialog.dismiss();
        });

        photo.setOnClickListener((View v) -> {
            if (!Util.checkClickInterval()) return;
            // Opens a single-selection gallery with three columns, a camera tile and preview, also
            // returning under 103.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.getInstance())
                    .isCamera(true) // 是否有拍照
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .previewImage(true) //是否可预览图片
                    .isDragFrame(true)
                    .compress(true) //是否压缩
                    .minimumCompressSize(100)
                    .forResult(103);
            dialog.dismiss();
        });

        cancel.setOnClickListener((View v) -> dialog.dismiss());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is re-read even for results that are ignored below, and is an empty string
        // when nothing is stored.
        qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 103) {
            List<String> selectList = new ArrayList<>();
            selectList.clear();
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : result) {
                // Only compressed items are taken. uploadPhotos runs once per compressed item with
                // the paths collected so far; in single-select mode that is one call with one
                // path.
                if (media.isCompressed()) {
                    selectList.add(media.getCompressPath());
                    uploadPhotos(selectList);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        BaseDialog.unload();
    }

    @OnClick({R.id.iv_back, R.id.tv_click, R.id.tv_confirm, R.id.tv_ex})
    public void onViewClicked(View view) {
        // One throttle check covers all four buttons.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ex:
                Intent intent1 = new Intent(this, ActionActivity.class);
                intent1.putExtra("top_title", "");
                intent1.putExtra("isUrl", true);
                intent1.putExtra("isHide", false);
                intent1.putExtra("urls", "https://pages.appsite.example/worryFreeOwner/interest-subsidy");
                startActivity(intent1);
                break;
            case R.id.tv_click:
                startActivity(new Intent(this, VipWySpecialActivity.class));
                break;
            case R.id.tv_confirm:
                // Skips the tap while a submission is still pending.
                if (!submitting)
                    submitInstalment();
                break;
        }
    }

    public final void loadInstalment() {
        // The loader is created lazily into the shared BaseActivity field.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        showLoading();
        retrofitLoader.getInstalment(this, new RxCallBack<InstalmentInfoDetailBean>() {
            @Override
            public void onNext(InstalmentInfoDetailBean bean) {
                // A response can arrive after finish(); returning here skips all view updates,
                // including dismissLoading.
                if (isFinishing()) return;
                dismissLoading();
                // Text fields are overwritten only when the value is non-empty, so the layout's
                // text stays otherwise; the amount is always formatted from its string form.
                if (bean.getInstalmentOrder() != null) {
                    if (!TextUtils.isEmpty(bean.getInstalmentOrder().getOrderNumber())) {
                        tvOrderNum.setText("订单编号" + bean.getInstalmentOrder().getOrderNumber());
                    }
                    if (!TextUtils.isEmpty(bean.getInstalmentOrder().getName())) {
                        tvOrderName.setText(bean.getInstalmentOrder().getName());
                    }
                    tvOrderSum.setText("¥" + TTUtil.formatPrice(bean.getInstalmentOrder().getAmount()+""));
                    if (!TextUtils.isEmpty(bean.getInstalmentOrder().getPayTime())) {
                        tvOrderTime.setText(bean.getInstalmentOrder().getPayTime());
                    }
                }
                if (bean.getInstalmentSubsidy() != null) {
                    // Status 0 only shows the submit button. Status 3 shows the button again and
                    // adds the earlier photos with a false flag; statuses 1, 2 and 4 hide it and
                    // add them with true. For example, status 3 gives "未通过" in mRed. Any other
                    // value changes nothing.
                    switch (bean.getInstalmentSubsidy().getRemitStatus()) {//status 0-待上传 1-待审核 2-审核通过 3-审核不通过 4-已打款
                        case 0:
                            tvConfirm.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            tvOrderStatus.setText("审核中");
                            tvOrderStatus.setTextColor(mYel);
                            tvConfirm.setVisibility(View.INVISIBLE);
                            if (bean.getInstalmentSubsidy().getInstalmentInfoList() != null) {
                                photoAdapter2.addPics(bean.getInstalmentSubsidy().getInstalmentInfoList(), true);
                            }
                            break;
                        case 2:
                            tvOrderStatus.setText("审核通过");
                            tvOrderStatus.setTextColor(mGreen);
                            tvConfirm.setVisibility(View.INVISIBLE);
                            if (bean.getInstalmentSubsidy().getInstalmentInfoList() != null) {
                                photoAdapter2.addPics(bean.getInstalmentSubsidy().getInstalmentInfoList(), true);
                            }
                            break;
                        case 3:
                            tvOrderStatus.setText("未通过");
                            tvOrderStatus.setTextColor(mRed);
                            tvConfirm.setVisibility(View.VISIBLE);
                            if (bean.getInstalmentSubsidy().getInstalmentInfoList() != null) {
                                photoAdapter2.addPics(bean.getInstalmentSubsidy().getInstalmentInfoList(), false);
                            }
                            break;
                        case 4:
                            tvOrderStatus.setText("已打款");
                            tvOrderStatus.setTextColor(mGreen);
                            tvConfirm.setVisibility(View.INVISIBLE);
                            if (bean.getInstalmentSubsidy().getInstalmentInfoList() != null) {
                                photoAdapter2.addPics(bean.getInstalmentSubsidy().getInstalmentInfoList(), true);
                            }
                            break;
                    }
                }
                // The server remark is shown whatever the status is.
                if (bean.getInstalmentSubsidy() != null && !TextUtils.isEmpty(bean.getInstalmentSubsidy().getRemark())) {
                    tvUpLoadFailHint.setVisibility(View.VISIBLE);
                    tvUpLoadFailHint.setText(bean.getInstalmentSubsidy().getRemark());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the loading indicator; no message is shown.
                dismissLoading();
            }
        });
    }

    public final void submitInstalment() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        // Set before the request so that a second tap during the call is ignored.
        submitting = true;
        showLoading();
        // Serialises the list as a JSON array, for example ["a.jpg","b.jpg"]; an empty list gives
        // "[]".
        String urls = new Gson().toJson(photoPaths2);
        retrofitLoader.submitInstalment(this, urls, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) return;
                dismissLoading();
                ToastUtil.showToastWithDuration(CheckExpenseActivity.this, "提交成功，请耐心等待审核～", ToastUtil.duration);
                // Finishing the activity on success is why submitting is never reset here.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Reset before the isFinishing check, so the flag is cleared even when the screen
                // is closing.
                submitting = false;
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    public final void loadSubsidyStatus() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        // No loading indicator is shown here; loadInstalment shows its own.
        retrofitLoader.getSubsidyStatus(this, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) return;
                mRlNoData.setVisibility(View.GONE);
                loadInstalment();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                mRlNoData.setVisibility(View.VISIBLE);
                // initEvent calls this only at level 5, so from there the else branch is the one
                // taken.
                if (vipLevel != 5)
                    tvClick.setVisibility(View.VISIBLE);
                else {
                    tvClick.setVisibility(View.INVISIBLE);
                    // Only an ApiException with one of these codes changes the overlay text; for
                    // example, 30204 gives the 48-hour message. Other errors keep the existing
                    // text.
                    if (e instanceof ApiException) {
                        int code = ((ApiException) e).getErrorCode();
                        if (code == 30200 || code == 30203) {
                            tvNoData.setText("您已成为无忧车主用户\n无需上传分期明细凭证");
                        } else if (code == 30204) {
                            tvNoData.setText("您已成为无忧车主用户，48小时内平台未收到\n分期明细凭证，额外赠送您1000个替替币");
                        }
                    }
                }
            }

        });
    }


    public final void uploadPhotos(List<String> selectList) {
        // Both callbacks close this dialog through TipDialog.dismiss().
        WaitDialog.show(this, "图片上传中");
        // Files are uploaded under the "ttcz/expense/" prefix with the current qnToken.
        QiniuCloudUtil.getInstance().uploadPics(selectList, qnToken, "ttcz/expense/", new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> imageNameses) {
                TipDialog.dismiss();
                // The names replace earlier entries instead of being appended, and are then added
                // to the second grid with a false flag.
                uploadedImages.clear();
                uploadedImages.addAll(imageNameses);
                if (photoAdapter2 != null)
                    photoAdapter2.addPics(uploadedImages, false);
            }

            @Override
            public void onFail() {
                // A failed upload only closes the dialog; nothing is added and no message is
                // shown.
                TipDialog.dismiss();
            }
        });
    }

}
