// Stand-in for the LayaAir engine's ExportJavaFunction: the engine is not here, so the call
// that would reach the game's JS function is logged instead.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> from, String function, String value) {
        Log.i("LayaJS", function + " " + value);
    }
}
