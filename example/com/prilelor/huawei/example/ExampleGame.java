// The start: does the framework's and the game's part around the plug-in under Robolectric and prints
// each result the game receives. Run it with: mvn -B -Pstart test
package com.prilelor.huawei.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.plugin.IUserPlugin;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.x;
import com.dcproxy.openapi.JyslSDK;
import com.huawei.hms.jos.games.Games;
import com.prilelor.gameapi.activity.DcPrivacyTip;
import com.prilelor.huawei.ProxyPluginSDK;
import com.prilelor.huawei.R;
import com.prilelor.huawei.plugin.ProxyPayPlugin;
import com.prilelor.huawei.plugin.ProxyUserPlugin;
import com.prilelor.huawei.utils.ExitGameDailog;
import com.prilelor.huawei.utils.HwLoginActivity;

import gameserver.GameServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs as a Robolectric JUnit test, so the Android classes work on a plain JVM. The single test,
 * play, drives one whole session in a fixed order and prints what the game sees instead of
 * asserting it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /** The game's activity: forwards its lifecycle, results and back key to the user plug-in. */
    public static class GameActivity extends Activity {
        /**
         * Looks the user plug-in up again on every callback rather than keeping it. play()
         * registers the plug-ins before it builds this activity, so onCreate already finds one.
         */
        private static IUserPlugin plugin() {
            return JyslSDK.getInstance().getUserPlugin();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // On the way up, super runs first, so the plug-in only sees an activity that has
            // already been created, started or resumed.
            super.onCreate(savedInstanceState);
            plugin().onCreate(savedInstanceState);
        }

        @Override
        protected void onStart() {
            super.onStart();
            plugin().onStart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            plugin().onResume();
        }

        @Override
        protected void onPause() {
            // On the way down, the plug-in runs before super, so it still acts on an activity that
            // is not yet paused, stopped or destroyed.
            plugin().onPause();
            super.onPause();
        }

        @Override
        protected void onStop() {
            plugin().onStop();
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            plugin().onDestroy();
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The result reaches the plug-in, which handles the sign-in answer (request 305) and
            // the cashier's answer (request 1005).
            super.onActivityResult(requestCode, resultCode, data);
            plugin().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onBackPressed() {
            // super is never called, so the back key does not finish the activity by itself; the
            // plug-in shows an exit prompt instead, and its boolean answer is ignored here.
            plugin().onBackPressed();
        }
    }

    @Test
    public void play() throws Exception {
        // The server's address becomes "sdk_server", so any request whose path starts with "/"
        // goes to this server.
        GameServer server = GameServer.start("Privacy terms", "https://privacy.example/", "1");
        Map<String, String> settings = new HashMap<>();
        settings.put("sdk_server", server.url());
        settings.put("appId", "10086");
        settings.put("cpId", "20086");
        settings.put("JYSL_GAMEID", "101");
        settings.put("JYSL_PARTNERID", "9130");
        settings.put("JYSL_CHANNEL_ID", "hw");
        settings.put("JYSL_GAME_PKG", "demo_pkg");
        settings.put("Game_Type", "app");
        settings.put("PriceType", "0");
        // Must come before init: InitTest shows that init's first result carries these JYSL
        // values.
        PlatformConfig.getInstance().setData(settings);

        Application app = RuntimeEnvironment.getApplication();
        x.init(app);
        ProxyUserPlugin userPlugin = new ProxyUserPlugin();
        JyslSDK.getInstance().registerPlugins(userPlugin, new ProxyPayPlugin());
        JyslSDK.getInstance().setResultCallback((code, data) -> System.out.println("game receives " + code + " " + data));
        // Same order as PluginTestBase.init: the two application callbacks, then IninSDK once an
        // activity is registered.
        userPlugin.attachBaseContext(app);
        userPlugin.applicationOnCreate(app);

        // Only onCreate runs here, and the activity is registered with JyslSDK before init so the
        // plug-in has somewhere to show dialogs and start screens. start and resume follow init,
        // because onResume is what shows the float button.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).create();
        JyslSDK.getInstance().setActivity(game.get());
        System.out.println("init");
        userPlugin.IninSDK();
        game.start().resume();
        System.out.println("resumed: float button shown " + Games.getBuoyClient(game.get()).isShown());

        // The privacy tip is a DcPrivacyTip dialog. It is dismissed so that the next
        // getLatestDialog call finds the login dialog.
        ProxyPluginSDK.getPrivacy("");
        System.out.println("privacy tip shown: " + (ShadowDialog.getLatestDialog() instanceof DcPrivacyTip));
        ShadowDialog.getLatestDialog().dismiss();

        System.out.println("login: the login dialog's button, then the sign-in screen's answer");
        // login shows a dialog whose button starts the sign-in screen for a result with request
        // code 305. answer then hands back an adult, real-named account, so the uid becomes
        // "hw_p1".
        userPlugin.login();
        ShadowDialog.getLatestDialog().findViewById(R.id.sdk9130_q_login).performClick();
        answer(game.get(), new Intent().putExtra("HUAWEIID_SIGNIN_RESULT",
                "{openId:'p1',displayName:'Ann',realName:true,adult:true}"));
        System.out.println("logged in: uid " + PrileLorConfig.sUid + ", float button shown "
                + Games.getBuoyClient(game.get()).isShown());

        // The anti-addiction check only stops a player who is not real-named or not an adult, so
        // this game keeps running.
        ProxyPluginSDK.getInstance().gamePlayExtra();
        System.out.println("anti-addiction checked: an adult plays on, finishing " + game.get().isFinishing());

        System.out.println("pay: an order from the server, then the cashier's answer (the cashier here answers unpaid)");
        DcPayParam param = new DcPayParam();
        param.setProductId("101");
        param.setProductName("60 gems");
        param.setPrice(6);
        param.setRoleId("r1");
        param.setRoleName("Hero");
        // pay asks the server for an order, writes its id into param (prefixed "hw_p1-"), and
        // starts the cashier for request 1005.
        JyslSDK.getInstance().getPayPlugin().pay(param);
        System.out.println("order " + param.getOrderID());
        // An empty Intent carries neither a return code nor purchase data.
        answer(game.get(), new Intent());

        System.out.println("logout");
        // logout gives the game result code 7, with the uid and account.
        userPlugin.logout();

        System.out.println("login again on the login screen: its button, then the sign-in screen's answer");
        // setup runs create, start and resume. The screen's button starts the sign-in on the game
        // activity registered with JyslSDK, not on itself, so answer is given to game.get().
        HwLoginActivity loginScreen = Robolectric.buildActivity(HwLoginActivity.class).setup().get();
        loginScreen.findViewById(R.id.sdk9130_q_login).performClick();
        answer(game.get(), new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{openId:'p1',displayName:'Ann'}"));
        System.out.println("login screen finished: " + loginScreen.isFinishing());

        game.get().onBackPressed();
        AlertDialog exitPrompt = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("back key: exit prompt shown " + exitPrompt.isShowing() + ", cancelled");
        // Clicking the negative button may post the dismissal, and idling the main looper runs it.
        exitPrompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ExitGameDailog exitDialog = new ExitGameDailog(game.get());
        exitDialog.replaceResource("Exit", "Leave", "Stay");
        exitDialog.setMessage("Leave the game?");
        exitDialog.show();
        exitDialog.findViewById(R.id.cancel).performClick();
        System.out.println("exit dialog: Stay closes it, showing " + exitDialog.isShowing());

        // Pausing hides the float button again. The server is stopped only after the activity is
        // destroyed.
        game.pause();
        System.out.println("paused: float button shown " + Games.getBuoyClient(game.get()).isShown());
        game.stop().destroy();
        server.stop();
    }

    /** Hands the screen that the plug-in started last its answer, as Android does. */
    private static void answer(Activity game, Intent answer) {
        // Consumes one activity that was started for a result. If none was started, this gives
        // null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        // Robolectric finds the request code that goes with this intent and calls onActivityResult
        // with RESULT_OK, which GameActivity passes on to the plug-in.
        shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, answer);
    }
}
