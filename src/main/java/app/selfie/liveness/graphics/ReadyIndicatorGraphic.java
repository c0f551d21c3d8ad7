package app.selfie.liveness.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import co.quarofen.livenesscheck.camera.GraphicOverlay;

/**
 * The green ring the liveness camera shows round the selfie circle while the face is placed right
 * (capture allowed); GraphicOverlay.removeOverlayGraphics takes it off again.
 */
public class ReadyIndicatorGraphic extends GraphicOverlay.Graphic {

    private final RectF bounds;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReadyIndicatorGraphic(GraphicOverlay graphicOverlay, RectF bounds) {
        super(graphicOverlay);
        this.bounds = bounds;
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(bounds, paint);
    }
}
