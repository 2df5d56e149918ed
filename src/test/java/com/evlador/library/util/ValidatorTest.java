/*
 * Checks IdCardUtil.validate on 18-digit numbers with either case of X as the check character and
 * on a 15-digit form. It also checks rejections for a wrong check digit, an impossible month, a
 * 16-digit length and empty input.
 */
package com.evlador.library.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void idCardNumbers() {
        assertTrue(IdCardUtil.validate("11010519491231002X").isValid());
        assertTrue(IdCardUtil.validate("11010519491231002x").isValid());
        assertTrue(IdCardUtil.validate("110105491231002").isValid());
        // wrong check digit
        assertFalse(IdCardUtil.validate("110105194912310021").isValid());
        // month 13, with its own correct check digit
        assertFalse(IdCardUtil.validate("110105194913310021").isValid());
        assertFalse(IdCardUtil.validate("1101051949123100").isValid());
        assertFalse(IdCardUtil.validate("").isValid());
    }
}
