/*
 * Shows CurrencyConvert rows in a ListAdapter, with diffing done by CurrencyDiffCallback.
 * onCreateViewHolder inflates item_currency_convert and resolves each child view by id, throwing
 * if one is missing. onBindViewHolder fills the pair label, flags, rate and result, then attaches
 * a new CurrencyItemClickListener that carries the shared callbacks and this row's item.
 * onCurrentListChanged forwards every committed list change to the optional onListChanged
 * callback. The callbacks object is the only state shared across rows.
 */
package app.ads.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import callback.ClickCallbacks;
import databinding.ItemCurrencyConvertBinding;
import dialog.CurrencyDiffCallback;
import currency.data.CurrencyConvert;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentetec.currency.converter.R;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyAdapter extends ListAdapter<CurrencyConvert, CurrencyItemViewHolder> {
    /**
     * Its functions are read when an event happens, not when a row is bound. A null entry simply
     * means nothing is notified.
     */
    public final ClickCallbacks callbacks;

    public CurrencyAdapter(ClickCallbacks callbacks) {
        super(new CurrencyDiffCallback(1));
        this.callbacks = callbacks;
    }

    @Override
    public final void onBindViewHolder(CurrencyItemViewHolder holder, int position) {
        CurrencyConvert item = getItem(position);
        ClickCallbacks clicks = callbacks;

        // For example, baseCode USD and convertCode EUR give "USD/EUR". The same string is handed
        // to the click listener for the dialog.
        String pairLabel = item.baseCode + "/" + item.convertCode;
        holder.binding.tvCode.setText(pairLabel);
        Context context = holder.binding.rootView.getContext();
        String baseFlag = item.baseFlag;
        // When baseFlag is "", flag_unknown is used. Otherwise getIdentifier returns
        // 0 for a name with no drawable, and that 0 is passed on as is.
        int baseFlagId = !Intrinsics.areEqual(baseFlag, "") ? context.getResources().getIdentifier(baseFlag, "drawable", context.getPackageName())
                : R.drawable.flag_unknown;
        holder.binding.imgBaseFlag.setImageResource(baseFlagId);
        Context context2 = holder.binding.rootView.getContext();
        String convertFlag = item.convertFlag;
        int convertFlagId = !Intrinsics.areEqual(convertFlag, "") ? context2.getResources().getIdentifier(convertFlag, "drawable", context2.getPackageName())
                : R.drawable.flag_unknown;

        holder.binding.imgConvertFlag.setImageResource(convertFlagId);
        // For example, USD at rate 0.9200 to EUR gives "1 USD / 0.92 EUR". toPlainString avoids
        // exponent form, so 1.0E-5 shows as "0.00001".
        String rateInfo = "1 " + item.baseCode + " / " + BigDecimal.valueOf(item.convertRate).stripTrailingZeros().toPlainString() + " " + item.convertCode;
        holder.binding.tvRate.setText(rateInfo);
        // setSelected(true) starts a marquee on a TextView whose layout uses marquee ellipsizing.
        // Without it, long text is cut off instead of scrolling.
        holder.binding.tvRate.setSelected(true);
        double convertResult = item.convertResult;
        // Exactly 0.0, and also -0.0, shows "0" instead of "0.0"; any other value keeps the
        // decimals of its format, without exponent, so 92.0 shows "92" and 2.5 shows "2.5".
        String displayResult = convertResult == 0.0 ? "0" : BigDecimal.valueOf(convertResult).stripTrailingZeros().toPlainString();
        holder.binding.tvConvertResult.setText(displayResult);
        holder.binding.tvConvertResult.setSelected(true);
        holder.binding.tvCurrencyName.setText(item.convertName);
        holder.binding.tvCurrencyName.setSelected(true);
        // A fresh listener is made on each bind, so a recycled holder never keeps the previous
        // item as its click target.
        CurrencyItemClickListener clickListener = new CurrencyItemClickListener(clicks, holder, pairLabel, item);
        holder.binding.frameLayoutConstraint.setOnClickListener(clickListener);
        // A recycled itemView may carry a scroll offset from its earlier use; this resets it so
        // the row starts at its origin.
        holder.itemView.scrollTo(0, 0);
    }

    @Override
    public final CurrencyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int holderType = CurrencyItemViewHolder.VIEW_TYPE;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_currency_convert, parent, false);
        // Tracks the id being looked up so a missing view can be reported by name.
        int missingId = R.id.frame_layout_constraint;
        // Each lookup runs only after the previous one succeeded, so at the throw missingId names
        // the first view not found. For example, a missing tv_code leaves missingId as
        // R.id.tv_code.
        RelativeLayout frameLayoutConstraint = ViewBindings.findChildViewById(view, R.id.frame_layout_constraint);
        if (frameLayoutConstraint != null) {
            missingId = R.id.img_base_flag;
            ShapeableImageView imgBaseFlag = ViewBindings.findChildViewById(view, R.id.img_base_flag);
            if (imgBaseFlag != null) {
                missingId = R.id.img_convert_flag;
                ShapeableImageView imgConvertFlag = ViewBindings.findChildViewById(view, R.id.img_convert_flag);
                if (imgConvertFlag != null) {
                    missingId = R.id.rectangle_1;
                    View rectangle1 = ViewBindings.findChildViewById(view, R.id.rectangle_1);
                    if (rectangle1 != null) {
                        missingId = R.id.rl_1;
                        // rl_1 and rl_image are only checked for presence and are not passed into
                        // the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_1) != null) {
                            missingId = R.id.rl_image;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_image) != null) {
                                missingId = R.id.tv_code;
                                TextView tvCode = ViewBindings.findChildViewById(view, R.id.tv_code);
                                if (tvCode != null) {
                                    missingId = R.id.tv_convert_result;
                                    TextView tvConvertResult = ViewBindings.findChildViewById(view, R.id.tv_convert_result);
                                    if (tvConvertResult != null) {
                                        missingId = R.id.tv_currency_name;
                                        TextView tvCurrencyName = ViewBindings.findChildViewById(view, R.id.tv_currency_name);
                                        if (tvCurrencyName != null) {
                                            missingId = R.id.tv_rate;
                                            TextView tvRate = ViewBindings.findChildViewById(view, R.id.tv_rate);
                                            if (tvRate != null) {
                                                // The root is cast to ConstraintLayout; a layout
                                                // with a different root type fails here with
                                                // ClassCastException.
                                                ItemCurrencyConvertBinding binding = new ItemCurrencyConvertBinding((ConstraintLayout) view,
                                                        frameLayoutConstraint, imgBaseFlag, imgConvertFlag, rectangle1,
                                                        tvCode, tvConvertResult, tvCurrencyName, tvRate);
                                                return new CurrencyItemViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the "package:id/name" form, so the message ends with, for
        // example, ":id/tv_rate".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCurrentListChanged(List<CurrencyConvert> previousList, List<CurrencyConvert> currentList) {
        // ListAdapter calls this after each submitted list is committed, including the first one,
        // so the listener also fires on the initial load.
        Function0 sizeChange = callbacks.onListChanged;
        if (sizeChange != null) {
            sizeChange.invoke();
        }
    }
}
