package app.selfie.liveness.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import co.quarofen.livenesscheck.camera.GraphicOverlay;

/**
 * The instruction line of the liveness camera (align the face, come closer, ...), drawn centred
 * above the selfie circle; GraphicOverlay.updateText changes text.
 */
public class InstructionGraphic extends GraphicOverlay.Graphic {

    public String text;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InstructionGraphic(GraphicOverlay graphicOverlay, String text) {
        super(graphicOverlay);
        this.text = text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        if (text == null) {
            return;
        }
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        float radius = Math.min(width, height) * 0.4f;
        // Half way between the top edge and the top of the circle.
        float y = (height / 2f - radius) / 2f;
        canvas.drawText(text, width / 2f, Math.max(y, textPaint.getTextSize()), textPaint);
    }
}
