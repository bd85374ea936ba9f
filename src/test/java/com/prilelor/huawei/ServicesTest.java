/*
 * Checks the plug-in's services outside login and pay: the float button, the exit prompt on back,
 * the privacy tip keyed to the server's recorder time, the anti-addiction check in gamePlayExtra,
 * and ExitGameDailog. Work that is posted or delayed on the main looper runs only when a test
 * idles the looper.
 */
package com.prilelor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.dcproxy.framework.PrileLorConfig;
import com.huawei.hms.jos.games.Games;
import com.prilelor.gameapi.activity.DcPrivacyTip;
import com.prilelor.huawei.utils.ExitGameDailog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServicesTest extends PluginTestBase {

    @Test
    public void floatButtonFollowsResumeAndPause() {
        init();
        // Called directly, because the base activity does not forward its lifecycle.
        userPlugin.onResume();
        assertTrue(Games.getBuoyClient(activity).isShown());
        userPlugin.onPause();
        assertFalse(Games.getBuoyClient(activity).isShown());
    }

    @Test
    public void backKeyAsksBeforeExitAndCancelStays() {
        init();
        // The test expects true from onBackPressed, and an AlertDialog that is showing.
        assertTrue(userPlugin.onBackPressed());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal, if it was posted, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyTipShowsOncePerRecorderTime() {
        // The first call shows the tip, stores the privacy text in JYSL_PRIVACY_MSG, and saves the
        // server's recorder time in "PrileLorData". A second call while the time is unchanged
        // shows no dialog.
        ProxyPluginSDK.getPrivacy("hw_p1");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DcPrivacyTip);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("privacy text", PrileLorConfig.JYSL_PRIVACY_MSG);
        assertEquals("2026-12-01", activity.getSharedPreferences("PrileLorData", Context.MODE_PRIVATE)
                .getString("DcGetPrivacyshar_time", ""));

        int dialogs = shownDialogs();
        ProxyPluginSDK.getPrivacy("hw_p1");
        assertEquals(dialogs, shownDialogs());
    }

    @Test
    public void minorWithoutRealNameIsToldAndStoppedThreeSecondsLater() {
        // A player who is not real-named and not an adult.
        logIn("{openId:'kid',realName:false,adult:false}");

        ProxyPluginSDK.getInstance().gamePlayExtra();

        // The plug-in shows this toast at once. The activity is not finishing after 2900 ms but is
        // after 3000 ms, so the finish is delayed by more than 2.9 s and at most 3 s.
        assertEquals("账户未实名、即将结束游戏", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realNamedAdultPlaysOn() {
        logIn(ADULT);

        ProxyPluginSDK.getInstance().gamePlayExtra();

        // Waiting the same 3 s brings neither a toast nor a finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogHidesAnEmptyMessageAndEachButtonDismissesThenCalls() {
        ExitGameDailog dialog = new ExitGameDailog(activity);
        List<String> clicks = new ArrayList<>();
        dialog.setDialogListener(new ExitGameDailog.GameDialogListener() {
            @Override
            public void onclick() {
                clicks.add("sure");
            }

            @Override
            public void onCancelclick() {
                clicks.add("cancel");
            }
        });
        // An empty message hides the text view (GONE), and a non-empty one shows it again.
        dialog.setMessage("");
        assertEquals(View.GONE, dialog.getMessageTextView().getVisibility());
        dialog.setMessage("Leave the game?");
        assertEquals(View.VISIBLE, dialog.getMessageTextView().getVisibility());

        // The dialog is shown again before each click. sure calls onclick and cancel calls
        // onCancelclick, each leaving the dialog closed.
        for (int id : new int[] {R.id.sure, R.id.cancel}) {
            dialog.show();
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("sure", "cancel"), clicks);
    }
}
