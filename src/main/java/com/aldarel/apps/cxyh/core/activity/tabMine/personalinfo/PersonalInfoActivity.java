/*
 * Shows the user's profile and lets them edit it. fetchPersonInfo fills the avatar, name, mobile
 * and plate views and stores personInfo; until then the row handlers return early. To change the
 * avatar, changePortrait opens a one-photo picker and onActivityResult compresses the result with
 * Luban. prepareUpload then stores the single file path, fetchQnToken gets an upload token, and
 * uploadPortrait sends the file to Qiniu. updateAvatar posts the resulting URL to the server,
 * saves it, reloads the image and posts a sticky event. After the first response needRefresh stays
 * true, so every later onResume fetches the profile again.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.AvataBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.PersonInfoBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInfoActivity extends BaseActivity {

    public TextView tvTitle;
    public CircleImageView ivPortrait;
    public TextView tvName;
    public TextView tvMobile;
    public TextView tvCar;
    public ImageView tvCarSkip;
    /**
     * Created lazily by showPersonInfo or updateAvatar and shared by both. It skips Glide's memory
     * cache and shows a default placeholder while loading.
     */
    public RequestOptions glideOptions;
    /**
     * Holds at most one path, the latest compressed image, because prepareUpload clears it before
     * adding.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Null until the first successful profile response; the row handlers return early while it is
     * null.
     */
    public PersonInfoBean personInfo;
    public boolean needRefresh = false;//返回后是否需要刷新数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        //请求用户信息
        fetchPersonInfo();
    }

    /**
     * Displays the bean before storing it, so a display exception, which showPersonInfo catches,
     * does not stop personInfo from being saved.
     */
    public final void fetchPersonInfo(){
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getPersonInfo(this, new RxCallBack<PersonInfoBean>() {
            @Override
            public void onNext(PersonInfoBean bean) {
                needRefresh = true;
                showPersonInfo(bean);
                personInfo = bean;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 获取七牛token
     */
    public void fetchQnToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The token is passed straight into uploadPortrait. Errors end the chain silently.
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean bean) {
                uploadPortrait(bean.getToken());
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 233 branch starts the loading overlay only when a photo list came back;
        // updateAvatar's callbacks or a compression error dismiss it. A RESULT_OK for request code
        // 1, which toChangeName uses, reloads the profile.
        if (resultCode == RESULT_OK && requestCode == 233) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                showLoading();
                compressPictures(photos);
            }
        }else if(resultCode == RESULT_OK &&
                requestCode == 1){
            //修改姓名成功
            fetchPersonInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is never cleared after it is set, so each resume after the first response
        // reloads the profile.
        if(needRefresh){
            fetchPersonInfo();
        }
    }

    public void back() {
        finish();
    }

    /**
     * Returns early only when QN_TOKEN reads as null. Otherwise, in the callback given to
     * PermissionHelper, it opens a picker limited to one photo, with camera and preview enabled.
     */
    public void changePortrait() {
        String qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
        if (qnToken == null) return;
        //判断是否有权限
        PermissionHelper.requestCameraAndStorage(() -> {
            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
            builder.setPhotoCount(1);
            builder.setShowCamera(true);
            builder.setPreviewEnabled(true);
            builder.start(PersonalInfoActivity.this);
        });
    }

    public void toChangeName() {
        //进入到修改人名的页面
        if(personInfo==null) return;
        Intent intent = new Intent(this, ChangeNameActivity.class);
        String userName = personInfo.getUser().getName();
        intent.putExtra("USER_NAME", userName);
        // Request code 1 is what onActivityResult matches to reload the profile after a name
        // change.
        startActivityForResult(intent, 1);
    }

    public void toHomeAddress() {
        //跳转家庭住址页面
        if(personInfo==null) return;
        Intent intent = new Intent(this, HomeAddressActivity.class);
        // The address field holds a JSON string. Only its "address" key is passed on, so input
        // like {"address":"X"} sends "X". Malformed JSON or a missing key leaves HOME_ADDRESS
        // null.
        String jsonAddress = personInfo.getUser().getAddress();
        String homeAddress = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonAddress);
            if (jsonObject.has("address")) {
                homeAddress = jsonObject.getString("address");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("HOME_ADDRESS", homeAddress);
        startActivity(intent);
    }

    public void toCar() {
        if(personInfo==null) return;
        //没有车牌号时进入车牌号填写页面
        String carNumber = personInfo.getCar().getLicenseNumber();
        // The editor opens only when no plate exists, so the extra carries that empty value. If a
        // plate already exists, a toast appears instead.
        if(TextUtils.isEmpty(carNumber)){
            Intent intent = new Intent(this, CarNumberActivity.class);
            intent.putExtra("CAR_NUMBER", personInfo.getCar().getLicenseNumber());
            startActivity(intent);
        }else {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.car_already_exit), ToastUtil.duration);
        }
    }

    public void toManageAddressActivity() {
        Intent intent = new Intent(this, ManageAddressActivity.class);
        startActivity(intent);
    }

    public void toCardEmergencyContact() {
        //编辑用户的紧急联系人
        if(personInfo==null) return;
        Intent intent = new Intent(this, EmergencyContactActivity.class);
        intent.putExtra("EMERGENCY_CONTANCT_NAME", personInfo.getUserDetail().getContacts());
        intent.putExtra("EMERGENCY_CONTACT_MOBILE",
                personInfo.getUserDetail().getContactsMobile());
        startActivity(intent);
    }

    /**
     * Only the success path is handled. It takes the first returned URL, broadcasts a MessageEvent
     * with it, then sends it to the server.
     */
    public final void uploadPortrait(String token) {
        QiniuCloudUtil.getInstance().uploadPics(selectedPaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> listQn) {
                String picUrlQN = listQn.get(0);
                Log.i("TT_DEBUG", "图像路径：" + picUrlQN);
                EventBus.getDefault().post(new MessageEvent(picUrlQN));
                updateAvatar(picUrlQN);
            }
        });

    }

    /**
     * Clearing first keeps exactly one path, so uploadPortrait always uploads the latest
     * compressed file.
     */
    public final void prepareUpload(String path) {
        selectedPaths.clear();
        selectedPaths.add(path);
        fetchQnToken();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置沉浸式效果
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.personal_info_title));
    }

    /**
     * Any exception, for example from a null getUser or getCar, is printed and the remaining
     * fields are left as they were. An empty mobile keeps the view's current text.
     */
    public final void showPersonInfo(PersonInfoBean personInfo) {
        if (personInfo == null) return;
        try {
            if(glideOptions == null){
                glideOptions = new RequestOptions();
                glideOptions.skipMemoryCache(true);
                glideOptions.placeholder(R.mipmap.img_photo_default);
            }
            //头像
            RequestBuilder<Drawable> glideRequest = Glide.with(this).load(personInfo.getUser().getAvatar());
            glideRequest.apply(glideOptions);
            glideRequest.into(ivPortrait);

            //设置姓名
            tvName.setText(personInfo.getUser().getName());
            //手机号码
            if (!TextUtils.isEmpty(personInfo.getUser().getMobile())) {
                tvMobile.setText(TTUtil.formatPhoneNumber(personInfo.getUser().getMobile()));
            }

            //车牌号码,如果没有，显示"添加"
            if(TextUtils.isEmpty(personInfo.getCar().getLicenseNumber())){
                // An empty plate shows the add label with the arrow visible; a present plate shows
                // the number with the arrow hidden.
                tvCar.setText("添加");
                //箭头显示
                tvCarSkip.setVisibility(View.VISIBLE);
            }else {
                tvCar.setText(personInfo.getCar().getLicenseNumber());
                //箭头隐藏
                tvCarSkip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void compressPictures(List<String> strings) {
        //压缩图片
        Luban.Builder builder = Luban.with(TTCFApplication.instance.appContext);
        builder.load(strings);
        // Luban's ignoreBy(100) leaves images smaller than 100 KB uncompressed. Output goes to the
        // app's "image" directory.
        builder.ignoreBy(100);
        builder.setTargetDir(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(File file) {
                // The listener fires per compressed file, and each call restarts the
                // token-and-upload chain. The picker allows one photo, so this normally happens
                // once.
                prepareUpload(file.toString());
            }
        });
        builder.launch();
    }

    /**
     * Uses retrofitLoader without a null check; it relies on fetchQnToken having set the loader
     * earlier in the chain.
     */
    public final void updateAvatar(String avatarUrl) {
        if(TextUtils.isEmpty(avatarUrl)) return;

        retrofitLoader.postAvata(this, avatarUrl, new RxCallBack<AvataBean>() {
            @Override
            public void onNext(AvataBean bean) {
                dismissLoading();
                //保存头图url
                SpManager.getInstance(TTCFApplication.instance.appContext).put("USER_PORTRAIT", bean.getAvatar());
                //显示刷新头图
                if(glideOptions == null){
                    glideOptions = new RequestOptions();
                    glideOptions.skipMemoryCache(true);
                    glideOptions.placeholder(R.mipmap.img_photo_default);
                }
                //头像
                RequestBuilder<Drawable> glideRequest = Glide.with(PersonalInfoActivity.this)
                        .load(bean.getAvatar());
                glideRequest.apply(glideOptions);
                glideRequest.into(ivPortrait);
                ToastUtil.showToastWithDuration(PersonalInfoActivity.this,
                        PersonalInfoActivity.this.getResources().
                                getString(R.string.change_portrait_success), ToastUtil.duration);

                //发送头像更新的通知
                EventBus.getDefault().postSticky(new MessageEvent(bean.getAvatar(), 9999));
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }
}
