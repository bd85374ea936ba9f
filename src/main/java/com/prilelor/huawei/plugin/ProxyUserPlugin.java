/*
 * Adapts the framework's user-plugin hooks to the Huawei channel. Most hooks forward straight to
 * the ProxyPluginSDK singleton, so login, role events and activity lifecycle all act on that one
 * shared instance. attachBaseContext registers an overlay with AGConnectServicesConfig that reads
 * agconnect-services.json from the assets. The remaining hooks have empty bodies, so framework
 * calls to them do nothing here.
 */
package com.prilelor.huawei.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dcproxy.framework.plugin.IUserPlugin;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.x;
import com.prilelor.huawei.ProxyPluginSDK;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class ProxyUserPlugin extends IUserPlugin {
    @Override
    public void IninSDK() {
        ProxyPluginSDK.getInstance().initsdk();
    }

    @Override
    public void initChannelSDK() {
        ProxyPluginSDK.getInstance().initChannelSDK();
    }

    @Override
    public void attachBaseContext(Context paramContext) {
        // Both the config lookup and the lazy stream are built from x.app(); paramContext is not
        // used.
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(x.app());
        // The overlay's get opens the asset through whatever Context it is handed. Renaming or
        // removing the asset file changes what this overlay supplies.
        config.overlayWith(new LazyInputStream(x.app()) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException e) {
                }
                // When opening the asset throws IOException, for example because the file is
                // absent, the exception is swallowed and get returns null.
                return null;

            }
        });
    }

    @Override
    public void applicationOnCreate(Context paramContext) {
        ProxyPluginSDK.getInstance().applicationOnCreate(paramContext);
    }


    @Override
    public void initPushSDK(Context paramContext) {
    }

    @Override
    public void login() {
        ProxyPluginSDK.getInstance().login();
    }

    @Override
    public void logout() {
        ProxyPluginSDK.getInstance().logout();
    }

    /**
     * These update-check, role-arrival, certification, float and tip hooks are empty, so they have
     * no channel effect.
     */
    @Override
    public void CheckUpdateStart() {

    }

    @Override
    public void CheckUpdateFinish() {

    }

    @Override
    public void ClickEnterGameButton() {

    }

    @Override
    public void arriveRole() {

    }

    @Override
    public void createRole() {
        ProxyPluginSDK.getInstance().createRole();
    }

    @Override
    public void enterGame() {
        ProxyPluginSDK.getInstance().enterGame();
    }

    @Override
    public void roleUpLevel() {
        ProxyPluginSDK.getInstance().roleUpLevel();
    }

    @Override
    public void openIdCheck() {

    }

    @Override
    public void getCertificationInfo() {

    }

    @Override
    public void showFloat() {

    }

    @Override
    public void closeFloat() {

    }

    @Override
    public void showTips(boolean showTips) {

    }

    @Override
    public void showMarqueeView(JSONObject data) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ProxyPluginSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        ProxyPluginSDK.getInstance().onStart();
    }

    @Override
    public void onPause() {
        // Logs before forwarding, so the entry appears even if the singleton call throws.
        DcLogUtil.d("HuaWei-9130  -> onPause");
        ProxyPluginSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        DcLogUtil.d("HuaWei-9130  -> onResume");
        ProxyPluginSDK.getInstance().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        ProxyPluginSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onStop() {
        ProxyPluginSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        ProxyPluginSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        ProxyPluginSDK.getInstance().onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns the singleton's boolean unchanged to the framework.
        return ProxyPluginSDK.getInstance().onBackPressed();
    }
}
