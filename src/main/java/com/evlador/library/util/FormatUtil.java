package com.evlador.library.util;

public class FormatUtil {

    /**
     * Masks an ID number for display, keeping the first and last four characters:
     * "110101199003071234" gives "1101**********1234". Null, or 8 characters or fewer, is returned
     * as it is.
     */
    public static String formatIdcn(String idcn) {
        if (idcn == null || idcn.length() <= 8) {
            return idcn;
        }
        StringBuilder masked = new StringBuilder(idcn.substring(0, 4));
        for (int i = 4; i < idcn.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idcn.substring(idcn.length() - 4)).toString();
    }
}
