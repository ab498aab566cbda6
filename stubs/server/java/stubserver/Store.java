// Stand-in for the app's REST backend: the store (collections of records) and the route table from
// the data file. Every endpoint is answered by the same generic actions; see StubServer for the format.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    private static final List<String> LIMIT_NAMES = Arrays.asList("limit", "pagesize", "pageSize", "page_size");
    /** A "where" clause's tests, which stay as they are when the clause is filled. */
    private static final List<String> TESTS = Arrays.asList("$contains", "$ne", "$month", "$day", "$gte", "$since", "$until", "$or");
    /** The envelope code that the app's network layer takes as an expired session. */
    private static final int EXPIRED = 401;
    private static final Pattern PLACE = Pattern.compile("\\{\\$([^}]*)\\}");
    /** The form of "$now": the server's own date and time. */
    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One request as the store sees it: fields from query, form, JSON body and multipart parts. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, JsonElement> fields = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        /** Every value of each form or query field, in the order sent (type=a&type=b: ["a", "b"]). */
        final Map<String, JsonArray> sent = new HashMap<>();
        final String base;
        String firstFile;
        /** The signed-in user: the "users" record whose token the request's token header names. */
        JsonObject me;

        Request(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        /** A field's text; "a.b" is b within the field a when a holds a JSON object sent as text. */
        String field(String name) {
            int dot = name.indexOf('.');
            return text(fields.containsKey(name) || dot < 0 ? fields.get(name) : path(fields.get(name.substring(0, dot)), name.substring(dot + 1)));
        }
    }

    /** An answer with a non-1 code. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(String msg) {
            this(0, msg);
        }

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final JsonObject spec;
        final Map<String, String> when;
        final boolean session;

        Route(JsonObject spec, Map<String, String> when) {
            this.spec = spec;
            this.when = when;
            this.session = spec.has("session") ? spec.get("session").getAsBoolean() : spec.has("headerFilter")
                    || spec.toString().contains("$me.");
        }
    }

    private final JsonObject collections;
    private final Map<String, List<Route>> routes = new HashMap<>();

    Store(JsonObject file) {
        collections = file.has("collections") ? file.getAsJsonObject("collections") : new JsonObject();
        JsonElement table = file.get("routes");
        if (table != null && table.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : table.getAsJsonObject().entrySet()) {
                route(e.getKey(), e.getValue().getAsJsonObject());
            }
        } else if (table != null && table.isJsonArray()) {
            for (JsonElement e : table.getAsJsonArray()) {
                JsonObject spec = e.getAsJsonObject();
                addRoute(text(spec.get("method")), text(spec.get("path")), spec);
            }
        }
    }

    private void addRoute(String method, String path, JsonObject spec) {
        int q = path.indexOf('?');
        String key = (method.isEmpty() ? "*" : method.trim().toUpperCase()) + " " + normalise(q < 0 ? path : path.substring(0, q));
        List<Route> list = routes.computeIfAbsent(key, k -> new ArrayList<>());
        list.removeIf(old -> old.when.equals(when(path)));
        list.add(new Route(spec, when(path)));
        list.sort(Comparator.comparingInt((Route r) -> -r.when.size()));
    }

    /** The request fields that a path's "?a=x&b=y" asks for. */
    private static Map<String, String> when(String path) {
        Map<String, String> when = new HashMap<>();
        int q = path.indexOf('?');
        if (q >= 0) {
            for (String pair : path.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    when.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return when;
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
        String token = r.headers.getOrDefault("token", "");
        for (JsonElement user : collection("users")) {
            if (!token.isEmpty() && token.equals(text(user.getAsJsonObject().get("token")))) {
                r.me = user.getAsJsonObject();
            }
        }
        try {
            if (route.session && r.me == null) {
                throw new Failure(EXPIRED, "登录已过期，请重新登录");
            }
            for (JsonElement name : s.has("lists") ? s.getAsJsonArray("lists") : new JsonArray()) {
                r.fields.put(text(name), r.sent.getOrDefault(text(name), new JsonArray()));
            }
            if (s.has("require")) {
                for (JsonElement need : s.getAsJsonArray("require")) {
                    JsonObject q = need.getAsJsonObject();
                    boolean absent = q.has("absent") && q.get("absent").getAsBoolean();
                    if (query(q, new JsonObject(), r).isEmpty() != absent) {
                        throw new Failure(text(q.get("msg")));
                    }
                }
            }
            JsonElement result = run(text(s.get("action")), s, r);
            JsonObject rec = result.isJsonObject() ? result.getAsJsonObject() : new JsonObject();
            if (s.has("also")) {
                for (JsonElement then : s.getAsJsonArray("also")) {
                    also(then.getAsJsonObject(), rec, r);
                }
            }
            JsonElement data = s.has("fixed") ? fill(s.get("fixed"), rec, r) : result;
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
                    data.getAsJsonObject().add(e.getKey(), fill(e.getValue(), rec, r));
                }
            }
            if (s.has("bare") && s.get("bare").getAsBoolean() && data.isJsonObject()) {
                return withBase(data, r.base).getAsJsonObject();
            }
            String msg = s.has("msg") ? text(s.get("msg")) : "ok";
            int code = s.has("code") ? s.get("code").getAsInt() : 1;
            return envelope(code, msg, code == 1 ? withBase(data, r.base) : JsonNull.INSTANCE);
        } catch (Failure f) {
            return envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Puts a route in place of the one with the same key, or adds it ("METHOD path" as in the data file). */
    synchronized void route(String key, JsonObject spec) {
        String k = key.trim();
        int space = k.indexOf(' ');
        addRoute(space < 0 ? "*" : k.substring(0, space), space < 0 ? k : k.substring(space + 1), spec);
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
            case "one":
                return shape(first(coll, s, r), s, r);
            case "create":
            case "upload": {
                JsonObject rec = create(coll, s, r);
                if (action.equals("upload") && r.firstFile != null && !rec.has("url")) {
                    rec.addProperty("url", r.firstFile);
                }
                return shape(rec, s, r);
            }
            case "update": {
                if (s.has("upsert") && filter(coll, s, r).isEmpty()) {
                    return shape(create(coll, s, r), s, r);
                }
                JsonObject rec = s.has("where") ? first(coll, s, r) : byId(coll, s, r);
                if (!s.has("set")) {
                    for (Map.Entry<String, JsonElement> e : r.fields.entrySet()) {
                        if (!e.getKey().equals(idParam(s))) {
                            rec.add(e.getKey(), e.getValue().deepCopy());
                        }
                    }
                }
                set(rec, s.get("set"), r);
                return shape(rec, s, r);
            }
            case "delete": {
                JsonObject rec = s.has("where") ? first(coll, s, r) : byId(coll, s, r);
                coll.remove(rec);
                return shape(rec, s, r);
            }
            default:
                throw new Failure("stub: unknown action " + action);
        }
    }

    /**
     * A new record: the defaults, every field the request sent (its "id" too), then "set"; its own
     * key goes under "id", or under "_id" when the request sent an "id".
     */
    private JsonObject create(JsonArray coll, JsonObject s, Request r) {
        JsonObject rec = s.has("defaults") ? fill(s.get("defaults"), new JsonObject(), r).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.fields.entrySet()) {
            rec.add(e.getKey(), e.getValue().deepCopy());
        }
        rec.addProperty(r.fields.containsKey("id") ? "_id" : "id", nextId(coll));
        set(rec, s.get("set"), r);
        coll.add(rec);
        return rec;
    }

    /** One more than the largest numeric own key ("id" or "_id") in the collection. */
    private static long nextId(JsonArray coll) {
        long id = 0;
        for (JsonElement e : coll) {
            id = Math.max(id, (long) Math.max(number(e.getAsJsonObject().get("id")), number(e.getAsJsonObject().get("_id"))));
        }
        return id + 1;
    }

    /** Fills the "set" template from the record and the request and puts its fields on the record. */
    private void set(JsonObject rec, JsonElement set, Request r) {
        if (set != null) {
            for (Map.Entry<String, JsonElement> e : fill(set, rec, r).getAsJsonObject().entrySet()) {
                rec.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * A further change after the action, read from its record: create, update (every match), delete,
     * or toggle (delete the matches, or create when none matches); an update with "upsert" creates
     * "defaults" and "set", under a key of its own, when none matches. With "if", only when that
     * template fills to anything but empty, 0 or false.
     */
    private void also(JsonObject then, JsonObject rec, Request r) {
        if (then.has("if") && !holds(fill(then.get("if"), rec, r))) {
            return;
        }
        JsonArray coll = collection(text(then.get("collection")));
        String action = text(then.get("action"));
        List<JsonObject> hits = action.equals("create") ? new ArrayList<>() : query(then, rec, r);
        boolean upsert = then.has("upsert") && hits.isEmpty();
        if (action.equals("create") || action.equals("toggle") && hits.isEmpty() || upsert) {
            JsonObject made = then.has("defaults") ? fill(then.get("defaults"), rec, r).getAsJsonObject() : new JsonObject();
            fill(then.get("set"), rec, r).getAsJsonObject().entrySet().forEach(e -> made.add(e.getKey(), e.getValue()));
            if (upsert || !made.has("id")) {
                made.addProperty("id", nextId(coll));
            }
            coll.add(made);
            return;
        }
        for (JsonObject hit : hits) {
            if (action.equals("delete") || action.equals("toggle")) {
                coll.remove(hit);
            } else {
                set(hit, fill(then.get("set"), rec, r), r);
            }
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

    /** The first record that the route's filters and "where" let through. */
    private JsonObject first(JsonArray coll, JsonObject s, Request r) {
        List<JsonObject> hits = filter(coll, s, r);
        if (hits.isEmpty()) {
            throw new Failure(s.has("missingMsg") ? text(s.get("missingMsg")) : "record not found");
        }
        return hits.get(0);
    }

    /**
     * Records matching every non-empty filter value (string compare), every "search" word (held within
     * one of its fields) and the "where" clause, and shaped as "having" asks, in the "sort" order.
     */
    private List<JsonObject> filter(JsonArray coll, JsonObject s, Request r) {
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
        JsonObject search = s.has("search") ? s.getAsJsonObject("search") : new JsonObject();
        JsonObject having = s.has("having") ? fill(s.get("having"), new JsonObject(), r).getAsJsonObject() : null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : query(s, new JsonObject(), r)) {
            JsonObject rec = e.getAsJsonObject();
            boolean ok = true;
            for (Map.Entry<String, String> w : want.entrySet()) {
                ok &= w.getValue().equals(text(rec.get(w.getKey())));
            }
            for (Map.Entry<String, JsonElement> w : search.entrySet()) {
                String word = r.field(w.getKey());
                boolean found = word.isEmpty();
                JsonArray fields = w.getValue().isJsonArray() ? w.getValue().getAsJsonArray() : new JsonArray();
                if (!w.getValue().isJsonArray()) {
                    fields.add(w.getValue());
                }
                for (JsonElement field : fields) {
                    found |= text(path(rec, text(field))).contains(word);
                }
                ok &= found;
            }
            if (ok && having != null) {
                JsonElement shaped = shape(rec, s, r);
                ok = shaped.isJsonObject() && matches(shaped.getAsJsonObject(), s.getAsJsonObject("having"), having);
            }
            if (ok) {
                hits.add(rec);
            }
        }
        return hits;
    }

    /**
     * The records of a query's "collection" (or of the list that its "in" names, also one sent as
     * JSON text) that match its "where" clause, in its "sort" order: {field: value} (values compare
     * as text), {field: {"$contains": value}}, {field: {"$ne": value}}, {field: null} (no such field),
     * {field: {"$month": "2030-5"}} (a date in that year-month, or in a date's: "$now", zero padding aside),
     * {field: {"$gte": value}} (numbers), {field: {"$since": date, "$until": date}} (dates; see dated); the
     * values are templates filled from the given record and the request.
     */
    private List<JsonObject> query(JsonObject q, JsonObject rec, Request r) {
        List<JsonObject> hits = new ArrayList<>();
        JsonObject where = q.has("where") ? fill(q.get("where"), rec, r).getAsJsonObject() : new JsonObject();
        JsonElement in = q.has("in") ? fill(q.get("in"), rec, r) : JsonNull.INSTANCE;
        in = in.isJsonPrimitive() ? JsonParser.parseString(in.getAsString()) : in;
        for (JsonElement e : in.isJsonArray() ? in.getAsJsonArray() : collection(text(q.get("collection")))) {
            JsonObject cand = e.getAsJsonObject();
            if (matches(cand, q.has("where") ? q.getAsJsonObject("where") : where, where)) {
                hits.add(cand);
            }
        }
        if (q.has("sort")) {
            JsonElement sort = fill(q.get("sort"), rec, r);
            boolean asked = sort.isJsonObject();
            String by = asked ? text(sort.getAsJsonObject().get("by")) : text(sort).replaceFirst("^-", "");
            boolean down = asked ? "desc".equalsIgnoreCase(text(sort.getAsJsonObject().get("order"))) : text(sort).startsWith("-");
            if (!by.isEmpty()) {
                Comparator<JsonObject> order = (a, b) -> compare(path(a, by), path(b, by));
                hits.sort(down ? order.reversed() : order);
            }
        }
        return hits;
    }

    /** Numbers compare as numbers, anything else (dates too) as text. */
    private static int compare(JsonElement a, JsonElement b) {
        try {
            return Double.compare(Double.parseDouble(text(a).trim()), Double.parseDouble(text(b).trim()));
        } catch (NumberFormatException ex) {
            return text(a).compareTo(text(b));
        }
    }

    /**
     * Whether a record matches a filled "where" clause (see query); raw is the clause as written, where
     * a null asks for records without the field. {"$or": [clause, ...]} matches any of its clauses.
     */
    private static boolean matches(JsonObject cand, JsonObject raw, JsonObject where) {
        boolean ok = true;
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            String have = text(path(cand, w.getKey()));
            JsonElement v = w.getValue();
            if (raw.get(w.getKey()).isJsonNull()) {
                ok &= path(cand, w.getKey()) == null;
            } else if (w.getKey().equals("$or")) {
                boolean any = false;
                for (int i = 0; i < v.getAsJsonArray().size(); i++) {
                    any |= matches(cand, raw.getAsJsonArray("$or").get(i).getAsJsonObject(), v.getAsJsonArray().get(i).getAsJsonObject());
                }
                ok &= any;
            } else if (v.isJsonObject() && v.getAsJsonObject().has("$contains")) {
                ok &= have.contains(text(v.getAsJsonObject().get("$contains")));
            } else if (v.isJsonObject() && v.getAsJsonObject().has("$ne")) {
                ok &= !have.equals(text(v.getAsJsonObject().get("$ne")));
            } else if (v.isJsonObject() && v.getAsJsonObject().has("$month")) {
                ok &= (have.replace("-0", "-") + "-").startsWith(text(v.getAsJsonObject().get("$month")).replace("-0", "-").replaceFirst("^(\\d+-\\d+)\\D.*", "$1") + "-");
            } else if (v.isJsonObject() && v.getAsJsonObject().has("$day")) {
                ok &= (have.replace("-0", "-") + " ").startsWith(text(v.getAsJsonObject().get("$day")).replace("-0", "-") + " ");
            } else if (v.isJsonObject() && v.getAsJsonObject().has("$gte")) {
                ok &= number(path(cand, w.getKey())) >= number(v.getAsJsonObject().get("$gte"));
            } else if (v.isJsonObject() && (v.getAsJsonObject().has("$since") || v.getAsJsonObject().has("$until"))) {
                ok &= dated(have, v.getAsJsonObject().get("$since"), 1) && dated(have, v.getAsJsonObject().get("$until"), -1);
            } else {
                ok &= have.equals(text(v));
            }
        }
        return ok;
    }

    /**
     * Whether a date ("2030-05-01 09:00:00") is on or after (side 1) or on or before (side -1) each
     * bound, compared over the shorter text ("2030-05-01" holds the whole day); empty bounds (or
     * none) pass, a record without a date passes none.
     */
    private static boolean dated(String have, JsonElement bounds, int side) {
        JsonArray list = bounds != null && bounds.isJsonArray() ? bounds.getAsJsonArray() : new JsonArray();
        if (bounds != null && !bounds.isJsonArray()) {
            list.add(bounds);
        }
        boolean ok = true;
        for (JsonElement bound : list) {
            String b = text(bound).trim();
            int n = Math.min(have.length(), b.length());
            ok &= b.isEmpty() || !have.isEmpty() && Integer.signum(have.substring(0, n).compareTo(b.substring(0, n))) != -side;
        }
        return ok;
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

    /** A value as a number; text that is no number counts 0. */
    private static double number(JsonElement e) {
        try {
            return Double.parseDouble(text(e).trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static JsonPrimitive numeric(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    private JsonArray shapeAll(List<JsonObject> recs, JsonObject s, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : recs) {
            out.add(shape(rec, s, r));
        }
        return out;
    }

    /** The record itself, or the route's "shape" template filled from it. */
    private JsonElement shape(JsonObject rec, JsonObject s, Request r) {
        return s.has("shape") ? fill(s.get("shape"), rec, r) : rec.deepCopy();
    }

    /**
     * A field by a dotted path ("user.name"); null when absent. Text holding JSON (a form field sent
     * as "[{...}]") is read as that JSON, and a number picks a list's item ("items.0.id"); a key that
     * itself holds dots ({"user.name": ..}) is taken whole.
     */
    private static JsonElement path(JsonElement e, String path) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (e != null && e.isJsonPrimitive() && text(e).matches("(?s)\\s*[\\[{].*")) {
                try {
                    e = JsonParser.parseString(text(e));
                } catch (JsonParseException notJson) {
                    return null;
                }
            }
            if (e != null && e.isJsonArray() && key.matches("\\d+")) {
                e = Integer.parseInt(key) < e.getAsJsonArray().size() ? e.getAsJsonArray().get(Integer.parseInt(key)) : null;
                continue;
            }
            if (e == null || !e.isJsonObject() || key.isEmpty()) {
                return key.isEmpty() ? e : null;
            }
            String rest = String.join(".", Arrays.copyOfRange(keys, i, keys.length));
            if (i < keys.length - 1 && e.getAsJsonObject().has(rest)) {
                return e.getAsJsonObject().get(rest);
            }
            e = e.getAsJsonObject().get(key);
        }
        return e;
    }

    /**
     * Fills a template: "$name" (a dotted path) is the record's field, else the request's; "$req.name"
     * the request's, "$me.name" the signed-in user's, "$" the whole record, "$now" the server's time; "{$name}" inside a string
     * is replaced by its text. An object with one "$" key computes a value (see StubServer).
     */
    private JsonElement fill(JsonElement t, JsonObject rec, Request r) {
        if (t == null) {
            return JsonNull.INSTANCE;
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String str = t.getAsString();
            if (str.startsWith("$")) {
                JsonElement v = value(str.substring(1), rec, r);
                return v == null ? JsonNull.INSTANCE : v.deepCopy();
            }
            Matcher m = PLACE.matcher(str);
            if (m.find()) {
                StringBuilder out = new StringBuilder();
                do {
                    m.appendReplacement(out, Matcher.quoteReplacement(text(value(m.group(1), rec, r))));
                } while (m.find());
                return new JsonPrimitive(m.appendTail(out).toString());
            }
        }
        if (t.isJsonObject()) {
            JsonObject o = t.getAsJsonObject();
            if (o.size() == 1 && o.keySet().iterator().next().startsWith("$") && !TESTS.contains(o.keySet().iterator().next())) {
                Map.Entry<String, JsonElement> f = o.entrySet().iterator().next();
                return compute(f.getKey(), f.getValue(), rec, r);
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                out.add(e.getKey(), fill(e.getValue(), rec, r));
            }
            return out;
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

    private static JsonElement value(String name, JsonObject rec, Request r) {
        if (name.isEmpty()) {
            return rec;
        }
        if (name.equals("now")) {
            return new JsonPrimitive(LocalDateTime.now().format(NOW));
        }
        if (name.startsWith("me.")) {
            return path(r.me, name.substring(3));
        }
        if (name.startsWith("req.")) {
            name = name.substring(4);
        } else if (rec.has(name.split("\\.")[0])) {
            return path(rec, name);
        }
        JsonObject fields = new JsonObject();
        r.fields.forEach(fields::add);
        return path(fields, name);
    }

    /** A date and time ("2030-05-01 09:00:00", "2030-05-01 09:00" or "2030-05-01"), or null. */
    private static LocalDateTime moment(JsonElement e) {
        String t = text(e).trim();
        try {
            return LocalDateTime.parse(t.length() == 10 ? t + " 00:00:00" : t.length() == 16 ? t + ":00" : t, NOW);
        } catch (DateTimeParseException notOne) {
            return null;
        }
    }

    /** Whether a filled test holds: anything but empty, 0 or false ("$if", an also's "if"). */
    private static boolean holds(JsonElement test) {
        String c = text(test);
        return !(c.isEmpty() || c.equals("0") || c.equals("false"));
    }

    /** The computed values: queries over a collection, and sums of numbers. */
    private JsonElement compute(String op, JsonElement arg, JsonObject rec, Request r) {
        if (op.equals("$date")) {
            // {"$date": a}: the day of a; {"$date": [a, n]}: the day n days after it; [a, n, "month"]: the month
            JsonArray a = arg.isJsonArray() ? arg.getAsJsonArray() : null;
            String time = text(fill(a == null ? arg : a.get(0), rec, r));
            String day = time.length() > 10 ? time.substring(0, 10) : time;
            if (a != null && a.size() > 2 && text(fill(a.get(2), rec, r)).equals("month")) {
                return new JsonPrimitive(YearMonth.parse(day.substring(0, 7)).plusMonths((long) number(fill(a.get(1), rec, r))).toString());
            }
            return new JsonPrimitive(a == null ? day : LocalDate.parse(day).plusDays((long) number(fill(a.get(1), rec, r))).toString());
        }
        if (op.equals("$time")) {
            // {"$time": [a, s]}: the date and time s seconds after a
            JsonArray a = arg.getAsJsonArray();
            LocalDateTime time = moment(fill(a.get(0), rec, r));
            return new JsonPrimitive(time.plusSeconds((long) number(fill(a.get(1), rec, r))).format(NOW));
        }
        if (op.equals("$split")) {
            // {"$split": a}: the non-empty parts of a text between commas ("a,b," gives ["a", "b"])
            JsonArray parts = new JsonArray();
            for (String part : text(fill(arg, rec, r)).split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
            return parts;
        }
        if (op.equals("$seconds")) {
            // {"$seconds": [a, b]}: the seconds from the date and time a until b; empty where either is none
            JsonArray a = arg.getAsJsonArray();
            LocalDateTime from = moment(fill(a.get(0), rec, r));
            LocalDateTime to = moment(fill(a.get(1), rec, r));
            return from == null || to == null ? new JsonPrimitive("") : numeric(Duration.between(from, to).getSeconds());
        }
        if (op.equals("$if")) {
            JsonArray a = arg.getAsJsonArray();
            return fill(a.get(holds(fill(a.get(0), rec, r)) ? 1 : 2), rec, r);
        }
        if (arg.isJsonObject()) {
            JsonObject q = arg.getAsJsonObject();
            List<JsonObject> hits = query(q, rec, r);
            switch (op) {
                case "$count":
                    return new JsonPrimitive(hits.size());
                case "$exists":
                    return new JsonPrimitive(hits.isEmpty() ? 0 : 1);
                case "$sum": {
                    double sum = 0;
                    for (JsonObject hit : hits) {
                        sum += number(q.has("shape") ? fill(q.get("shape"), hit, r) : path(hit, text(q.get("field"))));
                    }
                    return numeric(sum);
                }
                case "$streak": {
                    // the days in a row, back from today (or yesterday when none is today), that a record's date falls on
                    Set<String> days = new HashSet<>();
                    for (JsonObject hit : hits) {
                        days.add(text(path(hit, text(q.get("field")))).replaceFirst(" .*", ""));
                    }
                    LocalDate today = LocalDate.now();
                    LocalDate day = today.minusDays(days.contains(today.toString()) ? 0 : 1);
                    int n = 0;
                    while (days.contains(day.minusDays(n).toString())) {
                        n++;
                    }
                    return new JsonPrimitive(n);
                }
                case "$first":
                    return hits.isEmpty() ? JsonNull.INSTANCE : q.has("shape") ? fill(q.get("shape"), hits.get(0), r) : hits.get(0).deepCopy();
                case "$all": {
                    JsonArray out = new JsonArray();
                    for (JsonObject hit : hits) {
                        out.add(q.has("shape") ? fill(q.get("shape"), hit, r) : hit.deepCopy());
                    }
                    return out;
                }
                case "$rank":
                case "$groups": {
                    // the sums of "by" per value of "group"; $rank: the rank (1 = highest) of the group
                    // "of", 0 when absent; $groups: every group, highest first, as {group, by, "rank"}
                    String group = text(q.get("group"));
                    String by = q.has("by") ? text(q.get("by")) : "count";
                    Map<String, Double> sums = new LinkedHashMap<>();
                    for (JsonObject hit : hits) {
                        sums.merge(text(path(hit, group)), q.has("by") ? number(path(hit, by)) : 1, Double::sum);
                    }
                    if (op.equals("$rank")) {
                        String of = text(fill(q.get("of"), rec, r));
                        return new JsonPrimitive(sums.containsKey(of) ? rank(sums, sums.get(of)) : 0);
                    }
                    JsonArray out = new JsonArray();
                    sums.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed()).forEach(e -> {
                        JsonObject g = new JsonObject();
                        g.addProperty(group, e.getKey());
                        g.add(by, numeric(e.getValue()));
                        g.addProperty("rank", rank(sums, e.getValue()));
                        out.add(q.has("shape") ? fill(q.get("shape"), g, r) : g);
                    });
                    return out;
                }
                default:
                    break;
            }
        }
        JsonArray args = arg.isJsonArray() ? arg.getAsJsonArray() : new JsonArray();
        if (!arg.isJsonArray()) {
            args.add(arg);
        }
        double acc = number(fill(args.get(0), rec, r));
        for (int i = 1; i < args.size(); i++) {
            double x = number(fill(args.get(i), rec, r));
            switch (op) {
                case "$add":
                    acc += x;
                    break;
                case "$sub":
                    acc -= x;
                    break;
                case "$mul":
                    acc *= x;
                    break;
                case "$div":
                    acc = x == 0 ? 0 : acc / x;
                    break;
                default:
                    throw new Failure("stub: unknown function " + op);
            }
        }
        switch (op) {
            case "$money":
                return new JsonPrimitive(String.format(Locale.ROOT, "%.2f", acc));
            case "$round":
                return new JsonPrimitive(Math.round(acc));
            case "$add":
            case "$sub":
            case "$mul":
            case "$div":
                return numeric(acc);
            default:
                throw new Failure("stub: unknown function " + op);
        }
    }

    /** The rank (1 = highest) of a sum among the groups' sums. */
    private static int rank(Map<String, Double> sums, double sum) {
        int rank = 1;
        for (double other : sums.values()) {
            rank += other > sum ? 1 : 0;
        }
        return rank;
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
