/*
 * Posts one conversion event as JSON to the manifest meta-data conversion_url on a new thread, so
 * the caller never waits on the network. The body text is encoded as UTF-8 before the thread
 * starts. The response is read in full, then logged with its status code. Any failure, such as a
 * null URL, a refused connection or an error status, is only logged, and the callback is then
 * never called.
 */
package com.meltevia.layagame.modulebase.Utils;

import android.util.Log;

import com.meltevia.layagame.modulebase.pojo.BuryPointBody;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * Sends conversion events to the conversion server named by the manifest's conversion_url.
 */
public class BuryingPoint {
    static String TAG = "Conversion";

    //后台线程POST上报，callback 可为空
    public static void Request(BuryPointBody body, final Consumer<String> callback) {
        // The lookup runs on the caller's thread; a null result only fails later, inside the
        // thread, as a malformed URL.
        final String url = (String) WindowHelper.getMetaData(body.activity, "conversion_url");
        final byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(json);
                    }
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    // For a 4xx or 5xx status getInputStream throws, so error responses go to the
                    // catch below and never reach the callback.
                    try (InputStream in = conn.getInputStream()) {
                        in.transferTo(answer);
                    }
                    Log.d(TAG, "Request " + conn.getResponseCode() + ": " + answer);
                    // The callback runs on this background thread, not the main thread, so it must
                    // not touch views directly.
                    if (callback != null) callback.accept(answer.toString());
                } catch (Exception e) {
                    Log.w(TAG, "Request failed: " + e);
                }
            }
        }).start();
    }
}
