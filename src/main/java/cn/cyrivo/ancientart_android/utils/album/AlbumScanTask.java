/*
 * Runs AlbumScanner.scan on an AsyncTask background thread and passes the result to the listener
 * in onPostExecute, which AsyncTask runs on the main thread.
 */
package cn.cyrivo.ancientart_android.utils.album;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 后台扫描相册，结果在主线程交给 listener
 */
public class AlbumScanTask extends AsyncTask<Void, Void, AlbumScanResult> {
    private final Context context;
    private final AlbumScanner.LoadResultListener listener;

    public AlbumScanTask(Context context, AlbumScanner.LoadResultListener listener) {
        // Only the application context is kept, so a running scan holds no Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected AlbumScanResult doInBackground(Void... params) {
        return AlbumScanner.scan(context);
    }

    @Override
    protected void onPostExecute(AlbumScanResult result) {
        listener.onResult(result);
    }
}
