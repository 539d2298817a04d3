/*
 * Wraps the loading overlay, whose root is a single FrameLayout, and finds no child views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_loading; the loading overlay included by activity_main. */
public final class LayoutLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the given view straight to FrameLayout, so passing any other kind of view throws
     * ClassCastException.
     */
    public static LayoutLoadingBinding bind(View rootView) {
        return new LayoutLoadingBinding((FrameLayout) rootView);
    }
}
