package com.evlador.library.util;

import android.app.Activity;
import android.content.Intent;

import cn.cyrivo.ancientart_android.ui.account.ProtocolDialogActivity;

/**
 * Opens the user agreement (the registration protocol screen).
 */
public class AgreementHelper {

    public static void openAgreement(Activity activity) {
        activity.startActivity(new Intent(activity, ProtocolDialogActivity.class));
    }
}
