// Stand-in for the game's server: a small HTTP server on loopback (JDK com.sun.net.httpserver) that
// answers the plug-in's login check, order, purchase confirm and privacy requests.
package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves four form-post routes on a loopback port the system picks, and every reply is sent as
 * JSON-typed content with HTTP 200. The login and order routes wrap their data under state 1, or
 * give state 0 with a message when a required field is missing or empty. The confirm route gives
 * result 0 only when both purchaseToken and productId are present. The order reply's callback_url
 * points back at this server's own confirm route.
 */
public class GameServer {
    private final HttpServer server;
    private final AtomicLong orders = new AtomicLong();

    private GameServer(final String privacyTxt, final String privacyUrl, final String recorderTime) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        route("/sdk/authlogin", form -> {
            if (missing(form, "cp_playerId", "cp_ts", "cp_playerSSign")) {
                return refuse("player check failed");
            }
            return success(new JSONObject()
                    .put("user_id", "hw_" + form.get("cp_playerId"))
                    .put("token", sha256(form.get("cp_playerId") + form.get("cp_ts") + form.get("cp_playerSSign")))
                    .put("username", "player_" + form.get("cp_playerId")));
        });
        route("/sdk/order", form -> {
            if (missing(form, "userID", "productId")) {
                return refuse("order refused");
            }
            return success(new JSONObject()
                    .put("orderId", form.get("userID") + "-" + System.currentTimeMillis() + "-" + orders.incrementAndGet())
                    .put("callback_url", url() + "/sdk/confirm")
                    .put("hw_name", form.get("productName"))
                    .put("payType", 1));
        });
        route("/sdk/confirm", form -> new JSONObject().put("result", missing(form, "purchaseToken", "productId") ? 1 : 0));
        route("/sdk/getprivacy", form -> success(new JSONObject()
                .put("txt", privacyTxt).put("privacy_url", privacyUrl).put("recorder_time", recorderTime)));
        server.start();
    }

    /** Starts the server on a free port with the privacy tip that it hands out. */
    public static GameServer start(String privacyTxt, String privacyUrl, String recorderTime) throws IOException {
        return new GameServer(privacyTxt, privacyUrl, recorderTime);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private interface Answer {
        JSONObject answer(Map<String, String> form) throws JSONException;
    }

    private void route(String path, Answer answer) {
        server.createContext(path, exchange -> {
            byte[] body;
            try {
                body = answer.answer(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                body = e.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static boolean missing(Map<String, String> form, String... keys) {
        for (String key : keys) {
            if (form.get(key) == null || form.get(key).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject success(JSONObject data) throws JSONException {
        return new JSONObject().put("state", 1).put("data", data);
    }

    private static JSONObject refuse(String msg) throws JSONException {
        return new JSONObject().put("state", 0).put("msg", msg);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
