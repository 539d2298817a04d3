/*
 * Filters currency lists as the user types in a search field, acting only after the text has
 * changed. Kind 0 filters the single adapter of a CurrencyUnitActivity, then shows or hides a
 * separate currency row. Any other kind filters both adapters of a ListCurrencyActivity against
 * the same text. Each filter clears the shown list, refills it from the adapter's full list and
 * calls notifyDataSetChanged so every row rebinds.
 */
package app.currency.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.base.BaseActivity;
import app.ui.currencylist.SimpleCurrencyAdapter;
import app.currency.data.CurrencyEntity;
import databinding.CurrencyUnitBinding;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {

    public final int kind;

    public final BaseActivity target;

    public SearchTextWatcher(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Left empty; only the finished text seen in afterTextChanged is used.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                CurrencyUnitActivity currencyUnitActivity = (CurrencyUnitActivity) this.target;
                CurrencyAdapter adapter = currencyUnitActivity.adapter;
                String query = String.valueOf(editable);
                List currencies = adapter.currencies;
                // The full list lives on in allCurrencies, a separate copy, so clearing the shown
                // list loses nothing.
                currencies.clear();
                // An empty query restores every currency in its original order.
                if (query.length() == 0) {
                    currencies.addAll(adapter.allCurrencies);
                } else {
                    // keep the currencies whose code contains the query, ignoring case
                    ArrayList filtered = new ArrayList();
                    for (Object o : adapter.allCurrencies) {
                        // The third argument true ignores case, so "us" matches USD but not EUR,
                        // and a match anywhere in the code counts, not only at the start.
                        if (StringsKt.contains(((CurrencyEntity) o).currencyCode, query, true)) {
                            filtered.add(o);
                        }
                    }
                    currencies.addAll(filtered);
                }
                // Redraws all rows, which also resets the adapter's selectedPosition when the
                // selected currency is rebound at its new index.
                adapter.notifyDataSetChanged();
                CurrencyUnitBinding currencyUnitBinding = (CurrencyUnitBinding) currencyUnitActivity.getBinding();
                CharSequence text = currencyUnitBinding.tvCode.getText();
                String upperCase = String.valueOf(editable).toUpperCase(Locale.US);
                // A case-sensitive match of the upper-cased query against tvCode. With tvCode USD,
                // the query "sd" keeps the row visible and "eu" hides it. An empty query is
                // contained in any text, so clearing the search shows the row again.
                if (StringsKt.contains(text, upperCase, false)) {
                    currencyUnitBinding.layoutCurrencyUnitItem.setVisibility(View.VISIBLE);
                    break;
                } else {
                    currencyUnitBinding.layoutCurrencyUnitItem.setVisibility(View.GONE);
                    break;
                }
            default:
                ListCurrencyActivity listCurrencyActivity = (ListCurrencyActivity) this.target;
                app.ui.currencylist.CurrencyAdapter listAdapter = listCurrencyActivity.adapter;
                String listQuery = String.valueOf(editable);
                List items = listAdapter.items;
                items.clear();
                if (listQuery.length() == 0) {
                    items.addAll(listAdapter.allItems);
                } else {
                    ArrayList matches = new ArrayList();
                    for (Object o : listAdapter.allItems) {
                        if (StringsKt.contains(((CurrencyEntity) o).currencyCode, listQuery, true)) {
                            matches.add(o);
                        }
                    }
                    items.addAll(matches);
                }
                listAdapter.notifyDataSetChanged();
                // Filtered from its own allItems with the same rule, so both lists narrow together
                // as the text changes.
                SimpleCurrencyAdapter mostAdapter = listCurrencyActivity.adapterMost;
                String mostQuery = String.valueOf(editable);
                List mostItems = mostAdapter.items;
                mostItems.clear();
                if (mostQuery.length() == 0) {
                    mostItems.addAll(mostAdapter.allItems);
                } else {
                    ArrayList mostMatches = new ArrayList();
                    for (Object o : mostAdapter.allItems) {
                        if (StringsKt.contains(((CurrencyEntity) o).currencyCode, mostQuery, true)) {
                            mostMatches.add(o);
                        }
                    }
                    mostItems.addAll(mostMatches);
                }
                mostAdapter.notifyDataSetChanged();
                break;
        }

    }
}
