package viewsupport;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * A card view with its background, and the padding its shadow takes on each side.
 */
public class CardViewDelegate {
    public final CardView cardView;
    public Drawable background;
    public final Rect shadowPadding = new Rect();

    public CardViewDelegate(CardView cardView, Drawable background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
