/*
 * Binds currency entries to list rows and highlights the entry whose code matches the one stored
 * under pref_choose_currency_code. items backs both the count and the binding, while allItems is a
 * separate copy of its starting contents. Each bound row gets an ItemClickListener carrying this
 * adapter, the row index and the tag 1.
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

import com.zentetec.currency.converter.data.PreferenceHelper;

import support.RuntimeSupport;

public final class CurrencyAdapter extends ItemAdapter {
	public final PreferenceHelper prefs;
	public final List items;
	public final CurrencyListener listener;
	public final ArrayList allItems = new ArrayList();
	/**
	 * Index of the last bound row whose code matched the stored preference; it is written only
	 * during binding, so it keeps its old value when no matching row is bound.
	 */
	public int selectedPosition;

	public CurrencyAdapter(PreferenceHelper prefs, ArrayList items, ListCurrencyActivity listener) {
		this.prefs = prefs;
		this.items = items;
		this.listener = listener;
		// addAll copies the entries, so later changes to items do not change allItems.
		this.allItems.addAll(items);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(ItemViewHolder holder, final int index) {
		CurrencyViewHolder holder2 = (CurrencyViewHolder) holder;
		CurrencyEntity currency = (CurrencyEntity) this.items.get(index);
		// Preference and selection state come from the holder's adapter, which is this adapter for
		// holders made by onCreateViewHolder.
		final CurrencyAdapter adapter = holder2.adapter;
		RuntimeSupport.checkParameterNotNull(currency, "currencyEntity");

		CurrencyItemBinding binding = holder2.binding;
		Context context = binding.root.getContext();

		// The preference is read again for every bound row; a missing key yields null, which
		// matches no non-null code.
		String selectedCode = adapter.prefs.getPreferences().getString("pref_choose_currency_code", (String) null);
		final String code = currency.currencyCode;

		int i;
		if (RuntimeSupport.areEqual(selectedCode, code)) {
			adapter.selectedPosition = index;

			binding.container.setBackgroundResource(R.drawable.bg_item);
			binding.codeText.setTextColor(context.getColor(R.color.white));
			// i holds the name text colour so it is applied once after the branch: white on the
			// highlighted row, color_676767 otherwise.
			i = R.color.white;
		} else {
			binding.container.setBackgroundResource(R.drawable.bg_item_2);

			binding.codeText.setTextColor(context.getColor(R.color.color_333333));
			i = R.color.color_676767;
		}

		binding.nameText.setTextColor(context.getColor(i));
		binding.nameText.setText(currency.currencyName);
		binding.nameText.setSelected(true);

		binding.codeText.setText(code);

		Context context2 = binding.root.getContext();
		RuntimeSupport.checkExpressionNotNull(context2, "getContext(...)");
		String identifier = currency.flag;
		// An empty flag name falls back to flag_unknown; any other name is looked up as a drawable
		// in the app package, and getIdentifier returns 0 when no such drawable exists.
		int imageResId = !RuntimeSupport.areEqual(identifier, "") ? context2.getResources().getIdentifier(identifier, "drawable", context2.getPackageName()) : R.drawable.flag_unknown;

		binding.flagImage.setImageResource(imageResId);
		// The index is fixed when the row is bound.
		binding.root.setOnClickListener(new ItemClickListener(this, index, 1));
	}

	@Override
	public final ItemViewHolder onCreateViewHolder(RecyclerView parent) {
		RuntimeSupport.checkParameterNotNull(parent, "parent");
		return new CurrencyViewHolder(this, CurrencyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
	}
}
