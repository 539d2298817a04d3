/*
 * Inflates one currency_item row into a given parent without attaching it, and binds its four
 * required child views. bind looks each id up below the root in order and builds the binding only
 * if all four are found. Otherwise it throws NullPointerException naming the first missing id. The
 * root must be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.currency.converter.R;

/** View binding of currency_item; the currency rows of the list and unit screens. */
public final class CurrencyItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout container;
    public final ShapeableImageView flagImage;
    public final TextView codeText;
    public final TextView nameText;

    public CurrencyItemBinding(FrameLayout root, LinearLayout container, ShapeableImageView flagImage,
            TextView codeText, TextView nameText) {
        this.root = root;
        this.container = container;
        this.flagImage = flagImage;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params, and the returned row is not
     * yet a child of parent.
     */
    public static CurrencyItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.currency_item, parent, false));
    }

    public static CurrencyItemBinding bind(View rootView) {
        int id;
        // In this labelled block, each failed lookup breaks out with id still set to the view that
        // was not found. For example, a row without name_text leaves id at R.id.name_text.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.flag_image;
            ShapeableImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) break missingId;
            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) break missingId;
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) break missingId;
            // The root cast throws ClassCastException if the top view of currency_item is not a
            // FrameLayout.
            return new CurrencyItemBinding((FrameLayout) rootView, container, flagImage, codeText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
