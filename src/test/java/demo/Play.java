/*
 * Plays a scripted session against the app's two activities and prints a one-line summary of the
 * screen after each call, but only when it changes. The privacy screen comes first: it sets a
 * fixed device id, starts the local HTTP server, and its button's click yields the intent that
 * builds MainActivity. Each script line is then either a tap on a tagged view or a reflective call
 * on JSBridge. After each line, posted main-looper work is run and any started activity is
 * reported.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.sun.net.httpserver.HttpServer;

import conversion.ConversionServer;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start, not a test (surefire's patterns leave it out): plays the phone and the LayaAir engine
 * under Robolectric. It starts the conversion stand-in, launches the privacy screen, agrees, and
 * plays the calls file (-Dcalls, one "method [JSON argument]" a line, or "tap Word" for the
 * player tapping an ad box) on JSBridge, printing what the player would see.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Settings.Secure.putString(privacy.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e71d04b8a");
        // The server port comes from the manifest's conversion_url meta-data, so it listens where
        // the app's requests are sent.
        URL url = new URL((String) WindowHelper.getMetaData(privacy, "conversion_url"));
        HttpServer server = ConversionServer.start(url.getPort());
        privacy.findViewById(android.R.id.button1).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(privacy).getNextStartedActivity()).setup().get();
        String seen = "";
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            // Splits into at most two parts, so a JSON argument may itself contain spaces.
            String[] call = line.trim().split("\\s+", 2);
            // A blank line splits to a single empty string, so it is skipped here like a #
            // comment.
            if (call[0].isEmpty() || call[0].startsWith("#")) continue;
            System.out.println(">>> " + line);
            // JSONTokener also reads an unquoted word as a String, so "tap banner" yields
            // "banner", which matches the tag that AdService.showBox puts on its box.
            Object arg = call.length > 1 ? new JSONTokener(call[1]).nextValue() : null;
            if (call[0].equals("tap")) {
                main.getWindow().getDecorView().findViewWithTag(arg).performClick();
            } else {
                // Every public JSBridge method with this name is invoked, overloads included; a
                // method with no parameters is given no argument.
                for (Method m : JSBridge.class.getMethods()) {
                    if (!m.getName().equals(call[0])) continue;
                    try {
                        m.invoke(null, m.getParameterCount() == 0 ? new Object[0] : new Object[]{arg});
                    } catch (Exception e) {
                        // Reflection wraps the thrown exception, so the cause is what the method
                        // itself threw.
                        System.out.println("!!! " + call[0] + " threw " + e.getCause());
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null) System.out.println("=== started " + started.toUri(0));
            if (Intent.ACTION_PICK.equals(started == null ? null : started.getAction())) {
                // A pick request is answered with RESULT_OK (-1) and one fixed image URI, standing
                // for the player's choice.
                shadowOf(main).receiveResult(started, -1, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            }
            Thread.sleep(300);
            String now = screen(MainActivity.mSplashDialog.getWindow().getDecorView(), "splash")
                    + screen(main.getWindow().getDecorView(), " | game") + " | toast " + ShadowToast.getTextOfLatestToast()
                    + " | vibrated " + shadowOf(main.getSystemService(android.os.Vibrator.class)).getMilliseconds()
                    + " ms | finishing " + main.isFinishing();
            // The assignment inside the print updates seen, so an unchanged screen prints nothing.
            if (!now.equals(seen)) System.out.println("=== " + (seen = now));
        }
        server.stop(0);
    }

    //可见的文字和颜色
    private static String screen(View view, String out) {
        // A view that is not shown adds nothing, and its children are not visited either.
        if (!view.isShown()) return "";
        if (view instanceof TextView) {
            // The mask drops the alpha byte, so 0xFF336699 prints as #336699.
            out += String.format(" [%s #%06X]", ((TextView) view).getText(), ((TextView) view).getCurrentTextColor() & 0xFFFFFF);
        } else if (view.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            out += String.format(" bg #%06X", ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor() & 0xFFFFFF);
        }
        // The instanceof test in the loop condition means a leaf view runs zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += screen(((ViewGroup) view).getChildAt(i), "");
        }
        return out;
    }
}
