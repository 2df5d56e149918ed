/*
 * Builds the ImageView for one banner page from the banner layout, then sets its scale type and
 * background by banner mode; only the non-full-screen branch loads imageUrl.
 */
package cn.cyrivo.ancientart_android.ui.widget.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import cn.cyrivo.ancientart_android.R;

/**
 * 广告图片工具类
 */
public class AdImageUtil {

    // 获取Banner图
	public static ImageView createBannerImage(Context context, String imageUrl, boolean fullScreenBanner) {
		// Kept as the return value if inflation throws OutOfMemoryError, which is caught and
		// ignored.
		ImageView imageView = new ImageView(context);
		try {
			imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
			if (fullScreenBanner) {
				 imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				 imageView.setBackgroundColor(context.getResources().getColor(R.color.ad_bg_18));
			 } else {
				 imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				 //设置背景色
				 imageView.setBackgroundColor(android.graphics.Color.BLACK);
				 //没图片，避免加载默认图
				 com.evlador.library.glide.ImageLoader.loadImageWithThumbnail(imageView, imageUrl, 0,0);
			 }
		} catch (OutOfMemoryError e) {
			// 图片异常
		}

		return imageView;
	}
}
