/*
 * Abstract base fragment that inflates its layout once, binds views with ButterKnife, optionally
 * registers for network-change callbacks, and then calls the subclass hooks initData and initEvent
 * in that order. It reads login and user details from SpManager preferences and manages a lazily
 * created loading dialog. isViewReady tracks whether a view currently exists, and the observer
 * registration is dropped when the view is destroyed.
 */
package com.aldarel.apps.cxyh.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.receiver.NetChangeObserver;
import com.aldarel.apps.cxyh.receiver.NetWorkReceiver;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.dialog.LoadingDialog;

/**
 * Description: 封装fragment基类
 */

public abstract class BaseFragment extends Fragment implements NetChangeObserver {

    /**
     * Overwritten on each onCreateView and unbound only in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Kept across view destruction, so a recreated view reuses the same inflated hierarchy.
     */
    public View rootView;
    /**
     * True from onCreateView until onDestroyView, so subclasses can check it before touching
     * views.
     */
    public boolean isViewReady;
    public LoadingDialog loadingDialog;
    public RetrofitLoader retrofitLoader;

    /**
     * 设置布局文件的id
     *
     * @return 布局文件的id
     */
    public abstract int getLayoutId();

    /**
     * 初始化监听器
     */
    public abstract void initEvent();

    /**
     * 初始化bundle
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * Returns an empty string when no portrait was stored.
     */
    public String getUserPortrait(){
        String userPortrait = (String)SpManager.getInstance(getContext()).get("USER_PORTRAIT","");
        return userPortrait;
    }


    public String getUserName(){
        String userName = (String)SpManager.getInstance(getContext()).get("USER_NAME","");
        return userName;
    }

    public boolean isLogin(){
        // Uses the application context, so it works even while the fragment is detached and
        // getContext() would be null.
        boolean isLogin = (boolean)SpManager.getInstance(TTCFApplication.instance.appContext).get("IS_LOGIN",false);
        return isLogin;
    }

    /**
     * 是否需要网络变化的Receiver
     * 默认不需要
     */
    public boolean isNetReceiverEnabled() {
        // Subclasses return true to be registered with NetWorkReceiver in onCreateView and receive
        // onNetChanged and onNetUnavailable.
        return false;
    }

    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化RetrofitLoader
     */
    public final void initRetrofitLoader() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
    }

    /**
     * 展示LoadingDialog
     */
    public void showLoading() {
        // A dialog is only created while attached to an activity; when detached and none exists
        // yet, nothing is shown.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation is skipped when a root view remains from an earlier onCreateView, so the
        // fragment returns its old hierarchy.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // Bound again on every view creation, so fields point at the current rootView.
        unbinder = ButterKnife.bind(this, rootView);
        if (isNetReceiverEnabled()) {
            NetWorkReceiver.registerObserver(this);
        }
        isViewReady = true;
        // The loader is ready before initData, so subclasses can start requests there; initEvent
        // then attaches listeners to the bound views.
        initRetrofitLoader();
        initData(savedInstanceState);
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroy() {
        //解除绑定
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewReady = false;
        // Unregisters even when isNetReceiverEnabled returned false, so no observer outlives the
        // view.
        NetWorkReceiver.unregisterObserver(this);
    }

    /**
     * Default no-op; subclasses that enable the receiver override this and onNetUnavailable.
     */
    @Override
    public void onNetChanged(String type) {

    }

    @Override
    public void onNetUnavailable() {

    }
}
