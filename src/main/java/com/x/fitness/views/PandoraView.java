/*
 * Shows a large image by decoding only the part currently on screen, scaled so the image's shorter
 * side fills the view while the longer side can be dragged or flung. setImage reads the bytes,
 * records the size and orientation, and builds a region decoder. onMeasure then computes the scale
 * and places the window at the top or left edge. Gestures move visibleRect along the long axis,
 * onScroll directly and onFling through the Scroller, which computeScroll applies frame by frame.
 * Each redraw decodes that window into a reused bitmap and draws it through the scaling matrix.
 */
package com.x.fitness.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PandoraView extends View implements GestureDetector.OnGestureListener, View.OnTouchListener {
    /**
     * Holds only the uniform scale from onMeasure, because decoded regions are drawn from the
     * view's origin.
     */
    public final Matrix matrix;
    public BitmapRegionDecoder regionDecoder;
    public Bitmap bitmap;
    /**
     * View pixels per image pixel, fixed by the short axis.
     */
    public float scale;
    /**
     * True when the image is taller than it is wide; this picks which axis scrolls.
     */
    public boolean isTall;
    public int imageWidth, imageHeight, viewWidth, viewHeight;
    /**
     * Window in image pixel coordinates that is decoded and drawn. Its length along the long axis
     * is kept at the view length divided by scale.
     */
    public final Rect visibleRect;
    public final BitmapFactory.Options decodeOptions;
    public final GestureDetector gestureDetector;
    public final Scroller scroller;

    public PandoraView(Context context) {
        this(context, null);
    }

    public PandoraView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PandoraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        visibleRect = new Rect();
        decodeOptions = new BitmapFactory.Options();
        gestureDetector = new GestureDetector(context, this);
        scroller = new Scroller(context);
        setOnTouchListener(this);
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        // While a fling runs, moves the window to the scroller's position along the long axis,
        // keeping its length, and invalidates so the next frame asks again.
        if (scroller.computeScrollOffset()) {
            if (isTall) {
                visibleRect.top = scroller.getCurrY();
                visibleRect.bottom = visibleRect.top + (int)((float) viewHeight / scale);
            } else {
                visibleRect.left = scroller.getCurrX();
                visibleRect.right = visibleRect.left + (int)((float) viewWidth / scale);
            }
            invalidate();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A touch stops any fling. Returning true keeps the detector receiving the rest of the
        // gesture, because onTouch passes this result back to the view.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (regionDecoder == null) {
            return;
        }
        // Passing the previous bitmap as inBitmap lets the decoder reuse it rather than allocate a
        // new one each frame; setImage made decodes mutable for this.
        decodeOptions.inBitmap = bitmap;
        bitmap = regionDecoder.decodeRegion(visibleRect, decodeOptions);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (isTall) {
            // The fling bound stops the window at the image edge, and the negated velocity moves
            // the window opposite to the finger, as in onScroll.
            scroller.fling(0, visibleRect.top, 0, (int) -velocityY, 0, 0, 0, imageHeight - (int)((float) viewHeight / scale));
        } else {
            scroller.fling(visibleRect.left, 0, (int) -velocityX, 0, 0, imageWidth - (int)((float) viewWidth / scale), 0, 0);
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Each measure puts the window back at the top or left edge, so a newly set image starts
        // there.
        visibleRect.left = 0;
        visibleRect.top = 0;
        // For a tall image the full width is shown. For example, a 1000×4000 image in a 500×800
        // view gives scale 0.5 and a window 1000 wide by 1600 tall. A wide image is handled the
        // same way using its height.
        if (isTall) {
            visibleRect.right = imageWidth;
            scale = (float) viewWidth / (float) visibleRect.right;
            visibleRect.bottom = (int)((float) viewHeight / scale);
        } else {
            visibleRect.bottom = imageHeight;
            scale = (float) viewHeight / (float)visibleRect.bottom;
            visibleRect.right = (int)((float) viewWidth / scale);
        }
        matrix.setScale(scale, scale);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (isTall) {
            // distanceY is the finger's movement reversed, so adding it moves the window with the
            // content. The checks below keep the window inside the image at its fixed length.
            visibleRect.offset(0, Math.round(distanceY));
            if (visibleRect.bottom > imageHeight) {
                visibleRect.bottom = imageHeight;
                visibleRect.top = imageHeight - (int)((float) viewHeight / scale);
            }
            if (visibleRect.top < 0) {
                visibleRect.top = 0;
                visibleRect.bottom = (int)((float) viewHeight / scale);
            }
        } else {
            visibleRect.offset(Math.round(distanceX), 0);
            if (visibleRect.right > imageWidth) {
                visibleRect.right = imageWidth;
                visibleRect.left = imageWidth - (int)((float) viewWidth / scale);
            }
            if (visibleRect.left < 0) {
                visibleRect.left = 0;
                visibleRect.right = (int)((float) viewWidth / scale);
            }
        }
        invalidate();
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void setImage(InputStream input) {
        byte[] data;
        try {
            data = readBytes(input);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        decodeOptions.inJustDecodeBounds = true;
        // The bounds-only pass reads the size without decoding pixels; it reads the stream's bytes,
        // which are then passed to the region decoder as well.
        BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        imageWidth = decodeOptions.outWidth;
        imageHeight = decodeOptions.outHeight;
        // These settings apply to later region decodes: mutable so bitmaps can be reused, and
        // RGB_565 at two bytes per pixel with no alpha.
        decodeOptions.inMutable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inJustDecodeBounds = false;
        // A square image counts as wide and scrolls horizontally.
        isTall = (imageHeight > imageWidth);
        try {
            // The decoder reads from the in-memory bytes; if creating it fails, the previous
            // decoder stays in place.
            regionDecoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Re-measuring recomputes the scale and the window for the new image size.
        requestLayout();
    }

    /**
     * Reads the stream to its end in 8 KB chunks; the stream is not closed here.
     */
    private static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

}
