/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the handler it
 * replaced as a fallback. On a crash it gathers the device model, builds a text report, and may
 * save it to a file and send it to the server, depending on the two flags set by init. It then
 * finishes all activities, waits two seconds and kills its own process. init (or registerHandler)
 * must run before a crash, because report building needs the stored Application and returns "null"
 * without it.
 */
package com.aldarel.apps.cxyh;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.SystemUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**异常处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static CrashHandler instance;
    /**
     * The default handler that was installed before this one, captured in registerHandler and
     * called only when handleException returns false.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Set by registerHandler; buildCrashReport reads the package name and package info from it.
     */
    public Application application;
    /**
     * Filled by collectDeviceInfo under the key "MODEL", so a repeated crash overwrites the same
     * entry rather than adding a new one. Each value ends with a newline, which keeps every entry
     * on its own line in the report.
     */
    public HashMap<String, String> deviceInfo = new HashMap<>();// 用来存储设备信息
    /**
     * Set by init and read by handleException at crash time.
     */
    public boolean reportToServer;//上传到服务器
    /**
     * Set by init and read inside buildCrashReport, where the file save is started.
     */
    public boolean saveToFile;//保存到文件

    public static CrashHandler getInstance() {// 获取CrashHandler实例 ,单例模式
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * The flags are stored before registration, so they are already in place when the first crash
     * reaches this handler.
     */
    public void init(Application application, boolean reportToServer, boolean saveToFile) {
        this.reportToServer = reportToServer;
        this.saveToFile = saveToFile;
        registerHandler(application);
    }

    /**崩溃时触发 当UncaughtException发生时会转入该重写的方法来处理* */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleException returns true for every non-null throwable, so the fallback handler runs
        // only for a null throwable, and only when a previous handler existed.
        if (!handleException(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);//如果自定义的没有处理则让系统默认的异常处理器来处理
            throwable.printStackTrace();
        } else {
            //等待两秒后结束程序
            AppManager.getInstance().finishAllActivities();
            // All activities are finished first. This thread then blocks for 2000 ms before the
            // process is killed.
            SystemClock.sleep(2000);
            // Kills the current process by its own pid.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            System.gc();
        }
    }

    /**
     * The current default is read before it is replaced, so the fallback is whatever handler was
     * installed before this one.
     */
    public final void registerHandler(Application application) {
        this.application = application;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**自定义错误处理,收集错误信息发送错误报告等操作均在此完成.
     * @return true:如果处理了该异常信息;否则返回false.
     */
    public final boolean handleException(final Throwable throwable) {
        // A null throwable reports as not handled, which lets uncaughtException pass it to the
        // previous handler.
        if (throwable == null) return false;
        // Must run before buildCrashReport, which copies deviceInfo into the report.
        collectDeviceInfo();// 收集设备参数信息
        String crashReport = buildCrashReport(throwable);// 生成崩溃信息
        // The report is built even when upload is off, because building it is also what triggers
        // the file save.
        if (reportToServer) sendErrorToServer(crashReport);//send the report to server

        return true;
    }

    /**
     * 生成崩溃信息
     * */
    public final String buildCrashReport(Throwable ex) {
        // Report layout, one item per line: start marker, timestamp, versionName, versionCode,
        // systemVersion, the deviceInfo entries, the stack trace, and the end marker.
        StringBuffer sb = new StringBuffer();
        // The timestamp uses the pattern "yyyy-MM-dd-HH:mm:ss". The same string goes into the
        // report header and into the crash file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        String date = sdf.format(new Date());
        sb.append("========start=======\n");
        sb.append(date + "\n");
        //get App version
        if (application == null) return "null";
        // Looks up this app's own package to get its versionName and versionCode.
        PackageManager pm = application.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pi.versionName;
        int versionCode = pi.versionCode;

        sb.append("versionName=" + versionName + "\n");
        sb.append("versionCode=" + versionCode + "\n");
        sb.append("systemVersion=" + SystemUtil.getSystemVersion() + "\n");

        //get hardware info
        Iterator iterator = deviceInfo.entrySet().iterator();
        // Each entry is appended as key=value with no separator of its own; the value's trailing
        // newline ends the line, for example "MODEL=<model>\n".
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            sb.append(key + "=" + value);
        }

        //get exact error info
        String errorInfo = getStackTraceString(ex);
        // The leading newline puts the stack trace on a fresh line after the device entries.
        sb.append("\n" + errorInfo);
        sb.append("=======end========");

        // The file gets the same text and timestamp that this call returns.
        if (saveToFile) saveCrashFile(date, sb.toString());

        return sb.toString();
    }

    /**上报错误信息到服务器
     * */
    public final void sendErrorToServer(String crashReport) {
        // The upload is handed entirely to the shared RetrofitLoader.
        RetrofitLoader loader = RetrofitLoader.getInstance();
        loader.sendError(crashReport);
    }


    /**保存错误日志*/
    public final void saveCrashFile(final String time, final String data) {
        // The file is written only inside the permission-granted callback; the listener defines no
        // other path.
        PermissionHelper.requestStoragePermission(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                long timestamp = System.currentTimeMillis();
                // Gives a name such as crash-<timestamp>-<epoch millis>.txt. The millisecond
                // suffix separates two crashes that share the same second.
                String fileName = "crash-" + time + "-" + timestamp + ".txt";
                try {
                    // Writes only when external storage reports MEDIA_MOUNTED; otherwise it just
                    // logs an error.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The target directory comes from FileUtil, using the "crash" subfolder
                        // name and the application context.
                        String filePath = FileUtil.getDirPath(TTCFApplication.instance.appContext, "crash");
                        File file = new File(filePath, fileName);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // After writing, the file is read back and echoed to logcat together with
                        // the write result.
                        boolean isSuccess = FileUtil.writeToFile(data, file.getAbsolutePath());
                        printLogFile(file.getAbsolutePath(), isSuccess);
                    } else {
                        Log.e("TT_DEBUG", "内存卡不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TT_DEBUG", e.getMessage());
                }
            }
        });
    }


    /**
     * Reads the saved file line by line, decoding it as GBK, and logs each line under TT_DEBUG. It
     * then logs the path and the success flag. A missing file is logged and the method returns
     * early.
     */
    public final void printLogFile(String path, boolean isSuccess) {
        File loggFile = new File(path);
        if (!loggFile.exists()) {
            Log.e("TT_DEBUG", "LogcatCrashInfo() 日志文件不存在");
            return;
        }
        FileInputStream fileInputStream = null;
        BufferedReader reader = null;
        try {
            fileInputStream = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(fileInputStream, "GBK"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                Log.e("TT_DEBUG", line);
            }
            Log.e("TT_DEBUG", "是否写成功：path:" + path + "====" + isSuccess);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                reader.close();
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Renders the throwable's printStackTrace output, including any cause chain, into a String
     * through a StringWriter.
     */
    public final String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.setStackTrace(tr.getStackTrace());
        tr.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }


    // 收集设备参数信息
    public final void collectDeviceInfo() {
        try {
            // Walks the declared fields of Build by reflection and keeps only MODEL. That field is
            // static, so it is read with a null receiver. Any reflection failure is printed and
            // leaves deviceInfo as it was.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.getName().equals("MODEL")) {
                    deviceInfo.put(field.getName(), field.get(null).toString() + "\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
