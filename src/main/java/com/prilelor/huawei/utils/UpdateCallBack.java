/*
 * Receives Huawei update-check results for one activity. When the result intent carries an
 * ApkUpgradeInfo, it shows the update dialog through the JosApps update client and logs the status
 * fields. The market and store callbacks only write warning logs.
 */
package com.prilelor.huawei.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dcproxy.framework.util.DcLogUtil;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

/**
 * 检验升级的回调
 */
public class UpdateCallBack implements CheckUpdateCallBack {

    /**
     * Used both to get the update client and as the dialog's host.
     */
    private Activity apiActivity;

    public UpdateCallBack(Activity activity) {
        apiActivity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        // A null intent is ignored without any logging.
        if (intent != null) {
            // 12292 is returned for status and failcause when the intent lacks those extras.
            int status = intent.getIntExtra("status", 12292);
            int rtnCode = intent.getIntExtra("failcause", 12292);
            String rtnMessage = intent.getStringExtra("failreason");
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // The instanceof check is also false for a missing extra, so no dialog appears then.
            if (info instanceof ApkUpgradeInfo) {
                JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, (ApkUpgradeInfo) info, true);
                DcLogUtil.d("checkUpdatePop success");
            }
            // Runs whether or not a dialog was shown.
            DcLogUtil.d("onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
        }
    }


    @Override
    public void onMarketInstallInfo(Intent intent) {
        Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
    }


    @Override
    public void onMarketStoreError(int responseCode) {
        Log.w("onMarketStoreError", "info not instanceof ApkUpgradeInfo");
    }


    @Override
    public void onUpdateStoreError(int responseCode) {
        Log.w("onUpdateStoreError", "info not instanceof ApkUpgradeInfo");
    }

}
