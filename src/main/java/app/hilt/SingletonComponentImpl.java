package app.hilt;

import app.component.GeneratedComponent;
import app.entrypoint.SingletonEntryPoint;
import app.inject.CachedProvider;
import app.inject.InstanceProvider;
import app.module.AppContextModule;

/**
 * One instance holds the app-wide providers. ActivityComponentImpl and HiltBaseActivity reach them
 * through its public fields.
 */
public final class SingletonComponentImpl implements SingletonComponent, SingletonEntryPoint, dagger.hilt.android.internal.managers.c_2, GeneratedComponent {
    public final AppContextModule appModule;
    public final SingletonComponentImpl self = this;
    public InstanceProvider activityProvider;
    public InstanceProvider adsProvider;
    public InstanceProvider analyticsProvider;
    public InstanceProvider billingProvider;
    public InstanceProvider databaseProvider;
    public InstanceProvider networkProvider;
    public InstanceProvider preferencesProvider;
    public InstanceProvider repositoryProvider;
    public InstanceProvider savedStateProvider;
    public InstanceProvider viewModelProvider;

    /**
     * The number, not the field name or the line order, decides what get() yields.
     * activityProvider (0) is cast to PreferenceHelper by the activities, and networkProvider (4)
     * is cast to CurrencyDao, so keep each number with its field.
     */
    public SingletonComponentImpl(AppContextModule module) {
        this.appModule = module;
        // Each provider is created once and cached; the number selects what the switching provider builds.
        this.activityProvider = CachedProvider.wrap(new SwitchingProvider(this, 0));
        this.viewModelProvider = CachedProvider.wrap(new SwitchingProvider(this, 3));
        this.savedStateProvider = CachedProvider.wrap(new SwitchingProvider(this, 2));
        this.repositoryProvider = CachedProvider.wrap(new SwitchingProvider(this, 1));
        this.databaseProvider = CachedProvider.wrap(new SwitchingProvider(this, 5));
        this.networkProvider = CachedProvider.wrap(new SwitchingProvider(this, 4));
        this.preferencesProvider = CachedProvider.wrap(new SwitchingProvider(this, 7));
        this.analyticsProvider = CachedProvider.wrap(new SwitchingProvider(this, 6));
        this.adsProvider = CachedProvider.wrap(new SwitchingProvider(this, 9));
        this.billingProvider = CachedProvider.wrap(new SwitchingProvider(this, 8));
    }
}
