/*
 * Builds an update dialog from chained setters and downloads the package when the user confirms.
 * onUpdateClicked first checks storage permission; without it, it only asks for the permission,
 * and a forced update shows the dialog again. The download clears ApkStorage.apkPath, writes the
 * file to the external "download" folder and broadcasts each new whole percent below 100.
 * onResponse then stores the path and broadcasts 100, which tells UpdateAppReceiver the file is
 * ready.
 */
package cn.cyrivo.ancientart_android.utils.update;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 版本更新提示：UpdateConfig.with(activity)...show() 弹出更新对话框，确认后经 OkHttpUtils 在后台下载安装包，
 * 下载进度（0-100）以 ACTION_UPDATE 广播发给 UpdateAppReceiver，由它显示通知并在 100 时打开安装界面。
 */
public class UpdateConfig {
    /** 下载进度广播，extra "progress"（0-100）与 "title" */
    public static final String ACTION_UPDATE = "cn.cyrivo.ancientart_android.action.UPDATE_APP";
    /** 是否在通知栏显示下载进度 */
    public static boolean showNotification = true;
    /** 7.0 及以上是否通过 FileProvider 把安装包交给安装程序 */
    public static boolean useFileProvider = true;

    private final Activity activity;
    /**
     * Stays 0 unless requestCode is called.
     */
    private int requestCode;
    private String versionName = "";
    private int versionCode;
    private String apkUrl = "";
    private String description = "";
    private boolean forceUpdate;

    private UpdateConfig(Activity activity) {
        this.activity = activity;
    }

    public static UpdateConfig with(Activity activity) {
        return new UpdateConfig(activity);
    }

    /** 缺少存储权限时申请权限所用的请求码 */
    public UpdateConfig requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UpdateConfig versionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateConfig versionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UpdateConfig apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateConfig description(String description) {
        this.description = description;
        return this;
    }

    /** 强制更新：对话框不能取消，没有“以后再说” */
    public UpdateConfig forceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本(" + versionName + ")")
                .setMessage(description)
                .setCancelable(!forceUpdate)
                .setPositiveButton("立即更新", (dialog, which) -> onUpdateClicked());
        if (!forceUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private void onUpdateClicked() {
        // WRITE_EXTERNAL_STORAGE is needed because the package is saved outside the app's own
        // storage.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            Toast.makeText(activity, "请允许存储权限后再更新", Toast.LENGTH_SHORT).show();
            // The button press closed the non-cancelable dialog, so it is shown again to keep the
            // forced update in front of the user. In both cases the download starts only when the
            // button is pressed again after permission is granted.
            if (forceUpdate) {
                show();
            }
            return;
        }
        Toast.makeText(activity, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        final Context context = activity.getApplicationContext();
        // For versionName "2.1" this is the app's label followed by " 2.1"; every broadcast
        // carries it for the notification.
        final String title = context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + versionName;
        // Cleared so that a path from an earlier download cannot be opened before this one
        // completes.
        ApkStorage.apkPath = null;
        // The file name depends on versionCode, so 12 gives "AncientArt_Android_12.apk"; the URL
        // also serves as the request tag.
        OkHttpUtils.get().url(apkUrl).tag(apkUrl).build().execute(new FileCallBack(Environment.getExternalStorageDirectory() + "/download", "AncientArt_Android_" + versionCode + ".apk") {
            // Starts at -1 so that the first value, 0, is sent.
            private int lastProgress = -1;

            @Override
            public void inProgress(float progress, long total, int id) {
                // 100 is sent only after the file is complete and apkPath is set
                int percent = (int) (progress * 100);
                // progress is a fraction: 0.374 gives 37, which is sent once however many
                // callbacks report it, and 0.999 gives 99.
                if (percent != lastProgress && percent < 100) {
                    lastProgress = percent;
                    sendProgress(context, title, percent);
                }
            }

            @Override
            public void onResponse(File file, int id) {
                ApkStorage.apkPath = file.getAbsolutePath();
                sendProgress(context, title, 100);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "版本更新失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void sendProgress(Context context, String title, int progress) {
        Intent intent = new Intent(ACTION_UPDATE);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("progress", progress);
        intent.putExtra("title", title);
        context.sendBroadcast(intent);
    }
}
