/*
 * Gives one list row's views to code as plain final fields, so none has to be looked up again. The
 * constructor only stores the views it is given, and getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of item_currency_convert; app.ads.nativead.CurrencyAdapter finds its views. */
public final class ItemCurrencyConvertBinding implements ViewBinding {
    /**
     * This is the outermost view of the row, so whoever inflates the row attaches or recycles this
     * one view.
     */
    public final ConstraintLayout rootView;
    public final RelativeLayout frameLayoutConstraint;
    public final ShapeableImageView imgBaseFlag;
    public final ShapeableImageView imgConvertFlag;
    public final View rectangle1;
    public final TextView tvCode;
    public final TextView tvConvertResult;
    public final TextView tvCurrencyName;
    public final TextView tvRate;

    /**
     * Takes views already found in the inflated layout. Nothing is checked for null here, so a
     * missing view only shows up when its field is used.
     */
    public ItemCurrencyConvertBinding(ConstraintLayout rootView, RelativeLayout frameLayoutConstraint,
            ShapeableImageView imgBaseFlag, ShapeableImageView imgConvertFlag, View rectangle1,
            TextView tvCode, TextView tvConvertResult, TextView tvCurrencyName, TextView tvRate) {
        this.rootView = rootView;
        this.frameLayoutConstraint = frameLayoutConstraint;
        this.imgBaseFlag = imgBaseFlag;
        this.imgConvertFlag = imgConvertFlag;
        this.rectangle1 = rectangle1;
        this.tvCode = tvCode;
        this.tvConvertResult = tvConvertResult;
        this.tvCurrencyName = tvCurrencyName;
        this.tvRate = tvRate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
