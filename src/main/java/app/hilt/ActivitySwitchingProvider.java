/*
 * Builds view models for the view-model component. get() switches on the id fixed at construction
 * and gathers that view model's constructor arguments from this component and the app-wide
 * singleton. Each call returns a new instance.
 */
package app.hilt;

import com.zentetec.currency.converter.network.ExchangeRateRepository;
import com.zentetec.currency.converter.data.PreferenceHelper;
import com.zentetec.currency.converter.ui.chart.ChartViewModel;
import com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel;
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitViewModel;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel;
import com.zentetec.currency.converter.ui.setting.SettingViewModel;
import com.zentetec.currency.converter.ui.splash.SplashViewModel;
import com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel;

import javax.inject.Provider;

/**
 * Creates a new view model of the given id (0 Chart, 1 CurrencyConvert, 2 CurrencyUnit,
 * 3 ListCurrency, 4 Setting, 5 Splash, 6 StartScreen) with what its constructor takes. Only the
 * view-model component's providers (kind 1) exist.
 */
public final class ActivitySwitchingProvider implements Provider {
    public final ViewModelComponentImpl component;
    public final int id;
    public final int kind;

    public ActivitySwitchingProvider(ViewModelComponentImpl component, int id, int kind) {
        this.component = component;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // App-wide objects, the rate repository and the preference helper, come from this
        // component's providers.
        SingletonComponentImpl singleton = component.singletonComponent;
        switch (id) {
            // Example: id 0 builds a ChartViewModel from the rate repository, a fresh
            // NotificationParams from component.repository() and the preference helper.
            case 0: return new ChartViewModel((ExchangeRateRepository) singleton.repositoryProvider.get(), component.repository(), (PreferenceHelper) singleton.preferenceHelperProvider.get());
            case 1: return new CurrencyConvertViewModel(component.repository(), (ExchangeRateRepository) singleton.repositoryProvider.get(), (ExchangeRateRepository) singleton.repositoryProvider.get());
            // Ids 2 to 6 each take only a NotificationParams, which repository() makes anew on
            // each call, so no two of these view models share one.
            case 2: return new CurrencyUnitViewModel(component.repository());
            case 3: return new ListCurrencyViewModel(component.repository());
            case 4: return new SettingViewModel(component.repository());
            case 5: return new SplashViewModel(component.repository());
            case 6: return new StartScreenViewModel(component.repository());
            // An id outside 0 to 6 throws AssertionError; ViewModelComponentImpl creates only ids
            // 0 to 6.
            default: throw new AssertionError(id);
        }
    }
}
