package com.meltevia.layagame.modulebase;

import org.json.JSONObject;

/**
 * The way back to the game's JS: the platform SDK answers every call through this.
 */
public interface JsCall {
    /**
     * The game receives these as type and mess, plus data only when data is not null.
     */
    void CallBackToJS(int backtype, int backReason, JSONObject data);
}
