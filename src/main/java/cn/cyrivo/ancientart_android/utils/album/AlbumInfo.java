/*
 * Immutable description of one image folder: its path, a cover image path and an image count.
 */
package cn.cyrivo.ancientart_android.utils.album;

/**
 * 一个含图片的文件夹
 */
public class AlbumInfo {
    private final String dirPath;
    private final String imagePath;
    private final int count;

    public AlbumInfo(String dirPath, String imagePath, int count) {
        this.dirPath = dirPath;
        this.imagePath = imagePath;
        this.count = count;
    }

    public String getDirPath() {
        return dirPath;
    }

    /** 文件夹名 */
    public String getName() {
        // Returns the text after the last '/', so "/sdcard/DCIM/Camera" gives "Camera"; a path
        // without '/' comes back whole.
        return dirPath.substring(dirPath.lastIndexOf('/') + 1);
    }

    /** 封面：文件夹中最新的一张图片 */
    public String getImagePath() {
        return imagePath;
    }

    /** 图片张数 */
    public int getCount() {
        return count;
    }
}
