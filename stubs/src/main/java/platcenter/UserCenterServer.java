package platcenter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.lanralor.sdk.net.MD5;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the platform's user-center server, a sign-in and billing service that can't be had
 * here. It serves /usercenter/login.do, chargeManager.do and terminalInfor.do over HTTPS on
 * 127.0.0.1, with the key in the JVM's trust store (javax.net.ssl.trustStore, made by the pom), reads
 * the form that the SDK's HttpUtil posts and answers in the shapes the SDK's parsers read. Games,
 * their DangLe keys and pay channels come from stubs/usercenter.json; channel users and accounts
 * live in memory. The init request (act 4002), which gets the game's keys, must carry a right sign.
 * Result 0 is success, 1 a refusal.
 */
public class UserCenterServer {

    private final HttpsServer server;
    private final JSONArray games;
    private final Map<String, JSONObject> channelUsers = new HashMap<String, JSONObject>();
    private final Map<String, Map<String, String>> accounts = new HashMap<String, Map<String, String>>();
    private final Random random = new Random();
    /** The device ids that terminalInfor.do was sent, in order. */
    public final List<String> devices = Collections.synchronizedList(new ArrayList<String>());
    private int nextUserId = 10001;
    private int nextOrder = 1;

    private UserCenterServer(int port) throws IOException, JSONException, GeneralSecurityException {
        games = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/usercenter.json")),
                StandardCharsets.UTF_8)).getJSONArray("games");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/usercenter/", this::handle);
        server.start();
    }

    public static UserCenterServer start(int port) throws IOException, JSONException, GeneralSecurityException {
        return new UserCenterServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            Map<String, String> form = new HashMap<String, String>();
            for (String pair : body.toString("UTF-8").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/login.do")) {
                answer = login(form).toString();
            } else if (path.endsWith("/chargeManager.do")) {
                answer = charge(form).toString();
            } else if (path.endsWith("/terminalInfor.do")) {
                devices.add(form.get("imei"));
                answer = answer(0, "device " + form.get("imei") + " received").toString();
            } else {
                status = 404;
                answer = answer(1, "no such interface").toString();
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject answer(int result, Object message) throws JSONException {
        return new JSONObject().put("result", result).put("message", message);
    }

    private JSONObject game(Map<String, String> form) throws JSONException {
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.getJSONObject(i);
            if (String.valueOf(game.getInt("gameId")).equals(form.get("gameId"))
                    && game.getString("publicKey").equals(form.get("publicKey"))) {
                return game;
            }
        }
        return null;
    }

    private JSONObject login(Map<String, String> form) throws JSONException {
        String act = form.get("act");
        String username = form.get("username");
        if ("4002".equals(act)) {
            JSONObject game = game(form);
            JSONObject param = game == null ? null : game.getJSONObject("platforms").optJSONObject(form.get("platformId"));
            if (param == null) {
                return answer(1, "unknown game or platform");
            }
            String signed = "publicKey=" + form.get("publicKey") + "&platformId=" + form.get("platformId")
                    + "&gameId=" + form.get("gameId") + "&act=4002";
            if (!MD5.toMD5(signed).equals(form.get("sign"))) {
                return answer(1, "bad sign");
            }
            return answer(0, "ok").put("param", param.toString());
        }
        if ("1001".equals(act)) {
            JSONObject verify = new JSONObject(form.get("verifyInfo"));
            for (Iterator<String> keys = verify.keys(); keys.hasNext(); ) {
                if (verify.getString(keys.next()).isEmpty()) {
                    return answer(1, "channel token is empty");
                }
            }
            String key = form.get("platformId") + ":" + username + ":" + verify.optString("mid", verify.optString("uid"));
            JSONObject user = channelUsers.get(key);
            if (user == null) {
                String userId = String.valueOf(nextUserId++);
                user = new JSONObject().put("userId", userId)
                        .put("username", username.isEmpty() ? "u" + userId : username)
                        .put("bindMailBox", "false").put("email", "").put("telPhone", "")
                        .put("registerTime", String.valueOf(System.currentTimeMillis()))
                        .put("registerChannelId", form.get("channel"))
                        .put("registerChildChannelId", form.get("childChannel"));
                channelUsers.put(key, user);
            }
            return answer(0, user.toString()).put("token", UUID.randomUUID().toString().replace("-", ""));
        }
        if ("2004".equals(act)) {
            String proposed;
            do {
                proposed = "g" + (100000 + random.nextInt(900000));
            } while (accounts.containsKey(proposed));
            JSONObject user = new JSONObject().put("username", proposed)
                    .put("password", Integer.toString(100000 + random.nextInt(900000), 36));
            return answer(0, new JSONObject().put("user", user.toString()).toString());
        }
        if ("2005".equals(act)) {
            if (username == null || username.isEmpty() || accounts.containsKey(username)) {
                return answer(1, "user name not available");
            }
            Map<String, String> account = new HashMap<String, String>();
            account.put("password", form.get("verifyInfo"));
            account.put("phone", form.get("mobilePhone"));
            accounts.put(username, account);
            return answer(0, "registered " + username);
        }
        Map<String, String> account = accounts.get(username);
        if (account == null) {
            return answer(1, "no such user");
        }
        if ("3001".equals(act)) {
            if (!account.get("password").equals(form.get("verifyInfo"))) {
                return answer(1, "wrong password");
            }
            account.put("password", form.get("newPassword"));
            return answer(0, "password changed");
        }
        if ("3005".equals(act)) {
            if (account.get("email") == null || !account.get("email").equals(form.get("verifyInfo"))) {
                return answer(1, "not the bound e-mail");
            }
            return answer(0, "password sent to " + account.get("email"));
        }
        if ("3002".equals(act) || "3011".equals(act)) {
            JSONObject verify = new JSONObject(form.get("verifyInfo"));
            if (!account.get("password").equals(MD5.toMD5(verify.getString("password")))) {
                return answer(1, "wrong password");
            }
            String email = verify.getString("email");
            if ("3002".equals(act)) {
                account.put("email", email);
                return answer(0, "bound " + email);
            }
            if (!email.equals(account.get("email"))) {
                return answer(1, "not the bound e-mail");
            }
            account.remove("email");
            return answer(0, "unbound " + email);
        }
        return answer(1, "unknown act " + act);
    }

    private JSONObject charge(Map<String, String> form) throws JSONException {
        JSONObject game = game(form);
        if (game == null) {
            return answer(1, "unknown game");
        }
        String act = form.get("act");
        if ("1005".equals(act)) {
            return answer(0, game.getString("servicePhone")).put("goodsList", game.getJSONArray("goodsList"));
        }
        if (!"1002".equals(act)) {
            return answer(1, "unknown act " + act);
        }
        double money = Double.parseDouble(form.get("money"));
        String accountId = form.get("accountId");
        if (money <= 0 || accountId == null || accountId.isEmpty()) {
            return answer(1, "no account or no money");
        }
        String orderNo = "GD" + game.getInt("gameId") + "-" + (nextOrder++);
        if (!"14".equals(form.get("chargeType"))) {
            return answer(0, orderNo);
        }
        String productName = game.getString("productName");
        JSONObject param = answer(0, "order " + orderNo).put("money", form.get("money"))
                .put("productName", productName)
                .put("body", productName + " worth " + form.get("money") + " for " + accountId)
                .put("transNo", orderNo);
        return answer(0, orderNo).put("param", param.toString());
    }
}
