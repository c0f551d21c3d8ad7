/*
 * Replacement span that draws only the text before the first comma of its range, in a small fixed
 * size, raised above the baseline and colored by a value shared by all instances.
 */
package app.dialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.seldenor.BmAppstate;
import com.seldenor.R;

    public class SplitTextSpan extends ReplacementSpan {
        /**
         * Static, so the last constructor call sets the color for every span, including ones
         * already attached to text.
         */
        public static int color;

        public SplitTextSpan(int txt_color) {
            color = txt_color;
        }

        public static TextPaint createPaint(Paint p) {
            TextPaint textPaint = new TextPaint(p);
            textPaint.setTextSize(BmAppstate.getInstance().getContext().getResources().getDimension(R.dimen._5sdp));

            // Color 0 counts as unset and falls back to red.
            textPaint.setColor(color != 0 ? color : Color.RED);

            return textPaint;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, Paint p) {
            // Only the part before the first comma is drawn: "12,34" draws "12", while ",34" draws
            // an empty string.
            String[] kebab = text.subSequence(start, end).toString().split(",");

            Paint paint = createPaint(p);
            paint.measureText(kebab[0]);
            // Raises the text by a third of the line height: top 0, bottom 30 and y 24 give a
            // baseline of 14.
            canvas.drawText(kebab[0], x, y - ((float) (bottom - top)) / 3, paint);
        }

        @Override
        public int getSize(Paint p, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            String[] kebab = text.subSequence(start, end).toString().split(",");


            TextPaint paint = createPaint(p);
            // Measures the same substring with the same paint as draw, so the reserved width
            // matches; fm is left unchanged, so the line height is not altered.
            return (int) Math.max(paint.measureText(kebab[0]), 0);
        }

        /**
         * Resets the shared color, so every span then draws red.
         */
        public SplitTextSpan() {
            color = 0;
        }
    }
