/*
 * Keeps a row's binding beside its holder, so binding code reaches the row's views without looking
 * them up again.
 */
package evrarel;

import app.databinding.ItemCurrencyWelcomeBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemCurrencyWelcomeBinding binding;

    public CurrencyViewHolder(ItemCurrencyWelcomeBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
