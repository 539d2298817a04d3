/*
 * Runs on every layout pass of an activity's window and shows or hides its rlNative view when the
 * soft keyboard appears or goes away. Kind 0 works on a CurrencyUnitActivity and any other kind on
 * a ListCurrencyActivity; a target of the other type throws ClassCastException. Each branch keeps
 * a boolean on the activity, so visibility changes only when the keyboard state flips, not on
 * every layout pass.
 */
package app.currency.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;

import app.base.BaseActivity;
import databinding.CurrencyUnitBinding;
import databinding.ListCurrencyBinding;

// hides the bottom bar while the soft keyboard is open
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final BaseActivity target;

    public KeyboardLayoutListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        BaseActivity target = this.target;
        switch (kind) {
            case 0:
                CurrencyUnitActivity currencyUnitActivity = (CurrencyUnitActivity) target;
                Rect rect = new Rect();
                View contentView = currencyUnitActivity.findViewById(android.R.id.content);
                // The visible frame shrinks by the keyboard's height, so root height minus the
                // frame's bottom is the covered strip. For example, a root of 2000 px and a bottom
                // of 1200 px give 800, above the 300 px threshold, so the keyboard counts as open.
                contentView.getWindowVisibleDisplayFrame(rect);
                int height = contentView.getRootView().getHeight();
                int keyboardHeight = height - rect.bottom;
                // the keyboard counts as open when it covers more than 15% of the screen
                if (((double) keyboardHeight) > ((double) height) * 0.15d) {
                    // Checking the flag first means only the first layout pass after the keyboard
                    // opens touches the view.
                    if (!currencyUnitActivity.keyboardOpen) {
                        currencyUnitActivity.keyboardOpen = true;
                        ((CurrencyUnitBinding) currencyUnitActivity.getBinding()).rlNative.setVisibility(View.GONE);
                        break;
                    } else {
                        break;
                    }
                } else {
                    // A small strip such as 50 px of 2000 stays under 300 and counts as closed, so
                    // it never hides the view.
                    if (currencyUnitActivity.keyboardOpen) {
                        currencyUnitActivity.keyboardOpen = false;
                        ((CurrencyUnitBinding) currencyUnitActivity.getBinding()).rlNative.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        break;
                    }
                }
            // Reached only for kinds other than 0, because every path in case 0 ends in break.
            default:
                ListCurrencyActivity listCurrencyActivity = (ListCurrencyActivity) target;
                Rect rect2 = new Rect();
                View contentView2 = listCurrencyActivity.findViewById(android.R.id.content);
                contentView2.getWindowVisibleDisplayFrame(rect2);
                int height2 = contentView2.getRootView().getHeight();
                int keyboardHeight2 = height2 - rect2.bottom;
                // Uses the same measurement and threshold as case 0; the double arithmetic keeps
                // 15% of the height from being truncated to a whole pixel.
                if (((double) keyboardHeight2) > ((double) height2) * 0.15d) {
                    // isSearching plays the same role here as keyboardOpen above, flipping on each
                    // keyboard open or close.
                    if (!listCurrencyActivity.isSearching) {
                        listCurrencyActivity.isSearching = true;
                        ((ListCurrencyBinding) listCurrencyActivity.getBinding()).rlNative.setVisibility(View.GONE);
                        break;
                    } else {
                        break;
                    }
                } else {
                    if (listCurrencyActivity.isSearching) {
                        listCurrencyActivity.isSearching = false;
                        ((ListCurrencyBinding) listCurrencyActivity.getBinding()).rlNative.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        break;
                    }
                }
        }
    }
}
