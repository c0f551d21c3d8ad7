package zoom;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A zoomable photo (ImageViewTouch) that tells its listener when it becomes zoomed in and when it
 * is back at its base scale.
 */
public class ZoomImageView extends ImageViewTouch {

    public interface OnImageZoomListener {
        void onImageZoom(boolean isZoomed);
    }

    private OnImageZoomListener zoomListener;
    private boolean zoomed = false;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageZoomListener(OnImageZoomListener listener) {
        zoomListener = listener;
    }

    @Override
    protected void onImageMatrixChanged() {
        super.onImageMatrixChanged();
        boolean nowZoomed = getScale() > getMinScale() + 0.01f;
        if (nowZoomed != zoomed) {
            zoomed = nowZoomed;
            if (zoomListener != null) {
                zoomListener.onImageZoom(zoomed);
            }
        }
    }
}
