/*
 * Runs the sweep on the main thread, but nothing in this class starts it: a caller posts
 * animRunnable and sets hideRequested. Posting animRunnable twice starts two chains, and each
 * frame then turns the line twice.
 */
package Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar sweep: a line turning round the centre over optional rings. Posting animRunnable on
 * animHandler turns it one step and posts it again; once hideRequested is set, the next run hides
 * the view and stops.
 */
public class RadarView extends View {
    private static final int FRAME_MS = 20;
    /**
     * At 3° every 20 ms, one turn takes 120 steps, which is about 2.4 s.
     */
    private static final float STEP_DEGREES = 3f;

    public final Handler animHandler = new Handler(Looper.getMainLooper());
    public boolean hideRequested;
    public final Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag is checked before stepping, so the view hides within one frame. It is
            // cleared so that a later post animates again.
            if (hideRequested) {
                hideRequested = false;
                setVisibility(INVISIBLE);
                return;
            }
            // The modulo keeps the angle in [0, 360), for example 358 + 3 gives 1.
            angle = (angle + STEP_DEGREES) % 360;
            invalidate();
            animHandler.postDelayed(this, FRAME_MS);
        }
    };

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCircles;
    private float angle;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(Color.LTGRAY);
        sweepPaint.setStrokeWidth(4);
        sweepPaint.setColor(Color.rgb(0xFF, 0x66, 0x00));
    }

    public void setShowCircles(boolean show) {
        showCircles = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Subtracting 2 keeps the outer ring's stroke inside the view. Before layout the size is
        // 0, so the radius comes out as -2 and nothing is drawn.
        float radius = Math.min(cx, cy) - 2;
        if (radius <= 0) return;
        if (showCircles) {
            for (int i = 1; i <= 3; i++) canvas.drawCircle(cx, cy, radius * i / 3f, ringPaint);
        }
        double rad = Math.toRadians(angle);
        // Screen y grows downward, so an angle of 90 points straight down and the sweep turns
        // clockwise.
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), sweepPaint);
    }
}
