// Stand-in for the app's backend, which can't be had here: a small working HTTP server (the JDK's
// com.sun.net.httpserver) that serves the data files it ships (stubs/backend/data/*.json and the
// media under data/files/) in the shapes that the app's calls decode (app.api2.ApiService,
// app.remote.templates.TemplateRemoteRepository, app.post.PostService, VideoUploadWorker,
// AIRunpodViewModel). Paging, text search, recent searches and favourites (per device_id, in
// memory) are done for real; uploads are kept in memory; AI generation turns the uploaded image
// into a short video (StillVideo). The app reaches it through the base-URL setting
// (AppSettings.appId), which points at this machine, e.g. http://127.0.0.1:8391/.
// Start: javac -d target/backend $(find stubs/backend -name '*.java') &&
//        java -cp target/backend backend.BackendServer 8391 [dataDir]
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the catalogue read once from dataDir plus per-device state in concurrent maps. Every
 * request passes through handle, which turns the exchange into a Request, then route, which picks
 * a handler by method and path, then send, which writes the Reply. Replies share one JSON envelope
 * built by ok or fail. Template and item copies go through resolve so that relative files/ links
 * carry the address the client used.
 */
public final class BackendServer {

    /**
     * Fields a listing card carries: mini copies only those a template has, in this order, so the
     * other fields appear only in templateDetails.
     */
    private static final String[] MINI_KEYS = {"template_id", "category_name", "category_id", "thumbnail_link",
            "preview_link", "main_video_link", "activation_version", "title", "total_clips", "duration", "price",
            "is_trending", "is_favourite", "is_new", "coins", "likes", "template_type", "audios", "general_info",
            "ai_prompts"};
    /**
     * Cap on each device's recent searches: remember drops the oldest beyond it, and recent
     * reports it as per_page.
     */
    private static final int MAX_RECENT = 10;
    /**
     * Passed to StillVideo.fromImage with each AI job's uploaded image.
     */
    private static final int AI_VIDEO_MS = 5000;

    private final File dataDir;
    /**
     * Catalogue loaded in the constructor; items wraps each list in a synchronized list.
     * postTransition is the only handler here that changes one of them, appending to transitions
     * while other threads may be paging through it.
     */
    private final List<Map<String, Object>> categories;
    private final List<Map<String, Object>> templates;
    private final List<Map<String, Object>> segments;
    private final Map<String, Object> filters;
    private final List<Map<String, Object>> audios;
    private final List<Map<String, Object>> effects;
    private final List<Map<String, Object>> transitions;
    private final List<Map<String, Object>> fonts;
    private final List<Map<String, Object>> stickers;

    /**
     * device_id to access token; computeIfAbsent gives a repeat handshake with the same
     * identifiers the same token for the life of the process.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Per-device favourite template ids. A LinkedHashSet keeps insertion order, which
     * favouritesList reverses to show newest first, and each set is locked on itself.
     */
    private final Map<String, LinkedHashSet<String>> favourites = new ConcurrentHashMap<>();
    /**
     * Per-device recent searches, newest at index 0; each list is locked on itself.
     */
    private final Map<String, List<String>> recents = new ConcurrentHashMap<>();
    /**
     * Keeps the last data and version_code posted for each template id; a later post replaces the
     * earlier one.
     */
    private final Map<String, Object> templateUpdates = new ConcurrentHashMap<>();
    /**
     * Bytes served under files/ ahead of the data folder: uploads/ from storeUpload and ai/ from
     * finished AI jobs. They live in memory only and are gone after a restart.
     */
    private final Map<String, byte[]> generatedFiles = new ConcurrentHashMap<>();
    /**
     * upload_id to the info map that storeUpload returns and uploadStatus serves.
     */
    private final Map<String, Map<String, Object>> uploads = new ConcurrentHashMap<>();
    /**
     * AI job id to its state map; that map is also the lock shared by the worker, jobReply and
     * aiCancel.
     */
    private final Map<String, Map<String, Object>> jobs = new ConcurrentHashMap<>();
    /**
     * One counter for uploads, jobs and user transitions, so ids are unique across kinds but not
     * consecutive within one kind.
     */
    private final AtomicInteger ids = new AtomicInteger();

    /**
     * Set by start and cleared by stop, both synchronized with getPort. requests runs HTTP
     * handlers on four threads; aiWorker runs generation jobs one at a time, in the order they
     * were queued.
     */
    private HttpServer server;
    private ExecutorService requests;
    private ExecutorService aiWorker;

    /** Reads the data from -Dbackend.data, else stubs/backend/data under the working directory. */
    public BackendServer() {
        this(new File(System.getProperty("backend.data", "stubs/backend/data")));
    }

    /**
     * Loads every data file eagerly, so a missing one makes the constructor throw
     * IllegalStateException from read. Each file but dashboard.json is read through its items
     * array, and an absent items key gives an empty list; dashboard.json supplies segments and
     * filters.
     */
    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        categories = items("categories.json");
        templates = items("templates.json");
        Map<String, Object> dashboard = read("dashboard.json");
        segments = list(dashboard.get("segments"));
        filters = map(dashboard.get("filters"));
        audios = items("audios.json");
        effects = items("effects.json");
        transitions = items("transitions.json");
        fonts = items("fonts.json");
        stickers = items("stickers.json");
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        // A second call keeps the running server and ignores the new port.
        if (server != null) return getPort();
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Daemon threads, so neither pool holds the JVM open by itself.
        requests = Executors.newFixedThreadPool(4, daemon("backend-http"));
        aiWorker = Executors.newSingleThreadExecutor(daemon("backend-ai"));
        server.setExecutor(requests);
        // One context for every path; route does all the dispatch.
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public synchronized int getPort() {
        // -1 before start or after stop.
        return server == null ? -1 : server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null) return;
        // stop(0) waits for no exchange to finish, and shutdownNow interrupts running handlers and
        // AI jobs. The in-memory maps are kept, so a later start serves the same favourites,
        // uploads and jobs.
        server.stop(0);
        requests.shutdownNow();
        aiWorker.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws IOException {
        // Port from the first argument, else 8391; data folder from the second. A non-numeric port
        // throws NumberFormatException before anything starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8391;
        BackendServer s = args.length > 1 ? new BackendServer(new File(args[1])) : new BackendServer();
        System.out.println("backend stub listening on http://127.0.0.1:" + s.start(port) + "/");
    }

