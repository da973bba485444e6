package b.i.a.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what a view shows as an image file, for sharing.
 */
public class ViewCaptureUtils {

    /**
     * Draws the view into a PNG in the app's cache folder and returns its path; null when the
     * view has not been laid out yet or the file cannot be written.
     */
    public static String captureView(Context context, View view) {
        // An unmeasured view has size 0, and createBitmap throws for a zero width or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The external cache can be null when shared storage is unavailable; the internal cache is
        // the fallback.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // One file, overwritten by each capture.
        File file = new File(dir, "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled in finally, after compress has written the file, on both success and
            // failure.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
