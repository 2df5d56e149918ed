/*
 * Presents an app update in two pages, an offer page and a download page, configured from the
 * VERSION_INFO shared preferences. Update now switches to the download page and downloads the APK
 * to external storage, posting progress in steps of 5 percent, and a finished download must pass a
 * signature check before the system installer is launched. Without a forced update the screen
 * closes once the download ends, and cancelling may record the version as not to be prompted
 * again. With a forced update both cancel buttons and the no-more-tip option are hidden, the
 * background button stays disabled until the download ends and then becomes an install button, and
 * back cancels the download and calls finishAll on ActivityStack.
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
import cn.cyrivo.ancientart_android.global.ActivityStack;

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

public class VersionUpdateDialogActivity extends BaseActivity {

    private RelativeLayout page1Layout;
    private RelativeLayout page2Layout;
    private LinearLayout noMoreTipLayout;

    Button cancelButton;
    private Button cancelPage2Button;
    private Button updateNowButton;
    Button loadBackgroundButton;
    private CheckBox noMoreTipCheckBox;
    private TextView titleText;
    private TextView contentText;
    TextView errorText;
    ProgressBar progressBar;
    TextView loadStateText;
    TextView loadingTipText;
    private SharedPreferences versionPrefs;

    private String apkUrl="";// 下载链接
    private String description="";// 更新内容
    private String versionNum="";// 最新版本的版本号
    private String versionName="";// 最新的版本名
    /**
     * Read once in init; it decides which controls show, what the background button does, whether
     * the screen closes after downloading and how back behaves.
     */
    boolean isForce = false;    //是否强制更新
    /**
     * Set only after a forced download completes, so it is null until then; onInstallOrExit passes
     * it to installApk.
     */
    File apkFile;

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
        return R.layout.activity_version_dialog1;
    }


    @Override
    public void init() {
        page1Layout = (RelativeLayout) findView(R.id.avd_rl_page1);
        page2Layout = (RelativeLayout) findView(R.id.avd_rl_page2);
        noMoreTipLayout = (LinearLayout) findView(R.id.avd_ll_notipmore);
        cancelButton = (Button) findView(R.id.avd_btn_cancle) ;
        cancelPage2Button = (Button) findView(R.id.avd_btn_cancle_page2);
        updateNowButton = (Button) findView(R.id.avd_btn_updatenow) ;
        loadBackgroundButton = (Button) findView(R.id.avd_btn_loadbackground) ;
        noMoreTipCheckBox = (CheckBox) findView(R.id.avd_rb_notipmore) ;
        titleText = (TextView) findView(R.id.avd_tv_title) ;
        contentText = (TextView) findView(R.id.avd_tv_content) ;
        errorText = (TextView) findView(R.id.avd_tv_errortip) ;
        progressBar = (ProgressBar) findView(R.id.avd_rb_progress) ;
        progressBar.setMax(100);
        loadStateText = (TextView) findView(R.id.avd_tv_loadstate) ;
        loadingTipText = (TextView) findView(R.id.avd_tv_loadingtip) ;
        versionPrefs = getSharedPreferences("VERSION_INFO",MODE_PRIVATE);
        isForce = versionPrefs.getBoolean("isForce",false);
        apkUrl = versionPrefs.getString("apkUrl","");
        description = versionPrefs.getString("description","");
        versionNum = versionPrefs.getString("versionNum","");
        versionName = versionPrefs.getString("versionName","");

        // For a forced update the background button starts greyed out, unclickable and labelled as
        // downloading; onResponse later re-enables it.
        if(isForce){
            cancelButton.setVisibility(View.GONE);
            cancelPage2Button.setVisibility(View.GONE);
            noMoreTipLayout.setVisibility(View.GONE);
            loadingTipText.setVisibility(View.GONE);
            loadBackgroundButton.setText("下载中...");
            loadBackgroundButton.setClickable(false);
            loadBackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_versionbg_gray));
        }
        contentText.setText(description);
        titleText.setText("【"+versionName+"】 新版上线");

    }

    @Override
    public void initViews() {
        clicks(updateNowButton)
                .doOnNext(o -> onUpdateNowTracked(o))
                .subscribe(o -> showProgressPage(o));
        clicks(loadBackgroundButton)
                .doOnNext(o -> onLoadBackgroundTracked(o))
                .subscribe(o -> onInstallOrExit(o));
        // Cancelling on the download page stops the in-flight request through its apkUrl tag
        // before closing the screen.
        clicks(cancelPage2Button)
                .subscribe(o -> {
                    OkHttpUtils.getInstance().cancelTag(apkUrl);
                    finish();
                });



        // doOnNext logs the cancel event on every tap before the no-more-tip choice is saved.
        clicks(cancelButton)
                .doOnNext(o -> onCancelTracked(o))
                .subscribe(o -> saveNoMoreTipAndFinish(o));
    }

    final void onUpdateNowTracked(Object o) {
        MobclickAgent.onEvent(this, "VERSION_UPDATE_DIALOG_UPDATENOW");
    }

    final void showProgressPage(Object o) {
        page1Layout.setVisibility(View.GONE);
        page2Layout.setVisibility(View.VISIBLE);
        startDownload();
    }

    final void onLoadBackgroundTracked(Object o) {
        MobclickAgent.onEvent(this, "VERSION_UPDATE_DIALOG_LOAD_BACKGROUND");
    }

    final void onInstallOrExit(Object o) {

        // The action depends on the button's label: only onResponse in forced mode sets the
        // install label, so that label means a finished download is waiting in apkFile.
        if("点击安装".equals(loadBackgroundButton.getText().toString())){
            installApk(apkFile);
        }else{
            // Before that label appears a forced update ignores the tap, while an unforced one
            // closes the screen without cancelling the tagged request.
            if(isForce)
                return;
            else
                finish();
        }
    }

    final void onCancelTracked(Object o) {
        MobclickAgent.onEvent(this, "VERSION_UPDATE_DIALOG_CANCLE");
    }

    private void saveNoMoreTipAndFinish(Object o) {
        if(noMoreTipCheckBox.isChecked()){
            SharedPreferences.Editor editor = versionPrefs.edit();
            editor.putString("noMoreTipVersion", versionNum);//保存不再提示的版本号
            editor.putBoolean("isNoMoreTip", true);
            // commit writes synchronously, so the saved preference is in place before finish.
            editor.commit();
        }
        finish();
    }


    // start download apk
    private void startDownload() {
        // check sdcard status
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.showShort("sd卡不可用，更新失败");
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("版本更新失败");
            return;
        }
        Logger.log("更新开始---url="+apkUrl);
        // The apkUrl tag is what cancelTag in the page-two cancel handler and in onBackPressed
        // uses to stop this download.
        OkHttpUtils.get().url(apkUrl).tag((Object) apkUrl).build().execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/download", "AncientArt_Android.apk") {
            @Override
            public void onError(Call call, Exception e,int id) {
                ToastUtil.showShort("版本更新失败");
                // Errors only reveal the error text and leave the download page open.
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("版本更新失败");
            }

            @Override
            public void onResponse(File file,int id) {
                // The installer is launched immediately in both modes; in forced mode the screen
                // then stays open and keeps the file so the user can install again from the
                // background button.
                installApk(file);
                if(!isForce){
                    finish();
                }else{
                    loadingTipText.setText("下载完成！");
                    loadBackgroundButton.setText("点击安装");
                    loadingTipText.setVisibility(View.VISIBLE);
                    loadBackgroundButton.setClickable(true);
                    // cancelButton is made visible again after init hid it for the forced update.
                    cancelButton.setVisibility(View.VISIBLE);
                    loadBackgroundButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_versionbg_pink));
                    apkFile = file;
                }
            }

            @Override
            public void inProgress(float progress, long total,int id) {
                super.inProgress(progress, total,id);
                // The percentage is the truncated progress fraction, for example 0.999 gives 99,
                // which the filter drops, while 1.0 gives 100; only multiples of 5 reach
                // updateProgress on the main thread.
                Logger.log(((int) (progress * 100))+"");
                Observable.just((int)(progress*100))
                        .filter(this::isProgressStep)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VersionUpdateDialogActivity.this::updateProgress);
            }
            Boolean isProgressStep(Integer integer){
                return integer%5==0;
            }

        });
    }

    /**
     * Runs on the main thread through observeOn, setting the bar and a label such as 45/100
     * against the maximum of 100 set in init.
     */
    final void updateProgress(Integer integer){
        Logger.log("TestSS=",integer+"");
        progressBar.setProgress(integer);
        loadStateText.setText((integer + "/100"));
    }



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);// 去掉切换动画
    }

    @Override
    public void onBackPressed() {
        // In forced mode back cancels the download, finishes this screen and calls finishAll on
        // ActivityStack instead of the default back behaviour.
        if(isForce){
            OkHttpUtils.getInstance().cancelTag(apkUrl);
            finish();
            ActivityStack.getInstance().finishAll();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * The archive must parse, carry at least one signature, declare this package name and match
     * the installed app's signature array in order; a failed lookup of the installed package gives
     * false.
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
        // Null, missing or mismatched files are deleted when present and reported with a toast
        // rather than installed.
        if (apkFile == null || !apkFile.exists() || !isSignedLikeThisApp(apkFile)) {
            if (apkFile != null) {
                apkFile.delete();
            }
            ToastUtil.showShort("版本更新失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            // When an app targeting API 24 or later shares a file URI with another app,
            // FileUriExposedException is thrown, so a content URI from the fileprovider authority
            // is used with a read grant.
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
        }
        startActivity(intent);

    }

}
