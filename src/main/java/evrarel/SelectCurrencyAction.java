/*
 * Callback that acts on a base currency chosen in a StartScreenFragment. For a given currency it
 * saves the code under pref_last_base and then calls onBaseCurrencySelected. In kind 0, a null
 * value instead starts a background load of the USD entry, whose result reaches the view model's
 * first live data through StartScreenLoadBase.
 */
package evrarel;

import com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel;

import app.currency.data.CurrencyEntity;
import com.zentetec.currency.converter.data.PreferenceHelper;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SelectCurrencyAction implements Function1 {
    public final int kind;
    public final StartScreenFragment fragment;

    public SelectCurrencyAction(StartScreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        StartScreenFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                CurrencyEntity currency = (CurrencyEntity) value;
                if (currency != null) {
                    PreferenceHelper helper = fragment.preferenceHelper;
                    // Saving before notifying means the stored code is already current when the
                    // fragment reacts.
                    helper.putString("pref_last_base", currency.currencyCode);
                    fragment.onBaseCurrencySelected(currency);
                } else {
                    // No currency chosen: load the default base currency.
                    StartScreenViewModel model = fragment.getViewModel();
                    StartScreenLoadBase loadBase = new StartScreenLoadBase(model, "USD", null);
                    // The job is not awaited; it runs on the IO dispatcher in the view model's
                    // scope, which cancels it when the model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, loadBase);
                }
                return unit;
            }
            default: {
                // Kinds other than 0 expect a non-null currency, since currencyCode is read
                // directly.
                CurrencyEntity currency = (CurrencyEntity) value;
                PreferenceHelper helper = fragment.preferenceHelper;
                helper.putString("pref_last_base", currency.currencyCode);
                fragment.onBaseCurrencySelected(currency);
                return unit;
            }
        }
    }
}
