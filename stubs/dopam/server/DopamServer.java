// Stand-in for the Dopam servers (DNS, news stream, event upload, KCS remote config) and the Baidu
// IP-location web API, which cannot be had here. A small HTTP server on this machine; the app reaches
// it when the system property "fdbrowser.server" holds its base URL (see README).
// Start: java -cp <classpath> dopam.server.DopamServer [port]  (README has the command)
package dopam.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DopamServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final JsonAdapter<Map<String, Object>> MAP = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    /** Every log that POST applogs_v2 received, in order. */
    public final List<Object> receivedLogs = Collections.synchronizedList(new ArrayList<>());
    /** Every request body that POST stream_app received, in order. */
    public final List<Map<String, Object>> receivedStreams = Collections.synchronizedList(new ArrayList<>());
    /** Items a stream call answers at most (a page); the app asks for more than the data holds. */
    private static final int PAGE = 6;
    /** Device (uuid/openudid) and channel -> publish_time of the oldest item sent to it: a stream never repeats. */
    private final Map<String, Double> sent = new ConcurrentHashMap<>();
    /** Baidu ak -> sk used to check the sn signature of location/ip. */
    public final Map<String, String> baiduKeys = new LinkedHashMap<>();
    private final HttpServer server;
    private final Map<String, Object> data;

    public DopamServer(int port) throws IOException {
        try (InputStream in = DopamServer.class.getResourceAsStream("news.json")) {
            data = MAP.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        baiduKeys.put("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/get_dns_v1", this::dns);
        server.createContext("/stream_app", this::stream);
        server.createContext("/applogs_v2", this::logs);
        server.createContext("/get_kcs_v1", this::kcsRule);
        server.createContext("/kcs_file/", this::kcsFile);
        server.createContext("/location/ip", this::location);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void dns(HttpExchange ex) throws IOException {
        Map<String, Object> info = Map.of("type", "log", "ip", "127.0.0.1", "port", server.getAddress().getPort());
        send(ex, 200, Map.of("data", List.of(info), "error", Map.of("code", 0, "message", "")));
    }

    @SuppressWarnings("unchecked")
    private void stream(HttpExchange ex) throws IOException {
        Map<String, Object> req = MAP.fromJson(body(ex));
        receivedStreams.add(req);
        String channel = String.valueOf(req.get("content_channel"));
        String device = req.get("uuid") + "/" + req.get("openudid") + "/" + channel;
        double before = Math.min(Double.parseDouble(String.valueOf(req.get("min_behot_time"))),
                sent.getOrDefault(device, Double.MAX_VALUE));
        int count = ((Number) req.getOrDefault("count", 20)).intValue();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) data.get("items")) {
            if (channel.equals(item.get("channel")) && ((Number) item.get("publish_time")).doubleValue() < before) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingDouble(i -> -((Number) i.get("publish_time")).doubleValue()));
        items = items.subList(0, Math.min(Math.min(count, PAGE), items.size()));
        if (!items.isEmpty()) sent.put(device, ((Number) items.get(items.size() - 1).get("publish_time")).doubleValue());
        send(ex, 200, Map.of("message", items.isEmpty() ? "no more news" : "ok", "data", items));
    }

    @SuppressWarnings("unchecked")
    private void logs(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("POST")) {
            receivedLogs.addAll((List<Object>) MAP.fromJson(body(ex)).get("logs"));
        }
        send(ex, 200, Map.of("count", receivedLogs.size(), "logs", receivedLogs));
    }

    private void kcsRule(HttpExchange ex) throws IOException {
        String rule = query(ex).get("rule_name");
        byte[] file = kcs(rule);
        if (file == null) {
            send(ex, 404, Map.of("message", "unknown rule " + rule));
            return;
        }
        String md5 = md5(file);
        send(ex, 200, Map.of("is_expired", !md5.equals(query(ex).get("local")),
                "url", baseUrl() + "/kcs_file/" + rule, "md5", md5));
    }

    private void kcsFile(HttpExchange ex) throws IOException {
        byte[] file = kcs(ex.getRequestURI().getPath().substring("/kcs_file/".length()));
        ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (file != null) out.write(file);
        }
    }

    @SuppressWarnings("unchecked")
    private void location(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String sk = baiduKeys.get(q.get("ak"));
        // The sn is checked over the path with ak alone, plus sk, whereas Baidu signs the whole
        // query string apart from sn. So a request that is signed over further parameters such as
        // ip or coor gets status 211 here, though Baidu would accept it.
        String expected = sk == null ? null
                : md5(URLEncoder.encode("/location/ip?ak=" + URLEncoder.encode(q.get("ak"), "UTF-8") + sk, "UTF-8")
                .getBytes(StandardCharsets.UTF_8));
        if (expected == null || !expected.equals(q.get("sn"))) {
            send(ex, 200, Map.of("status", 211, "message", "APP SN校验失败"));
            return;
        }
        // The location comes only from the caller's address, matched against the prefixes in
        // news.json. An ip query parameter, which Baidu uses in place of the caller's address, is
        // ignored here.
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        Map<String, Object> place = null;
        for (Map<String, Object> p : (List<Map<String, Object>>) data.get("locations")) {
            if (ip.startsWith(String.valueOf(p.get("ip_prefix")))) {
                place = p;
                break;
            }
        }
        if (place == null) {
            send(ex, 200, Map.of("status", 2, "message", "no location for " + ip));
            return;
        }
        Map<String, Object> detail = Map.of("province", place.get("province"), "city", place.get("city"),
                "district", place.get("district"), "city_code", place.get("city_code"));
        Map<String, Object> content = Map.of("address", place.get("city"), "address_detail", detail,
                "point", Map.of("x", place.get("x"), "y", place.get("y")));
        send(ex, 200, Map.of("address", "CN|" + place.get("province") + "|" + place.get("city"),
                "status", 0, "content", content));
    }

    private static byte[] kcs(String rule) throws IOException {
        if (rule == null || !rule.matches("[A-Za-z0-9_.-]+")) return null;
        try (InputStream in = DopamServer.class.getResourceAsStream("kcs/" + rule + ".json")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        DopamServer s = new DopamServer(args.length > 0 ? Integer.parseInt(args[0]) : 8083);
        System.out.println("Dopam stand-in listening on " + s.baseUrl());
    }
}
