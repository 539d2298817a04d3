/*
 * Holds the splash screen's progress indicator and loading text next to its RelativeLayout root,
 * each stored as given.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of activity_splash; SplashActivity.getViewBinding finds its views. */
public final class SplashBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearProgressIndicator lpiSplashProgress;
    public final TextView tvSplashLoading;

    /**
     * The parameters follow the field order, and no view is checked for null.
     */
    public SplashBinding(RelativeLayout rootView, LinearProgressIndicator lpiSplashProgress,
            TextView tvSplashLoading) {
        this.rootView = rootView;
        this.lpiSplashProgress = lpiSplashProgress;
        this.tvSplashLoading = tvSplashLoading;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
