package ic;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById under the name the app's hand-written bindings call. */
public final class j_2 {
    private j_2() {
    }

    public static View q(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
