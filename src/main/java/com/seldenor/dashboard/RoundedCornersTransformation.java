/*
 * Draws a source bitmap into a same-sized transparent bitmap, clips it to a rounded rectangle
 * inset by margin, and can stroke that rectangle in a colour parsed from a string. All drawing
 * happens in transform. updateDiskCacheKey, equals and hashCode are built from the same four
 * constructor values, so two instances with equal settings count as the same transformation for
 * caching.
 */
package com.seldenor.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation of the success-story photos: the picture with rounded corners (radius),
 * inset by margin, framed by a border of the given colour and width.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius, margin, border;
    private final String color;

    public RoundedCornersTransformation(Context context, int radius, int margin, String color, int border) {
        this.radius = radius;
        this.margin = margin;
        this.color = color;
        this.border = border;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's own size; outWidth and outHeight are not read.
        int width = toTransform.getWidth(), height = toTransform.getHeight();
        Bitmap out = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Turns on alpha so the corners and the margin band, which are never drawn, stay
        // transparent.
        out.setHasAlpha(true);
        Canvas canvas = new Canvas(out);
        // For a 200x100 source with margin 10, the drawn rect runs from (10,10) to (190,90).
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP shading maps each source pixel to its own coordinates, so the rect crops the
        // picture instead of scaling it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (border > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the rect's edge, so half the border width lies over the
            // picture.
            stroke.setStrokeWidth(border);
            // Color.parseColor throws IllegalArgumentException on an unrecognised string; it is
            // only reached when border is positive.
            stroke.setColor(Color.parseColor(color));
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The values are joined with no separator; radius 8, margin 4, colour #FFFFFF and border 2
        // give RoundedCornersTransformation84#FFFFFF2.
        messageDigest.update(("RoundedCornersTransformation" + radius + margin + color + border).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin && ((RoundedCornersTransformation) o).border == border
                && ((RoundedCornersTransformation) o).color.equals(color);
    }

    @Override
    public int hashCode() {
        // Hashes the same string used for the disk cache key, so instances that are equal also
        // hash alike.
        return ("RoundedCornersTransformation" + radius + margin + color + border).hashCode();
    }
}
