// Stand-in for HMS's signed-in account, read from the sign-in screen's JSON answer.
package com.huawei.hms.support.account.result;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthAccount {
    private final JSONObject json;

    /** The answer's fields: openId, displayName, accountFlag, authorizationCode, level, realName, adult. */
    public AuthAccount(String answer) throws JSONException {
        json = new JSONObject(answer);
    }

    public String getOpenId() {
        return json.optString("openId");
    }

    public String getDisplayName() {
        return json.optString("displayName");
    }

    public int getAccountFlag() {
        return json.optInt("accountFlag");
    }

    public String getAuthorizationCode() {
        return json.optString("authorizationCode");
    }

    public int getLevel() {
        return json.optInt("level", 1);
    }

    public boolean isRealName() {
        return json.optBoolean("realName");
    }

    public boolean isAdult() {
        return json.optBoolean("adult");
    }
}
