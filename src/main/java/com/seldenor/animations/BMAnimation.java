package com.seldenor.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view from its current height to the height a measure spec allows (expand), or shrinks
 * it to nothing when the spec is 0 (collapse).
 */
public class BMAnimation extends Animation {

    private final View view;
    private final int startHeight;
    private final int endHeight;

    public BMAnimation(View view, int heightSpec) {
        this.view = view;
        this.startHeight = view.getHeight();
        if (heightSpec == 0) {
            endHeight = 0;
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST), heightSpec);
            endHeight = view.getMeasuredHeight();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
