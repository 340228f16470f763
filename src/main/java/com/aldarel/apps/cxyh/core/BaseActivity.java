/*
 * Abstract base activity whose onCreate runs a fixed setup: status check, lifecycle provider,
 * optional immersion bar, background, layout, view binding, network loader, then the subclass
 * hooks initData and initEvent. It also records the signed-in user's details and push alias in
 * SpManager preferences, shows and hides one lazily created loading dialog, and fetches upload
 * tokens into preferences. loadQnToken and loadVideoQnToken use retrofitLoader, so they depend on
 * initRetrofitLoader having run, which onCreate does before initData. Keyboard helpers let
 * subclasses hide the soft input when a touch lands outside the focused EditText.
 */
package com.aldarel.apps.cxyh.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.core.activity.welcome.WelcomeActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * description:  封装activity基类
 */

//核心类
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife in onCreate after the layout is in place, and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Singleton loader, assigned once by initRetrofitLoader and reused on later calls.
     */
    public RetrofitLoader retrofitLoader;
    /**
     * Created on the first showLoading call and set back to null in onDestroy, so a later
     * showLoading builds a new one.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Emits this activity's Lifecycle events so subclasses can end Rx streams at a chosen event.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;


    /**
     * 是否使用immersionBar
     */
    public abstract boolean useImmersionBar();
    /**
     *初始化布局id
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据，获取bundle
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 基础知识，初始化事件 view.setOnclickListener();
     */
    public abstract void initEvent();

    /**
     * Called from onCreate only when useImmersionBar returns true; subclasses may override it to
     * configure the bar differently.
     */
    public void initImmersionBar(){
        ImmersionBar.with(this).init();
    }

    /**
     * 初始化RetrofitLoader
     */
    public final void initRetrofitLoader() {
        // The null check makes repeated calls harmless and keeps a loader that a subclass assigned
        // earlier.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
    }

    /**
     * The token is stored under the key "none". A uId of -1 records a signed-out state; any other
     * value records a signed-in user.
     */
    public void saveUserInfo(String token,String uMobile,String uName,int uId,String uPortrait,int isVip,int use_vip_card){
        // Signed-out branch: clears the login flag, zeroes the VIP, card and certification flags,
        // and blanks ANDROID_ID, but leaves USER_PORTRAIT as it was.
        if (uId == -1){
            SpManager.getInstance(this).put("IS_LOGIN",false);
            SpManager.getInstance(this).put("none",token);
            SpManager.getInstance(this).put("USER_MOBILE",uMobile);
            SpManager.getInstance(this).put("USER_NAME",uName);
            SpManager.getInstance(this).put("USER_UID",uId);
            SpManager.getInstance(this).put("USER_VIP",0);
            SpManager.getInstance(this).put("USER_CARD",0);
            SpManager.getInstance(this).put("USER_VIP_CERTIFI",0);

            SpManager.getInstance(this).put("ANDROID_ID","");
            //退出登录并且解除绑定
            JPushInterface.deleteAlias(this, 10000);
        }else {
            // Signed-in branch: sets the flag and stores the portrait and VIP values, but does not
            // write USER_VIP_CERTIFI or ANDROID_ID.
            SpManager.getInstance(this).put("IS_LOGIN",true);
            SpManager.getInstance(this).put("none",token);
            SpManager.getInstance(this).put("USER_MOBILE",uMobile);
            SpManager.getInstance(this).put("USER_NAME",uName);
            SpManager.getInstance(this).put("USER_UID",uId);
            SpManager.getInstance(this).put("USER_PORTRAIT",uPortrait);

            SpManager.getInstance(this).put("USER_VIP",isVip);
            SpManager.getInstance(this).put("USER_CARD",use_vip_card);
            //登录并且绑定
            JPushInterface.setAlias(this, 10000, "produce_" + uId);
        }
    }

    /**
     * Reads through the application context, so it works before this activity's own context is
     * fully set up; it returns false when the flag was never stored.
     */
    public boolean isLogin(){
        boolean isLogin = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN",false);
        return isLogin;
    }

    //kill activity 退出
    public final void checkLoginOrRedirect(){
        // Despite the name, this checks the application's status value, not the login flag. A
        // status of -1 closes every tracked activity, opens WelcomeActivity and finishes this one;
        // the rest of onCreate still runs afterwards.
        int status = TTCFApplication.getInstance().getStatus();
        if (status == -1){
            AppManager.getInstance().exitApp(this);
            startActivity(new Intent(this, WelcomeActivity.class));
            this.finish();
        }
    }

    //重置配置，使字体大小不受系统设置的影响
    @Override
    public Resources getResources() {
        // Runs on every call. A Configuration after setToDefaults has fontScale 1, so sp text
        // sizes render as if the system font scale were 100%, and every resource lookup resets the
        // shared Resources again.
        Resources resources = super.getResources();
        Configuration configuration=new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        getClass().getSimpleName();
        //解决Android 8.0中Only fullscreen opaque activities can request orientation bug
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O && isTranslucent()){
            // This must run before super.onCreate, so the orientation is already unspecified when
            // the platform creates the activity. It only happens on API 26 and only when the theme
            // is translucent or floating.
            fixOrientation();
        }

        super.onCreate(savedInstanceState);

        // This runs right after super.onCreate, so a restarted app with status -1 is redirected
        // before any subclass setup.
        checkLoginOrRedirect();

        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        if (useImmersionBar()){
            initImmersionBar();
        }

        // The window background is set before the layout, so the app colour shows behind any
        // transparent parts of the content view.
        getWindow().setBackgroundDrawableResource(R.color.app_color_background);

        int layoutId = getLayoutId();
        setContentView(layoutId);
        // Binding must follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        // The loader is ready before initData, so subclasses can start requests there; initEvent
        // runs last, once views and data are in place.
        initRetrofitLoader();
        initData(savedInstanceState);
        initEvent();
    }

    /**
     * 兼容8.0 fix不能在Android O上固定方向的问题
     */
    public final boolean isTranslucent(){
        // Reads the hidden internal Window attribute array and calls ActivityInfo's hidden
        // isTranslucentOrFloating through reflection. Any exception is printed and the result
        // stays false, so onCreate then skips fixOrientation.
        boolean translucent = false;
        try{
            int[] attrs = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(attrs);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",TypedArray.class);
            m.setAccessible(true);
            translucent = (boolean)m.invoke(null,ta);
            ta.recycle();
            m.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return translucent;
    }

    /**
     * Reflectively gets Activity's private mActivityInfo and sets its screenOrientation to
     * unspecified. It returns true on success and false if the field can't be read.
     */
    public final boolean fixOrientation(){
        try{
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        //解除绑定，否则会出现内存泄露
        if (unbinder != null) {
            // Clears the ButterKnife-bound view references so the destroyed activity's views
            // aren't kept alive through this object.
            unbinder.unbind();
        }
        // Dismissing before super.onDestroy keeps the dialog from outliving its window.
        dismissLoading();
        mLoadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only delegates to the superclass; it is the single layout entry point that onCreate
        // uses.
        super.setContentView(layoutResID);

    }

    public void dismissLoading() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 展示LoadingDialog
     */
    public void showLoading() {
        // The dialog is created lazily and reused, so repeated showLoading calls show at most one
        // dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Skips showing while the activity is finishing, since its window may already be going
        // away.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    //七牛图片的token
    public void loadQnToken(final Context context) {
        // On success the token is saved under QN_TOKEN; a null body or an error leaves any
        // previously stored token unchanged.
        retrofitLoader.getQnToken(context, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                if (qiNiuTokenBean != null) {
                    SpManager.getInstance(context).put("QN_TOKEN",qiNiuTokenBean.getToken());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 加载文件上传（语音） 的七牛token
     */
    public void loadVideoQnToken(final Context context) {
        // Same flow as loadQnToken, but saved under QN_TOKEN_VIDEO so the two tokens are kept
        // apart.
        retrofitLoader.getVideoQnToken(context, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                if (qiNiuTokenBean != null) {
                    SpManager.getInstance(context).put("QN_TOKEN_VIDEO",qiNiuTokenBean.getToken());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    //软键盘相关
    public boolean isTouchOutsideEditText(View currentFocus, MotionEvent ev) {
        // Returns false unless the focused view is an EditText. Otherwise it compares the event's
        // x and y against the view's bounds in window coordinates, so the event must be
        // window-relative, as it is when received at activity level.
        if (currentFocus != null && (currentFocus instanceof EditText)) {
            View focusedView = currentFocus;
            int[] currentLoc = new int[]{0, 0};
            focusedView.getLocationInWindow(currentLoc);
            int currentLeft = currentLoc[0];
            int currentTop = currentLoc[1];
            int currentBottom = currentLoc[1] + focusedView.getHeight();
            int currentRight = currentLoc[0] + focusedView.getWidth();
            // The comparisons are strict, so an edge counts as outside. For an EditText at (100,
            // 200) sized 300 by 50, x must satisfy 100 < x < 400 and y must satisfy 200 < y < 250,
            // and x = 100 returns true.
            return !(ev.getX() > (float) currentLeft && ev.getX() < (float) currentRight && ev.getY() > (float) currentTop && ev.getY() < (float) currentBottom);
        } else {
            return false;
        }
    }

    public void hideKeyboard(IBinder binder) {
        // A null window token is ignored; HIDE_NOT_ALWAYS is the InputMethodManager flag passed
        // when hiding.
        if (binder != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
