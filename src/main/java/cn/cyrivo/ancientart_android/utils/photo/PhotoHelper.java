/*
 * Starts either the system camera, which writes to a new file in the app's cache through a
 * FileProvider URI, or the app's AlbumActivity, each with its own request code. The host Activity
 * forwards onActivityResult to handleResult, which reports a camera photo path or a list of chosen
 * paths to the listener. cameraFile is shared between openCamera and handleResult, so the same
 * PhotoHelper instance must receive the result.
 */
package cn.cyrivo.ancientart_android.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.cyrivo.ancientart_android.ui.AlbumActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照或从相册选图，结果在 Activity 的 onActivityResult 中交给 handleResult
 */
public class PhotoHelper {
    private static final int REQUEST_CAMERA = 1101;
    private static final int REQUEST_GALLERY = 1102;
    /** 相册一次最多选的张数 */
    private static final int MAX_GALLERY_COUNT = 9;

    private final Activity activity;
    private File cameraFile;

    public interface PhotoResultListener {
        void onCameraPhoto(String path);

        void onGalleryPhotos(ArrayList<String> paths);
    }

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }

    /** 相机拍照，照片存到应用缓存目录 */
    public void openCamera() {
        File dir = new File(activity.getCacheDir(), "camera");
        dir.mkdirs();
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider" and must match the FileProvider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo to the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** 打开应用内相册（AlbumActivity），选中的图片路径以 "album" 返回 */
    public void openGallery() {
        Intent intent = new Intent(activity, AlbumActivity.class);
        // "needSelectAmount" and the "album" result extra are the keys AlbumActivity must read and
        // answer with.
        intent.putExtra("needSelectAmount", MAX_GALLERY_COUNT);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** 只处理本类发出的请求，且只处理 RESULT_OK */
    public void handleResult(int requestCode, int resultCode, Intent data, PhotoResultListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A zero-length file means nothing was written, so no photo is reported.
        if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
            listener.onCameraPhoto(cameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("album");
            if (paths != null) {
                listener.onGalleryPhotos(paths);
            }
        }
    }
}
