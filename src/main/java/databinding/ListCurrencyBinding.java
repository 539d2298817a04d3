/*
 * Gives the list screen typed access to its views. The constructor stores each view once, callers
 * read them as plain fields, and getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_list_currency; ListCurrencyActivity.getViewBinding finds its views. */
public final class ListCurrencyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final ImageView btnDone;
    public final FrameLayout frNativeAds;
    public final ProgressBar progress;
    public final RecyclerView rcvListCurrency;
    public final RecyclerView rcvListMostCurrency;
    public final RelativeLayout rlNative;
    public final RelativeLayout tlToast;
    /**
     * This is an EditText, so the user can type into it.
     */
    public final EditText tvSearch;

    /**
     * The parameters follow the field order and are stored positionally. Swapping two of the same
     * type, such as the two RecyclerViews or the two ImageViews, still compiles but wires the
     * wrong view.
     */
    public ListCurrencyBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnDone,
            FrameLayout frNativeAds, ProgressBar progress, RecyclerView rcvListCurrency,
            RecyclerView rcvListMostCurrency, RelativeLayout rlNative, RelativeLayout tlToast,
            EditText tvSearch) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.frNativeAds = frNativeAds;
        this.progress = progress;
        this.rcvListCurrency = rcvListCurrency;
        this.rcvListMostCurrency = rcvListMostCurrency;
        this.rlNative = rlNative;
        this.tlToast = tlToast;
        this.tvSearch = tvSearch;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
