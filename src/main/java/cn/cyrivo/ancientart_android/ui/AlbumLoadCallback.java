/*
 * Adapts the album scanner's result listener to the activity. Each AlbumScanResult delivered to
 * onResult goes unchanged to the held activity's onAlbumsScanned. Each create call makes a new
 * instance bound to one activity.
 */
package cn.cyrivo.ancientart_android.ui;


import cn.cyrivo.ancientart_android.utils.album.AlbumScanResult;
import cn.cyrivo.ancientart_android.utils.album.AlbumScanner;

final /* synthetic */ class AlbumLoadCallback implements AlbumScanner.LoadResultListener {
    private final AlbumActivity activity;

    private AlbumLoadCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    public static AlbumScanner.LoadResultListener create(AlbumActivity activity) {
        return new AlbumLoadCallback(activity);
    }

    private static AlbumScanner.LoadResultListener newInstance(AlbumActivity activity) {
        return new AlbumLoadCallback(activity);
    }

    @Override
    public void onResult(AlbumScanResult result) {
        this.activity.onAlbumsScanned(result);
    }
}
