/* Stand-in for play-services-appindexing 8.x (com.google.android.gms.appindexing, not served here). */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");

    private AppIndex() {
    }
}
