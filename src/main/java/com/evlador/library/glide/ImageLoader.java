/*
 * Mostly static helpers that start Glide requests for image views or bitmaps, setting cache
 * strategy, error image and transformation as each case needs. The view-based methods share one
 * guard: they return without loading when the view is null or its context is a finishing Activity,
 * and they swallow any exception thrown while the request is built. The bitmap methods hand the
 * result to a BitmapCallback or, in loadBitmapSync, return it directly. LoadListener lets a caller
 * hear whether a view load succeeded or failed.
 */
package com.evlador.library.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.evlador.library.util.DensityUtil;
import com.evlador.library.util.Logger;
import com.evlador.library.util.NetworkUtil;
import com.evlador.library.util.ToastUtil;

import java.util.concurrent.ExecutionException;

public class ImageLoader {
	public static void loadImage(ImageView iv, String imgUrl, int errorId, int radius) {
		// Delegates with a margin of 0.
		loadImage(iv, imgUrl, errorId, radius, 0);
	}

	/**
	 * Uses the imported library's RoundedCornersTransformation, which rounds all four corners by
	 * radius with the given margin after fitCenter scaling.
	 */
	public static void loadImage(ImageView iv, String imgUrl, int errorId, int radius, int margin) {
		if(iv == null) return;

		Context context = iv.getContext();
		// Stops requests from starting for a screen that is closing.
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return;

		try {
			Glide.with(context).
				load(imgUrl).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				error(errorId).
				fitCenter().
				bitmapTransform(new RoundedCornersTransformation(context, radius, margin, RoundedCornersTransformation.CornerType.ALL)).
				into(iv);
		} catch (Exception e) {
			// load failures are ignored
		}
	}
	
	/**
	 * A plain load with full disk caching. Despite its name, placeholderId is shown only when the
	 * load fails, not while it runs.
	 */
	public static void loadImage(ImageView iv, String imgUrl, int placeholderId) {
		if(iv == null) return;

		Context context = iv.getContext();
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return;

		try {
			Glide.with(context).
				load(imgUrl).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				error(placeholderId).
				into(iv);
		} catch (Exception e) {
			// load failures are ignored
		}
	}
	
	public static void loadImageWithThumbnail(ImageView iv, String imgUrl, int placeholderId, int errorId) {
		if(iv == null) return;
		
		Context context = iv.getContext();
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return;

		try {
			Glide.with(context).
				load(imgUrl).
				thumbnail(0.1f).
				placeholder(placeholderId).
				dontAnimate().
				diskCacheStrategy(DiskCacheStrategy.ALL).
				error(errorId).
				into(iv);
		} catch (Exception e) {
			// load failures are ignored
		}
	}

	public interface BitmapCallback {
		void onBitmapLoaded(Bitmap bitmap);
	}
	
	/**
	 * Decodes to a square thumbnailWidth on each side and passes it to callback. On failure the
	 * callback is never called.
	 */
	public static void loadBitmap(Context context, String url, int thumbnailWidth, final BitmapCallback callback) {
		Glide.with(context)
	    .load(url)
	    .asBitmap()
	    .override(thumbnailWidth, thumbnailWidth)
	    .diskCacheStrategy(DiskCacheStrategy.ALL)
	    .into(new SimpleTarget<Bitmap>() {
			public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
				callback.onBitmapLoaded(bitmap);
			}
		});
	}
	
	/**
	 * Blocks the calling thread until Glide delivers a centre-cropped square imageWidth on each
	 * side, so call it off the main thread. Returns null when no network is reported or when the
	 * load is interrupted or fails, after logging and showing a toast.
	 */
	public static Bitmap loadBitmapSync(Context context, String url, int imageWidth) {
		Bitmap bitmap = null;
		if (!NetworkUtil.isNetworkAvailable(context.getApplicationContext())) {
			Logger.error("获取图片时错误1");
			ToastUtil.showShort("请检查您的网络连接");
			return bitmap;
		}
		
		try {
	    	bitmap = Glide.with(context)
	    		.load(url)
	    		.asBitmap()
	    		.centerCrop()
	    	    .into(imageWidth, imageWidth)
	    	    .get();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Logger.error("获取图片时错误2");
			ToastUtil.showShort("请检查您的网络连接");
		} catch (ExecutionException e) {
			Logger.error("获取图片时错误3");
			ToastUtil.showShort("请检查您的网络连接");
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Same as the sized form, but with no override and no explicit cache strategy, so the size and
	 * caching are left to Glide.
	 */
	public static void loadBitmap(Context context, String url, final BitmapCallback callback) {
		Glide.with(context)
	    .load(url)
	    .asBitmap()
	    .into(new SimpleTarget<Bitmap>() {
			public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
				callback.onBitmapLoaded(bitmap);
			}
		});
	}	
	
	/**
	 * Unlike its neighbours this is an instance method, so it needs an ImageLoader object. It
	 * draws the image as a circle with a white ring boderWide dp wide, using
	 * CircleBorderTransformation.
	 */
	public void loadRoundedImage(ImageView iv, String imgUrl, int placeHolder, int errorId, int boderWide) {
		if(iv == null) return;

		Context context = iv.getContext();
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return;

		try {
			Glide.with(context).
				load(imgUrl).
				placeholder(placeHolder).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				error(placeHolder).
				fitCenter().
				bitmapTransform(new com.evlador.library.glide.CircleBorderTransformation(context, boderWide, context.getResources().getColor(com.evlador.library.R.color.white))).
				into(iv);
		} catch (Exception e) {
			// load failures are ignored
		}
	}	
	
	public static void loadCircleImage(ImageView iv, String imgUrl, int imageWidth, int errorId) {
		if(iv == null) return;
		
		Context context = iv.getContext();
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return;
		
		// imageWidth is in dp. Converting it lets override request a square of that on-screen size
		// before it is cropped to a circle.
		int size = DensityUtil.dp2px(context, imageWidth);
		try {
			Glide.with(context).
				load(imgUrl).
				error(errorId).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				bitmapTransform(new CropCircleTransformation(context)).override(size, size).
				into(iv);
		} catch (Exception e) {
			// load failures are ignored
		}
	}

	public static void loadImageWithListener(ImageView iv, String imgUrl, int errorId, final LoadListener listener) {
		// Uses full disk caching for both the source and the result.
		loadImage(DiskCacheStrategy.ALL, iv, imgUrl, errorId, listener);
	}

	public static void loadImageNoCache(ImageView iv, String imgUrl, int errorId, final LoadListener listener) {
		// Nothing is read from or written to the disk cache. The memory cache is unaffected.
		loadImage(DiskCacheStrategy.NONE, iv, imgUrl, errorId, listener);
	}


	public static void loadImage(DiskCacheStrategy cacheStrategy, ImageView iv, String imgUrl, int errorId, final LoadListener listener) {
		if(iv == null) return;

		Context context = iv.getContext();
		if (context instanceof Activity && ((Activity) context).isFinishing())
			return;

		try {
			Glide.with(context).
					load(imgUrl).
					diskCacheStrategy(cacheStrategy).
					error(errorId).
					listener(new RequestListener<String, GlideDrawable>() {
						@Override
						public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
							listener.onFailure();
							// Returning false lets Glide go on to show the error drawable; the
							// listener is only notified.
							return false;
						}

						@Override
						public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
							listener.onSuccess();
							// False here too, so Glide still sets the drawable on the view.
							return false;
						}
					}).
					into(iv);
		} catch (Exception e) {
			// load failures are ignored
		}
	}


	/**
	 * 加载网络图片的回调
	 */
	public interface LoadListener {
		void onSuccess();

		void onFailure();
	}

}
