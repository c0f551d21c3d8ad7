package zoom;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The app's name for the zoomable image view of the ImageViewTouch library
 * (it.sephiroth.android.library.imagezoom): ScaleMode is the library's DisplayType.
 */
public abstract class ZoomImageViewBase extends ImageViewTouch {

    public enum ScaleMode {
        NONE(DisplayType.NONE),
        FIT_TO_SCREEN(DisplayType.FIT_TO_SCREEN),
        FIT_IF_BIGGER(DisplayType.FIT_IF_BIGGER);

        final DisplayType displayType;

        ScaleMode(DisplayType displayType) {
            this.displayType = displayType;
        }
    }

    public ZoomImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(ScaleMode mode) {
        setDisplayType(mode.displayType);
    }
}
