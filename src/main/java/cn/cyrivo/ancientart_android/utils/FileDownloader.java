/*
 * Downloads a URL to a file under the external storage root using one shared OkHttp client.
 * download queues the request asynchronously. OkHttp then calls back on its own worker thread,
 * where the body is streamed to disk in 2 KB chunks and the DownloadListener gets progress,
 * success or failure. The saved file takes the last path segment of the URL as its name.
 */
package cn.cyrivo.ancientart_android.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    /**
     * Created on the first getInstance call and reused afterward, so all downloads share one
     * client and its connection pool.
     */
    private static FileDownloader instance;
    private final OkHttpClient httpClient;

    public static FileDownloader getInstance(){
        if(null == instance){
            instance = new FileDownloader();
        }
        return instance;
    }

    private FileDownloader() {
        httpClient = new OkHttpClient();
    }

    public void download(final String url, final String dirName, final DownloadListener downloadListener) {
        Request request = new Request.Builder().url(url).build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors land here; every listener callback in this class runs on OkHttp's
                // background thread, not the main thread.
                downloadListener.onFailure2();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx response is reported as a failure without writing a file; the
                    // finally block still closes the stream opened just above.
                    if (!response.isSuccessful()) {
                        downloadListener.onFailure2();
                        return;
                    }
                    String savePath = createDownloadDir(dirName);
                    final long total = response.body().contentLength();

                    File file = new File(savePath, getFileName(url));
                    // An existing file with the same name is overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        final long finalSum = sum;
                        // Percentage of contentLength received so far: with 10000 bytes in total,
                        // the first 2048-byte chunk reports 20. An unknown length is reported as
                        // -1, which makes this value negative.
                        final int progress = (int) (finalSum * 1.0f / total * 100);
                        downloadListener.onProgress(progress);
                    }
                    fos.flush();
                    downloadListener.onSuccess();
                } catch (Exception e) {
                    downloadListener.onFailure2();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public interface DownloadListener {
        void onSuccess();
        void onProgress(int progress);
        void onFailure2();
    }

    /**
     * mkdirs returns false both when the directory already exists and when it cannot be made;
     * createNewFile is then tried, and it does nothing if the directory is already there.
     */
    private String createDownloadDir(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if(!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    private String getFileName(String filePath) {
        // Keeps everything after the last slash, query string included, so a path ending
        // /a/b.jpg?x=1 gives b.jpg?x=1; a string with no slash comes back whole.
        int separatorIndex = filePath.lastIndexOf("/");
        return (separatorIndex < 0) ? filePath : filePath.substring(separatorIndex + 1);
    }

}
