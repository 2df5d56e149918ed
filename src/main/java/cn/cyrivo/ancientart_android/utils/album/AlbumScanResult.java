/*
 * Holds the image folders found by a scan and rootDir, the folder with the most images, which is
 * null when the list is empty.
 */
package cn.cyrivo.ancientart_android.utils.album;

import java.io.File;
import java.util.List;

/**
 * 扫描结果：所有图片文件夹，以及图片最多的那个（没有图片时为 null）
 */
public class AlbumScanResult {
    private final List<AlbumInfo> albums;
    private final File rootDir;

    public AlbumScanResult(List<AlbumInfo> albums, File rootDir) {
        this.albums = albums;
        this.rootDir = rootDir;
    }

    public List<AlbumInfo> getAlbums() {
        return albums;
    }

    public File getRootDir() {
        return rootDir;
    }
}
