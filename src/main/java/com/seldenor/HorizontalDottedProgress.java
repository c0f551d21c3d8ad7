/*
 * Draws a row of six white dots in which one enlarged dot steps from left to right and wraps
 * around, as an indeterminate progress indicator. Attaching the view starts an endlessly repeating
 * 100 ms animation whose frames only invalidate the view. Each repeat advances mDotPosition, which
 * onDraw reads to choose the enlarged dot, so a full sweep takes about 600 ms.
 */
package com.seldenor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class HorizontalDottedProgress extends View {
    private Paint paint;
    /**
     * Radii in pixels. The bounce radius also sets the row's vertical centre and the view height.
     */
    private int mDotRadius = 5;
    private int mBounceDotRadius = 8;

    private int mDotPosition;
    private int mDotAmount = 6;


    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        createDot(canvas, paint);
    }

    /**
     * Dot centres are 20 px apart starting at x = 10, so the six dots sit from 10 to 110, and the
     * enlarged last dot reaches 118, inside the 135 px width.
     */
    private void createDot(Canvas canvas, Paint paint) {
        for (int i = 0; i < mDotAmount; i++) {
            if (i == mDotPosition) {
                canvas.drawCircle(10 + 20 * i, mBounceDotRadius, mBounceDotRadius, paint);
            } else {
                canvas.drawCircle(10 + 20 * i, mBounceDotRadius, mDotRadius, paint);
            }
        }
    }

    /**
     * The parent's measure specs are overridden, and the size is always 135 by 16 pixels.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = 135;
        int desiredHeight = mBounceDotRadius * 2;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }


    /**
     * Applies no transformation of its own. Each frame only requests a redraw so the current dot
     * position is painted.
     */
    public class BounceAnimation extends Animation {
        private BounceAnimation() {
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            invalidate();
        }
    }

    private void startAnimation() {
        final BounceAnimation bounceAnimation = new BounceAnimation();
        bounceAnimation.setDuration(100);
        bounceAnimation.setRepeatCount(Animation.INFINITE);
        bounceAnimation.setInterpolator(new LinearInterpolator());
        bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Wraps from the last index back to 0: for example, 5 increments to 6 and resets,
                // which keeps the index within 0 to 5.
                mDotPosition++;
                if (mDotPosition == mDotAmount) {
                    mDotPosition = 0;
                }
            }
        });
        startAnimation(bounceAnimation);
    }

    public HorizontalDottedProgress(Context context) {
        super(context);
        init();
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
