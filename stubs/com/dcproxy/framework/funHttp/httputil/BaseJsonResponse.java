// Stand-in for the framework's answer listener of DcHttp.
package com.dcproxy.framework.funHttp.httputil;

import org.json.JSONArray;
import org.json.JSONObject;

public interface BaseJsonResponse {
    void onSuccess(JSONObject data);

    void onSuccess(JSONArray data);

    void onFail(JSONObject answer);

    void onMessage(String msg);

    void onComplete();
}
