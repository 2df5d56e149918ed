/*
 * Shows a web page in a WebView that is created in code and placed inside a frame layout.
 * Long-pressing an image in the page starts a worker thread that downloads the image, saves a copy
 * to external storage and tries to decode a QR code from it. While that runs, a dialog with a list
 * opens. The main-thread handler adds a list entry only if a code was found. Tapping the entry
 * loads the decoded text in the WebView when it is an http or https link. The fields qrResult and
 * hasQrCode are written on the worker thread and read on the main thread once message 0 arrives.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.ui.widget.CustomDialog;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.ui.widget.QrActions;
import cn.cyrivo.ancientart_android.utils.QrCodeDecoder;

import com.google.zxing.Result;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class GmsLifeServiceActivity extends BaseTitleBarActivity implements QrActions.OnQrActionListener {
    public WebView webView;
    private FrameLayout webLayout;

    private ViewPager viewPager;
    private int currentIndex = 1;
    private TextView leftTitle;
    private TextView rightTitle;
    private List<RxFragment> fragments;
    /**
     * Written by scanQrCode on the worker thread and read by the handler after message 0, which is
     * posted only when scanning has finished.
     */
    private boolean hasQrCode;
    /**
     * The last decode result, or null when nothing was found; openQrResult reads it when the
     * dialog entry is tapped.
     */
    private Result qrResult;
    private CustomDialog resultDialog;//显示扫描结果
    private ArrayAdapter<String> resultAdapter;
    /**
     * Path of the image most recently written by saveBitmap; each scan overwrites the same file.
     */
    private File codeFile;
    private LinearLayout circleContainer;
    private LinearLayout leftCircle;
    private LinearLayout rightCircle;
    private TextView titleContainer;

    @Override
    protected void initTitleBar(HeaderLayout mHeaderLayout) {
        mHeaderLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT);
        mHeaderLayout.setTitleWithBackButton("生活服务", this);
        mHeaderLayout.setBackgroundColor(getResources().getColor(R.color.headlayout_bg_red));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_service;
    }

    @Override
    public void init() {

        webLayout = (FrameLayout) findView(R.id.web_layout);
        // The view is built from the application context and added at index 0, so it is drawn
        // beneath any other children of the frame layout.
        webView = new WebView(getApplicationContext());
        webLayout.addView(webView,0);
        WebSettings webSettings = webView.getSettings();

        // A zoom of 100 keeps the page's text size fixed, whatever the system font scale is.
        webSettings.setTextZoom(100);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置js无需用户操作，可自动弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        //设置支持heHTML5的离线存储
        webSettings.setAppCacheEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // Cached resources are used even when they have expired; the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webView.loadUrl("http://mall.example:9999//shop/lifeservice/index.html");

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView)v).getHitTestResult();

                // These three hit types all mean the press landed on an image, and getExtra then
                // returns the image's source URL.
                if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE || result.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE || result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        onQrImageSelected(result.getExtra());
                }

                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });
    }

    @Override
    public void initViews() {
    }

    /**
     * Builds a pager over two fragment pages. An offscreen limit of 2 keeps both pages alive, so
     * neither is rebuilt when the user swipes between them.
     */
    private void setupViewPager() {

        fragments = new ArrayList<>();
        fragments.add(new FragmentThree());
        fragments.add(new FragmentFour());
        MyPageAdapter vpAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(vpAdapter);

        //缓存2个Fragment
        viewPager.setOffscreenPageLimit(2);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * The selected side gets its filled drawable and white text, and the other side gets its
         * normal drawable and red text. Positions other than 0 and 1 leave both sides as they are.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                leftCircle.setBackgroundResource(R.drawable.left_circle);
                rightCircle.setBackgroundResource(R.drawable.right_circle_nomal);
                leftTitle.setTextColor(getResources().getColor(R.color.white));
                rightTitle.setTextColor(getResources().getColor(R.color.t_red_news_tab));
            } else if (position == 1) {
                leftCircle.setBackgroundResource(R.drawable.left_circle_nomal);
                rightCircle.setBackgroundResource(R.drawable.right_circle);
                leftTitle.setTextColor(getResources().getColor(R.color.t_red_news_tab));
                rightTitle.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Serves pages from the given list. getItem returns the stored instance rather than a new one,
     * and the page count is the list size.
     */
    public class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<RxFragment> fragments;

        public MyPageAdapter(FragmentManager fm, List<RxFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return getFragment(position);
        }

        public RxFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }
    }

    /**
     * The download and decode run off the main thread, and the dialog opens at once. Because the
     * handler runs on the main thread, message 0 can only be handled after this method returns, so
     * the adapter that showQrDialog creates already exists when the handler uses it.
     */
    @Override
    public void onQrImageSelected(final String url) {//长按图片触发，获取图片然后识别

        Log.d("QrScan", url);
        new Thread() {
            public void run() {
                GmsLifeServiceActivity.this.scanQrCode(url);
                // This is posted whether or not a code was found; the handler reads hasQrCode to
                // tell the two cases apart.
                messageHandler.sendEmptyMessage(0);
            }
        }.start();

        showQrDialog();


    }

    /**
     * Sets hasQrCode from whether the decoder returned a result and returns that same flag.
     */
    private boolean scanQrCode(String url) {

        qrResult = QrCodeDecoder.decode(downloadBitmap(url));

        if (qrResult == null) {
            hasQrCode = false;
        } else {
            hasQrCode = true;
        }

        return hasQrCode;
    }

    /**
     * Downloads and decodes an image, saving a copy as "code". Any exception along the way is
     * printed and null is returned. For example, a non-HTTP URL fails the HttpURLConnection cast
     * with a ClassCastException, which is caught.
     */
    public Bitmap downloadBitmap(String url) {

        Bitmap bitmap = null;
        InputStream is = null;
        try {
            URL mUrl = new URL(url);

            URLConnection conn = mUrl.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();

            // When the server reports a length, the buffer is sized to the whole image. A missing
            // length comes back as -1 and falls back to the default buffer size.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();

            // If decodeStream returned null, compress throws inside saveBitmap. The catch below
            // handles that, and the method still returns null.
            saveBitmap(bitmap, "code");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the root of external storage, so "code"
     * becomes code.jpg there. If the file cannot be opened, the method returns without writing.
     * Errors from flush and close are caught separately, so close is still attempted after a
     * failed flush.
     */
    public void saveBitmap(Bitmap bitmap, String imgName) {

        codeFile = new File(Environment.getExternalStorageDirectory() + "/"+ imgName +".jpg");

        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(codeFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        try {
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as the activity is constructed, so it is bound to the main thread's looper. Only
     * message 0 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0:
                    // The list gets its single entry only when a code was found; otherwise the
                    // dialog shows an empty list.
                    if (hasQrCode) {
                        resultAdapter.add("识别图中二维码");
                        Log.d("QrScan", "1");
                    }

                    resultAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Builds a fresh adapter and a new dialog on each long press. The list's only possible entry
     * is at position 0, so tapping it opens the result and closes the dialog.
     */
    private void showQrDialog() {

        initResultAdapter();
        resultDialog = new CustomDialog(this) {

            @Override
            public void setupContent() {

                ListView ll = (ListView) findViewById(R.id.lv_dialog);
                ll.setAdapter(resultAdapter);
                ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                openQrResult();
                                closeDialog();
                                break;
                        }
                    }
                });
            }
        };
        resultDialog.show();
    }

    private void initResultAdapter() {
        resultAdapter = new ArrayAdapter<>(this,
                R.layout.item_dialog);
    }

    public void openQrResult() {

        // ZXing's Result.toString returns the decoded text.
        String text = qrResult.toString();
        String scheme = Uri.parse(text).getScheme();
        // equalsIgnoreCase(null) is false, so text without a scheme is ignored, as are schemes
        // other than http and https.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            webView.loadUrl(text);
        }
    }

    @Override
    public void onBackPressed() {

        // Back first walks the WebView's page history and leaves the activity only once there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        //在销毁WebView之前，将WebView从父布局中移除
        webLayout.removeAllViews();

        // clearCache(true) removes the disk cache as well as the memory cache before the view is
        // destroyed.
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();

            webView.destroy();
        }
        super.onDestroy();
    }
}
