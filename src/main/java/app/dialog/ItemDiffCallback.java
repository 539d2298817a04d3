package app.dialog;

import androidx.recyclerview.widget.DiffUtil;

import app.currency.data.CurrencyEntity;

/**
 * Compares currency rows (kind 2, the start screen's list): the same code is the same row, redrawn
 * when any field changed.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<CurrencyEntity> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(CurrencyEntity oldItem, CurrencyEntity newItem) {
        return oldItem.currencyCode.equals(newItem.currencyCode);
    }

    @Override
    public boolean areContentsTheSame(CurrencyEntity oldItem, CurrencyEntity newItem) {
        return oldItem.equals(newItem);
    }
}
