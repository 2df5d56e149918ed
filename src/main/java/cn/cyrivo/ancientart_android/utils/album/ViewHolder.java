/*
 * Inflates a row layout once and stores itself as the row view's tag, so a recycled row leads back
 * to its holder. It also caches child views looked up by id. setText and setImage return the
 * holder, so calls can be chained.
 */
package cn.cyrivo.ancientart_android.utils.album;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * CommonAdapter 的条目：缓存条目中按 id 找到的子 View
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the ListView adds the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A non-null convertView must be a row made here; otherwise its tag is not a ViewHolder
        // and the cast fails.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** 显示本地图片文件 */
    public ViewHolder setImage(int viewId, String path) {
        ImageView view = getView(viewId);
        // Loads the path as a local file and center-crops it to fill the ImageView.
        Glide.with(view.getContext()).load(new File(path)).centerCrop().into(view);
        return this;
    }
}
