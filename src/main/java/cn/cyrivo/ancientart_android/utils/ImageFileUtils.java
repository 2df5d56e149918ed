/*
 * Shrinks, saves, downloads and registers image files. compressFile decodes a large file at
 * quarter resolution, re-encodes it through compressBitmap and overwrites the original path via
 * saveJpeg. saveBitmapAsPng writes a PNG under a fixed gallery folder and records it in the static
 * savedFile, which getSavedFile returns; scanMediaFile can then ask the media scanner to index it.
 * downloadBitmap fetches and decodes an image over a blocking connection.
 */
package cn.cyrivo.ancientart_android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileUtils {
	/**
	 * Set by each saveBitmapAsPng call that gets past the storage check, even if writing then
	 * fails, and shared by all callers.
	 */
	public static File savedFile;


	public static File compressFile(File sourceFile){
		// Files of 150 KB or less come back untouched; larger ones are replaced in place, and the
		// same path comes back.
		if (sourceFile.length() > 150 * 1024) {//压缩大于150k的照片
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 uses half the memory per pixel of ARGB_8888 and drops alpha, which JPEG
			// cannot store anyway.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getPath(), options);
			bitmap = bitmap != null ? compressBitmap(bitmap) : null;
			if (bitmap != null) {
				sourceFile = ImageFileUtils.saveJpeg(bitmap, sourceFile.getPath());
			}
		}
		return sourceFile;
	}


	/**
	 * 生成文件名
	 * @return
	 */
	public static String generateImageFileName() {
		// The quoted IMG is literal text, giving IMG_ plus date digits, an underscore and the time
		// to the second; two calls in the same second produce the same name.
		SimpleDateFormat format = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		Date now = new Date(System.currentTimeMillis());
		return format.format(now)+".jpg";
	}
	
	public static Bitmap compressBitmap(Bitmap bitmap) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The quality-100 encoding measures size; above 1024 KB (counted in whole KB) the bitmap
		// is re-encoded at quality 50, and that buffer is what gets decoded.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			options = 50;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

		}
		ByteArrayInputStream input = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeStream(input, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float size = 0;
		// Aims for about 320 wide for landscape or 480 tall for portrait: 1000 x 750 gives
		// 1000/320 = 3.125, cut to 3, which the decoder rounds down to 2. Square images and small
		// ones keep a factor of 1.
		if (w > h && w > 320) {
			size = newOpts.outWidth / 320.0f;
		} else if (w < h && h > 480) {
			size = newOpts.outHeight / 480.0f;
		} else {
			size = 1;
		}
		newOpts.inSampleSize = size > 0 ? (int) size : 1;
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		input = new ByteArrayInputStream(baos.toByteArray());
		// Returns a new bitmap decoded from the JPEG bytes; the input bitmap is not recycled here.
		bitmap = BitmapFactory.decodeStream(input, null, newOpts);
		return bitmap;
	}

	/**
	 * 保存图片为JPEG
	 * 
	 * @param bitmap
	 * @param filePath
	 * @return
	 */
	public static File saveJpeg(Bitmap bitmap, String filePath) {
		// Deletes any existing file, then writes the bitmap at JPEG quality 100. The same File is
		// returned on success and on failure, so the result alone does not show whether anything
		// was written.
		File oldFile = new File(filePath);
		if (oldFile.exists()) {
			oldFile.delete();
		}

		File imgFile = new File(filePath);
		
		BufferedOutputStream bos = null;

		try {
			bos = new BufferedOutputStream(new FileOutputStream(imgFile));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return imgFile;
		} catch (OutOfMemoryError e) {
			return imgFile;
		}

		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

		try {
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
		}

		return imgFile;
	}

	/**
	 * Download a bitmap from a URL and decode it.
	 * 
	 * @param url
	 *            The URL to fetch the Bitmap from.
	 * 
	 */
	public static Bitmap downloadBitmap(String url) {

		// Blocking call with only a 3-second connect timeout. Under Android's default policy,
		// network access on the main thread throws NetworkOnMainThreadException, so callers must
		// use a background thread. Returns null for a malformed URL, an I/O error or data that
		// does not decode.
		URL uRL = null;
		URLConnection conn = null;
		InputStream inputStream = null;
		final Bitmap bitmap;

		try {
			uRL = new URL(url);
			conn = uRL.openConnection();
			conn.setConnectTimeout(3 * 1000);
			conn.connect();
			inputStream = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);

			return bitmap;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	public static File getSavedFile() {
		return savedFile;
	}

	public static int saveBitmapAsPng(Bitmap bitmap) {

		// Return codes: 0 saved; 1 for a null bitmap or a file that could not be created, opened
		// or flushed; -1 when external storage is not mounted; 2 when memory runs out while
		// flushing or closing.
		if (bitmap == null)
			return 1;

		String status = Environment.getExternalStorageState();
        if(!Environment.MEDIA_MOUNTED.equals(status)){
			return -1;
        }

		// Fixed absolute folder, created when absent.
		File outputDir = new File("/sdcard/DCIM/gms");
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}

		// The generated name already ends in .jpg, so the saved file name ends in .jpg.png.
		savedFile = new File(outputDir.getAbsolutePath()
				+ File.separator + generateImageFileName() + ".png");
		try {
			savedFile.createNewFile();
		} catch (IOException e) {
			return 1;
		}

		FileOutputStream fileOut = null;
		try {
			fileOut = new FileOutputStream(savedFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return 1;
		}

		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);

		try {
			fileOut.flush();
			fileOut.close();
		} catch (IOException e) {
			e.printStackTrace();
			AppHelper.closeQuietly(fileOut);
			return 1;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			AppHelper.closeQuietly(fileOut);
			return 2;
		}
		return 0;
	}

	public static void scanMediaFile(Context context, File file) {
		Intent scanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// The broadcast asks the media scanner to index the file so that gallery apps list it.
		Uri uri = Uri.fromFile(file);
		scanIntent.setData(uri);
		context.sendBroadcast(scanIntent);
	}
}
