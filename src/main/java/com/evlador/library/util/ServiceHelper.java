package com.evlador.library.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Calls customer service: opens the phone dialer, where the user enters or picks the number.
 */
public class ServiceHelper {

    public static void call(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
    }
}
