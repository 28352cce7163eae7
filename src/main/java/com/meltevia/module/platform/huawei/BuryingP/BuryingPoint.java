/*
 * Counts play milestones for the channel suffix "_HW" and reports chosen ones through
 * sendAdAction, which here only writes a log line. A lazily created singleton is set up once by
 * init: it keeps the main activity, restores the stored play seconds, reports "active" on the
 * first run and starts a one-second timer. The timer, enterGame and pointCall each raise a counter
 * stored through SPUtils under a key ending in the channel suffix, and report only selected
 * counts. init must run first, since every other method reads mMainActivity.
 */
package com.meltevia.module.platform.huawei.BuryingP;

import android.app.Activity;
import android.util.Log;

import com.meltevia.layagame.modulebase.Utils.SPUtils;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.huawei.HWSDK;

import java.util.Timer;
import java.util.TimerTask;

public class BuryingPoint {
    String TAG="BuryingPoint";
    private String Channel = "_HW";
    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the synchronized block.
     */
    private static volatile BuryingPoint buryingPoint;
    private volatile boolean inited = false;
    private Activity mMainActivity;
    private int playSeconds = 0;

    public static BuryingPoint getInstance() {
        if (buryingPoint == null) {
            synchronized (BuryingPoint.class) {
                if (buryingPoint == null) {
                    buryingPoint = new BuryingPoint();
                }
            }
        }
        return buryingPoint;
    }

    public void init(Activity mainActivity) {
        // Later calls return at once, so only the first activity is kept and init starts a single
        // timer.
        if (inited) {
            return;
        }
        inited = true;

        mMainActivity = mainActivity;
        String appid = ((String) WindowHelper.getMetaData(mainActivity, "com.huawei.hms.client.appid")).replace("appid=", "");
        // Restoring the stored total keeps the minute marks aligned with play time summed over
        // earlier launches.
        playSeconds = (int) SPUtils.get(mMainActivity, "gameTime" + Channel, 0);
        int fTime = (int) SPUtils.get(mMainActivity, "firsttime" + Channel, 0);
        if (fTime == 0) {
            System.out.println("激活");
            SPUtils.put(mMainActivity, "firsttime" + Channel, ++fTime);
            sendAdAction("active");
        }

        scheduleTimeout();
    }

    public void scheduleTimeout(){
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (WindowHelper.isForeground(mMainActivity)) {
                    playSeconds += 1;
                    Log.d(TAG,"累积游戏时长："+ playSeconds+"秒");
                    // Every 60th foreground tick adds one minute; minutes 1, 5, 10, 15, 20, 25 and
                    // 30 each report once ("time1" … "time30"), and later minutes report nothing.
                    if (playSeconds % 60 == 0) {
                        int ctime = ((int) SPUtils.get(mMainActivity, "gametimes" + Channel, 0)) + 1;
                        Log.d(TAG,"进行时间："+ctime);
                        SPUtils.put(mMainActivity, "gametimes" + Channel, ctime);
                        if (ctime <= 30) {
                            if (ctime == 1 || ctime % 5 == 0) {
                                sendAdAction("time" + ctime);
                            }
                        }
                    }
                    // Saved on each foreground tick, so at most the last second is lost when the
                    // process ends.
                    SPUtils.put(mMainActivity, "gameTime" + Channel, playSeconds);
                }
            }
        }, 0, 1000);
    }
    public void enterGame(){
        Log.d(TAG,"进入游戏 关卡");
        int lc = (int) SPUtils.get(mMainActivity, "gameL" + Channel, 0);
        lc++;
        SPUtils.put(mMainActivity, "gameL" + Channel, lc);
        // Only the first five entries report, as "L1" to "L5"; the sixth entry and later are
        // counted but not reported.
        if (lc == 1 || lc ==2 || lc ==3 || lc ==4 ||lc ==5) {
            sendAdAction("L" + lc);
        }
    }
    public void pointCall(int backtype,int mess){
        switch (backtype){
            case HWSDK.CLICK_BACK:
                // Only the AD_CLICK message is counted; other messages of this back type fall
                // through to break.
                if(mess==HWSDK.AD_CLICK){
                    int click = (int) SPUtils.get(mMainActivity,"click" + Channel, 0);
                    click = click + 1;
                    SPUtils.put(mMainActivity,"click" + Channel, click);
                    // Reports "click1" to "click6"; the seventh click and later are counted only.
                    if (click <= 6) {
                        sendAdAction("click" + click);
                    }
                }
                break;
            case HWSDK.REWARD_BACK:
                if(mess==HWSDK.REWARDED){
                    int vclick = (int) SPUtils.get(mMainActivity,"vclick" + Channel, 0);
                    vclick = vclick + 1;
                    SPUtils.put(mMainActivity,"vclick" + Channel, vclick);
                    if (vclick <= 5) {
                        sendAdAction("vclick" + vclick);
                    }
                }
                break;
            case HWSDK.SCREEN_BACK:
                if(mess==HWSDK.SCREEN_SHOWN){
                    int screen = (int) SPUtils.get(mMainActivity,"screen" + Channel, 0);
                    screen = screen + 1;
                    SPUtils.put(mMainActivity,"screen" + Channel, screen);
                    // Only even counts up to 10 report: shows 2, 4, 6, 8 and 10 send "screen2" …
                    // "screen10"; 1, 3 and 12 send nothing.
                    if (screen % 2 == 0) {
                        if (screen <= 10) {
                            sendAdAction("screen" + screen);
                        }
                    }
                }
                break;
        }
    }

    public void sendAdAction(String actiontype){
        Log.d(TAG, "sendAdAction: "+actiontype);
    }
}
