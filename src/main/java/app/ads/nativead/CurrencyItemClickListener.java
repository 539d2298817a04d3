/*
 * Handles a tap on a row. It runs the optional onItemClick first. Then, only when
 * CurrencyConvertFragment.showAds is true, it opens a CurrencyCodeDialog for the row's pair and
 * flags, with a ClickState as its listener and onDialogClosed called on dismiss.
 */
package app.ads.nativead;

import android.view.View;
import android.view.WindowManager;

import callback.ClickCallbacks;
import app.dialog.CurrencyCodeDialog;
import currency.data.CurrencyConvert;

import kotlin.jvm.functions.Function0;

public final class CurrencyItemClickListener implements View.OnClickListener {
    public final ClickCallbacks callbacks;
    public final CurrencyItemViewHolder viewHolder;
    public final String pairLabel;
    public final CurrencyConvert item;

    public CurrencyItemClickListener(
            ClickCallbacks callbacks,
            CurrencyItemViewHolder viewHolder,
            String pairLabel,
            CurrencyConvert item
    ) {
        this.callbacks = callbacks;
        this.viewHolder = viewHolder;
        this.pairLabel = pairLabel;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Function0 itemClickAction = callbacks.onItemClick;
        if (itemClickAction != null) {
            itemClickAction.invoke();
        }

        // With showAds false, the tap only runs onItemClick and no dialog opens.
        if (CurrencyConvertFragment.showAds) {
            final CurrencyCodeDialog dialog = new CurrencyCodeDialog(
                    viewHolder.binding.rootView.getContext(),
                    pairLabel,
                    item.baseFlag,
                    item.convertFlag
            );
            // ClickState routes edit to onItemChanged and delete to onItemSelected, both with this
            // row's item.
            dialog.listener = new ClickState(this.callbacks, item, dialog);
            // However the dialog closes (edit, delete or back), the hidden ad comes back
            dialog.setOnDismissListener(closedDialog -> {
                Function0 dialogClosed = callbacks.onDialogClosed;
                if (dialogClosed != null) {
                    dialogClosed.invoke();
                }
            });
            // show throws BadTokenException when the window token is no longer valid. It is caught
            // and printed so the tap does not crash, but then no dialog appears.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException badTokenException) {
                badTokenException.printStackTrace();
            }
        }
    }
}
