// Local replacement of the app's servers (api.service.example, the user/role/character APIs,
// api.roleimage.example): one loopback HTTP server (JDK com.sun.net.httpserver, 127.0.0.1 only)
// that does the work of each endpoint the app calls, with its data kept in memory and seeded from
// roles.json. The paths are those of the app's URL holders (UserUrls, RoleUrls, ApiUrls,
// CharacterApi, SurveyKeys, ChatApi, BillingApi, RoleImageConfig, DrawApi, RoleManager); point the
// app here with -Dmivatia.api.base=http://127.0.0.1:<port> (ApiBase). The app POSTs every API call, so API routes
// answer POST only. Requests are read in their plain (unsigned, unencrypted) form: form-urlencoded
// or a JSON object body, plus the query string. Answers use the app's {code,msg,data} envelope
// (code 1 = success); the chat reply is streamed as plain chunked text.
package mivatia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request arrives through the single "/" context and is handled by dispatch, which sends
 * special paths to their own handlers and all others to the routes table. Handlers run on a cached
 * pool of threads, so several can run at once. For that reason, every read or write of the shared
 * Store's users, roles, orders and jobs happens inside synchronized (store) blocks. Build an
 * instance with start, which binds the socket, fills the routes and then starts serving.
 */
public final class LocalServer {
    public static final int DEFAULT_PORT = 8787;

    /** App error codes used in the envelopes (see the app's ServerException factory and ArtTask). */
    static final int OK = 1;
    /**
     * A handler throws ApiError with one of these codes. dispatch then writes the code into the
     * envelope's code field with HTTP status 200. Success is always OK (1) with msg "success".
     */
    static final int BAD_PARAMS = 1000;
    static final int NO_USAGE = 1001;
    static final int REQUEST_LIMIT = 1002;
    static final int TOKEN_LIMIT = 1004;
    static final int FREQUENCY_LIMIT = 1006;
    static final int SENSITIVE_WORDS = 1007;
    static final int VIP_MISMATCH = 1009;
    static final int CONTENT_INAPPROPRIATE = 1011;
    static final int ART_USAGE_USED_UP = 1011;
    static final int REWARD_LIMIT = 1016;
    static final int PAID_MODEL_LIMIT = 1017;

    /** Longest conversation (sum of message characters) a chat request may carry. */
    static final int MAX_CHAT_CHARS = 16000;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    /**
     * This field is volatile because setStreamDelayMs may run on a test thread while streamChat
     * reads it on a handler thread. Its start value comes from the system property, or 30 when the
     * property is absent.
     */
    private volatile long streamDelayMs = Long.getLong("mivatia.server.streamDelayMs", 30L);

    /**
     * A JSON route returns the value that goes in the envelope's data field. It throws ApiError to
     * make dispatch answer with that error code instead.
     */
    private interface Route {
        JsonElement handle(Req req) throws ApiError;
    }

    /**
     * registerRoutes fills this map in the constructor before the server starts, and after that it
     * is only read. Being a LinkedHashMap, paths() lists the routes in the order they were
     * registered. The two maps below are written by handler threads while test code reads them, so
     * they are concurrent maps.
     */
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Long> routeDelays = new ConcurrentHashMap<>();
    private final Map<String, Integer> answered = new ConcurrentHashMap<>();

    /**
     * The code goes into the envelope's code field and the message into msg.
     */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One parsed request: method, path, merged params, and the base URL the caller used. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final String baseUrl;

