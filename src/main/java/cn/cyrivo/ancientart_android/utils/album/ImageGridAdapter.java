/*
 * Binds the file names of one folder to a grid of thumbnails and keeps a selection of full paths,
 * capped at selectAmount. Each bind shows the row's selected state from selectedImages and sets a
 * click listener that adds or removes that path.
 */
package cn.cyrivo.ancientart_android.utils.album;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cyrivo.ancientart_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个文件夹中的图片网格，点选图片，最多选 selectAmount 张
 */
public class ImageGridAdapter extends CommonAdapter<String> {
    private final String dirPath;
    private final int selectAmount;
    /**
     * Holds full paths in the order they were picked; getSelectedImages returns this same list.
     */
    private final ArrayList<String> selectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, List<String> fileNames, int layoutId, String dirPath, int selectAmount) {
        super(context, fileNames, layoutId);
        this.dirPath = dirPath;
        this.selectAmount = selectAmount;
    }

    @Override
    public void convert(ViewHolder viewHolder, String fileName) {
        final String path = dirPath + "/" + fileName;
        viewHolder.setImage(R.id.id_item_image, path);
        ImageView image = viewHolder.getView(R.id.id_item_image);
        ImageView select = viewHolder.getView(R.id.id_item_select);
        // A recycled row may still show another image's state, so the state is reapplied from the
        // list on each bind.
        showSelected(image, select, selectedImages.contains(path));
        // The listener is set anew on every bind, so a recycled row always acts on its current
        // path.
        image.setOnClickListener(v -> {
            // remove returns true only if the path was already selected, so a click on a selected
            // image deselects it.
            if (selectedImages.remove(path)) {
                showSelected(image, select, false);
            } else if (selectedImages.size() >= selectAmount) {
                Toast.makeText(context, "最多选择" + selectAmount + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                selectedImages.add(path);
                showSelected(image, select, true);
            }
        });
    }

    private static void showSelected(ImageView image, ImageView select, boolean selected) {
        select.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        if (selected) {
            // A semi-transparent black filter darkens the thumbnail of a selected image.
            image.setColorFilter(Color.parseColor("#77000000"));
        } else {
            image.clearColorFilter();
        }
    }

    /** 已选图片的完整路径，按选择顺序 */
    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }
}
