package app.hilt;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;

import java.util.Collections;
import java.util.Set;

import retained.RetainedComponentBuilder;

/**
 * One instance holds the app-wide providers. ViewModelComponentImpl and HiltBaseActivity reach them
 * through its public fields.
 */
public final class SingletonComponentImpl implements SingletonComponent, FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule appModule;
    public final SingletonComponentImpl singletonComponent = this;
    public Provider preferenceHelperProvider;
    public Provider currencyTimeLineDatabaseProvider;
    public Provider currencyLatestDaoProvider;
    public Provider currencyTimeLineDaoProvider;
    public Provider currenciesDatabaseProvider;
    public Provider currencyDaoProvider;
    public Provider currencyLatestDatabaseProvider;
    public Provider repositoryProvider;
    public Provider exchangeRateApiProvider;
    public Provider retrofitProvider;

    /**
     * The number, not the field name or the line order, decides what get() yields.
     * preferenceHelperProvider (0) is cast to PreferenceHelper by the activities, and currencyDaoProvider (4)
     * is cast to CurrencyDao, so keep each number with its field.
     */
    public SingletonComponentImpl(ApplicationContextModule module) {
        this.appModule = module;
        // Each provider is created once and cached; the number selects what the switching provider builds.
        this.preferenceHelperProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.exchangeRateApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.currenciesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.currencyDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.currencyLatestDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.currencyLatestDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.currencyTimeLineDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.currencyTimeLineDaoProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this);
    }

    // No @DisableFragmentGetContextFix binding: the library default applies.
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
