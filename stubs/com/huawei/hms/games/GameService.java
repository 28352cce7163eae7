// Stand-in for Huawei's game service (HMS Games), which no registry here serves: it starts at
// once, signs in a player whose id is the device's id, and logs the floating window and the game
// centre instead of showing them.
package com.huawei.hms.games;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

public class GameService {
    static String TAG = "HMSGames";

    public interface Callback {
        void onResult(boolean success, String value);
    }

    public static void init(Activity activity, Callback callback) {
        Log.i(TAG, "game service started");
        callback.onResult(true, null);
    }

    public static void signIn(Activity activity, Callback callback) {
        String playerId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG, "signed in player " + playerId);
        callback.onResult(playerId != null, playerId);
    }

    public static void showFloatWindow(Activity activity, boolean show) {
        Log.i(TAG, "floating window " + (show ? "shown" : "hidden"));
    }

    public static void openGameCenter(Activity activity) {
        Log.i(TAG, "game centre opened");
    }
}
