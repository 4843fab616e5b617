package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Stand-in for the shop's API server ("phoneTribe_interface"): a small HTTP server on localhost that
 * answers the app's requests (AccountManage, ContentManage, Content2Manage) from its state and from
 * the catalogue in catalogue.json. Each answer is base64 of the JSON text, as the app expects.
 * The area classes (AccountApi, HomeApi, RentApi, OrderApi, PromoApi) register one handler per request path.
 */
public final class ApiServer {

    /** Answers one request: the form fields in, the JSON reply out. */
    public interface Handler {
        JsonElement handle(Map<String, String> form) throws Exception;
    }

    private static final Logger LOG = Logger.getLogger("ApiServer");
    private static ApiServer instance;

    /** The catalogue: one object per area (account, home, rent, promo). */
    public final JsonObject data;
    /** Registered users by mobile number: userId, mobile, password, nickName, email. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Every order, in the shape of the order list's rows plus "memberId". */
    public final List<JsonObject> orders = new ArrayList<>();
    private int nextId = 1000;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    /** Every picture of the catalogue is this one plain picture (picture.png beside it). */
    private final byte[] picture;

    private ApiServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The catalogue's picture addresses name "{port}": the pictures are served here, under /img/.
        String catalogue = new String(read(ApiServer.class.getResourceAsStream("/catalogue.json")), StandardCharsets.UTF_8);
        data = new JsonParser().parse(catalogue.replace("{port}", String.valueOf(http.getAddress().getPort())))
                .getAsJsonObject();
        for (JsonElement u : data.getAsJsonObject("account").getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("mobile").getAsString(), u.getAsJsonObject().deepCopy());
        }
        AccountApi.register(this);
        HomeApi.register(this);
        RentApi.register(this);
        OrderApi.register(this);
        PromoApi.register(this);
        http.createContext("/phoneTribe_interface/", this::serve);
        picture = read(ApiServer.class.getResourceAsStream("/picture.png"));
        http.createContext("/img/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            reply(ex, 200, picture);
        });
        http.start();
    }

    /** Starts the one server of this process on a free port and points the app at it. */
    public static synchronized ApiServer start() throws Exception {
        if (instance == null) {
            instance = new ApiServer(0);
            System.setProperty("phonetribe.api", instance.url());
            LOG.info("API stand-in at " + instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/phoneTribe_interface/";
    }

    /** A fresh id for anything the server creates. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public JsonObject userById(String userId) {
        return find(users.values(), "userId", userId);
    }

    /** A new order of the member for one item, kept in orders. */
    public JsonObject newOrder(String memberId, String module, String status, JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", newId());
        o.addProperty("orderModule", module);
        o.addProperty("orderStatus", status);
        o.addProperty("orderNum", 1);
        o.add("sumPrice", item.get("itemPrice"));
        o.add("list", list(item));
        o.addProperty("memberId", memberId);
        orders.add(o);
        return o;
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of a path, so that a test that answers it otherwise can put it back. */
    public Handler handler(String path) {
        return handlers.get(path);
    }

    private void serve(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring("/phoneTribe_interface/".length());
        Handler handler = handlers.get(path);
        byte[] body;
        int code = 200;
        try {
            if (handler == null) {
                code = 404;
                body = ("no such request: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                String json = new Gson().toJson(handler.handle(form(ex)));
                body = Base64.getMimeEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        LOG.info(path + " -> " + code);
        reply(ex, code, body);
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws java.io.IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static Map<String, String> form(HttpExchange ex) throws java.io.IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(read(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The usual envelope: state 0 and the result list. */
    public static JsonObject ok(JsonArray result) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("message", "成功");
        o.add("result", result);
        return o;
    }

    /** The usual envelope for a refused request: state 1 and the reason. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("message", message);
        o.add("result", new JsonArray());
        return o;
    }

    /** The envelope of the screens that read getItems(). */
    public static JsonObject items(JsonElement items) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    /** The first object whose field has that value, or null. */
    public static JsonObject find(Iterable<? extends JsonElement> all, String field, String value) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Page pageNum (1-based) of size rows. */
    public static JsonArray page(Iterable<? extends JsonElement> all, int pageNum, int size) {
        JsonArray rows = new JsonArray();
        int i = 0;
        for (JsonElement e : all) {
            if (i++ / size == pageNum - 1) {
                rows.add(e);
            }
        }
        return rows;
    }

    public static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    public static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
