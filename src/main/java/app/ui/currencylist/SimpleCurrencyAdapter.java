/*
 * Binds currency entries to rows showing name, code and flag, with no highlighted entry. items
 * backs the count and binding, while allItems is a copy of its starting contents. Each row's click
 * listener receives this adapter, the row index and the tag 2, unlike the tag 1 used by the
 * highlighting adapter.
 */
package app.ui.currencylist;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.currency.data.CurrencyEntity;
import app.currency.ui.ItemClickListener;

import com.zentetec.currency.converter.R;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.CurrencyItemBinding;

import listeners.CurrencyListener;

import recycler.ItemViewHolder;
import recycler.ItemAdapter;

import support.RuntimeSupport;

public final class SimpleCurrencyAdapter extends ItemAdapter {
	public final List items;
	public final CurrencyListener listener;
	public final ArrayList allItems = new ArrayList();

	public SimpleCurrencyAdapter(ArrayList list, ListCurrencyActivity listener) {
		this.items = list;
		this.listener = listener;
		this.allItems.addAll(list);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(ItemViewHolder holder, int index) {
		final SimpleCurrencyViewHolder holder2 = (SimpleCurrencyViewHolder) holder;
		CurrencyEntity currency = (CurrencyEntity) this.items.get(index);
		RuntimeSupport.checkParameterNotNull(currency, "currencyEntity");

		CurrencyItemBinding binding = holder2.binding;
		binding.nameText.setText(currency.currencyName);
		// Selecting the name view lets a marquee-style TextView scroll a long name.
		binding.nameText.setSelected(true);
		binding.codeText.setText(currency.currencyCode);

		Context context = binding.root.getContext();
		RuntimeSupport.checkExpressionNotNull(context, "getContext(...)");

		String identifier = currency.flag;
		// Same flag lookup as the highlighting adapter: an empty name gives flag_unknown,
		// otherwise a drawable is found by name in the app package, and 0 comes back when none
		// exists.
		int imageResId = !RuntimeSupport.areEqual(identifier, "") ? context.getResources().getIdentifier(identifier, "drawable", context.getPackageName()) : R.drawable.flag_unknown;
		binding.flagImage.setImageResource(imageResId);
		// The index is captured at bind time and used by the click listener as the row position.
		binding.root.setOnClickListener(new ItemClickListener(this, index, 2));
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(RecyclerView parent) {
		RuntimeSupport.checkParameterNotNull(parent, "parent");
		return new SimpleCurrencyViewHolder(this, CurrencyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
	}
}
