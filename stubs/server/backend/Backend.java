/* Stand-in for the app's REST backend (every path, verb and parameter of api/ApiService), which can't
 * be had: a JDK HttpServer on 127.0.0.1 (free port) answering JSON shaped as the app's model classes
 * read it (RestResponse errorCode/errorMessage), computed from the Store seeded from seed.json.
 * Also the image captcha (api/v2/rand/randImag), placeholder pictures (img/...) and pages (page/...),
 * the app update's download (download/..., bytes naming the seeded version, not an installable package)
 * and the Qiniu form upload (a multipart POST to "/", answered {"key","hash"}; the file is then
 * served at "/<key>").
 * Third-party payment (WeChat, Alipay, UnionPay) answers unpaid; only a test's markPaid settles it.
 * Start: new Backend().start() returns the base URL; or run main(). */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

import static backend.Store.B;
import static backend.Store.D;
import static backend.Store.L;
import static backend.Store.S;
import static backend.Store.money;
import static backend.Store.obj;

public class Backend {
    static final Gson GSON = new Gson();

    /** The request's path, query and form values by name. */
    static final class P extends HashMap<String, String> {
        String s(String k) {
            String v = get(k);
            return v == null ? "" : v;
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final List<Object[]> routes = new ArrayList<>();   // {verb, path segments, handler}
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    Store db;
    String base;

    public static void main(String[] args) {
        System.out.println("backend stand-in at " + new Backend().start());
    }

    public Backend() {
        routes();
    }

    /** Starts on 127.0.0.1 at a free port, seeds a fresh store, and returns "http://127.0.0.1:PORT/". */
    public synchronized String start() {
        System.setProperty("java.awt.headless", "true");
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            db = new Store(base);
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
        http.createContext("/", this::serve);
        http.setExecutor(pool = Executors.newCachedThreadPool());
        http.start();
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdown();
        }
        http = null;
    }

    /** The last SMS code sent to mobile (null if none). */
    public synchronized String lastSmsCode(String mobile) {
        long[] s = db.sms.get(mobile);
        return s == null ? null : String.valueOf(s[0]);
    }

    /** The code of the last image captcha served. */
    public synchronized String lastCaptcha() {
        return db.lastCaptcha;
    }

    /** For tests: replaces one of the seed's single objects (version, config, orderNotice, festival),
     * e.g. seed("version", "{\"versionCode\":\"2\",...}") to offer an update. */
    public synchronized void seed(String key, String json) {
        db.seed.add(key, com.google.gson.JsonParser.parseString(json.replace("{base}", base)));
    }

    /** For tests only: the back office sends member a system message (extra: its kind, content: its
     * JSON body), as the server records one before pushing it through RongCloud. */
    public synchronized void message(long memberId, String extra, String content) {
        db.message(memberId, extra, com.google.gson.JsonParser.parseString(content).getAsJsonObject());
    }

