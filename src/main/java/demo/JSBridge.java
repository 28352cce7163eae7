/*
 * Static bridge between the game's JavaScript layer and a platform SDK object. Most entry points
 * post work to the main-thread Handler and forward it to mplatformBase.readMethod with a numeric
 * code and an optional id parsed from a JSON argument. Results flow back the other way: the
 * platform calls MyJsCAll, which routes to JsCall; JsCall updates stored counters and hands a
 * {type, mess, data} JSON string to the script side through the "NativeCallback" method.
 * initPlatform creates the platform object by reflection and must run before the forwarding
 * methods, and mMainActivity must already be assigned. playSeconds, lastVideoTime and TimeLimit
 * are static state shared by the timer and the ad methods.
 */
package demo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.meltevia.layagame.modulebase.JsCall;
import com.meltevia.layagame.modulebase.PlatformBase;
import com.meltevia.layagame.modulebase.Utils.BuryingPoint;
import com.meltevia.layagame.modulebase.Utils.MyStringUtils;
import com.meltevia.layagame.modulebase.Utils.SPUtils;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.layagame.modulebase.pojo.AllParams;
import com.meltevia.layagame.modulebase.pojo.BuryPointBody;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Foreground seconds counted by the scheduleTimeout timer; unlike the stored minute counter,
     * it starts at 0 in every process.
     */
    static int playSeconds;
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread, where the splash
     * dialog and views must be touched.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    static String TAG = "NATIVE_ALL";
    static PlatformBase mplatformBase = null;
    /**
     * Epoch milliseconds; the interstitial, native, banner and icon ad methods return early while
     * the current time is below it. initPlatform overwrites it.
     */
    public static long TimeLimit = 1694602800000L;
    static MyJsCAll myJsCAll = new MyJsCAll();
    /**
     * Earliest time at which the next rewarded video request is accepted.
     */
    private static Long lastVideoTime = 0L;// 视频防止连续点击

    //暂停游戏
    public static void Pause() {
        // Does nothing until initPlatform has assigned the platform.
        if (mplatformBase == null) return;
        mplatformBase.readMethod(-3, null);
    }

    //恢复游戏
    public static void Resume() {
        if (mplatformBase == null) return;
        // Resuming is skipped while offline, so the platform never receives code -2 without a
        // network.
        if (!WindowHelper.NetOnline(mMainActivity.getApplicationContext())) {
            return;
        }
        mplatformBase.readMethod(-2, null);
    }


    //主Activity回调从activity 带参返回值
    public static void OnActResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "主Activity带参返回: " + requestCode + ",resultCode=" + resultCode);
        // Also receives the image picked via pickPicture, whose request code is 101001.
        mplatformBase.OnActResult(requestCode, resultCode, data);
    }


    // Start--公共逻辑
    //隐藏启动页
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    //设置启动页字体颜色
    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms such as "#RRGGBB"; an unparseable string throws
                // IllegalArgumentException inside the posted runnable.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }


    //设置启动文本
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A JSONException on any element abandons the whole update, leaving the
                    // current tips unchanged.
                    String[] list = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        list[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //设置背景色
    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    //游戏loading
    public static void loading(final double per) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates, so 99.9 shows as 99.
                MainActivity.mSplashDialog.setPercent((int) per);
            }
        });
    }

    //游戏左下角loading
    public static void showTextInfo(final boolean is) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(is);
            }
        });
    }

    //初始化广告
    public static void initBUAdSDK(final JSONObject jsobject) throws JSONException {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creates the platform on demand, so ad init works even if getChannelID has
                    // not run yet.
                    if(mplatformBase==null) {
                        initPlatform();
                    }
                    String oldAppId = jsobject.getString("id");
                    String newAppId = jsobject.getString("mediaId");
                    // A non-empty "mediaId" wins: {"id":"a","mediaId":"b"} sends "b",
                    // {"id":"a","mediaId":""} sends "a". Both keys must exist, or getString throws
                    // and initialisation is skipped.
                    if (!newAppId.equals("")) oldAppId = newAppId;
                    Log.d(TAG, "广告SDK初始化===>" + oldAppId);
                    mplatformBase.readMethod(1, oldAppId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化SDK
    public static void initSDK(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "游戏中心初始化===>");
                //检测联网状态
                if (!WindowHelper.NetOnline(mMainActivity.getApplicationContext())) {
                    JsCall(10008, 93010, null);
                    JsCall(10008, 94003, null);
                    return;
                }
                mplatformBase.readMethod(2, null);
            }
        });
    }


    //华为登录
    public static void HWlogin(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "华为登录");
                //检测联网状态
                if (!WindowHelper.NetOnline(mMainActivity.getApplicationContext())) {
                    JsCall(10007, 93009, null);
                    JsCall(10010, 94001, null);
                    return;
                }
                // Same code 3 and the same offline callbacks as login.
                mplatformBase.readMethod(3, null);
            }
        });
    }

    //登录游戏中心
    public static void login(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "登录游戏中心");
                //检测联网状态
                if (!WindowHelper.NetOnline(mMainActivity.getApplicationContext())) {
                    JsCall(10007, 93009, null);
                    JsCall(10010, 94001, null);
                    return;
                }
                mplatformBase.readMethod(3, null);
            }
        });
    }


    //开屏广告
    public static void addSplashAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = jsobject.getString("id");
                    Log.d(TAG, "开屏广告===>" + id);
                    mplatformBase.readMethod(4, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //预加载激励视频
    public static void preLoadRewardVideo(final JSONObject jsobject) throws JSONException {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = jsobject.getString("id");
                    // Kept in WindowHelper before preloading, so other code can read the last
                    // requested rewarded id.
                    WindowHelper.rewardID = id;
                    Log.d(TAG, "预加载激励视频===>" + id);
                    mplatformBase.readMethod(10, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //激励视频广告
    public static synchronized void loadRewardvideoAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //防止视频连续点击
                    long nowTime = System.currentTimeMillis();
                    // Throttle: a request at t=10000 sets the window to 12000; one at 11500 only
                    // shows a toast, and one at 12000 is accepted because the test is strictly
                    // greater.
                    if (lastVideoTime > nowTime) {
                        Toast.makeText(mMainActivity, "操作太快了~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The window is set before the id is parsed, so a request without "id" still
                    // blocks the next two seconds.
                    lastVideoTime = nowTime + 2000;

                    String id = jsobject.getString("id");
                    Log.d(TAG, "激励视频id===>" + id);
                    mplatformBase.readMethod(8, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //全屏视频广告
    public static void loadFullScreenVideoAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int id = jsobject.getInt("id");
                    Log.d(TAG, "全屏视频===>" + id);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //插屏广告
    public static void loadInterstitialAd(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = jsobject.getString("id");
                    Log.d(TAG, "插屏广告===>" + id);
                    // The id is logged first, so requests blocked by TimeLimit still appear in the
                    // log.
                    if (System.currentTimeMillis() < TimeLimit) return;
                    mplatformBase.readMethod(6, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //原生广告
    public static void showNativeAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = jsobject.getString("id");
                    Log.d(TAG, "原生广告===>:" + id);
                    // Same TimeLimit gate as the interstitial, but with code 5.
                    if (System.currentTimeMillis() < TimeLimit) return;
                    mplatformBase.readMethod(5, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //banner 广告
    public static void loadBannerAd(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = jsonObject.getString("id");
                    Log.d(TAG, "banner广告===>" + id);
                    // Unlike its neighbours, this catches every Exception and logs it with Log.w
                    // instead of printing a stack trace.
                    if (System.currentTimeMillis() < TimeLimit) return;
                    mplatformBase.readMethod(7, id);

                } catch (Exception e) {
                    Log.w("Error", e.getMessage());
                }
            }
        });
    }

    // 关闭 banner广告
    public static void hideBannerAd(final JSONObject jsonObject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "banner广告关闭");
                // Code -7 is the negative of the banner's show code 7; the JSON argument is
                // ignored.
                mplatformBase.readMethod(-7, null);
            }
        });
    }

    //原生图标广告
    public static void showIconAD(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String id = jsobject.getString("id");
                    // Checked before logging, so blocked icon requests leave no log line.
                    if (System.currentTimeMillis() < TimeLimit) return;
                    Log.d(TAG, "原生icon广告===" + id);
                    mplatformBase.readMethod(9, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //跳转到游戏中心
    public static void jumpgamecenter(final JSONObject jsobject) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "跳转到更多游戏");
                    mplatformBase.readMethod(101, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //退出游戏
    public static void finishapp(final JSONObject jsobject) {
        Log.d(TAG, "退出游戏");
        // Without a platform, the activity is finished and the process exits directly; otherwise
        // exit is left to the platform via code -1. Runs on the caller's thread, not posted.
        if (mplatformBase == null) {
            mMainActivity.finish();
            System.exit(0);
        } else {
            mplatformBase.readMethod(-1, null);
        }
    }


    //震动
    public static void vibrate(double ti) {
        Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Cancels any running vibration first, so a new call replaces it instead of queueing.
        vibrator.cancel();
        // Exactly 1 gives a 15 ms tap; any other value, 0 included, gives 400 ms.
        if (ti == 1) {
            vibrator.vibrate(15);
        } else {
            vibrator.vibrate(400);
        }
    }

    //打开系统相册
    public static void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result returns through OnActResult to the platform with this request code.
        mMainActivity.startActivityForResult(intent, 101001);
    }

    //游戏保存到相册
    public static void savePicture() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because the decor view is drawn into an offscreen bitmap
                // at its current size.
                View view = mMainActivity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                ContentValues values = new ContentValues();
                // The timestamp in the display name keeps saved files distinct.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "game_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                Uri uri = mMainActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = mMainActivity.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Log.d(TAG, "保存到相册===>" + uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //关卡进度更新
    public static void levelUpdate(final JSONObject jsonObject) {
        // Reports with code 10001; the JSON argument is ignored. Unlike most methods, this is not
        // posted to the main thread.
        mplatformBase.readMethod(10001, null);
    }

    //隐私第二次打开请求
    public static void YSshow(final JSONObject jsonObject) {
        Intent intent;
        Log.d(TAG, "再次打开隐私 ");
        // Online opens WindowHelper.firstAct and offline opens PrivacyActivity; both receive
        // "secoundIn" = true to mark a second opening.
        if (WindowHelper.phoneOnLine(mMainActivity)) {
            intent = new Intent(mMainActivity, WindowHelper.firstAct);
        } else {
            intent = new Intent(mMainActivity, PrivacyActivity.class);
        }
        intent.putExtra("secoundIn", true);
        mMainActivity.startActivity(intent);
    }

    //返回包名
    public static String getPkg() {
        String pkgname = mMainActivity.getPackageName();
        Log.d(TAG, "获取包名====" + pkgname);
        // Also sets window['pkg'] on the script side; package names contain no quotes, so the
        // single-quoted literal stays valid.
        ConchJNI.RunJS("window['pkg']='" + pkgname + "'");
        return pkgname;
    }


    // END--私有逻辑***************
    public static void JsCall(int backtype, int backReason, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            // Every callback, whatever its type, first sends a ConversionType.login BuryPointBody.
            BuryingPoint.Request(new BuryPointBody(mMainActivity, BuryPointBody.ConversionType.login,""),null);
            // Counters here use keys without a channel suffix, so they are separate from those in
            // the other BuryingPoint class.
            switch (backtype){
                case 10020:
                    if(backReason==93000){
                        int click = (int) SPUtils.get(mMainActivity,"click", 0);
                        click = click + 1;
                        SPUtils.put(mMainActivity,"click", click);
                        // Reports "click1" to "click5"; the sixth click and later are counted
                        // only.
                        if (click <= 5) {
                            sendAdAction("click" + click);
                        }
                    }
                    break;
                case 10004:
                    if(backReason==93006){
                        int vclick = (int) SPUtils.get(mMainActivity,"vclick", 0);
                        vclick = vclick + 1;
                        SPUtils.put(mMainActivity,"vclick", vclick);
                        if (vclick <= 5) {
                            sendAdAction("vclick" + vclick);
                        }
                    }
                    break;
                case 10021:
                    if(backReason==93005){
                        int screen = (int) SPUtils.get(mMainActivity,"screen", 0);
                        screen = screen + 1;
                        SPUtils.put(mMainActivity,"screen", screen);
                        // Only even counts up to 10 report: 2, 4, 6, 8, 10.
                        if (screen % 2 == 0) {
                            if (screen <= 10) {
                                sendAdAction("screen" + screen);
                            }
                        }
                    }
                    break;
                case 10010:
                    // A 10010 callback therefore sends the login request twice.
                    BuryingPoint.Request(new BuryPointBody(mMainActivity, BuryPointBody.ConversionType.login,""),null);
                    break;
            }
            // Payload shape: {"type":backtype,"mess":backReason,"data":…}; "data" is left out when
            // null.
            result.put("type", backtype); //消息类型
            result.put("mess", backReason);// 具体标识
            if (data != null) { //数据
                result.put("data", data);
            }
            ExportJavaFunction.CallBackToJS(JSBridge.class, "NativeCallback", result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //获取安卓渠道
    public static void getChannelID(final JSONObject jsonObject) {
        System.out.println("调用获取安卓渠道");
        JSONObject result = new JSONObject();
        // Defaults to 8 and becomes -1 when WindowHelper.isWhite holds; the answer goes back as
        // callback type 102, reason 0, carrying ChannelID and pkg.
        int ChannelID = 8;
        try {
            if (WindowHelper.isWhite(mMainActivity)) {
                ChannelID = -1;
            }
            // Ensures the platform exists before the script side gets its channel answer.
            if (mplatformBase == null) initPlatform();
            Log.d(TAG, "getChannelID: ===>" + ChannelID);
            String pkg = getPkg();
            result.put("ChannelID", ChannelID);
            result.put("pkg", pkg);
            myJsCAll.CallBackToJS(102, 0, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //获取平台参数并解析
    public static void setAllParams(final JSONObject jsonObject) {
        System.out.println("一次性获取所有参数==============");
        Log.d(TAG, "getAllParams: ===>" + jsonObject);
        try {
            WindowHelper.allParams = new AllParams(jsonObject);
            Log.d(TAG, "最终解析的参数===>" + WindowHelper.allParams.toString());
        } catch (Exception e) {
            // Unlike the other methods, a parse failure is rethrown as RuntimeException instead of
            // being printed.
            throw new RuntimeException(e);
        }
    }


    //初始化平台sdk
    public synchronized static void initPlatform() {
        try {
            //字符串转类名
            String sdkname = "com.meltevia.module.platform.huawei.HWSDK";
            Log.d(TAG, "initPlatform===> " + sdkname);
            // Reflection creates the platform object; if this throws one of the caught exceptions,
            // it is printed and mplatformBase stays null, so later forwarding calls have no
            // platform.
            PlatformBase platformBase = (PlatformBase) Class.forName(sdkname).newInstance();

            // The activity and callback are published to WindowHelper before the platform's
            // InitCallBack runs.
            WindowHelper.MainAct = mMainActivity;

            //打开调用流程
            WindowHelper.jsCall = myJsCAll;

            mplatformBase = platformBase;
            platformBase.InitCallBack(myJsCAll, mMainActivity);

            //广告时间限制线
            String TimeLimit_c = "2024-01-12 19:00:00";
            // Replaces the default limit with the value parsed from this string.
            TimeLimit = MyStringUtils.String2Long(TimeLimit_c);

            // Starts the one-second network and play-time timer.
            scheduleTimeout();
            //进入游戏是否检测网络
            Object must_online = WindowHelper.getMetaData(mMainActivity.getApplicationContext(), "must_online");
            if (must_online != null) {
                // Meta-data is applied only when present; otherwise WindowHelper.MustOnline keeps
                // its current value.
                WindowHelper.MustOnline = (Boolean) must_online;
            }

            //激活
            int firsttime = (int) SPUtils.get(mMainActivity, "firsttime", 0);
            // "active" is reported only on the first run; the stored 1 prevents repeats.
            if (firsttime == 0) {
                firsttime += 1;
                System.out.println("激活");
                SPUtils.put(mMainActivity, "firsttime", firsttime);
                sendAdAction("active");
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    //进入游戏
    public static void enterGame(final JSONObject jsonObject) {
        Log.d(TAG, "进入游戏 关卡");
        int lc = (int) SPUtils.get(mMainActivity, "gameL", 0);
        lc = lc + 1;
        SPUtils.put(mMainActivity, "gameL", lc);
        // Entries 1, 2, 4, 6, 8 and 10 report "L"+count; the third entry, for example, is counted
        // but sends nothing.
        if (lc == 1 || lc == 2 || lc == 4 || lc == 6 || lc == 8 || lc == 10) {
            sendAdAction("L" + lc);
        }
    }

    public static void scheduleTimeout() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Only an offline-to-online change sends code 1001; going offline just updates
                // IS_ONLINE below.
                if (WindowHelper.IS_ONLINE != WindowHelper.phoneOnLine(mMainActivity)) {
                    if (!WindowHelper.IS_ONLINE) {
                        Log.d(TAG, "断网到联网，事件派发");
                        mplatformBase.readMethod(1001, null);
                    }
                }
                WindowHelper.IS_ONLINE = WindowHelper.phoneOnLine(mMainActivity);
                // Play time counts only when isPurchasePackage is set and the app is in the
                // foreground.
                if (WindowHelper.isPurchasePackage && WindowHelper.isForeground(mMainActivity)) {
                    playSeconds += 1;
                    // Each 60 counted seconds add one stored minute; minutes 1, 5, 10 … 30 report
                    // "time"+minute.
                    if (playSeconds % 60 == 0) {
                        int ctime = ((int) SPUtils.get(mMainActivity, "gametimes", 0)) + 1;
                        Log.d(TAG, "进行时间：" + ctime);
                        SPUtils.put(mMainActivity, "gametimes", ctime);
                        if (ctime <= 30) {
                            if (ctime == 1 || ctime % 5 == 0) {
                                sendAdAction("time" + ctime);
                            }
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    public static void sendAdAction(String actiontype) {
        // Each action sends a ConversionType.keyAction body with an empty third argument; the
        // action name only reaches the log, and only when isPurchasePackage is set.
        BuryingPoint.Request(new BuryPointBody(mMainActivity, BuryPointBody.ConversionType.keyAction,""),null);
        if (WindowHelper.isPurchasePackage) Log.d(TAG, "sendAdAction: " + actiontype);
    }

    /**
     * Adapter that lets the platform and WindowHelper reach JsCall through the JsCall interface.
     */
    static class MyJsCAll implements JsCall {
        @Override
        public void CallBackToJS(int backtype, int backReason, JSONObject data) {
            JSBridge.JsCall(backtype, backReason, data);
        }
    }


}
