/*
 * Static path of the downloaded package, shared between the download and the receiver.
 */
package cn.cyrivo.ancientart_android.utils.update;

/**
 * 下载完成的安装包位置，下载结束前为 null；UpdateAppReceiver 据此打开安装界面
 */
public class ApkStorage {
    public static String apkPath = null;
}
