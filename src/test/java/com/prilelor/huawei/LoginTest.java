/*
 * Covers ProxyUserPlugin's login path: the first login through the dialog and the sign-in screen
 * (request 305), the silent second login, unusable or refused answers, logout, and the separate
 * HwLoginActivity. Each test starts from the state PluginTestBase resets, so a first login always
 * needs the dialog.
 */
package com.prilelor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.util.PlatformConfig;
import com.huawei.hms.jos.games.Games;
import com.prilelor.huawei.utils.HwLoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends PluginTestBase {

    @Test
    public void firstLoginThroughTheDialogSetsTheUser() {
        // Calling login before init only runs init: the one result is code 1 and no dialog is
        // shown.
        userPlugin.login();
        assertEquals(List.of(1), codes);
        assertNull(ShadowDialog.getLatestDialog());

        logIn(ADULT);

        // The uid is "hw_" followed by the openId, so "p1" gives "hw_p1". The login result code is
        // 3.
        assertEquals("hw_p1", PrileLorConfig.sUid);
        assertFalse(TextUtils.isEmpty(PrileLorConfig.sToken));
        assertTrue(Games.getBuoyClient(activity).isShown());
        assertTrue(PrileLorConfig.getInstance().isLogin());
        assertEquals(3, lastCode());
    }

    @Test
    public void secondLoginSignsInSilently() {
        logIn(ADULT);
        // Only the login flag is cleared. The signed-in account stays, so login signs in silently,
        // with no new dialog and no started screen.
        PrileLorConfig.getInstance().setIsLogin(false);
        int dialogs = shownDialogs();

        userPlugin.login();

        assertEquals(dialogs, shownDialogs());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(PrileLorConfig.getInstance().isLogin());
    }

    @Test
    public void unusableSignInAnswersShowTheLoginDialog() {
        init();
        // A null answer, an answer without the extra, and one that is not JSON must each show
        // exactly one new dialog and leave the user logged out.
        for (Intent answer : Arrays.asList(null, new Intent(),
                new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "not json"))) {
            int dialogs = shownDialogs();
            userPlugin.onActivityResult(305, Activity.RESULT_OK, answer);
            assertEquals(dialogs + 1, shownDialogs());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        assertFalse(PrileLorConfig.getInstance().isLogin());
    }

    @Test
    public void refusedLoginHidesTheFloatButtonAndAnH5GameShowsTheLoginDialog() {
        // setData runs again after the change, so the plug-in reads "h5".
        settings.put("Game_Type", "h5");
        PlatformConfig.getInstance().setData(settings);
        Games.getBuoyClient(activity).showFloatWindow();

        // An empty openId is refused. The two shown dialogs are logIn's own login dialog and the
        // one that the h5 game opens after the refusal.
        logIn("{openId:'',displayName:'Nobody'}");

        assertFalse(Games.getBuoyClient(activity).isShown());
        assertFalse(PrileLorConfig.getInstance().isLogin());
        assertEquals("player check failed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shownDialogs());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutTellsTheGameAndSignsOut() throws Exception {
        logIn(ADULT);
        settings.put("Game_Type", "h5");
        PlatformConfig.getInstance().setData(settings);
        int dialogs = shownDialogs();

        userPlugin.logout();

        // Logout reports code 7, with "hw_p1" as both the uid and the account.
        assertEquals(7, lastCode());
        assertEquals("hw_p1", lastResult().getString("uid"));
        assertEquals("hw_p1", lastResult().getString("account"));
        // h5 logs in again, and with the account signed out the silent sign-in fails to the dialog.
        assertEquals(dialogs + 1, shownDialogs());
    }

    @Test
    public void loginScreenButtonStartsSignInAndBackIsIgnored() {
        init();
        HwLoginActivity screen = Robolectric.buildActivity(HwLoginActivity.class).setup().get();

        // The back key is ignored, so the screen cannot be left without signing in.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.sdk9130_q_login).performClick();
        // Request 305 is started on the registered game activity, and the login screen finishes
        // itself.
        assertEquals(305, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(screen.isFinishing());
    }
}
