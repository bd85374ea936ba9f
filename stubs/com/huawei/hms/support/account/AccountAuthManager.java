// Stand-in for HMS's account manager: keeps the account that the last sign-in screen answer gave.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

/**
 * Holds the account parsed from the sign-in answer in a static field that the service reads and
 * clears.
 */
public class AccountAuthManager {
    public static final String SIGN_IN_RESULT = "HUAWEIID_SIGNIN_RESULT";
    public static final int SIGN_IN_FAILED = 2002;
    private static AuthAccount signedInAccount;

    /**
     * Activity and params are ignored here, unlike HMS, which uses them to configure the service.
     */
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        try {
            signedInAccount = new AuthAccount(data.getStringExtra(SIGN_IN_RESULT));
            return Task.fromResult(signedInAccount);
        } catch (JSONException e) {
            return Task.fromException(new ApiException(new Status(SIGN_IN_FAILED, null)));
        }
    }

    public static AuthAccount getSignedInAccount() {
        return signedInAccount;
    }

    public static void setSignedInAccount(AuthAccount account) {
        signedInAccount = account;
    }
}
