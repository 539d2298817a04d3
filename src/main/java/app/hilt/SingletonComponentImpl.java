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
    public Provider activityProvider;
    public Provider adsProvider;
    public Provider analyticsProvider;
    public Provider billingProvider;
    public Provider databaseProvider;
    public Provider networkProvider;
    public Provider preferencesProvider;
    public Provider repositoryProvider;
    public Provider savedStateProvider;
    public Provider viewModelProvider;

    /**
     * The number, not the field name or the line order, decides what get() yields.
     * activityProvider (0) is cast to PreferenceHelper by the activities, and networkProvider (4)
     * is cast to CurrencyDao, so keep each number with its field.
     */
    public SingletonComponentImpl(ApplicationContextModule module) {
        this.appModule = module;
        // Each provider is created once and cached; the number selects what the switching provider builds.
        this.activityProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.viewModelProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
        this.savedStateProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.networkProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        this.adsProvider = DoubleCheck.provider(new SwitchingProvider(this, 9));
        this.billingProvider = DoubleCheck.provider(new SwitchingProvider(this, 8));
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
