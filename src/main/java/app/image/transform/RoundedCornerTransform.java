/*
 * Glide transformation that center-crops a bitmap to the requested size and then paints it as a
 * rounded rectangle with a fixed corner radius. The cropped bitmap becomes a clamped shader, drawn
 * with an anti-aliased paint onto a same-sized ARGB_8888 bitmap taken from the pool.
 * updateDiskCacheKey folds the radius into the cache key.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {
    public final float radius;

    public RoundedCornerTransform(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap avatar = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        // ARGB_8888 keeps an alpha channel, so pixels outside the rounded corners stay transparent
        // in the cleared bitmap that pool.get returns.
        Bitmap roundedCorner = pool.get(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedCorner);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(avatar, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, avatar.getWidth(), avatar.getHeight());
        // radius is in pixels on both axes. Example: 16 on a 100 by 100 crop cuts a 16-pixel arc
        // at each corner.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return roundedCorner;
    }

    /**
     * The digest includes the radius, so the cache key varies with it.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name keeps these keys apart from those of other transformations.
        messageDigest.update(RoundedCornerTransform.class.getName().getBytes(StandardCharsets.UTF_8));
        // Adds the float's four raw bytes, so radii 8 and 8.5 give different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
