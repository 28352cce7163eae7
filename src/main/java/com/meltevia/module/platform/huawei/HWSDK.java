/*
 * Maps each method code from the bridge to an AdService or GameService call. Every outcome is
 * reported through call, which answers the game's JS and counts the event in the Huawei
 * BuryingPoint. InitCallBack must run before readMethod, because each branch uses the stored
 * activity and call uses the stored JsCall. Splash and interstitial ads are built, loaded and
 * shown in one step; the reward ad stays in a field so it can be preloaded. Codes the switch does
 * not list are ignored.
 */
package com.meltevia.module.platform.huawei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;

import com.huawei.hms.ads.AdService;
import com.huawei.hms.games.GameService;
import com.meltevia.layagame.modulebase.JsCall;
import com.meltevia.layagame.modulebase.PlatformBase;
import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.huawei.BuryingP.BuryingPoint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Huawei platform: JSBridge loads it by name and hands it every ad, sign-in and game-centre
 * call; every answer goes back through JsCall and the Huawei BuryingPoint.
 */
public class HWSDK extends PlatformBase {
    //JSBridge 的方法码
    static final int INIT_AD = 1, INIT_GAME = 2, LOGIN = 3, SPLASH_AD = 4, NATIVE_AD = 5,
            INTERSTITIAL_AD = 6, BANNER_AD = 7, REWARD_AD = 8, ICON_AD = 9, PRELOAD_REWARD = 10,
            GAME_CENTER = 101, EXIT = -1, RESUME = -2, PAUSE = -3, HIDE_BANNER = -7,
            NETWORK_BACK = 1001, LEVEL_UPDATE = 10001, PICK_PICTURE = 101001;
    //回调给JS的类型和原因
    public static final int INIT_BACK = 10008, LOGIN_BACK = 10010, CLICK_BACK = 10020, SCREEN_BACK = 10021,
            REWARD_BACK = 10004, INIT_FAIL = 94003, LOGIN_FAIL = 94001, AD_CLICK = 93000,
            SCREEN_SHOWN = 93005, REWARDED = 93006, REWARD_FAIL = 93007;

    private JsCall jsCall;
    private Activity activity;
    /**
     * The current reward ad, replaced by each loadReward; REWARD_AD shows whichever one is stored.
     */
    private AdService.FullScreenAd rewardAd;

    @Override
    public void InitCallBack(JsCall jsCall, Activity activity) {
        this.jsCall = jsCall;
        this.activity = activity;
        // HWSDKTest expects the first init after a cleared share_data to send "active" once, and a
        // second init to send nothing.
        BuryingPoint.getInstance().init(activity);
    }

    @Override
    public void readMethod(int code, String param) {
        switch (code) {
            case INIT_AD:
                AdService.init(activity, param);
                break;
            case INIT_GAME:
                GameService.init(activity, new GameService.Callback() {
                    @Override
                    public void onResult(boolean success, String value) {
                        // The service's value string is dropped; only success or INIT_FAIL reaches
                        // JS.
                        call(INIT_BACK, success ? 0 : INIT_FAIL, null);
                    }
                });
                break;
            case LOGIN:
                GameService.signIn(activity, new GameService.Callback() {
                    @Override
                    public void onResult(boolean success, String playerId) {
                        // Only a successful sign-in carries data, {"playerId": ...}; HWSDKTest
                        // expects player42, the ANDROID_ID it sets.
                        call(LOGIN_BACK, success ? 0 : LOGIN_FAIL, success ? data("playerId", playerId) : null);
                    }
                });
                break;
            case SPLASH_AD:
                // A back type of 0 tells showFullScreen to report nothing, so the splash never
                // answers JS.
                showFullScreen(new AdService.FullScreenAd("splash", param), 0, 0);
                break;
            case INTERSTITIAL_AD:
                showFullScreen(new AdService.FullScreenAd("interstitial", param), SCREEN_BACK, SCREEN_SHOWN);
                break;
            case NATIVE_AD:
                // The word becomes the box's view tag and must match what hideBox removes;
                // HIDE_BANNER passes "Banner".
                showBox("Native", Color.rgb(46, 125, 50), Gravity.CENTER, param);
                break;
            case BANNER_AD:
                showBox("Banner", Color.rgb(21, 101, 192), Gravity.BOTTOM, param);
                break;
            case ICON_AD:
                showBox("Icon", Color.rgb(230, 81, 0), Gravity.TOP | Gravity.END, param);
                break;
            case HIDE_BANNER:
                AdService.hideBox(activity, "Banner");
                break;
            case PRELOAD_REWARD:
                loadReward(param);
                break;
            case REWARD_AD:
                // Checking null first keeps isLoaded off a null field; after loadReward the field
                // is set, so show below has an ad.
                if (rewardAd == null || !rewardAd.isLoaded()) loadReward(param);
                rewardAd.show(activity, new AdService.Listener() {
                    @Override
                    public void onAdEvent(String event) {
                        if (event.equals("rewarded")) call(REWARD_BACK, REWARDED, null);
                        if (event.equals("failed")) call(REWARD_BACK, REWARD_FAIL, null);
                        // The replacement is loaded with WindowHelper.rewardID, not with this
                        // call's param.
                        if (event.equals("closed")) loadReward(WindowHelper.rewardID);
                    }
                });
                break;
            case GAME_CENTER:
                GameService.openGameCenter(activity);
                break;
            case EXIT:
                activity.finish();
                break;
            case RESUME:
            case PAUSE:
                // One service call serves both codes: RESUME shows the floating window and PAUSE
                // hides it.
                GameService.showFloatWindow(activity, code == RESUME);
                break;
            case NETWORK_BACK:
                // Echoed back with NETWORK_BACK as its own type and reason 0.
                call(NETWORK_BACK, 0, null);
                break;
            case LEVEL_UPDATE:
                // HWSDKTest expects seven level updates to send only L1 to L5.
                BuryingPoint.getInstance().enterGame();
                break;
        }
    }

    @Override
    public void OnActResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and empty results are dropped without any answer to
        // JS.
        if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            // String.valueOf turns a null URI into the text "null" instead of throwing.
            call(PICK_PICTURE, 0, data("uri", String.valueOf(data.getData())));
        }
    }

    private void loadReward(String id) {
        rewardAd = new AdService.FullScreenAd("reward", id);
        rewardAd.load();
    }

    private void showFullScreen(AdService.FullScreenAd ad, final int backtype, final int shownReason) {
        ad.load();
        ad.show(activity, new AdService.Listener() {
            @Override
            public void onAdEvent(String event) {
                // Only the "shown" event is reported, and only when a non-zero back type was
                // given.
                if (backtype != 0 && event.equals("shown")) call(backtype, shownReason, null);
            }
        });
    }

    private void showBox(String word, int color, int gravity, String id) {
        AdService.showBox(activity, word, color, gravity, id, new AdService.Listener() {
            @Override
            public void onAdEvent(String event) {
                // All three box kinds report a click the same way, CLICK_BACK with AD_CLICK.
                if (event.equals("clicked")) call(CLICK_BACK, AD_CLICK, null);
            }
        });
    }

    /**
     * Wraps one key and value as the data object for JS; the key is always a literal here.
     */
    private static JSONObject data(String key, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    //回调JS并给华为埋点计数
    private void call(int backtype, int reason, JSONObject data) {
        // JS is answered first. BuryingPoint then counts the same type and reason pair; for
        // example HWSDKTest expects seven (CLICK_BACK, AD_CLICK) calls to send click1 to click6.
        jsCall.CallBackToJS(backtype, reason, data);
        BuryingPoint.getInstance().pointCall(backtype, reason);
    }
}
