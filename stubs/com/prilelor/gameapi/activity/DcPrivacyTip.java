// Stand-in for the framework's privacy tip: a plain dialog with the privacy text and address.
package com.prilelor.gameapi.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.dcproxy.framework.PrileLorConfig;

public class DcPrivacyTip extends AlertDialog {
    private DcPrivacyTip(Activity activity) {
        super(activity);
        setMessage(PrileLorConfig.JYSL_PRIVACY_MSG + "\n" + PrileLorConfig.JYSL_PRIVACY_HTTP_MSG);
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> dialog.dismiss());
    }

    public static DcPrivacyTip getInstance(Activity activity) {
        return new DcPrivacyTip(activity);
    }
}
