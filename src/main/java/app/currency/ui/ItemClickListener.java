/*
 * Handles a tap on a row of one of four currency list adapters, chosen by kind, using the row
 * index captured when the row was bound. Every branch reads the tapped CurrencyEntity from the
 * adapter's current list at that index, so the list must not change without the rows being
 * rebound. Branches 0 and 1 redraw the old and new selected rows, and branch 2 only forwards the
 * item. The default branch toggles checked and redraws the one row.
 */
package app.currency.ui;

import android.view.View;

import app.ui.currencylist.SimpleCurrencyAdapter;
import app.currency.data.CurrencyEntity;
import listener.SelectableCurrencyAdapter;

import androidx.recyclerview.widget.RecyclerView;

// item click
public final class ItemClickListener implements View.OnClickListener {
    // which adapter the click belongs to
    public final int kind;
    public final RecyclerView.Adapter<?> target;
    public final int position;

    /**
     * kind must match the type of target: 0 CurrencyAdapter, 1 currencylist.CurrencyAdapter, 2
     * SimpleCurrencyAdapter, anything else SelectableCurrencyAdapter. A mismatch throws
     * ClassCastException on click.
     */
    public ItemClickListener(RecyclerView.Adapter<?> target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter<?> target = this.target;

        switch (kind) {
            case 0:
                CurrencyAdapter adapter = (CurrencyAdapter) target;
                CurrencyEntity entity = adapter.currencies.get(position);

                // The flag flips on every tap, even on the row that is already highlighted, and
                // this new value is what the listener receives.
                entity.checked = !entity.checked;

                adapter.selectedCode = ((CurrencyEntity) adapter.currencies.get(position)).currencyCode;

                // The old selectedPosition is used here before it is overwritten below, so both
                // the previous and the clicked row are passed to notifyItemChanged.
                adapter.notifyItemChanged(adapter.selectedPosition);
                // Example: with selectedPosition 2, a tap on row 5 redraws rows 2 and 5, and row 2
                // loses its highlight because its code no longer equals selectedCode.
                adapter.notifyItemChanged(position);

                // Updated at once instead of waiting for the clicked row's rebind, which
                // notifyItemChanged only schedules.
                adapter.selectedPosition = position;

                adapter.selectionListener.onCheckedChanged(adapter.currencies.get(position), entity.checked);
                break;
            case 1:
                app.ui.currencylist.CurrencyAdapter adapter2 = (app.ui.currencylist.CurrencyAdapter) target;
                // The chosen code is saved to preferences before the listener runs, and unlike
                // branch 0 checked is passed on unchanged rather than toggled.
                adapter2.prefs.putString("pref_choose_currency_code", ((CurrencyEntity) adapter2.items.get(position)).currencyCode);
                adapter2.listener.onCheckedChanged((CurrencyEntity) adapter2.items.get(position), ((CurrencyEntity) adapter2.items.get(position)).checked);

                // Same order as branch 0: the old index is read for a redraw before it is
                // replaced.
                adapter2.notifyItemChanged(adapter2.selectedPosition);
                adapter2.notifyItemChanged(position);

                adapter2.selectedPosition = position;
                break;
            case 2:
                SimpleCurrencyAdapter simpleCurrencyAdapter = (SimpleCurrencyAdapter) target;
                // Only forwards the tapped item; no state in this adapter changes and no row is
                // redrawn.
                simpleCurrencyAdapter.listener.onItemSelected((CurrencyEntity) simpleCurrencyAdapter.items.get(position));
                break;
            default:
                SelectableCurrencyAdapter selectableAdapter = (SelectableCurrencyAdapter) target;
                CurrencyEntity selectableEntity = (CurrencyEntity) selectableAdapter.currencies.get(position);
                selectableEntity.checked = !selectableEntity.checked;

                ((CurrencyEntity) selectableAdapter.currencies.get(position)).checked = selectableEntity.checked;

                // Only the tapped row is redrawn, since each row toggles its own flag
                // independently of the others.
                selectableAdapter.notifyItemChanged(position);

                selectableAdapter.listener.onCheckedChanged((CurrencyEntity) selectableAdapter.currencies.get(position), selectableEntity.checked);
                break;
        }
    }
}
