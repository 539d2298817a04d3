/*
 * Reacts to toolbar taps in a CurrencyUnitActivity, either committing its selectedBase or leaving
 * without saving.
 */
package app.currency.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity;

// kind 0 saves the chosen base currency and returns it, any other kind goes back
public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final CurrencyUnitActivity activity;

    public ToolbarClickListener(CurrencyUnitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CurrencyUnitActivity activity = this.activity;

        switch (kind) {
            case 0:
                // The choice is stored in preferences under pref_choose_base as well as put in the
                // result, so it is kept whether or not the caller reads the result.
                activity.getPreferenceHelper().putString("pref_choose_base", activity.selectedBase);
                Intent intent = new Intent();
                intent.putExtra("CurrencyCode", activity.selectedBase);
                // The code is returned under the key CurrencyCode.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            default:
                // Leaves through onBackPressed, so neither preferences nor a result are written on
                // this path.
                activity.onBackPressed();
                break;
        }
    }
}
