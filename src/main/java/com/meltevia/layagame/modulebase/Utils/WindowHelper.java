/*
 * Process-wide static state read and written by the bridge and the platform SDK without any
 * locking, plus device queries. The queries cover whether a network is connected, whether the
 * app's main process is in the foreground, and manifest meta-data values, which isWhite and
 * BuryingPoint depend on.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.meltevia.layagame.modulebase.JsCall;
import com.meltevia.layagame.modulebase.pojo.AllParams;

import java.util.List;

/**
 * State shared between JSBridge and the platform SDK, and the device checks they use.
 */
public class WindowHelper {
    /**
     * Read by HWSDK to load the next reward ad after one closes; stays null until something sets
     * it.
     */
    public static String rewardID;
    public static AllParams allParams;
    public static Activity MainAct;
    public static JsCall jsCall;
    //进入游戏是否检测网络
    public static boolean MustOnline = false;
    //上一次检测到的联网状态
    public static boolean IS_ONLINE = true;
    public static boolean isPurchasePackage = false;
    //隐私页，再次打开隐私时使用
    public static Class<?> firstAct;

    //是否联网
    public static boolean NetOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false, and so does a network that exists but is still
        // connecting.
        return info != null && info.isConnected();
    }

    public static boolean phoneOnLine(Context context) {
        return NetOnline(context);
    }

    //应用是否在前台
    public static boolean isForeground(Activity activity) {
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // getRunningAppProcesses may return null, which counts as not in the foreground.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named after the package counts, so other processes of the app are
            // ignored.
            if (info.processName.equals(activity.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND returns true; a process that is merely visible
                // returns false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    //白包
    public static boolean isWhite(Activity activity) {
        Object white = getMetaData(activity, "is_white");
        // Missing meta-data means false. The entry must be a manifest boolean, because it is cast
        // to Boolean.
        return white != null && (Boolean) white;
    }

    //读取manifest中的meta-data
    public static Object getMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the app has no meta-data or no entry by that name; otherwise the value has
            // whatever type the manifest entry parsed to, such as Boolean, Integer or String.
            return metaData == null ? null : metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
