/*
 * Builds the JSON for one conversion event when it is constructed: package name, the device's
 * ANDROID_ID, the type's enum name, the given value and the current time in milliseconds.
 */
package com.meltevia.layagame.modulebase.pojo;

import android.app.Activity;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One conversion event for the conversion server; toString gives its JSON.
 */
public class BuryPointBody {
    public enum ConversionType {login, keyAction}

    public final Activity activity;
    private final JSONObject body = new JSONObject();

    public BuryPointBody(Activity activity, ConversionType type, String value) {
        this.activity = activity;
        try {
            body.put("pkg", activity.getPackageName());
            body.put("deviceId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            body.put("type", type.name());
            // With org.json, a null value removes the key, so the body then has no value entry.
            body.put("value", value);
            body.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
