// Stand-in for the LayaAir engine's ConchJNI, which runs the game's JS: the engine is not here,
// so the script that would run is logged instead.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("LayaJS", "RunJS " + script);
    }
}
