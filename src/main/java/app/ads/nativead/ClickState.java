package app.ads.nativead;

import callback.ClickCallbacks;
import app.dialog.CurrencyCodeDialog;
import currency.data.CurrencyConvert;

/**
 * Holds the callbacks, the item and the dialog shown for that item.
 */
public final class ClickState {

    public final ClickCallbacks clicks;
    public final CurrencyConvert data;
    public final CurrencyCodeDialog dialog;

    /**
     * Keeps the three references exactly as passed; nothing here checks them for null.
     */
    public ClickState(
            ClickCallbacks clicks,
            CurrencyConvert data,
            CurrencyCodeDialog dialog
    ) {
        this.clicks = clicks;
        this.data = data;
        this.dialog = dialog;
    }

    // Edit: the row's currency is replaced through the currency list
    public final void selectEditItem() {
        clicks.onItemChanged.invoke(data);
    }

    // Delete: the row's currency leaves the list
    public final void selectDeleteItem() {
        clicks.onItemSelected.invoke(data);
    }
}
