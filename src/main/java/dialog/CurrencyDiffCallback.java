package dialog;

import androidx.recyclerview.widget.DiffUtil;

import currency.data.CurrencyConvert;

/**
 * Compares home rows (kind 1): one row per target currency, redrawn when any value changes.
 */
public final class CurrencyDiffCallback extends DiffUtil.ItemCallback<CurrencyConvert> {
    public final int kind;

    public CurrencyDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(CurrencyConvert oldItem, CurrencyConvert newItem) {
        return oldItem.convertCode.equals(newItem.convertCode);
    }

    @Override
    public boolean areContentsTheSame(CurrencyConvert oldItem, CurrencyConvert newItem) {
        return oldItem.equals(newItem);
    }
}
