/*
 * Crops a Glide bitmap to a centred square and paints it as a filled circle, and when a width and
 * color were given it also strokes a ring just inside the edge. The three-argument constructor
 * prepares the ring paint, transform builds the circle, and getId makes the ring settings part of
 * Glide's cache key.
 */
package com.evlador.library.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBorderTransformation extends BitmapTransformation {
	private float borderWidth;
	private Paint borderPaint;

	/**
	 * Leaves borderPaint null and borderWidth 0, so only the plain circle is drawn.
	 */
	public CircleBorderTransformation(Context context) {
		super(context);
	}

	public CircleBorderTransformation(Context context, int border_width, int border_color) {
		super(context);
		// The width arrives in dp and is scaled by the system display density, so 2 at density 2
		// gives a 4 px stroke.
		this.borderWidth = border_width * Resources.getSystem().getDisplayMetrics().density;
		this.borderPaint = new Paint();
		this.borderPaint.setDither(true);
		this.borderPaint.setAntiAlias(true); // 抗锯齿
		this.borderPaint.setColor(border_color); // 边线颜色
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setStrokeWidth(borderWidth); // 边线宽度
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
			int outWidth, int outHeight) {
		return cropCircle(pool, toTransform);
	}

	private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
		if (source == null) return null;

		// The side is the shorter edge less half the stroke, truncated. A 200x300 source with a 4
		// px stroke gives 198, and then x = 1 and y = 51 centre the crop.
		int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth/2);
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;

		Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

		// Reuses a pooled bitmap when one fits and otherwise allocates one. The output size comes
		// only from the source; outWidth and outHeight play no part.
		Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		if(borderPaint != null){
			// A stroke is centred on its path, so shrinking the radius by half the width keeps the
			// whole ring inside the bitmap: radius 97 with a 4 px stroke paints from 95 to 99.
			canvas.drawCircle(r, r, r-borderWidth/2, borderPaint);
		}
		return result;
	}

	@Override
	public String getId() {
		// Width and color go into the id so that differently bordered results are cached apart.
		// The no-border form uses the bare class name.
		return getClass().getName() + (borderPaint == null ? "" : "(" + borderWidth + "," + borderPaint.getColor() + ")");
	}


}
