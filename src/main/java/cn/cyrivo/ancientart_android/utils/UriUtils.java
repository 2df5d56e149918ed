/*
 * Turns a Uri into a file-system path. A file Uri gives its path directly; any other Uri is
 * queried through the content resolver for the data column of the first row.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 与文件路径
 */
public class UriUtils {

    /**
     * file:// 直接取路径，content:// 从媒体库查 _data 列。
     *
     * @throws IllegalArgumentException 查不到文件路径时
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the data column is requested; the query can return null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // The cursor is closed once the first row has been read.
            cursor.close();
        }
        if (path == null) {
            // A null cursor, no row, or a null column value all end here.
            throw new IllegalArgumentException("no file path for " + uri);
        }
        return path;
    }
}
