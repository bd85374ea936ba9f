/*
 * Checks what init() gives the game and when UpdateCallBack opens its dialog. Results are read
 * from the codes and results lists that PluginTestBase's callback fills.
 */
package com.prilelor.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dcproxy.framework.PrileLorConfig;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.prilelor.huawei.utils.UpdateCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class InitTest extends PluginTestBase {

    @Test
    public void initGivesResultOneWithTheSettingsAndChecksForUpdates() throws Exception {
        init();

        // Init's first result is code 1. Its JSON repeats the four JYSL settings written in
        // startHost.
        assertEquals(1, (int) codes.get(0));
        JSONObject msg = results.get(0);
        assertEquals("101", msg.getString("game_id"));
        assertEquals("9130", msg.getString("partner_id"));
        assertEquals("hw", msg.getString("channel_id"));
        assertEquals("demo_pkg", msg.getString("game_pkg"));
        assertTrue(PrileLorConfig.getInstance().isInit());
        // The update check counts as run once it logs a line starting "onUpdateInfo status".
        // Without upgrade info it opens no dialog.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("onUpdateInfo status")));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyAnUpgradeInfoOpensTheUpdateDialog() {
        UpdateCallBack callBack = new UpdateCallBack(activity);

        // A status alone opens nothing. Only an ApkUpgradeInfo under "updatesdk_update_info" opens
        // and shows a dialog.
        callBack.onUpdateInfo(new Intent().putExtra("status", 3));
        assertNull(ShadowDialog.getLatestDialog());

        callBack.onUpdateInfo(new Intent().putExtra("updatesdk_update_info", new ApkUpgradeInfo()));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