    // ── Dispatch ────────────────────────────────────────────────────────────

    private static final class Reply {
        /**
         * Status code, body bytes and Content-Type of one reply; the JSON constructor serialises
         * through Json.write as UTF-8.
         */
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, Object json) {
            this(code, Json.write(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    /**
     * One exchange, parsed. path has no leading or trailing slashes and is percent-decoded; q
     * holds the decoded query; base is the scheme and host the client used, ending in '/'; device
     * is the device_id query value or "".
     */
    private static final class Request {
        String method;
        String path;
        Map<String, String> q;
        String base;
        String device;
        HttpExchange ex;

        /**
         * Missing and blank parameters both come back as "", trimmed, so callers test isEmpty
         * rather than null.
         */
        String param(String name) {
            String v = q.get(name);
            return v == null ? "" : v.trim();
        }

        /**
         * A missing, empty or non-numeric value, e.g. per_page=abc, gives the fallback. Negative
         * numbers pass through; callers clamp page with Math.max, and page treats a per_page of 0
         * or less as the whole list.
         */
        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /**
         * Reads the whole request body, so each handler calls it once and keeps the parts.
         */
        List<Multipart.Part> parts() throws IOException {
            return Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
        }
    }

    /**
     * Any exception from parsing or a handler becomes a 500 JSON reply, and a null from route
     * becomes a 404, so every exchange gets an answer and is closed by send.
     */
    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = new Request();
            r.ex = ex;
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            // '+' is escaped first so URLDecoder keeps it as a plus, as paths use it, instead of a
            // space: files/a+b.png stays a+b.png.
            r.path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
            r.q = query(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            // Links are built from the Host header, so a client that reached the server under
            // another name or port gets links it can follow; without the header the loopback
            // address and bound port are used.
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            r.device = r.param("device_id");
            reply = route(r);
        } catch (Exception e) {
            reply = new Reply(500, fail("Server error: " + e));
        }
        if (reply == null) reply = new Reply(404, fail("No such endpoint"));
        send(ex, reply);
    }

    /**
     * POST paths are matched first; any other method than GET or HEAD gets 405. An unknown path
     * under either returns null, which handle turns into 404. HEAD runs the GET handler and send
     * drops the body.
     */
    private Reply route(Request r) throws IOException {
        String p = r.path;
        boolean get = r.method.equals("GET") || r.method.equals("HEAD");
        boolean post = r.method.equals("POST");
        // files/ answers GET and HEAD only; a POST to it falls into the POST switch and ends as
        // 404.
        if (p.startsWith("files/") && get) return file(r, p.substring("files/".length()));
        if (post) {
            switch (p) {
                case "handshake": return handshake(r);
                case "make/favourites/add": return favourite(r, true);
                case "make/favourites/remove": return favourite(r, false);
                case "v3/templates/update": return updateTemplate(r);
                case "v3/templates/store": return storeUpload(r);
                case "post-transition": return postTransition(r);
                case "v3/ai-templates/generate": return aiGenerate(r);
                case "audio/transcriptions": return transcribe(r);
                case "chat/completions": return chat(r);
                default:
                    // 23 is the length of "v3/ai-templates/cancel/", so the rest of the path is
                    // the job id.
                    if (p.startsWith("v3/ai-templates/cancel/")) return aiCancel(p.substring(23));
                    return null;
            }
        }
        if (!get) return new Reply(405, fail("Method not allowed"));
        switch (p) {
            case "v3/dashboard": return dashboard(r);
            case "v3/dashboard/filters": return new Reply(200, ok("Filters", filters));
            case "v3/dashboard/filteredData": return filteredData(r);
            case "v3/dashboard/personalized": return personalized(r);
            case "v3/categoryView": return categoryView(r);
            case "v3/templatesView": return templatesView(r);
            case "v3/search": return search(r);
            case "v3/user/favourites": return favouritesList(r);
            case "search/query/recent": return recent(r);
            case "search/query/recommendation": return recommendation(r);
            case "search/query/remove": return removeRecent(r);
            case "audios": return audiosList(r);
            case "effects": return categoryPage(r, effects, 120);
            case "transitions": return categoryPage(r, transitions, 120);
            case "fonts": return new Reply(200, ok("Fonts", obj("items", resolve(fonts, r.base))));
            case "stickers": return new Reply(200, ok("Stickers", obj("items", resolve(stickers, r.base))));
            default:
                // 27 is the length of "v3/ai-templates/job-status/".
                if (p.startsWith("v3/ai-templates/job-status/")) return aiStatus(r, p.substring(27));
                // 19 is the length of "v3/templates/store/". This test has to come before the
                // plain v3/templates/ prefix, which would otherwise look up "store/up_1" as a
                // template id.
                if (p.startsWith("v3/templates/store/")) return uploadStatus(r, p.substring(19));
                // 13 is the length of "v3/templates/"; a GET of v3/templates/update lands here and
                // gets 404 for a template named "update".
                if (p.startsWith("v3/templates/")) return templateDetails(r, p.substring(13));
                return null;
        }
    }

    // ── Handshake ───────────────────────────────────────────────────────────

    private Reply handshake(Request r) {
        // device_identifier is required; identifier is optional and an absent one hashes as "",
        // e.g. "abc" alone hashes "abc|".
        String identifier = r.param("device_identifier");
        if (identifier.isEmpty()) return new Reply(400, fail("device_identifier is required"));
        // The id is the first 24 hex characters of the hash, so the same pair of identifiers
        // always maps to the same device_id and, through tokens, the same access token.
        String deviceId = "dev_" + sha256(identifier + "|" + r.param("identifier")).substring(0, 24);
        String token = tokens.computeIfAbsent(deviceId, k -> UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> m = obj("status", true, "message", "Handshake successful");
        m.put("device_id", deviceId);
        m.put("access_token", token);
        return new Reply(200, m);
    }

    // ── Dashboard, segments, filters ────────────────────────────────────────

    private Reply dashboard(Request r) {
        // A copy, so shuffling never reorders the shared categories list.
        List<Map<String, Object>> order = new ArrayList<>(categories);
        // A shuffle seeded by the device keeps the order the same from page to page.
        if (r.param("random").equals("true")) Collections.shuffle(order, new Random(r.device.hashCode()));
        int perPage = r.intParam("per_page", 6);
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> cats = new ArrayList<>();
        // Paging is over categories, and meta counts categories; each category on the page carries
        // all of its templates.
        for (Map<String, Object> c : page(order, page, perPage)) cats.add(categoryWithTemplates(c, r));
        Map<String, Object> data = obj("categories", cats, "segments", segments);
        data.put("meta", meta(order.size(), perPage, page));
        return new Reply(200, ok("Dashboard", data));
    }

    /**
     * Shallow copy of the category without its _about note, plus mini cards for every template
     * sharing its category_id, in templates.json order. The category's own fields don't go through
     * resolve, so relative links in them stay relative.
     */
    private Map<String, Object> categoryWithTemplates(Map<String, Object> c, Request r) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.remove("_about");
        List<Object> minis = new ArrayList<>();
        for (Map<String, Object> t : templates) if (c.get("category_id").equals(t.get("category_id"))) minis.add(mini(t, r));
        out.put("templates", minis);
        return out;
    }

    /**
     * Keeps categories with a whole word equal to name, ignoring case: "pop" matches "Pop Hits"
     * but not "Popular". Each word is compared alone, so a name of two words matches no category.
     */
    private Reply categoryView(Request r) {
        String name = r.param("name").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            for (String word : str(c.get("category_name")).toLowerCase(Locale.ROOT).split("\\s+")) {
                if (word.equals(name)) { hits.add(c); break; }
            }
        }
        int perPage = r.intParam("per_page", 4);
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> cats = new ArrayList<>();
        List<Object> flat = new ArrayList<>();
        for (Map<String, Object> c : page(hits, page, perPage)) {
            Map<String, Object> full = categoryWithTemplates(c, r);
            cats.add(full);
            // flat repeats the page's templates in one list, in category order.
            flat.addAll(list(full.get("templates")));
        }
        Map<String, Object> data = obj("categories", cats, "templates", flat);
        data.put("meta", meta(hits.size(), perPage, page));
        return new Reply(200, ok("Segment categories", data));
    }

    private Reply templatesView(Request r) {
        // Same text match as search, title hits first, 21 per page by default.
        return templatePage(r, match(r.param("name")), 21, "Segment templates");
    }

    private Reply filteredData(Request r) {
        // Options under one heading are alternatives; every heading with a chosen option must match.
        Map<String, Set<String>> chosen = new LinkedHashMap<>();
        // An id that matches no option adds no condition, so an unknown id filters nothing out.
        for (String id : r.param("filter_option_ids").split(",")) {
            id = id.trim();
            if (id.isEmpty()) continue;
            for (Map.Entry<String, Object> h : filters.entrySet()) {
                for (Object o : list(h.getValue())) {
                    // the sheet hands on option names, so a name picks its option as its id does
                    if (id.equals(map(o).get("id")) || id.equals(map(o).get("name"))) chosen.computeIfAbsent(h.getKey(), k -> new LinkedHashSet<>()).add(str(map(o).get("id")));
                }
            }
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> t : templates) {
            List<Object> own = list(t.get("_filters"));
            boolean all = true;
            // e.g. options a and b under one heading and c under another keep templates whose
            // _filters hold c and either a or b. With no option chosen the loop is empty, so every
            // template passes.
            for (Set<String> heading : chosen.values()) {
                boolean any = false;
                for (Object o : own) any |= heading.contains(str(o));
                all &= any;
            }
            if (all) hits.add(t);
        }
        return templatePage(r, hits, 21, "Filtered templates");
    }

    /**
     * Scores each template by how many personalization words occur in its haystack, then sorts by
     * score, then is_new when enable_latest is true, then likes, all descending. With no words
     * every score is 0, so likes decide. The sort is stable, so full ties keep templates.json
     * order. limit is at least 1.
     */
    private Reply personalized(Request r) {
        List<String> words = words(r.param("personalization"));
        int limit = Math.max(1, r.intParam("limit", 10));
        boolean latestFirst = r.param("enable_latest").equals("true");
        List<Map<String, Object>> ranked = new ArrayList<>(templates);
        Map<Map<String, Object>, Integer> score = new HashMap<>();
        for (Map<String, Object> t : ranked) {
            String hay = haystack(t);
            int s = 0;
            for (String w : words) if (hay.contains(w)) s++;
            score.put(t, s);
        }
        ranked.sort((a, b) -> {
            int c = score.get(b) - score.get(a);
            if (c == 0 && latestFirst) c = Boolean.compare(bool(b.get("is_new")), bool(a.get("is_new")));
            if (c == 0) c = Long.compare(num(b.get("likes")), num(a.get("likes")));
            return c;
        });
        List<Object> minis = new ArrayList<>();
        for (Map<String, Object> t : ranked.subList(0, Math.min(limit, ranked.size()))) minis.add(mini(t, r));
        Map<String, Object> cat = obj("category_id", "personalized", "category_name", "Picked For You");
        cat.put("category_type", "simple");
        cat.put("section_size", "medium");
        cat.put("templates", minis);
        // Always one category, so meta reports one page of one.
        Map<String, Object> data = obj("categories", List.of(cat), "meta", meta(1, 1, 1));
        return new Reply(200, ok("Personalized", data));
    }

    /**
     * Shared paging for the template lists: mini cards for one page of hits, and meta over all
     * hits.
     */
    private Reply templatePage(Request r, List<Map<String, Object>> hits, int defaultPerPage, String message) {
        int perPage = r.intParam("per_page", defaultPerPage);
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> minis = new ArrayList<>();
        for (Map<String, Object> t : page(hits, page, perPage)) minis.add(mini(t, r));
        Map<String, Object> data = obj("templates", minis, "meta", meta(hits.size(), perPage, page));
        return new Reply(200, ok(message, data));
    }

    // ── Templates ───────────────────────────────────────────────────────────

    private Reply templateDetails(Request r, String id) {
        // resolve drops "_" keys and makes files/ links absolute; is_favourite is for the device
        // asking.
        Map<String, Object> t = template(id);
        if (t == null) return new Reply(404, fail("Template not found"));
        Map<String, Object> full = map(resolve(t, r.base));
        full.put("is_favourite", isFavourite(r.device, id));
        return new Reply(200, ok("Template", full));
    }

    /**
     * Checks that the template exists and that data parses as JSON, then stores it in
     * templateUpdates; a missing version_code part is stored as null.
     */
    private Reply updateTemplate(Request r) throws IOException {
        List<Multipart.Part> parts = r.parts();
        Multipart.Part id = Multipart.find(parts, "templateId");
        Multipart.Part data = Multipart.find(parts, "data");
        if (id == null || data == null) return new Reply(400, fail("templateId and data are required"));
        if (template(id.text().trim()) == null) return new Reply(404, fail("Template not found"));
        Object parsed;
        try {
            parsed = Json.parse(data.text());
        } catch (IllegalArgumentException e) {
            return new Reply(400, fail("data is not JSON: " + e.getMessage()));
        }
        Multipart.Part version = Multipart.find(parts, "version_code");
        templateUpdates.put(id.text().trim(), obj("data", parsed, "version_code", version == null ? null : version.text()));
        Map<String, Object> m = obj("status", true, "message", "Template updated");
        m.put("data", id.text().trim());
        return new Reply(200, m);
    }

    /**
     * A missing response part is allowed and stored as null, but one that fails to parse rejects
     * the upload before anything is kept.
     */
    private Reply storeUpload(Request r) throws IOException {
        List<Multipart.Part> parts = r.parts();
        Multipart.Part file = Multipart.find(parts, "file");
        Multipart.Part response = Multipart.find(parts, "response");
        if (file == null || file.data.length == 0) return new Reply(400, fail("file is required"));
        Object parsed = null;
        if (response != null) {
            try {
                parsed = Json.parse(response.text());
            } catch (IllegalArgumentException e) {
                return new Reply(400, fail("response is not JSON: " + e.getMessage()));
            }
        }
        // Every stored file gets a .mp4 name whatever was sent, so file serves it as video/mp4.
        String id = "up_" + ids.incrementAndGet();
        String name = "uploads/" + id + ".mp4";
        generatedFiles.put(name, file.data);
        Multipart.Part type = Multipart.find(parts, "type");
        Map<String, Object> info = obj("upload_id", id, "type", type == null ? null : type.text());
        info.put("file_name", file.filename);
        info.put("size", file.data.length);
        info.put("file_url", r.base + "files/" + name);
        info.put("response", parsed);
        info.put("status", "stored");
        uploads.put(id, info);
        Map<String, Object> m = obj("status", true, "message", "Upload stored");
        // status_url points at uploadStatus for this id.
        m.put("status_url", r.base + "v3/templates/store/" + id);
        m.put("data", info);
        return new Reply(200, m);
    }

    private Reply uploadStatus(Request r, String id) {
        Map<String, Object> info = uploads.get(id);
        if (info == null) return new Reply(404, fail("Upload not found"));
        return new Reply(200, ok("Upload", info));
    }

    /**
     * Appends the posted layer to the transition category named by category, creating that
     * category with a generated id when no name matches.
     */
    private Reply postTransition(Request r) throws IOException {
        List<Multipart.Part> parts = r.parts();
        Multipart.Part category = Multipart.find(parts, "category");
        Multipart.Part data = Multipart.find(parts, "transition_data");
        if (category == null || data == null) return new Reply(400, fail("category and transition_data are required"));
        Map<String, Object> layer;
        try {
            layer = map(Json.parse(data.text()));
        } catch (IllegalArgumentException | ClassCastException e) {
            return new Reply(400, fail("transition_data is not a JSON object"));
        }
        // A layer without an id gets one from the shared counter, e.g. tr_user_7.
        if (layer.get("id") == null) layer.put("id", "tr_user_" + ids.incrementAndGet());
        String name = category.text().trim();
        // transitions is a synchronized list, which locks on itself, so holding it here also shuts
        // out categoryPage, which pages it under the same lock; a reader never sees a category
        // half added.
        synchronized (transitions) {
            Map<String, Object> target = null;
            // When names repeat, the last match wins.
            for (Map<String, Object> c : transitions) if (name.equals(c.get("category_name"))) target = c;
            if (target == null) {
                target = obj("category_id", "tr_user_cat_" + ids.incrementAndGet(), "category_name", name);
                target.put("transitions", new ArrayList<>());
                transitions.add(target);
            }
            list(target.get("transitions")).add(layer);
        }
        return new Reply(200, obj("status", true, "message", "Transition saved"));
    }

    // ── Search ──────────────────────────────────────────────────────────────

    private Reply search(Request r) {
        // Runs one text against templates, categories and audios and pages all three with the same
        // page and per_page.
        String text = r.param("search");
        String category = r.param("category_id");
        String clips = r.param("clips");
        int perPage = r.intParam("per_page", 24);
        int page = Math.max(1, r.intParam("page", 1));
        // Only non-empty text from a known device is remembered, and before any result is found,
        // so searches with no hits are remembered too.
        if (!text.isEmpty() && !r.device.isEmpty()) remember(r.device, text);

        // clips: "all", or the clip counts asked for, comma-separated ("1,2,3,4,5").
        Set<String> counts = new HashSet<>();
        if (!clips.equals("all")) for (String c : clips.split(",")) if (!c.trim().isEmpty()) counts.add(c.trim());
        List<Map<String, Object>> hits = new ArrayList<>();
        // No text lists all templates in file order; otherwise match's order, title hits first, is
        // kept through the category and clip filters.
        for (Map<String, Object> t : text.isEmpty() ? templates : match(text)) {
            if (!category.isEmpty() && !category.equals(t.get("category_id"))) continue;
            // total_clips is compared as integer text, so a missing or non-numeric value counts as
            // 0.
            if (!counts.isEmpty() && !counts.contains(String.valueOf(num(t.get("total_clips"))))) continue;
            hits.add(t);
        }
        List<Object> minis = new ArrayList<>();
        for (Map<String, Object> t : page(hits, page, perPage)) minis.add(mini(t, r));

        List<Map<String, Object>> catHits = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            if (text.isEmpty() || matches(str(c.get("category_name")) + " " + str(c.get("short_description")), text)) catHits.add(c);
        }
        List<Object> catItems = new ArrayList<>();
        // Categories are cut down to id and title.
        for (Map<String, Object> c : page(catHits, page, perPage)) catItems.add(obj("id", c.get("category_id"), "title", c.get("category_name")));

        List<Map<String, Object>> audioHits = new ArrayList<>();
        for (Map<String, Object> a : audios) if (text.isEmpty() || matches(str(a.get("title")), text)) audioHits.add(a);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("templates", obj("items", minis, "meta", meta(hits.size(), perPage, page)));
        data.put("categories", obj("items", catItems, "meta", meta(catHits.size(), perPage, page)));
        data.put("audios", obj("items", resolve(page(audioHits, page, perPage), r.base), "meta", meta(audioHits.size(), perPage, page)));
        Map<String, Object> m = obj("success", true, "message", "Search results");
        m.put("data", data);
        return new Reply(200, m);
    }

