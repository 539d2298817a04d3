package evrarel;

import app.databinding.ItemCurrencyWelcomeBinding;

import x1.q1_2;

/**
 * Holds the binding for one currency row so that binding can reach the row's views directly.
 */
public final class CurrencyViewHolder extends q1_2 {
    public static final int VIEW_TYPE = 0;

    public final ItemCurrencyWelcomeBinding binding;

    public CurrencyViewHolder(ItemCurrencyWelcomeBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
