// Stand-in for HMS's sign-in service on the account that AccountAuthManager keeps.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

/**
 * Silent sign-in succeeds only while AccountAuthManager holds an account, and sign-out just clears
 * that field.
 */
public class AccountAuthService {
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";
    public static final int SIGN_IN_REQUIRED = 2001;

    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        return account != null ? Task.fromResult(account)
                : Task.<AuthAccount>fromException(new ApiException(new Status(SIGN_IN_REQUIRED, null)));
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }

    public Task<Void> signOut() {
        AccountAuthManager.setSignedInAccount(null);
        return Task.fromResult(null);
    }
}
