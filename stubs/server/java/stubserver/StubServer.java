// Stand-in for the app's REST backend: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// that answers every endpoint from a JSON data file, in the app's envelope {"code":1,"msg":..,"data":..}.
//
// Data file: {"collections": {name: [record, ...]}, "routes": {"METHOD path": route, ...}}; the *.json files in
// the folder beside it named like it (sample.json: sample/) are read after it, one per module: their records
// join the collections (replacing a record of the same id); a route that two files define is an error.
// (routes may also be a list of route objects with "method" and "path"). Paths are written as the
// *Api.java constants spell them; leading/trailing "/" and spaces are ignored; "path?type=x" matches
// only requests with type=x; method "*" (or a key without method) matches any method. Route keys:
//   collection   store collection read or written
//   in           a template giving a list (such as {"$groups": Q}) that list and page read in place of collection
//   action       list | page | one | create | update | delete | upload | fixed (default: fixed)
//   filter       request fields that filter records: ["mobile"] or {"requestField": "recordField"};
//                default: every request field that the collection's records hold. Empty values never
//                filter; values compare as strings. A request field "a.b" (here and in search) is b
//                within the field a when a holds a JSON object sent as text (filter={"city":"3"}).
//   search       {"requestField": "recordField"} or {"requestField": ["a", "b"]}: the request's word is
//                held within the field (or one of them); an empty word finds all
//   where        a clause that records must match too (below); update and delete with "where" take
//                the first record that filters and clause let through
//   sort         "field" or "-field" (descending): the order of list, page and "where" queries; or
//                {"by": template, "order": template}: by the field that "by" fills to (none when empty),
//                descending when "order" fills to "desc", as a request sends it ({"by": "$req.sort",
//                "order": "$req.order"}). Numbers compare as numbers, other values (dates) as text
//   having       a clause (below) that the record as "shape" answers it must match too (a value that
//                the shape computes for the signed-in user, such as a status of their own)
//   lists        form or query fields that hold every value sent under their name, as a list
//                (type=a&type=b: ["a", "b"]; one value: ["a"]; none: []); other fields keep the last
//   headerFilter header names (e.g. ["token"]) that filter records by the field of the same name
//   session      true: the request needs the signed-in user, the "users" record whose "token" the token
//                header names; without one it answers code 401 (the app's expired session). A route
//                with headerFilter or naming "$me." needs it too, unless it says false (a guest is
//                answered, "$me." then empty).
//   require      [{"collection", "where", "msg", "absent"}]: fails with msg unless a record matches (or,
//                with "absent": true, unless none does), before the action runs
//   pageParam, limitParam, limit   page (1-based, default "page"), page size name (default the first
//                of limit/pagesize/pageSize/page_size present) and default size (10). "list" pages only
//                when the page param is sent; "page" answers {listKey: [...], countKey: total}.
//   listKey, countKey   key names of the page object (default "list", "total")
//   idParam      request field naming the record for update/delete (default "id"); idField: the
//                record field it names (default "id")
//   upsert       true: an update that finds no record creates one instead (as create does)
//   defaults     fields a created record starts with; create adds every request field as sent and
//                the record's own key, "id" (or "_id" when the request sent an "id")
//   set          fields that create puts on the new record, and update on the record, filled from it;
//                an update without "set" takes every request field but idParam
//   also         [{"collection", "action": create|update|delete|toggle, "where", "set"}]: further changes
//                after the action, filled from its record (update and delete: every record matching;
//                toggle: deletes those, or creates "set" when none matches; an update with "upsert": true
//                creates "defaults" and "set", under an id of its own, when none matches; "if": a
//                template, the change is made only when it fills to anything but empty, 0 or false)
//   shape        template per answered record
//   fixed        data answered instead of the result (the action still runs and can fail)
//   extra        keys merged into an object answer (after wrap: beside the wrapped result)
//   wrap         nests the answer: "userinfo" gives data {"userinfo": ...}; "a.b" nests twice
//   bare         true: the (object) answer is sent as is, without the envelope (third-party web APIs)
//   code         the envelope's code (default 1); any other answers data null (a refusal that the
//                action has stored, such as an unpaid payment)
//   msg, missingMsg   success message (default "ok"); message when one/update/delete find no record
// Templates (shape, fixed, extra, defaults, set, where): "$name" (a dotted path: "$user.id") is the
// record's field, else the request's; "$req.name" the request's, "$me.name" the signed-in user's, "$"
// the whole record, "$now" the server's own date and time ("2026-12-14 09:30:00"); "{$name}" inside
// a string is replaced by its text; everything else is copied.
// A path reads text that holds JSON (a field sent as "[{...}]") as that JSON; a number picks a
// list's item ("$items.0.id"); the rest of a path that an object holds as one key with dots
// ({"user.name": ..}, as a filter sent as JSON text may name it) is taken whole.
// An object with one of these keys computes a value, Q being {"collection", "where", "sort", "shape"}
// ("in": a template giving a list, such as "$spec_list" or a list sent as JSON text, is queried in
// place of a collection):
//   {"$count": Q}, {"$exists": Q} (1 or 0), {"$sum": Q + "field"} (or Q's "shape": the sum of it filled
//   from each record, such as a count per record), {"$streak": Q + "field"}: the days in a row, back
//   from today (or from yesterday when none is today), on which a record's date "field" falls,
//   {"$first": Q} (a record or null),
//   {"$all": Q} (the records), {"$rank": Q + "group", "by", "of"}: the rank (1 = highest, 0 = none)
//   of the group "of" among the sums of "by" per value of "group"; {"$groups": Q + "group", "by"}: those
//   groups, highest sum first, each {group: value, by: sum, "rank": n} filled into Q's "shape" (a ranking);
//   without "by" each record counts 1, the sums then under "count" (records per day, say);
//   {"$add"|"$sub"|"$mul"|"$div": [a, b, ...]}, {"$round": a}, {"$money": a} ("12.50"),
//   {"$if": [test, then, else]} (test: anything but empty, 0 or false), {"$split": a}: the non-empty
//   parts of a text between commas, as a list ("a,b," gives ["a", "b"]), {"$date": a}: the day of a
//   date and time ("2026-12-14" of "$now"); {"$date": [a, n]}: the day n days after it (-1: the day before);
//   {"$date": [a, n, "month"]}: the month n months after a's ("2026-11" of "$now" and -1);
//   {"$time": [a, s]}: the date and time s seconds after a date and time ("2026-12-17 09:30:00" of "$now", 259200);
//   {"$seconds": [a, b]}: the seconds from the date and time a until b (negative once b is past), such as
//   the time left until a stored deadline (["$now", "$deadline"]); empty where a or b is no date and time
//   ("2030-05-01 09:00:00", "2030-05-01 09:00" and "2030-05-01" are).
// A "where" clause {field: value} matches records whose field (a dotted path) has that text;
// {field: {"$contains": value}}, {field: {"$ne": value}} and {field: {"$gte": value}} (numbers) too;
// {field: {"$month": "2030-5"}}: a date ("2030-05-01 09:00") within that year-month, zero padding aside
// (or within a date's: {"$month": "$now"}, this month); {field: {"$day": "2030-5-1"}}: a date on that day, zero padding aside;
// {field: {"$since": d, "$until": d}}: a date on or after / on or before d, compared over the shorter
// text ("2030-05-02" holds that whole day); d may be a list (each holds); an empty d does not restrict;
// {field: null}: those without the field; {"$or": [clause, ...]}: those that match any of the clauses.
// Requests: query params, form fields, JSON body members and multipart parts are all request fields;
// uploaded files are kept in a temp dir, the field's value is their URL, served back by GET files/NAME.
// "{base}" in any answered string becomes the server root (http://host:port/). Unknown route or
// missing record: code 0 with a message. The store lives in memory; the data file is never written.
package stubserver;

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

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Serves canned JSON answers over HTTP on 127.0.0.1. start reads the main data file, then merges
 * each sorted *.json from the sibling folder of the same name through add; there a record with an
 * equal id replaces the earlier one, and a route whose canonical key repeats throws. The
 * constructor makes a temp upload folder and starts the server on four daemon threads, so the JVM
 * never waits on them. handle serves GET files/NAME directly; for any other request it gathers the
 * headers (lowercased, first value), query fields and body fields into a Store.Request, and it
 * always replies with HTTP 200, with failures sent as a code-0 envelope. stop closes the server
 * and the pool, then deletes the upload folder deepest-first.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploads;
    private final AtomicInteger fileCount = new AtomicInteger();

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        this.uploads = Files.createTempDirectory("stubserver-files");
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Loads the data file, then every *.json in the folder beside it named like it (sample.json:
     * sample/), and serves them on 127.0.0.1:port (0 = any free port).
     */
    public static StubServer start(Path dataFile, int port) throws IOException {
        JsonObject data = read(dataFile);
        Path more = dataFile.resolveSibling(dataFile.getFileName().toString().replaceFirst("\\.json$", ""));
        if (Files.isDirectory(more)) {
            try (Stream<Path> files = Files.list(more)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                    add(data, read(file));
                }
            }
        }
        return new StubServer(new Store(data), port);
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Adds a further file: its records join the collections (a record with the id of one already there
     * replaces it), its routes replace same-named ones.
     */
    private static void add(JsonObject data, JsonObject more) {
        for (String part : new String[] {"collections", "routes"}) {
            if (!data.has(part)) {
                data.add(part, new JsonObject());
            }
        }
        if (more.has("collections")) {
            JsonObject collections = data.getAsJsonObject("collections");
            for (Map.Entry<String, JsonElement> e : more.getAsJsonObject("collections").entrySet()) {
                if (!collections.has(e.getKey())) {
                    collections.add(e.getKey(), new JsonArray());
                }
                JsonArray records = collections.getAsJsonArray(e.getKey());
                for (JsonElement record : e.getValue().getAsJsonArray()) {
                    int same = -1;
                    for (int i = 0; i < records.size() && record.isJsonObject() && record.getAsJsonObject().has("id"); i++) {
                        JsonElement old = records.get(i);
                        if (old.isJsonObject() && record.getAsJsonObject().get("id").equals(old.getAsJsonObject().get("id"))) {
                            same = i;
                        }
                    }
                    if (same >= 0) {
                        records.set(same, record);
                    } else if (!records.contains(record)) {
                        records.add(record);
                    }
                }
            }
        }
        if (more.has("routes")) {
            JsonObject routes = data.getAsJsonObject("routes");
            for (Map.Entry<String, JsonElement> e : more.getAsJsonObject("routes").entrySet()) {
                for (String key : routes.keySet()) {
                    if (canonical(key).equals(canonical(e.getKey()))) {
                        throw new IllegalStateException("route defined twice: " + key + " / " + e.getKey());
                    }
                }
                routes.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A route key as one spelling: method, path and its sorted "?" conditions. */
    private static String canonical(String key) {
        String[] parts = key.trim().split("\\s+", 2);
        String path = parts[parts.length - 1];
        int q = path.indexOf('?');
        return (parts.length > 1 ? parts[0].toUpperCase(Locale.ROOT) : "*") + " "
                + Store.normalise(q < 0 ? path : path.substring(0, q))
                + (q < 0 ? "" : new TreeSet<>(Arrays.asList(path.substring(q + 1).split("&"))));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Puts a route, given as in the data file ("METHOD path", JSON spec), in place of the one with the
     * same key: a test's own call that changes what an endpoint answers (a payment that succeeds).
     */
    public void route(String key, String spec) {
        store.route(key, JsonParser.parseString(spec).getAsJsonObject());
    }

    /** Copies of the records now in a collection (an unknown name gives an empty list). */
    public List<JsonObject> records(String collection) {
        return store.records(collection);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(uploads)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temp dir left behind is harmless
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = Store.normalise(ex.getRequestURI().getPath());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if (method.equals("GET") && path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Store.Request r = new Store.Request(method, path, base);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), r);
            readBody(ex, r);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(store.answer(r)));
        } catch (RuntimeException | IOException e) {
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Store.envelope(0, "stub error: " + e, JsonNull.INSTANCE)));
        } finally {
            ex.close();
        }
    }

    private void readBody(HttpExchange ex, Store.Request r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("json") || text.startsWith("{")) {
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    r.fields.put(e.getKey(), e.getValue());
                }
            }
        } else if (!text.isEmpty()) {
            parseForm(text, r);
        }
    }

    private static void parseForm(String raw, Store.Request r) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!name.isEmpty()) {
                r.fields.put(name, new JsonPrimitive(value));
                r.sent.computeIfAbsent(name, k -> new JsonArray()).add(value);
            }
        }
    }

    private void parseMultipart(byte[] body, String contentType, Store.Request r) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head);
            Matcher file = FILENAME.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    String stored = fileCount.incrementAndGet() + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    Files.write(uploads.resolve(stored), content);
                    String url = r.base + "files/" + stored;
                    r.fields.put(name.group(1), new JsonPrimitive(url));
                    r.firstFile = r.firstFile == null ? url : r.firstFile;
                } else {
                    r.fields.put(name.group(1), new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = uploads.resolve(name);
        if (name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such file");
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Args: data file, port (default 0). Serves until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: stubserver.StubServer DATA_FILE [PORT]");
            System.exit(2);
        }
        StubServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server listening on " + server.port());
    }
}
