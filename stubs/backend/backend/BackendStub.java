/*
 * One synchronized handler serves every request against a single in-memory state. Requests go in
 * turn to the form and resumable uploads, the /h5/ pages and the seed's route table, then to
 * stored files, generated /img/ pictures and bundled downloads, and otherwise get a 404. A matched
 * route runs its op on the state, then renders its data template from that state into the {code,
 * msg, data} envelope.
 */
package backend;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;

/**
 * Stands in for the app's server, which can't be had: the API of TTCFApiService (ApiConfig.apiBaseUrl),
 * the H5 pages under ApiConfig.h5BaseUrl (served here under /h5/) and the Qiniu upload host that
 * QiniuCloudUtil posts files to (form upload and mkblk/bput/mkfile). A JDK HttpServer on a free
 * localhost port; state lives in memory, seeded from stubs/data/backend-seed.json, whose "routes"
 * table says what each endpoint does and how its data is shaped (the keys are described at
 * {@link #handleApi}). Answers use the app's envelope {code, msg, data}: 0 success, 10003 expired
 * token, 20008 not registered (third-party login), 10080 refusal with a message.
 */
public final class BackendStub {
    static final int OK = 0, FAIL = 10080, TOKEN_OVERDUE = 10003, NEED_REGISTER = 20008;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static HttpServer server;
    static String base, seedToken;
    static JsonObject routes, st;
    static final Map<String, byte[]> files = new HashMap<>();
    static final Random RND = new Random();

