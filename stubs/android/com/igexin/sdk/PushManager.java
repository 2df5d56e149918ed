/*
 * Stand-in for the Getui push SDK 2.x (not served): no push server is reached. initialize() starts
 * the manager; aliases bound to this device are kept in memory.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile Context context;
    private final Set<String> aliases = ConcurrentHashMap.newKeySet();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /** False when the manager was never initialized. */
    public boolean bindAlias(Context context, String alias) {
        if (this.context == null) {
            return false;
        }
        aliases.add(alias);
        return true;
    }

    /** False when the alias was not bound. isSelf: unbind only for this device (always so here). */
    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return this.context != null && aliases.remove(alias);
    }
}
