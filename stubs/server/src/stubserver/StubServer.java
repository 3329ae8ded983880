// Stand-in for the app's API server and its weather service, which can't be had here.
// Serves the calls the app makes over HTTP on 127.0.0.1, in the HttpResult envelope {code, msg, data}
// that ApiUtil reads, from in-memory state seeded by the data files in stubs/server/data.
// Orders, addresses, records, messages and customers belong to the account a call's token names.
// SMS codes are made per phone and printed to this server's output; calls that need a login
// answer HTTP 401 without a valid token.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    private static final String[] DATA_FILES = {"accounts", "content"};

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed = new JsonObject();
    /** phone -> account {password, openid, deviceToken, cancel, profile, and its own records by kind}. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** path -> the target (path and query) of the last request to it, as it came. */
    private final Map<String, String> targets = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        for (String name : DATA_FILES) {
            InputStream in = StubServer.class.getResourceAsStream("/server/" + name + ".json");
            if (in == null) throw new IOException("missing seed data /server/" + name + ".json");
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject().deepCopy();
            accounts.put(account.getAsJsonObject("profile").get("userAccount").getAsString(), account);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to this phone, as printed to the output. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The last request to this path as its URL carried it (path and query), or null. */
    public String lastTarget(String path) {
        return targets.get(path);
    }

    /** What the server holds for an account (password, device token, profile), or null. */
    public JsonObject account(String phone) {
        return accounts.get(phone);
    }

    /** The seeded data; the shared content in it (banners, articles, products, ...) is served as it stands, so a test may change it. */
    public JsonObject seed() {
        return seed;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.baseUrl());
    }

    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final class Request {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        String token;
        byte[] body;
        String contentType;

        String get(String key) {
            return params.get(key);
        }

        String need(String key) throws Failure {
            String v = params.get(key);
            if (v == null || v.isEmpty()) throw new Failure(200, "缺少参数" + key);
            return v;
        }

        int number(String key, int fallback) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) return fallback;
            return (int) Double.parseDouble(v);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request r = read(ex);
            if (r.path.startsWith("files/")) {
                out = files.get(r.path.substring(6));
                if (out == null) throw new Failure(404, "not found");
                type = "application/octet-stream";
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("code", 200);
                result.addProperty("msg", "success");
                result.add("data", route(r));
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure f) {
            if (f.status != 200) {
                status = f.status;
                out = f.getMessage().getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("code", 500);
                result.addProperty("msg", f.getMessage());
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        targets.put(r.path, ex.getRequestURI().toString());
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buffer);
        r.body = buffer.toByteArray();
        if (r.contentType.startsWith("application/json") && r.body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) r.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JsonElement route(Request r) throws Failure {
        switch (r.method + " " + r.path) {
            case "POST xiaoerduo/login": {
                JsonObject account = accounts.get(r.need("phone"));
                if (account == null || !account.get("password").getAsString().equals(r.need("password"))) {
                    throw new Failure(200, "账号或密码错误");
                }
                if (r.get("deviceToken") != null) account.addProperty("deviceToken", r.get("deviceToken"));
                return login(account);
            }
            case "GET loginUser/app/openId": {
                JsonElement openid = seed.getAsJsonObject("wechatCodes").get(r.need("code"));
                if (openid == null) throw new Failure(200, "微信授权已失效");
                return openid;
            }
            case "POST loginUser/loginOpenid": {
                String openid = r.need("openid");
                for (JsonObject account : accounts.values()) {
                    if (account.has("openid") && account.get("openid").getAsString().equals(openid)) return login(account);
                }
                throw new Failure(200, "该微信未绑定账号");
            }
            case "GET xiaoerduo/sms/code/send": {
                String phone = r.need("phone");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
                return new JsonObject();
            }
            case "POST xiaoerduo/register": {
                String phone = r.need("phone");
                checkCode(phone, r.need("code"));
                if (accounts.containsKey(phone)) throw new Failure(200, "该手机号已注册");
                JsonObject account = new JsonObject();
                account.addProperty("password", r.need("password"));
                JsonObject profile = new JsonObject();
                // Every field a seeded profile carries, empty: numbers 0, strings "".
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("profile").entrySet()) {
                    if (e.getValue().getAsJsonPrimitive().isNumber()) profile.addProperty(e.getKey(), 0);
                    else profile.addProperty(e.getKey(), "");
                }
                profile.addProperty("userAccount", phone);
                profile.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
                profile.addProperty("invitationCode", Integer.toString(phone.hashCode() & 0xffffff, 36).toUpperCase());
                if (r.get("inviterCode") != null && !r.get("inviterCode").isEmpty()) profile.addProperty("invitee", r.get("inviterCode"));
                account.add("profile", profile);
                accounts.put(phone, account);
                return login(account);
            }
            case "POST xiaoerduo/password/getback": {
                String phone = r.need("phone");
                checkCode(phone, r.need("code"));
                JsonObject account = accounts.get(phone);
                if (account == null) throw new Failure(200, "该手机号未注册");
                account.addProperty("password", r.need("newPassword"));
                return new JsonObject();
            }
            case "GET xiaoerduo/appUpdateCheck": {
                JsonObject version = seed.getAsJsonObject("version");
                if (r.number("verNum", 0) < version.get("versionCode").getAsInt()) return version;
                JsonObject latest = new JsonObject();
                latest.addProperty("type", 0);
                return latest;
            }
            case "GET xed-goods/xedArticle/getBanner/v1":
                return seed.get("banners");
            case "GET xed-goods/xedArticle/getPageList/v1":
                return page(seed.getAsJsonArray("articles"), r.number("nowPage", 1), r.number("pageSize", 10));
            case "GET xed-goods/xedGoods/getGoods/list/v1":
                return page(seed.getAsJsonArray("products"), r.number("nowPage", 1), r.number("pageSize", 10));
            case "GET xed-goods/xedGoods/getGoods/byId/v1":
                return byId(seed.getAsJsonArray("productDetails"), r.need("goodsId"), "商品不存在");
            case "GET xed-purchase/xedUserCenter/getIllnessType/v1":
                return seed.get("sicknessTypes");
            case "GET weather/now": {
                JsonElement weather = seed.getAsJsonObject("weather").get(r.need("city"));
                if (weather == null) throw new Failure(200, "暂无该城市天气");
                JsonArray list = new JsonArray();
                list.add(weather);
                return list;
            }
            default:
                return routeWithLogin(r, user(r));
        }
    }

    private JsonElement routeWithLogin(Request r, JsonObject account) throws Failure {
        JsonObject profile = account.getAsJsonObject("profile");
        String phone = profile.get("userAccount").getAsString();
        switch (r.method + " " + r.path) {
            case "POST xiaoerduo/sms/bindUser":
                account.addProperty("deviceToken", r.need("deviceToken"));
                return login(account);
            case "GET xed-purchase/xedUserCenter/getUserInfo/v1": {
                String[] counts = {"nonPaymentCount", "notReceivingCount", "finishedCount"};
                for (int status = 0; status < counts.length; status++) {
                    profile.addProperty(counts[status], matching(own(account, "orders"), "status", String.valueOf(status)).size());
                }
                return profile;
            }
            case "POST xed-purchase/xedUserCenter/updateUserInfo/v1":
                for (String key : new String[]{"userName", "userHeadPortrait", "individualResume", "birthday"}) {
                    // The app sends "" for the fields it leaves unchanged.
                    if (r.get(key) != null && !r.get(key).isEmpty()) profile.addProperty(key, r.get(key));
                }
                if (r.get("gender") != null) profile.addProperty("gender", r.number("gender", 0));
                return new JsonObject();
            case "POST xiaoerduo/password/update":
                checkCode(phone, r.need("code"));
                if (!account.get("password").getAsString().equals(r.need("currentPassword"))) {
                    throw new Failure(200, "原密码错误");
                }
                account.addProperty("password", r.need("newPassword"));
                return new JsonObject();
            case "GET user/check/cancel": {
                // The seed keeps what blocks a cancellation; the app reads amount/order as checks passed.
                JsonObject cancel = account.has("cancel") ? account.getAsJsonObject("cancel") : new JsonObject();
                JsonObject status = new JsonObject();
                status.addProperty("amount", !isTrue(cancel, "amount"));
                status.addProperty("order", !isTrue(cancel, "order"));
                return status;
            }
            case "DELETE user/cancel": {
                JsonObject cancel = account.has("cancel") ? account.getAsJsonObject("cancel") : new JsonObject();
                if (isTrue(cancel, "amount") || isTrue(cancel, "order")) throw new Failure(200, "账号暂不满足注销条件");
                accounts.remove(phone);
                tokens.values().removeIf(phone::equals);
                return new JsonObject();
            }
            case "POST system/upload": {
                String name = UUID.randomUUID() + ".jpg";
                files.put(name, filePart(r));
                return gson.toJsonTree(baseUrl() + "files/" + name);
            }
            case "GET xed-orders/xedOrders/getOrders/list/v1": {
                int status = r.number("status", 10);
                JsonArray orders = status == 10 ? own(account, "orders") : matching(own(account, "orders"), "status", String.valueOf(status));
                return page(orders, r.number("nowPage", 1), r.number("pageSize", 10));
            }
            case "GET xed-purchase/xedPurchase/getAddress/list/v1":
                return page(own(account, "addresses"), r.number("nowPage", 1), r.number("pageSize", 10));
            case "GET xed-purchase/xedUserCenter/findConsumerByUserId/v1":
                return page(own(account, "customers"), r.number("nowPage", 1), r.number("pageSize", 10));
            case "GET xed-purchase/xedUserCenter/findCountByAccount/v1":
                return page(own(account, "pointRecords"), r.number("nowPage", 1), r.number("pageSize", 10));
            case "POST integral/list":
                return page(own(account, "scoreRecords"), r.number("nowPage", 1), r.number("pageSize", 10));
            case "GET integral/invite/list":
                return seed.get("inviteNotices");
            case "POST msg/list":
                return page(matching(own(account, "messages"), "category", r.need("category")),
                        r.number("pageNumber", 1), r.number("pageSize", 10));
            case "POST xiaoerduo/acupoint/records":
                return page(own(account, "diagnosisRecords"), r.number("_pageIndex", 1), r.number("_pageSize", 10));
            case "POST xiaoerduo/acupoint/record":
                return byId(own(account, "diagnosisRecords"), r.need("recordId"), "记录不存在");
            case "POST xed-purchase/xedUserCenter/getDiagnoseBalance/v1": {
                int balance = profile.has("diagnoseBalance") ? profile.get("diagnoseBalance").getAsInt() : 0;
                JsonObject answer = new JsonObject();
                answer.addProperty("balance", balance);
                answer.addProperty("enough", balance > 0);
                return answer;
            }
            case "GET xed-purchase/xedUserCenter/findByInvitationCode/v1": {
                String code = r.need("invitationCode");
                for (JsonObject other : accounts.values()) {
                    JsonObject p = other.getAsJsonObject("profile");
                    if (p.has("invitationCode") && p.get("invitationCode").getAsString().equalsIgnoreCase(code)) return p;
                }
                throw new Failure(200, "邀请码不存在");
            }
            case "POST xed-purchase/xedUserCenter/invitationCodeInviter/v1":
                if (profile.has("invitee")) throw new Failure(200, "已绑定邀请人");
                profile.addProperty("invitee", r.need("inviterCode"));
                return new JsonObject();
            default:
                throw new Failure(404, "no such call: " + r.method + " " + r.path);
        }
    }

    private JsonObject user(Request r) throws Failure {
        String token = r.token != null && !r.token.isEmpty() ? r.token : r.get("_tokenId");
        String phone = token == null ? null : tokens.get(token);
        JsonObject account = phone == null ? null : accounts.get(phone);
        if (account == null) throw new Failure(401, "unauthorized");
        return account;
    }

    private JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String phone = account.getAsJsonObject("profile").get("userAccount").getAsString();
        tokens.put(token, phone);
        JsonObject login = new JsonObject();
        login.addProperty("tokenId", token);
        login.addProperty("account", phone);
        return login;
    }

    private void checkCode(String phone, String code) throws Failure {
        if (!code.equals(smsCodes.get(phone))) throw new Failure(200, "验证码错误");
        smsCodes.remove(phone);
    }

    /** The content of the first part of a multipart body: after its headers, up to the next boundary. */
    private static byte[] filePart(Request r) throws Failure {
        int at = r.contentType.indexOf("boundary=");
        if (at < 0) throw new Failure(200, "缺少文件");
        byte[] end = ("\r\n--" + r.contentType.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
        return Arrays.copyOfRange(r.body, start, indexOf(r.body, end, start));
    }

    private static int indexOf(byte[] data, byte[] part, int from) throws Failure {
        for (int i = from; i <= data.length - part.length; i++) {
            if (Arrays.equals(data, i, i + part.length, part, 0, part.length)) return i;
        }
        throw new Failure(200, "缺少文件");
    }

    /** The account's own records of a kind (orders, addresses, ...); a new account has none. */
    private static JsonArray own(JsonObject account, String kind) {
        if (!account.has(kind)) account.add(kind, new JsonArray());
        return account.getAsJsonArray(kind);
    }

    /** The records whose key holds that value (a number compared as its text). */
    private static JsonArray matching(JsonArray records, String key, String value) {
        JsonArray matching = new JsonArray();
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) matching.add(e);
        }
        return matching;
    }

    private static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", all.size());
        return result;
    }

    private static JsonElement byId(JsonArray all, String id, String missing) throws Failure {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e;
        }
        throw new Failure(200, missing);
    }
}
