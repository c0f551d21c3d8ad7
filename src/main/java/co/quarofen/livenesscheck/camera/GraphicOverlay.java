/*
 * Draws a list of Graphic objects over another view, in the order they were added. Callers add
 * graphics and change instruction text, and each change calls invalidate. onDraw then calls draw
 * on every graphic while holding lock, the same monitor the mutating methods take, so the list is
 * not changed in the middle of a draw.
 */
package co.quarofen.livenesscheck.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.seldenor.R;

import app.selfie.liveness.graphics.CircleOverlayGraphic;
import app.selfie.liveness.graphics.InstructionGraphic;
import app.selfie.liveness.graphics.ReadyIndicatorGraphic;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GraphicOverlay extends View {

/**
 * Base type for anything the overlay draws; it keeps the overlay's Context for subclasses to use.
 */
public abstract static class Graphic {
    public final Context context;

    public abstract void draw(Canvas canvas);

    public Graphic(GraphicOverlay graphicOverlay) {
        this.context = graphicOverlay.getContext();
    }

}

public int previewWidth;
public int previewHeight;
public final Object lock = new Object();
public final List<Graphic> graphics = new ArrayList<>();

public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
}

/**
 * Removes every ReadyIndicatorGraphic through the iterator, because removing inside a for-each
 * would throw ConcurrentModificationException, then redraws.
 */
public void removeOverlayGraphics() {
    synchronized (lock) {
        Iterator<Graphic> iterator = graphics.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof ReadyIndicatorGraphic) {
                iterator.remove();
            }
        }
        invalidate();
    }
}

/**
 * Sets the text of each InstructionGraphic, but returns at the first one already showing the
 * requested text, so an unchanged text causes no redraw. text must not be null, because equals is
 * called on it.
 */
public void updateText(String text) {
    synchronized (lock) {
        for (Graphic graphic : graphics) {
            if (graphic instanceof InstructionGraphic) {
                if (text.equals(getContext().getString(R.string.invoid_align_face_in_circle))) {
                    if (((InstructionGraphic) graphic).text.equals(getContext().getString(R.string.invoid_align_face_in_circle))) {
                        return;
                    }
                } else if (((InstructionGraphic) graphic).text.equals(text)) {
                    return;
                }

                ((InstructionGraphic) graphic).text = text;
            }
        }
    }
    invalidate();
}


public void addGraphic(Graphic graphic) {
    synchronized (lock) {
        graphics.add(graphic);
        invalidate();
    }
}

/**
 * True while any ReadyIndicatorGraphic is in the list, so it turns false after
 * removeOverlayGraphics.
 */
public boolean hasDetectionGraphic() {
    synchronized (lock) {
        for (Graphic graphic : graphics) {
            if (graphic instanceof ReadyIndicatorGraphic) return true;
        }
        return false;
    }
}

/**
 * Returns the first InstructionGraphic in insertion order, or null if none was added.
 */
public InstructionGraphic getFaceTextGraphic() {
    for (Graphic graphic : graphics) {
        if (graphic instanceof InstructionGraphic) {
            return (InstructionGraphic) graphic;
        }
    }
    return null;
}

public CircleOverlayGraphic getSelfieGraphic() {
    for (Graphic graphic : graphics) {
        if (graphic instanceof CircleOverlayGraphic) {
            return (CircleOverlayGraphic) graphic;
        }
    }
    return null;
}

@Override
public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (previewWidth > 0 && previewHeight > 0) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
    }

    synchronized (lock) {
        for (Graphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }
}

public void setPreviewHeight(int previewHeight) {
    this.previewHeight = previewHeight;
}

public void setPreviewWidth(int previewWidth) {
    this.previewWidth = previewWidth;
}
}
