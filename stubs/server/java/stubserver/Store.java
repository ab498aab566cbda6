// Stand-in for the app's REST backend: the store (collections of records) and the route table from
// the data file. Every endpoint is answered by the same generic actions; see StubServer for the format.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    private static final List<String> LIMIT_NAMES = Arrays.asList("limit", "pagesize", "pageSize", "page_size");

    /** One request as the store sees it: fields from query, form, JSON body and multipart parts. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, JsonElement> fields = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final String base;
        String firstFile;

        Request(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        String field(String name) {
            return text(fields.get(name));
        }
    }

    /** An answer with a non-1 code. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Failure(String msg) {
            super(msg);
        }
    }

    private static final class Route {
        final JsonObject spec;
        final Map<String, String> when;

        Route(JsonObject spec, Map<String, String> when) {
            this.spec = spec;
            this.when = when;
        }
    }

    private final JsonObject collections;
    private final Map<String, List<Route>> routes = new HashMap<>();

    Store(JsonObject file) {
        collections = file.has("collections") ? file.getAsJsonObject("collections") : new JsonObject();
        JsonElement table = file.get("routes");
        if (table != null && table.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : table.getAsJsonObject().entrySet()) {
                String key = e.getKey().trim();
                int space = key.indexOf(' ');
                String method = space < 0 ? "*" : key.substring(0, space);
                addRoute(method, space < 0 ? key : key.substring(space + 1), e.getValue().getAsJsonObject());
            }
        } else if (table != null && table.isJsonArray()) {
            for (JsonElement e : table.getAsJsonArray()) {
                JsonObject spec = e.getAsJsonObject();
                addRoute(text(spec.get("method")), text(spec.get("path")), spec);
            }
        }
    }

    private void addRoute(String method, String path, JsonObject spec) {
        Map<String, String> when = new HashMap<>();
        int q = path.indexOf('?');
        if (q >= 0) {
            for (String pair : path.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    when.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
            path = path.substring(0, q);
        }
        String key = (method.isEmpty() ? "*" : method.trim().toUpperCase()) + " " + normalise(path);
        List<Route> list = routes.computeIfAbsent(key, k -> new ArrayList<>());
        list.add(new Route(spec, when));
        list.sort(Comparator.comparingInt((Route r) -> -r.when.size()));
    }

    /** "/api/x/ " and "api/x" are the same path. */
    static String normalise(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1).trim();
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1).trim();
        }
        return p;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    synchronized List<JsonObject> records(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : collection(collection)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** Answers a request with the app's envelope {code, msg, data}. */
    synchronized JsonObject answer(Request r) {
        Route route = find(r);
        if (route == null) {
            return envelope(0, "stub: no route for " + r.method + " " + r.path, JsonNull.INSTANCE);
        }
        JsonObject s = route.spec;
        try {
            JsonElement result = run(text(s.get("action")), s, r);
            JsonElement data = s.has("fixed") ? s.get("fixed").deepCopy() : result;
            if (s.has("wrap")) {
                String[] keys = text(s.get("wrap")).split("\\.");
                for (int i = keys.length - 1; i >= 0; i--) {
                    JsonObject outer = new JsonObject();
                    outer.add(keys[i], data);
                    data = outer;
                }
            }
            if (s.has("extra") && data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("extra").entrySet()) {
                    data.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy());
                }
            }
            if (s.has("bare") && s.get("bare").getAsBoolean() && data.isJsonObject()) {
                return withBase(data, r.base).getAsJsonObject();
            }
            String msg = s.has("msg") ? text(s.get("msg")) : "ok";
            return envelope(1, msg, withBase(data, r.base));
        } catch (Failure f) {
            return envelope(0, f.getMessage(), JsonNull.INSTANCE);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private Route find(Request r) {
        for (String method : new String[] {r.method, "*"}) {
            for (Route route : routes.getOrDefault(method + " " + r.path, new ArrayList<>())) {
                boolean ok = true;
                for (Map.Entry<String, String> w : route.when.entrySet()) {
                    ok &= w.getValue().equals(r.field(w.getKey()));
                }
                if (ok) {
                    return route;
                }
            }
        }
        return null;
    }

    private JsonArray collection(String name) {
        if (name.isEmpty()) {
            return new JsonArray();
        }
        if (!collections.has(name)) {
            collections.add(name, new JsonArray());
        }
        return collections.getAsJsonArray(name);
    }

    private JsonElement run(String action, JsonObject s, Request r) {
        JsonArray coll = collection(text(s.get("collection")));
        switch (action) {
            case "":
            case "fixed":
                return new JsonObject();
            case "list": {
                List<JsonObject> hits = filter(coll, s, r);
                return shapeAll(r.field(pageParam(s)).isEmpty() ? hits : pageOf(hits, s, r), s, r);
            }
            case "page": {
                List<JsonObject> hits = filter(coll, s, r);
                JsonObject page = new JsonObject();
                page.add(s.has("listKey") ? text(s.get("listKey")) : "list", shapeAll(pageOf(hits, s, r), s, r));
                page.addProperty(s.has("countKey") ? text(s.get("countKey")) : "total", hits.size());
                return page;
            }
            case "one": {
                List<JsonObject> hits = filter(coll, s, r);
                if (hits.isEmpty()) {
                    throw new Failure(s.has("missingMsg") ? text(s.get("missingMsg")) : "record not found");
                }
                return shape(hits.get(0), s, r);
            }
            case "create":
            case "upload": {
                JsonObject rec = s.has("defaults") ? s.getAsJsonObject("defaults").deepCopy() : new JsonObject();
                for (Map.Entry<String, JsonElement> e : r.fields.entrySet()) {
                    rec.add(e.getKey(), e.getValue().deepCopy());
                }
                long id = 0;
                for (JsonElement e : coll) {
                    try {
                        id = Math.max(id, Long.parseLong(text(e.getAsJsonObject().get("id"))));
                    } catch (NumberFormatException ignored) {
                        // non-numeric ids do not count
                    }
                }
                rec.addProperty("id", id + 1);
                if (action.equals("upload") && r.firstFile != null && !rec.has("url")) {
                    rec.addProperty("url", r.firstFile);
                }
                coll.add(rec);
                return shape(rec, s, r);
            }
            case "update": {
                JsonObject rec = byId(coll, s, r);
                for (Map.Entry<String, JsonElement> e : r.fields.entrySet()) {
                    if (!e.getKey().equals(idParam(s))) {
                        rec.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
                return shape(rec, s, r);
            }
            case "delete": {
                JsonObject rec = byId(coll, s, r);
                coll.remove(rec);
                return shape(rec, s, r);
            }
            default:
                throw new Failure("stub: unknown action " + action);
        }
    }

    private static String idParam(JsonObject s) {
        return s.has("idParam") ? text(s.get("idParam")) : "id";
    }

    private static String pageParam(JsonObject s) {
        return s.has("pageParam") ? text(s.get("pageParam")) : "page";
    }

    private static JsonObject byId(JsonArray coll, JsonObject s, Request r) {
        String id = r.field(idParam(s));
        for (JsonElement e : coll) {
            if (!id.isEmpty() && id.equals(text(e.getAsJsonObject().get(s.has("idField") ? text(s.get("idField")) : "id")))) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(s.has("missingMsg") ? text(s.get("missingMsg")) : "record not found: id " + id);
    }

    /** Records matching every non-empty filter value (string compare). */
    private static List<JsonObject> filter(JsonArray coll, JsonObject s, Request r) {
        Map<String, String> want = new LinkedHashMap<>();
        JsonElement f = s.get("filter");
        if (f == null) {
            for (String name : r.fields.keySet()) {
                boolean held = false;
                for (JsonElement e : coll) {
                    held |= e.getAsJsonObject().has(name);
                }
                if (held && !name.equals(pageParam(s)) && !LIMIT_NAMES.contains(name) && !name.equals(text(s.get("limitParam")))) {
                    want.put(name, r.field(name));
                }
            }
        } else if (f.isJsonArray()) {
            for (JsonElement name : f.getAsJsonArray()) {
                want.put(text(name), r.field(text(name)));
            }
        } else {
            for (Map.Entry<String, JsonElement> e : f.getAsJsonObject().entrySet()) {
                want.put(text(e.getValue()), r.field(e.getKey()));
            }
        }
        if (s.has("headerFilter")) {
            for (JsonElement name : s.getAsJsonArray("headerFilter")) {
                want.put(text(name), r.headers.getOrDefault(text(name).toLowerCase(), ""));
            }
        }
        want.values().removeIf(String::isEmpty);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : coll) {
            boolean ok = true;
            for (Map.Entry<String, String> w : want.entrySet()) {
                ok &= w.getValue().equals(text(e.getAsJsonObject().get(w.getKey())));
            }
            if (ok) {
                hits.add(e.getAsJsonObject());
            }
        }
        return hits;
    }

    private static List<JsonObject> pageOf(List<JsonObject> hits, JsonObject s, Request r) {
        String limitName = text(s.get("limitParam"));
        for (String name : LIMIT_NAMES) {
            if (limitName.isEmpty() && !r.field(name).isEmpty()) {
                limitName = name;
            }
        }
        int limit = Math.max(1, number(r.field(limitName), s.has("limit") ? s.get("limit").getAsInt() : 10));
        int page = Math.max(1, number(r.field(pageParam(s)), 1));
        int from = Math.min(hits.size(), (page - 1) * limit);
        return hits.subList(from, Math.min(hits.size(), from + limit));
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray shapeAll(List<JsonObject> recs, JsonObject s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : recs) {
            out.add(shape(rec, s, r));
        }
        return out;
    }

    /** The record itself, or the route's "shape" template filled from it. */
    private static JsonElement shape(JsonObject rec, JsonObject s, Request r) {
        return s.has("shape") ? fill(s.get("shape"), rec, r) : rec.deepCopy();
    }

    private static JsonElement fill(JsonElement t, JsonObject rec, Request r) {
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() && t.getAsString().startsWith("$")) {
            String name = t.getAsString().substring(1);
            JsonElement v = name.isEmpty() ? rec : rec.has(name) ? rec.get(name) : r.fields.get(name);
            return v == null ? JsonNull.INSTANCE : v.deepCopy();
        }
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), fill(e.getValue(), rec, r));
            }
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) {
                a.add(fill(e, rec, r));
            }
            return a;
        }
        return t.deepCopy();
    }

    /** Replaces "{base}" in every string with the server root the request came in on. */
    private static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{base}")) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(withBase(m.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, withBase(a.get(i), base));
            }
        }
        return e;
    }
}
