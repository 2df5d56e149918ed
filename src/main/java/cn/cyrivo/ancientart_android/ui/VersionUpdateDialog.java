/*
 * Offers an app update read from the VERSION_INFO shared preferences and, when accepted, downloads
 * the APK to external storage and hands it to the system installer. init fills the title and
 * description and, for a forced update, hides both the cancel button and the no-more-tip option.
 * Update now swaps the choice layout for the progress layout and starts the download. The download
 * callbacks drive the progress bar, restore the choice layout on failure, or check the file's
 * signature before launching the installer and closing. Cancel can record the offered version as
 * one not to prompt about again.
 */
package cn.cyrivo.ancientart_android.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;

import com.evlador.library.util.Logger;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionUpdateDialog extends BaseActivity {

    private String apkUrl = "";// 下载链接
    private String description = "";// 更新内容
    private String versionNum = "";// 最新版本的版本号
    private String versionName = "";// 最新的版本名
    private boolean isForce = false;//是否强制更新
    /**
     * Holds the offer stored under the VERSION_INFO name; init reads isForce, apkUrl, description,
     * versionNum and versionName from it, each defaulting to false or an empty string.
     */
    private SharedPreferences versionPrefs;
    private File apkFile;

    LinearLayout updateOrNoLayout;
    RelativeLayout progressLayout;

    private Button cancelButton;
    Button updateNowButton;
    private TextView contentText;
    ProgressBar progressBar;
    TextView loadStateText;
    private TextView titleText;
    private TextView errorText;

    private LinearLayout noMoreTipLayout;
    private CheckBox noMoreTipCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTranslucentStatus(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_dialog2;
    }



    @Override
    public void init() {
        updateOrNoLayout = (LinearLayout) findViewById(R.id.ly_updateorno);
        progressLayout = (RelativeLayout) findViewById(R.id.rl_update_progress);
        cancelButton = (Button) findViewById(R.id.avd_btn_updatecancel) ;
        updateNowButton = (Button) findViewById(R.id.avd_btn_updatenow) ;
        contentText = (TextView) findViewById(R.id.avd_tv_content) ;
        errorText = (TextView) findViewById(R.id.tv_error) ;
        titleText = (TextView) findViewById(R.id.avd_tv_title) ;
        progressBar = (ProgressBar) findViewById(R.id.avd_rb_progress) ;
        progressBar.setMax(100);
        loadStateText = (TextView) findViewById(R.id.avd_tv_loadstate) ;
        noMoreTipLayout = (LinearLayout) findView(R.id.avd_ll_notipmore) ;
        noMoreTipCheckBox = (CheckBox) findView(R.id.avd_rb_notipmore) ;
        versionPrefs = getSharedPreferences("VERSION_INFO", MODE_PRIVATE);
        // A forced update leaves only the update button, so the dialog cannot be dismissed from
        // its own buttons.
        isForce = versionPrefs.getBoolean("isForce", false);
        if (isForce) {
            cancelButton.setVisibility(View.GONE);
            noMoreTipLayout.setVisibility(View.GONE);
        }
        apkUrl = versionPrefs.getString("apkUrl", "");
        description = versionPrefs.getString("description", "");
        versionNum = versionPrefs.getString("versionNum", "");
        versionName = versionPrefs.getString("versionName", "");

        contentText.setText(description);
        titleText.setText("发现新版本(" + versionName + ")");

    }

    @Override
    public void initViews() {
        // doOnNext logs the analytics event on every tap, before the subscriber switches layouts
        // and starts the download.
        clicks(updateNowButton)
                .doOnNext(o -> onUpdateNowTracked(o))
                .subscribe(o -> showProgressAndDownload(o));
        clicks(cancelButton)
                .doOnNext(o -> onUpdateNowTrackedRetry(o))
                .subscribe(o -> saveNoMoreTipAndFinish(o));
    }

    final void onUpdateNowTracked(Object o) {
        MobclickAgent.onEvent(this, "VERSION_UPDATE_DIALOG_UPDATENOW");
    }

    final void showProgressAndDownload(Object o) {
        updateOrNoLayout.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        startDownload();
    }

    final void onUpdateNowTrackedRetry(Object o) {
        MobclickAgent.onEvent(this, "VERSION_UPDATE_DIALOG_UPDATENOW");
    }

    final void saveNoMoreTipAndFinish(Object o) {
        if (noMoreTipCheckBox.isChecked()) {
            SharedPreferences.Editor editor = versionPrefs.edit();
            editor.putString("noMoreTipVersion", versionNum);//保存不再提示的版本号
            // isNoMoreTip and the saved version are written together with commit, which writes
            // synchronously before finish runs.
            editor.putBoolean("isNoMoreTip", true);
            editor.commit();
        }
        finish();
    }


    // start download apk
    private void startDownload() {
        // check sdcard status
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.showShort("sd卡不可用，更新失败");
            updateOrNoLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.INVISIBLE);
            return;
        }
        Logger.log("更新开始---url="+apkUrl);
        // Tagging the request with apkUrl lets OkHttpUtils cancelTag stop it; FileCallBack saves
        // the body as download/AncientArt_Android.apk under external storage.
        OkHttpUtils.get().url(apkUrl).tag((Object) apkUrl).build().execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/download", "AncientArt_Android.apk") {
            @Override
            public void onError(Call call, Exception e,int id) {
                ToastUtil.showShort("版本更新失败");
                updateOrNoLayout.setVisibility(View.INVISIBLE);
                progressLayout.setVisibility(View.INVISIBLE);
                updateOrNoLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.INVISIBLE);
                // On failure the choice layout returns with the update button relabelled, so
                // another tap retries the whole download.
                updateNowButton.setText("重新更新");
            }

            @Override
            public void onResponse(File file,int id) {
                // installApk checks the file before launching the installer; the dialog closes
                // whether or not installation was started.
                installApk(file);
                finish();
            }

            @Override
            public void inProgress(float progress, long total,int id) {
                super.inProgress(progress, total,id);
                // progress is a fraction from 0 to 1 and the int cast truncates it to a
                // percentage, so 0.437 gives 43, which the filter drops, while 0.5 gives 50, which
                // reaches the progress bar on the main thread.
                Logger.log(((int) (progress * 100))+"");
               Observable.just((int)(progress*100))
                       .filter(VersionUpdateDialog::isProgressStep)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(this::updateProgress);
            }

            final void updateProgress(Integer integer){
                progressBar.setProgress(integer);
                loadStateText.setText((integer + "/100"));
            }
        });
    }

    /**
     * True for multiples of 5, so at most 21 distinct values from 0 to 100 update the bar.
     */
    static Boolean isProgressStep(Integer integer){
        return integer%5==0;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);// 去掉切换动画
    }


    /**
     * Accepts an archive only if it parses, carries at least one signature, declares this app's
     * package name and has exactly the same signature array, in the same order, as the installed
     * app; a failed lookup of the installed package yields false.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(File apkFile) {
        // A missing, unparseable or differently signed file is deleted when present and reported
        // as a failure instead of being installed.
        if (apkFile == null || !apkFile.exists() || !isSignedLikeThisApp(apkFile)) {
            if (apkFile != null) {
                apkFile.delete();
            }
            ToastUtil.showShort("版本更新失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is set so the installer starts in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
             // When an app targeting API 24 or later shares a file URI with another app,
             // FileUriExposedException is thrown, so the file is shared as a content URI from the
             // package's fileprovider authority with a read grant.
             Uri apkUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", apkFile);
             intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
             intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
             intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

}