    /**
     * Moves the text to the front, dropping an earlier entry that differs only by case, then trims
     * to MAX_RECENT: with 10 entries a new search makes 11 and the oldest is removed.
     */
    private void remember(String device, String text) {
        // computeIfAbsent on a ConcurrentHashMap is atomic, so two threads for one device get the
        // same list.
        List<String> list = recents.computeIfAbsent(device, k -> new ArrayList<>());
        synchronized (list) {
            list.removeIf(s -> s.equalsIgnoreCase(text));
            list.add(0, text);
            while (list.size() > MAX_RECENT) list.remove(list.size() - 1);
        }
    }

    /**
     * Returns a copy made under the list's lock, so callers can iterate while remember runs.
     */
    private List<String> recentOf(String device) {
        List<String> list = recents.get(device);
        if (list == null) return new ArrayList<>();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private Reply recent(Request r) {
        if (r.device.isEmpty()) return new Reply(400, fail("device_id is required"));
        List<Object> items = new ArrayList<>();
        for (String s : recentOf(r.device)) items.add(obj("name", s, "is_recent", true));
        // per_page is MAX_RECENT and the list never holds more, so meta always shows a single
        // page.
        return new Reply(200, ok("Recent searches", obj("items", items, "meta", meta(items.size(), MAX_RECENT, 1))));
    }

    /**
     * Recent searches come first, then template titles, tags and category names, each kept when it
     * contains the text, ignoring case. seen drops duplicates by lowercase and keeps the first
     * spelling. An empty search contains in everything, so all entries are listed.
     */
    private Reply recommendation(Request r) {
        String text = r.param("search").toLowerCase(Locale.ROOT);
        List<Object> all = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (String s : recentOf(r.device)) {
            if (s.toLowerCase(Locale.ROOT).contains(text) && seen.add(s.toLowerCase(Locale.ROOT))) all.add(obj("name", s, "is_recent", true));
        }
        List<String> suggestions = new ArrayList<>();
        for (Map<String, Object> t : templates) {
            suggestions.add(str(t.get("title")));
            // tags is one comma-separated string; each piece is trimmed below.
            suggestions.addAll(List.of(str(t.get("tags")).split(",")));
        }
        for (Map<String, Object> c : categories) suggestions.add(str(c.get("category_name")));
        for (String s : suggestions) {
            s = s.trim();
            if (!s.isEmpty() && s.toLowerCase(Locale.ROOT).contains(text) && seen.add(s.toLowerCase(Locale.ROOT))) {
                all.add(obj("name", s, "is_recent", false));
            }
        }
        int perPage = r.intParam("per_page", 15);
        int page = Math.max(1, r.intParam("page", 1));
        return new Reply(200, ok("Recommended searches", obj("items", page(all, page, perPage), "meta", meta(all.size(), perPage, page))));
    }

    private Reply removeRecent(Request r) {
        String name = r.param("name");
        // An empty device_id finds no list, so the reply is 404.
        List<String> list = recents.get(r.device);
        boolean removed = false;
        if (list != null) {
            synchronized (list) {
                removed = list.removeIf(s -> s.equalsIgnoreCase(name));
            }
        }
        return new Reply(removed ? 200 : 404, obj("status", removed, "message", removed ? "Search removed successfully" : "Search not found"));
    }

    // ── Favourites ──────────────────────────────────────────────────────────

    private Reply favourite(Request r, boolean add) {
        String id = r.param("template_id");
        // device_id is checked before the template, so a request missing both gets 400.
        if (r.device.isEmpty()) return new Reply(400, favReply(false, "device_id is required", id));
        if (template(id) == null) return new Reply(404, favReply(false, "Template not found", id));
        LinkedHashSet<String> set = favourites.computeIfAbsent(r.device, k -> new LinkedHashSet<>());
        synchronized (set) {
            set.remove(id);
            if (add) set.add(id);
        }
        return new Reply(200, favReply(true, add ? "Added to favourites" : "Removed from favourites", id));
    }

    /**
     * data echoes the template id, even on failure.
     */
    private static Map<String, Object> favReply(boolean status, String message, String id) {
        Map<String, Object> m = obj("status", status, "message", message);
        m.put("data", id);
        return m;
    }

    private boolean isFavourite(String device, String id) {
        // false for a device with no favourites, including an empty device_id.
        Set<String> set = favourites.get(device);
        if (set == null) return false;
        synchronized (set) {
            return set.contains(id);
        }
    }

    /**
     * Ids with no matching template are skipped, and meta counts only the templates found.
     */
    private Reply favouritesList(Request r) {
        if (r.device.isEmpty()) return new Reply(400, fail("device_id is required"));
        List<String> order = new ArrayList<>();
        Set<String> set = favourites.get(r.device);
        if (set != null) synchronized (set) { order.addAll(set); }
        Collections.reverse(order); // newest first
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : order) {
            Map<String, Object> t = template(id);
            if (t != null) list.add(t);
        }
        int perPage = r.intParam("per_page", 20);
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> minis = new ArrayList<>();
        for (Map<String, Object> t : page(list, page, perPage)) minis.add(mini(t, r));
        return new Reply(200, ok("Favourites", obj("templates", minis, "meta", meta(list.size(), perPage, page))));
    }

