/*
 * Loads pictures from resources at a reduced size or colour depth, scales bitmaps and captures
 * views into bitmaps. It also writes bitmaps as JPEG files in a share folder under the app's
 * private files, which getFilesDir makes on first use. saveShareBitmapToView captures a view and
 * hands the bitmap to saveShareBitmapToBitmap, whose returned path is empty on failure.
 * displayImage downloads a GIF on its own thread into a file the caller chooses, then switches to
 * the main thread to show it.
 */
package com.talvirio.overseas.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Bitmap decoding with little memory, share pictures written to files, and GIF download for the
 * ad banners.
 */
public class BitmapUtil {

    /** Folder (under the app's files) where share pictures are written. */
    public static final String SHARE_DIR = "share";

    /** Decodes a resource at 1/sampleSize of its size: sampleSize 2 halves width and height. */
    public static Bitmap CreateBitamp(Resources res, int resId, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder works in powers of two, so a sampleSize of 3 acts as 2. A 400 x 400 resource
        // at sampleSize 2 comes back as 200 x 200.
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** Decodes a resource in RGB_565 (half the memory of ARGB_8888), at full size. */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 has no alpha channel, so transparent parts of the resource lose their
        // transparency.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Sets a resource picture, decoded as by {@link #readBitMap}, as the view's background. */
    public static void setImageViewBg(Context context, ImageView view, int resId) {
        Bitmap bitmap = readBitMap(context, resId);
        view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }

    public static Drawable getDrawableFromBitmap(Bitmap bitmap) {
        // Resources.getSystem() gives the drawable the system's display density rather than that
        // of the app's resources.
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /** Scales a bitmap to exactly newWidth x newHeight. */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // Width and height scale independently, so the aspect ratio is not kept: 400 x 200 to 200
        // x 200 uses factors 0.5 and 1.0. The final true filters the result for smoother scaling.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /** Draws a laid-out view into a bitmap of its size. */
    public static Bitmap getBitmapFromView(View view) {
        // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out yet gives
        // a blank 1 x 1 bitmap instead of an exception.
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Draws the view as it is now, with no measure or layout pass.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes what the view shows as a JPEG named fileName in the share folder; returns its path. */
    public static String saveShareBitmapToView(Context context, View view, String fileName) {
        return saveShareBitmapToBitmap(context, getBitmapFromView(view), fileName);
    }

    /**
     * Writes a bitmap as a JPEG named fileName in the share folder (replacing an older one) and
     * returns its path, or "" when the bitmap is null or the file cannot be written.
     */
    public static String saveShareBitmapToBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return "";
        }
        // The share folder is created here if it is missing, and the same fileName always maps to
        // the same file.
        File file = new File(getFilesDir(context, SHARE_DIR), fileName);
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, which is how an older picture with this
            // name is replaced.
            out = new FileOutputStream(file);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // The path is returned before the finally block closes the stream.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The folder name under the app's files folder, made if missing. */
    public static File getFilesDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Downloads a GIF to file on a background thread, then shows it in the view. A failed
     * download leaves the view as it was and removes the partial file.
     */
    public static void displayImage(final String url, final File file, final GifImageView view) {
        // Each call starts its own thread so the network work stays off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Each timeout is 15 seconds: one for connecting, and one for each wait
                    // between reads.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // An HTTP error status makes getInputStream throw, which ends in the
                    // IOException handler below.
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Views are touched only on the main thread, so the finished file is handed
                    // over through a Handler on the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                view.setImageDrawable(new GifDrawable(file.getAbsolutePath()));
                            } catch (Throwable e) {
                                // Catching Throwable keeps a file that is not a valid GIF from
                                // crashing the main thread; the view then keeps its old picture.
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (IOException e) {
                    // A malformed URL is also an IOException, so it ends here too.
                    e.printStackTrace();
                    // The file is deleted only on a download failure. A file that downloads
                    // completely but fails to decode stays on disk.
                    file.delete();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
