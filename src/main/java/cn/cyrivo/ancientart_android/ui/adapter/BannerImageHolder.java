/*
 * Supplies banner pages for ConvenientBanner: createView builds an ImageView that stretches its
 * image with FIT_XY, and UpdateUI loads the page's image string into it.
 */
package cn.cyrivo.ancientart_android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evlador.library.glide.ImageLoader;

public class BannerImageHolder implements Holder<String> {

    /**
     * Set in createView, so UpdateUI relies on createView having run first for this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.loadImage(imageView, data, 0);
    }
}
