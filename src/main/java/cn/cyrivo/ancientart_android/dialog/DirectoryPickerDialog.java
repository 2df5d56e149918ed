/*
 * Shows a full-width dialog anchored to the bottom that lists album directories and reports the
 * one the user taps. The constructor does all the setup: it reads the display into the shared
 * static displayMetrics, sizes the window, shows it, then sets the list layout and binds each
 * AlbumInfo to a row through CommonAdapter. A tap travels through DirectoryItemClickListener to
 * onDirItemClick, which hands the chosen AlbumInfo to the listener given to
 * setOnDirSelectedListener.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cyrivo.ancientart_android.R;
import cn.cyrivo.ancientart_android.utils.DialogWindowUtils;
import cn.cyrivo.ancientart_android.utils.NavigationBarUtils;
import cn.cyrivo.ancientart_android.utils.album.AlbumInfo;
import cn.cyrivo.ancientart_android.utils.album.CommonAdapter;
import cn.cyrivo.ancientart_android.utils.album.ViewHolder;

import java.util.List;

/**
 * Dialog listing image directories
 */
public class DirectoryPickerDialog {
    private Dialog dialog;
    private Context context;
    private OnDirSelectedListener listener;
    private ListView listView;
    private static final float ROUNDING_OFFSET = 0.5f;
    /**
     * This field is static and every constructor overwrites it, so dpToPx uses the metrics of the
     * most recently built picker and finds null before the first one is built.
     */
    private static DisplayMetrics displayMetrics = null;


    public DirectoryPickerDialog(final Context context, final List<AlbumInfo> dirs) {
        this.context = context;
        dialog = new AlertDialog.Builder(context, R.style.camera_dialog_no_screen).create();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        boolean hasNavigationBar = NavigationBarUtils.hasNavigationBar(wm);
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog height is 70% of the screen height, truncated; for example, 1920 pixels gives
        // 1344.
        int windowHeight = (int) (displayMetrics.heightPixels * 0.70d);
        // The 42dp spacing is converted with the metrics just read, so displayMetrics must already
        // be set here; at density 2.0 it is 84 pixels.
        int space = dpToPx(42);
        // When a navigation bar is reported, its height is added to the spacing value passed to
        // setDialogBounds; otherwise only the 42dp spacing is passed.
        if (hasNavigationBar) {
            DialogWindowUtils.setDialogBounds(dialog, Gravity.BOTTOM, 0, space + NavigationBarUtils.getNavigationBarHeight(context), WindowManager.LayoutParams.MATCH_PARENT, windowHeight);
        } else {
            DialogWindowUtils.setDialogBounds(dialog, Gravity.BOTTOM, 0, space, WindowManager.LayoutParams.MATCH_PARENT, windowHeight);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The content view is set only after show(): show() builds the AlertDialog, which installs
        // its own layout, and the later setContentView replaces it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.list_dir);
        window.setWindowAnimations(R.style.camera_dialog_enter_exit);
        listView = (ListView) window.findViewById(R.id.id_list_dir);
        listView.setAdapter(new CommonAdapter<AlbumInfo>(context, dirs,
                R.layout.list_dir_item) {
            @Override
            public void convert(ViewHolder viewHolder, AlbumInfo dirBean) {
                viewHolder.setText(R.id.id_dir_item_name, dirBean.getName());
                viewHolder.setImage(R.id.id_dir_item_image,
                        dirBean.getImagePath());
                viewHolder.setText(R.id.id_dir_item_count, dirBean.getCount() + "张");
            }
        });

        // The listener gets the same dirs list as the adapter, so a row position maps straight to
        // its AlbumInfo.
        listView
                .setOnItemClickListener(
                        DirectoryItemClickListener.create(this, dirs));
    }

    final void onDirItemClick(List dirs, AdapterView adapterView, View view, int position, long id) {
        // With no listener set, a tap does nothing; this method never dismisses the dialog itself.
        if (this.listener != null) {
            this.listener.onDirSelected((AlbumInfo) dirs.get(position));
        }
    }


    /**
     * Converts dp to pixels using the display metrics captured in the constructor.
     */
    public static int dpToPx(int dp) {
        // Adds 0.5 for positive dp and -0.5 otherwise before the int cast truncates toward zero,
        // so halves round away from zero; at density 2.625, 42dp gives 110.25 + 0.5 = 110.75,
        // which becomes 110.
        return (int) (((dp > 0 ? ROUNDING_OFFSET : -ROUNDING_OFFSET) + (displayMetrics.density * dp)));
    }

    public interface OnDirSelectedListener {
        void onDirSelected(AlbumInfo selectDir);
    }

    public void setOnDirSelectedListener(OnDirSelectedListener listener) {
        this.listener = listener;
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
