/*
 * Builds a color filter that turns every pixel into one solid color while keeping each pixel's own
 * alpha.
 */
package cn.cyrivo.ancientart_android.utils;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

/**
 * 色彩过滤工厂类
 * 
 *
 */
public class ColorFilterFactory {

	/**
	 * 生成对应颜色过滤的颜色过滤器
	 * 
	 * @param color 颜色整数值
	 * @return 颜色过滤器
	 */
	public static ColorFilter createColorFilter(int color) {
		int R = (color & 0xff0000) / 0xffff;
		int G = (color & 0xff00) / 0xff;
		int B = color & 0xff;

		// Source colors get zero weight; R, G and B sit in the offset column, and the last row
		// copies source alpha.
		float[] matrix = new float[] { 0, 0, 0, 0, R, 0, 0, 0, 0, G, 0, 0, 0, 0, B, 0, 0, 0, 1, 0 };
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		return filter;
	}

}