        Req(String method, String path, Map<String, String> params, String baseUrl) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.baseUrl = baseUrl;
        }

        /**
         * A missing parameter reads as "", so callers never get null from this method.
         */
        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /**
         * A value made only of spaces counts as absent. For example, "name=%20" gives has("name")
         * == false.
         */
        boolean has(String key) {
            return !str(key).trim().isEmpty();
        }

        /**
         * The value returned is trimmed. An absent or blank value fails with BAD_PARAMS, whose
         * message names the key.
         */
        String required(String key) throws ApiError {
            String v = str(key).trim();
            if (v.isEmpty()) throw new ApiError(BAD_PARAMS, "missing param: " + key);
            return v;
        }

        /**
         * An empty or blank value gives def. A value that is not a number, such as "page=abc",
         * fails with BAD_PARAMS rather than falling back to the default. Spaces around the value
         * are allowed: " 20 " reads as 20.
         */
        int intParam(String key, int def) throws ApiError {
            String v = str(key).trim();
            if (v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAMS, "bad param: " + key);
            }
        }

        long longParam(String key, long def) throws ApiError {
            String v = str(key).trim();
            if (v.isEmpty()) return def;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAMS, "bad param: " + key);
            }
        }

        /**
         * Only "1" or "true" in any letter case count as set. "yes", "on" and "0" all read as
         * false.
         */
        boolean flag(String key) {
            String v = str(key).trim();
            return v.equals("1") || v.equalsIgnoreCase("true");
        }

        /**
         * The caller: by device id ("uid" from the chat request's common params, or "device_id" of
         * the first-run login), else by the server user id ("user_id"), else the device this
         * server last saw (the local server serves one device).
         */
        Store.User user() {
            // When both are present and non-blank, "uid" wins over "device_id". A user_id that is
            // missing, not numeric or unknown to the Store falls through to store.currentUser().
            String device = has("uid") ? str("uid").trim() : str("device_id").trim();
            if (!device.isEmpty()) return store.userByDevice(device);
            try {
                int id = Integer.parseInt(str("user_id").trim());
                Store.User u = store.userById(id);
                if (u != null) return u;
            } catch (NumberFormatException ignored) {
                // no usable user_id
            }
            return store.currentUser();
        }
    }

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // The worker threads are daemon threads, so they do not keep the JVM alive on their own.
        // stop() shuts them down with shutdownNow.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mivatia-local-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        // The routes are registered before start() calls server.start(), so no request can reach
        // dispatch while the table is still being filled.
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static LocalServer start(int port) throws IOException {
        // With port 0 the system picks a free port. Use getPort or getBaseUrl afterwards to learn
        // which one it is.
        LocalServer s = new LocalServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Pause between streamed chat pieces (default 30 ms, or -Dmivatia.server.streamDelayMs). */
    public void setStreamDelayMs(long ms) {
        // A negative value is stored as 0, and streamChat skips the pause completely when the
        // delay is 0.
        streamDelayMs = Math.max(0, ms);
    }

    /** Holds each answer of the API route [path] for [ms] (a test's way to make one request land after another). */
    public void setRouteDelayMs(String path, long ms) {
        // The delay is taken in dispatch with Thread.sleep on that request's worker thread, before
        // the route runs. It applies only to routes in the table, not to /chat/openai, /img/ or
        // the survey form. The path must match the path after trailing slashes are removed.
        routeDelays.put(path, Math.max(0, ms));
    }

    /** How many requests to [path] were answered so far. */
    public int answeredCount(String path) {
        // The count rises only for answers with code 1. It is updated after the response is
        // written, so a caller that has just received its answer may briefly still see the old
        // count. Error envelopes and interrupted requests are never counted.
        return answered.getOrDefault(path, 0);
    }

    /**
     * stop(0) does not wait for exchanges in progress. shutdownNow interrupts the workers, which
     * ends any route-delay sleep or stream pause early.
     */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // The optional first argument is the port, and it must be a number or parseInt throws.
        // Without it, the server uses DEFAULT_PORT.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        LocalServer s = start(port);
        System.out.println("mivatia local server on " + s.getBaseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ------------------------------------------------------------------ dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? getBaseUrl() : "http://" + host;
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            parseBody(new String(body, StandardCharsets.UTF_8), params);
            Req req = new Req(ex.getRequestMethod(), path, params, base);

            // Only this path is matched by prefix. The survey form and chat paths must match
            // exactly.
            if (path.startsWith("/img/")) {
                if (allowed(ex, "GET", "HEAD")) serveImage(ex, path);
                return;
            }
            if (path.equals(SURVEY_FORM)) {
                if (allowed(ex, "GET", "POST")) serveSurveyForm(ex, req);
                return;
            }
            if (path.equals("/chat/openai")) {
                if (allowed(ex, "POST")) streamChat(ex, req);
                return;
            }
            Route route = routes.get(path);
            // The unknown-path check comes before the method check, so a GET to an unknown path
            // gets 404, not 405.
            if (route == null) {
                sendJson(ex, 404, envelope(BAD_PARAMS, "unknown endpoint: " + path, null));
                return;
            }
            if (!allowed(ex, "POST")) return;
            JsonElement data;
            try {
                // The default is 0 ms, which means no pause. If stop() interrupts the sleep, the
                // request gets no answer and the exchange is only closed.
                Thread.sleep(routeDelays.getOrDefault(path, 0L));
                data = route.handle(req);
            } catch (ApiError e) {
                // An ApiError still gets HTTP status 200, because the app reads success or failure
                // from the envelope's code.
                sendJson(ex, 200, envelope(e.code, e.getMessage(), null));
                return;
            } catch (InterruptedException e) {
                return;
            }
            sendJson(ex, 200, envelope(OK, "success", data));
            answered.merge(path, 1, Integer::sum);
        } catch (RuntimeException e) {
            // Any runtime exception from parsing or from a handler ends up here, for example a bad
            // percent escape in the query string. The envelope it produces has HTTP status 500.
            sendJson(ex, 500, envelope(1008, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** True when the request method is one of [methods]; otherwise answers 405 with an Allow header. */
    private static boolean allowed(HttpExchange ex, String... methods) throws IOException {
        String m = ex.getRequestMethod();
        for (String ok : methods) if (ok.equalsIgnoreCase(m)) return true;
        ex.getResponseHeaders().set("Allow", String.join(", ", methods));
        sendJson(ex, 405, envelope(BAD_PARAMS, "method not allowed: " + m, null));
        return false;
    }

    /**
     * Pairs are split on '&', and empty pairs from "&&" are skipped. Only the first '=' separates
     * key from value, so "x=a=b" gives x = "a=b", and "flag" alone gives flag = "". A later
     * duplicate key overwrites an earlier one. URLDecoder turns '+' into a space and throws on a
     * malformed %-escape.
     */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Body: a JSON object (values taken as strings) or form-urlencoded, whatever the Content-Type. */
    static void parseBody(String body, Map<String, String> into) {
        String t = body.trim();
        if (t.isEmpty()) return;
        if (t.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(t).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    into.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read as a form
            }
        }
        parseForm(t, into);
    }

    /**
     * A null data argument is stored as JsonNull. Together with GSON's serializeNulls, the key is
     * always written.
     */
    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /**
     * The response has a fixed length and closes its body stream. It must run before any other
     * headers are sent on the exchange.
     */
    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The survey page the /user/survey answer links to (opened by the app's SurveyActivity). */
    static final String SURVEY_FORM = "/user/survey/form";

    /**
     * Both /role/home and /role/list use the same handler. /image/role_img does two jobs: it polls
     * when only job_id is given, and submits in every other case.
     */
    private void registerRoutes() {
        // user / account / usage: app.user.api.UserUrls (LoginUser, api.UserApi, RegisterUser,
        // DeleteUser, FetchChatAvailableCnt, ConsumeChatCount, RewardUser), BillingApi.updateUserUrl
        routes.put("/user/login", this::login);
        routes.put("/user/register", this::register);
        routes.put("/user/delete", this::deleteUser);
        routes.put("/user/usage", req -> usageJson(req.user()));
        routes.put("/user/deduct", this::deduct);
        routes.put("/user/rewarded", this::rewardUser);
        routes.put("/user/update", this::updateUser);
        // survey: app.api.SurveyKeys (SurveyFetcher)
        routes.put("/user/survey", this::survey);
        // chat (besides the streamed /chat/openai): app.api.ChatApi
        routes.put("/chat/rewarded", this::rewardedCount);
        routes.put("/chat/inspiration", this::inspiration);
        // orders: app.ads.gate.BillingApi
        routes.put("/order/add", this::addOrder);
        routes.put("/order/recover", this::recoverOrder);
        // role catalogue: app.server.RoleUrls (via AppServiceLocator)
        routes.put("/role/categories", req -> categoriesJson());
        routes.put("/role/home", this::roleList);
        routes.put("/role/list", this::roleList);
        routes.put("/role/info", this::roleInfo);
        routes.put("/role/search", this::search);
        // the roles recommended for a search keyword (RoleSearchApi.recommendList): its first matches
        routes.put("/role/recommend", req -> rolesJson(Store.page(store.search(req.required("keyword")), 0, 30), req.baseUrl));
        routes.put("/role/tag_search", this::tagSearch);
        // a role's chat config (memory, persona): mivatia.ai.ui.chat.config.RoleManager
        routes.put("/role/config/sync", this::syncRoleConfig);
        routes.put("/role/config/save", this::saveRoleConfig);
        // my characters: app.roles.ApiUrls, app.roles.CharacterApi
        routes.put("/character/create", req -> createCharacter(req, true));
        routes.put("/character/auto_create", req -> createCharacter(req, false));
        routes.put("/character/update", this::updateCharacter);
        routes.put("/character/delete", this::deleteCharacter);
        routes.put("/character/list", this::listCharacters);
        routes.put("/character/tags", req -> tagCategoriesJson());
        routes.put("/character/ai_writer", this::aiWriter);
        // role avatar jobs: imageurls.RoleImageConfig (ImageUrlHolder submits, ArtTaskPollLambda
        // polls the same URL with job_id only)
        routes.put("/image/role_img", req -> req.has("job_id") && !req.has("prompt") && !req.has("img_path")
                ? pollJob(req, true) : submitJob(req, true));
        routes.put("/image/role_img_result", req -> pollJob(req, true));
        // chat picture jobs: mivatia.ai.arch.net.draw.DrawApi; the stop URL is shared with
        // RoleImageConfig.stopImageUrl
        routes.put("/image/sd", req -> submitJob(req, false));
        routes.put("/image/sd/result", req -> pollJob(req, false));
        routes.put("/image/sd/stop", this::stopJob);
    }

    /** The endpoint paths this server answers (JSON envelope routes plus the special ones). */
    public List<String> paths() {
        List<String> out = new ArrayList<>(routes.keySet());
        out.add("/chat/openai");
        out.add("/img/<rrggbb>.png");
        out.add(SURVEY_FORM);
        return out;
    }

    // ------------------------------------------------------------------ users

    private JsonElement login(Req req) {
        // The user is looked up outside the lock, and only the field updates run under it. Using
        // containsKey instead of has means "fcm_token=" clears the stored token rather than
        // leaving it unchanged.
        Store.User u = req.user();
        synchronized (store) {
            if (req.params.containsKey("fcm_token")) u.fcmToken = req.str("fcm_token");
            if (req.params.containsKey("model_abtest")) u.modelAbtest = req.str("model_abtest");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uid", u.deviceId);
        o.addProperty("usage_count", u.usageCount);
        o.addProperty("pro_usage_count", u.proUsageCount);
        o.addProperty("usage_limit", Store.usageLimit(u));
        o.addProperty("pkg", req.has("pkg") ? req.str("pkg") : "mivatia.ai");
        o.addProperty("os_name", req.has("os_name") ? req.str("os_name") : "android");
        o.addProperty("vcode", req.str("vcode"));
        o.addProperty("fcm_token", u.fcmToken);
        o.addProperty("is_pro", u.pro ? 1 : 0);
        return o;
    }

    /**
     * If the firebase_id is already bound to a user, that user is returned, whichever device is
     * calling. Otherwise the firebase_id is bound to the calling user, replacing any id that user
     * had before. An empty nickname becomes "User" plus the id; for example, id 7 gives "User7". A
     * blank avatar_url or login_source leaves the old value in place.
     */
    private JsonElement register(Req req) throws ApiError {
        String firebaseId = req.required("firebase_id");
        Store.User u = store.userByFirebaseId(firebaseId);
        synchronized (store) {
            if (u == null) {
                u = req.user();
                u.firebaseId = firebaseId;
            }
            if (req.has("avatar_url")) u.avatarUrl = req.str("avatar_url");
            if (req.has("login_source")) u.loginSource = req.str("login_source");
            if (u.nickName.isEmpty()) u.nickName = "User" + u.id;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nick_name", u.nickName);
        o.addProperty("avatar_url", u.avatarUrl);
        o.addProperty("firebase_id", u.firebaseId);
        return o;
    }

    /**
     * Roles whose ownerId equals this user's id as text are removed, and the account fields are
     * cleared. The user record itself stays, with its device id and usage counts. A firebase_id
     * with no account gives BAD_PARAMS.
     */
    private JsonElement deleteUser(Req req) throws ApiError {
        String firebaseId = req.required("firebase_id");
        Store.User u = store.userByFirebaseId(firebaseId);
        if (u == null) throw new ApiError(BAD_PARAMS, "no account for firebase_id");
        synchronized (store) {
            String owner = Integer.toString(u.id);
            store.roles.values().removeIf(r -> owner.equals(r.ownerId));
            u.firebaseId = "";
            u.nickName = "";
            u.avatarUrl = "";
            u.loginSource = "";
        }
        return new JsonObject();
    }

    private static JsonElement usageJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("usage_count", u.usageCount);
        o.addProperty("usage_limit", Store.usageLimit(u));
        o.addProperty("pro_usage_count", u.proUsageCount);
        return o;
    }

    /**
     * The count is checked and decremented under the same lock, so it never drops below zero. At 0
     * the call fails with NO_USAGE.
     */
    private JsonElement deduct(Req req) throws ApiError {
        Store.User u = req.user();
        synchronized (store) {
            if (u.usageCount <= 0) throw new ApiError(NO_USAGE, "usage exhausted");
            u.usageCount--;
        }
        return new JsonObject();
    }

    /**
     * Rewards are counted separately for each type string, and a blank type is a key of its own.
     * Each accepted call adds Store.USES_PER_REWARD uses. Once REWARDS_PER_DAY is reached for that
     * type, the call fails with REWARD_LIMIT and changes nothing.
     */
    private JsonElement rewardUser(Req req) throws ApiError {
        Store.User u = req.user();
        String type = req.str("type").trim();
        synchronized (store) {
            int taken = u.rewardsTaken.getOrDefault(type, 0);
            if (taken >= Store.REWARDS_PER_DAY) throw new ApiError(REWARD_LIMIT, "reward limit reached");
            u.rewardsTaken.put(type, taken + 1);
            u.usageCount += Store.USES_PER_REWARD;
        }
        return new JsonObject();
    }

    /** The caller's stored config of role_id; a role with none saved has the empty one (no memory, no persona). */
    private JsonElement syncRoleConfig(Req req) throws ApiError {
        int roleId = req.intParam("role_id", 0);
        if (roleId <= 0) throw new ApiError(BAD_PARAMS, "missing param: role_id");
        Store.User u = req.user();
        synchronized (store) {
            JsonObject config = u.roleConfigs.get(roleId);
            return config == null ? roleConfig(roleId, "", "", -1, "") : config.deepCopy();
        }
    }

    private static JsonObject roleConfig(int roleId, String memory, String personaName, int personaGender, String personaDesc) {
        JsonObject config = new JsonObject();
        config.addProperty("role_id", roleId);
        config.addProperty("memory", memory);
        config.addProperty("persona_name", personaName);
        config.addProperty("persona_gender", personaGender);
        config.addProperty("persona_desc", personaDesc);
        return config;
    }

    /**
     * The whole config is replaced, and any field left out is reset. A save that sends only memory
     * therefore clears the persona: the text fields become "" and persona_gender becomes -1.
     */
    private JsonElement saveRoleConfig(Req req) throws ApiError {
        int roleId = req.intParam("role_id", 0);
        if (roleId <= 0) throw new ApiError(BAD_PARAMS, "missing param: role_id");
        JsonObject config = roleConfig(roleId, req.str("memory"), req.str("persona_name"),
                req.intParam("persona_gender", -1), req.str("persona_desc"));
        Store.User u = req.user();
        synchronized (store) {
            u.roleConfigs.put(roleId, config);
        }
        return new JsonObject();
    }

    /**
     * The answer is the number of rewards left for the type: REWARDS_PER_DAY minus those taken,
     * never below 0. For example, with two taken, the answer is REWARDS_PER_DAY - 2.
     */
    private JsonElement rewardedCount(Req req) {
        Store.User u = req.user();
        String type = req.str("type").trim();
        JsonObject o = new JsonObject();
        synchronized (store) {
            o.addProperty("rewarded", Math.max(0, Store.REWARDS_PER_DAY - u.rewardsTaken.getOrDefault(type, 0)));
        }
        return o;
    }

    /** QuickReplyData: {quick_replies:[...]} computed from the role's last answer. */
    private JsonElement inspiration(Req req) throws ApiError {
        String answer = req.required("answer");
        JsonArray arr = new JsonArray();
        for (String s : Writer.quickReplies(answer)) arr.add(s);
        JsonObject o = new JsonObject();
        o.add("quick_replies", arr);
        return o;
    }

    /**
     * is_pro must be blank, "0" or "1", and it is checked before the lock so a bad value changes
     * nothing. "1" keeps the user's current pro expiry. "0" sets the expiry to 0.
     */
    private JsonElement updateUser(Req req) throws ApiError {
        Store.User u = req.user();
        String isPro = req.str("is_pro").trim();
        if (!isPro.isEmpty() && !isPro.equals("0") && !isPro.equals("1")) throw new ApiError(BAD_PARAMS, "bad param: is_pro");
        synchronized (store) {
            if (isPro.equals("1")) store.setPro(u, true, u.proExpiry);
            if (isPro.equals("0")) store.setPro(u, false, 0);
            if (req.params.containsKey("fcm_token")) u.fcmToken = req.str("fcm_token");
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_pro", u.pro ? 1 : 0);
        o.addProperty("fcm_token", u.fcmToken);
        return o;
    }

    // ------------------------------------------------------------------ orders

    private JsonElement addOrder(Req req) throws ApiError {
        String orderId = req.required("order_id");
        String storeUser = req.required("store_user_id");
        long expiry = req.longParam("expiry_time", -1);
        if (expiry <= 0) throw new ApiError(BAD_PARAMS, "missing param: expiry_time");
        Store.User u = req.user();
        synchronized (store) {
            Store.Order o = new Store.Order();
            o.orderId = orderId;
            o.storeUserId = storeUser;
            o.expiryTime = expiry;
            o.userId = u.id;
            store.orders.put(orderId, o);
            if (expiry > System.currentTimeMillis()) store.setPro(u, true, Math.max(expiry, u.proExpiry));
        }
        return orderJson(orderId, u);
    }

    /**
     * An order matches by order_id or by store_user_id. Of the matches not yet expired, the one
     * with the latest expiry wins. That order is moved to the calling user, and the user's pro
     * expiry is set to the order's expiry.
     */
    private JsonElement recoverOrder(Req req) throws ApiError {
        String orderId = req.str("order_id").trim();
        String storeUser = req.str("store_user_id").trim();
        if (orderId.isEmpty() && storeUser.isEmpty()) throw new ApiError(BAD_PARAMS, "missing param: order_id or store_user_id");
        Store.User u = req.user();
        synchronized (store) {
            Store.Order best = null;
            for (Store.Order o : store.orders.values()) {
                boolean match = (!orderId.isEmpty() && orderId.equals(o.orderId))
                        || (!storeUser.isEmpty() && storeUser.equals(o.storeUserId));
                if (match && o.expiryTime > System.currentTimeMillis() && (best == null || o.expiryTime > best.expiryTime)) best = o;
            }
            if (best == null) throw new ApiError(BAD_PARAMS, "no valid order to recover");
            best.userId = u.id;
            store.setPro(u, true, best.expiryTime);
            return orderJson(best.orderId, u);
        }
    }

    /**
     * The expiry_time reported is the user's pro expiry, which can be later than this order's own
     * expiry.
     */
    private static JsonElement orderJson(String orderId, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("is_pro", u.pro ? 1 : 0);
        o.addProperty("expiry_time", u.proExpiry);
        return o;
    }

    // ------------------------------------------------------------------ roles

    private JsonElement categoriesJson() {
        JsonArray arr = new JsonArray();
        synchronized (store) {
            for (Map.Entry<Integer, String> e : store.categories.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("Category", e.getValue());
                arr.add(o);
            }
        }
        return arr;
    }

    /**
     * "page" is the page size, not a page number. offset counts roles, so page=20 with offset=40
     * asks for the roles from position 40 onwards. seed is passed through to Store.categoryRoles.
     * A negative size or offset fails with BAD_PARAMS.
     */
    private JsonElement roleList(Req req) throws ApiError {
        int categoryId = req.intParam("category_id", 0);
        int size = req.intParam("page", 20);
        int offset = req.intParam("offset", 0);
        long seed = req.longParam("seed", 0);
        if (size < 0 || offset < 0) throw new ApiError(BAD_PARAMS, "bad paging");
        return rolesJson(store.categoryRoles(categoryId, seed, offset, size), req.baseUrl);
    }

    /**
     * The default of -1 marks a missing role_id. Role id 0 is accepted and simply looked up.
     */
    private JsonElement roleInfo(Req req) throws ApiError {
        int roleId = req.intParam("role_id", -1);
        if (roleId < 0) throw new ApiError(BAD_PARAMS, "missing param: role_id");
        Store.Role r;
        synchronized (store) {
            r = store.roles.get(roleId);
        }
        if (r == null) throw new ApiError(BAD_PARAMS, "role not found: " + roleId);
        return roleJson(r, req.baseUrl);
    }

    private JsonElement search(Req req) throws ApiError {
        String keyword = req.required("keyword");
        return rolesJson(Store.page(store.search(keyword), req.intParam("offset", 0), req.intParam("page", 30)), req.baseUrl);
    }

    private JsonElement tagSearch(Req req) throws ApiError {
        String name = req.required("name");
        return rolesJson(Store.page(store.searchTag(name), req.intParam("offset", 0), req.intParam("page", 30)), req.baseUrl);
    }

    /**
     * Each role is serialized by roleJson, which takes the store lock separately for every role.
     */
    private JsonArray rolesJson(List<Store.Role> list, String base) {
        JsonArray arr = new JsonArray();
        for (Store.Role r : list) arr.add(roleJson(r, base));
        return arr;
    }

    private static String imageUrl(String base, String seedText, int w, int h) {
        return base + "/" + storagePath(seedText, w, h);
    }

    /**
     * There is no leading slash or host. pollJob returns this bare form for role images.
     */
    private static String storagePath(String seedText, int w, int h) {
        return "img/" + Png.hex(Png.colorOf(seedText)) + ".png?w=" + w + "&h=" + h;
    }

    /**
     * A stored image URL is used as it is. Only an empty one is replaced by a generated
     * placeholder, seeded by the role name and the image kind.
     */
    private static String bgOf(Store.Role r, String base) {
        return r.bgImage.isEmpty() ? imageUrl(base, r.name + "#bg", 360, 640) : r.bgImage;
    }

    private static String cardOf(Store.Role r, String base) {
        return r.cardImage.isEmpty() ? imageUrl(base, r.name + "#card", 300, 400) : r.cardImage;
    }

    private static String avatarOf(Store.Role r, String base) {
        return r.avatarImage.isEmpty() ? imageUrl(base, r.name + "#avatar", 128, 128) : r.avatarImage;
    }

    /**
     * A null owner marks a catalogue role, which shows its own nickName. A numeric owner shows
     * that user's nickname if set. Anything else shows "User" plus the owner key, for example
     * "User1".
     */
    private String creatorName(Store.Role r) {
        if (r.ownerId == null) return r.nickName;
        try {
            Store.User u = store.usersById.get(Integer.parseInt(r.ownerId));
            if (u != null && !u.nickName.isEmpty()) return u.nickName;
        } catch (NumberFormatException ignored) {
            // owner is not a numeric id
        }
        return "User" + r.ownerId;
    }

    /** ServerRoleInfo. */
    private JsonObject roleJson(Store.Role r, String base) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.roleId);
            o.addProperty("role_id", r.roleId);
            o.addProperty("name", r.name);
            o.addProperty("gender", r.gender);
            o.addProperty("bg_image", bgOf(r, base));
            o.addProperty("card_image", cardOf(r, base));
            o.addProperty("permission", r.permission);
            o.addProperty("brief_intro", r.briefIntro);
            o.addProperty("first", r.first);
            o.addProperty("paid", r.paid);
            o.addProperty("messages", r.messages);
            o.addProperty("connectors", r.connectors);
            o.addProperty("min_version", r.minVersion);
            o.addProperty("type", r.type);
            JsonArray arts = new JsonArray();
            for (JsonElement e : r.exampleArts) {
                JsonObject art = e.getAsJsonObject().deepCopy();
                art.addProperty("id", arts.size() + 1);
                art.addProperty("preview_url", imageUrl(base, art.get("prompt").getAsString(), 256, 256));
                arts.add(art);
            }
            if (arts.size() > 0) o.add("more_example_art", arts);
            o.addProperty("avatar_image", avatarOf(r, base));
            o.add("tags", store.tagsJson(r.tags));
            o.addProperty("nick_name", creatorName(r));
            JsonArray questions = new JsonArray();
            for (int i = 0; i < r.questions.size(); i++) {
                JsonObject q = new JsonObject();
                q.addProperty("id", i + 1);
                q.addProperty("question", r.questions.get(i));
                questions.add(q);
            }
            o.add("more_example_questions", questions);
            return o;
        }
    }

    /** CharacterData. */
    private JsonObject characterJson(Store.Role r, String base) {
        synchronized (store) {
            JsonObject o = new JsonObject();
            o.addProperty("role_id", r.roleId);
            o.addProperty("name", r.name);
            o.addProperty("card_image", cardOf(r, base));
            o.addProperty("bg_image", bgOf(r, base));
            o.addProperty("avatar_image", avatarOf(r, base));
            o.addProperty("brief_intro", r.briefIntro);
            o.addProperty("first", r.first);
            o.add("tags", store.tagsJson(r.tags));
            o.addProperty("gender", r.gender);
            o.addProperty("nick_name", creatorName(r));
            o.addProperty("describe", r.describe);
            o.addProperty("permission", r.permission);
            return o;
        }
    }

    // ------------------------------------------------------------------ my characters

    /**
     * Owner of created characters: the "user_id" the app sends. The app sends "1" for a user
     * without a server id (CreateCharacterWorker, UpdateCharacterRequest), while CreateCharacterRequest
     * and DeleteCharacterRequest send the raw id (0 or below then), so every id of 0 or below is
     * read as "1". Without user_id, the calling user's id.
     */
    private String ownerKey(Req req) {
        String id = req.str("user_id").trim();
        if (id.isEmpty()) return Integer.toString(req.user().id);
        try {
            return Integer.parseInt(id) <= 0 ? "1" : id;
        } catch (NumberFormatException e) {
            return id;
        }
    }

    /**
     * All checks come before store.createRole, so a rejected request creates no role: the required
     * texts, gender in 0..2, and blocked words in name, intro, first and describe. A manual
     * creation uses the card image as the avatar. An automatic one leaves the avatar empty, so a
     * placeholder avatar is generated.
     */
    private JsonElement createCharacter(Req req, boolean manual) throws ApiError {
        String owner = ownerKey(req);
        String name = req.required("role_name");
        String intro = req.required("brief_intro");
        String first = req.required("first");
        int gender = req.intParam("gender", 0);
        int permission = req.intParam("permission", 1);
        if (gender < 0 || gender > 2) throw new ApiError(BAD_PARAMS, "bad param: gender");
        if (store.blockedWordIn(name, intro, first, req.str("describe")) != null) {
            throw new ApiError(SENSITIVE_WORDS, "sensitive words");
        }
        Store.Role r = store.createRole(owner);
        synchronized (store) {
            r.name = name;
            r.briefIntro = intro;
            r.first = first;
            r.gender = gender;
            r.permission = permission;
            r.describe = req.str("describe");
            r.tags = store.parseTags(req.str("tags"));
            r.bgImage = req.str("bg_image").trim();
            r.cardImage = req.str("card_image").trim();
            r.avatarImage = manual ? r.cardImage : "";
        }
        return characterJson(r, req.baseUrl);
    }

    /**
     * The owner key is compared as text with the role's ownerId. A role that exists but belongs to
     * another key fails with "not yours", just as a missing role fails with "not found".
     */
    private Store.Role ownedRole(Req req) throws ApiError {
        int roleId = req.intParam("role_id", -1);
        if (roleId < 0) throw new ApiError(BAD_PARAMS, "missing param: role_id");
        String owner = ownerKey(req);
        synchronized (store) {
            Store.Role r = store.roles.get(roleId);
            if (r == null) throw new ApiError(BAD_PARAMS, "role not found: " + roleId);
            if (!owner.equals(r.ownerId)) throw new ApiError(BAD_PARAMS, "role " + roleId + " is not yours");
            return r;
        }
    }

    /**
     * Blank name, intro, first, bg_image or card_image values keep the old ones. gender,
     * permission, describe and tags change whenever their key is sent, so "describe=" clears the
     * description. "gender=" with no value falls back to the current gender through intParam. A
     * new card image also becomes the avatar.
     */
    private JsonElement updateCharacter(Req req) throws ApiError {
        Store.Role r = ownedRole(req);
        if (store.blockedWordIn(req.str("role_name"), req.str("brief_intro"), req.str("first"), req.str("describe")) != null) {
            throw new ApiError(SENSITIVE_WORDS, "sensitive words");
        }
        int gender = req.intParam("gender", r.gender);
        int permission = req.intParam("permission", r.permission);
        synchronized (store) {
            if (req.has("role_name")) r.name = req.str("role_name").trim();
            if (req.params.containsKey("gender")) r.gender = gender;
            if (req.has("brief_intro")) r.briefIntro = req.str("brief_intro").trim();
            if (req.has("first")) r.first = req.str("first").trim();
            if (req.params.containsKey("permission")) r.permission = permission;
            if (req.params.containsKey("describe")) r.describe = req.str("describe");
            if (req.params.containsKey("tags")) r.tags = store.parseTags(req.str("tags"));
            if (req.has("bg_image")) r.bgImage = req.str("bg_image").trim();
            if (req.has("card_image")) {
                r.cardImage = req.str("card_image").trim();
                r.avatarImage = r.cardImage;
            }
        }
        return characterJson(r, req.baseUrl);
    }

    /**
     * Only the role entry is removed. Users' saved role configs for that role id stay in their
     * maps.
     */
    private JsonElement deleteCharacter(Req req) throws ApiError {
        Store.Role r = ownedRole(req);
        synchronized (store) {
            store.roles.remove(r.roleId);
        }
        return new JsonObject();
    }

    /**
     * Without user_id, the list is of the calling user's own characters.
     */
    private JsonElement listCharacters(Req req) {
        JsonArray arr = new JsonArray();
        for (Store.Role r : store.rolesOf(ownerKey(req))) arr.add(characterJson(r, req.baseUrl));
        return arr;
    }

    /**
     * Each category id from tagCategoryNames is paired with its tag list from tagCategoryTags.
     */
    private JsonElement tagCategoriesJson() {
        JsonArray arr = new JsonArray();
        synchronized (store) {
            for (Map.Entry<Integer, String> e : store.tagCategoryNames.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("category_id", e.getKey());
                o.addProperty("category_name", e.getValue());
                o.add("tags", store.tagsJson(store.tagCategoryTags.get(e.getKey())));
                arr.add(o);
            }
        }
        return arr;
    }

    /**
     * A blank keyword passes System.nanoTime() to the writer, so each call can differ. A non-blank
     * keyword passes 0. The writer's four strings are name, gender as text (parsed to int here),
     * brief_intro and first.
     */
    private JsonElement aiWriter(Req req) throws ApiError {
        String keyword = req.str("keyword");
        if (store.blockedWordIn(keyword) != null) throw new ApiError(SENSITIVE_WORDS, "sensitive words");
        String[] r = Writer.aiWriter(keyword, keyword.trim().isEmpty() ? System.nanoTime() : 0);
        JsonObject o = new JsonObject();
        o.addProperty("name", r[0]);
        o.addProperty("gender", Integer.parseInt(r[1]));
        o.addProperty("brief_intro", r[2]);
        o.addProperty("first", r[3]);
        return o;
    }

    // ------------------------------------------------------------------ survey

    private final Map<Integer, String> surveyAnswers = new LinkedHashMap<>();

    /**
     * status is 1 only when two things hold: install_days is at least the threshold, and no survey
     * answer is stored under this user's id. The system property
     * mivatia.server.surveyMinInstallDays overrides the Store's threshold. For example, with a
     * threshold of 3, install_days=5 and no answer give status 1. The link carries the user id
     * that serveSurveyForm stores the answer under.
     */
    private JsonElement survey(Req req) throws ApiError {
        int days = req.intParam("install_days", 0);
        Store.User u = req.user();
        boolean open;
        synchronized (surveyAnswers) {
            open = days >= Integer.getInteger("mivatia.server.surveyMinInstallDays", store.surveyMinInstallDays)
                    && !surveyAnswers.containsKey(u.id);
        }
        JsonObject s = new JsonObject();
        s.addProperty("link", req.baseUrl + SURVEY_FORM + "?user=" + u.id);
        s.addProperty("status", open ? 1 : 0);
        JsonObject o = new JsonObject();
        o.add("survey", s);
        return o;
    }

    /** GET shows a one-question form; POST stores the answer for the user and thanks them. */
    private void serveSurveyForm(HttpExchange ex, Req req) throws IOException {
        String html;
        if ("POST".equalsIgnoreCase(req.method) && req.has("answer")) {
            int user = -1;
            try {
                user = Integer.parseInt(req.str("user").trim());
            } catch (NumberFormatException ignored) {
                // anonymous answer
            }
            synchronized (surveyAnswers) {
                surveyAnswers.put(user, req.str("answer"));
            }
            html = "<html><body><p>Thank you for your answer.</p></body></html>";
        } else {
            String user = URLEncoder.encode(req.str("user"), StandardCharsets.UTF_8);
            html = "<html><body><form method=\"post\" action=\"" + SURVEY_FORM + "?user=" + user + "\">"
                    + "<p>How do you like the app?</p><textarea name=\"answer\"></textarea>"
                    + "<button type=\"submit\">Send</button></form></body></html>";
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ image jobs

    private JsonElement submitJob(Req req, boolean roleImage) throws ApiError {
        String prompt = req.str("prompt").trim();
        String imgPath = req.str("img_path").trim();
        if (prompt.isEmpty() && imgPath.isEmpty()) throw new ApiError(BAD_PARAMS, "missing param: prompt");
        if (store.blockedWordIn(prompt) != null) throw new ApiError(SENSITIVE_WORDS, "sensitive words");
        int style = req.intParam("style_id", req.intParam("style", 0));
        Store.User u = req.user();
        String userKey = Integer.toString(u.id);
        synchronized (store) {
            long now = System.currentTimeMillis();
            for (Store.Job j : store.jobs.values()) {
                if (j.userKey.equals(userKey) && !j.stopped && now - j.begin < j.totalMs) {
                    throw new ApiError(FREQUENCY_LIMIT, "a job is still running");
                }
            }
            // These checks apply to role images only. is_pro=1 needs a pro user. use_credit=1
            // spends one use for a non-pro user and fails at 0 uses.
            if (roleImage) {
                if (req.flag("is_pro") && !u.pro) throw new ApiError(VIP_MISMATCH, "not a pro user");
                if (req.flag("use_credit") && !u.pro) {
                    if (u.usageCount <= 0) throw new ApiError(ART_USAGE_USED_UP, "usage used up");
                    u.usageCount--;
                }
            }
        }
        // The seed combines the prompt (or img_path), gender and style, so "cat", gender 1 and
        // style 3 give "cat#1#3".
        String seedText = (prompt.isEmpty() ? imgPath : prompt) + "#" + req.str("gender") + "#" + style;
        Store.Job j = store.newJob(userKey, seedText, style, 1);
        JsonObject o = new JsonObject();
        o.addProperty("job_id", j.id);
        // This converts milliseconds to whole seconds, rounding up: totalMs 4500 gives 5, and 4000
        // gives 4.
        o.addProperty("count_down", (int) ((j.totalMs + 999) / 1000));
        return o;
    }

    /** ArtSdResult (role images) or SdResult (chat pictures): status 0 queued, 1 generating, 2 done, -1 stopped. */
    private JsonElement pollJob(Req req, boolean roleImage) throws ApiError {
        String id = req.required("job_id");
        Store.Job j = store.job(id);
        if (j == null) throw new ApiError(BAD_PARAMS, "unknown job_id");
        long now = System.currentTimeMillis();
        long elapsed = now - j.begin;
        int status;
        JsonArray images = new JsonArray();
        synchronized (store) {
            if (j.stopped) {
                status = -1;
            } else if (elapsed < j.queuedMs) {
                status = 0;
            } else if (elapsed < j.totalMs) {
                status = 1;
            } else {
                status = 2;
                if (j.end == 0) j.end = j.begin + j.totalMs;
                for (int i = 0; i < j.count; i++) {
                    // role images are storage paths (the app puts its storage host in front)
                    images.add(roleImage ? storagePath(j.prompt + "#" + i, 512, 768)
                            : imageUrl(req.baseUrl, j.prompt + "#" + i, 512, 512));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("images", images);
        if (roleImage) {
            o.addProperty("begin", j.begin);
            o.addProperty("end", j.end);
            // The count_down is the remaining time rounded up to whole seconds: totalMs 10000 with
            // 3200 elapsed gives (6800 + 999) / 1000 = 7. It is 0 once a job is done or stopped.
            o.addProperty("count_down", status == 0 || status == 1 ? (int) ((j.totalMs - elapsed + 999) / 1000) : 0);
        }
        return o;
    }

    /**
     * Only a job still running can be stopped; its end is set to the stop time. A job already done
     * or stopped is left as it is, and the call still succeeds. An unknown job_id fails with
     * BAD_PARAMS.
     */
    private JsonElement stopJob(Req req) throws ApiError {
        String id = req.required("job_id");
        Store.Job j = store.job(id);
        if (j == null) throw new ApiError(BAD_PARAMS, "unknown job_id");
        synchronized (store) {
            if (!j.stopped && j.end == 0 && System.currentTimeMillis() - j.begin < j.totalMs) {
                j.stopped = true;
                j.end = System.currentTimeMillis();
            }
        }
        return new JsonObject();
    }

    /** GET /img/<rrggbb>.png?w=&h= : a solid PNG of that colour (sizes 1..1024, default 256). */
    private void serveImage(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/img/".length());
        Map<String, String> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        if (!name.matches("[0-9a-fA-F]{6}\\.png")) {
            sendJson(ex, 404, envelope(BAD_PARAMS, "unknown image", null));
            return;
        }
        int rgb = Integer.parseInt(name.substring(0, 6), 16);
        int w = clampSize(q.get("w"));
        int h = clampSize(q.get("h"));
        byte[] png = Png.solid(w, h, rgb);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.getResponseHeaders().set("Cache-Control", "max-age=86400");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    /**
     * parseInt throws for a missing (null) or non-numeric value, which gives 256. Numbers are
     * clamped, so "2000" gives 1024 and "0" gives 1.
     */
    private static int clampSize(String v) {
        try {
            return Math.max(1, Math.min(1024, Integer.parseInt(v)));
        } catch (RuntimeException e) {
            return 256;
        }
    }

    // ------------------------------------------------------------------ streamed chat

    /**
     * POST /chat/openai: the reply goes out as plain text in whole-word chunks; a failure is a
     * single {code,msg} JSON chunk (HTTP 200, as the app reads only the body).
     */
    private void streamChat(HttpExchange ex, Req req) throws IOException {
        String reply;
        try {
            reply = composeChat(req);
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("msg", e.getMessage());
            byte[] bytes = GSON.toJson(err).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0); // chunked
        try (OutputStream out = ex.getResponseBody()) {
            for (String piece : Writer.pieces(reply)) {
                out.write(piece.getBytes(StandardCharsets.UTF_8));
                out.flush();
                long delay = streamDelayMs;
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // Setting the interrupt flag again lets the stop() shutdown see that this
                        // worker was interrupted. The stream then ends early.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        } catch (IOException e) {
            // the client stopped reading (user pressed stop): nothing more to send
        }
    }

    /**
     * The checks run in this order: parse messages (a JSON array of {role, content, date}) and
     * fail with BAD_PARAMS on any parse error or an empty array. Then total content length over
     * MAX_CHAT_CHARS gives TOKEN_LIMIT, and blocked words in the last "user" turn give
     * CONTENT_INAPPROPRIATE. After that the role is looked up and uses are spent. A missing
     * role_id is -1.
     */
    private String composeChat(Req req) throws ApiError {
        int roleId = req.intParam("role_id", -1);
        String rawMessages = req.required("messages");
        List<Writer.Turn> turns = new ArrayList<>();
        try {
            JsonArray arr = JsonParser.parseString(rawMessages).getAsJsonArray();
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                Writer.Turn t = new Writer.Turn();
                t.role = o.has("role") ? o.get("role").getAsString() : "";
                t.content = o.has("content") && !o.get("content").isJsonNull() ? o.get("content").getAsString() : "";
                t.date = o.has("date") ? o.get("date").getAsLong() : 0;
                turns.add(t);
            }
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAMS, "bad param: messages");
        }
        if (turns.isEmpty()) throw new ApiError(BAD_PARAMS, "bad param: messages");
        int chars = 0;
        for (Writer.Turn t : turns) chars += t.content.length();
        if (chars > MAX_CHAT_CHARS) throw new ApiError(TOKEN_LIMIT, "conversation too long");
        String lastUser = null;
        for (Writer.Turn t : turns) if ("user".equals(t.role)) lastUser = t.content;
        if (store.blockedWordIn(lastUser) != null) throw new ApiError(CONTENT_INAPPROPRIATE, "content inappropriate");

        Store.Role role;
        synchronized (store) {
            role = store.roles.get(roleId);
        }
        // The temporary role is built only for this reply and never stored. Its briefIntro comes
        // from the first non-empty system turn.
        if (role == null) {
            // A role only the app knows (local config): described by the system preset.
            role = new Store.Role();
            role.roleId = roleId;
            for (Writer.Turn t : turns) {
                if ("system".equals(t.role) && !t.content.isEmpty()) {
                    String s = t.content.trim();
                    int dot = s.indexOf('.');
                    // The intro is cut before the first '.' when that dot is not the first
                    // character, so "You are Mia. Be kind." gives "You are Mia". Otherwise the
                    // first 120 characters are used.
                    role.briefIntro = dot > 0 ? s.substring(0, dot) : s.substring(0, Math.min(120, s.length()));
                    break;
                }
            }
        }
        Store.User u = req.user();
        int modelStyle = req.intParam("model_style", 0);
        // For a non-pro user, every chat spends one use. A model_style above 0 also spends one
        // paid-model use. For example, a non-pro user with 3 uses and 1 paid-model use who sends
        // model_style=1 is left with 2 and 0.
        synchronized (store) {
            if (role.paid == 1 && !u.pro && u.usageCount <= 0) throw new ApiError(NO_USAGE, "usage exhausted");
            // a non-pro user's chat spends one of the day's uses (rewarded ads add more)
            if (!u.pro) {
                if (u.usageCount <= 0) throw new ApiError(REQUEST_LIMIT, "request limit reached");
                u.usageCount--;
            }
            if (modelStyle > 0 && !u.pro) {
                if (u.proUsageCount <= 0) throw new ApiError(PAID_MODEL_LIMIT, "paid model uses used up");
                u.proUsageCount--;
            }
        }
        // memory and persona are passed to the writer as the raw strings the app sent.
        return Writer.chatReply(role, turns, req.str("memory"), req.str("persona"));
    }
}
