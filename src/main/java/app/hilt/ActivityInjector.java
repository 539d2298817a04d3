/*
 * Wires the Hilt activity scope. There is one instance per activity, holding the singleton
 * component, the retained component that built it and the activity. It supplies the key map that
 * marks which view models the view-model component builds, a provider of new currency adapters,
 * and a builder that makes each fragment's component from this one and the singleton.
 */
package app.hilt;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.ads.nativead.CurrencyAdapter;
import app.currency.ui.CurrencyUnitComponent;
import app.language.LanguageComponent;
import app.ui.currencylist.ListCurrencyComponent;
import app.uninstall.UninstallComponent;
import app.uninstall.UninstallReasonComponent;
import app.welcome.WelcomeComponent;

import callback.ClickCallbacks;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import di.FragmentComponentImpl;

import evrarel.StartScreenComponent;

import intro.IntroComponent;

import java.util.Map;

import javax.inject.Provider;

import splash.SplashComponent;

/**
 * One activity's component: HiltBaseActivity casts it to the activity's injector and reads the
 * app-wide providers through singletonComponent; the activity's fragments get theirs from it.
 */
public final class ActivityInjector implements ActivityComponent, MainActivityComponent, CurrencyUnitComponent, IntroComponent,
        LanguageComponent, ListCurrencyComponent, SplashComponent, StartScreenComponent, UninstallComponent,
        UninstallReasonComponent, WelcomeComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Passed to every fragment component built below, so activity and fragment code reach the same
     * app-wide providers.
     */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final Activity activity;
    /**
     * Each get() builds a new CurrencyAdapter with its own new ClickCallbacks; nothing is cached
     * here.
     */
    public final Provider currencyAdapterProvider = () -> new CurrencyAdapter(new ClickCallbacks());

    public ActivityInjector(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    // The view models made by the view-model component; the others go to the default factory.
    public Map<Class<?>, Boolean> viewModelKeys() {
        // The keys are fully qualified class-name strings rather than Class objects;
        // LazyClassKeyMap matches a Class lookup by its name. buildOrThrow fails on a duplicate
        // key, and the expected size of 7 matches the seven entries, so a new view model needs its
        // name added here.
        return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(7)
                .put("com.zentetec.currency.converter.ui.chart.ChartViewModel", true)
                .put("com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel", true)
                .put("com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitViewModel", true)
                .put("com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel", true)
                .put("com.zentetec.currency.converter.ui.setting.SettingViewModel", true)
                .put("com.zentetec.currency.converter.ui.splash.SplashViewModel", true)
                .put("com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel", true)
                .buildOrThrow());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder; fragment() must come before build(), or the fragment
        // component gets a null fragment.
        return new FragmentComponentBuilder() {
            Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // ActivityInjector.this is passed so the fragment component reaches this
                // activity's component.
                return new FragmentComponentImpl(singletonComponent, ActivityInjector.this, fragment);
            }
        };
    }
}
