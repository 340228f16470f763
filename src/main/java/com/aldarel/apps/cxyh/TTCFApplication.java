/*
 * Sets up the app process: global refresh-layout defaults, screen-size units, logging, crash
 * handling and a network receiver. When the stored firstLoginKey flag is true, it also starts the
 * location, map, push and analytics SDKs. Its activity lifecycle callbacks feed AppManager's stack
 * and count started activities. When that count drops to zero, a one-hour timer is scheduled that
 * calls AppManager.exitApp, and any activity start cancels it. onCreate sets the static instance,
 * which the static init methods read, so they must run after onCreate has assigned it.
 */
package com.aldarel.apps.cxyh;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.receiver.NetWorkReceiver;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.wediget.TtRefreshFooter;
import com.aldarel.apps.cxyh.wediget.TtRefreshHeader;
import com.bumptech.glide.Glide;
import com.m7.imkfsdk.chat.ChatActivity;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.utils.YKFUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class TTCFApplication extends Application {

    /**
     * Number of activities started and not yet stopped; zero means none is visible, which is what
     * schedules the exit timer.
     */
    public int activityCount=0;
    /**
     * Starts at -1 and changes only through setStatus.
     */
    public int status=-1;
    public static TTCFApplication instance;

    public static TTCFApplication getInstance() {
        return instance;
    }

    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created later
        // without its own header or footer gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((Context context, @NonNull RefreshLayout layout) -> {
                //全局设置（优先级最低）
                return new TtRefreshHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((Context context, @NonNull RefreshLayout layout) -> {
                //全局设置（优先级最低）
                return new TtRefreshFooter(context);
        });
    }

    public Context appContext;
    public Timer exitTimer;
    public TimerTask exitTimerTask;

    /**
     * Marks privacy consent for the Tencent location and map SDKs and initialises YKFUtils. It
     * reads the static instance, so onCreate must already have run.
     */
    public static void initPrivacySdks() {
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);
        YKFUtils.init(instance);
    }
    public static void initJPush(){
        // Collection auth is granted before JPush init; the other branch of onCreate sets it to
        // false instead.
        JCollectionAuth.setAuth(instance, true);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(instance);
    }
    public static void initUmeng() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", "app_store",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        UMCrash.init(instance, "YOUR_UMENG_APP_KEY", "");//错误分析
        UMCrash.setAppVersion(SystemUtil.getVersionName(instance), "release", "0001");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Assigned before any of the static init calls below, which all read instance.
        instance = this;
        MultiDex.install(this);
        registerActivityCallbacks();
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true).setSupportSP(true).setSupportSubunits(Subunits.MM);
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).tag("TT_DEBUG").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        CrashHandler.getInstance().init(this, true, false);
        NetWorkReceiver.register(this);
        // The flag defaults to false, so with nothing stored the SDKs stay uninitialised and
        // privacy consent is set to false. Since the init methods are public and static, they can
        // also be called elsewhere once the flag is set.
        if ((boolean) SpManager.getInstance(this).get(ApiConfig.firstLoginKey,false)){
            initPrivacySdks();
            initJPush();
            initUmeng();
        }else {
            TTCFApplication instance = TTCFApplication.getInstance();
            JCollectionAuth.setAuth(instance, false);
            TencentLocationManager.setUserAgreePrivacy(false);
            TencentMapInitializer.setAgreePrivacy(false);
        }
    }

    public final void registerActivityCallbacks(){
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Every created activity is pushed; the first push also creates AppManager's
                // stack.
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull final Activity activity) {
                activityCount++;
                // Cancels any pending exit on every start, for example when the app returns from
                // the background within the hour.
                updateExitTimer(false,activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull final Activity activity) {
                activityCount--;
                if (getActivityCount()==0){
                    // Example: A starts (1), B starts (2), A stops (1), B stops (0), so only B's
                    // stop schedules the timer and B is passed in.
                    updateExitTimer(true,activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Keeps AppManager's stack limited to live activities; destroying a ChatActivity
                // also calls quitSDk on IMChatManager.
                AppManager.getInstance().removeActivity(activity);
                if (activity instanceof ChatActivity){
                    IMChatManager.getInstance().quitSDk();
                }
            }
        });
    }

    // Exits the app an hour after it goes to the background; cancelled when an activity starts again.
    public final void updateExitTimer(boolean toStart,Activity activity){
        if (toStart){
            if (exitTimer==null){
                // Timer(true) runs its thread as a daemon, so the timer alone does not keep the
                // process alive.
                exitTimer=new Timer(true);
            }
            if (exitTimerTask==null){
                // The task captures the activity that stopped last and hands it to exitApp as the
                // Context used to kill background processes.
                exitTimerTask=new TimerTask() {
                    @Override
                    public void run() {
                        AppManager.getInstance().exitApp(activity);
                    }
                };
            }
            // 1000*3600 ms = 3,600,000 ms, which is one hour.
            exitTimer.schedule(exitTimerTask, 1000*3600);
        }else {
            if (exitTimer != null&&exitTimerTask != null) {
                // Timer and task are both cancelled and set to null, since a cancelled Timer or
                // TimerTask cannot be scheduled again; the next move to the background builds
                // fresh ones.
                exitTimer.cancel();
                exitTimer=null;
                exitTimerTask.cancel();
                exitTimerTask = null;
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears only Glide's in-memory image cache; its disk cache is left alone.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At TRIM_MEMORY_UI_HIDDEN Glide's memory cache is emptied outright; every level, this one
        // included, is then passed on to trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActivityCount() {
        return activityCount;
    }
}