    // ── Audios, effects, transitions ────────────────────────────────────────

    private Reply audiosList(Request r) {
        // Title search by words, 40 per page by default; an empty search lists all audios.
        String text = r.param("search");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> a : audios) if (text.isEmpty() || matches(str(a.get("title")), text)) hits.add(a);
        int perPage = r.intParam("per_page", 40);
        int page = Math.max(1, r.intParam("page", 1));
        Object items = resolve(page(hits, page, perPage), r.base);
        return new Reply(200, ok("Audios", obj("items", items, "meta", meta(hits.size(), perPage, page))));
    }

    /**
     * Pages effects or transitions, 120 per page by default; meta is put both inside data and at
     * the top level of the reply.
     */
    private Reply categoryPage(Request r, List<Map<String, Object>> source, int defaultPerPage) {
        int perPage = r.intParam("per_page", defaultPerPage);
        int page = Math.max(1, r.intParam("page", 1));
        Object items;
        int total;
        // total and the page are taken under one lock, so they agree while postTransition appends.
        synchronized (source) {
            total = source.size();
            items = resolve(page(source, page, perPage), r.base);
        }
        Map<String, Object> meta = meta(total, perPage, page);
        Map<String, Object> m = ok("Items", obj("items", items, "meta", meta));
        m.put("meta", meta);
        return new Reply(200, m);
    }

    /** Speech to text of an uploaded WAV (Speech); 415 for other audio, 503 without the recognizer. */
    private Reply transcribe(Request r) throws IOException {
        // A missing or empty file part gets 400 before Speech is called.
        Multipart.Part file = Multipart.find(r.parts(), "file");
        if (file == null || file.data.length == 0) return new Reply(400, fail("file is required"));
        try {
            return new Reply(200, Speech.transcribe(file.data));
        } catch (Speech.Unsupported e) {
            return new Reply(415, fail(e.getMessage()));
        } catch (IOException | InterruptedException e) {
            return new Reply(503, fail("Speech recognizer not available: " + e.getMessage()));
        }
    }

    /** Caption lines translated (Translation); 422 for other requests or a language with no installed pair, 503 without the translator. */
    private Reply chat(Request r) throws IOException {
        try {
            // map turns a JSON body that isn't an object into an empty map before Translation sees
            // it.
            return new Reply(200, Translation.complete(map(Json.parse(new String(r.ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
        } catch (Translation.Unsupported e) {
            return new Reply(422, fail(e.getMessage()));
        } catch (IOException | InterruptedException e) {
            return new Reply(503, fail("Translator not available: " + e.getMessage()));
        }
    }

    // ── AI generation ───────────────────────────────────────────────────────

    private Reply aiGenerate(Request r) throws IOException {
        // Registers the job as processing, answers at once and leaves the video to aiWorker;
        // clients poll status_url until status is completed, failed or cancelled.
        List<Multipart.Part> parts = r.parts();
        Multipart.Part image = Multipart.find(parts, "image");
        if (image == null || image.data.length == 0) return new Reply(400, fail("image is required"));
        String jobId = "job_" + ids.incrementAndGet();
        Map<String, Object> job = obj("status", "processing", "generated_video_url", null);
        // The text parts (name and product_type, or prompt) are kept with the job.
        for (Multipart.Part part : parts) if (part != image && part.filename == null) job.put("input_" + part.name, part.text());
        jobs.put(jobId, job);
        // Each job gets its own file name, which is served through file once the job completes.
        String fileName = "ai/" + jobId + ".mp4";
        String url = r.base + "files/" + fileName;
        byte[] upload = image.data;
        aiWorker.submit(() -> {
            try {
                byte[] video = StillVideo.fromImage(upload, AI_VIDEO_MS);
                // The check and the writes share the job's lock, so a cancel that lands while
                // StillVideo runs wins: the video is discarded and the job stays cancelled.
                synchronized (job) {
                    if (!"cancelled".equals(job.get("status"))) {
                        generatedFiles.put(fileName, video);
                        job.put("generated_video_url", url);
                        job.put("status", "completed");
                    }
                }
            } catch (Exception e) {
                // Any exception marks the job failed with its message, whatever its status was.
                synchronized (job) {
                    job.put("status", "failed");
                    job.put("error", String.valueOf(e.getMessage()));
                }
            }
        });
        Map<String, Object> m = jobReply(r, jobId, job);
        m.put("message", "Job queued");
        return new Reply(200, m);
    }

    private Reply aiStatus(Request r, String jobId) {
        Map<String, Object> job = jobs.get(jobId);
        if (job == null) {
            Map<String, Object> m = fail("Job not found");
            m.put("job_id", jobId);
            return new Reply(404, m);
        }
        return new Reply(200, jobReply(r, jobId, job));
    }

    /**
     * Reads status and URL together under the job's lock, and the worker sets both under it, so a
     * reply never pairs completed with a null URL.
     */
    private Map<String, Object> jobReply(Request r, String jobId, Map<String, Object> job) {
        Map<String, Object> m = obj("status", true, "job_id", jobId);
        m.put("status_url", r.base + "v3/ai-templates/job-status/" + jobId);
        synchronized (job) {
            m.put("message", "Job " + job.get("status"));
            m.put("data", obj("status", job.get("status"), "generated_video_url", job.get("generated_video_url")));
        }
        return m;
    }

    /**
     * A completed job stays completed; any other status, failed included, becomes cancelled. An
     * unknown id gets 404.
     */
    private Reply aiCancel(String jobId) {
        Map<String, Object> job = jobs.get(jobId);
        if (job == null) return new Reply(404, fail("Job not found"));
        synchronized (job) {
            if (!"completed".equals(job.get("status"))) job.put("status", "cancelled");
        }
        return new Reply(200, obj("status", true, "message", "Job " + job.get("status"), "job_id", jobId));
    }

    // ── Files ───────────────────────────────────────────────────────────────

    private Reply file(Request r, String name) throws IOException {
        // In-memory files win over data/files when names match; only disk names are checked for
        // ".." or a leading slash, since memory names are looked up as exact keys.
        byte[] bytes = generatedFiles.get(name);
        if (bytes == null) {
            if (name.contains("..") || name.startsWith("/")) return new Reply(400, fail("Bad file name"));
            File f = new File(new File(dataDir, "files"), name);
            if (!f.isFile()) return new Reply(404, fail("File not found"));
            bytes = Files.readAllBytes(f.toPath());
        }
        String type = contentType(name);
        // Players ask for parts of a video: answer a single "bytes=a-b" range.
        String range = r.ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).split("-", 2);
            try {
                long start, end;
                if (ab[0].isEmpty()) {
                    // A suffix longer than the file starts at 0.
                    start = Math.max(0, bytes.length - Long.parseLong(ab[1]));
                    end = bytes.length - 1;
                } else {
                    start = Long.parseLong(ab[0]);
                    // An end past the file is clamped to its last byte.
                    end = ab.length > 1 && !ab[1].isEmpty() ? Math.min(Long.parseLong(ab[1]), bytes.length - 1) : bytes.length - 1;
                }
                // start > end, e.g. bytes=500-100, is also unsatisfiable.
                if (start >= bytes.length || start > end) {
                    r.ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    return new Reply(416, new byte[0], type);
                }
                r.ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
                // Both bounds lie inside the array here, so the int casts keep their values.
                return new Reply(206, java.util.Arrays.copyOfRange(bytes, (int) start, (int) end + 1), type);
            } catch (NumberFormatException ignored) {
                // An unreadable range gets the whole file.
            }
        }
        return new Reply(200, bytes, type);
    }

    private static String contentType(String name) {
        // By extension, ignoring case; any other name is sent as application/octet-stream.
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".ttf")) return "font/ttf";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", reply.type);
        // Accept-Ranges is advertised only for audio and video, which file answers ranges for.
        if (reply.type.startsWith("video/") || reply.type.startsWith("audio/")) h.set("Accept-Ranges", "bytes");
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        // HEAD sends no body, so its length goes in Content-Length by hand.
        if (head) h.set("Content-Length", String.valueOf(reply.body.length));
        // sendResponseHeaders takes -1 for no body, so HEAD and empty bodies, such as the 416
        // reply, go out without one.
        ex.sendResponseHeaders(reply.code, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    // ── Helpers ─────────────────────────────────────────────────────────────

    private Map<String, Object> template(String id) {
        // Linear scan in file order; the first match wins, and none gives null.
        for (Map<String, Object> t : templates) if (t.get("template_id").equals(id)) return t;
        return null;
    }

    private Map<String, Object> mini(Map<String, Object> t, Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : MINI_KEYS) if (t.containsKey(k)) m.put(k, t.get(k));
        // Set after the key copy, so it overrides any stored is_favourite with the requesting
        // device's state.
        m.put("is_favourite", isFavourite(r.device, str(t.get("template_id"))));
        return map(resolve(m, r.base));
    }

    /** Templates whose title, tags and category hold every word of the text, title hits first. */
    private List<Map<String, Object>> match(String text) {
        List<Map<String, Object>> inTitle = new ArrayList<>();
        List<Map<String, Object>> other = new ArrayList<>();
        // whole is the full phrase: for "red car", a title "Red Car Race" comes first, while a
        // template that has both words only elsewhere, e.g. titled "car in red", follows.
        String whole = text.trim().toLowerCase(Locale.ROOT);
        for (Map<String, Object> t : templates) {
            if (!matches(haystack(t), text)) continue;
            if (str(t.get("title")).toLowerCase(Locale.ROOT).contains(whole)) inTitle.add(t);
            else other.add(t);
        }
        inTitle.addAll(other);
        return inTitle;
    }

    private static String haystack(Map<String, Object> t) {
        // Tag commas become spaces so tags read as separate words.
        return (str(t.get("title")) + " " + str(t.get("tags")).replace(',', ' ') + " " + str(t.get("category_name")))
                .toLowerCase(Locale.ROOT);
    }

    /**
     * Every word must occur as a substring, not a whole word: "car" matches "scarf". Text with no
     * letters or digits yields no words and matches nothing.
     */
    private static boolean matches(String hay, String text) {
        String h = hay.toLowerCase(Locale.ROOT);
        List<String> ws = words(text);
        for (String w : ws) if (!h.contains(w)) return false;
        return !ws.isEmpty();
    }

    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        // Splits on runs of anything that isn't a letter or digit: "rock-n-roll 2" gives rock, n,
        // roll, 2.
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /**
     * page is 1-based. A per_page of 0 or less returns the whole list as one page. e.g. 25 items,
     * per_page 10: page 3 gives items 20 to 24 and page 4 an empty list. long arithmetic keeps a
     * huge page number from overflowing into a negative index. The result is a new list.
     */
    private static <T> List<T> page(List<T> list, int page, int perPage) {
        if (perPage <= 0) perPage = list.size() == 0 ? 1 : list.size();
        long from = (long) (page - 1) * perPage;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + perPage)));
    }

    private static Map<String, Object> meta(int total, int perPage, int page) {
        int per = Math.max(1, perPage);
        Map<String, Object> m = obj("total", total, "per_page", per);
        m.put("current_page", page);
        // Rounds up and is at least 1: total 25, per_page 10 gives 3; total 0 gives 1.
        m.put("last_page", Math.max(1, (total + per - 1) / per));
        return m;
    }

    /** Deep copy for output: "files/..." links get the server's own address, "_" keys stay inside. */
    private static Object resolve(Object v, String base) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                String k = String.valueOf(e.getKey());
                // "_" keys are dropped at every depth.
                if (!k.startsWith("_")) out.put(k, resolve(e.getValue(), base));
            }
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(resolve(o, base));
            return out;
        }
        if (v instanceof String && ((String) v).startsWith("files/")) return base + v;
        return v;
    }

    /**
     * Success envelope: status true, message and data.
     */
    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = obj("status", true, "message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return obj("status", false, "message", message);
    }

    /**
     * Keys sit at even positions and must be Strings; an odd count throws
     * ArrayIndexOutOfBoundsException. Null values are kept.
     */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * A map comes back as the same object, so writes to it change the original; anything else
     * gives a fresh empty map, so callers can read without null checks.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /**
     * The cast checks no elements, so a wrong element type only shows later as a
     * ClassCastException where it is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object o) {
        return o instanceof List ? (List<T>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static long num(Object o) {
        // Non-numbers give 0, and fractions truncate: 3.9 gives 3.
        return o instanceof Number ? ((Number) o).longValue() : 0L;
    }

    private static boolean bool(Object o) {
        // Only a Boolean true counts; the string "true" gives false.
        return Boolean.TRUE.equals(o);
    }

    /**
     * Reads as UTF-8; a missing file becomes IllegalStateException naming its absolute path, and a
     * document that isn't an object gives an empty map.
     */
    private Map<String, Object> read(String name) {
        try {
            return map(Json.parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("backend data file missing: " + new File(dataDir, name).getAbsolutePath(), e);
        }
    }

    private List<Map<String, Object>> items(String name) {
        // Copies the items into a synchronized list, which handlers also lock on directly.
        return Collections.synchronizedList(new ArrayList<>(BackendServer.<Map<String, Object>>list(read(name).get("items"))));
    }

    /**
     * A pair without '=' maps to ""; a repeated key keeps its last value: a=1&a=2 gives 2.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%' stays as it was sent
        }
    }

    /**
     * Lowercase hex, two characters per byte, 64 in all.
     */
    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every thread of a pool gets the same name.
     */
    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return task -> {
            Thread t = new Thread(task, name);
            t.setDaemon(true);
            return t;
        };
    }
}
