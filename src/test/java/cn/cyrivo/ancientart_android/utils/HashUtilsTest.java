/*
 * Uses a plain Base64-to-UTF-8 decode as the backend's reader. Checks that hash and encode output
 * decodes back to its input and that decrypt reads what the backend encodes. Also covers how the
 * two number formatters round, trim and pass through bad input.
 */
package cn.cyrivo.ancientart_android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cn.cyrivo.ancientart_android.utils.helpers.HashUtils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/** What the app sends must be readable by the backend, and what the backend sends readable here. */
public class HashUtilsTest {

    /**
     * Uses the JDK decoder, so the test fails unless the app's output is standard Base64 of the
     * UTF-8 bytes; "中文" covers multi-byte characters.
     */
    private static String backendDecode(String sent) {
        return new String(Base64.getDecoder().decode(sent), StandardCharsets.UTF_8);
    }

    @Test
    public void amountsCardNumbersAndPasswordsRoundTripThroughTheBackendDecoder() {
        for (String value : new String[]{"12000.50", "6222021234567890123", "123456", "中文"}) {
            // Requiring the output to differ from the input rules out returning the value
            // unchanged.
            assertNotEquals(value, HashUtils.hash(value));
            assertEquals(value, backendDecode(HashUtils.hash(value)));
            assertEquals(value, backendDecode(HashUtils.encode(value)));
        }
    }

    @Test
    public void decryptReadsTheBalanceTheBackendEncodes() {
        String json = "{\"balance\":\"1000.00\",\"freezeAmount\":\"0.00\"}";
        String fromBackend = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(json, HashUtils.decrypt(fromBackend));
        // decrypt must also undo hash, so the two are inverses on this JSON.
        assertEquals(json, HashUtils.decrypt(HashUtils.hash(json)));
    }

    @Test
    public void formatGivesAWholePlainNumber() {
        assertEquals("12000", HashUtils.format("12000.00"));
        // 12000.5 is expected to become 12001, exponent text is read as a number, and text that is
        // not a number comes back unchanged.
        assertEquals("12001", HashUtils.format("12000.5"));
        assertEquals("12000", HashUtils.format("1.2E4"));
        assertEquals("abc", HashUtils.format("abc"));
    }

    @Test
    public void formatPriceDropsTrailingZerosAndReadsEmptyAsZero() {
        assertEquals("12000.5", HashUtils.formatPrice("12000.50"));
        assertEquals("12000", HashUtils.formatPrice("12000.00"));
        // Null and empty both read as zero, while other unparseable text is returned as it was.
        assertEquals("0", HashUtils.formatPrice(""));
        assertEquals("0", HashUtils.formatPrice(null));
        assertEquals("n/a", HashUtils.formatPrice("n/a"));
    }
}
