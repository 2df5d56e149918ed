/*
 * Item-click adapter for DirectoryPickerDialog that keeps the dialog and the directory list and
 * hands both, with the adapter view, row view, position and id of each tap, to onDirItemClick.
 */
package cn.cyrivo.ancientart_android.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class DirectoryItemClickListener implements AdapterView.OnItemClickListener {
    private final DirectoryPickerDialog dialog;
    /**
     * This is the same list that backs the ListView adapter, so a tapped position indexes it
     * directly.
     */
    private final List dirs;

    private DirectoryItemClickListener(DirectoryPickerDialog directoryPickerDialog, List list) {
        this.dialog = directoryPickerDialog;
        this.dirs = list;
    }

    public static AdapterView.OnItemClickListener create(DirectoryPickerDialog directoryPickerDialog, List list) {
        return new DirectoryItemClickListener(directoryPickerDialog, list);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.dialog.onDirItemClick(this.dirs, adapterView, view, position, id);
    }
}
