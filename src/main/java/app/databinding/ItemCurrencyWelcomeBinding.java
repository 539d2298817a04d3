/*
 * Holds the views of one currency row: the flag, the code, the name, the edit and delete buttons,
 * and the base-selection area. The caller finds each view and passes it in; nothing here inflates
 * or checks them, so a null argument stays null in its field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of item_currency_welcome; evrarel.CurrencyAdapter finds its views. */
public final class ItemCurrencyWelcomeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView btnDelete;
    public final ImageView btnEdit;
    public final ShapeableImageView imgFlag;
    public final LinearLayout selectCurrencyBase;
    public final TextView tvCurrencyCode;
    public final TextView tvCurrencyName;

    /**
     * Arguments are stored as given in this order; swapping the two ImageViews or the two
     * TextViews would not be caught.
     */
    public ItemCurrencyWelcomeBinding(RelativeLayout rootView, ImageView btnDelete, ImageView btnEdit,
            ShapeableImageView imgFlag, LinearLayout selectCurrencyBase, TextView tvCurrencyCode,
            TextView tvCurrencyName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.imgFlag = imgFlag;
        this.selectCurrencyBase = selectCurrencyBase;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvCurrencyName = tvCurrencyName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
