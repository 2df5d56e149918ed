/*
 * Queries the media store for JPEG and PNG images, newest first, and keeps the first path seen in
 * each parent folder as that folder's cover. It then lists each folder on disk to count its image
 * files. Folders whose listing finds none are dropped, and the folder with the highest count
 * becomes rootDir.
 */
package cn.cyrivo.ancientart_android.utils.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库找出含 jpg/png 图片的文件夹
 */
public class AlbumScanner {

    public interface LoadResultListener {
        void onResult(AlbumScanResult result);
    }

    /** 在调用线程上查询媒体库（较慢，放在后台线程） */
    public static AlbumScanResult scan(Context context) {
        // Maps folder path to cover path; insertion order keeps folders sorted by their newest
        // image.
        Map<String, String> covers = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                File dir = path == null ? null : new File(path).getParentFile();
                // Rows come newest first, so only the first image seen in a folder is stored, and
                // that is its most recent one.
                if (dir != null && !covers.containsKey(dir.getAbsolutePath())) {
                    covers.put(dir.getAbsolutePath(), path);
                }
            }
            cursor.close();
        }
        List<AlbumInfo> albums = new ArrayList<>();
        File rootDir = null;
        int maxCount = 0;
        for (Map.Entry<String, String> entry : covers.entrySet()) {
            File dir = new File(entry.getKey());
            // Counts by file-name suffix, which is case-sensitive, so "IMG.JPG" is not counted
            // even though the media store listed it; a null listing counts as 0.
            String[] images = dir.list((d, name) -> name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"));
            int count = images == null ? 0 : images.length;
            if (count == 0) {
                continue;
            }
            albums.add(new AlbumInfo(entry.getKey(), entry.getValue(), count));
            // Strict > keeps the first folder on a tie: counts 5, 8, 8 pick the first folder with
            // 8.
            if (count > maxCount) {
                maxCount = count;
                rootDir = dir;
            }
        }
        return new AlbumScanResult(albums, rootDir);
    }
}
