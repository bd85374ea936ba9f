// Stand-in for the game SDK framework's JyslSDK: holds what the host (the framework and the game) sets.
package com.dcproxy.openapi;

import android.app.Activity;

import com.dcproxy.framework.plugin.IPayPlugin;
import com.dcproxy.framework.plugin.IUserPlugin;

import org.json.JSONObject;

public class JyslSDK {
    /** How the game hears every outcome: 1 init ok, 2 init failed, 3 logged in, 7 logged out, 9 paid, 11 pay failed, 13 pay cancelled. */
    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }

    private static final JyslSDK instance = new JyslSDK();
    private Activity activity;
    private ResultCallback resultCallback;
    private IUserPlugin userPlugin;
    private IPayPlugin payPlugin;

    public static JyslSDK getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public IUserPlugin getUserPlugin() {
        return userPlugin;
    }

    public IPayPlugin getPayPlugin() {
        return payPlugin;
    }

    /** Registers the channel's plug-ins, as the framework does when it loads them. */
    public void registerPlugins(IUserPlugin userPlugin, IPayPlugin payPlugin) {
        this.userPlugin = userPlugin;
        this.payPlugin = payPlugin;
    }
}
