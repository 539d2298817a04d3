/*
 * Checks the conversion step of the currency-convert view model. The view model is built from the
 * generated singleton component's DAO and repository providers, with the repository provider
 * passed twice. The test fills the amount, selected currency, currency list and rates LiveData
 * directly. It then calls convertRates with a PreferenceHelper and drains the main looper before
 * reading resultList.
 */
package com.zentetec.currency.converter.ui.currencyConvert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.currency.data.CurrencyDao;
import app.currency.data.CurrencyEntity;
import app.hilt.SingletonComponentImpl;
import app.messaging.NotificationParams;

import com.zentetec.currency.converter.network.ExchangeRateRepository;
import com.zentetec.currency.converter.data.PreferenceHelper;
import com.zentetec.currency.converter.network.model.NetworkExchangeRates;

import currency.data.CurrencyConvert;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Adding and deleting a row go through the home screen in app.ads.nativead.HomeScreenTest
@RunWith(RobolectricTestRunner.class)
public class CurrencyConvertViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's Hilt singleton component, cast to its generated implementation so the test can
     * reach the providers.
     */
    private final SingletonComponentImpl singleton = (SingletonComponentImpl) ((GeneratedComponentManager<?>) app).generatedComponent();
    private final CurrencyConvertViewModel viewModel = new CurrencyConvertViewModel(new NotificationParams((CurrencyDao) singleton.currencyDaoProvider.get()),
            (ExchangeRateRepository) singleton.repositoryProvider.get(), (ExchangeRateRepository) singleton.repositoryProvider.get());

    private static CurrencyEntity currency(String code) {
        // Test currencies differ only in their code: each has the code plus " name" as its name,
        // region xx and flag flag_xx, and each is checked.
        return new CurrencyEntity(code, code + " name", "xx", "flag_xx", true, null);
    }

    // amount × rate with the chosen decimals (select_type_number 3: two), the rows in the list's order
    @Test
    public void convertsEveryRowWithTheChosenDecimalsInListOrder() {
        PreferenceHelper preferences = new PreferenceHelper(app);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so convertRates already sees 3.
        preferences.preferences().edit().putInt("select_type_number", 3).apply();
        viewModel.getAmount().setValue("36");
        viewModel.selectedCurrency.setValue(currency("USD"));
        viewModel.getCurrencyList().setValue(Arrays.asList(currency("JPY"), currency("EUR"),
                currency("GBP"), currency("CHF")));
        // Rates arrive as strings keyed by code, and CHF has no entry, which is how the zero
        // result arises.
        viewModel.ratesData.setValue(new NetworkExchangeRates(true, "USD", Map.of("EUR", "0.9254", "GBP", "0.79", "JPY", "151.123")));

        viewModel.convertRates(preferences);
        // Idling lets any result posted to the main thread arrive before getValue() reads it.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> codes = new ArrayList<>();
        List<Double> results = new ArrayList<>();
        for (CurrencyConvert row : viewModel.getResultList().getValue()) {
            codes.add(row.convertCode);
            results.add(row.convertResult);
        }
        // The order follows the currency list, not the rates map, since Map.of has no fixed
        // iteration order.
        assertEquals(Arrays.asList("JPY", "EUR", "GBP", "CHF"), codes);
        // 5440.428, 33.3144 and 28.44; a currency without a rate gives 0
        assertEquals(Arrays.asList(5440.43, 33.31, 28.44, 0.0), results);
    }
}
