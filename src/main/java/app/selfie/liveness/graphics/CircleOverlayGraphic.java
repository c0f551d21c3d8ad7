package app.selfie.liveness.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import co.quarofen.livenesscheck.camera.GraphicOverlay;

/**
 * The selfie frame on the liveness camera: the preview is dimmed outside a centred circle, and the
 * circle's bounds are kept for the face checks: outerBounds (the circle), targetBounds (the part
 * where the eyes should sit), innerBounds (the centre: eyes both inside it mean the face is too
 * far) and indicatorBounds (where the ready ring is drawn). They are set on each draw from the
 * overlay's size.
 */
public class CircleOverlayGraphic extends GraphicOverlay.Graphic {

    public final RectF outerBounds = new RectF();
    public final RectF targetBounds = new RectF();
    public final RectF innerBounds = new RectF();
    public final RectF indicatorBounds = new RectF();

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CircleOverlayGraphic(GraphicOverlay graphicOverlay) {
        super(graphicOverlay);
        dimPaint.setColor(Color.argb(170, 0, 0, 0));
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4f);
    }

    @Override
    public void draw(Canvas canvas) {
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        float radius = Math.min(width, height) * 0.4f;
        float cx = width / 2f;
        float cy = height / 2f;
        outerBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        targetBounds.set(cx - radius * 0.7f, cy - radius * 0.7f, cx + radius * 0.7f, cy + radius * 0.7f);
        innerBounds.set(cx - radius * 0.3f, cy - radius * 0.3f, cx + radius * 0.3f, cy + radius * 0.3f);
        indicatorBounds.set(outerBounds.left - 12f, outerBounds.top - 12f, outerBounds.right + 12f, outerBounds.bottom + 12f);

        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, width, height, Path.Direction.CW);
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(path, dimPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
