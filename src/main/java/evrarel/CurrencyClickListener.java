package evrarel;

import android.view.View;

import app.currency.data.CurrencyEntity;
import app.listener.CurrencyItemListener;

/**
 * One listener class serves both row buttons: kind 0 calls onEdit, any other kind calls onDelete,
 * each with the bound currency.
 */
public final class CurrencyClickListener implements View.OnClickListener {
    public final CurrencyItemListener clickListener;
    public final int kind;
    public final CurrencyEntity currency;

    public CurrencyClickListener(CurrencyItemListener clickListener, CurrencyEntity currency, int kind) {
        this.kind = kind;
        this.clickListener = clickListener;
        this.currency = currency;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                hc.b_2 onEdit = (hc.b_2) clickListener.onEdit;
                // Both callbacks are optional; when one is null the click does nothing.
                if (onEdit != null) {
                    onEdit.invoke(currency);
                }
                return;
            }
            default: {
                hc.b_2 onDelete = (hc.b_2) clickListener.onDelete;
                if (onDelete != null) {
                    onDelete.invoke(currency);
                }
                return;
            }
        }
    }
}
