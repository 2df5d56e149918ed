/*
 * Singleton over the cache directories listed in CacheDir, each of which getDirectory maps to the
 * app's cache folder. getCacheSize adds up the lengths of all files under them recursively and
 * formats the total. clearCache deletes everything inside them, children before their folders.
 */
package com.evlador.library.cache;

import com.evlador.library.app.App;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache directories (Glide keeps its disk cache in CACHE), their total size for display
 * and clearing them.
 */
public class CacheManager {

    public enum CacheDir {
        CACHE
    }

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public File getDirectory(CacheDir dir) {
        // Every CacheDir value maps to the same folder, whatever dir is passed.
        return App.getContext().getCacheDir();
    }

    /** e.g. "0B", "512.0KB", "3.25MB". */
    public String getCacheSize() {
        long size = 0;
        for (CacheDir dir : CacheDir.values()) {
            size += sizeOf(getDirectory(dir));
        }
        // 1023 bytes gives "1023B", 1536 gives "1.5KB" and 3407872 gives "3.25MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps '.' as the decimal mark whatever the device language.
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    /** Deletes what the cache directories hold; the directories themselves stay. */
    public void clearCache() {
        for (CacheDir dir : CacheDir.values()) {
            File[] files = getDirectory(dir).listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
    }

    private static long sizeOf(File f) {
        // Only regular files add to the size; directories count through their children, and a
        // folder that lists as null counts as 0.
        if (f.isFile()) {
            return f.length();
        }
        long size = 0;
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File f) {
        // Children go first so each folder is empty when its own delete runs; the results of
        // delete are not checked.
        File[] files = f.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        f.delete();
    }
}
