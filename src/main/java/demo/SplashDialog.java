/*
 * A non-cancelable full-screen dialog whose white root FrameLayout holds a centred tips text and a
 * bottom-left percent text. Each setter restyles or refills those views in place, and
 * dismissSplash closes the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Full-screen loading page shown until the game hides it: tips in the middle, the loading
 * percent in the bottom-left corner.
 */
public class SplashDialog extends Dialog {
    private final FrameLayout root;
    private final TextView tipsView;
    private final TextView percentView;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        // Back cannot close it; only dismissSplash does.
        setCancelable(false);
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        tipsView = new TextView(context);
        percentView = new TextView(context);
        // -2 is WRAP_CONTENT. Tips is added before percent, and JSBridgeTest reads child 0 as tips
        // and child 1 as percent.
        root.addView(tipsView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(percentView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        // Both texts start black on white until setFontColor changes them.
        setFontColor(Color.BLACK);
        setContentView(root);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setTips(String[] tips) {
        // Each tip goes on its own line: {"tip one","tip two"} shows as "tip one\ntip two".
        tipsView.setText(String.join("\n", tips));
    }

    public void setPercent(int percent) {
        // Formats the loading string resource with the integer; JSBridgeTest expects
        // JSBridge.loading(42.7) to show 42%.
        percentView.setText(getContext().getString(R.string.loading, percent));
    }

    public void showTextInfo(boolean show) {
        // GONE also frees the view's space, unlike INVISIBLE.
        percentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
        percentView.setTextColor(color);
    }

    public void dismissSplash() {
        dismiss();
    }
}
