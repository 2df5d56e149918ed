/*
 * A stateless file-name filter that defers to AlbumActivity.isImageFile. A name passes when that
 * check returns true, and one shared instance from getInstance serves every caller.
 */
package cn.cyrivo.ancientart_android.ui;

import java.io.File;
import java.io.FilenameFilter;

final /* synthetic */ class AlbumFileFilter implements FilenameFilter {
    private static final AlbumFileFilter instance = new AlbumFileFilter();

    private AlbumFileFilter() {
    }

    public static FilenameFilter getInstance() {
        return instance;
    }

    @Override
    public boolean accept(File dir, String name) {
        return AlbumActivity.isImageFile(dir, name);
    }
}
