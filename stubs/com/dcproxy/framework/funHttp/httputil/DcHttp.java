// Stand-in for the framework's DcHttp: a form POST over HttpURLConnection, answered as JSON.
package com.dcproxy.framework.funHttp.httputil;

import com.dcproxy.framework.util.PlatformConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DcHttp {
    private final String url;
    private final SortedMap<String, String> params = new TreeMap<>();

    private DcHttp(String url) {
        this.url = url;
    }

    /** A path starting with "/" is taken on the server that the setting "sdk_server" names. */
    public static DcHttp url(String url) {
        return new DcHttp(url);
    }

    public DcHttp param(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public DcHttp param(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** State 1 gives onSuccess with the answer's data, any other answer onFail; a msg goes to onMessage. */
    public void post(BaseJsonResponse response) {
        JSONObject answer;
        try {
            answer = new JSONObject(send());
        } catch (IOException | JSONException e) {
            answer = new JSONObject();
            try {
                answer.put("msg", e.toString());
            } catch (JSONException ignored) {
            }
        }
        if (answer.optInt("state") == 1) {
            Object data = answer.opt("data");
            if (data instanceof JSONArray) {
                response.onSuccess((JSONArray) data);
            } else {
                response.onSuccess(data instanceof JSONObject ? (JSONObject) data : new JSONObject());
            }
        } else {
            response.onFail(answer);
        }
        if (answer.has("msg")) {
            response.onMessage(answer.optString("msg"));
        }
        response.onComplete();
    }

    private String send() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        String address = url.startsWith("/") ? PlatformConfig.getInstance().getData("sdk_server", "") + url : url;
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            try (InputStream answer = in) {
                return answer == null ? "" : new String(answer.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
