/*
 * Lets the user pick images from folders on external storage and hands the chosen paths back to
 * the calling screen. On init it checks that external storage is mounted and starts an
 * AlbumScanTask. The scan result supplies the album list and a starting folder, whose file names
 * fill the grid through an ImageGridAdapter. Tapping the bottom bar builds a DirectoryPickerDialog
 * over the scanned albums, and picking a folder rebuilds the adapter for that folder.
 * confirmSelection puts the adapter's selected images into the result intent under the key
 * "album".
 */
package cn.cyrivo.ancientart_android.ui;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseTitleBarActivity;
import cn.cyrivo.ancientart_android.dialog.DirectoryPickerDialog;
import cn.cyrivo.ancientart_android.ui.widget.HeaderLayout;
import cn.cyrivo.ancientart_android.utils.album.AlbumInfo;
import cn.cyrivo.ancientart_android.utils.album.AlbumScanResult;
import cn.cyrivo.ancientart_android.utils.album.AlbumScanTask;
import cn.cyrivo.ancientart_android.utils.album.ImageGridAdapter;
import com.evlador.library.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AlbumActivity extends BaseTitleBarActivity implements DirectoryPickerDialog.OnDirSelectedListener {
    private GridView gridView;
    private ImageGridAdapter imageAdapter;
    private DirectoryPickerDialog albumDialog;

    private RelativeLayout bottomLayout;
    private TextView dirTextView;
    private TextView countTextView;

    /**
     * Starts as an empty list, so a picker dialog built before the scan finishes receives no
     * albums; onAlbumsScanned replaces the whole list.
     */
    private List<AlbumInfo> albums = new ArrayList<>();

    private File currentDir;

    private List<String> fileNames;

    /**
     * Upper limit on selectable images, passed to every adapter this screen builds; initExtras
     * reads it from the "needSelectAmount" extra and falls back to 1 when the extra is absent.
     */
    private int selectAmount = 1;

    @Override
    public void initExtras() {
        Intent intent = getIntent();
        selectAmount = intent.getIntExtra("needSelectAmount", 1);
    }

    @Override
    protected void initTitleBar(HeaderLayout headerLayout) {
        headerLayout.setTitleMode(HeaderLayout.TitleMode.TITLE_LEFT_RIGHT);
        headerLayout.setTitleWithBackButton("相册选择", this);
        headerLayout.setTitleWithRightText("相册选择", "完成", AlbumHeaderBackListener.create(this));
    }

    /**
     * 完成选择
     */
    final void confirmSelection() {
        // With no adapter yet, because the scan is still running or found nothing, the activity
        // finishes without setting a result. With an adapter but zero selections it stays open and
        // only shows a toast.
        if (imageAdapter != null) {
            ArrayList<String> selectedImages = imageAdapter.getSelectedImages();
            if (selectedImages.size() == 0) {
                Toast.makeText(this, "您还没有选择图片", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("album", selectedImages);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void init() {
        gridView = findView(R.id.album_gridView);
        dirTextView = findView(R.id.id_choose_dir);
        countTextView = findView(R.id.id_total_count);
        bottomLayout = findView(R.id.id_bottom_layout);
        scanExternalStorage();
    }

    @Override
    public void initViews() {
        // Every click on the bottom bar creates a fresh dialog over the current albums list and
        // replaces the one held in albumDialog.
        clicks(bottomLayout).subscribe(this::showAlbumDialog);
    }

    /**
     * 显示文件夹选择Dialog
     */
    void showAlbumDialog(Object view) {
        albumDialog = new DirectoryPickerDialog(this, albums);
        albumDialog.setOnDirSelectedListener(this);
    }

    /**
     * 扫描外部存储
     */
    private void scanExternalStorage() {
        // 判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Without mounted storage no scan runs, so albums stays empty and the grid never gets an
        // adapter.
        if (!sdCardExist) {
            Toast.makeText(this, "暂无外部存储",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        new AlbumScanTask(this, this::onAlbumsScanned).execute();
    }

    /**
     * 数据扫描完成
     */
    void onAlbumsScanned(AlbumScanResult result) {
        albums = result.getAlbums();
        // showCurrentDir treats a null root directory as "no images found" and shows a toast
        // instead of filling the grid.
        currentDir = result.getRootDir();
        showCurrentDir();
    }

    /**
     * 展示当前文件夹中数据
     */
    private void showCurrentDir() {
        if (currentDir == null) {
            ToastUtil.showShort("没有扫描到任何图片");
        } else {

            // Lists every entry of the root folder, then reverses the order, so names [a, b, c]
            // are shown as [c, b, a]. Arrays.asList returns a fixed-size list: reverse works in
            // place, but adding or removing entries would throw.
            fileNames = Arrays.asList(currentDir.list());
            Collections.reverse(fileNames);
            imageAdapter = new ImageGridAdapter(this, fileNames, R.layout.grid_item,
                    currentDir.getAbsolutePath(), selectAmount);
            gridView.setAdapter(imageAdapter);
            countTextView.setText(fileNames.size() + "张");
            dirTextView.setText(currentDir.getName());
        }
    }

    @Override
    public void onDirSelected(AlbumInfo dir) {
        // For a picked folder, the names are filtered through isImageFile before they are
        // reversed. The count label shows dir.getCount() from the album info.
        currentDir = new File(dir.getDirPath());
        fileNames = Arrays.asList(currentDir.list(AlbumActivity::isImageFile));
        Collections.reverse(fileNames);
        imageAdapter = new ImageGridAdapter(getApplicationContext(), fileNames, R.layout.grid_item,
                currentDir.getAbsolutePath(), selectAmount);
        gridView.setAdapter(imageAdapter);
        countTextView.setText(dir.getCount() + "张");
        dirTextView.setText(dir.getName());

        // Dismisses the dialog created in showAlbumDialog once the grid has been rebuilt for the
        // new folder.
        albumDialog.dismiss();

    }

    /**
     * Filter for File.list that accepts names ending in lowercase ".jpg", ".png" or ".jpeg". The
     * test is case-sensitive, so "A.JPG" is rejected, and the dir argument is not used.
     */
    static boolean isImageFile(File dir, String filename) {

        if (filename.endsWith(".jpg") || filename.endsWith(".png")
                || filename.endsWith(".jpeg"))
            return true;
        return false;
    }
}