    /** Starts the server once per JVM (later calls return the same URL) and answers its base URL. */
    public static synchronized String start() {
        if (server != null) return base;
        try {
            int port = Integer.getInteger("backend.port", 0);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendStub::handle);
            // started from a daemon thread, so its dispatcher thread is a daemon and never holds the JVM open
            Thread t = new Thread(server::start);
            t.setDaemon(true);
            t.start();
            t.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in cannot listen", e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        System.out.println("[backend] listening on " + base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Puts the state back to the seed: accounts, tokens, codes, uploads and every write are dropped. */
    public static synchronized void reset() {
        JsonObject seed = loadSeed();
        routes = seed.getAsJsonObject("routes");
        st = seed.getAsJsonObject("state");
        seedToken = st.getAsJsonObject("tokens").keySet().iterator().next();
        files.clear();
    }

    public static String url() { return start(); }
    public static String h5Url() { return start() + "h5/"; }
    /** host:port for the upload SDK's zone; uploads are served back at url() + key. */
    public static String uploadHost() { return start().substring(7, base.length() - 1); }

    /** The token of the seeded logged-in user (what the app keeps under the key "none"). */
    public static String token() {
        return seedToken;
    }

    /** The code getRegisterCode last made for this phone, or null. */
    public static synchronized String code(String mobile) {
        JsonElement c = st.getAsJsonObject("codes").get(mobile);
        return c == null ? null : c.getAsString();
    }

    /** Stores a password as the app sends it (Des3-encoded), as registration or reset would. */
    public static synchronized void setPassword(String mobile, String encoded) {
        st.getAsJsonObject("passwords").addProperty(mobile, encoded);
    }

    /** The state as JSON (for tests that check what a write stored). */
    public static synchronized JsonObject state() { return st; }

    /** Runs the stand-in alone (-Dbackend.port=N for a fixed port) until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.sleep(Long.MAX_VALUE);
    }

    /** Reads the seed (-Dbackend.seed=FILE, else the class path, else stubs/data); "~/" in it is this server. */
    static JsonObject loadSeed() {
        String file = System.getProperty("backend.seed");
        InputStream res = file == null ? BackendStub.class.getResourceAsStream("/backend-seed.json") : null;
        try (InputStream in = res != null ? res : Files.newInputStream(Paths.get(file != null ? file : "stubs/data/backend-seed.json"))) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"~/", "\"" + base);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not found", e);
        }
    }

    // ---- HTTP ----

    static synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ctype.startsWith("multipart/") && ex.getRequestMethod().equals("POST") && path.equals("/")) {
                formUpload(ex, ctype, body);
            } else if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
                resumableUpload(ex, path, body);
            } else if (path.startsWith("/h5/")) {
                String p = decode(path.substring(3));
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + p + "</title></head><body><h1>" + p + "</h1><p>H5 page " + p + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (!handleApi(ex, path, body, ctype)) {
                String key = decode(path.substring(1));
                if (key.startsWith("files/") && !files.containsKey(key)) key = key.substring(6);
                if (files.containsKey(key)) send(ex, 200, guessType(key), files.get(key));
                else if (ex.getRequestMethod().equals("GET") && key.startsWith("img/")) send(ex, 200, "image/png", png(key));
                else if (key.startsWith("download/") && BackendStub.class.getResource("/" + key) != null) send(ex, 200, guessType(key), download(key));
                else send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(RND.nextLong()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        if (Boolean.getBoolean("backend.verbose") || code != OK)
            System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + msg);
        sendJson(ex, r);
    }

    // ---- API ----

    /** One request's values: path variables, query, body fields and the vars ops set ($id, $now, $token...). */
    static final class Ctx {
        final Map<String, JsonElement> p = new LinkedHashMap<>();
        JsonObject user, it;
        String mobile;

        String s(String k) {
            JsonElement v = p.get(k);
            return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
    }

    /**
     * Routes are keyed "METHOD /path/{var}" (literal segments win over variables). A route's spec:
     * "pub" (no login needed), "like" (answers as the route it names), "do" (the op: add:LIST (new id in
     * $id, a sent id kept as $refId), set:PATH, upd:LIST[?field=param], del:LIST?field=param; or code,
     * logon, logonpw, register, reset, bind:FIELD, third:FIELD, logout, qntoken, pay, fail), "fields"
     * (the request fields set/upd write, "a,b,c", none if absent; add writes all it is sent), "new"
     * (fields the op writes besides the request's) and "data" (the answer's data, a template). In
     * templates "@path" is a value of the state ("user" the caller's account, "it" the item written),
     * "@list?f=p.sub" the first item whose field f equals request value p (or 'literal'), "@@list?f=p"
     * all of them (paged by page/pageSize), "#list?f=p" their count, "$name" a request value ("$=name"
     * parsed as JSON), "{name}" in a key the request value; "~/x" in the seed is this server's URL.
     */
    static boolean handleApi(HttpExchange ex, String path, byte[] body, String ctype) throws IOException {
        String[] segs = path.split("/", -1);
        JsonObject spec = null;
        Ctx c = new Ctx();
        int best = -1;
        for (String key : routes.keySet()) {
            String[] k = key.split(" ", 2);
            if (!k[0].equals(ex.getRequestMethod())) continue;
            String[] ks = k[1].split("/", -1);
            if (ks.length != segs.length) continue;
            int lit = 0;
            Map<String, JsonElement> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < ks.length && ok; i++) {
                if (ks[i].startsWith("{")) vars.put(ks[i].substring(1, ks[i].length() - 1), new JsonPrimitive(decode(segs[i])));
                else if (ks[i].equals(segs[i])) lit++;
                else ok = false;
            }
            if (ok && lit > best) {
                best = lit;
                spec = routes.getAsJsonObject(key);
                c.p.clear();
                c.p.putAll(vars);
            }
        }
        if (spec == null) return false;
        boolean pub = spec.has("pub");
        if (spec.has("like")) spec = routes.getAsJsonObject(spec.get("like").getAsString());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            String[] a = kv.split("=", 2);
            c.p.put(decode(a[0]), new JsonPrimitive(a.length > 1 ? decode(a[1]) : ""));
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                c.p.put(e.getKey(), e.getValue());
        } else if (ctype.startsWith("multipart/")) {
            for (Part part : multipart(ctype, body))
                if (part.filename == null) c.p.put(part.name, new JsonPrimitive(new String(part.data, StandardCharsets.UTF_8)));
        } else if (!text.isEmpty()) {
            for (String kv : text.split("&")) {
                String[] a = kv.split("=", 2);
                c.p.put(decode(a[0]), new JsonPrimitive(a.length > 1 ? decode(a[1]) : ""));
            }
        }
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        for (String f : auth.split(":")) {
            JsonElement m = st.getAsJsonObject("tokens").get(f);
            if (m != null) login(c, m.getAsString());
        }
        if (c.user == null && !pub) {
            answer(ex, TOKEN_OVERDUE, "登录已过期，请重新登录", null);
            return true;
        }
        c.p.put("now", new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        String op = spec.has("do") ? spec.get("do").getAsString() : "get";
        String err = op(op, spec, c);
        if (err != null) answer(ex, err.startsWith("!") ? NEED_REGISTER : FAIL, err.replace("!", ""), null);
        else answer(ex, OK, "成功", spec.has("data") ? render(spec.get("data"), c) : new JsonObject());
        return true;
    }

    static void login(Ctx c, String mobile) {
        c.mobile = mobile;
        c.user = st.getAsJsonObject("accounts").getAsJsonObject(mobile);
    }

    /** Runs a route's op; answers null on success or the message of the refusal. */
    static String op(String op, JsonObject spec, Ctx c) {
        String[] o = op.split(":", 2);
        JsonObject accounts = st.getAsJsonObject("accounts"), codes = st.getAsJsonObject("codes");
        JsonObject passwords = st.getAsJsonObject("passwords"), binds = st.getAsJsonObject("binds");
        String mobile = c.s("mobile");
        switch (o[0]) {
            case "get":
                return null;
            case "fail":
                return spec.get("msg").getAsString();
            case "code": {
                if (!mobile.matches("1\\d{10}")) return "请输入正确的手机号码";
                String code = String.format("%06d", RND.nextInt(1000000));
                codes.addProperty(mobile, code);
                System.out.println("[backend] verification code for " + mobile + ": " + code);
                return null;
            }
            case "logon": case "register": case "reset": case "bind": {
                JsonElement code = codes.get(mobile);
                if (code == null || !code.getAsString().equals(c.s("code"))) return "验证码错误";
                if (o[0].equals("reset") && !accounts.has(mobile)) return "该手机号未注册";
                codes.remove(mobile);
                if (!accounts.has(mobile)) {
                    JsonObject u = st.getAsJsonObject("newUser").deepCopy();
                    u.addProperty("mobile", mobile);
                    u.addProperty("userId", nextId());
                    accounts.add(mobile, u);
                }
                if (!c.s("password").isEmpty() && !o[0].equals("logon")) passwords.addProperty(mobile, c.s("password"));
                if (o[0].equals("bind")) binds.addProperty(c.s(o[1]), mobile);
                if (o[0].equals("reset")) return null;
                break;
            }
            case "logonpw": {
                JsonElement pw = passwords.get(mobile);
                if (pw == null || !pw.getAsString().equals(c.s("password"))) return "手机号或密码错误";
                break;
            }
            case "third": {
                JsonElement m = binds.get(c.s(o[1]));
                if (m == null) return "!请先绑定手机号";
                mobile = m.getAsString();
                break;
            }
            case "logout":
                st.getAsJsonObject("tokens").entrySet().removeIf(e -> e.getValue().getAsString().equals(c.mobile));
                return null;
            case "qntoken": {
                String policy = "{\"scope\":\"stub\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
                String t = "stub:" + Long.toHexString(RND.nextLong()) + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                st.getAsJsonObject("upTokens").addProperty(t, true);
                c.p.put("token", new JsonPrimitive(t));
                return null;
            }
            case "pay": {
                // the amount: the service order's, else the bill's of the paymentNo sent (an instalment, a member's pending
                // bill or top-up), the cart's combos named, the payPrice or price sent
                String err = c.p.containsKey("comboTypes") ? dragonCart(c) : null;
                if (err != null) return err;
                for (JsonElement e : select("bill.billDetailNoPayList?paymentNo", c, false)) c.p.put("amount", e.getAsJsonObject().get("periodAmount"));
                for (String due : new String[]{"user.carefree.bill", "user.carefree.upgrade"}) {
                    JsonElement owed = lookup(due, c);
                    if (owed != null && !c.s("paymentNo").isEmpty() && c.s("paymentNo").equals(str(owed.getAsJsonObject().get("paymentNo"))))
                        c.p.put("amount", owed.getAsJsonObject().get("price"));
                }
                JsonObject pay = new JsonObject();
                for (Map.Entry<String, JsonElement> e : c.p.entrySet()) pay.add(e.getKey(), e.getValue());
                long id = nextId();
                pay.addProperty("orderId", id);
                pay.addProperty("orderNumber", "P" + id);
                pay.addProperty("payStatus", 0);
                JsonArray paid = select("orders?serviceId", c, false);
                String amount = paid.size() > 0 ? str(paid.get(0).getAsJsonObject().get("amount"))
                        : c.s(c.p.containsKey("amount") ? "amount" : c.p.containsKey("payPrice") ? "payPrice" : "price");
                pay.addProperty("alipay", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=P" + id + "&total_amount="
                        + String.format(java.util.Locale.ROOT, "%.2f", amount.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(amount) : 0));
                pay.addProperty("wechat", "{\"appid\":\"stub\",\"partnerid\":\"stub\",\"prepayId\":\"P" + id
                        + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + id + "\",\"timestamp\":\""
                        + System.currentTimeMillis() / 1000 + "\",\"sign\":\"unpaid\"}");
                st.getAsJsonArray("payments").add(pay);
                c.it = pay;
                return null;
            }
            case "discovershare":
                return discoverShare(c);
            case "userdetail":
                return userDetail(c);
            case "reportlist":
                return reportList(c);
            case "commentreport":
                return commentReport(spec, c);
            case "praise":
                return praise(spec, c);
            case "praiselist": // a report's praises not taken back, as it.praises
                c.it = new JsonObject();
                c.it.add("praises", inForce(select("praises?refId=id", c, false)));
                return null;
            case "uncomment": {
                String err = write("del", o[1], spec, c);
                if (err == null) bump(str(c.it.get("reportId")), "commentSum", -1);
                return err;
            }
            case "dragoncart":
                return dragonCart(c);
            case "couponprice":
                return couponPrice(spec, c);
            case "bargain":
                return bargain(o[1], c);
            case "carefree":
                return carefree(o[1], spec, c);
            case "shops":
                return homeShops(c);
            case "shop": { // one shop, with its distance from the request's position
                JsonArray m = select("shops?id", c, false);
                if (m.size() == 0) return "商家不存在";
                c.it = homeDistance(m.get(0).getAsJsonObject(), c);
                return null;
            }
            case "near": { // every shop, paged, with its distance from the request's position, as $near
                JsonArray near = new JsonArray();
                for (JsonElement e : st.getAsJsonArray("shops")) near.add(homeDistance(e.getAsJsonObject(), c));
                c.p.put("near", page(near, c, 0));
                return null;
            }
            case "newshop": { // a new shop's picture (a URL or none) as the list of pictures the shop lists read
                JsonArray pictures = new JsonArray();
                if (!c.s("picture").isEmpty()) pictures.add(c.s("picture"));
                c.p.put("picture", pictures);
                return write("add", o[1], spec, c);
            }
            case "proofs": { // a carefree fuel order's video (5), invoice (7) and mileage (8) go where its detail reads them
                String name = Map.of("5", "czOilVideo", "7", "czOilInvoiceList", "8", "serviceMileagePicList").get(c.s("proofId"));
                c.p.put("proof", new JsonPrimitive(name == null ? "pics" + c.s("proofId") : name));
                if (name != null && !name.equals("czOilVideo")) c.p.put("images", JsonParser.parseString(c.s("images")));
                return write("upd", o[1], spec, c);
            }
            case "violations":
                return homeViolations(c);
            case "review":
                c.p.put("score", new JsonPrimitive(homeAverage(c.s("scores"))));
                return write("add", o[1], spec, c);
            case "textocr":
                return textOcr(c);
            case "address":
                return address(o[1], spec, c);
            case "addressflag":
                c.user.addProperty("addressFlag", st.getAsJsonArray("addresses").size() > 0 ? 1 : 0);
                return null;
            case "judge":
                return judge(spec, c);
            case "plate": // the plate as sent, split into its province character and number
                c.p.put("licenseNumberByProvince", new JsonPrimitive(c.s("licenseNumber").isEmpty() ? "" : c.s("licenseNumber").substring(0, 1)));
                c.p.put("licenseNumberByNum", new JsonPrimitive(c.s("licenseNumber").isEmpty() ? "" : c.s("licenseNumber").substring(1)));
                return write("set", o[1], spec, c);
            case "msgcentre":
                return msgCentre(c);
            case "msgread":
                return msgRead(c);
            case "order":
                homePrice(c);
                return write("add", o[1], spec, c);
            case "coupongive": return couponGive(c);
            case "coinexchange": return coinExchange(c);
            case "coupondetail": return couponDetail(c);
            case "coinrecords": return coinRecords(c, o.length > 1 ? o[1] : "coinRecords");
            case "couponhistory": return couponHistory(c);
            case "cashwithdraw": return cashWithdraw(spec, c);
            case "vipcompare": return vipCompare(c);
            case "coinexist": return coinExist(c);
            case "coinwithdraw": return coinWithdraw(c);
            case "invitees": return invitees(c);
            case "invitecash": return inviteCash(c);
            case "policies": return policies(c);
            case "acceptoffer": return acceptOffer(c);
            default:
                return write(o[0], o.length > 1 ? o[1] : "", spec, c);
        }
        String token = "tok-" + Long.toHexString(RND.nextLong());
        st.getAsJsonObject("tokens").addProperty(token, mobile);
        login(c, mobile);
        c.p.put("token", new JsonPrimitive(token));
        return null;
    }

    /** add/set/upd/del on a list or object of the state. */
    static String write(String op, String target, JsonObject spec, Ctx c) {
        String[] t = target.split("\\?", 2);
        String[] f = t.length > 1 ? t[1].split("=", 2) : null;
        String fparam = f == null ? null : f.length > 1 ? f[1] : f[0];
        if (op.equals("add")) {
            if (c.p.containsKey("id")) c.p.put("refId", c.p.get("id"));
            c.p.put("id", new JsonPrimitive(nextId()));
        }
        JsonObject fields = new JsonObject();
        if (op.equals("add")) {
            for (Map.Entry<String, JsonElement> e : c.p.entrySet())
                if (!e.getKey().equals(fparam) && !e.getKey().equals("now")) fields.add(e.getKey(), e.getValue());
        } else if (spec.has("fields")) {
            for (String k : spec.get("fields").getAsString().split(","))
                if (c.p.containsKey(k)) fields.add(k, c.p.get(k));
        }
        if (spec.has("new")) for (Map.Entry<String, JsonElement> e : render(spec.get("new"), c).getAsJsonObject().entrySet())
            fields.add(e.getKey(), e.getValue());
        if (op.equals("set")) {
            JsonObject o = c.user != null && t[0].startsWith("user") ? c.user : st;
            for (String k : t[0].replaceFirst("^user\\.?", "").split("\\.")) {
                if (k.isEmpty()) continue;
                if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
                o = o.getAsJsonObject(k);
            }
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) o.add(e.getKey(), e.getValue());
            c.it = o;
            return null;
        }
        JsonElement le = lookup(t[0], c);
        if (le == null || !le.isJsonArray()) {
            le = new JsonArray();
            st.add(t[0], le);
        }
        JsonArray list = le.getAsJsonArray();
        if (op.equals("add")) {
            JsonArray n = new JsonArray();
            n.add(fields);
            n.addAll(list);
            st.add(t[0], n);
            c.it = fields;
            return null;
        }
        boolean found = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject item = list.get(i).getAsJsonObject();
            if (f != null && !str(item.get(f[0])).equals(value(fparam, c))) continue;
            found = true;
            c.it = item;
            if (op.equals("del")) list.remove(i);
            else for (Map.Entry<String, JsonElement> e : fields.entrySet()) item.add(e.getKey(), e.getValue());
        }
        return found || f == null ? null : "记录不存在";
    }

    static long nextId() {
        long id = st.get("seq").getAsLong() + 1;
        st.addProperty("seq", id);
        return id;
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- templates ----

    static JsonElement render(JsonElement t, Ctx c) {
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                String k = e.getKey();
                int i = k.indexOf('{');
                if (i >= 0) k = k.substring(0, i) + c.s(k.substring(i + 1, k.indexOf('}'))) + k.substring(k.indexOf('}') + 1);
                o.add(k, render(e.getValue(), c));
            }
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) a.add(render(e, c));
            return a;
        }
        if (!t.isJsonPrimitive() || !t.getAsJsonPrimitive().isString()) return t;
        String s = t.getAsString();
        if (s.startsWith("$=")) {
            try {
                return JsonParser.parseString(c.s(s.substring(2)));
            } catch (RuntimeException e) {
                return new JsonPrimitive(c.s(s.substring(2)));
            }
        }
        if (s.startsWith("$")) return c.p.containsKey(s.substring(1)) ? c.p.get(s.substring(1)) : JsonNull.INSTANCE;
        if (s.startsWith("#")) return new JsonPrimitive(select(s.substring(1), c, true).size());
        if (!s.startsWith("@")) return t;
        if (!s.startsWith("@@")) {
            int q = s.indexOf('?'), dot = s.indexOf('.', Math.max(q, 0));
            JsonElement v = q < 0 ? lookup(s.substring(1), c) : null;
            if (q >= 0) {
                JsonArray m = select(s.substring(1), c, false);
                v = m.size() == 0 ? null : dot < 0 ? m.get(0) : lookup("it." + s.substring(dot + 1), m.get(0));
            }
            return v == null ? JsonNull.INSTANCE : v.deepCopy();
        }
        JsonArray v = select(s.substring(2), c, true);
        return c.s("pageSize").isEmpty() ? v.deepCopy() : page(v, c, 0);
    }

    /** The page of all that the request's page and pageSize ask for; without pageSize, pages of perPage items (0: all of them). */
    static JsonArray page(JsonArray all, Ctx c, int perPage) {
        int size = !c.s("pageSize").isEmpty() ? Integer.parseInt(c.s("pageSize")) : perPage > 0 ? perPage : all.size();
        int page = c.s("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(c.s("page")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i).deepCopy());
        return out;
    }

    /**
     * "list?field=param" or "list?field='literal'" or "list?field" (param of the same name): the
     * matching items; with all set, a missing param keeps every item.
     */
    static JsonArray select(String q, Ctx c, boolean all) {
        String[] k = q.split("\\?", 2);
        JsonElement v = lookup(k[0], c);
        JsonArray out = new JsonArray();
        if (v == null || !v.isJsonArray()) return out;
        String[] f = k.length > 1 ? k[1].split("=", 2) : null;
        String param = f == null ? "" : f.length > 1 ? f[1].split("\\.")[0] : f[0];
        String want = value(param, c);
        boolean keep = f == null || all && want.isEmpty() && !param.startsWith("'");
        for (JsonElement e : v.getAsJsonArray())
            if (keep || e.isJsonObject() && str(e.getAsJsonObject().get(f[0])).equals(want)) out.add(e);
        return out;
    }

    static String value(String param, Ctx c) {
        return param.startsWith("'") ? param.substring(1, param.length() - 1) : c.s(param);
    }

    static JsonElement lookup(String path, Ctx c) {
        String[] k = path.split("\\.");
        return lookup(path, k[0].equals("user") ? c.user : k[0].equals("it") ? c.it : st.get(k[0]));
    }

    static JsonElement lookup(String path, JsonElement v) {
        String[] k = path.split("\\.");
        for (int i = 1; i < k.length && v != null && !v.isJsonNull(); i++)
            v = v.isJsonObject() ? v.getAsJsonObject().get(k[i])
                    : v.isJsonArray() && k[i].matches("\\d+") && Integer.parseInt(k[i]) < v.getAsJsonArray().size()
                    ? v.getAsJsonArray().get(Integer.parseInt(k[i])) : null;
        return v;
    }

    // ---- Qiniu-style uploads ----

    static final class Part {
        String name, filename;
        byte[] data;
    }

    static List<Part> multipart(String ctype, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String b = ctype.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            p.name = m.find() ? m.group(1) : "";
            m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            p.filename = m.find() ? m.group(1) : null;
            p.data = java.util.Arrays.copyOfRange(body, hEnd + 4, next - 2);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void formUpload(HttpExchange ex, String ctype, byte[] body) throws IOException {
        Map<String, String> f = new HashMap<>();
        byte[] data = null;
        for (Part p : multipart(ctype, body)) {
            if (p.filename != null) data = p.data;
            else f.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        }
        // Any token listed in upTokens passes, however old, because the deadline that qntoken
        // writes into the policy is never read. Qiniu, by contrast, refuses an upload token once
        // its deadline has passed.
        if (!st.getAsJsonObject("upTokens").has(String.valueOf(f.get("token"))) || data == null) {
            uploadError(ex, 401, "bad token");
            return;
        }
        stored(ex, f.get("key"), data);
    }

    /** mkblk/bput keep the chunks under a ctx; mkfile joins the listed ctxs into the file. */
    static void resumableUpload(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("UpToken ", "");
        if (!st.getAsJsonObject("upTokens").has(auth)) {
            uploadError(ex, 401, "bad token");
            return;
        }
        String[] s = path.split("/");
        if (s[1].equals("mkfile")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) out.write(files.remove("ctx/" + ctx));
            String key = null;
            for (int i = 3; i + 1 < s.length; i += 2)
                if (s[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(s[i + 1]), StandardCharsets.UTF_8);
            stored(ex, key, out.toByteArray());
            return;
        }
        String ctx = s[1].equals("mkblk") ? Long.toHexString(RND.nextLong()) : s[2];
        byte[] old = files.getOrDefault("ctx/" + ctx, new byte[0]);
        byte[] all = java.util.Arrays.copyOf(old, old.length + body.length);
        System.arraycopy(body, 0, all, old.length, body.length);
        files.put("ctx/" + ctx, all);
        CRC32 crc = new CRC32();
        crc.update(body);
        JsonObject r = new JsonObject();
        r.addProperty("ctx", ctx);
        r.addProperty("checksum", ctx);
        r.addProperty("crc32", crc.getValue());
        r.addProperty("offset", all.length);
        sendJson(ex, r);
    }

    static void stored(HttpExchange ex, String key, byte[] data) throws IOException {
        String hash;
        try {
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        if (key == null || key.isEmpty()) key = hash;
        files.put(key, data);
        JsonObject r = new JsonObject();
        r.addProperty("key", key);
        r.addProperty("hash", hash);
        System.out.println("[backend] stored upload " + base + key + " (" + data.length + " bytes)");
        sendJson(ex, r);
    }

    static void uploadError(HttpExchange ex, int status, String msg) throws IOException {
        JsonObject r = new JsonObject();
        r.addProperty("error", msg);
        send(ex, status, "application/json", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static String guessType(String key) {
        String k = key.toLowerCase();
        return k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".mp4") ? "video/mp4" : k.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    /** A file the server offers for download (the update APK under stubs/data/download/), as stored. */
    static byte[] download(String key) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/" + key)) {
            return in.readAllBytes();
        }
    }

    /** A plain 48x48 square in a colour taken from the name, for the seed's pictures under /img/. */
    static byte[] png(String name) throws IOException {
        int rgb = 0x606060 | (name.hashCode() & 0x9f9f9f), n = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < n; y++) {
            raw.write(0);
            for (int x = 0; x < n; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(idat)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(n).putInt(n).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- discover tab and campaigns (reports, comments, profiles, the Dragon cart) ----

    /** The share card of a news item (flag 1) or of a V-report (flag 2). */
    static String discoverShare(Ctx c) {
        boolean report = c.s("flag").equals("2");
        JsonArray m = select((report ? "reports" : "discover") + "?id", c, false);
        if (m.size() == 0) return "内容不存在";
        JsonObject item = m.get(0).getAsJsonObject(), share = new JsonObject();
        share.addProperty("shareTitle", report ? str(item.get("name")) + "的V报" : str(item.get("title")));
        share.addProperty("shareContent", str(item.get("description")));
        share.addProperty("shareLogo", report ? str(item.get("avatar")) : str(item.get("image")));
        share.addProperty("shareUrl", report ? base + "h5/report/" + str(item.get("id")) : str(item.get("externalLink")));
        c.it = share;
        return null;
    }

    /** The profile of the user asked for (an account or one of the public users), with their counts. */
    static String userDetail(Ctx c) {
        if (c.s("userId").isEmpty()) c.p.put("userId", c.user.get("userId"));
        for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("accounts").entrySet())
            if (str(e.getValue().getAsJsonObject().get("userId")).equals(c.s("userId"))) c.it = e.getValue().getAsJsonObject();
        JsonArray users = select("users?userId", c, false);
        if (c.it == null && users.size() > 0) c.it = users.get(0).getAsJsonObject();
        if (c.it == null) return "用户不存在";
        int praises = 0;
        for (JsonElement r : select("reports?userId", c, false)) {
            c.p.put("refId", r.getAsJsonObject().get("id"));
            praises += inForce(select("praises?refId", c, false)).size();
        }
        c.p.put("praiseSum", new JsonPrimitive(praises));
        c.p.put("commentSum", new JsonPrimitive(select("comments?userId", c, false).size()));
        return null;
    }

    /** A page of reports: all, one user's (type 1 with userId) or those the user praised (type 2). */
    static String reportList(Ctx c) {
        JsonArray all = select("reports?userId", c, true);
        if (c.s("type").equals("2")) {
            List<String> praised = new ArrayList<>();
            for (JsonElement p : inForce(select("praises?userId", c, false))) praised.add(str(p.getAsJsonObject().get("refId")));
            all = new JsonArray();
            for (JsonElement r : st.getAsJsonArray("reports")) if (praised.contains(str(r.getAsJsonObject().get("id")))) all.add(r);
        }
        c.p.put("result", page(all, c, 0));
        c.p.put("totalCount", new JsonPrimitive(all.size()));
        return null;
    }

    /** A comment on a report; a reply (with parentCommentId) goes to replies and counts in its first comment's thread, whose first three it previews. */
    static String commentReport(JsonObject spec, Ctx c) {
        String parent = c.s("parentCommentId");
        if (parent.isEmpty()) {
            bump(c.s("reportId"), "commentSum", 1);
            return write("add", "comments", spec, c);
        }
        String first = c.s("firstCommentId").isEmpty() || c.s("firstCommentId").equals("0") ? parent : c.s("firstCommentId");
        JsonObject to = null, top = null;
        for (JsonElement e : st.getAsJsonArray("comments")) if (str(e.getAsJsonObject().get("id")).equals(first)) top = e.getAsJsonObject();
        for (JsonElement e : st.getAsJsonArray("replies")) if (str(e.getAsJsonObject().get("id")).equals(parent)) to = e.getAsJsonObject();
        if (top == null) return "评论不存在";
        if (to == null) to = top;
        c.p.put("firstCommentId", new JsonPrimitive(first));
        c.p.put("commentUserId", to.get("userId"));
        c.p.put("commentUserName", to.get("name"));
        String err = write("add", "replies", spec, c);
        JsonObject thread = top.getAsJsonObject("childComment");
        if (thread.getAsJsonArray("childComments").size() < 3) thread.getAsJsonArray("childComments").add(c.it); // a preview of the thread
        thread.addProperty("count", select("replies?firstCommentId", c, false).size());
        return err;
    }

    /** A praise (flag 2 a V-report, 0 news) given or taken back (status 1/0): one row per user and item; the report's praiseSum follows. */
    static String praise(JsonObject spec, Ctx c) {
        String ref = c.s("id");
        JsonObject row = null;
        for (JsonElement e : st.getAsJsonArray("praises")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p.get("userId")).equals(str(c.user.get("userId"))) && str(p.get("refId")).equals(ref) && str(p.get("flag")).equals(c.s("flag"))) row = p;
        }
        int was = inForce(row) ? 1 : 0;
        if (row == null) write("add", "praises", spec, c);
        else row.add("status", c.p.get("status"));
        if (c.s("flag").equals("2")) bump(ref, "praiseSum", (c.s("status").equals("1") ? 1 : 0) - was);
        return null;
    }

    static boolean inForce(JsonObject praise) {
        return praise != null && str(praise.get("status")).equals("1");
    }

    /** The praises not taken back. */
    static JsonArray inForce(JsonArray praises) {
        JsonArray out = new JsonArray();
        for (JsonElement p : praises) if (inForce(p.getAsJsonObject())) out.add(p);
        return out;
    }

    /** Adds by to a V-report's count (commentSum, praiseSum) as comments and praises are written or taken back. */
    static void bump(String reportId, String field, int by) {
        for (JsonElement r : st.getAsJsonArray("reports"))
            if (str(r.getAsJsonObject().get("id")).equals(reportId)) r.getAsJsonObject().addProperty(field, r.getAsJsonObject().get(field).getAsInt() + by);
    }

    /** The Dragon cart: add raises a combo's count, operation 1/2 raises or lowers it (0 removes), submit prices the chosen combos. */
    static String dragonCart(Ctx c) {
        JsonArray cart = st.getAsJsonArray("cart");
        JsonObject row = null;
        for (JsonElement e : cart) if (str(e.getAsJsonObject().get("comboType")).equals(c.s("comboType"))) row = e.getAsJsonObject();
        if (c.p.containsKey("comboTypes")) {
            double amount = 0;
            for (JsonElement e : cart)
                if (c.s("comboTypes").contains("\"" + str(e.getAsJsonObject().get("comboType")) + "\""))
                    amount += e.getAsJsonObject().get("unitPrice").getAsDouble() * e.getAsJsonObject().get("num").getAsInt();
            if (amount == 0) return "请先勾选要预存的套餐哦～";
            c.p.put("amount", new JsonPrimitive(amount));
            return null;
        }
        if (!c.p.containsKey("operationType") && row == null) {
            JsonArray combo = select("dragonCombos?comboType", c, false);
            if (combo.size() == 0) return "套餐不存在";
            JsonObject o = combo.get(0).getAsJsonObject();
            row = new JsonObject();
            for (String k : new String[]{"comboType", "title", "buyLimitNum"}) row.add(k, o.get(k));
            row.add("name", o.get("title"));
            row.add("unitPrice", o.get("buyPrice"));
            row.addProperty("num", 0);
            cart.add(row);
        }
        if (row == null) return "购物车中没有该套餐";
        int num = row.get("num").getAsInt() + (c.s("operationType").equals("2") ? -1 : 1);
        if (num > row.get("buyLimitNum").getAsInt()) return "该套餐已达购买上限";
        if (num <= 0) cart.remove(row);
        row.addProperty("num", num);
        int total = 0;
        for (JsonElement e : cart) total += e.getAsJsonObject().get("num").getAsInt();
        c.p.put("shopCartNum", new JsonPrimitive(total));
        return null;
    }

    /** A campaign's price with the chosen coupon: the route's memberPrice less that coupon's price, not below 0. */
    static String couponPrice(JsonObject spec, Ctx c) {
        double member = spec.get("memberPrice").getAsDouble();
        JsonObject coupon = firstWith("coupons", "couponNum", c.s("couponNum"));
        double deduct = coupon == null ? 0 : Math.min(member, coupon.get("price").getAsDouble());
        c.it = new JsonObject();
        c.it.addProperty("couponNum", c.s("couponNum"));
        c.it.addProperty("memberPrice", member);
        c.it.addProperty("couponDeductPrice", deduct);
        c.it.addProperty("realPayPrice", round2(member - deduct));
        return null;
    }

    /**
     * The new-user bargain: each friend the user invited gives one cut. Actions: index, join (one open
     * participation at a time, status 1), cut (at needNum cuts status 4 and the coupon is granted),
     * cancel (status 5, cuts not returned), history (the closed ones) and welfare (the new-user gifts, once).
     */
    static String bargain(String action, Ctx c) {
        String uid = str(c.user.get("userId"));
        JsonObject open = null, out = new JsonObject();
        JsonArray history = new JsonArray();
        int available = 0;
        for (JsonElement e : list("invitees")) if (str(e.getAsJsonObject().get("inviterId")).equals(uid)) available++;
        for (JsonElement e : list("bargains")) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b.get("userId")).equals(uid)) continue;
            available -= b.get("cutCount").getAsInt();
            if (b.get("status").getAsInt() == 1) open = b;
            else history.add(b);
        }
        boolean mine = open != null && str(open.get("participationId")).equals(c.s("participationId"));
        boolean gifted = false;
        for (JsonElement e : list("coupons"))
            gifted |= uid.equals(str(e.getAsJsonObject().get("userId"))) && "newUserGift".equals(str(e.getAsJsonObject().get("source")));
        switch (action) {
            case "index": {
                JsonObject info = new JsonObject();
                info.addProperty("activityId", 1);
                info.addProperty("participationStatus", open == null ? 1 : 2);
                JsonArray goods = list("bargainGoods").deepCopy();
                for (JsonElement g : goods)
                    g.getAsJsonObject().addProperty("selected", open != null && open.get("prizeId").equals(g.getAsJsonObject().get("id")) ? 1 : 0);
                info.add("bargainGoods", goods);
                out.add("bargainActivityInfo", info);
                out.add("newUserGifts", list("newUserGifts"));
                out.addProperty("newUserGiftStatus", gifted ? 2 : 1);
                out.addProperty("isOldUser", 0);
                break;
            }
            case "join": {
                if (open != null) return "您已有进行中的砍价";
                JsonObject g = firstWith("bargainGoods", "id", c.s("prizeId"));
                if (g == null) return "该福利已下架";
                open = new JsonObject();
                open.addProperty("participationId", nextId());
                open.add("userId", c.user.get("userId"));
                open.addProperty("activityId", c.s("activityId"));
                open.add("prizeId", g.get("id"));
                for (String k : new String[]{"title", "needNum", "useCondition"}) open.add(k, g.get(k));
                open.add("totalAmount", g.get("price"));
                open.addProperty("cutCount", 0);
                open.addProperty("status", 1);
                open.addProperty("deadlineTime", System.currentTimeMillis() / 1000 + 86400);
                open.addProperty("time", c.s("now"));
                list("bargains").add(open);
                break;
            }
            case "cut": {
                if (!mine) return "请先确认砍价";
                if (available <= 0) return "您当前暂无次数，立即邀请好友";
                available--;
                open.addProperty("cutCount", open.get("cutCount").getAsInt() + 1);
                if (open.get("cutCount").getAsInt() < open.get("needNum").getAsInt()) break;
                open.addProperty("status", 4);
                open.addProperty("time", c.s("now"));
                out.add("bargainGoods", bargainCoupon(firstWith("bargainGoods", "id", str(open.get("prizeId"))), uid, "bargain", c));
                break;
            }
            case "cancel":
                if (!mine) return "砍价已结束";
                open.addProperty("status", 5);
                open.addProperty("time", c.s("now"));
                c.it = open;
                return null;
            case "history":
                out.add("bargainHistories", history);
                break;
            case "welfare": {
                if (gifted) return "您已领取过新人礼券";
                JsonArray given = new JsonArray();
                for (JsonElement g : list("newUserGifts")) given.add(bargainCoupon(g.getAsJsonObject(), uid, "newUserGift", c));
                out.add("coupons", given);
                break;
            }
        }
        if (!action.equals("history") && !action.equals("welfare")) {
            JsonObject part = open == null ? new JsonObject() : open.deepCopy();
            part.addProperty("availableCount", available);
            if (open != null) part.addProperty("residueCutCount", open.get("needNum").getAsInt() - open.get("cutCount").getAsInt());
            out.add("bargainParticipation", part);
        }
        c.it = out;
        return null;
    }

    /** A coupon the bargain grants the user: the prize's own fields, a new number, usable for 30 days. */
    static JsonObject bargainCoupon(JsonObject prize, String uid, String source, Ctx c) {
        JsonObject coupon = prize.deepCopy();
        long id = nextId();
        coupon.addProperty("id", id);
        coupon.addProperty("couponId", id);
        coupon.addProperty("couponNum", "C" + id);
        if (coupon.has("giftName")) coupon.add("title", coupon.get("giftName"));
        coupon.addProperty("status", 0);
        coupon.addProperty("isAvailable", 1);
        coupon.addProperty("unUsedNum", 1);
        coupon.addProperty("userId", uid);
        coupon.addProperty("source", source);
        coupon.addProperty("startTime", c.s("now").substring(0, 10));
        coupon.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000)));
        list("coupons").add(coupon);
        return coupon;
    }

    // ---- WY membership (无忧车主): the pricing rule and the user's pre-store schemes ----

    /**
     * The rule the WY routes price by, and the schemes it stores in user.carefreeSchemes (one per
     * productCategory). A year's base price comes from the guide-price bracket (carefreeParams),
     * times the factors of the displacement, the yearly mileage and the car's age (up to 3 years
     * 1.0, 6 years 1.1, 9 years 1.2, older 1.3); the member pays 85% of it and gets 5% back as
     * ttGold; a day scheme is 180 days at 55%, a number scheme 5000 km in a year at 60%. The
     * calculator asks at most 90% of the yearly costs sent. Actions: index (the member's card, else the offer's), price (stores the scheme),
     * calculate, history, get, reset, order (a carefree order, its time as a date, its
     * address as JSON, its goods' title and price), mileage (the first mileage photo, with the package's initial mileage), submit, payDetail (stores the chosen scheme type), real,
     * spread, renew (prices the next year), modify (another mileage, at the scheme's year), search (car models whose name holds the keyword),
     * compare (the fee table: each price bracket by mileage and car age, 1.6L, two mileage levels a row), instalment (the last Huabei order).
     */
    static String carefree(String action, JsonObject spec, Ctx c) {
        if (action.equals("index")) {
            JsonElement card = c.user == null ? null : lookup("user.carefree.card", c);
            c.p.put("card", card != null ? card : lookup("carefreeCards." + c.s("cardIdentify"), c));
            return null;
        }
        JsonObject schemes = c.user.has("carefreeSchemes") ? c.user.getAsJsonObject("carefreeSchemes") : new JsonObject();
        c.user.add("carefreeSchemes", schemes);
        String category = c.s("productCategory").isEmpty() ? "CAREFREE_PERSON" : c.s("productCategory");
        JsonObject s = schemes.has(category) ? schemes.getAsJsonObject(category) : null;
        if (!c.s("applyId").isEmpty()) {
            s = null;
            for (Map.Entry<String, JsonElement> e : schemes.entrySet())
                if (str(e.getValue().getAsJsonObject().get("id")).equals(c.s("applyId"))) s = e.getValue().getAsJsonObject();
            if (s == null) return "方案不存在，请重新获取报价";
        }
        JsonObject out = new JsonObject();
        c.it = out;
        switch (action) {
            case "order":
                if (c.s("subscribeTime").matches("\\d+"))
                    c.p.put("subscribeTime", new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(c.s("subscribeTime")) * 1000))));
                JsonObject where = new JsonObject();
                where.addProperty("address", c.s("address"));
                c.p.put("occurAddress", new JsonPrimitive(where.toString()));
                c.it = carefreeItem(st.getAsJsonArray("serviceGoods"), c.s("serviceGoodsIds"));
                if (c.it == null) c.it = carefreeItem(st.getAsJsonArray("serviceGoodsItems"), c.s("serviceGoodsIds"));
                return write("add", "orders", spec, c);
            case "mileage": {
                JsonElement card = lookup("user.carefree.card", c), init = lookup("user.carefree.mileagePackage.mileageInit", c);
                if (card instanceof JsonObject) card.getAsJsonObject().addProperty("uploadMileagePicStatus", 0);
                if (init instanceof JsonPrimitive) c.p.put("mileageInit", init);
                return write("set", "user.mileage", spec, c);
            }
            case "search": {
                JsonArray models = new JsonArray();
                for (JsonElement m : st.getAsJsonArray("carModels")) {
                    String name = str(m.getAsJsonObject().get("brand")) + " " + str(m.getAsJsonObject().get("carModelVersion"));
                    if (!m.getAsJsonObject().get("parentId").getAsString().equals("0") && !c.s("brand").isEmpty() && name.contains(c.s("brand")))
                        models.add(m);
                }
                out.add("carModelList", models);
                return null;
            }
            case "price": case "calculate": {
                JsonObject h = new JsonObject();
                for (String k : new String[]{"carModelId", "purchaseId", "displacementId", "mileageId", "carRegisterDate", "carVersion", "otherModel", "purchaseInvoice"})
                    if (c.s(k).matches("-?\\d+")) h.addProperty(k, Long.parseLong(c.s(k)));
                    else if (!c.s(k).isEmpty()) h.addProperty(k, c.s(k));
                JsonObject model = carefreeItem(st.getAsJsonArray("carModels"), c.s("carModelId"));
                h.addProperty("carModelVersion", model == null ? c.s("otherModel") : str(model.get("brand")) + " " + str(model.get("carModelVersion")));
                String err = carefreePrice(h, 0, out);
                if (err != null) return err;
                double costs = 0;
                if (c.p.get("carefreeExpense") instanceof JsonObject)
                    for (Map.Entry<String, JsonElement> e : c.p.get("carefreeExpense").getAsJsonObject().entrySet())
                        costs += str(e.getValue()).matches("\\d+(\\.\\d+)?") ? Double.parseDouble(str(e.getValue())) : 0;
                if (action.equals("calculate")) {
                    if (costs > 0 && out.get("customPrice").getAsDouble() > costs * 0.9) carefreeSet(out, out.get("originalCardPrice").getAsDouble(), costs * 0.9);
                    return carefreeAnswer(out, out);
                }
                out.addProperty("id", nextId());
                out.addProperty("exist", true);
                out.addProperty("uid", c.user.get("userId").getAsLong());
                out.addProperty("cardId", c.s("cardId"));
                out.addProperty("productCategory", category);
                schemes.add(category, out);
                c.it = new JsonObject();
                return carefreeAnswer(out, c.it);
            }
            case "history":
                return s == null ? null : carefreeAnswer(s, out);
            case "get":
                if (s != null) {
                    out.add("carefreeApplySubmit", s);
                    out.add("carefreeApplyDaysScheme", s.get("days"));
                    out.add("carefreeApplyNumberScheme", s.get("number"));
                }
                return null;
            case "reset":
                schemes.remove(category);
                return null;
            case "renew": case "modify":
                if (s == null) return "暂无可续存的方案";
                if (action.equals("modify")) s.getAsJsonObject("history").addProperty("mileageId", c.s("mileageId"));
                else s.addProperty("extraYears", 1);
                return carefreePrice(s.getAsJsonObject("history"), s.has("extraYears") ? s.get("extraYears").getAsInt() : 0, s);
            case "submit": {
                JsonObject part = s.getAsJsonObject(c.s("applyIdentify").equals("NUMBER_SCHEME") ? "number" : "days");
                part.addProperty("status", 2);
                if (c.p.containsKey("lastInsurances")) part.add("lastInsurances", c.p.get("lastInsurances"));
                return null;
            }
            case "payDetail": {
                s.addProperty("schemeType", c.s("schemeType"));
                JsonObject part = c.s("schemeType").equals("2") ? s.getAsJsonObject("number")
                        : c.s("schemeType").matches("[34]") ? s.getAsJsonObject("days") : s;
                return carefreeAnswer(part, out);
            }
            case "real": {
                s = schemes.getAsJsonObject("CAREFREE_PERSON");
                if (s == null) return "方案不存在，请重新获取报价";
                JsonObject part = c.s("schemeType").equals("2") ? s.getAsJsonObject("number")
                        : c.s("schemeType").matches("[34]") ? s.getAsJsonObject("days") : s;
                JsonObject coupon = null;
                for (JsonElement e : st.getAsJsonArray("coupons"))
                    if (str(e.getAsJsonObject().get("couponNum")).equals(c.s("couponNum"))) coupon = e.getAsJsonObject();
                double price = Math.max(0, part.get("customPrice").getAsDouble() - (coupon == null ? 0 : coupon.get("price").getAsDouble()));
                int times = c.s("HBFQNum").matches("\\d+") ? Math.max(1, Integer.parseInt(c.s("HBFQNum"))) : 1;
                JsonObject full = new JsonObject(), hb = new JsonObject();
                full.addProperty("customPrice", round2(price));
                hb.addProperty("payablePrice", round2(price / times));
                out.add("fullPayment", full);
                out.add("hbFq", hb);
                return null;
            }
            case "spread": {
                s = schemes.getAsJsonObject("CAREFREE_PERSON");
                if (s == null) return "方案不存在，请重新获取报价";
                JsonObject h = s.getAsJsonObject("history").deepCopy(), now = new JsonObject();
                h.addProperty("mileageId", c.s("mileageId"));
                String err = carefreePrice(h, 0, now);
                if (err != null) return err;
                out.addProperty("spreadPrice", round2(Math.max(0, now.get("customPrice").getAsDouble() - s.get("customPrice").getAsDouble())));
                out.addProperty("updateCardNo", "U" + s.get("id").getAsString() + "-" + c.s("mileageId"));
                out.addProperty("expireDay", 365);
                // the top-up is kept under its number, as the member's bill is, so that its payment carries the amount
                JsonObject due = new JsonObject();
                due.add("paymentNo", out.get("updateCardNo"));
                due.add("price", out.get("spreadPrice"));
                if (c.user.get("carefree") instanceof JsonObject) c.user.getAsJsonObject("carefree").add("upgrade", due);
                return null;
            }
            case "instalment": {
                JsonObject pay = null;
                for (JsonElement e : st.getAsJsonArray("payments"))
                    if (str(e.getAsJsonObject().get("payChannel")).equals("aliPayHbFq")) pay = e.getAsJsonObject();
                if (pay == null) {
                    c.it = null;
                    return null;
                }
                for (String k : new String[]{"orderId", "orderNumber", "payChannel", "payTime"}) out.add(k, pay.get(k));
                out.add("amount", pay.get("price"));
                return null;
            }
            case "compare": {
                JsonObject params = st.getAsJsonObject("carefreeParams");
                String[] ages = {"carAgeLessThree", "carAgeFourToSix", "carAgeSevenToNine", "carAgeGreaterTen"};
                JsonArray rows = new JsonArray();
                for (JsonElement p : params.getAsJsonArray("carefreeCarePriceList")) {
                    JsonObject h = new JsonObject(), priced = new JsonObject();
                    JsonArray children = new JsonArray();
                    h.add("purchaseId", p.getAsJsonObject().get("id"));
                    for (JsonElement m : params.getAsJsonArray("mileageList")) {
                        // a row of the table shows two mileage levels (its Low and High halves): each two take a row naming the bracket
                        if (children.size() % 2 == 0) {
                            JsonObject row = new JsonObject();
                            children = new JsonArray();
                            row.add("purchaseId", p.getAsJsonObject().get("id"));
                            row.add("purchasePrice", p.getAsJsonObject().get("param"));
                            row.add("vipPriceCompareChildList", children);
                            rows.add(row);
                        }
                        JsonObject child = new JsonObject();
                        child.addProperty("level", str(m.getAsJsonObject().get("id")));
                        child.addProperty("mileage", str(m.getAsJsonObject().get("param")));
                        h.add("mileageId", m.getAsJsonObject().get("id"));
                        for (int i = 0; i < ages.length; i++) {
                            h.addProperty("carRegisterDate", java.time.LocalDate.now().minusYears(new int[]{0, 4, 7, 10}[i]).toString());
                            carefreePrice(h, 0, priced);
                            child.addProperty(ages[i], str(priced.get("customPrice")));
                            child.addProperty(ages[i] + "Original", str(priced.get("originalCardPrice")));
                        }
                        children.add(child);
                    }
                }
                out.add("vipPriceCompareList", rows);
                return null;
            }
            default:
                return "未知操作";
        }
    }

    /** Prices the car in h (ids and register date) by the rule, extraYears on; fills the scheme fields of out. */
    static String carefreePrice(JsonObject h, int extraYears, JsonObject out) {
        JsonObject params = st.getAsJsonObject("carefreeParams");
        JsonObject price = carefreeItem(params.getAsJsonArray("carefreeCarePriceList"), str(h.get("purchaseId")));
        JsonObject displacement = carefreeItem(params.getAsJsonArray("displacementList"), str(h.get("displacementId")));
        JsonObject mileage = carefreeItem(params.getAsJsonArray("mileageList"), str(h.get("mileageId")));
        if (price == null) return "请选择您的指导价";
        if (mileage == null) return "请选择预计年行驶里程";
        String date = str(h.get("carRegisterDate"));
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}.*")) return "请选择行驶证上的注册日期";
        int age = java.time.Period.between(java.time.LocalDate.parse(date.substring(0, 10)), java.time.LocalDate.now()).getYears() + extraYears;
        double factor = (displacement == null ? 1 : displacement.get("factor").getAsDouble()) * mileage.get("factor").getAsDouble()
                * (age <= 3 ? 1 : age <= 6 ? 1.1 : age <= 9 ? 1.2 : 1.3);
        double original = round2(price.get("base").getAsDouble() * factor);
        h.addProperty("purchaseSection", str(price.get("param")));
        h.addProperty("displacementSection", displacement == null ? "" : str(displacement.get("param")));
        h.addProperty("mileageSection", str(mileage.get("param")));
        out.add("history", h);
        for (String k : new String[]{"carModelVersion", "purchaseSection", "mileageSection", "displacementSection"}) out.add(k, h.get(k));
        carefreeSet(out, original, original * 0.85);
        JsonObject days = new JsonObject(), number = new JsonObject();
        carefreeSet(days, original * 0.55, original * 0.85 * 0.55);
        days.addProperty("schemeType", 3);
        days.addProperty("validity", 180);
        days.addProperty("mileage", mileage.get("mileage").getAsInt() / 2);
        days.addProperty("schemeStr", "180天内不限次数使用无忧权益");
        days.add("lastInsurances", new JsonArray());
        carefreeSet(number, original * 0.6, original * 0.85 * 0.6);
        number.addProperty("schemeType", 2);
        number.addProperty("validity", 365);
        number.addProperty("mileage", 5000);
        number.addProperty("schemeStr", "365天内可用5000公里");
        for (JsonObject part : new JsonObject[]{days, number}) part.addProperty("status", 0);
        out.add("days", days);
        out.add("number", number);
        return null;
    }

    static void carefreeSet(JsonObject o, double original, double custom) {
        o.addProperty("originalCardPrice", round2(original));
        o.addProperty("customPrice", round2(custom));
        o.addProperty("payablePrice", round2(custom));
        o.addProperty("firstPaymentPrice", round2(custom));
        o.addProperty("ttGold", (int) (custom * 0.05));
        o.addProperty("installmentTtGold", (int) (custom * 0.025));
    }

    /** The price answer (CarefreeCustomBean) of a scheme or scheme part: full payment, Huabei terms, the car's data. */
    static String carefreeAnswer(JsonObject part, JsonObject out) {
        JsonObject full = new JsonObject(), installment = new JsonObject();
        JsonArray terms = new JsonArray();
        for (String k : new String[]{"originalCardPrice", "customPrice", "ttGold"}) {
            full.add(k, part.get(k));
            out.add(k, part.get(k));
        }
        for (int n : new int[]{3, 6, 12}) {
            JsonObject t = new JsonObject();
            t.addProperty("hbFqNum", n);
            t.addProperty("payablePrice", round2(part.get("customPrice").getAsDouble() / n));
            t.addProperty("hbFqSellerPercentAmount", 0);
            t.addProperty("hbFqSellerPercentPrice", 0);
            terms.add(t);
        }
        installment.add("hbFqs", terms);
        installment.add("installmentTtGold", part.get("installmentTtGold"));
        out.add("fullPayment", full);
        out.add("installment", installment);
        if (part.has("history")) out.add("history", part.get("history"));
        return null;
    }

    static JsonObject carefreeItem(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e.getAsJsonObject().get("id")).equals(id)) return e.getAsJsonObject();
        return null;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- home tab: shops by name, claim type and sort; violations by plate; a review's score ----

    static final String[] CLAIM_TYPES = {"洗车", "保养", "维修", "美容", "轮胎"};

    /**
     * Shops whose name holds the request's name (and whose services hold the claim type 1-5), with
     * their distance from the request's position, sorted by sortType (1 smart, 2 distance, 3
     * rating), paged; answered as $found and $foundCount.
     */
    static String homeShops(Ctx c) {
        String type = c.s("type").matches("[1-5]") ? CLAIM_TYPES[Integer.parseInt(c.s("type")) - 1] : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            if (!str(shop.get("name")).contains(c.s("name")) || !str(shop.get("type")).contains(type)) continue;
            found.add(homeDistance(shop, c));
        }
        java.util.Comparator<JsonObject> near = java.util.Comparator.comparingDouble(o -> o.get("km").getAsDouble());
        java.util.Comparator<JsonObject> rated = java.util.Comparator.comparingDouble(o -> -homeNumber(str(o.get("score")), 0));
        found.sort(c.s("sortType").equals("2") ? near : c.s("sortType").equals("3") ? rated.thenComparing(near)
                : java.util.Comparator.comparingDouble(o -> o.get("km").getAsDouble() - homeNumber(str(o.get("score")), 0)));
        JsonArray sorted = new JsonArray();
        found.forEach(sorted::add);
        c.p.put("found", page(sorted, c, 0));
        c.p.put("foundCount", new JsonPrimitive(found.size()));
        return null;
    }

    /** A copy of the shop with its distance from the request's position (km, distance, distanceString). */
    static JsonObject homeDistance(JsonObject stored, Ctx c) {
        double lat = homeNumber(c.s("latitude"), 30.274085), lng = homeNumber(c.s("longitude"), 120.15507);
        JsonObject shop = stored.deepCopy();
        double dLat = Math.toRadians(homeNumber(str(shop.get("latitude")), lat) - lat);
        double dLng = Math.toRadians(homeNumber(str(shop.get("longitude")), lng) - lng) * Math.cos(Math.toRadians(lat));
        double km = 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
        shop.addProperty("km", km);
        shop.addProperty("distance", String.format("%.1fkm", km));
        shop.addProperty("distanceString", String.format("%.1fkm", km));
        return shop;
    }

    /** The recorded violations of the plate (cph), with their count, fines and points. */
    static String homeViolations(Ctx c) {
        JsonArray rows = new JsonArray();
        int fine = 0, points = 0;
        for (JsonElement e : st.getAsJsonArray("violations")) {
            if (!str(e.getAsJsonObject().get("cph")).equalsIgnoreCase(c.s("cph"))) continue;
            rows.add(e);
            fine += e.getAsJsonObject().get("wzfk").getAsInt();
            points += e.getAsJsonObject().get("wzjf").getAsInt();
        }
        c.p.put("rows", rows);
        c.p.put("count", new JsonPrimitive(rows.size()));
        c.p.put("fine", new JsonPrimitive(fine));
        c.p.put("points", new JsonPrimitive(points));
        return null;
    }

    /** An order's price: the catalogue prices of the goods it names (serviceGoodsIds), where the catalogue has them; its place as the JSON the order screens read. */
    static void homePrice(Ctx c) {
        double sum = 0;
        boolean known = false;
        for (String id : c.s("serviceGoodsIds").split(",")) {
            for (JsonElement e : st.getAsJsonArray("serviceGoodsItems")) {
                if (!str(e.getAsJsonObject().get("id")).equals(id.trim())) continue;
                sum += e.getAsJsonObject().get("price").getAsDouble();
                known = true;
            }
        }
        if (known) c.p.put("price", new JsonPrimitive(sum));
        JsonObject place = new JsonObject();
        place.add("address", c.p.getOrDefault("address", new JsonPrimitive("")));
        c.p.put("occurAddress", new JsonPrimitive(place.toString()));
    }

    /** The mean of the star scores a review sends as "5,4,3,4,", to one decimal. */
    static double homeAverage(String scores) {
        double sum = 0;
        int n = 0;
        for (String one : scores.split(",")) {
            if (one.trim().isEmpty()) continue;
            sum += Double.parseDouble(one.trim());
            n++;
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    static double homeNumber(String text, double otherwise) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
    // ---- orders ----

    /** Rates an order: the rating codes sent (1 差评, 2 中评, 3 好评) are stored as their labels, which the detail shows, and as a score of 1, 3 or 5. */
    static String judge(JsonObject spec, Ctx c) {
        String[] names = {"", "差评", "中评", "好评"}, scores = {"", "1", "3", "5"};
        JsonArray labels = new JsonArray();
        for (JsonElement code : JsonParser.parseString(c.s("tags").isEmpty() ? "[]" : c.s("tags")).getAsJsonArray()) {
            labels.add(code.getAsString().matches("[1-3]") ? names[code.getAsInt()] : code.getAsString());
            if (code.getAsString().matches("[1-3]")) c.p.put("score", new JsonPrimitive(scores[code.getAsInt()]));
        }
        c.p.put("tags", new JsonPrimitive(labels.toString()));
        return write("upd", "orders?serviceId", spec, c);
    }

    // ---- mine: profile & settings ----

    /**
     * Reads a company's bank account from pasted text ("text"): the value after 户名/账户名称/单位名称,
     * after 开户行/开户银行, and the digits after 账号/银行账号/卡号, each up to the end of its line or the
     * next label; the results go to $accountName, $openBank and $cardNumber.
     */
    static String textOcr(Ctx c) {
        String text = c.s("text");
        String[][] labels = {{"accountName", "户名|账户名称|单位名称|公司名称"}, {"openBank", "开户行|开户银行"},
                {"cardNumber", "银行账号|账号|卡号"}};
        for (String[] l : labels) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:" + l[1] + ")\\s*[:：]?\\s*([^\\n；;，,]*?)"
                    + "\\s*(?=户名|账户名称|单位名称|公司名称|开户行|开户银行|银行账号|账号|卡号|[\\n；;，,]|$)").matcher(text);
            String v = m.find() ? m.group(1).trim() : "";
            c.p.put(l[0], new JsonPrimitive(l[0].equals("cardNumber") ? v.replaceAll("\\D", "") : v));
        }
        return null;
    }

    /** Adds or updates (by id) a delivery address; a new default address takes the mark from the others. */
    static String address(String op, JsonObject spec, Ctx c) {
        String err = write(op, op.equals("add") ? "addresses" : "addresses?id", spec, c);
        if (err == null && str(c.it.get("isDefault")).equals("1"))
            for (JsonElement a : st.getAsJsonArray("addresses"))
                if (a != c.it) a.getAsJsonObject().addProperty("isDefault", "0");
        return err;
    }

    // ---- mine: messages ----

    /** The message centre's categories: title, state list, messageType filter (or null), allRead type. */
    static final String[][] MSG_TYPES = {{"系统通知", "notifies", "system_notifies", "4"}, {"车主福利", "notifies", "car_owner_welfare", "5"},
            {"赞", "msgPraises", null, "1"}, {"评论和回复", "msgComments", null, "2"}, {"V报通知", "reportMessages", null, "3"}};

    static List<JsonObject> msgItems(String[] type) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = st.get(type[1]);
        if (list != null) for (JsonElement e : list.getAsJsonArray())
            if (type[2] == null || type[2].equals(str(e.getAsJsonObject().get("messageType")))) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * Counts the unread messages of each category into the answer of the centre (c.it: the counts and
     * one entry per category with its newest message) and into $allUnReadCount and $reportUnReadCount.
     */
    static String msgCentre(Ctx c) {
        JsonObject index = new JsonObject();
        JsonArray types = new JsonArray();
        int all = 0;
        for (String[] type : MSG_TYPES) {
            int unread = 0;
            JsonObject newest = null;
            for (JsonObject item : msgItems(type)) {
                if (str(item.get("status")).equals("0")) unread++;
                if (newest == null) newest = item;
            }
            all += unread;
            JsonObject t = new JsonObject();
            t.addProperty("title", type[0]);
            t.addProperty("unReadCount", unread);
            String content = "";
            if (newest != null) for (String path : new String[]{"it.notifies.description", "it.praise.praiseUserName",
                    "it.comment.comment.commentContent", "it.reply.reply.replyCommentContent"})
                if (content.isEmpty()) content = str(lookup(path, newest));
            t.addProperty("content", type[3].equals("1") && !content.isEmpty() ? content + " 赞了你的V报" : content);
            types.add(t);
            if (type[3].equals("4")) index.addProperty("systemNoticeCount", unread);
            if (type[3].equals("1")) index.addProperty("reportPraiseCount", unread);
            if (type[3].equals("2")) index.addProperty("commentAndReplyCount", unread);
            if (type[3].equals("3")) c.p.put("reportUnReadCount", new JsonPrimitive(unread));
        }
        index.add("messageTypeList", types);
        c.p.put("allUnReadCount", new JsonPrimitive(all));
        c.it = index;
        return null;
    }

    /** Marks read the message with the request's id, or with a type (allRead) every message of that category. */
    static String msgRead(Ctx c) {
        for (String[] type : MSG_TYPES)
            for (JsonObject item : msgItems(type))
                if (type[3].equals(c.s("type")) || !c.s("id").isEmpty() && c.s("id").equals(str(item.get("id"))))
                    item.addProperty("status", 1);
        return null;
    }

    // ---- Mine: coupons, 无忧币, invite earnings, insurance (ops of their routes) ----

    static JsonObject firstWith(String list, String field, String value) {
        JsonElement l = st.get(list);
        if (l != null && l.isJsonArray()) for (JsonElement e : l.getAsJsonArray())
            if (str(e.getAsJsonObject().get(field)).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray list(String name) {
        if (!st.has(name) || !st.get(name).isJsonArray()) st.add(name, new JsonArray());
        return st.getAsJsonArray(name);
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    /** A coupon given to a mobile number leaves my coupons and is kept under givenCoupons with its recipient. */
    static String couponGive(Ctx c) {
        if (!c.s("mobile").matches("1\\d{10}")) return "请输入正确的手机号码";
        if (c.s("mobile").equals(c.mobile)) return "不能转赠给自己";
        JsonObject coupon = firstWith("coupons", "couponNum", c.s("couponNum"));
        if (coupon == null || coupon.get("status").getAsInt() != 0) return "该券不可转赠";
        list("coupons").remove(coupon);
        coupon.addProperty("toMobile", c.s("mobile"));
        coupon.addProperty("giveTime", c.s("now"));
        list("givenCoupons").add(coupon);
        return null;
    }

    /** An equity coupon exchanged for 无忧币: the coupon is used and its value credited with a record. */
    static String coinExchange(Ctx c) {
        JsonObject coupon = firstWith("coupons", "couponNum", c.s("couponNum"));
        if (coupon == null || coupon.get("status").getAsInt() != 0) return "该权益已使用";
        coupon.addProperty("status", 1);
        coupon.addProperty("isAvailable", 0);
        coupon.addProperty("useTime", c.s("now"));
        JsonObject carefree = st.getAsJsonObject("carefree");
        double price = coupon.get("price").getAsDouble();
        carefree.addProperty("availableCarefree", carefree.get("availableCarefree").getAsDouble() + price);
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId());
        record.addProperty("associatedNo", c.s("couponNum"));
        record.addProperty("associatedType", 7);
        record.addProperty("type", 1);
        record.addProperty("price", price);
        record.addProperty("remark", coupon.get("title").getAsString() + "兑换");
        record.addProperty("createTime", c.s("now"));
        record.addProperty("refundStatus", 0);
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(list("coinRecords"));
        st.add("coinRecords", records);
        return null;
    }

    /** A welfare coupon's detail counts status 1 as unused, 2 as used, 3 as expired (the list's 0 and 1). */
    static String couponDetail(Ctx c) {
        JsonObject coupon = firstWith("coupons", "couponNum", c.s("couponNum"));
        if (coupon == null) return "记录不存在";
        JsonObject detail = coupon.deepCopy();
        int status = coupon.get("status").getAsInt();
        detail.addProperty("status", status == 0 ? 1 : status == 1 ? 2 : 3);
        c.p.put("coupon", detail);
        return null;
    }

    /** Used coupons with the history's status code (used = 2, as couponDetail maps them), as it.items. */
    static String couponHistory(Ctx c) {
        JsonArray items = new JsonArray();
        for (JsonElement e : list("coupons"))
            if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                JsonObject used = e.getAsJsonObject().deepCopy();
                used.addProperty("status", 2);
                items.add(used);
            }
        c.it = new JsonObject();
        c.it.add("items", items);
        return null;
    }

    /** A bank withdrawal of at most the withdrawable cash: recorded, and the balances lowered. */
    static String cashWithdraw(JsonObject spec, Ctx c) {
        JsonObject cash = st.getAsJsonObject("cash");
        double amount, left = cash.get("withdrawBalance").getAsDouble();
        try {
            amount = Double.parseDouble(c.s("price"));
        } catch (NumberFormatException e) {
            return "提现金额有误";
        }
        if (amount > left) return "提现金额不能超过可提现金额";
        cash.addProperty("withdrawBalance", left - amount);
        cash.addProperty("totalBalance", cash.get("totalBalance").getAsDouble() - amount);
        return write("add", "withdraws", spec, c);
    }

    /** The 路路通 (card 35) and 一路通 (card 34) services side by side, a row per service either offers, as $rows. */
    static String vipCompare(Ctx c) {
        JsonObject all = firstWith("vipCards", "id", "35").getAsJsonObject("services");
        JsonObject one = firstWith("vipCards", "id", "34").getAsJsonObject("services");
        java.util.Set<String> names = new java.util.LinkedHashSet<>(all.keySet());
        names.addAll(one.keySet());
        JsonArray rows = new JsonArray();
        for (String name : names) {
            JsonObject row = new JsonObject();
            row.addProperty("title", name);
            row.addProperty("aRoadTitle", one.has(name) ? one.get(name).getAsString() : "无");
            row.addProperty("allRoadTitle", all.has(name) ? all.get(name).getAsString() : "无");
            row.addProperty("commonTitle", "无");
            rows.add(row);
        }
        c.p.put("rows", rows);
        return null;
    }

    /** The 无忧币 (or subsidy) records of the last "month" months (0: all), paged, as $items and $total. */
    static String coinRecords(Ctx c, String name) {
        int months = c.s("month").isEmpty() ? 0 : Integer.parseInt(c.s("month"));
        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - months * 30L * 86400000L));
        JsonArray all = new JsonArray();
        for (JsonElement e : list(name))
            if (months == 0 || str(e.getAsJsonObject().get("createTime")).compareTo(from) >= 0) all.add(e);
        c.p.put("items", page(all, c, 10));
        c.p.put("total", new JsonPrimitive(all.size()));
        return null;
    }

    /** Withdrawing all 无忧币 is for a member whose membership has ended, once, while coins remain. */
    static String coinExist(Ctx c) {
        String end = str(lookup("user.vipMember.vipMemberEnd", c));
        boolean down = !end.isEmpty() && end.compareTo(c.s("now").substring(0, 10)) < 0;
        boolean pending = firstWith("withdraws", "type", "carefree") != null;
        double left = st.getAsJsonObject("carefree").get("availableCarefree").getAsDouble();
        c.p.put("isDownUser", new JsonPrimitive(down));
        c.p.put("isExist", new JsonPrimitive(!pending && left > 0));
        c.p.put("msg", new JsonPrimitive(pending ? "您已提交提现申请，请耐心等待" : "暂无可提现的无忧币"));
        return null;
    }

    static String coinWithdraw(Ctx c) {
        coinExist(c);
        if (!c.p.get("isExist").getAsBoolean()) return c.s("msg");
        JsonObject carefree = st.getAsJsonObject("carefree");
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId());
        w.addProperty("type", "carefree");
        w.addProperty("price", money(carefree.get("availableCarefree").getAsDouble()));
        w.addProperty("createTime", c.s("now"));
        w.addProperty("status", 0);
        list("withdraws").add(w);
        carefree.addProperty("availableCarefree", 0.0);
        c.p.put("msg", new JsonPrimitive("提现申请已提交，" + w.get("price").getAsString() + "个无忧币将在审核后到账"));
        return null;
    }

    /** Invitees of the user, or of the invitee tapped (uid). */
    static String invitees(Ctx c) {
        if (c.s("uid").isEmpty()) c.p.put("uid", c.user.get("userId"));
        return null;
    }

    /** Invite earnings withdrawn to the bound Alipay payee: recorded, and the balance lowered. */
    static String inviteCash(Ctx c) {
        JsonObject invite = st.getAsJsonObject("invite");
        if (str(lookup("user.alipay.payeeNumber", c)).isEmpty()) return "请先绑定支付宝账号";
        double amount, balance = invite.get("balance").getAsDouble();
        try {
            amount = Double.parseDouble(c.s("depositMoney"));
        } catch (NumberFormatException e) {
            return "提现金额有误";
        }
        if (amount <= 0) return "暂无可提现金额";
        if (amount > balance) return "提现金额不能超过可提现金额";
        invite.addProperty("balance", money(balance - amount));
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId());
        w.addProperty("type", "alipay");
        w.addProperty("price", money(amount));
        w.add("payeeName", lookup("user.alipay.payeeName", c));
        w.add("payeeNumber", lookup("user.alipay.payeeNumber", c));
        w.addProperty("createTime", c.s("now"));
        w.addProperty("status", 0);
        list("withdraws").add(w);
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(w.get("id").getAsLong()));
        record.addProperty("typeText", "提现到支付宝");
        record.addProperty("incomeExpenses", "-" + money(amount));
        record.addProperty("balance", money(balance - amount));
        record.addProperty("createTime", c.s("now"));
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(list("inviteRecords"));
        st.add("inviteRecords", records);
        c.p.put("amount", new JsonPrimitive(money(amount)));
        c.p.put("info", new JsonPrimitive("支付宝 " + w.get("payeeNumber").getAsString()));
        return null;
    }

    /** Each policy's days left until its end date. */
    static String policies(Ctx c) {
        long today = System.currentTimeMillis() / 86400000L;
        for (JsonElement e : list("policies")) {
            JsonObject p = e.getAsJsonObject();
            long end = java.time.LocalDate.parse(p.get("endTime").getAsString().substring(0, 10)).toEpochDay();
            p.addProperty("expireTime", Math.max(0, end - today));
        }
        return null;
    }

    /** The offer picked for an inquiry is adopted (status 5), and so is the inquiry. */
    static String acceptOffer(Ctx c) {
        if (c.s("offerId").isEmpty()) return "请选择方案";
        JsonObject offer = firstWith("inquiryOffers", "offerId", c.s("offerId"));
        JsonObject inquiry = firstWith("inquiries", "inquiryId", c.s("id"));
        if (offer == null || inquiry == null || !str(offer.get("inquiryId")).equals(c.s("id"))) return "方案不存在";
        offer.addProperty("status", 5);
        inquiry.addProperty("status", 5);
        return null;
    }
}
