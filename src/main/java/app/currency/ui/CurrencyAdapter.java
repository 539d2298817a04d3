/*
 * Shows currencies as rows with flag, code and name, and highlights the row whose code equals
 * selectedCode. currencies is the list on screen, and search filtering refills it from
 * allCurrencies, a copy taken at construction. Each bind records the highlighted row's index in
 * selectedPosition. It also attaches a kind-0 ItemClickListener holding that row's index, which
 * moves the highlight and reports the toggled currency to selectionListener.
 */
package app.currency.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.currency.converter.R;
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.currency.data.CurrencyEntity;
import databinding.CurrencyItemBinding;
import listener.CurrencyListener;

// currency adapter
public final class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CurrencyListener selectionListener;
    /**
     * Shallow copy of the starting list that keeps every currency while currencies is cleared and
     * refilled during a search.
     */
    public final ArrayList allCurrencies;
    /**
     * Same list object the caller passed in, so filtering also changes the caller's list.
     */
    public final List<CurrencyEntity> currencies;
    public String selectedCode;
    /**
     * Stays 0 until a row matching selectedCode is bound, so until then a click redraws row 0 as
     * the old selection.
     */
    public int selectedPosition;

    public CurrencyAdapter(CurrencyUnitActivity context, String selectedCode, ArrayList currencies, CurrencyUnitActivity listener) {
        this.context = context;
        this.selectedCode = selectedCode;
        this.currencies = currencies;
        this.selectionListener = listener;
        this.allCurrencies = new ArrayList(currencies);
    }

    @Override
    public final int getItemCount() {
        return this.currencies.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int nameColor;
        CurrencyViewHolder currencyViewHolder = (CurrencyViewHolder) holder;
        CurrencyEntity currencyEntity = (CurrencyEntity) this.currencies.get(i);
        String flag = currencyEntity.flag;
        CurrencyItemBinding currencyItemBinding = currencyViewHolder.binding;
        currencyItemBinding.nameText.setText(currencyEntity.currencyName);
        currencyItemBinding.nameText.setSelected(true);
        currencyItemBinding.codeText.setText(currencyEntity.currencyCode);
        View root = currencyItemBinding.root;
        Context context = root.getContext();
        CurrencyAdapter currencyAdapter = currencyViewHolder.adapter;
        // flags are drawables looked up by name; an empty name gets the fallback flag
        int flagRes = !Objects.equals(flag, "") ? context.getResources().getIdentifier(flag, "drawable", context.getPackageName()) : R.drawable.flag_unknown;
        // A non-empty name with no matching drawable gets identifier 0 from getIdentifier.
        currencyItemBinding.flagImage.setImageResource(flagRes);
        boolean selected = Objects.equals(currencyAdapter.selectedCode, currencyEntity.currencyCode);
        View view = currencyItemBinding.container;
        Context context2 = currencyAdapter.context;
        if (selected) {
            // Kept current while binding so the click handler knows which row to redraw as
            // unselected. For example, if a search moves the selected currency to index 3, this
            // becomes 3 when that row binds.
            currencyAdapter.selectedPosition = i;
            view.setBackgroundResource(R.drawable.bg_item);
            currencyItemBinding.codeText.setTextColor(context2.getColor(R.color.white));
            nameColor = R.color.white;
        } else {
            view.setBackgroundResource(R.drawable.bg_item_2);
            currencyItemBinding.codeText.setTextColor(context2.getColor(R.color.color_333333));
            nameColor = R.color.color_676767;
        }
        currencyItemBinding.nameText.setTextColor(context2.getColor(nameColor));
        // A new listener on every bind captures the current index i, so a recycled row never keeps
        // the index of the row it showed before.
        root.setOnClickListener(new ItemClickListener(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        return new CurrencyViewHolder(this, CurrencyItemBinding.inflate(from, recyclerView));
    }
}
