package app.currency.ui;

import databinding.CurrencyItemBinding;

import x1.q1_2;

// view holder for one currency row
public final class CurrencyViewHolder extends q1_2 {
    public final CurrencyAdapter adapter;
    public final CurrencyItemBinding binding;

    /**
     * Keeps the adapter so binding can read its selected code and context.
     */
    public CurrencyViewHolder(CurrencyAdapter adapter, CurrencyItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
