/*
 * Holds one language row's views: its radio button, its focus and language icons, and its name.
 * The caller supplies each view to the constructor, which stores them unchecked.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of item_language; LanguageAdapter finds its views. */
public final class ItemLanguageBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RadioButton btnSelected;
    public final ImageView icFocus;
    public final ImageView icLang;
    public final TextView txtName;

    /**
     * Order matters: the first ImageView is the focus icon, the second the language icon.
     */
    public ItemLanguageBinding(RelativeLayout root, RadioButton btnSelected, ImageView icFocus,
            ImageView icLang, TextView txtName) {
        this.root = root;
        this.btnSelected = btnSelected;
        this.icFocus = icFocus;
        this.icLang = icLang;
        this.txtName = txtName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
