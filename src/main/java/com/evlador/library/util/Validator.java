package com.evlador.library.util;

/**
 * Password rule for registration: 6 to 20 letters or digits.
 */
public class Validator {

    public static ValidationResult validate(String password) {
        if (password == null || password.length() == 0) {
            return ValidationResult.fail("请输入密码！");
        }
        if (password.length() < 6 || password.length() > 20) {
            return ValidationResult.fail("密码长度为6~20位！");
        }
        if (!password.matches("[0-9A-Za-z]+")) {
            return ValidationResult.fail("密码只能由字母和数字组成！");
        }
        return ValidationResult.ok();
    }
}
