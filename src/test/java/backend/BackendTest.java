/*
 * Starts a fresh backend before each test and stops it after, then talks to it over HTTP with
 * OkHttp and reads every reply as a JSON object. Helpers build the app's forms: pass hashes
 * passwords with MD5 twice, hash encodes values as Base64, and login turns a reply into a token or
 * an "error <code>" string. The tests cover login and registration with an SMS code, bidding with
 * a margin payment, and paying and confirming orders.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the backend stand-in that the jobs rest on, over HTTP as the app sends them. */
public class BackendTest {
    private final Backend backend = new Backend();
    private final OkHttpClient http = new OkHttpClient();
    private String base;

    @Before
    public void start() {
        // start returns the base URL that call prefixes to each relative path.
        base = backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private JsonObject call(String path, String... form) throws Exception {
        Request.Builder r = new Request.Builder().url(base + path);
        // Form arguments come as key, value pairs and turn the request into a POST; with none it
        // stays a GET.
        if (form.length > 0) {
            FormBody.Builder b = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) b.add(form[i], form[i + 1]);
            r.post(b.build());
        }
        return JsonParser.parseString(http.newCall(r.build()).execute().body().string()).getAsJsonObject();
    }

    private static int code(JsonObject o) {
        // A reply with no errorCode counts as 0, the success value the tests compare with.
        return o.has("errorCode") ? o.get("errorCode").getAsInt() : 0;
    }

    /** AppHelper.encryptPassword and HashUtils.hash, as the app applies them. */
    private static String pass(String pwd, String mobile) throws Exception {
        return md5(md5(pwd) + mobile);
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        // %02x writes each byte as two lowercase hex digits, negative bytes included, so the
        // result is always 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static String hash(String s) {
        // Plain Base64 of the string's default-charset bytes, not a digest, used for the SMS code
        // and the bid prices.
        return Base64.getEncoder().encodeToString(s.getBytes());
    }

    private String login(String mobile, String pwd) throws Exception {
        JsonObject r = call("api/v2/member/login", "phoneUUID", "t", "mobile", mobile, "password", pass(pwd, mobile));
        // Success and failure share one String result so assertEquals can compare either; the
        // token sits under memberLoginVo.
        return code(r) == 0 ? r.getAsJsonObject("memberLoginVo").get("token").getAsString() : "error " + code(r);
    }

    @Test
    public void loginChecksPasswordAndRegisterNeedsTheSmsCodeSent() throws Exception {
        assertEquals("error 23001", login("13800000001", "wrong"));
        assertEquals("error 20004", login("13900000000", "abc123"));
        assertEquals("token失效", call("api/member/bad-token/info").get("errorMessage").getAsString());

        String mobile = "13900000000";
        assertEquals(0, code(call("api/common/" + mobile + "/request/1")));
        String[] reg = {"phoneUUID", "t", "mobile", mobile, "nickname", "新人", "password", pass("p1", mobile),
                "passwordConfirm", pass("p1", mobile), "smsCode", "", "smsId", "1"};
        // Picks a code that surely differs from the one sent: if the last SMS code was "000000" it
        // sends "111111", otherwise "000000".
        reg[11] = hash("000000".equals(backend.lastSmsCode(mobile)) ? "111111" : "000000");
        assertEquals(20001, code(call("api/member/register", reg)));
        reg[11] = hash(backend.lastSmsCode(mobile));
        assertEquals(0, code(call("api/member/register", reg)));
        assertTrue(login(mobile, "p1").startsWith("tk"));
    }

    @Test
    public void bidMustBeatCurrentPriceAndNeedsTheDeposit() throws Exception {
        String poor = login("13800000002", "abc123"), rich = login("13800000001", "abc123");
        String[] bid = {"token", poor, "collectionId", "1021", "bitType", "1", "bidPrice", hash("3000"), "screeningId", "102"};
        assertEquals(65827, code(call("api/exhibition/previewbidPrice", bid)));
        assertEquals(30007, code(call("api/redPacket/paymentMargin/" + poor + "/102")));

        assertEquals(0, code(call("api/redPacket/paymentMargin/" + rich + "/102")));
        bid[1] = rich;
        bid[7] = hash("2100");
        JsonObject low = call("api/exhibition/previewbidPrice", bid);
        assertEquals(101, code(low));
        // The expected price is read from the error text between the first "为" and the next comma.
        assertEquals("2100", low.get("errorMessage").getAsString().split("为")[1].split(",")[0]);
        bid[7] = hash("2500");
        assertEquals("2500", call("api/exhibition/previewbidPrice", bid).get("bidPrice").getAsString());
        assertEquals("2500", call("api/exhibition/getCollectionDetail/1021/" + rich).get("currentPrice").getAsString());

        // an entrusted maximum answers a later bid by its increment
        bid[3] = "1022";
        bid[7] = hash("1600");
        assertEquals(0, code(call("api/exhibition/previewbidPrice", bid)));
        // The test expects 1700, which is 100 above the 1600 just submitted.
        assertEquals("1700", call("api/exhibition/getCollectionDetail/1022/" + rich).get("currentPrice").getAsString());
    }

    @Test
    public void ordersArePaidFromBalanceOnlyAndMoveThroughTheirStates() throws Exception {
        String t = login("13800000001", "abc123");
        JsonObject bill = call("api/v2/order/payment", "token", t, "orderIds", "1", "addressId", "1", "sendType", "1");
        String pay = bill.get("payRecordsId").getAsString();
        assertEquals(43009, code(call("api/v2/payment/weixin/prepay", "token", t, "payRecordsId", pay)));
        assertEquals(43010, code(call("api/order/pay/confirm", "type", "1", "payNo", pay)));
        // Only the second amountPass, built from 123456, is expected to succeed.
        assertEquals(21005, code(call("api/v2/payment/balance", "token", t, "payRecordsId", pay, "amountPass", pass("000000", "13800000001"))));
        assertEquals(0, code(call("api/v2/payment/balance", "token", t, "payRecordsId", pay, "amountPass", pass("123456", "13800000001"))));
        assertEquals(2, call("api/order/" + t + "/1/detail").getAsJsonObject("orderDetailVo").get("orderStateType").getAsInt());
        String balance = new String(Base64.getDecoder().decode(call("api/member/" + t + "/balance").get("amount").getAsString()));
        // The balance reply is Base64-encoded JSON; for example, a bill amount of 1234.5 must
        // leave "balance":"48765.50", formatted with %.2f.
        assertTrue(balance, balance.contains(String.format("\"balance\":\"%.2f\"", 50000 - bill.get("amount").getAsDouble())));

        assertEquals(29003, code(call("api/order/confirm", "orderId", "1")));
        // Order 1, just paid, is refused confirmation, while order 3 moves to state 5.
        assertEquals(5, call("api/order/confirm", "orderId", "3").get("orderState").getAsInt());
    }
}