    /** For tests only: a third-party payment (pay record "P…" or recharge "R…") arrives. */
    public synchronized void markPaid(String payNo) {
        JsonObject pay = byNo(payNo);
        if (B(pay, "paid")) return;
        if (pay.has("rechargeId")) {
            pay.addProperty("paid", true);
            db.move(member(L(pay, "memberId")), "", "balance", D(pay, "amounts"), "充值", "1");
        } else {
            db.settle(pay);
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            P p = new P();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            query(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) query(new String(body, StandardCharsets.UTF_8), p);
            Object answer;
            synchronized (this) {
                if (ct.startsWith("multipart/form-data")) answer = upload(body, ct);
                else if (path.startsWith("img/")) answer = png(path.hashCode(), null);
                else if (path.startsWith("api/v2/rand/randImag") && !path.endsWith("Check")) answer = captcha(p.s("mchCode"));
                else if (db.files.containsKey(path)) answer = db.files.get(path);
                else if (path.startsWith("download/")) answer = ("apk stand-in " + S(db.seed.getAsJsonObject("version"), "version")).getBytes(StandardCharsets.UTF_8);
                else if (path.startsWith("page/")) answer = "<html><body><h3>" + path.substring(5) + "</h3></body></html>";
                else answer = route(ex.getRequestMethod(), path, p);
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "image/png";
            } else {
                if (answer instanceof String) type = "text/html;charset=UTF-8";
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = ("{\"errorCode\":500,\"errorMessage\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            // Qiniu gives each response its own X-Reqid request id; here every response carries
            // the same fixed value.
            ex.getResponseHeaders().set("X-Reqid", "stand-in");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (java.io.IOException ignored) {
        } finally {
            ex.close();
        }
    }

    private static void query(String q, P p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private JsonObject route(String verb, String path, P p) {
        String[] segs = path.split("/", -1);
        for (Object[] r : routes) {
            String[] t = (String[]) r[1];
            if (!r[0].equals(verb) || t.length != segs.length) continue;
            P q = new P();
            boolean match = true;
            for (int i = 0; i < t.length && match; i++) {
                String seg = dec(segs[i].replace("+", "%2B"));
                if (t[i].startsWith("{")) q.put(t[i].substring(1, t[i].length() - 1), seg);
                else match = t[i].equals(seg);
            }
            if (!match) continue;
            q.putAll(p);
            try {
                @SuppressWarnings("unchecked")
                JsonObject o = ((Function<P, JsonObject>) r[2]).apply(q);
                return o;
            } catch (Store.Fail f) {
                return obj("errorCode", f.code, "errorMessage", f.getMessage());
            }
        }
        return obj("errorCode", 404, "errorMessage", "没有此接口: " + verb + " " + path);
    }

    private void on(String route, Function<P, JsonObject> h) {
        String[] vp = route.split(" ", 2);
        routes.add(new Object[]{vp[0], vp[1].split("/", -1), h});
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof String) o.addProperty(k, (String) v);
        else o.add(k, GSON.toJsonTree(v));
    }

    /** A success answer with these keys and values. */
    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("errorCode", 0);
        return o;
    }

    static String hash(String s) {
        return HashUtils.hash(s);
    }

    /** An amount or price as the app sends it (through HashUtils.hash), or plain. */
    static double amount(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            try {
                return Double.parseDouble(HashUtils.decrypt(v).trim());
            } catch (RuntimeException e2) {
                throw new Store.Fail(1003, "金额格式错误");
            }
        }
    }

    static <T> List<T> page(List<T> l, long index, long size) {
        size = size <= 0 ? 10 : size;
        int from = (int) Math.min(l.size(), (Math.max(index, 1) - 1) * size);
        return new ArrayList<>(l.subList(from, (int) Math.min(l.size(), from + size)));
    }

    // ---- lookups ----

    JsonObject me(P p) {
        if (p.s("token").isEmpty()) throw new Store.Fail(10002, "请先登录");   // no token at all: not logged in, not an expired session
        Long id = db.tokens.get(p.s("token"));
        if (id == null) throw new Store.Fail(10001, "token失效");
        return member(id);
    }

    JsonObject member(long id) {
        JsonObject m = db.find("members", "memberId", id);
        if (m == null) throw new Store.Fail(20004, "该用户未注册");
        return m;
    }

    JsonObject coll(long id) {
        return db.get("collections", "collectionId", id);
    }

    JsonObject scr(long id) {
        return db.get("screenings", "screeningId", id);
    }

    JsonObject byNo(String no) {
        for (JsonObject o : db.all("pays")) if (S(o, "payNo").equals(no)) return o;
        for (JsonObject o : db.all("recharges")) if (S(o, "rechargeNo").equals(no)) return o;
        throw new Store.Fail(43011, "支付记录不存在");
    }

    JsonObject loginVo(JsonObject m, String token) {
        return obj("memberId", L(m, "memberId"), "token", token, "mobile", S(m, "mobile"), "memberName", S(m, "memberName"),
                "nickname", S(m, "nickname"), "sexType", S(m, "sexType"), "portraitUrl", S(m, "portraitUrl"),
                "signature", S(m, "signature"), "grade", L(m, "grade"), "integration", S(m, "integration"),
                "regionRight", nextGradePoints(m), "job", S(m, "job"), "ifSetAmountPassWord", !S(m, "payPass").isEmpty(),
                "rongToken", S(m, "mobile") + "@" + L(m, "memberId"), "redpacketAmount", money(db.red(L(m, "memberId"))));
    }

    /** The app reads regionRight as the next grade's points: the first grade above the member's points (the top one's once past it). */
    String nextGradePoints(JsonObject m) {
        long points = L(m, "integration"), next = 0;
        for (JsonObject g : db.all("grades")) if ((next = L(g, "integration")) > points) break;
        return String.valueOf(next);
    }

    JsonObject loggedIn(JsonObject m) {
        return ok("memberLoginVo", loginVo(m, db.login(m)));
    }

    void payPass(JsonObject m, String given) {
        if (S(m, "payPass").isEmpty()) throw new Store.Fail(21006, "未设置支付密码");
        if (!Store.secretOk(S(m, "payPass"), given, S(m, "mobile"))) throw new Store.Fail(21005, "支付密码错误");
    }

    // ---- shapes ----

    JsonObject svo(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("screeningState", db.state(s));
        return o;
    }

    JsonObject cvo(JsonObject c) {
        JsonArray pics = c.getAsJsonArray("pics");
        return obj("collectionId", L(c, "collectionId"), "collectionName", S(c, "collectionName"), "years", S(c, "years"),
                "currentPrice", db.price(c), "startPrice", L(c, "startPrice"), "raisePrice", L(c, "raisePrice"),
                "sequence", L(c, "sequence"), "auctionState", Store.LOT_STATE[db.lotState(c)],
                "picUrl", pics == null || pics.size() == 0 ? "" : pics.get(0).getAsString());
    }

    JsonObject entrust(long memberId, long collectionId) {
        return db.find2("entrusts", "memberId", memberId, "collectionId", collectionId);
    }

    /** AuctionDetailVo of the lot on the block (the first one before the start, the last one after). */
    JsonObject liveVo(JsonObject s, JsonObject m) {
        List<JsonObject> lots = db.lots(s);
        JsonObject c = lots.get((int) Math.max(0, Math.min(lots.size(), db.currentSeq(s)) - 1));
        JsonObject top = db.leader(c), e = entrust(L(m, "memberId"), L(c, "collectionId"));
        JsonObject lead = top == null ? null : member(L(top, "memberId"));
        return obj("collectionId", L(c, "collectionId"), "startPrice", String.valueOf(L(c, "startPrice")),
                "ensurePrice", String.valueOf(L(s, "ensurePrice")), "leaderName", lead == null ? "" : S(lead, "nickname"),
                "memberId", lead == null ? 0 : L(lead, "memberId"), "leaderPicUrl", lead == null ? "" : S(lead, "portraitUrl"),
                "currentPrice", String.valueOf(db.price(c)), "banned", B(m, "banned"), "screenState", db.state(s),
                "collectionName", S(c, "collectionName"), "years", S(c, "years"), "auctionState", String.valueOf(db.lotState(c)),
                "quantity", lots.size(), "currentSequence", L(c, "sequence"), "picUrl", c.get("pics"),
                "displayStyle", S(s, "displayStyle"), "specification", S(c, "specification"), "screeningId", L(s, "screeningId"),
                "screeningName", S(s, "screeningName"), "aboutScreen", S(s, "aboutScreen"), "startTime", Store.fmt(L(s, "startTime")),
                "entrustPrice", e == null ? "0" : String.valueOf(L(e, "topPrice")), "raisePrice", String.valueOf(L(c, "raisePrice")));
    }

    /** The entry check of a screening (NewAuctionDetailCheckData): code 0 may enter, else errCode. */
    JsonObject check(JsonObject s, P p) {
        Long id = db.tokens.get(p.s("token"));
        long wait = L(s, "startTime") - System.currentTimeMillis();
        int err = id == null ? 1 : db.state(s) == 3 ? 5 : wait > 30 * Store.MIN ? 4 : 0;
        JsonObject m = id == null ? null : member(id);
        if (err == 0 && B(s, "million") && !"1".equals(S(m, "million"))) err = 3;
        if (err == 0 && B(s, "needDeposit") && D(m, "deposit") <= 0) err = 6;
        if (err == 0 && !B(m, "complete")) err = 2;
        String[] msg = {"可以进入", "请先登录", "请先完善会员资料", "该专场需高拍资格", "专场预展中，开拍前半小时才能进入", "专场已结束", "请先存入保证金"};
        return obj("code", err == 0 ? 0 : 1, "errCode", err, "message", msg[err], "param", String.valueOf(L(s, "screeningId")));
    }

    JsonObject homeData(P p) {
        String d = p.s("startTime").matches("\\d{4}-\\d{2}-\\d{2}") ? p.s("startTime")
                : p.s("withDate").matches("\\d{4}-\\d{2}-\\d{2}") ? p.s("withDate") : Store.day(System.currentTimeMillis());
        boolean more = "1".equals(p.s("withType"));
        String type = p.s("withType");
        List<JsonObject> l = db.where("screenings", s -> {
            String sd = Store.day(L(s, "startTime"));
            return (more ? sd.compareTo(d) >= 0 : sd.equals(d)) && (type.length() < 2 || type.equals(S(s, "screenType")));
        });
        l.sort(Comparator.comparing((JsonObject s) -> -Long.parseLong(S(s, "sequence"))).thenComparingLong(s -> L(s, "startTime")));
        TreeMap<String, JsonObject> dates = new TreeMap<>();
        String today = Store.day(System.currentTimeMillis());
        for (JsonObject s : db.all("screenings")) {
            String sd = Store.day(L(s, "startTime"));
            if (sd.compareTo(today) < 0) continue;
            JsonObject e = dates.computeIfAbsent(sd, k -> obj("screenDate", k));
            if (s.has("activity") && !e.has("activity")) {
                JsonObject a = s.getAsJsonObject("activity").deepCopy();
                a.addProperty("startTime", L(s, "startTime"));
                e.add("activity", a);
            }
        }
        List<JsonObject> vos = page(l, p.l("pageIndex"), p.l("pageSize")).stream().map(this::svo).collect(Collectors.toList());
        return ok("data", obj("screeningListVos", Store.arr(vos), "screeningDate", Store.arr(new ArrayList<>(dates.values()))));
    }

    /** The default address and the others. */
    JsonObject addressList(JsonObject m) {
        List<JsonObject> l = db.where("addresses", a -> L(a, "memberId") == L(m, "memberId"));
        JsonObject def = l.stream().filter(a -> B(a, "isDefault")).findFirst().orElse(null);
        l.remove(def);   // the app puts the default first itself
        return ok("defaultAddress", def, "addressVoList", Store.arr(l), "memberId", L(m, "memberId"), "addressDefaultVo", def);
    }

    JsonObject orderVo(JsonObject o) {
        JsonObject c = coll(L(o, "collectionId"));
        JsonArray pics = c.getAsJsonArray("pics");
        int st = (int) L(o, "state");
        return obj("orderId", L(o, "orderId"), "memberId", L(o, "memberId"), "collectionId", L(c, "collectionId"),
                "orderNo", S(o, "orderNo"), "imgUrl", pics.size() > 0 ? pics.get(0).getAsString() : "", "collectionName", S(c, "collectionName"),
                "specification", S(c, "specification"), "charge", money(D(o, "charge")), "bidPrice", money(D(o, "bidPrice")),
                "priceDown", money(D(o, "priceDown")), "postage", money(D(o, "postage")), "orderStateType", st,
                "orderStateTypeStr", Store.ORDER_STATE[st], "orderType", L(o, "orderType"), "sendType", L(o, "sendType"),
                "createDate", Store.fmt(L(o, "createDate")), "outConfirmTime", Store.fmt(L(o, "payBy")),
                "confirmTime", o.has("confirmTime") ? Store.fmt(L(o, "confirmTime")) : "", "ifCanConfirm", st == 3 ? 1 : 0,
                "expressNo", S(o, "expressNo"), "express", S(o, "express"), "entrustAmounts", "0.00", "delayState", L(o, "delayState"));
    }

    List<JsonObject> orders(JsonObject m, String state) {
        db.makeOrders();
        List<JsonObject> l = db.where("orders", o -> L(o, "memberId") == L(m, "memberId")
                && (!state.matches("[1-9]\\d*") || String.valueOf(L(o, "state")).equals(state)));
        l.sort(Comparator.comparingLong(o -> -L(o, "orderId")));
        return l;
    }

    JsonObject orderList(List<JsonObject> l) {
        return ok("orderList", Store.arr(page(l, 1, 10).stream().map(this::orderVo).collect(Collectors.toList())));
    }

    JsonObject myOrder(P p) {
        JsonObject o = db.get("orders", "orderId", p.l("orderId"));
        if (p.containsKey("token") && L(o, "memberId") != L(me(p), "memberId")) throw new Store.Fail(29002, "订单不存在");
        return o;
    }

    JsonObject amountsList(P p, String type) {
        JsonObject m = me(p);
        long start = p.l("startIndex");
        List<JsonObject> l = db.where("amounts", a -> L(a, "memberId") == L(m, "memberId")
                && (type.isEmpty() || "0".equals(type) || type.equals(S(a, "detailType"))) && (start <= 0 || L(a, "id") < start));
        l.sort(Comparator.comparingLong(a -> -L(a, "id")));
        for (JsonObject a : l) a.addProperty("date", Store.fmt(L(a, "time")));
        return ok("amountsVoList", Store.arr(page(l, 1, 10)));
    }

    JsonObject grab(JsonObject m, JsonObject rp) {
        List<JsonObject> got = db.where("grabs", g -> L(g, "screenRedPacketId") == L(rp, "screenRedPacketId"));
        JsonObject mine = got.stream().filter(g -> L(g, "memberId") == L(m, "memberId")).findFirst().orElse(null);
        if (mine != null) return mine;
        if (got.size() >= L(rp, "total")) throw new Store.Fail(30006, "红包已抢完");
        double left = D(rp, "totalAmount") - got.stream().mapToDouble(g -> D(g, "amount")).sum();
        double amount = Math.round(left / (L(rp, "total") - got.size()) * 100) / 100.0;
        JsonObject s = scr(L(rp, "screeningId"));
        db.add("redRecords", "redPacketId", obj("memberId", L(m, "memberId"), "redPacketType", -3, "amounts", amount,
                "title", "直播间红包（" + S(s, "screeningName") + "）", "screeningId", L(s, "screeningId")));
        return db.add("grabs", "grabId", obj("screenRedPacketId", L(rp, "screenRedPacketId"), "memberId", L(m, "memberId"), "amount", amount));
    }

    JsonObject redPacket(P p) {
        return db.get("redPackets", "screenRedPacketId", p.l("screenRedPacketId"));
    }

    // ---- pictures ----

    byte[] png(int seed, String text) {
        BufferedImage img = new BufferedImage(text == null ? 64 : 100, text == null ? 64 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(text == null ? Color.getHSBColor((seed & 0xff) / 255f, 0.35f, 0.85f) : new Color(0xEEEEEE));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (text != null) {
            g.setColor(new Color(0x8B1A1A));
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
            g.drawString(text, 18, 29);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A sum to work out ("3+4=?"): the app takes a 1-2 digit calculation result (RegisterPresenter). */
    byte[] captcha(String mchCode) {
        int a = 1 + (int) (Math.random() * 9), b = 1 + (int) (Math.random() * 9);
        String code = String.valueOf(a + b);
        db.captchas.put(mchCode, code);
        db.lastCaptcha = code;
        return png(0, a + "+" + b + "=?");
    }

    /** Qiniu form upload: multipart fields token, key, file. */
    JsonObject upload(byte[] body, String ct) {
        // The multipart "token" field is never read, so an upload goes through with any token or
        // none, whereas Qiniu refuses an upload whose token does not verify.
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new LinkedHashMap<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String name = part.substring(0, head).replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            parts.put(name, part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
        }
        String file = parts.getOrDefault("file", "");
        String key = parts.containsKey("key") ? new String(parts.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                : Store.md5(file);
        db.files.put(key, file.getBytes(StandardCharsets.ISO_8859_1));
        // The hash here is the md5 of the decimal text of the content string's Java hashCode,
        // unlike Qiniu, whose hash is the etag computed from the file's bytes.
        return obj("key", key, "hash", Store.md5(String.valueOf(file.hashCode())));
    }

    // ---- routes: every path of api/ApiService ----

    private void routes() {
        // start-up, home, news
        on("GET api/common/android/version/{versionCode}", p -> {
            JsonObject v = db.seed.getAsJsonObject("version");
            boolean newer = Long.parseLong(S(v, "versionCode")) > p.l("versionCode");
            return ok("hasNewVersion", String.valueOf(newer), "versionNewVo", v, "gradeName", "");
        });
        on("GET api/v2/sys/config", p -> ok("data", db.seed.get("config")));
        on("GET api/common/advertise/newShow", p -> ok("advertiseVoList", Store.arr(db.all("ads"))));
        on("GET api/v2/exhibition/getScreeningWithDate/{pageIndex}/{pageSize}", this::homeData);
        on("GET api/v2/exhibition/screeningTypes", p -> ok("data", Store.arr(db.all("screenings").stream()
                .filter(s -> p.s("startTime").isEmpty() || Store.day(L(s, "startTime")).equals(p.s("startTime")))
                .map(s -> S(s, "screenType")).distinct().collect(Collectors.toList()))));
        on("GET api/v2/exhibition/newsTodayList", p -> ok("data", Store.arr(page(db.all("news"), p.l("pageIndex"), p.l("pageSize")))));
        on("GET api/v2/exhibition/newsTodayList/new", p -> ok("data", obj("newsList", Store.arr(page(db.where("news",
                n -> p.s("typeId").isEmpty() || S(n, "typeId").equals(p.s("typeId"))), p.l("pageIndex"), p.l("pageSize"))))));
        on("GET api/notification/systemActivity", p -> ok("auctionDayVo", db.seed.get("festival")));
        on("GET api/notification/order", p -> {
            JsonObject o = ok();
            db.seed.getAsJsonObject("orderNotice").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        on("GET api/v2/exhibition/getMemberIntegralList", p -> {
            JsonObject m = member(p.l("memberId"));
            return ok("data", obj("integral", Long.parseLong(S(m, "integration")), "memberId", String.valueOf(L(m, "memberId")),
                    "integralList", Store.arr(page(db.where("integrals", i -> L(i, "memberId") == L(m, "memberId")), p.l("pageIndex"), p.l("pageSize")))));
        });

        // screenings, collections, bids
        on("GET api/exhibition/getExhibition/{screeningId}", p -> {
            JsonObject s = scr(p.l("screeningId"));
            return ok("screeningName", S(s, "screeningName"), "aboutScreen", S(s, "aboutScreen"), "startTime", Store.fmt(L(s, "startTime")),
                    "state", db.state(s), "collectionVOs", Store.arr(db.lots(s).stream().map(this::cvo).collect(Collectors.toList())));
        });
        on("POST api/exhibition/getHistoryScreen", p -> ok("exhibitions", Store.arr(page(db.where("screenings", s -> db.state(s) == 3),
                p.l("pageIndex"), p.l("pageSize")).stream().map(s -> obj("screeningId", L(s, "screeningId"), "screeningName", S(s, "screeningName"),
                "aboutScreen", S(s, "aboutScreen"), "startTime", Store.fmt(L(s, "startTime")), "state", 3, "quantity", db.lots(s).size(),
                "collectionVOs", Store.arr(db.lots(s).stream().map(this::cvo).collect(Collectors.toList())))).collect(Collectors.toList()))));
        on("POST api/exhibition/seachCollection", p -> ok("collectionVOs", Store.arr(page(db.where("collections",
                c -> S(c, "collectionName").contains(p.s("keyWord"))), p.l("pageIndex"), p.l("pageSize")).stream().map(this::cvo).collect(Collectors.toList()))));
        on("GET api/exhibition/getCollectionDetail/{collectionId}/{token}", p -> {
            JsonObject c = coll(p.l("collectionId")), s = db.screening(c);
            Long id = db.tokens.get(p.s("token"));
            long mid = id == null ? -1 : id;
            JsonObject e = entrust(mid, L(c, "collectionId"));
            return ok("praiseNum", L(c, "praiseNum"), "collectionId", L(c, "collectionId"), "collectionName", S(c, "collectionName"),
                    "collectionExplain", S(c, "collectionExplain"), "years", S(c, "years"), "auctionState", Store.LOT_STATE[db.lotState(c)],
                    "startPrice", String.valueOf(L(c, "startPrice")), "ensurePrice", String.valueOf(L(s, "ensurePrice")),
                    "currentPrice", String.valueOf(db.price(c)), "grade", S(c, "grade"), "specification", S(c, "specification"),
                    "entrustPrice", e == null ? "0" : String.valueOf(L(e, "topPrice")), "source", S(c, "source"), "collectionPic", c.get("pics"),
                    "praised", db.find2("praises", "memberId", mid, "collectionId", L(c, "collectionId")) != null,
                    "attentioned", db.find2("follows", "memberId", mid, "collectionId", L(c, "collectionId")) != null,
                    "haveBid", !db.bids(c).isEmpty(), "screeningId", L(s, "screeningId"), "collectionVideo", S(c, "collectionVideo"),
                    "displayStyle", S(s, "displayStyle"), "screenStartTime", Store.fmt(L(s, "startTime")), "raisePrice", String.valueOf(L(c, "raisePrice")));
        });
        on("GET api/exhibition/getBidDetail/{collectionId}/{screeningId}", p -> ok("bidDetailVos", Store.arr(db.bids(coll(p.l("collectionId")))
                .stream().map(b -> obj("memberName", db.nick(L(b, "memberId")), "bidPrice", String.valueOf(L(b, "price")),
                        "bidTime", Store.fmt(L(b, "time")))).collect(Collectors.toList()))));
        on("POST api/exhibition/getExBids", p -> {
            List<JsonObject> l = db.bids(coll(p.l("screenCollectionId")));
            l.sort(Comparator.comparingLong(b -> -L(b, "bidId")));
            return ok("exUsrBidDetialVos", Store.arr(page(l, p.l("pageIndex"), p.l("pageSize")).stream().map(b -> obj("bidId",
                    String.valueOf(L(b, "bidId")), "exceedUsrName", db.nick(L(b, "memberId")), "bitTiem", Store.fmt(L(b, "time")),
                    "bitPrice", String.valueOf(L(b, "price")))).collect(Collectors.toList())));
        });
        on("GET api/exhibition/getBidCls/{memberId}/{pageSize}/{pageIndex}", p -> {
            long mid = member(p.l("memberId")).get("memberId").getAsLong();
            Map<String, List<JsonObject>> byDate = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject c : db.all("collections")) {
                List<JsonObject> mine = db.bids(c).stream().filter(b -> L(b, "memberId") == mid).collect(Collectors.toList());
                if (mine.isEmpty()) continue;
                JsonObject last = mine.get(mine.size() - 1), top = db.leader(c);
                long unread = mine.stream().filter(b -> !B(b, "readed")).count();
                byDate.computeIfAbsent(Store.day(L(last, "time")), k -> new ArrayList<>()).add(obj("screenCollectionId",
                        String.valueOf(L(c, "collectionId")), "colectionName", S(c, "collectionName"), "getColectionPicUrl", cvo(c).get("picUrl"),
                        "colletionState", Store.LOT_STATE[db.lotState(c)], "collectionStateDecrs", L(top, "memberId") == mid ? "领先" : "出局",
                        "startPrice", String.valueOf(L(c, "startPrice")), "bidTimeValue", Store.fmt(L(last, "time")),
                        "lastBidId", String.valueOf(L(last, "bidId")), "lastBidPrice", String.valueOf(L(last, "price")),
                        "readed", unread == 0, "unreadCnt", String.valueOf(unread), "type", 1, "exUsrBidDetialVos",
                        Store.arr(mine.stream().map(b -> obj("bidId", String.valueOf(L(b, "bidId")), "exceedUsrName", db.nick(mid),
                                "bitTiem", Store.fmt(L(b, "time")), "bitPrice", String.valueOf(L(b, "price")))).collect(Collectors.toList()))));
            }
            List<JsonObject> groups = new ArrayList<>();
            byDate.forEach((d, l) -> groups.add(obj("bitDate", d, "bidCollectionVos", Store.arr(l))));
            return ok("bidColletionsByDateVos", Store.arr(page(groups, p.l("pageIndex"), p.l("pageSize"))));
        });
        on("POST api/exhibition/savUsrRdBid", p -> {
            for (JsonObject b : db.where("bids", b -> L(b, "memberId") == p.l("memberId") && L(b, "collectionId") == p.l("screenCollectionId")))
                b.addProperty("readed", true);
            return ok();
        });
        on("POST api/exhibition/thumbUp", p -> toggle("praises", me(p), p.l("collectionId"), "praiseNum"));
        on("POST api/exhibition/attention", p -> toggle("follows", me(p), p.l("collectionId"), null));
        on("POST api/exhibition/getAttentionList", p -> {
            JsonObject m = me(p);
            return ok("collectionVOs", Store.arr(page(db.where("follows", f -> L(f, "memberId") == L(m, "memberId")), p.l("pageIndex"), p.l("pageSize"))
                    .stream().map(f -> cvo(coll(L(f, "collectionId")))).collect(Collectors.toList())));
        });
        on("GET api/exhibition/getDiscuss/{collectionId}", this::discusses);
        on("POST api/exhibition/discuss", p -> {
            JsonObject m = me(p);
            coll(p.l("collectionId"));
            if (p.s("discussContent").trim().isEmpty() || p.s("discussContent").length() > 120) throw new Store.Fail(1004, "评论内容须为 1 到 120 字");
            db.add("discusses", "discussId", obj("collectionId", p.l("collectionId"), "memberId", L(m, "memberId"), "discussContent", p.s("discussContent")));
            return discusses(p);
        });
        on("POST api/member/complete/check", p -> {
            if (!B(member(p.l("memberId")), "complete")) throw new Store.Fail(20010, "会员资料未完善");
            return ok();
        });
        on("POST api/member/complete", p -> {
            JsonObject m = member(p.l("memberId"));
            for (String[] k : new String[][]{{"memberName", "memberName"}, {"yearIncome", "yearIncome"}, {"industry", "industry"},
                    {"job", "job"}, {"sexType", "sexType"}, {"memberRiches", "memberRiches"}}) {
                if (p.containsKey(k[0])) m.addProperty(k[1], p.s(k[0]));
            }
            if (S(m, "memberName").isEmpty()) throw new Store.Fail(1005, "请填写真实姓名");
            m.addProperty("complete", true);
            return ok();
        });
        on("GET api/redPacket/canBid/{token}/{screeningId}", p -> ok("canBid", db.canBid(me(p), scr(p.l("screeningId")))));
        on("GET api/redPacket/paymentMargin/{token}/{screeningId}", p -> {
            db.payMargin(me(p), scr(p.l("screeningId")));
            return ok("paymented", true);
        });
        on("POST api/exhibition/previewbidPrice", p -> {
            JsonObject m = me(p), c = coll(p.l("collectionId"));
            if (!db.canBid(m, db.screening(c))) throw new Store.Fail(65827, "请先缴纳保证金");
            if (db.lotState(c) != 1) throw new Store.Fail(111, "拍品已不在预展中");
            JsonObject b = db.bid(m, c, (long) amount(p.s("bidPrice")), 0);
            return ok("bidPrice", String.valueOf(L(b, "price")));
        });
        on("POST api/exhibition/bidRedis", p -> {
            JsonObject m = member(p.l("memberId")), c = coll(p.l("collectionId"));
            if (!db.canBid(m, db.screening(c))) throw new Store.Fail(65827, "请先缴纳保证金");
            if (B(m, "banned")) throw new Store.Fail(20011, "您已被禁言");
            JsonObject b = db.bid(m, c, (long) amount(p.s("bidPrice")), (int) p.l("bidWay"));
            return ok("bidPrice", String.valueOf(L(b, "price")), "memberName", S(m, "nickname"), "bidTime", Store.fmt(L(b, "time")),
                    "bidType", p.s("bidType"));
        });
        Function<P, JsonObject> entrust = p -> {
            JsonObject m = me(p), c = coll(p.l("collectionId"));
            long top = (long) amount(p.s("topPrice"));
            int st = db.lotState(c);
            if (st != 1 && st != 2 && st != 4) throw new Store.Fail(111, "该拍品" + Store.LOT_STATE[st] + "，不能委托");
            if (!db.canBid(m, db.screening(c))) throw new Store.Fail(65827, "请先缴纳保证金");
            if (top <= db.price(c)) throw new Store.Fail(101, "委托价须高于当前价，当前价为" + db.price(c) + ",请重新出价");
            JsonObject e = entrust(L(m, "memberId"), L(c, "collectionId"));
            if (e == null) e = db.add("entrusts", "entrustId", obj("memberId", L(m, "memberId"), "collectionId", L(c, "collectionId")));
            e.addProperty("topPrice", top);
            JsonObject lead = db.leader(c);
            if (st != 4 && (lead == null || L(lead, "memberId") != L(m, "memberId")))
                db.bid(m, c, lead == null ? L(c, "startPrice") : Math.min(top, db.price(c) + Math.max(1, L(c, "raisePrice"))), 2);
            return ok("entrustResult", 1);
        };
        on("POST api/entrust/auction/bid/entrust", entrust);
        on("POST api/entrust/auction/entrust", entrust);

        // live room
        on("GET api/v2/exhibition/newAuctionDetailCheck/{screeningId}/{token}", p -> ok("data", check(scr(p.l("screeningId")), p)));
        on("GET api/exhibition/newAuctionDetail/{screeningId}/{token}", p -> {
            JsonObject s = scr(p.l("screeningId")), m = me(p);
            if (db.state(s) == 3) throw new Store.Fail(20012, "专场已结束");
            if (L(s, "startTime") - System.currentTimeMillis() > 30 * Store.MIN) throw new Store.Fail(20013, "开拍前半小时才能进入");
            return ok("displayStyle", S(s, "displayStyle"), "auctionDetailVo", liveVo(s, m));
        });
        on("GET api/exhibition/auctionDetail/{screeningId}/{collectionId}/{token}", p -> {
            JsonObject s = scr(p.l("screeningId")), vo = liveVo(s, me(p));
            JsonObject o = ok("auctionCollections", cvo(coll(L(vo, "collectionId"))));
            for (String k : new String[]{"screeningId", "screeningName", "aboutScreen", "startTime", "quantity", "currentSequence",
                    "screenState", "ensurePrice", "collectionId", "currentPrice", "leaderName", "startPrice", "banned"}) o.add(k, vo.get(k));
            return o;
        });
        on("POST api/rong/chatRoom/", p -> {
            db.add("rooms", "roomEventId", obj("memberId", p.l("memberId"), "chatRoomId", p.l("chatRoomId"), "type", p.l("type")));
            return ok();
        });
        on("POST api/rong/chatRoom/message", p -> {
            db.add("chat", "chatId", obj("memberId", p.l("memberId"), "chatRoomId", p.l("chatRoomId"), "screeningId", p.l("screeningId"),
                    "collectionId", p.l("collectionId"), "message", p.s("message")));
            return ok();
        });
        on("GET api/rong/login/{memberId}/{type}", p -> {
            member(p.l("memberId"));
            return ok();
        });
        on("GET api/v2/member/check/status/{memberId}", p -> {
            String st = S(member(p.l("memberId")), "million");
            return ok("code", st, "message", "1".equals(st) ? "已具备高拍资格" : "0".equals(st) ? "您的高拍资格正在审核，请联系经纪人" : "请先提交高拍资格申请");
        });

        // red packets, coupons
        on("GET api/v2/redPacket/clickRedPackOne/{token}/{screenRedPacketId}/{type}", p -> {
            JsonObject m = me(p), rp = redPacket(p);
            List<JsonObject> got = db.where("grabs", g -> L(g, "screenRedPacketId") == L(rp, "screenRedPacketId"));
            if (got.stream().anyMatch(g -> L(g, "memberId") == L(m, "memberId"))) return ok("clickCode", 3, "codeMsg", "您已抢过该红包");
            return got.size() >= L(rp, "total") ? ok("clickCode", 2, "codeMsg", "红包已抢完") : ok("clickCode", 1, "codeMsg", "");
        });
        on("GET api/v2/redPacket/clickRedPack/{screenRedPacketId}/{token}/{type}", p -> ok("grabAmount", D(grab(me(p), redPacket(p)), "amount")));
        on("GET api/redPacket/getRedPacketList/{token}/{screenRedPacketId}/{type}", p -> {
            JsonObject m = me(p), rp = redPacket(p);
            List<JsonObject> got = db.where("grabs", g -> L(g, "screenRedPacketId") == L(rp, "screenRedPacketId"));
            double best = got.stream().mapToDouble(g -> D(g, "amount")).max().orElse(0);
            JsonObject mine = got.stream().filter(g -> L(g, "memberId") == L(m, "memberId")).findFirst().orElse(null);
            return ok("snag", mine != null, "snagAmount", mine == null ? 0 : D(mine, "amount"), "screenName", S(scr(L(rp, "screeningId")), "screeningName"),
                    "total", L(rp, "total"), "grab", got.size(), "totalAmount", D(rp, "totalAmount"), "redPacketDetails", Store.arr(got.stream().map(g -> {
                        JsonObject who = member(L(g, "memberId"));
                        return obj("nickName", S(who, "nickname"), "portraitUrl", S(who, "portraitUrl"), "amount", D(g, "amount"),
                                "createDate", Store.fmt(L(g, "time")), "best", D(g, "amount") == best);
                    }).collect(Collectors.toList())));
        });
        on("GET api/common/click/redPacket/{memberId}/{recommendRedPacketId}", p -> {
            JsonObject m = member(p.l("memberId")), rp = db.get("recommendRedPackets", "recommendRedPacketId", p.l("recommendRedPacketId"));
            if (L(rp, "memberId") != L(m, "memberId")) throw new Store.Fail(30008, "这不是您的红包");
            boolean before = B(rp, "received");
            if (!before) {
                rp.addProperty("received", true);
                db.add("redRecords", "redPacketId", obj("memberId", L(m, "memberId"), "redPacketType", -9, "amounts", D(rp, "amount"), "title", "推荐红包"));
            }
            return ok("received", before, "redPacketAmounts", D(rp, "amount"));
        });
        on("POST api/v2/redPacket/overview", p -> {
            long mid = L(me(p), "memberId");
            double[] sum = new double[4];
            int[] types = {-11, -3, -8, -9};
            for (JsonObject r : db.where("redRecords", r -> L(r, "memberId") == mid))
                for (int i = 0; i < 4; i++) if (L(r, "redPacketType") == types[i]) sum[i] += D(r, "amounts");
            return ok("totalAmounts", db.red(mid), "consumptionAmounts", 0.0 - sum[0], "screenAmounts", sum[1], "inviteAmounts", sum[2], "staffAmounts", sum[3]);
        });
        on("POST api/v2/redPacket/channel/list", p -> {
            long mid = L(me(p), "memberId");
            List<JsonObject> l = db.where("redRecords", r -> L(r, "memberId") == mid && (p.l("type") == 0 || L(r, "redPacketType") == -Math.abs(p.l("type"))));
            l.sort(Comparator.comparingLong(r -> -L(r, "redPacketId")));
            for (JsonObject r : l) r.addProperty("date", L(r, "time"));
            return ok("data", Store.arr(page(l, p.l("pageIndex"), p.l("pageSize"))));
        });
        on("POST api/v2/redPacket/consumption/list", p -> {
            long mid = L(me(p), "memberId"), start = p.l("startIndex");
            List<JsonObject> l = db.where("redRecords", r -> L(r, "memberId") == mid && L(r, "redPacketType") == -11 && (start <= 0 || L(r, "redPacketId") < start));
            l.sort(Comparator.comparingLong(r -> -L(r, "redPacketId")));
            return ok("amountsVoList", Store.arr(page(l, 1, 10).stream().map(r -> obj("id", L(r, "redPacketId"), "title", S(r, "title"),
                    "amounts", money(D(r, "amounts")), "date", Store.fmt(L(r, "time")), "detailType", "-11")).collect(Collectors.toList())));
        });
        on("GET api/ticket/isUse/{token}", p -> {
            long mid = L(me(p), "memberId");
            List<JsonObject> fresh = db.where("coupons", c -> L(c, "memberId") == mid && !B(c, "saved"));
            return ok("isUse", fresh.isEmpty() ? "1" : "0", "totalMoney", money(fresh.stream().mapToDouble(c -> D(c, "money")).sum()),
                    "ticketPublishes", Store.arr(fresh));
        });
        on("POST api/ticket/saveTicket/{token}", p -> {
            long mid = L(me(p), "memberId");
            db.where("coupons", c -> L(c, "memberId") == mid).forEach(c -> c.addProperty("saved", true));
            return ok();
        });
        on("GET api/ticket/queryTicketGroup/{token}", p -> {
            long mid = L(me(p), "memberId");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject c : db.where("coupons", c -> L(c, "memberId") == mid && B(c, "saved") && !B(c, "used"))) {
                JsonObject g = groups.computeIfAbsent(S(c, "money") + S(c, "remark"), k -> obj("money", S(c, "money"), "remark", S(c, "remark"),
                        "count", 0, "startValidity", S(c, "startValidity"), "endValidity", S(c, "endValidity"), "id", S(c, "id")));
                g.addProperty("count", L(g, "count") + 1);
            }
            return ok("ticketGroupVos", Store.arr(new ArrayList<>(groups.values())), "isUse", "1", "ticketPublishes", Store.arr(new ArrayList<>(groups.values())));
        });
        on("POST api/ticket/useTicket", p -> {
            JsonObject c = db.get("coupons", "id", p.l("ticketId"));
            if (L(c, "memberId") != L(me(p), "memberId") || B(c, "used")) throw new Store.Fail(40002, "优惠券不可用");
            c.addProperty("used", true);
            return ok();
        });

        // messages
        on("GET api/exhibition/getRongyunMesList/{token}/{pageIndex}/{pageSize}", p -> {
            long mid = L(me(p), "memberId");
            List<JsonObject> l = db.where("messages", x -> L(x, "memberId") == mid);
            if (l.isEmpty()) throw new Store.Fail(24002, "暂无消息");
            l.sort(Comparator.comparingLong(x -> -L(x, "time")));
            for (JsonObject x : l) x.addProperty("createTime", L(x, "time"));
            return ok("rongyunMesList", Store.arr(page(l, p.l("pageIndex"), p.l("pageSize"))), "unRead", l.stream().filter(x -> !B(x, "looked")).count());
        });
        on("GET api/exhibition/readMes/{rongyunId}", p -> {
            db.get("messages", "rongyunMesId", p.l("rongyunId")).addProperty("looked", true);
            return ok();
        });
        on("GET api/exhibition/deleteMes/{rongyunId}", p -> {
            db.all("messages").remove(db.get("messages", "rongyunMesId", p.l("rongyunId")));
            return ok();
        });

        // account
        on("POST api/v2/member/login", p -> {
            JsonObject m = db.byMobile(p.s("mobile"));
            if (m == null) throw new Store.Fail(20004, "该用户未注册");
            if (!Store.secretOk(S(m, "password"), p.s("password"), S(m, "mobile"))) throw new Store.Fail(23001, "密码错误");
            return loggedIn(m);
        });
        on("POST api/member/token/login", p -> ok("memberLoginVo", loginVo(me(p), p.s("token"))));
        on("POST api/member/loginresume", p -> {
            if (db.byMobile(p.s("mobile")) == null) throw new Store.Fail(20004, "该用户未注册");
            return ok();
        });
        Function<String, Function<P, JsonObject>> oauth = kind -> p -> {
            JsonObject m = db.all("members").stream().filter(x -> p.s("openId").equals(S(x, kind))).findFirst().orElse(null);
            if (m == null || p.s("openId").isEmpty()) throw new Store.Fail(20003, "该账号未绑定手机号");
            return ok("registerOrLogin", 2, "memberLoginVo", loginVo(m, db.login(m)), "memberOauthBindVo", obj("nickName", S(m, "nickname"), "imgUrl", S(m, "portraitUrl")));
        };
        on("POST api/member/oauth/qq", oauth.apply("qqOpenId"));
        on("POST api/member/oauth/weiXin", oauth.apply("weixinOpenId"));
        on("GET api/common/{mobile}/request/{type}", this::requestSms);
        on("GET api/v2/rand/randImagCheck", p -> ok("data", p.s("randCode").equalsIgnoreCase(String.valueOf(db.lastCaptcha))));
        on("POST api/member/register/checkCode", p -> {
            db.checkSms(p.s("mobile"), p.s("smsCode"));
            return ok();
        });
        on("POST api/member/register", p -> {
            if (db.byMobile(p.s("mobile")) != null) throw new Store.Fail(20002, "该手机号已注册");
            db.checkSms(p.s("mobile"), p.s("smsCode"));
            if (p.s("password").isEmpty() || !p.s("passwordConfirm").isEmpty() && !p.s("password").equals(p.s("passwordConfirm")))
                throw new Store.Fail(20005, "两次密码不一致");
            JsonObject m = db.add("members", "memberId", obj("mobile", p.s("mobile"), "password", p.s("password"), "payPass", "",
                    "nickname", p.s("nickname"), "memberName", p.s("memberName"), "idcn", p.s("idcn"), "parentMobile", p.s("parentMobile"),
                    "sexType", "0", "grade", 1, "integration", "0", "balance", 0, "freeze", 0, "deposit", 0, "million", "-1"));
            db.add("redRecords", "redPacketId", obj("memberId", L(m, "memberId"), "redPacketType", -8, "amounts", 10, "title", "注册红包"));
            return loggedIn(m);
        });
        on("POST api/member/register/bind/mobile", p -> {
            db.checkSms(p.s("mobile"), p.s("smsCode"));
            JsonObject m = db.byMobile(p.s("mobile"));
            if (m == null) m = db.add("members", "memberId", obj("mobile", p.s("mobile"), "password", p.s("password"), "payPass", "",
                    "nickname", "用户" + p.s("mobile").substring(Math.max(0, p.s("mobile").length() - 4)), "grade", 1, "integration", "0",
                    "balance", 0, "freeze", 0, "deposit", 0, "million", "-1"));
            m.addProperty("3".equals(p.s("oauthType")) ? "qqOpenId" : "weixinOpenId", p.s("openId")); // LoginActivity sends 3 (QQ), WXEntryActivity 2
            return loggedIn(m);
        });
        on("POST api/member/find/password/one", p -> {
            JsonObject m = db.byMobile(p.s("mobile"));
            if (m == null) throw new Store.Fail(19991, "不存在该用户");
            db.checkSms(p.s("mobile"), p.s("smsCode"));
            db.operations.put(++db.nextId, S(m, "mobile"));
            return ok("operateId", db.nextId);
        });
        on("POST api/member/find/password/two", p -> {
            String mobile = db.operations.remove(p.l("operateId"));
            if (mobile == null) throw new Store.Fail(20006, "操作已失效，请重新验证");
            JsonObject m = db.byMobile(mobile);
            newSecret(m, "password", p.s("password"), p.s("passwordConfirm"));
            return ok("token", db.login(m));
        });
        on("POST api/member/reset/password", p -> {
            JsonObject m = db.byMobile(p.s("mobile"));
            if (m == null) throw new Store.Fail(19991, "不存在该用户");
            newSecret(m, "password", p.s("password"), p.s("password"));
            return ok();
        });
        on("POST api/member/alter/password", p -> {
            JsonObject m = me(p);
            if (!Store.secretOk(S(m, "password"), p.s("oldPassword"), S(m, "mobile"))) throw new Store.Fail(23002, "旧密码错误");
            newSecret(m, "password", p.s("password"), p.s("passwordConfirm"));
            return ok("token", p.s("token"));
        });
        on("POST api/member/set/amountPass", p -> {
            JsonObject m = me(p);
            if (p.containsKey("smsCode")) db.checkSms(S(m, "mobile"), p.s("smsCode"));
            newSecret(m, "payPass", p.s("amountPass"), p.s("amountPassConfirm"));
            return ok("ifSetAmountPass", true);
        });
        on("POST api/member/alter/amountPass", p -> {
            JsonObject m = me(p);
            if (!Store.secretOk(S(m, "payPass"), p.s("oldAmountPass"), S(m, "mobile"))) throw new Store.Fail(21005, "支付密码错误");
            newSecret(m, "payPass", p.s("amountPass"), p.s("amountPassConfirm"));
            return ok();
        });
        on("POST api/member/find/amountPass/step/one", p -> {
            JsonObject m = me(p);
            db.checkSms(S(m, "mobile"), p.s("smsCode"));
            db.operations.put(++db.nextId, S(m, "mobile"));
            return ok("operateId", db.nextId);
        });
        on("POST api/member/find/amountPass/step/two", p -> {
            JsonObject m = me(p);
            if (!S(m, "mobile").equals(db.operations.remove(p.l("operateId")))) throw new Store.Fail(20006, "操作已失效，请重新验证");
            newSecret(m, "payPass", p.s("amountPass"), p.s("amountPassConfirm"));
            return ok();
        });
        on("GET api/member/{token}/info", p -> {
            JsonObject m = me(p);
            return ok("memberName", S(m, "memberName"), "nickname", S(m, "nickname"), "sexType", Long.parseLong("0" + S(m, "sexType").replaceAll("\\D", "")),
                    "idcn", S(m, "idcn"), "job", S(m, "job"), "signature", S(m, "signature"), "portraitUrl", S(m, "portraitUrl"));
        });
        on("POST api/member/alter/info", p -> {
            JsonObject m = me(p);
            for (String[] k : new String[][]{{"portraitUrl", "portraitUrl"}, {"nickname", "nickname"}, {"memberName", "memberName"},
                    {"sex", "sexType"}, {"job", "job"}, {"signature", "signature"}}) if (p.containsKey(k[0])) m.addProperty(k[1], p.s(k[0]));
            return ok();
        });
        on("GET api/member/{token}/info/grade", p -> {
            JsonObject m = me(p);
            return ok("grade", L(m, "grade"), "integration", S(m, "integration"), "regionRight", nextGradePoints(m));
        });
        on("GET api/member/grade", p -> ok("gradeRuleVos", Store.arr(db.all("grades"))));
        on("POST api/member/realNameAuthentication", p -> {
            JsonObject m = me(p);
            if (p.s("memberName").isEmpty() || !p.s("idcn").matches("\\d{17}[\\dXx]")) throw new Store.Fail(20007, "姓名或身份证号有误");
            m.addProperty("memberName", p.s("memberName"));
            m.addProperty("idcn", p.s("idcn"));
            m.addProperty("realName", true);
            return ok();
        });
        on("POST api/member/isRealNameAuthentication", p -> ok("result", B(me(p), "realName")));
        on("PUT api/member/give/advice", p -> {
            db.add("advice", "adviceId", obj("memberId", L(me(p), "memberId"), "feedBack", p.s("feedBack")));
            return ok();
        });
        on("POST api/recommend", p -> {
            JsonObject m = me(p);
            if (L(m, "agentId") == 0) m.addProperty("agentId", L(db.all("agents").get(0), "recommendAgentId"));
            JsonObject a = db.get("agents", "recommendAgentId", L(m, "agentId"));
            return ok("recommendAgentVo", obj("recommendAgentId", L(a, "recommendAgentId"), "name", S(a, "name"), "mobile", S(a, "mobile"), "portraitUrl", S(a, "portraitUrl")));
        });
        on("GET api/recommend/detail/{memberId}/{recommendAgentId}", p -> {
            long id = p.l("recommendAgentId") != 0 ? p.l("recommendAgentId") : L(member(p.l("memberId")), "agentId");
            JsonObject a = db.find("agents", "recommendAgentId", id);
            if (a == null) return ok("recommendAgentDetailVo", obj("recommendAgentId", 0));   // MyAgentActivity shows "暂未分配经纪人"
            return ok("recommendAgentDetailVo", a);
        });
        on("GET api/member/findMemberDetail", p -> {
            JsonObject m = db.byMobile(p.s("mobile"));
            if (m == null) throw new Store.Fail(20004, "该用户未注册");
            List<JsonObject> rows = new ArrayList<>();
            double reward = 0;
            for (JsonObject f : db.where("members", x -> S(x, "parentMobile").equals(S(m, "mobile")))) {
                for (JsonObject o : db.where("orders", o -> L(o, "memberId") == L(f, "memberId") && L(o, "state") >= 2 && L(o, "state") <= 5)) {
                    reward += D(o, "bidPrice") / 100;
                    rows.add(obj("memberName", S(f, "nickname"), "orderTime", Store.fmt(L(o, "createDate")), "orderNo", S(o, "orderNo"),
                            "rewardMoney", money(D(o, "bidPrice") / 100), "rewardId", String.valueOf(L(o, "orderId")), "sendMoney", L(o, "state") == 5));
                }
            }
            long referred = db.where("members", x -> S(x, "parentMobile").equals(S(m, "mobile"))).size();
            JsonObject data = obj("totalMoney", money(reward), "applyMoney", money(0), "memberId", String.valueOf(L(m, "memberId")),
                    "scoreMoney", S(m, "integration"), "recommendNum", String.valueOf(referred), "recommendMoney", money(reward),
                    "recommendOrder", Store.arr(page(rows, p.l("pageIndex"), p.l("pageSize"))));
            return ok("object", data.toString());
        });
        // A Qiniu upload token is AccessKey:signature:policy, with an HMAC-SHA1 signature over the
        // encoded policy; this keeps that shape, but its first two parts are fixed text and only
        // the URL-safe Base64 policy (scope, and a deadline 3600 seconds from now) carries data.
        on("GET api/common/qiniu/token", p -> ok("uptoken", "standin:sign:" + java.util.Base64.getUrlEncoder().encodeToString(
                obj("scope", "avatars", "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(StandardCharsets.UTF_8))));

        // money, cards
        on("GET api/member/{token}/balance", p -> {
            JsonObject m = me(p);
            JsonObject a = obj("balance", money(D(m, "balance")), "freezeAmount", money(D(m, "freeze")),
                    "allAmounts", money(D(m, "balance") + D(m, "freeze") + D(m, "deposit")), "ensurePrice", money(D(m, "deposit")));
            return ok("amount", hash(a.toString()));
        });
        on("GET api/member/freezeDetail/{memberId}", p -> {
            long mid = L(member(p.l("memberId")), "memberId");
            return ok("freezeDetailVos", Store.arr(db.where("margins", x -> L(x, "memberId") == mid).stream().map(x -> obj("memberId", mid,
                    "screeningId", L(x, "screeningId"), "createDate", L(x, "time"), "freezeAmount", money(D(x, "amount")),
                    "screeningName", S(scr(L(x, "screeningId")), "screeningName"))).collect(Collectors.toList())));
        });
        on("POST api/v2/member/amounts/list", p -> amountsList(p, p.s("type")));
        on("POST api/member/updateMemberMoney", p -> deposit(p, true));
        on("POST api/member/updateMemberMoneyToBalance", p -> deposit(p, false));
        on("POST api/order/recharge", p -> {
            JsonObject m = me(p);
            double a = amount(p.s("amounts"));
            if (a <= 0) throw new Store.Fail(1003, "金额格式错误");
            JsonObject r = db.add("recharges", "rechargeId", obj("memberId", L(m, "memberId"), "amounts", a, "paid", false));
            r.addProperty("rechargeNo", "R" + L(r, "rechargeId"));
            return ok("rechargeId", L(r, "rechargeId"), "rechargeNo", S(r, "rechargeNo"), "amounts", a, "rechargeDate", L(r, "time"));
        });
        Function<P, JsonObject> prepay = p -> {
            JsonObject m = me(p);
            JsonObject r = p.containsKey("rechargeId") ? db.get("recharges", "rechargeId", p.l("rechargeId")) : byNo(p.s("payRecordsId"));
            if (L(r, "memberId") != L(m, "memberId")) throw new Store.Fail(43011, "支付记录不存在");
            throw new Store.Fail(43009, "第三方支付未开通，未支付");
        };
        for (String path : new String[]{"api/order/union/recharge", "api/order/union/rechargeCredit", "api/v2/payment/weixin/prepay",
                "api/v2/payment/alipay/prepay", "api/v2/payment/unionpay/prepay", "api/v2/payment/unionpay/credit/prepay"}) on("POST " + path, prepay);
        on("POST api/order/pay/confirm", p -> {
            if (!B(byNo(p.s("payNo")), "paid")) throw new Store.Fail(43010, "未支付");
            return ok("payDetail", "支付成功");
        });
        on("GET api/member/list/bank", p -> ok("bankVoList", Store.arr(db.all("banks"))));
        on("GET api/member/{token}/list/bankCard", p -> {
            long mid = L(me(p), "memberId");
            return ok("bankCardVoList", Store.arr(db.where("cards", c -> L(c, "memberId") == mid)));
        });
        on("PUT api/member/bind/bankCard", p -> {
            JsonObject m = me(p);
            String code;
            try {
                code = HashUtils.decrypt(p.s("cardCode")).trim();
            } catch (RuntimeException e) {
                code = "";
            }
            if (!code.matches("\\d{12,19}")) code = p.s("cardCode");
            if (!code.matches("\\d{12,19}")) throw new Store.Fail(20009, "银行卡号有误");
            JsonObject bank = db.all("banks").stream().filter(b -> S(b, "bankId").equals(p.s("bankId"))).findFirst()
                    .orElseThrow(() -> new Store.Fail(20009, "请选择银行"));
            JsonObject c = db.add("cards", "bankCardId", obj("memberId", L(m, "memberId"), "bankId", p.l("bankId"), "bankName", S(bank, "bankName"),
                    "bankIcon", base + "img/bank" + p.s("bankId") + ".png", "tailNumber", code.substring(code.length() - 4), "province", p.get("province"),
                    "city", p.get("city"), "district", p.get("district"), "subbranch", p.get("subbranch"), "cardholder", p.get("cardholder")));
            return ok("bankCardVo", c);
        });
        on("DELETE api/member/unbind/bankCard", p -> {
            JsonObject c = db.get("cards", "bankCardId", p.l("bankCardId"));
            if (L(c, "memberId") != L(me(p), "memberId")) throw new Store.Fail(404, "数据不存在");
            db.all("cards").remove(c);
            return ok();
        });
        on("POST api/member/withdraw", p -> {
            JsonObject m = me(p);
            JsonObject card = db.get("cards", "bankCardId", p.l("bankCardId"));
            if (L(card, "memberId") != L(m, "memberId")) throw new Store.Fail(404, "数据不存在");
            payPass(m, p.s("amountPassWord"));
            double a = amount(p.s("amounts"));
            if (a <= 0 || a > D(m, "balance")) throw new Store.Fail(46001, "可用余额不足");
            db.move(m, "balance", "", a, "提现到" + S(card, "bankName") + "（" + S(card, "tailNumber") + "）", "3");
            return ok("amounts", money(a));
        });

        // addresses
        on("GET api/member/{token}/list/address", p -> addressList(me(p)));
        on("PUT api/member/add/address", p -> {
            JsonObject m = me(p);
            boolean first = db.where("addresses", a -> L(a, "memberId") == L(m, "memberId")).isEmpty();
            db.add("addresses", "addressId", address(obj("memberId", L(m, "memberId"), "isDefault", first), p));
            return addressList(m);
        });
        on("PUT api/member/alter/address", p -> {
            JsonObject m = me(p), a = myAddress(m, p.l("addressIdCurrent"));
            address(a, p);
            JsonObject o = addressList(m);
            o.addProperty("addressIdDelete", L(a, "addressId"));
            return o;
        });
        on("DELETE api/member/delete/address", p -> {
            JsonObject m = me(p), a = myAddress(m, p.l("addressId"));
            db.all("addresses").remove(a);
            List<JsonObject> rest = db.where("addresses", x -> L(x, "memberId") == L(m, "memberId"));
            if (B(a, "isDefault") && !rest.isEmpty()) rest.get(0).addProperty("isDefault", true);
            return ok("nextDefaultAddressId", rest.stream().filter(x -> B(x, "isDefault")).mapToLong(x -> L(x, "addressId")).findFirst().orElse(0));
        });
        on("POST api/member/set/defaultAddress", p -> {
            JsonObject m = me(p), a = myAddress(m, p.l("addressId"));
            db.where("addresses", x -> L(x, "memberId") == L(m, "memberId")).forEach(x -> x.addProperty("isDefault", x == a));
            return ok();
        });

        // orders
        on("GET api/v2/order/findOrderState", p -> {
            long now = System.currentTimeMillis(), day = 24 * 60 * Store.MIN;
            List<JsonObject> unpaid = orders(member(p.l("memberId")), "1");
            // band 1 (98 %) ends 24 h after the order, band 2 (99 %) 72 h after it; outTime is what is left of the band
            Function<Integer, JsonArray> band = t -> Store.arr(unpaid.stream().filter(o -> Store.timeType(o) == t).map(o -> obj("orderId",
                    String.valueOf(L(o, "orderId")), "orderTitle", S(coll(L(o, "collectionId")), "collectionName"),
                    "outTime", L(o, "createDate") + (t == 1 ? day : 3 * day) - now)).collect(Collectors.toList()));
            return ok("data", obj("hasOrders", !unpaid.isEmpty(), "inOneDaysList", band.apply(1), "inThreeDaysList", band.apply(2)));
        });
        on("GET api/order/{token}/list/{state}", p -> orderList(orders(me(p), p.s("state"))));
        on("GET api/order/{token}/up/list/{orderId}/{state}", p -> orderList(orders(me(p), p.s("state")).stream()
                .filter(o -> L(o, "orderId") < p.l("orderId")).collect(Collectors.toList())));
        on("GET api/order/{token}/down/list/{orderId}/{state}", p -> orderList(orders(me(p), p.s("state")).stream()
                .filter(o -> L(o, "orderId") > p.l("orderId")).collect(Collectors.toList())));
        on("GET api/order/{token}/{orderId}/detail", p -> {
            JsonObject o = myOrder(p), vo = orderVo(o);
            vo.addProperty("orderId", String.valueOf(L(o, "orderId")));
            JsonObject addr = db.find("addresses", "addressId", L(o, "addressId"));
            return ok("orderDetailVo", vo, "collectionVo", vo, "addressVo", addr);
        });
        on("POST api/v2/order/info", p -> {
            JsonObject m = me(p);
            db.makeOrders();
            List<JsonObject> os = new ArrayList<>();
            for (String id : p.s("orderIds").split("[,，N\\s]+")) {
                if (id.isEmpty()) continue;
                JsonObject o = db.get("orders", "orderId", Long.parseLong(id));
                if (L(o, "memberId") != L(m, "memberId")) throw new Store.Fail(29002, "订单不存在");
                os.add(o);
            }
            List<JsonObject> tickets = db.where("coupons", c -> L(c, "memberId") == L(m, "memberId") && B(c, "saved") && !B(c, "used"));
            return ok("tickets", Store.arr(tickets.stream().map(c -> obj("id", S(c, "id"), "money", S(c, "money"), "remark", S(c, "remark"))).collect(Collectors.toList())),
                    "collectionVos", Store.arr(os.stream().map(this::orderVo).collect(Collectors.toList())),
                    "orderVos", Store.arr(os.stream().map(o -> {
                        JsonObject vo = orderVo(o);
                        vo.addProperty("id", L(o, "orderId"));
                        vo.addProperty("orderStateType", L(o, "state") + "-" + Store.ORDER_STATE[(int) L(o, "state")]);
                        vo.addProperty("setOrderTimeType", String.valueOf(Store.timeType(o)));
                        vo.addProperty("createDate", String.valueOf(L(o, "createDate")));
                        vo.addProperty("outConfirmTime", String.valueOf(L(o, "payBy")));
                        return vo;
                    }).collect(Collectors.toList())), "addressVo", addressList(m).get("defaultAddress"));
        });
        on("POST api/v2/order/payment", p -> {
            JsonObject m = me(p);
            JsonArray ids = new JsonArray();
            double total = 0;
            for (String id : p.s("orderIds").split("[,，N\\s]+")) {
                if (id.isEmpty()) continue;
                JsonObject o = db.get("orders", "orderId", Long.parseLong(id));
                if (L(o, "memberId") != L(m, "memberId")) throw new Store.Fail(29002, "订单不存在");
                if (L(o, "state") != 1) throw new Store.Fail(29001, "订单已支付");
                o.addProperty("sendType", p.l("sendType") == 0 ? L(o, "sendType") : p.l("sendType"));
                if (p.l("addressId") != 0) o.addProperty("addressId", myAddress(m, p.l("addressId")).get("addressId").getAsLong());
                total += db.orderTotal(o);
                ids.add(L(o, "orderId"));
            }
            if (ids.size() == 0) throw new Store.Fail(29002, "订单不存在");
            JsonObject c = p.l("ticketId") == 0 ? null : db.get("coupons", "id", p.l("ticketId"));
            if (c != null && (L(c, "memberId") != L(m, "memberId") || B(c, "used"))) throw new Store.Fail(40002, "优惠券不可用");
            double red = p.s("redPacketDeduction").isEmpty() ? 0 : Math.min(amount(p.s("redPacketDeduction")), db.red(L(m, "memberId")));
            total = Math.max(0, total - (c == null ? 0 : D(c, "money")) - red);
            JsonObject pay = db.add("pays", "payId", obj("memberId", L(m, "memberId"), "orderIds", ids, "amount", total,
                    "ticketId", p.l("ticketId"), "red", red, "paid", false));
            pay.addProperty("payNo", "P" + L(pay, "payId"));
            return ok("memberId", String.valueOf(L(m, "memberId")), "payRecordsId", S(pay, "payNo"), "balance", money(D(m, "balance")), "amount", money(total));
        });
        on("POST api/v2/payment/balance", p -> {
            JsonObject m = me(p), pay = byNo(p.s("payRecordsId"));
            if (L(pay, "memberId") != L(m, "memberId")) throw new Store.Fail(43011, "支付记录不存在");
            if (B(pay, "paid")) throw new Store.Fail(29001, "订单已支付");
            payPass(m, p.s("amountPass"));
            if (D(m, "balance") < D(pay, "amount")) throw new Store.Fail(27002, "余额不足，请先充值!");
            db.move(m, "balance", "", D(pay, "amount"), "订单支付（" + S(pay, "payNo") + "）", "2");
            db.settle(pay);
            return ok();
        });
        on("POST api/order/confirm", p -> {
            JsonObject o = myOrder(p);
            if (L(o, "state") != 3) throw new Store.Fail(29003, "订单当前不能确认收货");
            o.addProperty("state", 5);
            o.addProperty("confirmTime", System.currentTimeMillis());
            return ok("orderState", 5, "orderStateTypeStr", Store.ORDER_STATE[5], "confirmTime", Store.fmt(L(o, "confirmTime")));
        });
        on("POST api/order/delayApply", p -> {
            p.put("orderId", p.s("orderId").replace("N", ""));   // the checkout passes its "12N" id list
            JsonObject o = myOrder(p);
            if (L(o, "state") != 1) throw new Store.Fail(29004, "该订单不能申请延期");
            if (L(o, "delayState") != 0) throw new Store.Fail(29005, "已提交过延期申请");
            if (p.s("reason").trim().isEmpty() || p.s("reason").length() > 200) throw new Store.Fail(29006, "请填写 200 字以内的延期理由");
            o.addProperty("delayState", 1);
            o.addProperty("delayReason", p.s("reason"));
            return ok();
        });
    }

    private JsonObject requestSms(P p) {
        String mobile = p.s("mobile"), type = p.s("type");
        if (!mobile.matches("1\\d{10}")) throw new Store.Fail(20014, "手机号码格式错误");
        if (p.containsKey("randCode")) {
            String want = p.containsKey("mchCode") ? db.captchas.get(p.s("mchCode")) : db.lastCaptcha;
            if (want == null || !want.equalsIgnoreCase(p.s("randCode"))) throw new Store.Fail(20015, "图片验证码错误");
            db.captchas.remove(p.s("mchCode"));
        }
        if ("1".equals(type) && db.byMobile(mobile) != null) throw new Store.Fail(20002, "该手机号已注册");
        if (!"1".equals(type) && db.byMobile(mobile) == null) throw new Store.Fail(19991, "不存在该用户");
        return ok("smsId", Long.parseLong(db.sendSms(mobile)));
    }

    private void newSecret(JsonObject m, String key, String value, String confirm) {
        if (value.isEmpty() || !value.equals(confirm)) throw new Store.Fail(20005, "两次密码不一致");
        m.addProperty(key, value);
    }

    private JsonObject toggle(String kind, JsonObject m, long collectionId, String counter) {
        JsonObject c = coll(collectionId), f = db.find2(kind, "memberId", L(m, "memberId"), "collectionId", collectionId);
        if (f != null) db.all(kind).remove(f);
        else db.add(kind, "id", obj("memberId", L(m, "memberId"), "collectionId", collectionId));
        if (counter != null) c.addProperty(counter, L(c, counter) + (f == null ? 1 : -1));
        return ok("state", f == null);
    }

    private JsonObject discusses(P p) {
        return ok("discussVos", Store.arr(db.where("discusses", d -> L(d, "collectionId") == p.l("collectionId")).stream().map(d -> obj(
                "memberName", db.nick(L(d, "memberId")), "discussTime", Store.fmt(L(d, "time")), "discussContent", S(d, "discussContent"),
                "reply", S(d, "reply"), "replyTime", S(d, "replyTime"))).collect(Collectors.toList())));
    }

    /** Moves the fixed 2000 deposit in (balance -> deposit) or out; type is md5("2017" + token) as the app signs it. */
    private JsonObject deposit(P p, boolean in) {
        JsonObject m = me(p);
        if (!Store.md5("2017" + p.s("token")).equals(p.s("type"))) throw new Store.Fail(20016, "签名错误");
        double a = amount(p.s("ensurePrice"));
        if (in && D(m, "balance") < a) throw new Store.Fail(30007, "余额不足，请先充值！");
        if (!in && D(m, "deposit") < a) throw new Store.Fail(30009, "保证金不足");
        db.move(m, in ? "balance" : "deposit", in ? "deposit" : "balance", a, in ? "转入保证金" : "保证金转出到余额", "5");
        return ok();
    }

    private JsonObject myAddress(JsonObject m, long id) {
        JsonObject a = db.get("addresses", "addressId", id);
        if (L(a, "memberId") != L(m, "memberId")) throw new Store.Fail(404, "数据不存在");
        return a;
    }

    private static JsonObject address(JsonObject a, P p) {
        if (p.s("addressee").trim().isEmpty() || !p.s("mobile").matches("1\\d{10}") || p.s("addressDetail").trim().isEmpty())
            throw new Store.Fail(20017, "请填写收货人、手机号和详细地址");
        for (String k : new String[]{"addressee", "mobile", "addressDetail"}) a.addProperty(k, p.s(k));
        return a;
    }
}
