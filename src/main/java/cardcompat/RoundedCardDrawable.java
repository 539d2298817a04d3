package cardcompat;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle of one colour. With insetForPadding it is drawn inside
 * the room padding (the shadow size) takes, plus the corner room when insetForRadius.
 */
public class RoundedCardDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public final RectF drawnBounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedCardDrawable(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(drawnBounds, radius, radius, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    /** Fits the rectangle into bounds, or into the current bounds when null. */
    public void updateBounds(Rect bounds) {
        Rect inner = new Rect(bounds != null ? bounds : getBounds());
        if (insetForPadding) {
            double corner = insetForRadius ? (1 - CardShadowMetrics.CORNER_FACTOR) * radius : 0;
            inner.inset((int) Math.ceil(padding + corner), (int) Math.ceil(padding * 1.5F + corner));
        }
        drawnBounds.set(inner);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
