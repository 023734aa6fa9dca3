package app.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.imageload.ImageLoader;

/**
 * 图片的保存、裁剪、圆角与下载
 */
public class BitmapUtils {

    /**
     * Saves the bitmap into the public Pictures folder under fileName and makes it show up in the
     * gallery. A name ending in .png is saved as PNG, any other as JPEG (".jpg" is added when the
     * name has no extension). Returns false for a null bitmap or when writing fails. It does disk
     * work, so call it off the main thread.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        String name = fileName.contains(".") ? fileName : fileName + ".jpg";
        boolean png = name.toLowerCase().endsWith(".png");
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null && bitmap.compress(format, 100, out)) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed write leaves no empty entry behind.
            resolver.delete(uri, null, null);
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Cuts the top-left width x height part out of the bitmap. Sizes larger than the bitmap are
     * cut down to it. Returns null for a null bitmap or a size that is not positive.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, w, h);
    }

    /**
     * Returns a copy of the bitmap with rounded corners. The radius is in dp, like the radius the
     * image loader uses, so 8 gives 24 px at density 3.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radiusDp) {
        if (bitmap == null) {
            return null;
        }
        float radius = radiusDp * Resources.getSystem().getDisplayMetrics().density;
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return result;
    }

    /**
     * Downloads and decodes an image with a GET request. timeoutSec applies to connecting and to
     * reading each. Returns null for an empty url, a non-200 answer, an I/O error or data that is
     * not an image. It blocks, so call it off the main thread.
     */
    public static Bitmap downloadBitmap(String url, int timeoutSec) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // Urls without a scheme get one, as in the image loader.
            connection = (HttpURLConnection) new URL(ImageLoader.normalizeUrl(url)).openConnection();
            connection.setConnectTimeout(timeoutSec * 1000);
            connection.setReadTimeout(timeoutSec * 1000);
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
