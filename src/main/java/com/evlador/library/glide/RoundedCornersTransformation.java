/*
 * Rounds the corners of a Glide bitmap by a fixed radius and keeps the source size. The
 * constructors turn a dp value into pixels, transform paints the source through a shader into a
 * rounded rectangle, and getId makes the radius part of the cache key.
 */
package com.evlador.library.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

class RoundedCornersTransformation extends BitmapTransformation {
	/**
	 * The corner radius in pixels, kept per instance.
	 */
	private float radius = 0;
	
	public RoundedCornersTransformation(Context context) {
		// Defaults to 4 dp, which is 12 px at density 3.
		this(context, 4);
	}	
	
	public RoundedCornersTransformation(Context context, int dp) {
		super(context);
		// Scales by the system display density, not the density of the passed context.
		radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
			int outWidth, int outHeight) {
		return roundCorners(pool, toTransform);
	}
	
	private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The output matches the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Everything outside the rounded rectangle is left unpainted.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

	@Override
	public String getId() {
		// The radius is rounded to whole pixels, so 11.6 and 12.4 both give 12 and share one cache
		// key.
		return getClass().getName() + Math.round(radius);
	}	
}
