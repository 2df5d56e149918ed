/*
 * Extends the library Glide setup with a disk LRU cache placed in the app cache directory from
 * CacheManager.
 */
package cn.cyrivo.ancientart_android.base;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.evlador.library.cache.CacheManager;
import com.evlador.library.glide.GlideConfiguration;

/**
 * Glide 缓存
 */
public class GMSGlideConfiguration extends GlideConfiguration {
    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB), which still fits in an int.
     */
    int diskCacheSize = 1024 * 1024 * 1024;

    public GMSGlideConfiguration() {
    }
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Runs after the parent's options so this disk cache replaces any the parent set on the
        // builder.
        super.applyOptions(context, builder);
        builder.setDiskCache(new DiskLruCacheFactory(CacheManager.getInstance().getDirectory(CacheManager.CacheDir.CACHE).getAbsolutePath(), diskCacheSize));
    }
}
