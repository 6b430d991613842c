// Stand-in for the app's SOAP web service (written for local runs and tests, not the real service).
package stubs.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** In-memory stand-in for the SOAP web service plus the HTML pages and images the app loads. */
public final class ServiceStandIn {
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String WS_NS = "http://server.webservice.common.org.shh.com";
    static final DateTimeFormatter SEED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Seed file shape (see stubs/server/seed.json). */
    static final class Seed {
        String latestVersion, about, help;
        List<User> users = new ArrayList<>();
        List<Item> news = new ArrayList<>(), notice = new ArrayList<>(), company = new ArrayList<>(),
                activities = new ArrayList<>(), moments = new ArrayList<>(), messages = new ArrayList<>();
        List<Column> supportColumns = new ArrayList<>();
    }

    static final class User {
        String userId, username, password, phone, realName, idCard, role;
    }

    static final class Column {
        String id, title;
        List<Item> items = new ArrayList<>();
    }

    /** One news / notice / company / support / activity / moment / message entry. */
    static final class Item {
        String id, title, content, time, start, userId;
        List<String> images = new ArrayList<>(); // paths relative to the base URL
        transient long timeMs, startMs;
    }

    public volatile String latestVersion;
    /** While set, every operation answers with a fault; lastPage is the page that a list call asked for last. */
    public volatile boolean failing;
    public volatile int lastPage;
    private final String base;
    private final HttpServer server;
    private final ExecutorService executor;
    private final byte[] placeholder;
    private final String about, help;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, List<Item>> lists = new HashMap<>(); // kind -> items, newest first
    private final List<Column> columns;
    private final Map<String, Set<String>> applied = new HashMap<>(); // userId -> activity ids
    private final Map<String, byte[]> uploads = new HashMap<>(); // file name -> bytes
    private final AtomicInteger seq = new AtomicInteger(100);
    private final SecureRandom random = new SecureRandom();

