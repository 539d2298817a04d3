package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a bound view by id for the hand-written bindings; null when the layout lacks it. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
