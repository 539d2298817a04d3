package com.zentetec.currency.converter.ui.currencyConvert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import app.ads.nativead.UpdateCurrencyCoroutine;
import app.currency.data.CurrencyEntity;
import app.messaging.NotificationParams;

import com.google.gson.internal.bind.g_2;
import com.zentetec.currency.converter.data.PreferenceHelper;
import com.zentetec.currency.converter.database.CurrenciesDatabase;
import com.zentetec.currency.converter.network.model.NetworkExchangeRates;

import currency.data.CurrencyConvert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyConvertViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CurrenciesDatabase db = Room.inMemoryDatabaseBuilder(app, CurrenciesDatabase.class).build();
    private final NotificationParams repository = new NotificationParams(db.currencyDao());
    private final CurrencyConvertViewModel viewModel = new CurrencyConvertViewModel(repository, g_2.create(app), g_2.create(app));

    private static CurrencyEntity currency(String code, boolean checked, String date) {
        return new CurrencyEntity(code, code + " name", "xx", "flag_xx", checked, date);
    }

    // amount × rate with the chosen decimals (select_type_number 3: two), the rows in the list's order
    @Test
    public void convertsEveryRowWithTheChosenDecimalsInListOrder() {
        PreferenceHelper preferences = new PreferenceHelper(app);
        preferences.preferences().edit().putInt("select_type_number", 3).apply();
        viewModel.getAmount().setValue("36");
        viewModel.selectedCurrency.setValue(currency("USD", true, null));
        viewModel.getCurrencyList().setValue(Arrays.asList(currency("JPY", true, null), currency("EUR", true, null),
                currency("GBP", true, null), currency("CHF", true, null)));
        viewModel.ratesData.setValue(new NetworkExchangeRates(true, "USD", Map.of("EUR", "0.9254", "GBP", "0.79", "JPY", "151.123")));

        viewModel.convertRates(preferences);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> codes = new ArrayList<>();
        List<Double> results = new ArrayList<>();
        for (CurrencyConvert row : viewModel.getResultList().getValue()) {
            codes.add(row.convertCode);
            results.add(row.convertResult);
        }
        assertEquals(Arrays.asList("JPY", "EUR", "GBP", "CHF"), codes);
        // 5440.428, 33.3144 and 28.44; a currency without a rate gives 0
        assertEquals(Arrays.asList(5440.43, 33.31, 28.44, 0.0), results);
    }

    // Add saves the picked currency checked, with its date, as the add result does; Delete
    // unchecks it, as the row dialog does
    @Test
    public void addChecksTheCurrencyAndDeleteUnchecksIt() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> db.currencyDao().cacheCurrency(currency("EUR", false, "2024-01-01 00:00:00"), c));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new UpdateCurrencyCoroutine(viewModel, currency("EUR", true, "2024-05-01 10:00:00"), null));
        List<CurrencyEntity> afterAdd = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadCurrency(c));
        assertEquals(Arrays.asList(currency("EUR", true, "2024-05-01 10:00:00")), afterAdd);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> viewModel.fetchRateCoroutine("EUR", c));
        List<CurrencyEntity> afterDelete = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadCurrency(c));
        assertEquals(false, afterDelete.get(0).checked);
    }
}
