// Stand-in for Huawei's ad service (HMS Ads), which no registry here serves. Any ad with a
// non-empty id loads at once and one with an empty id fails; full-screen ads are shown and closed
// at once and say so in the log; banner, native and icon ads are a solid coloured box with a word
// on it, added to the activity, that reports a click when tapped.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdService {
    static String TAG = "HMSAds";

    public interface Listener {
        //loaded, failed, shown, rewarded, closed, clicked
        void onAdEvent(String event);
    }

    public static void init(Context context, String appId) {
        Log.i(TAG, "ad service started for app " + appId);
    }

    //开屏、插屏、激励视频
    public static class FullScreenAd {
        final String kind;
        final String id;
        boolean loaded;

        public FullScreenAd(String kind, String id) {
            this.kind = kind;
            this.id = id;
        }

        public void load() {
            loaded = !TextUtils.isEmpty(id);
            Log.i(TAG, kind + " ad " + id + (loaded ? " loaded" : " failed to load"));
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void show(Activity activity, Listener listener) {
            if (!loaded) {
                listener.onAdEvent("failed");
                return;
            }
            loaded = false;
            Log.i(TAG, kind + " ad " + id + " shown and closed");
            listener.onAdEvent("shown");
            if (kind.equals("reward")) listener.onAdEvent("rewarded");
            listener.onAdEvent("closed");
        }
    }

    //横幅、原生、图标广告：同一种只留一个
    public static void showBox(Activity activity, String word, int color, int gravity, String id, final Listener listener) {
        if (TextUtils.isEmpty(id)) {
            listener.onAdEvent("failed");
            return;
        }
        hideBox(activity, word);
        TextView box = new TextView(activity);
        box.setTag(word);
        box.setText(word);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(color);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdEvent("clicked");
            }
        });
        int size = (int) (120 * activity.getResources().getDisplayMetrics().density);
        int width = gravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : size;
        activity.addContentView(box, new FrameLayout.LayoutParams(width, size / 2, gravity));
        Log.i(TAG, word + " ad " + id + " shown");
    }

    public static void hideBox(Activity activity, String word) {
        View box = activity.getWindow().getDecorView().findViewWithTag(word);
        if (box != null) ((ViewGroup) box.getParent()).removeView(box);
    }
}
