/*
 * Builds the app-wide network, preference and database objects by id for the singleton component.
 * An object that depends on another asks the component's matching provider, so the chains from
 * repository to API to Retrofit, and from each DAO to its database, resolve through those
 * providers rather than here.
 */
package app.hilt;

import android.content.Context;

import androidx.room.Room;

import api.ExchangeRateApi;

import app.currency.data.CurrencyDao;

import com.zentetec.currency.converter.network.ExchangeRateRepository;
import com.zentetec.currency.converter.R;
import com.zentetec.currency.converter.data.PreferenceHelper;
import com.zentetec.currency.converter.database.CurrenciesDatabase;
import com.zentetec.currency.converter.database.curencyLatest.CurrencyLatestDatabase;
import com.zentetec.currency.converter.database.currencyTimeLine.CurrencyTimeLineDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the app-wide object with the given id; SingletonComponentImpl keeps one of each. An id
 * that needs another object takes it from the component's provider of that id. The rate service is
 * at R.string.base_url, or at the system property rates.base.url when set.
 */
public final class SwitchingProvider implements Provider {
    public final SingletonComponentImpl component;
    public final int id;

    public SwitchingProvider(SingletonComponentImpl component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        // Resolved on every call, even for ids that do not use it.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule);
        switch (id) {
            case 0: return new PreferenceHelper(context);
            // The repository takes the API from exchangeRateApiProvider; building the API, as case
            // 2 does, in turn asks retrofitProvider.
            case 1: return new ExchangeRateRepository((ExchangeRateApi) component.exchangeRateApiProvider.get());
            case 2: return ((Retrofit) component.retrofitProvider.get()).create(ExchangeRateApi.class);
            // Retrofit rejects a base URL whose path does not end in a slash, so a value in
            // rates.base.url must keep that form; the relative paths latest and timeline in
            // ExchangeRateApi resolve against it.
            case 3: return new Retrofit.Builder().baseUrl(System.getProperty("rates.base.url", context.getString(R.string.base_url))).addConverterFactory(MoshiConverterFactory.create()).build();
            case 4: return ((CurrenciesDatabase) component.currenciesDatabaseProvider.get()).currencyDao();
            case 5: return CurrenciesDatabase.create(context);
            case 6: return ((CurrencyLatestDatabase) component.currencyLatestDatabaseProvider.get()).currencyLatestDao();
            // Each database has its own file; ids 6 and 8 take their DAOs from the database
            // providers instead of opening a database themselves.
            case 7: return Room.databaseBuilder(context, CurrencyLatestDatabase.class, "currency_latest.db").build();
            case 8: return ((CurrencyTimeLineDatabase) component.currencyTimeLineDatabaseProvider.get()).currencyTimeLineDao();
            case 9: return Room.databaseBuilder(context, CurrencyTimeLineDatabase.class, "currency_timeline.db").build();
            // Unknown ids throw AssertionError.
            default: throw new AssertionError(id);
        }
    }
}
