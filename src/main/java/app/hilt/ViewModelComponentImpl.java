/*
 * Backs the view-model scope. It makes one ActivitySwitchingProvider per view model at
 * construction and supplies the NotificationParams that those providers pass to view-model
 * constructors. singletonComponent is assigned before the providers are made, and they read it
 * through this component when get() runs.
 */
package app.hilt;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.currency.data.CurrencyDao;
import app.messaging.NotificationParams;
import dagger.hilt.android.components.ViewModelComponent;
import viewmodel.factory.ViewModelMapsEntryPoint;

/**
 * View-model component. It keeps the singleton component so view-model code can reach the app-wide
 * providers.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, ViewModelMapsEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public ActivitySwitchingProvider firstProvider;
    public ActivitySwitchingProvider fourthProvider;
    public ActivitySwitchingProvider fifthProvider;
    public ActivitySwitchingProvider secondProvider;
    public ActivitySwitchingProvider seventhProvider;
    public ActivitySwitchingProvider sixthProvider;
    public ActivitySwitchingProvider thirdProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponentImpl;
        // Field names run one ahead of the ids: firstProvider is id 0 (ChartViewModel) through
        // seventhProvider, id 6 (StartScreenViewModel); each uses kind 1.
        this.firstProvider = new ActivitySwitchingProvider(this, 0, 1);
        this.secondProvider = new ActivitySwitchingProvider(this, 1, 1);
        this.thirdProvider = new ActivitySwitchingProvider(this, 2, 1);
        this.fourthProvider = new ActivitySwitchingProvider(this, 3, 1);
        this.fifthProvider = new ActivitySwitchingProvider(this, 4, 1);
        this.sixthProvider = new ActivitySwitchingProvider(this, 5, 1);
        this.seventhProvider = new ActivitySwitchingProvider(this, 6, 1);
    }

    /**
     * Builds a new NotificationParams on every call, but its CurrencyDao is taken from the
     * singleton's currencyDaoProvider rather than created here.
     */
    public final NotificationParams repository() {
        // Example: a ListCurrencyViewModel and a SettingViewModel built from this component each
        // get their own NotificationParams around whatever DAO currencyDaoProvider returns.
        return new NotificationParams((CurrencyDao) this.singletonComponent.currencyDaoProvider.get());
    }
}
