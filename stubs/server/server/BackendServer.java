package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's own backend server, which can't be had here. It listens on 127.0.0.1,
 * answers the paths of the app's Retrofit interfaces in the shapes the app's models read, checks
 * sign-in against the users in stubs/server/users.json, and keeps what is posted so that lists
 * and details show it back. Handlers are registered per path; a path with no handler answers 404.
 */
public final class BackendServer {

    /** Answers one request; body is the request's JSON body (JsonNull when it has none). */
    public interface Handler {
        MockResponse handle(RecordedRequest request, String text, JsonElement body);
    }

    /** Answers one request of a signed-in user. */
    interface UserHandler {
        MockResponse handle(RecordedRequest request, JsonObject user, JsonElement body);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();
    private final JsonArray users;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    final Gson gson = new Gson();

    public BackendServer() throws IOException {
        users = read("users").getAsJsonArray();
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get("stubs/server"))) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                String name = file.getFileName().toString().replaceFirst("\\.json$", "");
                if (!name.equals("users") && file.toString().endsWith(".json")) {
                    data.put(name, read(name).getAsJsonObject());
                }
            }
        }
        Routes.register(this);
        FlowRoutes.register(this);
        DocRoutes.register(this);
        MeetingRoutes.register(this);
        VideoRoutes.register(this);
        CarRoutes.register(this);
        OthersRoutes.register(this);
        StaffRoutes.register(this);
        SettingRoutes.register(this);
    }

    private static JsonElement read(String name) throws IOException {
        try (Reader reader = new InputStreamReader(
                Files.newInputStream(Paths.get("stubs/server/" + name + ".json")), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** A data file of the stand-in (stubs/server/<name>.json), read at construction. */
    JsonObject data(String name) {
        return data.get(name);
    }

    /** Starts on 127.0.0.1 and returns the base URL the app's server-address setting takes. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                received.add(request);
                String path = request.getRequestUrl().encodedPath().replaceFirst("^/api/", "");
                Handler handler = handlers.get(path);
                if (handler == null) {
                    return new MockResponse().setResponseCode(404);
                }
                // the body stays in the request for the handlers of uploads, which keep its bytes
                String text = request.getBody().clone().readUtf8();
                // form and multipart bodies are read by their handlers from the text
                String type = request.getHeader("Content-Type");
                JsonElement body = text.isEmpty() || type != null && !type.contains("json")
                        ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
                try {
                    return handler.handle(request, text, body);
                } catch (RuntimeException e) {
                    // a handler's fault answers at once, so that the app does not wait for its read timeout
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Every request that reached the server, in order. */
    public List<RecordedRequest> received() {
        return received;
    }

    /** The records kept under a name (what was posted), oldest first. */
    public synchronized List<JsonObject> records(String name) {
        return records.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Keeps a posted record under a name, giving it the next "Id" when it has none. */
    public synchronized JsonObject keep(String name, JsonObject record) {
        List<JsonObject> list = records(name);
        if (!record.has("Id")) {
            record.addProperty("Id", list.size() + 1);
        }
        list.add(record);
        return record;
    }

    /** The user (or address-book colleague of others.json) with this EmpId, or null. */
    JsonObject userById(int empId) {
        JsonArray people = new JsonArray();
        people.addAll(users);
        if (data.containsKey("others") && data.get("others").has("Colleagues")) {
            people.addAll(data.get("others").getAsJsonArray("Colleagues"));
        }
        for (JsonElement e : people) {
            if (e.getAsJsonObject().get("EmpId").getAsInt() == empId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose account and password match, or null. */
    JsonObject user(String account, String password) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("UserName").getAsString().equals(account) && u.get("Pwd").getAsString().equals(password)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose field (UserName, Mobile) has this value, or null: SMS sign-in and password reset. */
    JsonObject userWith(String field, String value) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens a session for a user and returns its token. */
    synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    /** The user of a session token, or null. */
    synchronized JsonObject sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** The user of a form page's link: userName and securityCode = md5(timeSpan + the user's token), or null. */
    synchronized JsonObject pageUser(String userName, String timeSpan, String securityCode) {
        for (Map.Entry<String, JsonObject> session : sessions.entrySet()) {
            if (session.getValue().get("UserName").getAsString().equals(userName)
                    && md5Hex(timeSpan + session.getKey()).equals(securityCode)) {
                return session.getValue();
            }
        }
        return null;
    }

    /** Ends every session of a user (sign-out). */
    synchronized void closeSessions(JsonObject user) {
        sessions.values().removeIf(u -> u == user);
    }

    /** A handler for paths that need a signed-in user; others get 401 as from the real server. */
    Handler signedIn(UserHandler handler) {
        return (request, text, body) -> {
            JsonObject user = userOf(request, text);
            return user == null ? error(401, "未登录或登录已过期") : handler.handle(request, user, body);
        };
    }

    /**
     * The signed-in user of a request, or null: the app signs each request with
     * "Basic base64(username=..&timestamp=..&signature=..)", the signature being the MD5 of the
     * sorted user name, time stamp, path from /api/, body and the session's token.
     */
    synchronized JsonObject userOf(RecordedRequest request, String body) {
        String auth = request.getHeader("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            System.err.println("unreadable Authorization: " + request.getHeaders().values("Authorization"));
            return null;
        }
        for (String pair : decoded.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String url = request.getRequestUrl().toString();
        for (Map.Entry<String, JsonObject> session : sessions.entrySet()) {
            if (!session.getValue().get("UserName").getAsString().equals(fields.get("username"))) {
                continue;
            }
            String[] parts = {fields.get("username"), fields.get("timestamp"), url.substring(url.indexOf("/api/")), body, session.getKey()};
            Arrays.sort(parts);
            if (md5Hex(String.join("", parts)).equals(fields.get("signature"))) {
                return session.getValue();
            }
        }
        return null;
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof JsonElement ? body.toString() : gson.toJson(body));
    }

    /** The error body the app reads on 401/403 (ErrorModel). */
    MockResponse error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("ErrorCode", code);
        e.addProperty("ErrorMessage", message);
        return json(e).setResponseCode(code);
    }

    /** BaseResponseModel / ArrayResponseModel envelope; 2000 means success. */
    MockResponse envelope(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 2000);
        o.addProperty("Message", "");
        o.add("Data", data);
        return json(o);
    }

    /** OperationResult; 1 means success. */
    MockResponse operation(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Message", message);
        return json(o);
    }

    /** PagedQueryResponseModel of the records kept under a name. */
    MockResponse page(String name) {
        return json(paged(records(name), 0, Integer.MAX_VALUE));
    }

    /** PagedQueryResponseModel of one page (pageIndex from 0) of the items. */
    static JsonObject paged(List<JsonObject> all, int pageIndex, int pageSize) {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        all.stream().skip((long) pageIndex * pageSize).limit(pageSize).forEach(items::add);
        o.add("Items", items);
        o.addProperty("TotalCount", all.size());
        return o;
    }

    /** A query parameter of the request as an int, or the fallback when it is absent. */
    static int intQuery(RecordedRequest request, String name, int fallback) {
        String value = request.getRequestUrl().queryParameter(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** Now, in the date form the app's Gson reads. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