    private ServiceStandIn(int port) throws IOException {
        Seed seed = GSON.fromJson(Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8), Seed.class);
        placeholder = Files.readAllBytes(Path.of("stubs/server/placeholder.png"));
        latestVersion = seed.latestVersion;
        about = seed.about;
        help = seed.help;
        for (User u : seed.users) users.put(u.userId, u);
        columns = seed.supportColumns;
        List<Item> support = new ArrayList<>();
        for (Column c : columns) { prepare(c.items); support.addAll(c.items); }
        lists.put("news", prepare(seed.news));
        lists.put("notice", prepare(seed.notice));
        lists.put("company", prepare(seed.company));
        lists.put("support", support);
        lists.put("activity", prepare(seed.activities));
        lists.put("moment", prepare(seed.moments));
        lists.put("message", prepare(seed.messages));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "service-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/ws", this::handleSoap);
        server.createContext("/", this::handleGet);
    }

    private static List<Item> prepare(List<Item> items) {
        for (Item it : items) {
            if (it.images == null) it.images = new ArrayList<>();
            it.timeMs = parseTime(it.time);
            it.startMs = it.start == null ? it.timeMs : parseTime(it.start);
        }
        items.sort(Comparator.comparingLong((Item it) -> it.timeMs).reversed());
        return new ArrayList<>(items);
    }

    private static long parseTime(String s) {
        return s == null ? 0 : LocalDateTime.parse(s, SEED_TIME).toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
    }

    public static ServiceStandIn start(int port) throws IOException {
        ServiceStandIn s = new ServiceStandIn(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        ServiceStandIn s = start(port);
        System.out.println("service stand-in on " + s.base);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handleSoap(HttpExchange ex) throws IOException {
        Object answer = null;
        String op = "unknown";
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            Element bodyEl = (Element) doc.getDocumentElement().getElementsByTagNameNS(SOAP_NS, "Body").item(0);
            Element opEl = firstElement(bodyEl);
            if (opEl != null) {
                op = opEl.getLocalName();
                String[] p = new String[6];
                java.util.Arrays.fill(p, "");
                for (Node n = opEl.getFirstChild(); n != null; n = n.getNextSibling()) {
                    String name = n.getLocalName();
                    if (n instanceof Element && name != null && name.matches("in[0-5]")) p[name.charAt(2) - '0'] = n.getTextContent();
                }
                answer = dispatch(op, p);
            }
        } catch (Exception e) {
            answer = null;
        }
        if (answer == null) {
            send(ex, 500, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
                    + "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>cannot handle operation "
                    + xml(op) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String xmlOut = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body><ns1:"
                + op + "Response xmlns:ns1=\"" + WS_NS + "\"><ns1:out>" + xml(GSON.toJson(answer)) + "</ns1:out></ns1:" + op
                + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", xmlOut.getBytes(StandardCharsets.UTF_8));
    }

    private static Element firstElement(Element parent) {
        if (parent == null) return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        return null;
    }

    private void handleGet(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) { in.readAllBytes(); }
        String path = ex.getRequestURI().getPath();
        byte[] bytes = null;
        String type = "text/html; charset=utf-8";
        if (path.equals("/img/placeholder.png") || path.equals("/ic_launcher.png")) {
            bytes = placeholder;
            type = "image/png";
        } else if (path.startsWith("/img/moment/")) {
            String name = path.substring("/img/moment/".length());
            synchronized (this) { bytes = uploads.get(name); }
            String lower = name.toLowerCase();
            type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : lower.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else if (path.equals("/about.html")) {
            bytes = html("关于我们", about, List.of(), null);
        } else if (path.equals("/help.html")) {
            bytes = html("帮助", help, List.of(), null);
        } else if (path.startsWith("/page/")) {
            String[] parts = path.substring("/page/".length()).split("/");
            Item it = parts.length == 2 ? find(parts[0], parts[1]) : null;
            if (it != null) {
                String extra = it.start != null ? "活动时间：" + it.start : null;
                bytes = html(it.title, it.content, it.images, extra);
            }
        }
        if (bytes == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private byte[] html(String title, String text, List<String> images, String extra) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(xml(title)).append("</title></head><body><h1>").append(xml(title)).append("</h1>");
        if (extra != null) sb.append("<p>").append(xml(extra)).append("</p>");
        if (text != null) for (String line : text.split("\n")) sb.append("<p>").append(xml(line)).append("</p>");
        for (String img : images) sb.append("<p><img src=\"").append(xml(base + img)).append("\" alt=\"\" style=\"max-width:100%\"></p>");
        return sb.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String xml(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- operations

    private synchronized Object dispatch(String op, String[] p) {
        if (failing) return null;
        switch (op) {
            case "newsList": {
                List<Item> l = lists.get(p[2]);
                return page(p, "news".equals(p[2]) || "notice".equals(p[2]) ? l : List.of(), p[2], false);
            }
            case "loveCompanyList": return page(p, lists.get("company"), "company", false);
            case "supportColumn": {
                List<Object> data = new ArrayList<>();
                for (Column c : columns) data.add(map("id", c.id, "title", c.title));
                return map("status", 100, "data", data);
            }
            case "supportList": {
                for (Column c : columns) if (c.id.equals(p[2])) return page(p, c.items, "support", false);
                return page(p, List.of(), "support", false);
            }
            case "loveActiveList": return page(p, lists.get("activity"), "activity", true);
            case "loveActiveOpt": return activeOpt(p[0], p[1], p[2]);
            case "loveActiveStatus": return status(hasApplied(p[0], p[1]) ? -401 : 100);
            case "loveActiveApply": {
                List<Item> mine = new ArrayList<>();
                for (Item a : lists.get("activity")) if (hasApplied(p[2], a.id)) mine.add(a);
                return page(p, mine, "activity", true);
            }
            case "unforgetMomentList": return page(p, lists.get("moment"), "moment", false);
            case "uploadUnforgetMoment": return uploadMoment(p[0], p[1], p[3]);
            case "myMessageList": {
                List<Item> mine = new ArrayList<>();
                if (users.containsKey(p[2]))
                    for (Item m : lists.get("message")) if (p[2].equals(m.userId)) mine.add(m);
                return page(p, mine, "message", false);
            }
            case "publishMyMessage": {
                Item m = newItem("msg", p[1], p[2]);
                m.userId = p[0];
                lists.get("message").add(0, m);
                return status(100);
            }
            case "verifyPhone": {
                if (byPhone(p[0]) != null) return status(-202);
                String code = String.format("%06d", random.nextInt(1_000_000));
                return map("status", 100, "code", code);
            }
            case "register": return register(p);
            case "login": {
                User u = byUsername(p[0]);
                if (u == null) u = byPhone(p[0]);
                if (u == null) return status(-303);
                if (!u.password.equals(p[1])) return status(-301);
                return map("status", 100, "userId", u.userId, "userRole", u.role);
            }
            case "userInfo": {
                User u = users.get(p[0]);
                if (u == null) return status(-303);
                return map("status", 100, "userId", u.userId, "userRole", u.role, "username", u.username,
                        "realName", u.realName, "idCard", u.idCard, "userPhone", u.phone);
            }
            case "changeUserInfo": {
                User u = users.get(p[0]);
                if (u == null) return status(-303);
                u.realName = p[1];
                u.idCard = p[2];
                u.phone = p[3];
                return status(100);
            }
            case "changeUserPassword": {
                User u = users.get(p[0]);
                if (u == null) return status(-303);
                if (!u.password.equals(p[1])) return status(-301);
                u.password = p[2];
                return status(100);
            }
            case "checkVersion": {
                String latest = latestVersion;
                boolean newer = toInt(latest, 0) > toInt(p[0], Integer.MAX_VALUE);
                return map("status", 100, "url", newer ? base + "download/canji-" + latest + ".apk" : "");
            }
            default: return null;
        }
    }

    private Object activeOpt(String userId, String activeId, String opt) {
        if (!users.containsKey(userId)) return status(-303);
        Set<String> mine = applied.computeIfAbsent(userId, k -> new HashSet<>());
        if ("apply".equals(opt)) {
            if (find("activity", activeId) == null) return status(-1);
            return status(mine.add(activeId) ? 100 : -401);
        }
        if ("remove".equals(opt)) { mine.remove(activeId); return status(100); }
        return status(-1);
    }

    private boolean hasApplied(String userId, String activeId) {
        Set<String> mine = applied.get(userId);
        return mine != null && mine.contains(activeId);
    }

    private Object uploadMoment(String userId, String content, String imgInfo) {
        if (!users.containsKey(userId)) return status(-303);
        if (content.isBlank()) return status(-1);
        JsonArray arr;
        try {
            JsonElement e = imgInfo.isBlank() ? new JsonArray() : JsonParser.parseString(imgInfo);
            arr = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return status(-1);
        }
        Item m = newItem("m", content, null); // the text is the title (h1) of its page
        m.userId = userId;
        Map<String, byte[]> files = new LinkedHashMap<>();
        int n = 1;
        for (JsonElement el : arr) {
            JsonObject o = el.getAsJsonObject();
            String data = o.has("fileData") ? o.get("fileData").getAsString() : "";
            String ext = o.has("fileType") ? o.get("fileType").getAsString().trim() : "";
            if (ext.isEmpty()) ext = ".jpg";
            if (!ext.startsWith(".")) ext = "." + ext;
            String name = m.id + "-" + n++ + ext;
            try {
                files.put(name, Base64.getDecoder().decode(data.replaceAll("\\s", "")));
            } catch (IllegalArgumentException bad) {
                return status(-1);
            }
            m.images.add("img/moment/" + name);
        }
        uploads.putAll(files);
        lists.get("moment").add(0, m);
        return status(100);
    }

    private Object register(String[] p) {
        String username = p[0], realName = p[1], phone = p[3], password = p[4], idCard = p[5];
        if (username.isEmpty() || password.isEmpty()) return status(-1);
        if (byUsername(username) != null) return status(-201);
        if (byPhone(phone) != null) return status(-202);
        User u = new User();
        u.userId = "u" + seq.incrementAndGet();
        u.username = username;
        u.realName = realName;
        u.phone = phone;
        u.password = password;
        u.idCard = idCard;
        u.role = "1";
        users.put(u.userId, u);
        return status(100);
    }

    // ---------------------------------------------------------------- helpers

    private Item newItem(String prefix, String title, String content) {
        Item it = new Item();
        it.id = prefix + seq.incrementAndGet();
        it.title = title;
        it.content = content;
        it.timeMs = it.startMs = System.currentTimeMillis();
        return it;
    }

    private Item find(String kind, String id) {
        List<Item> l = lists.get(kind);
        if (l == null) return null;
        synchronized (this) {
            for (Item it : l) if (it.id.equals(id)) return it;
        }
        return null;
    }

    private User byUsername(String name) {
        for (User u : users.values()) if (u.username.equals(name)) return u;
        return null;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private Map<String, Object> page(String[] p, List<Item> items, String kind, boolean activity) {
        int page = Math.max(1, toInt(p[0], 1)), size = Math.max(0, toInt(p[1], 10));
        lastPage = page;
        List<Object> data = new ArrayList<>();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(from + size, items.size()); i++) data.add(json(items.get((int) i), kind, activity));
        return map("status", 100, "data", data);
    }

    private Map<String, Object> json(Item it, String kind, boolean activity) {
        String view = base + "page/" + kind + "/" + it.id;
        Map<String, Object> m = map("id", it.id, "title", it.title);
        if (!it.images.isEmpty()) m.put("images", base + it.images.get(0));
        m.put("viewUrl", view);
        m.put("shareUrl", view);
        m.put("publicTime", it.timeMs);
        if (activity) m.put("startTime", it.startMs);
        return m;
    }

    private static Map<String, Object> status(int code) { return map("status", code); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int toInt(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }
}
