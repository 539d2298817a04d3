package app.hilt;

import app.dialog.rate.RateDialog;
import app.dialog.rate.RateDialogListener;

/**
 * A RateDialogListener carrying a kind number, any object and a RateDialog, all fixed at
 * construction.
 */
public final class ProviderHolder implements RateDialogListener {
    public final int kind;
    public final Object value;
    public final RateDialog provider;

    public ProviderHolder(Object obj, RateDialog rateDialog, int i) {
        this.kind = i;
        this.value = obj;
        this.provider = rateDialog;
    }
}
