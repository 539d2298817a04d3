/*
 * Plain holder of the activity_language root and seven child views, filled by whoever calls the
 * constructor. It has no inflate or bind and checks none of its arguments, so a null view passed
 * in stays null until it is used.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_language; LanguageActivity.inflateBinding finds its views. */
public final class ActivityLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final ImageView btnDone;
    public final FrameLayout frAds;
    public final RecyclerView lvLanguage;
    public final RelativeLayout rlBack;
    public final TextView tvLanguage;
    public final TextView txtSelectLang;

    /**
     * Arguments are positional and must follow the field order. Swapping two same-typed ones, such
     * as btnBack and btnDone, compiles but binds the wrong buttons.
     */
    public ActivityLanguageBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnDone,
            FrameLayout frAds, RecyclerView lvLanguage, RelativeLayout rlBack, TextView tvLanguage,
            TextView txtSelectLang) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.frAds = frAds;
        this.lvLanguage = lvLanguage;
        this.rlBack = rlBack;
        this.tvLanguage = tvLanguage;
        this.txtSelectLang = txtSelectLang;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
