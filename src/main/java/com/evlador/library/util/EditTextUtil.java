package com.evlador.library.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtil {

    /**
     * Lets only ASCII letters and digits into the field (ID numbers, passwords): spaces, Chinese
     * and other characters typed or pasted are dropped.
     */
    public static void limitInput(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                        kept.append(c);
                    }
                }
                // null keeps the source unchanged.
                return kept.length() == end - start ? null : kept;
            }
        }});
    }
}
