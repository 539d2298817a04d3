/*
 * Forwards a button click to one of the CurrencyItemListener callbacks with the stored currency:
 * kind 0 calls onEdit and any other kind calls onDelete.
 */
package evrarel;

import android.view.View;

import app.currency.data.CurrencyEntity;
import app.listener.CurrencyItemListener;
import kotlin.jvm.functions.Function1;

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
                // Callbacks are read at click time, so ones set after binding still take effect; a
                // null callback makes the click do nothing.
                Function1 onEdit = clickListener.onEdit;
                if (onEdit != null) {
                    onEdit.invoke(currency);
                }
                return;
            }
            default: {
                Function1 onDelete = clickListener.onDelete;
                if (onDelete != null) {
                    onDelete.invoke(currency);
                }
                return;
            }
        }
    }
}
