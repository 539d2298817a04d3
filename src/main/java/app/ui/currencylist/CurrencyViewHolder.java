/*
 * Holds one currency row's binding, whose root is the row view, and the owning adapter whose
 * preferences and selection state binding uses.
 */
package app.ui.currencylist;

import databinding.CurrencyItemBinding;

import recycler.ItemViewHolder;

public final class CurrencyViewHolder extends ItemViewHolder {
	public final CurrencyAdapter adapter;

	public final CurrencyItemBinding binding;

	public CurrencyViewHolder(CurrencyAdapter adapter, CurrencyItemBinding binding) {
		super(binding.root);
		this.adapter = adapter;
		this.binding = binding;
	}
}
