package com.meltevia.layagame.modulebase.pojo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The platform parameters the game hands over in one go, kept as name and text value.
 */
public class AllParams {
    /**
     * Keeps the order in which the JSON object's keys were iterated.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public AllParams(JSONObject jsonObject) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // getString turns non-strings into text, e.g. interval 30 becomes "30".
            params.put(key, jsonObject.getString(key));
        }
    }

    @Override
    public String toString() {
        return "AllParams" + params;
    }
}
