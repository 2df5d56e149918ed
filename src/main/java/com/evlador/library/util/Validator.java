package com.evlador.library.util;

/**
 * ID-number rule for the one-page registration: RegisterPresenter validates the ID field with it
 * and shows the message under that field. The checks are IdCardUtil's.
 */
public class Validator {

    public static ValidationResult validate(String idcn) {
        return IdCardUtil.validate(idcn);
    }
}
