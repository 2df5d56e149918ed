/*
 * Hosts a web page in a WebView built at runtime and lets the user decode a QR code from any image
 * on it by long-pressing. A long press on an image passes its URL to onQrImageSelected. That
 * method starts a worker thread to download, save and decode the image, while the main thread
 * opens a result dialog backed by a new, empty adapter. When decoding ends the worker messages
 * handler, which adds the single dialog option only if a code was found. Tapping that option loads
 * the decoded link into the same WebView. The worker writes qrResult and recognized, and the main
 * thread reads them only after that message.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFragment;
import cn.cyrivo.ancientart_android.model.NewsTab;
import cn.cyrivo.ancientart_android.ui.widget.CustomDialog;
import cn.cyrivo.ancientart_android.ui.widget.QrActions;
import cn.cyrivo.ancientart_android.utils.QrCodeDecoder;
import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.google.zxing.Result;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class FragmentFour extends BaseFragment implements QrActions.OnQrActionListener {

    private FrameLayout webLayout;
    /**
     * Static, so it is shared across instances and reachable from other classes; onDestroy resets
     * it to null.
     */
    public static WebView webView;

    private PtrClassicFrameLayout refreshLayout;
    private ListViewFinal listView;
    private TextView titleView;
    private LinearLayout emptyLayout;
    private LinearLayout bottomLayout;

    private static int pageSize = 10;
    private List<NewsTab> newsTabs;

    private int page = 1;
    /**
     * Written by decodeQrCode on the worker thread; handler reads it to decide whether the dialog
     * gets its option.
     */
    private boolean recognized;
    /**
     * Decoded code from the last long press, read by openResultUrl; the option that triggers that
     * read is added only after a successful decode.
     */
    private Result qrResult;
    /**
     * Path of the image most recently written by saveBitmap.
     */
    private File imageFile;
    private ArrayAdapter<String> resultAdapter;
    private CustomDialog dialog;

    // 识别结束后刷新对话框中的选项
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // A Handler built with no looper binds to the thread that creates the fragment, so the
        // adapter is changed on that thread; only message 0 is handled, sent once per decode.
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (recognized == true) {
                    resultAdapter.add("识别图中二维码");
                    Log.d("Oskar", "1");
                }
                resultAdapter.notifyDataSetChanged();
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gms_ebank;
    }

    @Override
    public void initViews() {

        webLayout = findView(R.id.web_layout);
        // Built in code and inserted at index 0, so it is drawn beneath any other children of
        // web_layout.
        webView = new WebView(getContext());
        webLayout.addView(webView, 0);

        WebSettings webSettings = webView.getSettings();

        webSettings.setTextZoom(100);
        // 设置允许JS弹窗
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        // Cached content is used whenever present, even if stale; the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webView.loadUrl("http://mall.example:9999//shop/lifeservice/index.html");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // For these image hit types getExtra holds the image URL, which is what gets
                // downloaded.
                WebView.HitTestResult result = ((WebView)v).getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 长按图片时尝试识别其中的二维码
                    onQrImageSelected(result.getExtra());
                }
                // Returning false leaves the event unconsumed, so the WebView's own long-press
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void onQrImageSelected(String path) {
        Log.d("Oskar", path);
        // Download and decode run off the main thread because network I/O is not allowed there;
        // the message is sent only after decoding returns.
        Thread th = new Thread() {
            @Override
            public void run() {
                decodeQrCode(path);
                handler.sendEmptyMessage(0);
            }
        };
        th.start();
        // Runs in the same main-thread call that started the worker, so resultAdapter exists
        // before handler can process the message; the dialog opens empty and gains its option
        // later.
        showResultDialog();
    }

    private boolean decodeQrCode(String string) {
        // A failed download leaves downloadBitmap returning null; the outcome is stored in
        // qrResult and recognized for handler.
        qrResult = QrCodeDecoder.decode(downloadBitmap(string));
        if (qrResult == null) {
            recognized = false;
        } else {
            recognized = true;
        }
        return recognized;
    }

    /**
     * Any exception is caught and printed. A URL that does not open an HTTP connection fails the
     * cast, for example. The bitmap is then returned as far as it got: null if the failure came
     * before decoding.
     */
    public Bitmap downloadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection connection = url.openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.connect();
            InputStream inputStream = connection.getInputStream();
            // 使用默认缓冲区大小
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // decodeStream returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            saveBitmap(bitmap, "code");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return bitmap;
    }

    public void saveBitmap(Bitmap bitmap, String codeNumber) {
        // Every call writes to the external storage root plus codeNumber plus ".jpg"; with "code"
        // that is code.jpg, overwriting the previous image.
        imageFile = new File(Environment.getExternalStorageDirectory() + File.separator + codeNumber + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // Quality 100 is the highest JPEG setting, the least lossy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter and dialog are made per long press; the dialog's list shares resultAdapter, so
     * the later addition from handler appears in it.
     */
    private void showResultDialog() {
        initAdapter();
        dialog = new CustomDialog(getContext()) {
            @Override
            public void setupContent() {

                ListView lv = (ListView) findViewById(R.id.lv_dialog);
                lv.setAdapter(resultAdapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the only entry and exists only after a successful decode.
                        switch (position) {
                            case 0:
                                openResultUrl();
                                closeDialog();
                                break;
                        }
                    }
                });
            }
        };
        dialog.show();
    }

    private void initAdapter() {
        resultAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_dialog);
    }

    public void openResultUrl() {
        String text = qrResult.toString();
        String scheme = Uri.parse(text).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            webView.loadUrl(text);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent before it is destroyed.
        webLayout.removeAllViews();
        if (webView != null) {
            webView.clearHistory();// 清除浏览器记录
            webView.clearCache(true);// 清除浏览器缓存
            webView.removeAllViews();
            webView.destroy();
            // Clearing the static reference lets the destroyed view be collected.
            webView = null;
        }
        super.onDestroy();
    }
}
