/*
 * Plain holder for the activity_currency_unit root and eleven child views. Nothing here inflates
 * or looks up views. The constructor stores what it is given, so every field is only as valid as
 * the caller's lookups and may hold null if the caller passed null.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of activity_currency_unit; CurrencyUnitActivity.inflateBinding finds its views. */
public final class CurrencyUnitBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final ImageView btnDone;
    public final EditText edtSearchCurrent;
    public final FrameLayout frNativeAds;
    public final ShapeableImageView imgFlag;
    public final RelativeLayout layoutCurrencyUnitItem;
    public final LinearLayout layoutMostUse;
    public final RecyclerView rcvListCurrency;
    public final RelativeLayout rlNative;
    public final TextView tvCode;
    public final TextView tvCurrencyName;

    /**
     * Takes twelve positional arguments, with several types repeated: two ImageViews, two
     * RelativeLayouts and two TextViews. Swapping same-typed ones compiles silently, so callers
     * must follow the field order exactly.
     */
    public CurrencyUnitBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnDone,
            EditText edtSearchCurrent, FrameLayout frNativeAds, ShapeableImageView imgFlag,
            RelativeLayout layoutCurrencyUnitItem, LinearLayout layoutMostUse, RecyclerView rcvListCurrency,
            RelativeLayout rlNative, TextView tvCode, TextView tvCurrencyName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.edtSearchCurrent = edtSearchCurrent;
        this.frNativeAds = frNativeAds;
        this.imgFlag = imgFlag;
        this.layoutCurrencyUnitItem = layoutCurrencyUnitItem;
        this.layoutMostUse = layoutMostUse;
        this.rcvListCurrency = rcvListCurrency;
        this.rlNative = rlNative;
        this.tvCode = tvCode;
        this.tvCurrencyName = tvCurrencyName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
