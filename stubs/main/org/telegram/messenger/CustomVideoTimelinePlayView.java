// Stand-in for Telegram's org.telegram.messenger.CustomVideoTimelinePlayView (never published as
// an artifact): a video timeline with a left and a right handle that select the range to keep,
// and a play marker within that range. Dragging a handle moves it (keeping the selection between
// the minimum and maximum length) and tells the delegate. Progress values are fractions of the
// whole video. The frame strip of the original is drawn as a plain bar.
package org.telegram.messenger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomVideoTimelinePlayView extends View {

    public interface TimelineDelegate {
        void onLeftProgressChanged(float progress);

        void onRightProgressChanged(float progress);

        void onPlayProgressChanged(float progress);

        void didStartDragging();

        void didStopDragging();
    }

    private final Paint barPaint = new Paint();
    private final Paint selectionPaint = new Paint();
    private final Paint handlePaint = new Paint();
    private final Paint playPaint = new Paint();
    private final float handleWidth;
    private TimelineDelegate delegate;
    private float leftProgress;
    private float rightProgress = 1f;
    private float playProgress;
    private float minProgressDiff;
    private float maxProgressDiff = 1f;
    private Uri videoPath;
    private int dragging; // 0 none, 1 left handle, 2 right handle, 3 play marker

    public CustomVideoTimelinePlayView(Context context) {
        this(context, null);
    }

    public CustomVideoTimelinePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 12 * getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.DKGRAY);
        selectionPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        handlePaint.setColor(Color.WHITE);
        playPaint.setColor(Color.YELLOW);
    }

    public void setDelegate(TimelineDelegate delegate) {
        this.delegate = delegate;
    }

    public void setMinProgressDiff(float value) {
        minProgressDiff = value;
    }

    public void setMaxProgressDiff(float value) {
        maxProgressDiff = value;
        if (rightProgress - leftProgress > maxProgressDiff) rightProgress = leftProgress + maxProgressDiff;
        invalidate();
    }

    public float getMaxProgressDiff() {
        return maxProgressDiff;
    }

    /** A video of originalSize bytes may keep at most the share maxSize / originalSize. */
    public void setVideoSize(long maxSize, long originalSize) {
        if (originalSize > maxSize) setMaxProgressDiff(Math.min(maxProgressDiff, maxSize / (float) originalSize));
    }

    /** rightProgress 0 puts the right handle at the longest selection allowed. */
    public void setVideoPath(Uri path, float rightProgress) {
        // videoPath is only stored and nothing is read from the video, whereas the original draws
        // its frames from it.
        videoPath = path;
        leftProgress = 0f;
        this.rightProgress = rightProgress == 0f ? Math.min(1f, maxProgressDiff) : rightProgress;
        playProgress = 0f;
        invalidate();
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public void setProgress(float value) {
        playProgress = value;
        invalidate();
    }

    private float trackWidth() {
        return getWidth() - 2 * handleWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = trackWidth();
        float h = getHeight();
        float l = handleWidth + leftProgress * w;
        float r = handleWidth + rightProgress * w;
        canvas.drawRect(handleWidth, 0, handleWidth + w, h, barPaint);
        canvas.drawRect(l, 0, r, h, selectionPaint);
        canvas.drawRect(l - handleWidth, 0, l, h, handlePaint);
        canvas.drawRect(r, 0, r + handleWidth, h, handlePaint);
        float px = l + playProgress * (r - l);
        canvas.drawRect(px - 1, 0, px + 1, h, playPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = trackWidth();
        if (w <= 0) return false;
        float at = (event.getX() - handleWidth) / w;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float slop = handleWidth / w * 2;
                if (Math.abs(at - leftProgress) <= slop) dragging = 1;
                else if (Math.abs(at - rightProgress) <= slop) dragging = 2;
                else if (at > leftProgress && at < rightProgress) dragging = 3;
                else return false;
                if (delegate != null) delegate.didStartDragging();
                moveTo(at);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) return false;
                moveTo(at);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == 0) return false;
                dragging = 0;
                if (delegate != null) delegate.didStopDragging();
                return true;
        }
        return false;
    }

    private void moveTo(float at) {
        at = Math.max(0f, Math.min(1f, at));
        if (dragging == 1) {
            leftProgress = Math.max(rightProgress - maxProgressDiff, Math.min(at, rightProgress - minProgressDiff));
            leftProgress = Math.max(0f, leftProgress);
            if (delegate != null) delegate.onLeftProgressChanged(leftProgress);
        } else if (dragging == 2) {
            rightProgress = Math.min(leftProgress + maxProgressDiff, Math.max(at, leftProgress + minProgressDiff));
            rightProgress = Math.min(1f, rightProgress);
            if (delegate != null) delegate.onRightProgressChanged(rightProgress);
        } else if (dragging == 3) {
            playProgress = (at - leftProgress) / (rightProgress - leftProgress);
            if (delegate != null) delegate.onPlayProgressChanged(at);
        }
        invalidate();
    }
}
