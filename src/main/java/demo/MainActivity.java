/*
 * Registers itself as JSBridge's main activity, shows a black placeholder view covered by the
 * splash dialog, and forwards pause, resume and activity results to JSBridge.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The game's activity: the engine's view would fill it; the splash dialog covers it while the
 * game loads.
 */
public class MainActivity extends Activity {
    /**
     * Static so the bridge can reach the dialog; each onCreate replaces it with a new one.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the splash is shown, so calls the bridge makes while the game loads find this
        // activity.
        JSBridge.mMainActivity = this;
        FrameLayout gameView = new FrameLayout(this);
        gameView.setBackgroundColor(Color.BLACK);
        setContentView(gameView);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.Pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.Resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked picture's result takes this path to the platform's OnActResult.
        JSBridge.OnActResult(requestCode, resultCode, data);
    }
}
