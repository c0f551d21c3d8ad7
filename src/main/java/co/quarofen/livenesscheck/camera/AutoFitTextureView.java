/*
 * Sizes a TextureView so its measured box keeps the width:height ratio given to setAspectRatio,
 * using the largest such box that fits inside the space the parent offers.
 */
package co.quarofen.livenesscheck.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public final class AutoFitTextureView extends TextureView {

    public int ratioHeight;
    public int ratioWidth;

    public AutoFitTextureView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Zero for either side turns the ratio off, and requestLayout makes the new ratio apply on the
     * next measure pass.
     */
    public final void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        } else {
            this.ratioWidth = width;
            this.ratioHeight = height;
            this.requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Example: offered 1080x1920 with ratio 3:4, currwidth is 1920*3/4 = 1440, which is too
        // wide, so the view becomes 1080x(1080*4/3) = 1080x1440; integer division truncates.
        if (this.ratioWidth != 0 && this.ratioHeight != 0) {
            int currwidth = height * this.ratioWidth / this.ratioHeight;

            if (width < currwidth) {
                this.setMeasuredDimension(width, width * this.ratioHeight / this.ratioWidth);
            } else {
                this.setMeasuredDimension(currwidth, height);
            }

        } else {
            this.setMeasuredDimension(width, height);
        }
    }
}
