/*
 * Decodes image files into Bitmaps of bounded size and turns them upright. Each decode takes two
 * passes. A bounds-only pass reads the stored size, a sample factor is chosen from it, and a
 * second pass decodes at that reduced size. The result then goes through readExifRotation and,
 * when the EXIF orientation asks for it, rotateBitmap, which replaces and recycles the decoded
 * bitmap. decodeSampledBitmap caps each side near 1024 pixels, decodeBitmapFromPath caps the total
 * pixel count, and loadBitmaps applies decodeSampledBitmap to a list of paths.
 */
package cn.cyrivo.ancientart_android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BitmapLoader {

    /**
     * Builds a gms folder path under the external storage root; the folder is not created here, so
     * callers must make it before writing into it.
     */
    public static File getGmsDirectory() {
        return new File(Environment.getExternalStorageDirectory() + "/gms/");
    }

    /**
     * Names a file by the current epoch time in milliseconds plus ".jpg", so two calls within the
     * same millisecond return the same name.
     */
    public static String generateFileName() {
        Date now = new Date();
        return String.valueOf(now.getTime()) + ".jpg";
    }

    public static Bitmap decodeSampledBitmap(String sourcePath) {

        Bitmap bitmap = null;
        // Returns null when the file cannot be opened; otherwise the result is already sampled
        // down and rotated upright.
        File sourceFile = new File(sourcePath);

        try {
            FileInputStream fd = new FileInputStream(sourceFile);

            BufferedInputStream bi = new BufferedInputStream(fd);

            BitmapFactory.Options options = new BitmapFactory.Options();
            //先只获取位图大小而不加载进内存
            options.inJustDecodeBounds = true;
            // The bounds pass fills only outWidth and outHeight and uses up the stream, which is
            // why a fresh stream is opened below for the real decode.
            BitmapFactory.decodeStream(bi, null, options);

            try {
                bi.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //计算适当的压缩倍数
            int scale = 0;
            // Finds the smallest shift that brings both sides to 1024 or less, and the sample size
            // becomes 2 to that power; for 4000 x 3000, shift 1 gives 2000 x 1500 and shift 2
            // gives 1000 x 750, so the sample size is 4.
            while (true) {
                if ((options.outWidth >> scale) <= 1024 && (options.outHeight >> scale) <= 1024) {
                    break;
                }
                scale += 1;
            }

            fd = new FileInputStream(new File(sourcePath));
            bi = new BufferedInputStream(fd);

            //压缩
            options.inSampleSize = (int) Math.pow(2.0D, scale);
            //加载位图
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(bi, null, options);
            try {
                bi.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // After the full decode these fields hold the sampled size, 1000 and 750 in the
            // example above, not the stored size.
            Log.e("TTTT", "" + options.outWidth);
            Log.e("TTTT", "" + options.outHeight);

            // Rotation runs after sampling, so only the smaller bitmap is copied.
            int exifRotation = readExifRotation(sourcePath);
            if (exifRotation != 0) {
                bitmap = rotateBitmap(bitmap, exifRotation);
            }

            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap decodeBitmapFromPath(String photoPath, int maxPixels) {

        // A null or empty path returns null before any file access.
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        // Passing -1 as minLength leaves the pixel cap as the only limit; the decoder rounds the
        // factor down to a power of two, so a factor of 3 decodes at half size.
        options.inSampleSize = calculateInSampleSize(options, -1, maxPixels);
        options.inJustDecodeBounds = false;
        Bitmap compromiseBm = BitmapFactory.decodeFile(photoPath, options);

        int exifRotation = readExifRotation(photoPath);
        if (exifRotation != 0) {
            compromiseBm = rotateBitmap(compromiseBm, exifRotation);
        }
        return compromiseBm;
    }

    /**
     * 压缩稍后缩放分辨率
     *
     * @param options   options
     * @param minLength 边的长度
     * @param maxPixels 像素点上限
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int minLength, int maxPixels) {
        // With minLength -1, as this class always passes, minSize is 128 and never changes the
        // result, which is ceil(sqrt(width*height/maxPixels)); for 4000 x 3000 and maxPixels
        // 1000000 that is ceil(3.46) = 4. If maxPixels is also -1 the result is 1. Any other
        // minLength makes the result the larger of this value and the number of times minLength
        // fits in the shorter side.
        int initialSize;
        double height = options.outHeight;
        double width = options.outWidth;
        if (maxPixels == -1) {
            initialSize = 1;
        } else {
            initialSize = (int) Math.ceil(Math.sqrt((height * width) / maxPixels));
        }
        int minSize;
        if (minLength == -1) {
            minSize = 128;
        } else {
            minSize = (int) Math.min(Math.floor(width / minLength), Math.floor(height / minLength));
        }

        if (minSize >= initialSize) {
            if (maxPixels == -1 && minLength == -1) {
                initialSize = 1;
            } else if (minLength != -1) {
                initialSize = minSize;
            }
        }
        return initialSize;
    }

    /**
     * Rotates with filtering; on OutOfMemoryError the input comes back unrotated. When a new
     * bitmap is made the input is recycled, so callers must use only the returned bitmap
     * afterward.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotated = null;
        try {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {
        }
        if (rotated == null) {
            return bitmap;
        }
        if (bitmap != rotated) {
            bitmap.recycle();
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * Maps the standard EXIF orientation codes 6, 3 and 8 to 90, 180 and 270 degrees; a missing
     * tag defaults to 1 and, like any other code or an unreadable file, gives 0.
     */
    private static int readExifRotation(String filePath) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
                    break;
                case 3:
                    degree = 180;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return degree;
    }

    /**
     * 加载图片到内存
     *
     * @param list 图片地址列表
     * @return 图片源列表
     */
    public static List<Bitmap> loadBitmaps(List<String> list) {
        // The output has the same length and order as the input, with null at the index of any
        // file that cannot be opened; a null list throws.
        List<Bitmap> resultList = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 1) {
            resultList.add(BitmapLoader.decodeSampledBitmap(list.get(i)));
        }
        return resultList;
    }

}
