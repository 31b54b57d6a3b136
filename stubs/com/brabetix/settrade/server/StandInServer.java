/*
 * Stand-in for the app's backend server, for local runs and tests (not the real service).
 * A plain JDK HTTP server on 127.0.0.1 that answers every endpoint of services/ApiService under
 * /api/, the two gdpr config files, and small HTML pages for the links it hands out. Answers are
 * computed from the made-up data set in Market; sessions, consent flags, favourites, notification
 * rules, vouchers and simulation links are kept in memory.
 *
 * Start alone: java -cp <classes>:<gson jar> com.brabetix.settrade.server.StandInServer [port]
 * In-process: StandInServer.startLocal() starts one on any free port and points the app at it
 * through the system properties settrade.api (base URL of the API) and settrade.web (host of the
 * gdpr files). Users: demo/demo1234, newbie/newbie1234.
 */
package com.brabetix.settrade.server;

import com.brabetix.settrade.server.Answers.Fail;
import com.brabetix.settrade.server.Market.Ins;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import static com.brabetix.settrade.server.Answers.m;

public final class StandInServer {
    // username, password, userref, e-mail, mobile, first name, last name, consent given, e-mail news,
    // favourites (product:SYMBOL ...), notification rules, virtual holdings (SYMBOL:shares:cost ...)
    static final String[][] USERS = {
        {"demo", "demo1234", "U1001", "demo@example.com", "0810000001", "Anong", "Srisuk", "true", "true",
            "stock:ALPHA stock:DELTA stock:OLDCO futures:S50M24 fund:ORCHID-EQ", "1 3", "ALPHA:2000:31.5 CORAL:5000:17.9 EMBER:10000:4.4"},
        {"newbie", "newbie1234", "U1002", "newbie@example.com", "0810000002", "Krit", "Thongdee", "false", "false", "", "", ""}};
    static final byte[] KEY = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), IV = "bouncycastle1234".getBytes(StandardCharsets.UTF_8);

    /** In-memory state of one user. */
    static final class User {
        final String[] row;
        boolean setmember, subscription;
        String lastLogin = "", voucher;
        boolean redeemed;
        final Set<String> fav = new java.util.concurrent.CopyOnWriteArraySet<>(), rules = new java.util.concurrent.ConcurrentSkipListSet<>();

        User(String[] row) {
            this.row = row;
            setmember = Boolean.parseBoolean(row[7]);
            subscription = Boolean.parseBoolean(row[8]);
            for (String f : row[9].split(" ")) if (!f.isEmpty()) fav.add(f);
            for (String r : row[10].split(" ")) if (!r.isEmpty()) rules.add(r);
        }
    }

    /** One request: method, path segments after /api/, query, body, headers and the caller (null if none). */
    static final class Req {
        String method, body;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        User user;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    final Map<String, Object[]> links = new ConcurrentHashMap<>();
    private final HttpServer http;
    private Answers answers;

    public StandInServer(int port) throws IOException {
        for (String[] u : USERS) users.put(u[0], new User(u));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-server"); t.setDaemon(true); return t; }));
    }

    public StandInServer start() {
        answers = new Answers(getBaseUrl());
        http.start();
        return this;
    }

    /** e.g. http://127.0.0.1:8080 (no trailing slash); the API is under getBaseUrl() + "/api/". */
    public String getBaseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** Sets the system properties the app reads for its hosts (settrade.api, settrade.web) to this server. */
    public StandInServer pointAppHere() {
        System.setProperty("settrade.api", getBaseUrl() + "/api/");
        System.setProperty("settrade.web", getBaseUrl());
        return this;
    }

    /** Starts a server on any free port and points the app at it. */
    public static StandInServer startLocal() throws IOException {
        return new StandInServer(0).start().pointAppHere();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stand-in server on " + s.getBaseUrl() + "/api/ (users demo/demo1234, newbie/newbie1234)");
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            try (InputStream in = ex.getRequestBody()) { r.body = new String(readAll(in), StandardCharsets.UTF_8); }
            String[] uri = ex.getRequestURI().toString().split("\\?", 2);
            String form = ex.getRequestHeaders().getFirst("Content-Type");
            // the query, and the form a WebView posts to /voucher/redeem
            String params = (uri.length > 1 ? uri[1] : "") + "&" + (form != null && form.startsWith("application/x-www-form-urlencoded") ? r.body : "");
            for (String kv : params.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
            String token = ex.getRequestHeaders().getFirst("x-api-token");
            User u = token == null ? null : sessions.get(token);
            String ref = ex.getRequestHeaders().getFirst("x-api-userref");
            r.user = u != null && (ref == null || ref.equals(u.row[2])) ? u : null;
            List<String> seg = new ArrayList<>();
            for (String s : uri[0].split("/")) if (!s.isEmpty()) seg.add(decode(decode(s)));
            r.seg = seg.toArray(new String[0]);
            Object res;
            if (r.seg.length > 0 && r.seg[0].equals("api")) {
                r.seg = Arrays.copyOfRange(r.seg, 1, r.seg.length);
                res = api(r);
            } else res = web(r);
            if (res instanceof byte[]) { out = (byte[]) res; type = "image/png"; }
            else if (res instanceof StringBuilder) { out = res.toString().getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8"; }
            else out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            code = f.code;
            out = gson.toJson(m("title", f.title, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = gson.toJson(m("title", "Server error", "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static String decode(String s) {
        try { return s.contains("%") || s.contains("+") ? URLDecoder.decode(s, "UTF-8") : s; } catch (Exception e) { return s; }
    }

    static Fail notFound(Req r) { return new Fail(404, "Not found", "No such endpoint: " + r.method + " /" + String.join("/", r.seg)); }

    static User need(Req r) {
        if (r.user == null) throw new Fail(401, "Login required", "Please log in again.");
        return r.user;
    }

    static boolean fav(User u, Ins x) { return u != null && u.fav.contains(Answers.product(x) + ":" + x.sym); }

    // ---- AES protocol of EncryptedRequest / StringCipher ----

    static String crypt(int mode, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        if (mode == Cipher.ENCRYPT_MODE) {
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        }
        byte[] in = new byte[text.length() / 2];
        for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return new String(c.doFinal(in), StandardCharsets.UTF_8);
    }

    public static String encrypt(String plain) throws Exception { return crypt(Cipher.ENCRYPT_MODE, plain); }

    public static String decrypt(String hex) throws Exception { return crypt(Cipher.DECRYPT_MODE, hex); }

    JsonObject decrypted(Req r) {
        try {
            return JsonParser.parseString(decrypt(JsonParser.parseString(r.body).getAsJsonObject().get("encrypted_request").getAsString())).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(400, "Bad request", "The request could not be decrypted.");
        }
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    User check(JsonObject o) {
        User u = users.get(String.valueOf(str(o, "username")));
        if (u == null || !u.row[1].equals(str(o, "password")))
            throw new Fail(401, "Login failed", "The username or password is incorrect.");
        return u;
    }

    // ---- /api/ ----

    Object api(Req r) throws Exception {
        String[] s = r.seg;
        String a = s.length > 0 ? s[0] : "", b = s.length > 1 ? s[1] : "", c = s.length > 2 ? s[2] : "";
        boolean get = r.method.equals("GET");
        Predicate<Ins> fav = x -> fav(r.user, x);
        Answers an = answers;
        switch (a + (get ? "" : "." + r.method)) {
            case "quote":
                if (b.equals("symbols")) return m("symbols", Answers.symbols());
                break;
            case "stock":
            case "series": {
                if (s.length != 3) break;
                Ins x = a.equals("stock") ? Answers.find(b, "Stock") : Answers.find(b, "Futures", "Options");
                if (c.equals("info")) an.hits.merge(x.sym, 1, Integer::sum);
                switch (c) {
                    case "info": return an.info(x, fav.test(x));
                    case "quotations": return an.session(x);
                    case "historical": return an.historical(x);
                }
                if (a.equals("series")) break;
                switch (c) {
                    case "consensus": return an.consensus(x);
                    case "financial": return an.financial(x);
                    case "statistics": return an.fundamentals(Arrays.asList(x), x.sym);
                    case "report": return an.reports(x);
                    case "research": return an.research(x.sym, null);
                    case "news": return an.newsList(an.select("company", x.sym, null), num(r, "per_page", 20), num(r, "page", 1));
                }
                break;
            }
            case "index":
                if (b.equals("foreign") && c.equals("list")) return an.foreign();
                if (c.equals("quotations")) return an.session(Answers.find(b, "Index"));
                break;
            case "readme":
                if (b.equals("consensus")) return m("read_me", Answers.README_CONSENSUS);
                if (b.equals("backtesting")) return m("read_me", Answers.README_BACKTEST);
                break;
            case "ranking":
                if (b.equals("fund") && c.equals("fund_type") && s.length == 5)
                    return an.fundRanking(s[3], r.query.get("period"), fav);
                if (c.equals("popular_quote")) return an.popular(b, fav);
                if (s.length != 4) break;
                if (c.equals("iaa_consensus")) return an.iaa(b, s[3], fav);
                if (c.equals("statistics")) return an.statistics(b, s[3], fav);
                if (c.equals("trading")) return an.trading(b, s[3], r.query.get("period"), fav);
                break;
            case "market":
                if (c.equals("info")) return an.marketInfo(b);
                if (c.equals("investortype")) return an.investors(b);
                if (c.equals("statistics")) return an.fundamentals(Answers.stocks(b), Market.get(b) == null ? b : Market.get(b).sym);
                break;
            case "products":
                if (b.equals("all")) return Answers.products();
                break;
            case "favorite":
            case "favorite.POST":
            case "favorite.DELETE":
                return favorite(r, b, c);
            case "news":
                if (b.equals("company")) return an.newsList(an.select("company", r.query.get("symbol"), null), 50, 1);
                if (b.equals("regulator")) return an.newsList(an.select("regulator", null, null), 50, 1);
                if (b.equals("investment") && c.equals("source")) return Answers.sources();
                if (b.equals("investment")) return an.newsList(an.select("investment", null, r.query.get("source_id")), 50, 1);
                break;
            case "research":
                if (b.equals("category")) return Answers.categories();
                if (b.equals("list")) return an.research(null, r.query.get("category_id"));
                break;
            case "voucher": {
                User u = need(r);
                if (u.voucher == null) u.voucher = "STT" + Integer.toHexString((u.row[2] + r.query.get("app_name")).hashCode()).toUpperCase();
                String params = "code=" + u.voucher + "&userref=" + u.row[2];
                return m("url", getBaseUrl() + "/voucher/redeem", "params", params);
            }
            case "notification": {
                User u = need(r);
                if (b.equals("list")) return m("notification_rule", new ArrayList<>(u.rules));
                if (b.equals("register")) {
                    String rule = r.query.get("notification_rule");
                    if (rule == null || rule.isEmpty()) throw new Fail(400, "Bad request", "notification_rule is missing.");
                    if (Boolean.parseBoolean(r.query.get("notification_status"))) u.rules.add(rule); else u.rules.remove(rule);
                    return m("message", "OK", "notification_rule", new ArrayList<>(u.rules));
                }
                break;
            }
            case "backtesting.POST":
                return an.backtest(JsonParser.parseString(r.body).getAsJsonObject());
            case "simulation": {
                User u = need(r);
                String t = UUID.randomUUID().toString().replace("-", "");
                links.put(t, new Object[]{u, b});
                return m("url", getBaseUrl() + "/sim/" + b + "?t=" + t);
            }
            case "fund": {
                Ins f = Answers.find(b, "Fund");
                if (c.equals("info")) an.hits.merge(f.sym, 1, Integer::sum);
                switch (c) {
                    case "info": return an.fundInfo(f, fav.test(f));
                    case "profile": return an.profile(f);
                    case "performance": return an.performance(f, fav.test(f));
                    case "assetallocation": return an.allocation(f);
                    case "historical": return m("data", Answers.bars(f, Market.DAY.minusYears(1)));
                    case "topinvestment": return an.topInvestment(f);
                }
                break;
            }
            case "tfex":
                if (b.equals("summary")) return an.tfexSummary();
                if (b.equals("investortype")) return an.tfexInvestors();
                break;
            case "member":
                if (b.equals("status")) {
                    if (r.user == null) throw new Fail(403, "Session expired", "Your session has expired. Please log in again.");
                    return profile(r.user);
                }
                break;
            case "member.POST":
                return member(r, b);
        }
        throw notFound(r);
    }

    static int num(Req r, String k, int def) {
        try { return Integer.parseInt(r.query.get(k)); } catch (Exception e) { return def; }
    }

    static Map<String, Object> profile(User u) {
        return m("userref", u.row[2], "username", u.row[0], "email", u.row[3], "mobileNumber", u.row[4], "firstname", u.row[5],
                "lastname", u.row[6], "last_login", u.lastLogin, "facebook_user", false, "setmemberFlag", u.setmember,
                "subscriptionFlag", u.subscription);
    }

    Object member(Req r, String what) throws Exception {
        JsonObject o = decrypted(r);
        switch (what) {
            case "login": {
                User u = check(o);
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                u.lastLogin = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
                return m("encrypted_response", encrypt(gson.toJson(m("userref", u.row[2], "session_id", token))));
            }
            case "authenticateuser":
                check(o);
                return m("message", "OK");
            case "logout": {
                User u = need(r);
                sessions.values().removeIf(x -> x == u && (str(o, "userref") == null || u.row[2].equals(str(o, "userref"))));
                return m("message", "Logged out");
            }
            case "consent": {
                User u = need(r);
                if (o.has("setmemberFlag")) u.setmember = o.get("setmemberFlag").getAsBoolean();
                if (o.has("emailFlag")) u.subscription = o.get("emailFlag").getAsBoolean();
                return m("message", "OK", "setmemberFlag", u.setmember, "subscriptionFlag", u.subscription);
            }
        }
        throw notFound(r);
    }

    Object favorite(Req r, String product, String sym) {
        User u = need(r);
        String p = product.toLowerCase();
        if (!Arrays.asList("stock", "futures", "options", "fund").contains(p)) throw new Fail(404, "Not found", "Unknown product " + product + ".");
        if (r.method.equals("GET")) {
            List<Object> stocks = new ArrayList<>(), funds = new ArrayList<>();
            for (String f : u.fav) {
                if (!f.startsWith(p + ":")) continue;
                Ins x = Market.get(f.substring(p.length() + 1));
                if (p.equals("fund")) { if (x != null) funds.add(answers.fundInfo(x, true)); }
                else stocks.add(x == null ? Answers.missing(f.substring(p.length() + 1)) : answers.info(x, true));
            }
            return m("message", "", "datetime", Market.dateTime(Market.ms(Market.DAY, 17 * 60)), "stock_favorite", stocks, "fund_favorite", funds);
        }
        Ins x = Market.get(sym);
        String key = p + ":" + sym.toUpperCase();
        if ((x == null || !Answers.product(x).equals(p)) && !u.fav.contains(key))
            throw new Fail(404, "Symbol not found", "Symbol " + sym + " is not found.");
        boolean changed = r.method.equals("POST") ? u.fav.add(key) : u.fav.remove(key);
        return m("message", changed ? "OK" : "No change", "favorite", u.fav.contains(key));
    }

    // ---- web pages, config files, flags ----

    Object web(Req r) throws Exception {
        String[] s = r.seg;
        String a = s.length > 0 ? s[0] : "", b = s.length > 1 ? s[1] : "";
        String base = getBaseUrl();
        Map<String, Object> policy = m("version", "2", "content", "Terms of use of the stand-in service, version 2.",
                "link_th", base + "/page/disclaimer?lang=th", "link_en", base + "/page/disclaimer?lang=en",
                "url_th", base + "/page/policy?lang=th", "url_en", base + "/page/policy?lang=en");
        if (a.equals("gdpr") && b.equals("application.json")) return m("stt", policy);
        if (a.equals("gdpr") && b.equals("setmember.json")) return policy;
        if (a.equals("static") && b.equals("flags") && s.length == 3) return flag(s[2]);
        if (a.equals("voucher") && b.equals("redeem")) {
            User u = null;
            for (User x : users.values()) if (x.row[2].equals(r.query.get("userref"))) u = x;
            if (u == null || u.voucher == null || !u.voucher.equals(r.query.get("code"))) return page("Voucher", "This voucher code is not valid.");
            String msg = u.redeemed ? "Voucher " + u.voucher + " has already been used." : "Voucher " + u.voucher + " is redeemed. Thank you, " + u.row[5] + ".";
            u.redeemed = true;
            return page("Voucher", msg);
        }
        if (a.equals("sim") && s.length == 2) {
            Object[] l = links.remove(String.valueOf(r.query.get("t")));
            if (l == null || !b.equals(l[1])) return page("Simulation", "This link has expired. Please open it again from the app.");
            return simulation((User) l[0], b);
        }
        if (a.equals("page")) // news, reports, factsheets, terms: opened in a browser, not read by the app
            return page(String.join(" ", Arrays.copyOfRange(s, 1, s.length)), "A page of the stand-in server (" + r.query.getOrDefault("lang", "en") + ").");
        throw notFound(r);
    }

    static StringBuilder page(String title, String body) {
        return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head><body><h1>")
                .append(title).append("</h1><p>").append(body).append("</p></body></html>");
    }

    /** The user's virtual portfolio valued at the last prices (virtualport and c2w). */
    static StringBuilder simulation(User u, String kind) {
        StringBuilder t = new StringBuilder("<table><tr><th>Symbol<th>Shares<th>Cost<th>Last<th>Market value<th>P/L");
        double cost = 0, value = 0;
        for (String h : u.row[11].split(" ")) {
            if (h.isEmpty()) continue;
            String[] p = h.split(":");
            Ins x = Market.get(p[0]);
            double n = Double.parseDouble(p[1]), c = n * Double.parseDouble(p[2]), v = n * x.last();
            cost += c; value += v;
            t.append(String.format(java.util.Locale.US, "<tr><td>%s<td>%,.0f<td>%,.2f<td>%,.2f<td>%,.2f<td>%+,.2f", x.sym, n, c, x.last(), v, v - c));
        }
        t.append(String.format(java.util.Locale.US, "</table><p>Total cost %,.2f, market value %,.2f, return %+.2f%%", cost, value, cost > 0 ? (value / cost - 1) * 100 : 0));
        return page((kind.equals("c2w") ? "Click2Win" : "Virtual Portfolio") + " of " + u.row[5], t.toString());
    }

    /** A small three-stripe flag picture, coloured from the code. */
    static byte[] flag(String file) throws IOException {
        BufferedImage img = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        int h = file.hashCode();
        for (int y = 0; y < 16; y++) for (int x = 0; x < 24; x++) img.setRGB(x, y, ((h + y * 3 / 16) * 0x9E3779B1) >>> 8);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }
}
