/*
 * Draws a Bitmap unscaled at the canvas origin. Its sizes are read from the bitmap once, at
 * construction. Alpha and the color filter are applied through one dithered, filtered Paint.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that holds a Bitmap and draws it without resizing or scaling.
 */
public class BitmapHolderDrawable extends Drawable {

    public Bitmap bitmap;
    /**
     * These are fixed at construction, so assigning a new bitmap later does not change the
     * reported sizes.
     */
    public final int width;
    public final int height;
    public final Paint paint;

    public BitmapHolderDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = this.bitmap.getHeight();
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap current = bitmap;
        // A null or recycled bitmap draws nothing, because drawing a recycled bitmap throws.
        if (current != null && !current.isRecycled())
            canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getMinimumHeight() {
        return height;
    }

    @Override
    public int getMinimumWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap's pixels are.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
