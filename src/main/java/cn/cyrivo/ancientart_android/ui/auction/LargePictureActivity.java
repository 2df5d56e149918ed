/*
 * Full-screen image viewer. It reads image URLs and a start position from the intent and shows
 * each image in a zoomable PhotoView inside a ViewPager. A tap on an image closes the screen. A
 * long press, or the save text, opens a bottom popup whose save button downloads the current image
 * on a worker thread, writes it as PNG and reports the result on the UI thread.
 */
package cn.cyrivo.ancientart_android.ui.auction;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.base.BaseActivity;
import cn.cyrivo.ancientart_android.ui.widget.RotateLoading;
import cn.cyrivo.ancientart_android.ui.widget.imagescale.PhotoView;
import cn.cyrivo.ancientart_android.utils.ImageFileUtils;

import com.evlador.library.glide.ImageLoader;
import com.evlador.library.util.Logger;
import com.evlador.library.util.StatusBarConfig;
import com.evlador.library.util.ToastUtil;

import java.util.ArrayList;

/**
 * 点击查看全屏图片
 */
public class LargePictureActivity extends BaseActivity {

    /**
     * 横向滑动控件，多张图片
     */
    ViewPager pager;
    /**
     * Filled from the "images" extra in init. Page count, logging and saving all read it.
     */
    ArrayList<String> imageUrls;

    private ImageView imageView;
    private RotateLoading loading;
    private int position;
    private TextView savePhotoView;
    private PopupWindow popupWindow = null;
    private RelativeLayout rootLayout;

    /**
     * Uses the same keys that init reads back with getSerializableExtra and getIntExtra.
     */
    public static Bundle buildArguments(ArrayList<String> list, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("images", list);
        bundle.putInt("position", position);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and the full-screen flags are set before super.onCreate, because
        // requestWindowFeature must be called before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_large_picture_activity;
    }

    @Override
    public void init() {
        pager = (ViewPager) findView(R.id.pager);
        savePhotoView = (TextView) findView(R.id.tv_save_photo);
        rootLayout = (RelativeLayout) findView(R.id.ry_large_picture);
        // Started here and stopped in onDestroy.
        loading = new RotateLoading(this);
        loading.setVisibility(View.VISIBLE);
        loading.setMinimumWidth(50);
        loading.start();
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("images");
        // Falls back to the first image when no position was given.
        position = getIntent().getIntExtra("position", 0);
        Logger.log("图片几张：" + imageUrls.size() + "  显示第几张：" + position);
        // The 15 dp page gap is converted to pixels; for example, a density of 3.0 gives 45 px.
        pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            // Each page builds a new PhotoView, and destroyItem removes it again, so only the
            // pages the pager keeps stay in the container.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(LargePictureActivity.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadImageWithThumbnail(photoView, imageUrls.get(position), R.drawable.sanchaydetail_defaulticon, R.drawable.sanchaydetail_defaulticon);
                Logger.log("图片URL==" + imageUrls.get(position));
                photoView.setOnLongClickListener(this::onPhotoLongClick);
                photoView.setOnClickListener(this::onPhotoClick);

                container.addView(photoView);
                return photoView;
            }

            // The popup is opened for the pager's current item, not for the position this view was
            // created with.
            final boolean onPhotoLongClick(View view) {
                showPopupWindow(pager.getCurrentItem());
                return false;
            }

            final void onPhotoClick(View view) {
                finish();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Scrolls to the start page with animation.
        pager.setCurrentItem(position,true);

    }

    /**
     * The save text opens the same popup as a long press.
     */
    void saveCurrentPhoto(Object object) {
        showPopupWindow(pager.getCurrentItem());
    }

    @Override
    public void initViews() {
        clicks(savePhotoView).subscribe(this::saveCurrentPhoto);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loading.stop();
    }

    /**
     * A new PopupWindow is built on every call and replaces the field, so the dismiss handlers act
     * on the newest one. The position is captured for the save button when the popup is shown.
     */
    final void showPopupWindow(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_largepicture_layout, null);
        Button btn_savePhoto = (Button) view.findViewById(R.id.pw_btn_savePhoto);
        Button btn_cancel = (Button) view.findViewById(R.id.pw_btn_cancle);
        RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.ry_popupwindow);
        rootLayout.setOnClickListener(this::onPopupRootClick);
        btn_cancel.setOnClickListener(this::onPopupCancelClick);
        btn_savePhoto.setOnClickListener(v -> savePhotoAsync(position, v));
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, 500);
        popupWindow.setTouchInterceptor(this::onTouchOutside);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The height set here overrides the 500 passed to the constructor.
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(createPopupBackground());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(this.rootLayout, Gravity.BOTTOM, 0, 0);
    }

    final void onPopupRootClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    final void onPopupCancelClick(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The progress dialog is shown first; showSaveResult hides it after the worker thread
     * finishes.
     */
    void savePhotoAsync(int position, View view) {
        showLoadingMessage("");
        new Thread(() -> writeImageToFile(position)).start();
    }

    /**
     * Downloading and writing run off the UI thread; the toast and popup changes are posted back
     * with runOnUiThread.
     */
    final void writeImageToFile(int position) {
        int state = ImageFileUtils.saveBitmapAsPng(ImageFileUtils.downloadBitmap(imageUrls.get(position)));
        runOnUiThread(() -> showSaveResult(state));
    }

    /**
     * Only -1, 0, 1 and 3 produce a toast, and only 0 also scans the saved file into media. Any
     * other value just dismisses the popup and hides the progress dialog.
     */
    final void showSaveResult(int state) {
        if (state == -1) {
            ToastUtil.showShort("sd卡不存在");
        } else if (state == 0) {
            ImageFileUtils.scanMediaFile(this, ImageFileUtils.getSavedFile());
            ToastUtil.showShort("图片保存成功");
        } else if (state == 1) {
            ToastUtil.showShort("图片保存失败");
        } else if (state == 3) {
            ToastUtil.showShort("内存不足");
        }
        if (popupWindow.isShowing())
            popupWindow.dismiss();
        hideProgress();
    }

    /**
     * Consumes touches outside the popup and dismisses it; any other touch is passed on.
     */
    boolean onTouchOutside(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * Transparent, so only the inflated layout is visible.
     */
    private Drawable createPopupBackground() {
        ShapeDrawable bgdrawable = new ShapeDrawable(new OvalShape());
        bgdrawable.getPaint().setColor(getApplicationContext().getResources().getColor(android.R.color.transparent));
        return bgdrawable;
    }


    /**
     * Every close, including a tap on an image, plays the slide-out-to-bottom exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_stay_y, R.anim.slide_out_to_bottom);
    }

    @Override
    public StatusBarConfig getStatusBarConfig() {
        return new StatusBarConfig(false, 0);
    }

}
