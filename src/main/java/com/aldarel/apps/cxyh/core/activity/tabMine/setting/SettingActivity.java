/*
 * Shows the account settings screen. On start it reads the image cache size and requests the
 * user's profile, then fills the row labels from that profile. Four click handlers, wired up by
 * the generated binding, open the detail screens. Several of them read the cached userInfo and so
 * do nothing until a profile reply has arrived. Once a first reply has come back, the profile is
 * requested again on every resume. Log-out confirmation, cache clearing and the static pages are
 * driven from here as well.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.UserInfoBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.CarNumberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.EmergencyContactActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.InsuranceInfoActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.ManageAddressActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideCacheUtils;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.RxTimerUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    public TextView mTvTitle;
    public CircleImageView mIvAvatar;
    public TextView mTvAddressAdd;
    public TextView mTvContactAdd;
    public TextView mTvLicenseAdd;
    public ImageView mIvLicenseSkip;
    public TextView mTvBankAdd;
    public TextView mTvBankTitle;
    public TextView mTvIdentityTitle;
    public TextView mTvIdentityAdd;
    public TextView mTvInsuranceAdd;
    public TextView mTvCacheSize;
    /**
     * Set when any reply to the profile request arrives, success or error. onResume checks it, so
     * a new request is only made after an earlier one has answered.
     */
    public boolean userInfoLoaded;

    /**
     * Last profile that arrived with a non-null body. It stays null until then, and the click
     * handlers that depend on it return early while it is null.
     */
    public UserInfoBean userInfo;
    /**
     * Starts both loads at once. Neither waits on the other: the cache size is read directly, and
     * the profile arrives later through the callback.
     */
    @Override
    public void initEvent() {
        loadCacheSize();
        loadUserInfo();
    }

    /**
     * TextUtils.isEmpty covers both null and "". In either case the label keeps whatever text the
     * layout gave it.
     */
    public final void loadCacheSize() {
        String cacheSize = GlideCacheUtils.getInstance().getCacheSize(this);
        if (!TextUtils.isEmpty(cacheSize)){
            mTvCacheSize.setText(cacheSize);
        }
    }

    /**
     * The inherited retrofitLoader is fetched from RetrofitLoader.getInstance only when it is
     * still null, so later calls reuse the same instance.
     */
    public final void loadUserInfo() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUserInfo(this,new RxCallBack<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // The flag is set before the finishing check, so a reply that lands while the
                // activity is closing still counts as answered.
                userInfoLoaded = true;
                if (isFinishing()){
                    return;
                }
                // A null body leaves the previous userInfo and the labels as they were.
                if (null==userInfoBean){
                    return;
                }
                userInfo = userInfoBean;
                updateUserInfoViews(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not shown to the user; only the flag changes, so the next resume
                // requests the profile again.
                userInfoLoaded = true;
            }
        });
    }

    /**
     * Calls retrofitLoader without a null check, so it needs loadUserInfo or the base class to
     * have set it first.
     */
    public final void logOut() {
        retrofitLoader.logOut(new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                // On success the saved user is overwritten with placeholder values ("none", empty
                // strings, -1 and zeros). Only the avatar is kept, taken from the response.
                saveUserInfo("none","","",-1,loginBean.getAvatar(),0,0);
                // Writes 0 under this preference key as part of resetting local state on log-out.
                SpManager.getInstance(SettingActivity.this).put("wy_home_dialog_once",0);

                // A sticky post keeps the event inside EventBus, so a subscriber that registers
                // after the switch to MainActivity still receives the order count of 0.
                EventBus.getDefault().postSticky(new MessageEvent("ORDER_REFRESH_NUM", 0));
                MainActivity.startWithLoginType(SettingActivity.this,"EXIT");
            }

            @Override
            public void onError(Throwable e) {
                // On failure the same local reset runs with an empty avatar, so the device is
                // logged out even when the server call fails.
                saveUserInfo("none","","",-1,"",0,0);
                EventBus.getDefault().postSticky(new MessageEvent("ORDER_REFRESH_NUM", 0));
                MainActivity.startWithLoginType(SettingActivity.this,"EXIT");
            }
        });
    }

    /**
     * Re-reading the profile here lets labels pick up changes made on the detail screens. The flag
     * stops a second request while the one from initEvent is still unanswered.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userInfoLoaded) {
            loadUserInfo();
        }
    }

    /**
     * Cancels the shared timer, so the clear-cache callback does not fire after the screen has
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        RxTimerUtil.getInstance().cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_2;
    }

    /**
     * Handles the back button, personal data, addresses and emergency contact.
     * Util.checkClickInterval returns false for clicks that come too soon and drops them.
     */
    public void onViewClickItem1(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.rl_personal_data:
                startActivity(new Intent(SettingActivity.this, PersonalDataActivity.class));
                break;
            case R.id.rl_manage_address:
                startActivity(new Intent(SettingActivity.this, ManageAddressActivity.class));
                break;
            case R.id.rl_emergency_contact:
                // The contact screen is pre-filled from the profile, so this row does nothing
                // until one has loaded.
                if(null==userInfo){
                    return;
                }
                Intent intent = new Intent(SettingActivity.this, EmergencyContactActivity.class);
                // Without user detail, the contact screen opens with no extras.
                if (userInfo.getUserDetail() != null) {
                    intent.putExtra("EMERGENCY_CONTANCT_NAME", userInfo.getUserDetail().getContacts());
                    intent.putExtra("EMERGENCY_CONTACT_MOBILE", userInfo.getUserDetail().getContactsMobile());
                }
                startActivity(intent);
                break;
        }
    }

    public void onViewClickItem2(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.rl_car_number:
                if (null==userInfo){
                    return;
                }
                // The car screen opens only when no licence number is stored yet, so its extra
                // always carries an empty or null value. Otherwise a toast says a number has
                // already been added.
                if (TextUtils.isEmpty(userInfo.getCar().getLicenseNumber())) {
                    Intent intent = new Intent(SettingActivity.this, CarNumberActivity.class);
                    intent.putExtra("CAR_NUMBER", userInfo.getCar().getLicenseNumber());
                    startActivity(intent);
                } else {
                    ToastUtil.showToastWithDuration(SettingActivity.this, getResources().getString(R.string.setting_car_number_added), ToastUtil.duration);
                }
                break;
            case R.id.rl_bank:
                if (null==userInfo){
                    return;
                }
                if(null==userInfo.getUser()){
                    return;
                }
                // Status 7 sends the bank and identity rows to the company screens; any other
                // status uses the personal bank and ID card screens. updateUserInfoViews titles
                // the rows with the same test.
                if (userInfo.getUser().getVipMemberStatus()==7){//工商认证，需要认证对公账户
                    startActivity(new Intent(SettingActivity.this, AccountInfoActivity.class));//开户行信息
                }else {
                    startActivity(new Intent(SettingActivity.this, BindBankActivity.class));
                }

                break;
            case R.id.rl_identity:
                if (null==userInfo){
                    return;
                }
                if(null==userInfo.getUser()){
                    return;
                }
                if (userInfo.getUser().getVipMemberStatus()==7){//工商认证，上传营业执照
                    startActivity(new Intent(SettingActivity.this, BusinessLicenseActivity.class));
                }else {
                    startActivity(new Intent(SettingActivity.this, UploadIdentityCardActivity.class));
                }

                break;
            case R.id.rl_insurance:
                // Unlike the other rows here, insurance opens without needing a loaded profile.
                startActivity(new Intent(SettingActivity.this, InsuranceInfoActivity.class));
                break;
        }
    }

    public void onViewClickItem3(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.rl_logout:
                // Opens the web page screen with isUrl false and the same text for both title
                // extras.
                Intent intent = new Intent(SettingActivity.this,ActionActivity.class);
                intent.putExtra("top_title","账号注销");
                intent.putExtra("isUrl",false);
                intent.putExtra("extra_title","账号注销");
                startActivity(intent);
                break;
        }
    }

    public void onViewClickItem4(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.btn_exit:
                // Log-out runs only from the dialog's confirm button, after the dialog is closed;
                // cancel only closes it.
                SureCancelDialog exitDialog = new SureCancelDialog(this);
                exitDialog.getCancelView().setOnClickListener(v -> exitDialog.dismissDialog());
                exitDialog.getSureView().setOnClickListener(v -> {
                    exitDialog.dismissDialog();
                    logOut();
                });
                exitDialog.showDialog();
                break;
            case R.id.rl_clear_cache:
                // The fixed 2000 ms wait gives the cache clear time to finish before the size is
                // read again and the loading view is removed.
                showLoading();
                GlideCacheUtils.getInstance().clearCache(this);
                RxTimerUtil.getInstance().timer(2000L, l -> {
                    dismissLoading();
                    loadCacheSize();
                });
                break;
            case R.id.rl_about:
                startActivity(new Intent(SettingActivity.this, AboutTTActivity.class));
                break;
            case R.id.rl_privacy:
                Intent intent = new Intent(SettingActivity.this, ActionActivity.class);
                intent.putExtra("top_title","");
                intent.putExtra("isUrl",false);
                intent.putExtra("extra_title","替替车主隐私协议");

                startActivity(intent);
                break;
            case R.id.rl_suggestion:
                startActivity(new Intent(SettingActivity.this, SuggestionActivity.class));
                break;
            case R.id.rl_copyright:
                startActivity(new Intent(SettingActivity.this, CopyRightActivity.class));
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the status bar directly and puts the settings title on the header.
        ImmersionBarUtil.initStatusBarDarkFontAlt(this);
        mTvTitle.setText(getResources().getString(R.string.settings));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Returns at once when the profile has no user part, because every branch below reads
     * getUser(). Otherwise the row titles are chosen by status, and each row's text changes only
     * when its data is present.
     */
    public final void updateUserInfoViews(UserInfoBean userInfoBean) {
        if(null==userInfoBean.getUser()){
            return;
        }
        // For status 7 the rows become corporate account and business licence. The bank text
        // starts as the fill prompt and switches to a filled label when an enterprise account name
        // is present.
        if (userInfoBean.getUser().getVipMemberStatus()==7){//工商认证
            mTvBankTitle.setText(getResources().getString(R.string.corporate_account));
            mTvBankAdd.setText(getResources().getString(R.string.setting_bank_action_fill));

            mTvIdentityTitle.setText(getResources().getString(R.string.business_license));
            if (userInfoBean.getUserDetail()!=null&&!TextUtils.isEmpty(userInfoBean.getEnterprise().getAccountName())){
                mTvBankAdd.setText("已填写");
            }
            if (userInfoBean.getUserDetail()!=null&&!TextUtils.isEmpty(userInfoBean.getEnterprise().getBusinessLicense())){
                mTvIdentityAdd.setText("已上传");
            }
        }else {
            mTvBankTitle.setText(getResources().getString(R.string.bank_card));
            mTvBankAdd.setText(getResources().getString(R.string.setting_bank_action_bind));

            mTvIdentityTitle.setText(getResources().getString(R.string.id_card));
            // Any bank card status other than 1 leaves the bind prompt that was just set.
            if (userInfoBean.getUser().getBankCardStatus() == 1) {//银行卡已绑定
                mTvBankAdd.setText("已绑定");
            }
            if (userInfoBean.getUserDetail()!=null&&!TextUtils.isEmpty(userInfoBean.getUserDetail().getIdentityCard())) {
                mTvIdentityAdd.setText("已上传");
            }
        }


        // The avatar URL from the profile goes to GlideUtil together with a placeholder resource.
        GlideUtil.loadPlaceholder(this, userInfoBean.getUser().getAvatar(), mIvAvatar, R.mipmap.ic_avatar_placeholder);
        if (userInfoBean.getUser().getAddressFlag() == 1) {//已添加常用地址
            mTvAddressAdd.setText("已添加");
        }
        if (userInfoBean.getUserDetail()!=null&&!TextUtils.isEmpty(userInfoBean.getUserDetail().getContacts())) {
            mTvContactAdd.setText("已添加");//紧急联系人
        }
        // A stored licence number replaces the row's text and hides its arrow image. This matches
        // the click handler, which then shows a toast instead of opening the editor.
        if (!TextUtils.isEmpty(userInfoBean.getCar().getLicenseNumber())) {
            mTvLicenseAdd.setText(userInfoBean.getCar().getLicenseNumber());
            mIvLicenseSkip.setVisibility(View.GONE);
        }
        if (userInfoBean.getUserDetail()!=null&&!TextUtils.isEmpty(userInfoBean.getUserDetail().getInsuranceCompany())) {
            mTvInsuranceAdd.setText("已填写");
        }

    }
}
