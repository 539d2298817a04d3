/*
 * Holds one inflated currency row binding, whose root is the item view the list recycles, plus the
 * owning adapter whose selection state onBindViewHolder reads.
 */
package app.currency.ui;

import databinding.CurrencyItemBinding;

import androidx.recyclerview.widget.RecyclerView;

// view holder for one currency row
public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
    public final CurrencyAdapter adapter;
    public final CurrencyItemBinding binding;

    public CurrencyViewHolder(CurrencyAdapter adapter, CurrencyItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
