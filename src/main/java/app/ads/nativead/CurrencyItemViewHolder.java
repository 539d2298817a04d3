/*
 * Keeps the row's view binding. The binding's root becomes itemView, and the adapter reaches each
 * child view through the binding.
 */
package app.ads.nativead;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCurrencyConvertBinding;

public final class CurrencyItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final ItemCurrencyConvertBinding binding;

    public CurrencyItemViewHolder(ItemCurrencyConvertBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
