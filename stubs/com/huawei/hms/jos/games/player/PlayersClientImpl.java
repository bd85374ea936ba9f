// Stand-in for HMS's players client: the player is the account that sign-in keeps.
package com.huawei.hms.jos.games.player;

import android.util.Base64;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PlayersClientImpl implements PlayersClient {

    private static <T> Task<T> notSignedIn() {
        return Task.fromException(new ApiException(new Status(AccountAuthService.SIGN_IN_REQUIRED, null)));
    }

    @Override
    public Task<Player> getCurrentPlayer() {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return notSignedIn();
        }
        String ts = String.valueOf(System.currentTimeMillis());
        try {
            // The sign is a plain SHA-256 of open ID and time stamp, not an HMS server signature,
            // so a server-side signature check would not verify it.
            byte[] sign = MessageDigest.getInstance("SHA-256")
                    .digest((account.getOpenId() + ts).getBytes(StandardCharsets.UTF_8));
            return Task.fromResult(new Player(account.getOpenId(), ts, account.getLevel(),
                    Base64.encodeToString(sign, Base64.NO_WRAP)));
        } catch (NoSuchAlgorithmException e) {
            return Task.fromException(e);
        }
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId) {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return notSignedIn();
        }
        return Task.fromResult(new PlayerExtraInfo(account.isRealName(), account.isAdult(), account.getOpenId()));
    }

    @Override
    public void setGameTrialProcess(GameTrialProcess process) {
        // Answers at once and never times out the trial, unlike HMS, which keeps the listener for
        // later events.
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account != null) {
            process.onCheckRealNameResult(account.isRealName());
        }
    }
}
