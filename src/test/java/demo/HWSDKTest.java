/*
 * Robolectric tests that drive HWSDK through JSBridge's static calls. They check its results in
 * the log lines under LayaJS, HMSAds, HMSGames and BuryingPoint, in the views it adds, and through
 * Android shadows. The helpers idle, logs and actions are shared with JSBridgeTest, and idle must
 * run before checking results the calls post to the main looper. Each test starts online with a
 * fresh MainActivity, ANDROID_ID set to player42 and the platform loaded by getChannelID.
 */
package demo;

import static demo.JSBridgeTest.actions;
import static demo.JSBridgeTest.idle;
import static demo.JSBridgeTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.huawei.BuryingP.BuryingPoint;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HWSDKTest {
    MainActivity main;

    @Before
    public void start() {
        // Cleared so the getChannelID below loads a new HWSDK for this test.
        JSBridge.mplatformBase = null;
        WindowHelper.IS_ONLINE = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "player42");
        JSBridge.getChannelID(null);
    }

    /**
     * Builds the {"id": ...} payload the ad calls take.
     */
    static JSONObject id(String id) throws Exception {
        return new JSONObject().put("id", id);
    }

    @Test
    public void adAndGameServicesStartAndSignIn() throws Exception {
        JSBridge.initBUAdSDK(new JSONObject("{\"id\":\"a1\",\"mediaId\":\"m2\"}"));
        JSBridge.initSDK(null);
        JSBridge.login(null);
        // Runs what the calls posted to the main looper before the logs are read.
        idle();
        assertTrue(logs("HMSAds").contains("app m2"));
        // Type 10008 is INIT_BACK and 10010 is LOGIN_BACK, both with reason 0; only the sign-in
        // carries data.
        assertTrue(logs("LayaJS").endsWith("NativeCallback {\"type\":10008,\"mess\":0}\n"
                + "NativeCallback {\"type\":10010,\"mess\":0,\"data\":{\"playerId\":\"player42\"}}\n"));
    }

    @Test
    public void rewardVideoRewardsButNotTwiceWithinTwoSeconds() throws Exception {
        JSBridge.loadRewardvideoAd(id("r1"));
        // The second call, coming right after the first, must only raise the "too fast" toast and
        // give no second reward.
        JSBridge.loadRewardvideoAd(id("r1"));
        idle();
        assertTrue(logs("LayaJS").endsWith("NativeCallback {\"type\":10004,\"mess\":93006}\n"));
        assertEquals("操作太快了~", ShadowToast.getTextOfLatestToast());
        // Code 8 is REWARD_AD sent to HWSDK directly rather than through the bridge; with an empty
        // id the game gets REWARD_FAIL 93007.
        JSBridge.mplatformBase.readMethod(8, "");
        assertTrue(logs("LayaJS").endsWith("NativeCallback {\"type\":10004,\"mess\":93007}\n"));
    }

    @Test
    public void adsWaitForTimeLimitAndTheBannerHides() throws Exception {
        View screen = main.getWindow().getDecorView();
        // With the limit at its maximum, none of the four ads may reach AdService, so HMSAds stays
        // empty.
        JSBridge.TimeLimit = Long.MAX_VALUE;
        JSBridge.loadInterstitialAd(id("i1"));
        JSBridge.showNativeAD(id("n1"));
        JSBridge.loadBannerAd(id("b1"));
        JSBridge.showIconAD(id("c1"));
        idle();
        assertEquals("", logs("HMSAds"));
        // A limit of 0 lets all four through.
        JSBridge.TimeLimit = 0;
        JSBridge.loadInterstitialAd(id("i1"));
        JSBridge.showNativeAD(id("n1"));
        JSBridge.loadBannerAd(id("b1"));
        JSBridge.showIconAD(id("c1"));
        idle();
        // The interstitial answers SCREEN_BACK 10021 with SCREEN_SHOWN 93005.
        assertTrue(logs("LayaJS").contains("{\"type\":10021,\"mess\":93005}"));
        assertNotNull(screen.findViewWithTag("Native"));
        assertNotNull(screen.findViewWithTag("Icon"));
        // Boxes are found by the word HWSDK gives as tag; a banner click must answer CLICK_BACK
        // 10020 with AD_CLICK 93000.
        screen.findViewWithTag("Banner").performClick();
        assertTrue(logs("LayaJS").endsWith("{\"type\":10020,\"mess\":93000}\n"));
        JSBridge.hideBannerAd(null);
        idle();
        // hideBannerAd removes the view tagged Banner.
        assertNull(screen.findViewWithTag("Banner"));
    }

    @Test
    public void levelUpdateSendsL1ToL5() {
        for (int i = 0; i < 7; i++) JSBridge.levelUpdate(null);
        assertTrue(actions("BuryingPoint").endsWith("L1\nL2\nL3\nL4\nL5"));
    }

    @Test
    public void huaweiPointsSendActiveOncePerInstallAndStopAtTheirLimits() {
        // Clearing share_data makes the next init look like a fresh install.
        main.getSharedPreferences("share_data", 0).edit().clear().commit();
        BuryingPoint.getInstance();
        // Taking the offset after getInstance leaves out anything it logged itself.
        int before = actions("BuryingPoint").length();
        BuryingPoint point = new BuryingPoint();
        point.init(main);
        // A second instance on the same install must not send active again.
        new BuryingPoint().init(main);
        // Seven clicks send click1 to click6, six rewards send vclick1 to vclick5, and twelve
        // shows send screen2 to screen10 on every second show.
        for (int i = 0; i < 7; i++) point.pointCall(10020, 93000);
        for (int i = 0; i < 6; i++) point.pointCall(10004, 93006);
        for (int i = 0; i < 12; i++) point.pointCall(10021, 93005);
        assertEquals("active\nclick1\nclick2\nclick3\nclick4\nclick5\nclick6\nvclick1\nvclick2\nvclick3\nvclick4\nvclick5\n"
                + "screen2\nscreen4\nscreen6\nscreen8\nscreen10", actions("BuryingPoint").substring(before).trim());
    }

    @Test
    public void pickedPictureReachesTheGame() {
        JSBridge.pickPicture();
        // pickPicture must start ACTION_PICK for a result on the main activity.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        // JSONObject escapes the slashes, so the URI appears as content:\/\/media\/7.
        assertTrue(logs("LayaJS").endsWith("{\"type\":101001,\"mess\":0,\"data\":{\"uri\":\"content:\\/\\/media\\/7\"}}\n"));
    }

    @Test
    public void pauseResumeGameCentreAndExitGoThroughThePlatform() {
        JSBridge.Pause();
        JSBridge.Resume();
        JSBridge.jumpgamecenter(null);
        idle();
        JSBridge.finishapp(null);
        // Pause hides and Resume shows the floating window, in that order, before the game centre
        // opens.
        assertTrue(logs("HMSGames").endsWith("floating window hidden\nfloating window shown\ngame centre opened\n"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void networkBackIsPassedToTheGame() throws Exception {
        WindowHelper.IS_ONLINE = false;
        // Sleeps on the test thread instead of idling the looper; within 1.5 seconds of IS_ONLINE
        // turning false the game must get type 1001 (NETWORK_BACK) with reason 0.
        Thread.sleep(1500);
        assertTrue(logs("LayaJS").contains("{\"type\":1001,\"mess\":0}"));
    }
}
