/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, gender and signature,
 * with the mobile number shown masked. loadUserInfo fetches the profile and renderUserInfo fills
 * the rows. onResume reloads once a first load has answered, so edits made in other screens show
 * on return. A new avatar goes from the image picker through onActivityResult, prepareUpload and
 * uploadPic to Qiniu storage; uploadAvatar then sends the returned address to the server and saves
 * it in preferences. Gender changes go straight to the server from a bottom dialog.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.AvataBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.UserInfoBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.ChangeNameActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.AndroidAdjustResize;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalDataActivity extends BaseActivity {
    /**
     * Holds the single file handed to the Qiniu upload; prepareUpload replaces its contents each
     * time.
     */
    public ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Upload token read from preferences when the avatar row is tapped; uploadPic passes it to
     * QiniuCloudUtil.
     */
    public String qiniuToken;
    /**
     * Becomes true at the first profile response or error, so the onResume right after creation
     * does not repeat the initial request.
     */
    public boolean needRefresh;
    /**
     * Latest profile. The nickname row needs it, and the signature row passes its signature when
     * it is present.
     */
    public UserInfoBean userInfo;

    public CircleImageView mIvAvatar;
    public TextView mTvNickName;
    public TextView mTvGender;
    public TextView mTvSignature;
    public TextView mTvMobile;
    public ImageView mIvSkip1;
    public TextView mTvTitle;

    @Override
    public void initEvent() {
        // loadUserInfo also creates retrofitLoader if needed, and uploadAvatar later uses it
        // without a null check.
        loadUserInfo();
        loadQnToken(this);
        AndroidAdjustResize.assist(this);
    }

    public final void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        // The layout is inflated here so its buttons can be looked up after the dialog is built.
        View dialogView = View.inflate(this, R.layout.dialog_select_gender, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        // Gravity, animation and full-width size are applied to the dialog's window after show().
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(lp);
        TextView sexMale = dialogView.findViewById(R.id.tv_male);
        TextView sexFemale = dialogView.findViewById(R.id.tv_female);
        ImageView mIvCancel = dialogView.findViewById(R.id.iv_cancel);

        mIvCancel.setOnClickListener(v -> alertDialog.dismiss());
        sexMale.setOnClickListener(v -> {
            // Male is sent as 1 and female as 0; the dialog closes at once without waiting for the
            // request.
            updateGender(1);
            alertDialog.dismiss();
        });
        sexFemale.setOnClickListener(v -> {
            updateGender(0);
            alertDialog.dismiss();
        });
    }

    public void updateGender(int gender) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        Map<String, String> map = new LinkedHashMap<>();
        // The value is sent as a string, so gender 1 becomes "1".
        map.put("sex", gender + "");
        retrofitLoader.updateGender(PersonalDataActivity.this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                // The gender row changes only after the server accepts. 0 maps to the female text
                // and anything else to the male text.
                String sex = gender == 0 ? getResources().getString(R.string.gender_female) : getResources().getString(R.string.gender_male);
                mTvGender.setText(sex);
            }

            // Failures are ignored, so the row keeps its previous value.
            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    public final void loadUserInfo() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getUserInfo(PersonalDataActivity.this, new RxCallBack<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                // Set before the guards so the reload in onResume is enabled even after an empty
                // or late reply.
                needRefresh = true;
                if (isFinishing())
                    return;
                if (bean == null)
                    return;
                userInfo = bean;
                renderUserInfo(bean);
            }

            @Override
            public void onError(Throwable ex) {
                needRefresh = true;
            }
        });
    }

    public final void renderUserInfo(UserInfoBean bean) {
        // Every row reads bean.getUser(), so the response must carry a user object.
        GlideUtil.loadPlaceholder(this, bean.getUser().getAvatar(), mIvAvatar, R.mipmap.ic_avatar_placeholder);
        // An empty name, mobile number or signature keeps the text the layout already shows.
        if (!TextUtils.isEmpty(bean.getUser().getName())) {
            mTvNickName.setText(bean.getUser().getName());
        }
        if (!TextUtils.isEmpty(bean.getUser().getMobile())) {
            mTvMobile.setText(TTUtil.maskMobile(bean.getUser().getMobile()));
        }
        // Sex 0 shows the female text; 1 or any other value shows the male text.
        String sex = bean.getUser().getSex() == 0 ? getResources().getString(R.string.gender_female) : getResources().getString(R.string.gender_male);
        mTvGender.setText(sex);
        if (!TextUtils.isEmpty(bean.getUser().getSignature())) {
            mTvSignature.setText(bean.getUser().getSignature());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 102 is the request code passed to forResult when the picker opens.
                case 102:
                    // 图片选择结果回调
                    List<String> paths = new ArrayList<>();
                    paths.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only compressed items are uploaded, using their compressed path. An item the
                    // picker did not compress is skipped and no loading indicator is shown. SINGLE
                    // mode yields at most one item.
                    for (LocalMedia localMedia : selectList) {
                        if (localMedia.isCompressed()) {
                            paths.add(localMedia.getCompressPath());
                            // The loading indicator is dismissed by uploadPic's failure branch or
                            // by uploadAvatar's callbacks.
                            showLoading();
                            prepareUpload(localMedia.getCompressPath());
                        }
                    }
                    break;
            }
        }
    }

    public final void prepareUpload(String path) {
        // Clearing first means only this one path is uploaded, even if an earlier upload left
        // entries behind.
        picPaths.clear();
        picPaths.add(path);
        uploadPic();
    }

    public final void uploadPic() {
        QiniuCloudUtil.getInstance().uploadPics(picPaths, qiniuToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                dismissLoading();
            }

            @Override
            public void onSuccess(List<String> paths) {
                // The first returned address is the new avatar. The MessageEvent reaches any
                // EventBus subscriber before the server has confirmed the change.
                String avatar = paths.get(0);
                MessageEvent messageEvent = new MessageEvent(avatar);
                EventBus.getDefault().post(messageEvent);
                uploadAvatar(avatar);
            }
        });
    }

    public final void uploadAvatar(String avatar) {
        // An empty address stops here, before any request is sent.
        if (TextUtils.isEmpty(avatar))
            return;
        retrofitLoader.postAvata(this, avatar, new RxCallBack<AvataBean>() {
            @Override
            public void onNext(AvataBean bean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(PersonalDataActivity.this, getResources().getString(R.string.avatar_change_success), ToastUtil.duration);
                // The address from the server reply, not the uploaded one, is saved as
                // USER_PORTRAIT and shown in the avatar view.
                SpManager.getInstance(TTCFApplication.instance.appContext).put("USER_PORTRAIT", bean.getAvatar());
                GlideUtil.loadPlaceholder(PersonalDataActivity.this, bean.getAvatar(), PersonalDataActivity.this.mIvAvatar, R.mipmap.ic_avatar_placeholder);
            }

            @Override
            public void onError(Throwable ex) {
                dismissLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up changes made in the nickname or signature screens when the user returns.
        if (needRefresh)
            loadUserInfo();
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.btn_clear:
                finish();
                break;
            case R.id.ll_change_avatar:
                // Without a stored token the tap does nothing and the picker never opens.
                qiniuToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
                if(TextUtils.isEmpty(qiniuToken))
                    return;
                // The picker opens only after camera and storage access is granted; otherwise a
                // toast explains how to enable it. SINGLE mode limits the pick to a single
                // image.
                PermissionHelper.requestCameraAndStorage(() -> PictureSelector
                                .create(PersonalDataActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())
                                .isCamera(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(3)
                                .previewImage(true)
                                .isDragFrame(true)
                                .compress(true)
                                .minimumCompressSize(100)
                                .forResult(102),
                        () -> {
                            // Runs when the permission request is refused.
                            ToastUtil.showToastWithDuration(PersonalDataActivity.this, "上传头像需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
                        });
                break;
            case R.id.ll_change_gender:
                showGenderDialog();
                break;
            case R.id.rl_signature:
                Intent intent = new Intent(this, PersonalSignActivity.class);
                // The signature screen opens even before the profile has loaded, just without a
                // preset signature.
                if (null != userInfo) {
                    intent.putExtra("signature", userInfo.getUser().getSignature());
                }
                startActivity(intent);
                break;
            case R.id.ll_change_nickName:
                // Nickname editing waits for a loaded profile because the current name is passed
                // along.
                if (null == userInfo)
                    return;
                Intent changeNameIntent = new Intent(PersonalDataActivity.this, ChangeNameActivity.class);
                changeNameIntent.putExtra("USER_NAME", userInfo.getUser().getName());
                startActivity(changeNameIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAlt(this);
        // The title comes from a string resource; mTvTitle must already hold its view when this
        // runs.
        mTvTitle.setText(getResources().getString(R.string.personal_data_title));
    }
}
