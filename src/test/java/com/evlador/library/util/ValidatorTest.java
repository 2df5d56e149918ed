package com.evlador.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void registrationPasswordRule() {
        assertTrue(Validator.validate("abc123").isValid());
        assertTrue(Validator.validate("12345678901234567890").isValid());
        assertEquals("请输入密码！", Validator.validate("").getMessage());
        assertFalse(Validator.validate("abc12").isValid());
        assertFalse(Validator.validate("123456789012345678901").isValid());
        assertFalse(Validator.validate("abc 123").isValid());
    }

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
