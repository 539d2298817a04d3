/*
 * Inflates fragment_chart and binds its fifteen required child views, including a CombinedChart,
 * flag images, LinearLayout items, three RelativeLayouts and seven TextViews. inflate uses no
 * parent, so the root comes back unattached. bind looks every id up below the root in declaration
 * order and returns a binding only when all fifteen exist. Otherwise it throws
 * NullPointerException naming the first missing id. The root is cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.CombinedChart;
import com.zentetec.currency.converter.R;

/** View binding of fragment_chart; ChartFragment and its helpers use its views. */
public final class FragmentChartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnSwap;
    public final CombinedChart currencyChart;
    public final ImageView imgBaseFlag;
    public final ImageView imgDestinationFlag;
    public final LinearLayout itemBase;
    public final LinearLayout itemDestination;
    public final RelativeLayout rlMonth;
    public final RelativeLayout rlWeek;
    public final RelativeLayout rlYear;
    public final TextView tvBaseCode;
    public final TextView tvDestinationCode;
    public final TextView tvMonth;
    public final TextView tvRate;
    public final TextView tvWeek;
    public final TextView tvYear;

    public FragmentChartBinding(ConstraintLayout rootView, ImageView btnSwap, CombinedChart currencyChart,
            ImageView imgBaseFlag, ImageView imgDestinationFlag, LinearLayout itemBase, LinearLayout itemDestination,
            RelativeLayout rlMonth, RelativeLayout rlWeek, RelativeLayout rlYear, TextView tvBaseCode,
            TextView tvDestinationCode, TextView tvMonth, TextView tvRate, TextView tvWeek, TextView tvYear) {
        this.rootView = rootView;
        this.btnSwap = btnSwap;
        this.currencyChart = currencyChart;
        this.imgBaseFlag = imgBaseFlag;
        this.imgDestinationFlag = imgDestinationFlag;
        this.itemBase = itemBase;
        this.itemDestination = itemDestination;
        this.rlMonth = rlMonth;
        this.rlWeek = rlWeek;
        this.rlYear = rlYear;
        this.tvBaseCode = tvBaseCode;
        this.tvDestinationCode = tvDestinationCode;
        this.tvMonth = tvMonth;
        this.tvRate = tvRate;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToRoot false leaves the root without parent layout params; it is
     * returned unattached.
     */
    public static FragmentChartBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_chart, null, false));
    }

    /**
     * id is reassigned before each lookup, so after a break it still names the lookup that failed.
     * For example, if rl_week is absent, id is R.id.rl_week and later ids such as rl_year are
     * never checked.
     */
    public static FragmentChartBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_swap;
            ImageView btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) break missingId;
            id = R.id.currency_chart;
            // findChildViewById matches only on the id. The result is cast to CombinedChart on
            // assignment, so a view of another type with this id throws ClassCastException.
            CombinedChart currencyChart = ViewBindings.findChildViewById(rootView, id);
            if (currencyChart == null) break missingId;
            id = R.id.img_base_flag;
            ImageView imgBaseFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgBaseFlag == null) break missingId;
            id = R.id.img_destination_flag;
            ImageView imgDestinationFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgDestinationFlag == null) break missingId;
            id = R.id.item_base;
            LinearLayout itemBase = ViewBindings.findChildViewById(rootView, id);
            if (itemBase == null) break missingId;
            id = R.id.item_destination;
            LinearLayout itemDestination = ViewBindings.findChildViewById(rootView, id);
            if (itemDestination == null) break missingId;
            id = R.id.rl_month;
            RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
            if (rlMonth == null) break missingId;
            id = R.id.rl_week;
            RelativeLayout rlWeek = ViewBindings.findChildViewById(rootView, id);
            if (rlWeek == null) break missingId;
            id = R.id.rl_year;
            RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
            if (rlYear == null) break missingId;
            id = R.id.tv_base_code;
            TextView tvBaseCode = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseCode == null) break missingId;
            id = R.id.tv_destination_code;
            TextView tvDestinationCode = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationCode == null) break missingId;
            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) break missingId;
            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) break missingId;
            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) break missingId;
            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) break missingId;
            // Only reached when all fifteen lookups succeed. The root cast throws
            // ClassCastException if the top view of fragment_chart is not a ConstraintLayout.
            return new FragmentChartBinding((ConstraintLayout) rootView, btnSwap, currencyChart, imgBaseFlag,
                    imgDestinationFlag, itemBase, itemDestination, rlMonth, rlWeek, rlYear, tvBaseCode,
                    tvDestinationCode, tvMonth, tvRate, tvWeek, tvYear);
        }
        // getResourceName converts the failing id into a readable name for the message. For an id
        // with no resource entry it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
