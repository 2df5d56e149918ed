/*
 * Backs an adapter-driven view with a list of image addresses. Each address is shown in a
 * centre-cropped ImageView that Glide fills from it, and the position serves as both the item id
 * and the index into the list.
 */
package cn.cyrivo.ancientart_android.ui.widget.gallery.flow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One picture per address, loaded into an ImageView.
 */
public class PicturePagerAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> urls;

    public PicturePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView when the caller passes one; any other view is replaced by a
        // new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey backdrop shows until the image fills the view.
        imageView.setBackgroundColor(0xFFDDDDDD);
        Glide.with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }
}
