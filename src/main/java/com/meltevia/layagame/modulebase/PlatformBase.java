package com.meltevia.layagame.modulebase;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the platform SDKs that JSBridge loads by name; each needs a public no-argument
 * constructor.
 */
public abstract class PlatformBase {
    //按方法码调用平台功能
    public abstract void readMethod(int code, String param);

    //保存回调并初始化平台
    public abstract void InitCallBack(JsCall jsCall, Activity activity);

    //主Activity带参返回
    public abstract void OnActResult(int requestCode, int resultCode, Intent data);
}
