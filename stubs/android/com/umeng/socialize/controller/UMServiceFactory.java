/* Stand-in for the old Umeng social SDK (not served): one UMSocialService per descriptor. */
package com.umeng.socialize.controller;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new ConcurrentHashMap<>();

    public static UMSocialService getUMSocialService(String descriptor) {
        return services.computeIfAbsent(descriptor, UMSocialService::new);
    }
}
