/*
 * Before each test, it starts a GameServer, writes the settings, and resets the singleton state.
 * It then registers a fresh pair of plug-ins whose callback appends each result to codes and
 * results, and registers a resumed Activity as the game's activity. init and logIn drive the
 * plug-in in the host's order, so a test can start uninitialised, initialised or logged in.
 */
package com.prilelor.huawei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.x;
import com.dcproxy.openapi.JyslSDK;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.prilelor.huawei.plugin.ProxyPayPlugin;
import com.prilelor.huawei.plugin.ProxyUserPlugin;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Plays the framework's part: settings, plug-ins, a game activity and a game server; records each result. */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestBase {
    /**
     * With realName and adult true, gamePlayExtra lets this player go on. openId "p1" gives the
     * uid "hw_p1".
     */
    protected static final String ADULT = "{openId:'p1',displayName:'Ann',realName:true,adult:true}";
    protected final ProxyUserPlugin userPlugin = new ProxyUserPlugin();
    protected final ProxyPayPlugin payPlugin = new ProxyPayPlugin();
    /**
     * Kept as a field so that a test can change one value and call setData again.
     */
    protected final Map<String, String> settings = new HashMap<>();
    /**
     * Filled in step: index i of codes and index i of results belong to the same result.
     */
    protected final List<Integer> codes = new ArrayList<>();
    protected final List<JSONObject> results = new ArrayList<>();
    protected GameServer server;
    protected Activity activity;

    @Before
    public void startHost() throws Exception {
        // ServicesTest expects the privacy text and this recorder time to come back through
        // getPrivacy.
        server = GameServer.start("privacy text", "https://privacy.example/", "2026-12-01");
        settings.put("sdk_server", server.url());
        settings.put("appId", "10086");
        settings.put("cpId", "20086");
        settings.put("JYSL_GAMEID", "101");
        settings.put("JYSL_PARTNERID", "9130");
        settings.put("JYSL_CHANNEL_ID", "hw");
        settings.put("JYSL_GAME_PKG", "demo_pkg");
        settings.put("Game_Type", "app");
        PlatformConfig.getInstance().setData(settings);
        x.init(RuntimeEnvironment.getApplication());

        // The singletons outlive a test: start each from a fresh state.
        Field instance = ProxyPluginSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PrileLorConfig.getInstance().setIsInit(false);
        PrileLorConfig.getInstance().setIsLogin(false);
        PrileLorConfig.sUid = null;
        PrileLorConfig.sToken = null;
        // With no signed-in account, the first login always goes through the dialog instead of
        // signing in silently.
        AccountAuthManager.setSignedInAccount(null);
        // Hidden before any activity exists, so null is passed.
        Games.getBuoyClient(null).hideFloatWindow();

        JyslSDK.getInstance().registerPlugins(userPlugin, payPlugin);
        JyslSDK.getInstance().setResultCallback((code, data) -> {
            codes.add(code);
            results.add(data);
        });
        // This plain Activity forwards no lifecycle calls, so tests call the plug-in's onResume
        // and onPause themselves.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JyslSDK.getInstance().setActivity(activity);
    }

    @After
    public void stopServer() {
        // A new server is started for each test in startHost.
        server.stop();
    }

    /**
     * The host's order: the two application callbacks, then IninSDK.
     */
    protected void init() {
        Application app = RuntimeEnvironment.getApplication();
        userPlugin.attachBaseContext(app);
        userPlugin.applicationOnCreate(app);
        userPlugin.IninSDK();
    }

    /** Init, then a first login: the login dialog's button, then the sign-in screen's answer. */
    protected void logIn(String account) {
        init();
        userPlugin.login();
        ShadowDialog.getLatestDialog().findViewById(R.id.sdk9130_q_login).performClick();
        // This also consumes the sign-in entry, so later lookups, such as the cashier's 1005 in
        // PayTest, see only screens started afterwards.
        assertEquals(305, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The answer goes straight to the plug-in, not through the activity.
        userPlugin.onActivityResult(305, Activity.RESULT_OK, new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", account));
    }

    protected int shownDialogs() {
        // Counts every dialog shown so far, dismissed ones included, so tests compare the count
        // before and after an action.
        return ShadowDialog.getShownDialogs().size();
    }

    protected int lastCode() {
        // Throws IndexOutOfBoundsException when no result has arrived yet.
        return codes.get(codes.size() - 1);
    }

    protected JSONObject lastResult() {
        return results.get(results.size() - 1);
    }
}
