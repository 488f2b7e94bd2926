/*
 * Stand-in for the app's remote API server, which can't be had. A small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver, Gson for JSON) that answers GET /api?r=<route>&... and
 * GET /page/<name>. It computes every answer from its JSON data file: goods filtered by the given
 * parameters, ordered, paged and counted; rush items stamped with its own clock; suggestions by
 * title prefix; urls in the data that start with "/" made absolute with its own base url.
 */
package com.obtator.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;

    private ApiStandInServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) answering from the given data file. */
    public static ApiStandInServer start(int port, File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new ApiStandInServer(port, new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** args: port (0 = free port), data file. Prints the base url and keeps running. */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: ApiStandInServer <port> <dataFile>");
            System.exit(2);
        }
        ApiStandInServer s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api") || path.equals("/api/")) {
                send(ex, 200, "application/json", GSON.toJson(answer(query(ex.getRequestURI().getRawQuery()))));
            } else if (path.startsWith("/page/") && has(obj("pages"), path.substring(6))) {
                send(ex, 200, "text/html", obj("pages").get(path.substring(6)).getAsString());
            } else {
                send(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject answer(Map<String, String> q) {
        String route = q.getOrDefault("r", "");
        switch (route) {
            case "goods/list": return goodsList(q);
            case "ddq/rounds": return ok(arr("rounds"), -1);
            case "ddq/every": {
                JsonArray items = new JsonArray();
                long now = System.currentTimeMillis() / 1000;
                for (JsonElement e : arr("every")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.addProperty("server_time", now);
                    items.add(item);
                }
                return ok(items, -1);
            }
            case "today/classify": return ok(arr("categories"), -1);
            case "index/title": return ok(data.get("title"), -1);
            case "index/float": return ok(data.get("float_ad"), -1);
            case "index/effects": return ok(data.get("effects"), -1);
            case "editor/say": return ok(data.get("editor_say"), -1);
            case "search/hot": {
                JsonObject hot = new JsonObject();
                hot.add("hot", arr("hot_words"));
                hot.add("category", arr("search_categories"));
                return ok(hot, -1);
            }
            case "search/suggest": {
                String keyword = q.getOrDefault("keyword", "").trim();
                Set<String> titles = new LinkedHashSet<>();
                for (JsonElement g : arr("goods")) {
                    String title = text(g.getAsJsonObject(), "title");
                    if (!keyword.isEmpty() && title.startsWith(keyword) && titles.size() < 10) {
                        titles.add(title);
                    }
                }
                return ok(GSON.toJsonTree(titles), -1);
            }
            case "personal/page": {
                String code = q.getOrDefault("code", "");
                if (!has(obj("personal_pages"), code)) {
                    return error("unknown personal page code: " + code);
                }
                JsonObject page = new JsonObject();
                page.add("url", obj("personal_pages").get(code));
                return ok(page, -1);
            }
            case "app/share": return ok(data.get("share"), -1);
            case "app/version": {
                String line = q.getOrDefault("line", "");
                return has(obj("versions"), line) ? ok(obj("versions").get(line), -1)
                        : error("unknown version line: " + line);
            }
            default: return error("unknown route: " + route);
        }
    }

    private JsonObject goodsList(Map<String, String> q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (same(g, "cid", q.get("cid")) && same(g, "tab", q.get("tab")) && same(g, "round", q.get("round"))
                    && (!"1".equals(q.get("discount")) || flag(g, "discount"))
                    && (!"1".equals(q.get("new")) || flag(g, "is_new"))
                    && (blank(q.get("keyword")) || text(g, "title").contains(q.get("keyword").trim()))) {
                found.add(g);
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> num(g, "price"));
        switch (toInt(q.get("sort"), 0)) {
            case 1: found.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "sales")).reversed()); break;
            case 2: found.sort(byPrice); break;
            case 3: found.sort(byPrice.reversed()); break;
            default: break;
        }
        int page = Math.max(1, toInt(q.get("page"), 1));
        int size = toInt(q.get("size"), 20);
        size = size > 0 ? size : 20;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(found.get(i));
        }
        return ok(items, found.size());
    }

    // ---- helpers ----

    /** status 0; total = the given count, or the size of an array answer (else 0). */
    private JsonObject ok(JsonElement body, int total) {
        boolean isArray = body != null && body.isJsonArray();
        return envelope(0, "", body == null ? JsonNull.INSTANCE : absolute(body),
                total >= 0 ? total : isArray ? body.getAsJsonArray().size() : 0);
    }

    private static JsonObject error(String msg) {
        return envelope(1, msg, JsonNull.INSTANCE, 0);
    }

    private static JsonObject envelope(int status, String msg, JsonElement body, int total) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        r.add("data", body);
        r.addProperty("total", total);
        return r;
    }

    /** A copy of e with every text that starts with a single "/" prefixed by the base url. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(m -> o.add(m.getKey(), absolute(m.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        String s = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : "";
        return s.startsWith("/") && !s.startsWith("//") ? new JsonPrimitive(getBaseUrl() + s.substring(1)) : e;
    }

    private JsonArray arr(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject obj(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** An absent or empty filter matches; numbers compare by value, texts by equality. */
    private static boolean same(JsonObject g, String key, String want) {
        if (blank(want)) {
            return true;
        }
        JsonElement e = g.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsDouble() == Double.parseDouble(want.trim())
                    : e.getAsString().equals(want.trim());
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    private static boolean flag(JsonObject g, String key) {
        return g.has(key) && g.get(key).isJsonPrimitive() && g.get(key).getAsBoolean();
    }

    private static String text(JsonObject g, String key) {
        return g.has(key) && g.get(key).isJsonPrimitive() ? g.get(key).getAsString() : "";
    }

    private static double num(JsonObject g, String key) {
        return g.has(key) && g.get(key).isJsonPrimitive() ? g.get(key).getAsDouble() : 0;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s, int fallback) {
        try {
            return blank(s) ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
