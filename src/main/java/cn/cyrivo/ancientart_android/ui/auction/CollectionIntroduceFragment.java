/*
 * Shows a collection's description, size, grade, era and source, with an optional video player. A
 * long press copies a text field, and buttons share the collection or save its video. The data
 * comes from the two-argument constructor or, after re-creation, from the arguments that
 * initExtras reads. initViews fills the views and builds shareData, and initData wires the share
 * and download buttons. Sharing asks for READ_PHONE_STATE and opens the dialog in shareCollection
 * once request 0 succeeds, while downloading writes the video to external storage and reports
 * progress in progressText from the main thread.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseFragment;
import cn.cyrivo.ancientart_android.dialog.ShareDialog;
import cn.cyrivo.ancientart_android.model.CollectionDetailResponse;
import cn.cyrivo.ancientart_android.model.ShareData;
import cn.cyrivo.ancientart_android.utils.FileDownloader;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.Logger;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionIntroduceFragment extends BaseFragment implements View.OnLongClickListener{

    /**
     * Text for the description view; stays empty unless the constructor or arguments supply it.
     */
    private String introContent = "";

    /**
     * Source for every shown field and for the share and download data; read by initViews,
     * downloadVideo, saveVideo and shareCollection.
     */
    private CollectionDetailResponse detail;

    private TextView introView;
    private TextView timesText;
    private TextView sizeText;
    private TextView outlookText;
    private TextView sourceText;
    private TextView shareText;
    private TextView downloadText;
    /**
     * Shows the download percentage while a download runs.
     */
    TextView progressText;
    private LinearLayout videoLayout;
    JZVideoPlayerStandard videoPlayer;
    private ShareDialog shareDialog;//分享Dialog
    /**
     * Filled in initViews from the video URL, the collection name and the first picture.
     */
    public ShareData shareData;
    private ImageView shareImage;
    private ImageView thumbImage;

    /** For the framework, when it restores the fragment; initExtras reads the arguments back. */
    public CollectionIntroduceFragment() {
    }

    /**
     * detailData must not be null and must hold at least one picture, because initViews and
     * shareCollection read its first picture. Both are kept as arguments too.
     */
    public CollectionIntroduceFragment(String introContent, CollectionDetailResponse detailData) {
        super();
        this.introContent = introContent;
        this.detail = detailData;
        // initExtras overwrites both fields from these arguments, so a value set only on a field
        // would be lost.
        Bundle args = new Bundle();
        args.putString("introContent", introContent);
        args.putSerializable("detail", detailData);
        setArguments(args);
    }

    public interface Callback2 {
        void onAction();
    }

    /**
     * Copy popup shown below a long-pressed field. It closes after one second, on back, or on an
     * outside touch.
     */
    private PopupWindow popup2;
    private View popupView;
    /**
     * Trimmed text of the last long-pressed field, as put on the clipboard.
     */
    private String selectedText;

    @Override
    public void initExtras() {
        // Needs the arguments set by the two-argument constructor, which the framework keeps
        // across re-creation.
        introContent = getArguments().getString("introContent");
        detail = (CollectionDetailResponse) getArguments().getSerializable("detail");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sanchaydetail;
    }

    @Override
    public void initViews() {

        introView = (TextView) findView(R.id.fsd_tv_sanchaydetail);
        sizeText = (TextView) findView(R.id.as_tv_size);
        outlookText = (TextView) findView(R.id.as_tv_outlooklevel);
        timesText = (TextView) findView(R.id.as_tv_times);
        sourceText = (TextView) findView(R.id.as_tv_collection_source);
        shareText = (TextView) findView(R.id.tvShare);
        downloadText = (TextView) findView(R.id.tvDownload);
        progressText = (TextView) findView(R.id.tv_progress);
        videoLayout = (LinearLayout) findView(R.id.ly_video);

        //长按复制文字
        introView.setOnLongClickListener(this);
        // All five fields share onLongClick, which copies their text.
        timesText.setOnLongClickListener(this);
        sizeText.setOnLongClickListener(this);
        outlookText.setOnLongClickListener(this);
        sourceText.setOnLongClickListener(this);


        // Sets up the download library that downloadVideo later reaches through getImpl.
        com.liulishuo.filedownloader.FileDownloader.init(getContext());

        // An empty value leaves the layout's own text; size and grade are trimmed, era and source
        // are not.
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.getSpecification())) {
                sizeText.setText(detail.getSpecification().trim());
            }
            if (!TextUtils.isEmpty(detail.getGrade())) {
                outlookText.setText(detail.getGrade().trim());
            }
            if (!TextUtils.isEmpty(detail.getYears())) {
                timesText.setText(detail.getYears());
            }
            if (!TextUtils.isEmpty(detail.getSource())) {
                sourceText.setText(detail.getSource());
            }
        }

        introView.setText(introContent);

        //长按复制文字
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_copy, null, true);
        // Wrap-content popup for the copy hint.
        popup2 = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so it receives key events, letting onKey close it on back; outside touches
        // close it too.
        popup2.setFocusable(true);
        popup2.setOutsideTouchable(true);

        // The video area is only made visible when a video URL exists.
        if (detail.getCollectionVideo() != null) {
            videoLayout.setVisibility(View.VISIBLE);
        }

        videoPlayer = (JZVideoPlayerStandard) findView(R.id.videoplayer);
        // With no video the player gets an empty URL rather than null.
        videoPlayer.setUp(detail.getCollectionVideo() == null ?
                        "" : detail.getCollectionVideo(), 0
        );
        // Glide 加载视频图片
        boolean hasPic = detail.getCollectionPic().size() != 0;
        ImageLoader.loadImageWithThumbnail(videoPlayer.thumbImageView, hasPic ? detail.getCollectionPic().get(0) : null, R.drawable.mine_defaulthead, R.drawable.mine_defaulthead);

        //分享数据
        shareData = new ShareData();
        shareData.url = detail.getCollectionVideo() == null ?
                "" : detail.getCollectionVideo();
        shareData.title = detail.getCollectionName();
        shareData.desc = detail.getCollectionName();
        if (hasPic) {
            Logger.log("藏品图片", detail.getCollectionPic().get(0));
            shareData.imgurl = detail.getCollectionPic().get(0);
        }
    }

    @Override
    public void initData() {
        // The back key on the popup goes to onKey, which closes it.
        popupView.setOnKeyListener(
                (v, keyCode, event) -> onKey(v, keyCode, event)
        );
        // Share taps record an analytics event and then request the phone-state permission.
        // shareCollection runs only when that request succeeds, and errors in the tap stream are
        // logged.
        clicks(findView(R.id.tvShare))
                .doOnNext(o -> {
                    trackShareEvent(o);
                })
                .subscribe(o -> {
                    onPermissionClick(o);
                }, o -> {
                    logMessage(o);
                });

        // Download taps start downloadVideo.
        clicks(findView(R.id.tvDownload))
                .subscribe(o -> {
                    onDownloadClick(o);
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all playback whenever the fragment pauses.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        JZVideoPlayer.backPress();
        super.onDestroy();
    }

    /**
     * Consumes only the back key, closing the popup; every other key returns false and passes on.
     */
    final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup2.dismiss();
            result = true;
        }
        return result;
    }

    final void trackShareEvent(Object o) {
        MobclickAgent.onEvent(this.getActivity(), "SANCHAY_DETAIL_SHARE");
    }

    final void onPermissionClick(Object o) {
        requestPhonePermission();
    }

    /**
     * Error handler for the share tap stream; logs the error's text.
     */
    static void logMessage(Object o) {
        Logger.log(o.toString());
    }

    final void onDownloadClick(Object o) {
        downloadVideo();
    }

    /**
     * 使用第三方开源库下载视频
     * Use third-party open source library
     */
    private void downloadVideo() {

        String packageName = getActivity().getPackageName();

        // Without mounted external storage nothing is downloaded and no message is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {         // 判断SDcard是否存在

            // The target is the storage root plus the collection name and .mp4, so a name of Vase
            // gives <root>/Vase.mp4.
            String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + detail.getCollectionName() + ".mp4";

            // Downloads the collection's video URL with a large-file listener, whose byte counts
            // are longs.
            com.liulishuo.filedownloader.BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(detail.getCollectionVideo())
                    .setPath(filename)
                    .setListener(new com.liulishuo.filedownloader.FileDownloadLargeFileListener() {
                        @Override
                        protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // The percentage is soFarBytes * 100 / totalBytes in double, cut to
                            // int: 250 of 1000 bytes gives 25.
                            Logger.log("helloFileDownloader", "" + (int) ((double) soFarBytes * 100 / (double) totalBytes));

                            // Hands the view update to the Android main thread, where views may be
                            // changed; the io scheduler only carries the single emission.
                            Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            o -> updateProgress(soFarBytes, totalBytes, o)
                                    );
                        }

                        // Makes progressText visible on each update, so it appears with the first
                        // progress call.
                        private void updateProgress(long soFarBytes, long totalBytes, Object o) {
                            progressText.setVisibility(View.VISIBLE);
                            progressText.setText("正在保存中 " + (int) ((double) soFarBytes * 100 / (double) totalBytes) + "%");
                        }

                        @Override
                        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                            // Shows a completion toast, then hides the progress text on the main
                            // thread.
                            Logger.log("helloFileDownloader-------ok", "下载好了");
                            ToastUtil.showShort(getContext(), "已下载完成");
                            Logger.log("hello", "下载完成");

                            Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> hideProgress(o));
                        }

                        // Used by both completed and error.
                        private void hideProgress(Object o) {
                            progressText.setVisibility(View.GONE);
                        }

                        @Override
                        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                            // Shows a failure toast and hides the progress text.
                            ToastUtil.showShort(getContext(), "下载失败");
                            Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(o -> hideProgress(o));
                        }

                        @Override
                        protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        }
                    });

            // Nothing is fetched until start; the listener then reports into this fragment's
            // progressText.
            task.start();
        }

    }

    /**
     * 下载视频，并保存到本地
     * Download video and save to local
     */

    private void saveVideo() {
        // Saves through the app's own FileDownloader into "download"; its progress value is shown
        // directly as a percent.
        ToastUtil.showShort(getActivity(), "视频保存中....");
        FileDownloader.getInstance().download(detail.getCollectionVideo(), "download", new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showShort(getActivity(), "下载完成");
                Logger.log("hello", "下载完成");

                // Hides the progress text on the main thread after success.
                Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> hideProgress(o));
            }

            private void hideProgress(Object o) {
                progressText.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int currentProgress) {
                Logger.log("" + currentProgress * 100);
                // The same main-thread hand-off as in downloadVideo, used before touching
                // progressText.
                Observable.just(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> updateProgress(currentProgress, o));
            }

            final void updateProgress(int currentProgress, Object o) {
                progressText.setVisibility(View.VISIBLE);
                progressText.setText("正在保存中 " + currentProgress + "%");
            }

            @Override
            public void onFailure2() {
                // Shows only a toast; progressText keeps its last state.
                ToastUtil.showShort(getActivity(), "下载失败");
            }
        });
    }


    private void requestPhonePermission() {
        kr.co.namee.permissiongen.PermissionGen.with(this)
                .addRequestCode(0)
                .permissions(new String[]{"android.permission.READ_PHONE_STATE"})
                .request();
    }

    /**
     * Runs when permission request 0 is granted. hasPic guards the first-picture read, so null is
     * passed when the collection has no pictures.
     */
    @PermissionSuccess(requestCode = 0)
    public void shareCollection() {

        boolean hasPic = detail.getCollectionPic().size() != 0;
        shareDialog = ShareDialog.showWithCollection(getActivity(),
                "collection", detail.getCollectionName(), detail.getScreeningId(),
                detail.getCollectionId(), detail.getCollectionExplain(), hasPic,
                hasPic ? detail.getCollectionPic().get(0) : null, detail.getScreeningId());
    }



    @Override
    public boolean onLongClick(View v) {
        // Grays the pressed field as feedback before its trimmed text is copied.
        TextView viewText = ((TextView) v);
        ((TextView) v).setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray));
        selectedText = viewText.getText().toString().trim();
        // A popup still open from an earlier long press is closed before it reopens under this
        // view.
        if (popup2.isShowing()) {
            popup2.dismiss();
        }

        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // A short 20 ms vibration.
        vibrator.vibrate(20);
        // setText on android.content.ClipboardManager replaces the clipboard contents with the
        // trimmed text.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(selectedText);
        popup2.showAsDropDown(v);
        // After 1000 ms, on the main thread, the popup closes and the field turns white again. A
        // second long press within that second starts its own timer.
        Observable.just(null).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                o -> resetTextBackground(viewText, o)
        );
        // Returns false, so the long press is not marked as consumed.
        return false;
    }

    /**
     * Runs one second after a long press and closes whatever popup is showing at that moment.
     */
    void resetTextBackground(TextView viewText, Object o) {
        popup2.dismiss();
        viewText.setBackgroundColor(viewText.getResources().getColor(R.color.white));
    }


}
