/*
 * Inflates activity_main and looks up its ten required views by id, below the root. The nested
 * loading layout is bound through LayoutLoadingBinding. The binding is built only after every
 * lookup succeeds. A missing view ends the chain and raises NullPointerException naming that
 * view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentetec.currency.converter.R;

/** View binding of activity_main; MainActivity inflates it. */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LayoutLoadingBinding layoutLoading;
    public final ImageView icHome;
    public final ImageView icChart;
    public final ImageView icSetting;
    public final TextView tvHome;
    public final TextView tvChart;
    public final TextView tvSetting;
    public final LinearLayout itemHome;
    public final LinearLayout itemChart;
    public final LinearLayout itemSettings;

    public ActivityMainBinding(FrameLayout rootView, LayoutLoadingBinding layoutLoading, ImageView icHome,
            ImageView icChart, ImageView icSetting, TextView tvHome, TextView tvChart, TextView tvSetting,
            LinearLayout itemHome, LinearLayout itemChart, LinearLayout itemSettings) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.icHome = icHome;
        this.icChart = icChart;
        this.icSetting = icSetting;
        this.tvHome = tvHome;
        this.tvChart = tvChart;
        this.tvSetting = tvSetting;
        this.itemHome = itemHome;
        this.itemChart = itemChart;
        this.itemSettings = itemSettings;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is unattached and has
     * no parent layout params. bind then needs that root to be a FrameLayout.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Lookups run in a fixed order, and id always holds the id being searched. After a break, id
     * therefore names the first missing view. For example, if icHome is absent, id is R.id.icHome
     * when the chain breaks and no later ids are checked.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutLoading;
            // The loading layout is an included layout. Its own views are bound by
            // LayoutLoadingBinding.bind on the found view, not by this method.
            View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoadingView == null) break missingId;
            LayoutLoadingBinding layoutLoading = LayoutLoadingBinding.bind(layoutLoadingView);
            id = R.id.icHome;
            ImageView icHome = ViewBindings.findChildViewById(rootView, id);
            if (icHome == null) break missingId;
            id = R.id.icChart;
            ImageView icChart = ViewBindings.findChildViewById(rootView, id);
            if (icChart == null) break missingId;
            id = R.id.icSetting;
            ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
            if (icSetting == null) break missingId;
            id = R.id.tvHome;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) break missingId;
            id = R.id.tvChart;
            TextView tvChart = ViewBindings.findChildViewById(rootView, id);
            if (tvChart == null) break missingId;
            id = R.id.tvSetting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) break missingId;
            id = R.id.itemHome;
            LinearLayout itemHome = ViewBindings.findChildViewById(rootView, id);
            if (itemHome == null) break missingId;
            id = R.id.itemChart;
            LinearLayout itemChart = ViewBindings.findChildViewById(rootView, id);
            if (itemChart == null) break missingId;
            id = R.id.itemSettings;
            LinearLayout itemSettings = ViewBindings.findChildViewById(rootView, id);
            if (itemSettings == null) break missingId;
            // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
            // top view of activity_main is not a FrameLayout.
            return new ActivityMainBinding((FrameLayout) rootView, layoutLoading, icHome, icChart, icSetting,
                    tvHome, tvChart, tvSetting, itemHome, itemChart, itemSettings);
        }
        // Reached only after a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
