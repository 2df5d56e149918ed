/*
 * Turns download-progress broadcasts into a progress notification and, at 100, into an install
 * prompt. Each broadcast carries an int progress (default 0) and a title; when
 * UpdateConfig.showNotification is set, notification id 1 is rebuilt with a bar out of 100. At
 * progress 100 that notification is cancelled and, if ApkStorage.apkPath is set, an ACTION_VIEW
 * intent for the APK file is started.
 */
package cn.cyrivo.ancientart_android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.utils.update.ApkStorage;
import cn.cyrivo.ancientart_android.utils.update.UpdateConfig;

import java.io.File;

public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        int progress = intent.getIntExtra("progress", 0);

        String title = intent.getStringExtra("title");

        NotificationManager notificationManager = null;
        if (UpdateConfig.showNotification) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // 设置第一行标题
            builder.setContentTitle("正在下载 " + title);
            // 设置通知的显示图标
            builder.setSmallIcon(R.drawable.app_logo);
            // 设置通知的进度条
            builder.setProgress(100, progress, false);

            Notification notification = builder.build();

            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Reusing id 1 replaces the earlier notification, so progress 30 then 60 updates one
            // bar instead of stacking two.
            notificationManager.notify(1, notification);
        }

        // Only exactly 100 triggers the install step; smaller values just update the bar.
        if (progress == 100) {
            // notificationManager stays null when notifications are off, so nothing is cancelled
            // then.
            if (notificationManager != null) {
                notificationManager.cancel(1);
            }
            // 打开安装界面
            if (ApkStorage.apkPath != null) {
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                File apkFile = new File(ApkStorage.apkPath);

                if (UpdateConfig.useFileProvider && Build.VERSION.SDK_INT >= 24) {
                    //版本在7.0以上是不能直接通过uri访问的
                    installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);

                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    // Below API 24, or when useFileProvider is off, the plain file URI is used.
                    installIntent.setDataAndType(Uri.fromFile(apkFile),
                            "application/vnd.android.package-archive");
                }
                // Added in both branches, because starting an activity from a receiver context
                // needs a new task.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installIntent);
            }
        }
    }
}
