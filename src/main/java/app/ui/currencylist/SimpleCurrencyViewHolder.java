/*
 * Holds one row's inflated binding, whose root is passed up as the item view, and the
 * SimpleCurrencyAdapter that created it.
 */
package app.ui.currencylist;

import databinding.CurrencyItemBinding;

import recycler.ItemViewHolder;

public final class SimpleCurrencyViewHolder extends ItemViewHolder {
	public final SimpleCurrencyAdapter adapter;

	public final CurrencyItemBinding binding;

	public SimpleCurrencyViewHolder(SimpleCurrencyAdapter adapter, CurrencyItemBinding binding) {
		super(binding.root);
		this.adapter = adapter;
		this.binding = binding;
	}
}
