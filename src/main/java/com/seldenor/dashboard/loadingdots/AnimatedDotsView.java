/*
 * Draws three grey dots in a row and, while a repeating animator runs, shows one dot at full
 * alpha, moving left to right. startAnimation and stopAnimation share the animator and litDot
 * fields. Each animator update invalidates the view so onDraw repaints from litDot. Detaching from
 * the window stops the animation.
 */
package com.seldenor.dashboard.loadingdots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three loading dots; the lit dot moves from left to right while the animation runs.
 */
public class AnimatedDotsView extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * -1 matches no index, so onDraw draws all three dots at alpha 90.
     */
    private int litDot = -1;

    public AnimatedDotsView(Context context) {
        this(context, null);
    }

    public AnimatedDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9E9E9E);
    }

    public void startAnimation() {
        stopAnimation();
        // ofInt(0, 3) can yield 3 at the end of a cycle; the listener clamps it to dot 2.
        animator = ValueAnimator.ofInt(0, DOTS);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            litDot = Math.min((Integer) a.getAnimatedValue(), DOTS - 1);
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        litDot = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot is 8dp. At density 2 that is 16px, so the wanted size is 80x16: five slots for
        // three dots and two gaps.
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(dot * (2 * DOTS - 1), widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dot i is centred at step*(2i+0.5). With width 80 the step is 16, so the centres fall at
        // 8, 40 and 72.
        float step = getWidth() / (float) (2 * DOTS - 1);
        float r = Math.min(step, getHeight()) / 2f;
        for (int i = 0; i < DOTS; i++) {
            paint.setAlpha(i == litDot ? 255 : 90);
            canvas.drawCircle(step * 2 * i + step / 2f, getHeight() / 2f, r, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator before detaching, so no update listener keeps invalidating a view
        // that is off the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
