/*
 * Plain holder for the fragment_currency_convert root and its thirty-two child views. The
 * constructor only stores its thirty-three arguments. It neither inflates nor finds views and
 * checks none for null, so the caller's lookups decide what each field holds.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of fragment_currency_convert; CurrencyConvertFragment.createBinding finds its views. */
public final class FragmentCurrencyConvertBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * btn0 through btn9 come from the second through eleventh constructor arguments, in that
     * order.
     */
    public final AppCompatButton btn0;
    public final AppCompatButton btn1;
    public final AppCompatButton btn2;
    public final AppCompatButton btn3;
    public final AppCompatButton btn4;
    public final AppCompatButton btn5;
    public final AppCompatButton btn6;
    public final AppCompatButton btn7;
    public final AppCompatButton btn8;
    public final AppCompatButton btn9;
    public final AppCompatButton btnAdd;
    /**
     * btnAdditional is a LinearLayout, not a button type, so a caller must look it up as a
     * LinearLayout.
     */
    public final LinearLayout btnAdditional;
    public final AppCompatButton btnClear;
    public final AppCompatButton btnDecimal;
    /**
     * btnDelete is the only AppCompatImageButton; a lookup typed as AppCompatButton would not fit
     * this field.
     */
    public final AppCompatImageButton btnDelete;
    public final AppCompatButton btnDivide;
    public final AppCompatButton btnEqual;
    public final AppCompatButton btnMultiply;
    public final AppCompatButton btnOk;
    public final AppCompatButton btnPercent;
    public final AppCompatButton btnSubtract;
    public final FrameLayout frNativeAds;
    public final ImageView icSelectCurrency;
    public final ShapeableImageView imgBaseFlag;
    /**
     * keyboard and layoutKeyboard are two separate views, a ConstraintLayout and a RelativeLayout,
     * each passed in independently.
     */
    public final ConstraintLayout keyboard;
    public final RelativeLayout layoutKeyboard;
    public final RecyclerView recyclerView;
    public final RelativeLayout rl1;
    public final RelativeLayout rlNative;
    public final TextView tvBaseCurrencyCode;
    public final TextView tvBaseCurrencyName;
    public final TextView tvConvertNumber;

    /**
     * Arguments follow the field order exactly. Nineteen of them are AppCompatButton, so swapping
     * two, such as btnAdd and btnSubtract, compiles and silently wires the wrong button.
     */
    public FragmentCurrencyConvertBinding(ConstraintLayout rootView, AppCompatButton btn0,
            AppCompatButton btn1, AppCompatButton btn2, AppCompatButton btn3, AppCompatButton btn4,
            AppCompatButton btn5, AppCompatButton btn6, AppCompatButton btn7, AppCompatButton btn8,
            AppCompatButton btn9, AppCompatButton btnAdd, LinearLayout btnAdditional,
            AppCompatButton btnClear, AppCompatButton btnDecimal, AppCompatImageButton btnDelete,
            AppCompatButton btnDivide, AppCompatButton btnEqual, AppCompatButton btnMultiply,
            AppCompatButton btnOk, AppCompatButton btnPercent, AppCompatButton btnSubtract,
            FrameLayout frNativeAds, ImageView icSelectCurrency, ShapeableImageView imgBaseFlag,
            ConstraintLayout keyboard, RelativeLayout layoutKeyboard, RecyclerView recyclerView,
            RelativeLayout rl1, RelativeLayout rlNative, TextView tvBaseCurrencyCode,
            TextView tvBaseCurrencyName, TextView tvConvertNumber) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAdd = btnAdd;
        this.btnAdditional = btnAdditional;
        this.btnClear = btnClear;
        this.btnDecimal = btnDecimal;
        this.btnDelete = btnDelete;
        this.btnDivide = btnDivide;
        this.btnEqual = btnEqual;
        this.btnMultiply = btnMultiply;
        this.btnOk = btnOk;
        this.btnPercent = btnPercent;
        this.btnSubtract = btnSubtract;
        this.frNativeAds = frNativeAds;
        this.icSelectCurrency = icSelectCurrency;
        this.imgBaseFlag = imgBaseFlag;
        this.keyboard = keyboard;
        this.layoutKeyboard = layoutKeyboard;
        this.recyclerView = recyclerView;
        this.rl1 = rl1;
        this.rlNative = rlNative;
        this.tvBaseCurrencyCode = tvBaseCurrencyCode;
        this.tvBaseCurrencyName = tvBaseCurrencyName;
        this.tvConvertNumber = tvConvertNumber;
    }

    /**
     * getRoot returns the stored rootView unchanged; it is whatever ConstraintLayout the caller
     * passed as the first argument.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
