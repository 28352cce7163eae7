/*
 * Robolectric tests of JSBridge's static calls against a fresh MainActivity. They cover the splash
 * dialog, channel id and platform loading, parameters, level and callback counters, conversion
 * posts, vibration, saving pictures, the privacy page and offline answers. Most results are read
 * from ShadowLog: logs joins every message under one tag, and actions keeps only the event names.
 * Each test starts online with no platform loaded.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.huawei.HWSDK;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    MainActivity main;

    @Before
    public void start() {
        // Cleared so calls that need a platform load a new one in this test.
        JSBridge.mplatformBase = null;
        WindowHelper.IS_ONLINE = true;
        //让 sendAdAction 记下事件名
        WindowHelper.isPurchasePackage = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Robolectric's paused main looper leaves posted UI work undone until it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String logs(String tag) {
        StringBuilder out = new StringBuilder();
        // Messages come in logging order, each ending in \n, so endsWith checks match the newest
        // lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.append(item.msg).append('\n');
        return out.toString();
    }

    //sendAdAction 发出的事件名
    static String actions(String tag) {
        // The multiline regex deletes each line not starting with "sendAdAction: ", then the
        // prefix is dropped; "x\nsendAdAction: L1\n" becomes "L1".
        return logs(tag).replaceAll("(?m)^(?!sendAdAction: ).*\n", "").replace("sendAdAction: ", "").trim();
    }

    @Test
    public void splashCallsChangeTheDialogUntilHidden() throws Exception {
        JSBridge.bgColor("#112233");
        JSBridge.setFontColor("#FFFFFF");
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        // The fraction is dropped: 42.7 must show as 42%.
        JSBridge.loading(42.7);
        JSBridge.showTextInfo(false);
        idle();
        // The window's content frame holds the SplashDialog root as child 0; tips and percent are
        // that root's children 0 and 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) MainActivity.mSplashDialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView tips = (TextView) root.getChildAt(0);
        TextView percent = (TextView) root.getChildAt(1);
        // ColorDrawable is what setBackgroundColor puts on the root.
        assertEquals(Color.parseColor("#112233"), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals("tip one\ntip two", tips.getText().toString());
        assertEquals(Color.WHITE, percent.getCurrentTextColor());
        assertTrue(percent.getText().toString().contains("42%"));
        assertEquals(View.GONE, percent.getVisibility());
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void channelIdLoadsThePlatformAndIsMinusOneOnAWhitePackage() {
        JSBridge.getChannelID(null);
        assertTrue(JSBridge.mplatformBase instanceof HWSDK);
        // The bridge must set window['pkg'] in JS and answer type 102 with ChannelID 8 and the
        // package name.
        assertTrue(logs("LayaJS").contains("RunJS window['pkg']='demo.layagame'\n"
                + "NativeCallback {\"type\":102,\"mess\":0,\"data\":{\"ChannelID\":8,\"pkg\":\"demo.layagame\"}}"));
        // Setting is_white in the installed package's meta-data makes the next call answer
        // ChannelID -1.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
                .applicationInfo.metaData.putBoolean("is_white", true);
        JSBridge.getChannelID(null);
        assertTrue(logs("LayaJS").contains("\"ChannelID\":-1"));
    }

    @Test
    public void allParamsAreParsedAndAMissingPayloadThrows() throws Exception {
        JSBridge.setAllParams(new JSONObject("{\"bannerId\":\"b1\",\"interval\":30}"));
        // Every value is kept as text, so the number 30 prints the same as a string would, and
        // keys print in the order the JSON gives them.
        assertTrue(logs("NATIVE_ALL").contains("AllParams{bannerId=b1, interval=30}"));
        // A null payload must throw a RuntimeException.
        assertThrows(RuntimeException.class, () -> JSBridge.setAllParams(null));
    }

    @Test
    public void enterGameSendsOnlyItsLevels() {
        for (int i = 0; i < 11; i++) JSBridge.enterGame(null);
        // Eleven calls send only levels 1, 2, 4, 6, 8 and 10.
        assertEquals("L1\nL2\nL4\nL6\nL8\nL10", actions("NATIVE_ALL"));
    }

    @Test
    public void callbackCountersStopAtTheirLimits() {
        // Six clicks give click1 to click5, six rewards give vclick1 to vclick5, and twelve shows
        // give screen2 to screen10; the final click with reason 93001 instead of AD_CLICK is not
        // counted.
        for (int i = 0; i < 6; i++) JSBridge.JsCall(10020, 93000, null);
        for (int i = 0; i < 6; i++) JSBridge.JsCall(10004, 93006, null);
        for (int i = 0; i < 12; i++) JSBridge.JsCall(10021, 93005, null);
        JSBridge.JsCall(10020, 93001, null);
        assertEquals("click1\nclick2\nclick3\nclick4\nclick5\nvclick1\nvclick2\nvclick3\nvclick4\nvclick5\n"
                + "screen2\nscreen4\nscreen6\nscreen8\nscreen10", actions("NATIVE_ALL"));
    }

    @Test
    public void everyCallbackPostsALoginConversion() throws Exception {
        final BlockingQueue<String> got = new LinkedBlockingQueue<>();
        URL url = new URL((String) WindowHelper.getMetaData(main, "conversion_url"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        server.createContext("/", exchange -> {
            got.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // Type 10008 alone must post a login conversion; the post runs on a background thread,
            // so the test waits up to ten seconds for the body.
            JSBridge.JsCall(10008, 0, null);
            JSONObject body = new JSONObject(got.poll(10, TimeUnit.SECONDS));
            assertEquals("login", body.getString("type"));
            assertEquals("demo.layagame", body.getString("pkg"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void vibrateTapsOnOneAndBuzzesOtherwise() {
        JSBridge.vibrate(1);
        // Strength 1 gives a 15 ms tap, while any other value, here 3, gives 400 ms.
        assertEquals(15, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());
        JSBridge.vibrate(3);
        assertEquals(400, shadowOf(main.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void savePictureAddsTheScreenToTheGallery() {
        JSBridge.savePicture();
        idle();
        // The screen image must be inserted at MediaStore's external images URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(main.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void privacyIsAgreedOnceAndYSshowOnlyShowsItAgain() {
        PrivacyActivity first = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // No agreement is stored yet, so the page stays open.
        assertNull(shadowOf(first).getNextStartedActivity());
        first.findViewById(android.R.id.button1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        PrivacyActivity later = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Once agreed, a new launch goes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        JSBridge.YSshow(null);
        // YSshow must start PrivacyActivity from the main activity, and that intent is reused
        // below to open the page.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), again.getComponent().getClassName());
        PrivacyActivity shown = Robolectric.buildActivity(PrivacyActivity.class, again).setup().get();
        shown.findViewById(android.R.id.button1).performClick();
        // On the reopened page, agreeing only finishes it and starts nothing.
        assertTrue(shown.isFinishing());
        assertNull(shadowOf(shown).getNextStartedActivity());
    }

    @Test
    public void offlineInitAndLoginAnswerWithoutThePlatform() {
        JSBridge.getChannelID(null);
        // No active network makes NetOnline false.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        JSBridge.initSDK(null);
        JSBridge.login(null);
        idle();
        // Offline, init is answered 10008 with 93010 and then INIT_FAIL 94003, and login 10007
        // with 93009 and then LOGIN_FAIL 94001.
        assertTrue(logs("LayaJS").endsWith("{\"type\":10008,\"mess\":93010}\nNativeCallback {\"type\":10008,\"mess\":94003}\n"
                + "NativeCallback {\"type\":10007,\"mess\":93009}\nNativeCallback {\"type\":10010,\"mess\":94001}\n"));
        // None of these calls may reach GameService.
        assertEquals("", logs("HMSGames"));
    }
}
