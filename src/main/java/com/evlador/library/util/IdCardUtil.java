package com.evlador.library.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Mainland resident ID numbers: 18 characters (17 digits and a check digit 0-9/X) or the older 15
 * digits. Input is shown grouped 6-8-4 with spaces, which callers strip before validate.
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static ValidationResult validate(String idcn) {
        if (idcn == null || idcn.length() == 0) {
            return ValidationResult.fail("请输入身份证号码");
        }
        String id = idcn.toUpperCase();
        boolean longForm = id.matches("\\d{17}[0-9X]");
        if (!longForm && !id.matches("\\d{15}")) {
            return ValidationResult.fail("身份证号码应为18位或15位");
        }
        // The 15-digit form writes the birth year with two digits, 19xx.
        String birth = longForm ? id.substring(6, 14) : "19" + id.substring(6, 12);
        if (!isDate(birth)) {
            return ValidationResult.fail("身份证号码中的出生日期不正确");
        }
        if (longForm) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return ValidationResult.fail("身份证号码校验位不正确");
            }
        }
        return ValidationResult.ok();
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Regroups the text as "110101 19900307 123X" while the user types, keeping the cursor at the
     * end.
     */
    public static void formatInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String raw = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    if (i == 6 || i == 14) {
                        grouped.append(' ');
                    }
                    grouped.append(raw.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    // The replace calls this watcher again, which then finds nothing to change.
                    s.replace(0, s.length(), grouped);
                    editText.setSelection(editText.getText().length());
                }
            }
        });
    }
}
