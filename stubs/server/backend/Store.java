/* Stand-in for the app's REST backend (api/ApiService), which can't be had: the in-memory store of
 * the backend stand-in (members, screenings, collections, bids, entrusts, margins, orders,
 * addresses, bank cards, red packets, coupons, messages...), seeded from seed.json beside this file,
 * with the rules the server keeps (lot states, bidding, money moving between balance, frozen and
 * deposit, order states). Records are Gson JsonObjects keyed as the app's model classes read them. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    /** A refused request: answered as {"errorCode": code, "errorMessage": msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final String[] LOT_STATE = {"", "预展中", "正在拍卖", "已卖出", "未拍卖", "流拍"};
    static final String[] ORDER_STATE = {"", "待付款", "待发货", "待收货", "待处理", "订单完成", "", "", "", "订单取消"};
    static final long MIN = 60_000L;

    final JsonObject seed;
    final Map<String, List<JsonObject>> t = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, long[]> sms = new HashMap<>();          // mobile -> {code, smsId}
    final Map<String, String> captchas = new HashMap<>();     // mchCode -> code
    final Map<Long, String> operations = new HashMap<>();     // operateId -> mobile
    final Map<String, byte[]> files = new HashMap<>();        // uploaded key -> bytes
    long nextId = 100000;
    String lastCaptcha;

    Store(String base) {
        seed = JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                if (o.has("startMin")) o.addProperty("startTime", now + o.get("startMin").getAsLong() * MIN);
                if (o.has("min")) o.addProperty("time", now + o.get("min").getAsLong() * MIN);
                if (o.has("replyMin")) o.addProperty("replyTime", fmt(now + o.get("replyMin").getAsLong() * MIN));
                if (o.has("content") && o.get("content").isJsonObject()) o.addProperty("content", o.get("content").toString());
                rows.add(o);
            }
            t.put(e.getKey(), rows);
        }
        for (JsonObject b : all("bids")) {
            b.addProperty("bidId", ++nextId);
            b.addProperty("screeningId", L(get("collections", "collectionId", L(b, "collectionId")), "screeningId"));
        }
        for (String[] k : new String[][]{{"messages", "rongyunMesId"}, {"amounts", "id"}, {"redRecords", "redPacketId"},
                {"integrals", "id"}, {"discusses", "discussId"}}) {
            for (JsonObject o : all(k[0])) o.addProperty(k[1], ++nextId);
        }
        for (JsonObject o : all("orders")) fillOrder(o, get("collections", "collectionId", L(o, "collectionId")));
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Path p = Paths.get(System.getProperty("backend.seed", "stubs/server/backend/seed.json"));
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend stand-in not found", e);
        }
    }

    // ---- records ----

    List<JsonObject> all(String kind) {
        return t.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        return all(kind).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String kind, String key, long id) {
        for (JsonObject o : all(kind)) if (o.has(key) && o.get(key).getAsLong() == id) return o;
        return null;
    }

    JsonObject get(String kind, String key, long id) {
        JsonObject o = find(kind, key, id);
        if (o == null) throw new Fail(404, "数据不存在");
        return o;
    }

    JsonObject add(String kind, String idKey, JsonObject o) {
        o.addProperty(idKey, ++nextId);
        if (!o.has("time")) o.addProperty("time", System.currentTimeMillis());
        all(kind).add(o);
        return o;
    }

    static long L(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    static double D(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static String S(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static boolean B(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) Backend.put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- members and secrets ----

    JsonObject byMobile(String mobile) {
        for (JsonObject m : all("members")) if (S(m, "mobile").equals(mobile)) return m;
        return null;
    }

    String login(JsonObject m) {
        String token = "tk" + L(m, "memberId") + "x" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        tokens.put(token, L(m, "memberId"));
        return token;
    }

    /** A stored secret (plain as seeded, or as the app once sent it) against what the app sends now:
     * as is, Base64 of it (utils.helpers.HashUtils) or AppHelper.encryptPassword's md5(md5(p) + mobile). */
    static boolean secretOk(String stored, String given, String mobile) {
        return !stored.isEmpty() && given != null
                && (given.equals(stored) || given.equals(Backend.hash(stored)) || given.equals(md5(md5(stored) + mobile)));
    }

    String sendSms(String mobile) {
        long code = 100000 + (long) (Math.random() * 900000);
        sms.put(mobile, new long[]{code, ++nextId});
        return String.valueOf(nextId);
    }

    void checkSms(String mobile, String given) {
        long[] s = sms.get(mobile);
        if (s == null || !secretOk(String.valueOf(s[0]), given, mobile)) throw new Fail(20001, "验证码错误");
    }

    // ---- screenings and lots ----

    List<JsonObject> lots(JsonObject s) {
        List<JsonObject> l = where("collections", c -> L(c, "screeningId") == L(s, "screeningId"));
        l.sort(Comparator.comparingLong(c -> L(c, "sequence")));
        return l;
    }

    /** 0 before the start, then the lot on the block (one every lotMin minutes). */
    long currentSeq(JsonObject s) {
        long since = System.currentTimeMillis() - L(s, "startTime");
        return since < 0 ? 0 : since / (L(s, "lotMin") * MIN) + 1;
    }

    /** 1 preview, 2 auction, 3 ended. */
    int state(JsonObject s) {
        long seq = currentSeq(s);
        return seq == 0 ? 1 : seq <= lots(s).size() ? 2 : 3;
    }

    JsonObject screening(JsonObject c) {
        return get("screenings", "screeningId", L(c, "screeningId"));
    }

    /** Index into LOT_STATE. */
    int lotState(JsonObject c) {
        JsonObject s = screening(c);
        int st = state(s);
        long seq = currentSeq(s);
        if (st == 1) return 1;
        if (st == 2 && L(c, "sequence") == seq) return 2;
        if (st == 2 && L(c, "sequence") > seq) return 4;
        return bids(c).isEmpty() ? 5 : 3;
    }

    List<JsonObject> bids(JsonObject c) {
        List<JsonObject> l = where("bids", b -> L(b, "collectionId") == L(c, "collectionId"));
        l.sort(Comparator.comparingLong(b -> L(b, "bidId")));
        return l;
    }

    JsonObject leader(JsonObject c) {
        List<JsonObject> b = bids(c);
        return b.isEmpty() ? null : b.get(b.size() - 1);
    }

    long price(JsonObject c) {
        JsonObject b = leader(c);
        return b == null ? L(c, "startPrice") : L(b, "price");
    }

    String nick(long memberId) {
        JsonObject m = find("members", "memberId", memberId);
        return m == null ? "" : S(m, "nickname");
    }

    boolean canBid(JsonObject m, JsonObject s) {
        return L(s, "ensurePrice") == 0 || find2("margins", "memberId", L(m, "memberId"), "screeningId", L(s, "screeningId")) != null;
    }

    JsonObject find2(String kind, String k1, long v1, String k2, long v2) {
        for (JsonObject o : all(kind)) if (L(o, k1) == v1 && L(o, k2) == v2) return o;
        return null;
    }

    /** A bid must beat the current price (or meet the start price when there is none); it then is the
     * current price, the outbid leader gets a message, and entrusted maximum bids answer it. */
    JsonObject bid(JsonObject m, JsonObject c, long price, int way) {
        int st = lotState(c);
        if (st != 1 && st != 2) throw new Fail(111, "该拍品" + LOT_STATE[st] + "，不能出价");
        JsonObject top = leader(c);
        if (top == null ? price < L(c, "startPrice") : price <= L(top, "price"))
            throw new Fail(101, "出价失败，当前价为" + price(c) + ",请重新出价");
        JsonObject b = add("bids", "bidId", obj("collectionId", L(c, "collectionId"), "screeningId", L(c, "screeningId"),
                "memberId", L(m, "memberId"), "price", price, "way", way));
        if (top != null && L(top, "memberId") != L(m, "memberId")) {
            message(L(top, "memberId"), "msgPreHighest", obj("msgType", "出价被超越", "content", "您对" + S(c, "collectionName")
                    + "的出价已被超越，当前价" + price, "areaId", L(c, "screeningId"), "collectionId", L(c, "collectionId")));
        }
        for (int i = 0; i < 20 && proxyBid(c); i++) ;
        return b;
    }

    private boolean proxyBid(JsonObject c) {
        JsonObject top = leader(c);
        long cur = price(c), step = Math.max(1, L(c, "raisePrice"));
        for (JsonObject e : all("entrusts")) {
            if (L(e, "collectionId") != L(c, "collectionId") || (top != null && L(e, "memberId") == L(top, "memberId"))) continue;
            long p = top == null ? L(c, "startPrice") : Math.min(L(e, "topPrice"), cur + step);
            if (p > cur || (top == null && p <= L(e, "topPrice"))) {
                add("bids", "bidId", obj("collectionId", L(c, "collectionId"), "screeningId", L(c, "screeningId"),
                        "memberId", L(e, "memberId"), "price", p, "way", 2));
                return true;
            }
        }
        return false;
    }

    // ---- money ----

    void ledger(JsonObject m, String title, double amount, String type) {
        add("amounts", "id", obj("memberId", L(m, "memberId"), "title", title,
                "amounts", (amount >= 0 ? "+" : "") + money(amount), "detailType", type));
    }

    /** Moves amount from one member purse (balance, freeze, deposit, or "" for outside) to another. */
    void move(JsonObject m, String from, String to, double amount, String title, String type) {
        if (!from.isEmpty()) m.addProperty(from, D(m, from) - amount);
        if (!to.isEmpty()) m.addProperty(to, D(m, to) + amount);
        ledger(m, title, "balance".equals(from) ? -amount : amount, type);
    }

    void payMargin(JsonObject m, JsonObject s) {
        if (canBid(m, s)) return;
        double amount = L(s, "ensurePrice");
        if (D(m, "balance") < amount) throw new Fail(30007, "余额不足，请先充值！");
        move(m, "balance", "freeze", amount, "保证金冻结（" + S(s, "screeningName") + "）", "4");
        add("margins", "marginId", obj("memberId", L(m, "memberId"), "screeningId", L(s, "screeningId"), "amount", amount));
    }

    double red(long memberId) {
        return where("redRecords", r -> L(r, "memberId") == memberId).stream().mapToDouble(r -> D(r, "amounts")).sum();
    }

    void message(long memberId, String extra, JsonObject content) {
        add("messages", "rongyunMesId", obj("memberId", memberId, "extra", extra, "content", content.toString(), "looked", false));
    }

    // ---- orders ----

    /** A lot sold in an ended round becomes an unpaid order of its winner. */
    void makeOrders() {
        for (JsonObject c : all("collections")) {
            if (find("orders", "collectionId", L(c, "collectionId")) == null && lotState(c) == 3) {
                JsonObject o = add("orders", "orderId", obj("memberId", L(leader(c), "memberId"), "collectionId", L(c, "collectionId"), "state", 1));
                fillOrder(o, c);
                message(L(o, "memberId"), "msgBidsuccess", obj("msgType", "竞拍成功", "content", "恭喜您拍得" + S(c, "collectionName") + "，请尽快付款。", "orderId", L(o, "orderId")));
            }
        }
    }

    private void fillOrder(JsonObject o, JsonObject c) {
        JsonObject s = screening(c);
        long end = L(s, "startTime") + L(c, "sequence") * L(s, "lotMin") * MIN;
        o.addProperty("orderNo", "NO" + day(end).replace("-", "") + L(o, "orderId"));
        o.addProperty("bidPrice", price(c));
        o.addProperty("charge", price(c) + 20.0);   // payable: bid + postage - priceDown
        o.addProperty("postage", 20.0);
        o.addProperty("priceDown", 0.0);
        o.addProperty("createDate", end);
        o.addProperty("payBy", end + 3 * 24 * 60 * MIN);
        if (!o.has("sendType")) o.addProperty("sendType", 1);
        if (!o.has("orderType")) o.addProperty("orderType", 1);
    }

    /** Payment-time band "1".."4" (paid within 24 h, 24 to 72 h, later, after 7 days or delayed): price x 0.98, 0.99, 1, 1.01. */
    static int timeType(JsonObject o) {
        long hours = (System.currentTimeMillis() - L(o, "createDate")) / (60 * MIN);
        return L(o, "delayState") != 0 || hours >= 7 * 24 ? 4 : hours < 24 ? 1 : hours < 72 ? 2 : 3;
    }

    double orderTotal(JsonObject o) {
        double item = Math.round((D(o, "bidPrice") - D(o, "priceDown")) * (0.97 + timeType(o) / 100.0) * 100) / 100.0;
        return item + (L(o, "sendType") == 1 ? D(o, "postage") : 0);
    }

    /** A payment (balance, or a test marking a third-party payment) settles its orders. */
    void settle(JsonObject pay) {
        pay.addProperty("paid", true);
        for (JsonElement id : pay.getAsJsonArray("orderIds")) get("orders", "orderId", id.getAsLong()).addProperty("state", 2);
        if (L(pay, "ticketId") != 0) get("coupons", "id", L(pay, "ticketId")).addProperty("used", true);
        if (D(pay, "red") > 0) add("redRecords", "redPacketId", obj("memberId", L(pay, "memberId"), "redPacketType", -11,
                "amounts", -D(pay, "red"), "title", "订单抵扣"));
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : Backend.GSON.toJsonTree(o));
        return a;
    }
}
