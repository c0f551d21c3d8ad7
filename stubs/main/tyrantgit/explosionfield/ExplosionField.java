// Stand-in for ExplosionField (tyrantgit.explosionfield, jcenter only, not served), in the
// library's own package: an overlay on the activity's content that breaks a view into
// particles of its own colours, which fly apart and fade while the view shrinks away.
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExplosionField extends View {
    private static final long DURATION = 1024;
    private static final int GRID = 15;

    private final List<Burst> bursts = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ExplosionField field = new ExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        int[] at = new int[2];
        int[] own = new int[2];
        view.getLocationInWindow(at);
        getLocationInWindow(own);
        Rect bounds = new Rect(at[0] - own[0], at[1] - own[1], at[0] - own[0] + view.getWidth(),
                at[1] - own[1] + view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        final Burst burst = new Burst(bitmap, bounds);
        bursts.add(burst);
        // The view shrinks and fades over the whole burst here, with no shake first; the library's
        // ExplosionField shakes the view briefly and then shrinks it away in a separate, much
        // shorter animation.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            burst.progress = (float) a.getAnimatedValue();
            view.setScaleX(1f - burst.progress);
            view.setScaleY(1f - burst.progress);
            view.setAlpha(1f - burst.progress);
            if (burst.progress >= 1f) bursts.remove(burst);
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Burst burst : bursts) {
            int alpha = (int) (255 * (1f - burst.progress));
            for (int k = 0; k < burst.colors.size(); k++) {
                float[] p = burst.particles.get(k);
                paint.setColor(burst.colors.get(k));
                paint.setAlpha(alpha);
                float x = p[0] + p[2] * burst.progress;
                float y = p[1] + p[3] * burst.progress;
                canvas.drawRect(x, y, x + p[4], y + p[4], paint);
            }
        }
    }

    private class Burst {
        final List<float[]> particles = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        float progress;

        Burst(Bitmap bitmap, Rect bounds) {
            float cw = bounds.width() / (float) GRID;
            float ch = bounds.height() / (float) GRID;
            for (int i = 0; i < GRID; i++) {
                for (int j = 0; j < GRID; j++) {
                    colors.add(bitmap.getPixel((int) ((j + 0.5f) * cw), (int) ((i + 0.5f) * ch)));
                    float x = bounds.left + j * cw;
                    float y = bounds.top + i * ch;
                    // x, y, travel in x and y, size
                    particles.add(new float[]{x, y, (x - bounds.centerX()) * (1 + random.nextFloat()),
                            (y - bounds.centerY()) * (1 + random.nextFloat()), Math.max(2f, Math.min(cw, ch))});
                }
            }
        }
    }
}
