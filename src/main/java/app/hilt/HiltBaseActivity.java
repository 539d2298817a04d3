/*
 * Shared Hilt base for several activities, with variant naming the subclass and every switch
 * taking that subclass's branch. The constructor registers a context-available listener, onCreate
 * fetches a SavedStateHandleHolder from the component manager and primes it with view-model
 * extras, and onDestroy clears that holder. injectActivity copies the singleton PreferenceHelper
 * from the generated component into the subclass, at most once per instance. One
 * ActivityComponentManager per instance is created lazily under double-checked locking and shared
 * by generatedComponent, setupDefaultExtras and injectActivity.
 */
package app.hilt;

import android.os.Bundle;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import app.currency.ui.CurrencyUnitComponent;
import app.language.LanguageComponent;
import app.listener.ContextAvailableListener;
import com.zentetec.currency.converter.data.PreferenceHelper;
import app.ui.currencylist.ListCurrencyComponent;
import app.uninstall.UninstallComponent;
import app.uninstall.UninstallReasonComponent;
import app.util.Intrinsics;
import app.welcome.WelcomeComponent;
import evrarel.StartScreenComponent;
import intro.IntroComponent;
import splash.SplashComponent;

import com.zentetec.currency.converter.MainActivity;
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity;
import com.zentetec.currency.converter.ui.intro.IntroActivity;
import com.zentetec.currency.converter.ui.language.LanguageActivity;
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity;
import com.zentetec.currency.converter.ui.splash.SplashActivity;
import com.zentetec.currency.converter.ui.startScreen.StartScreenActivity;
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity;
import com.zentetec.currency.converter.ui.uninstall.UninstallReasonActivity;
import com.zentetec.currency.converter.ui.welcome.WelcomeActivity;

/**
 * Implementing GeneratedComponentManager lets code holding the activity reach its component
 * through generatedComponent(). The binding type T passes to BaseActivity unchanged.
 */
public abstract class HiltBaseActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    /**
     * Written only inside the synchronized block. Volatile makes the fully built manager visible
     * to a thread that reads it on the unlocked first null check.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    /**
     * Null until setupDefaultExtras runs with an application that is a GeneratedComponentManager.
     * onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set to true before the component is read, so a later injectActivity call returns at once,
     * even if the first call threw.
     */
    public boolean injected;
    /**
     * Monitor used only by the synchronized blocks that create cachedComponentManager.
     */
    public final Object lock;
    // Selects which concrete activity this base serves.
    public final int variant;

    /**
     * Variant mapping, from injectActivity's casts: 0 MainActivity, 1 CurrencyUnitActivity, 2
     * IntroActivity, 3 LanguageActivity, 4 ListCurrencyActivity, 5 SplashActivity, 6
     * StartScreenActivity, 7 UninstallActivity, 8 UninstallReasonActivity, and any other value
     * WelcomeActivity.
     */
    public HiltBaseActivity(int i) {
        // Must be assigned before registerContextListener, which switches on it. If it were read
        // first, the final field would still be 0 and every subclass would register with tag 1,
        // MainActivity's tag.
        this.variant = i;
        // Created before any lifecycle callback can reach getComponentManager, because
        // synchronized on a null monitor would throw a NullPointerException.
        this.lock = new Object();
        this.injected = false;
        // Added during construction so the listener is in place before the activity's context
        // becomes available.
        registerContextListener();
    }

    /**
     * The same double-checked creation as getComponentManager's inline branches, reached there for
     * variant 4. Every helper writes the one cachedComponentManager field, so every path returns
     * the same instance.
     */
    private final ActivityComponentManager lazyComponentManager1() {
        ActivityComponentManager manager;
        // The outer check skips locking once the manager exists. The inner check, under the lock,
        // stops two threads that both saw null from each building a manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        // Reads the field again after the checks, so the caller gets whichever manager the winning
        // thread stored.
        manager = this.cachedComponentManager;
        return manager;
    }

    /**
     * Used by getComponentManager for variant 5, with the same steps as lazyComponentManager1.
     */
    private final ActivityComponentManager lazyComponentManager2() {
        ActivityComponentManager manager;
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        manager = this.cachedComponentManager;
        return manager;
    }

    /**
     * Used for variant 6.
     */
    private final ActivityComponentManager lazyComponentManager3() {
        ActivityComponentManager manager;
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        manager = this.cachedComponentManager;
        return manager;
    }

    /**
     * Used for variant 7.
     */
    private final ActivityComponentManager lazyComponentManager4() {
        ActivityComponentManager manager;
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        manager = this.cachedComponentManager;
        return manager;
    }

    /**
     * Used for variant 8.
     */
    private final ActivityComponentManager lazyComponentManager5() {
        ActivityComponentManager manager;
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        manager = this.cachedComponentManager;
        return manager;
    }

    /**
     * Used for every variant not matched earlier in getComponentManager, for example 9 or -1.
     */
    private final ActivityComponentManager lazyComponentManager6() {
        ActivityComponentManager manager;
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        manager = this.cachedComponentManager;
        return manager;
    }

    /**
     * Called from onCreate after super.onCreate. When the application is a
     * GeneratedComponentManager, it keeps the holder from getSavedStateHandleHolder() in
     * savedStateHandleHolder. If that holder is invalid, it stores the default view-model
     * creation extras in the holder, which onDestroy later clears. Otherwise nothing is
     * kept.
     */
    public final void setupDefaultExtras() {
        // Every branch does the same work. Case 2 ends with break rather than return, which also
        // leaves the method because nothing follows the switch.
        switch (this.variant) {
            case 0:
                // getApplication() is set by the time onCreate runs. This check guards every
                // getComponentManager call in the method, so a plain Application never builds the
                // manager here.
                if (getApplication() instanceof GeneratedComponentManager) {
                    // Kept even when isInvalid() returns false, so onDestroy still reaches this holder.
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        // The extras are read after super.onCreate has returned, so they reflect
                        // the activity at that point, including its intent's extras.
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            case 3:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 6:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 7:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            case 8:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
            default:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
                    if (savedStateHandleHolder.isInvalid()) {
                        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Each branch casts generatedComponent() to that activity's component type, then to
     * ActivityInjector to reach singletonComponent.preferenceHelperProvider, and casts what that returns
     * to PreferenceHelper. A variant that does not match the subclass, or a provider that yields
     * another type, throws ClassCastException.
     */
    public final void injectActivity() {
        // Each branch repeats the once-only guard and changes only the component interface and the
        // subclass it writes to. For example, variant 3 reads from LanguageComponent and sets
        // LanguageActivity.preferenceHelper.
        switch (this.variant) {
            case 0:
                if (!this.injected) {
                    // The flag is set before the component lookup, so a ClassCastException from a
                    // mismatched variant still leaves injected true and the lookup is not retried.
                    injected = true;
                    // generatedComponent() goes through getComponentManager, which creates the
                    // cached manager if no earlier call has.
                    MainActivityComponent mainComponent = (MainActivityComponent) generatedComponent();
                    ((MainActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) mainComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 1:
                if (!this.injected) {
                    injected = true;
                    CurrencyUnitComponent currencyUnitComponent = (CurrencyUnitComponent) generatedComponent();
                    ((CurrencyUnitActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) currencyUnitComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 2:
                if (!this.injected) {
                    injected = true;
                    IntroComponent introComponent = (IntroComponent) generatedComponent();
                    ((IntroActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) introComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 3:
                if (!this.injected) {
                    injected = true;
                    LanguageComponent languageComponent = (LanguageComponent) generatedComponent();
                    ((LanguageActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) languageComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 4:
                if (!this.injected) {
                    injected = true;
                    ListCurrencyComponent listCurrencyComponent = (ListCurrencyComponent) generatedComponent();
                    ((ListCurrencyActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) listCurrencyComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 5:
                if (!this.injected) {
                    injected = true;
                    SplashComponent splashComponent = (SplashComponent) generatedComponent();
                    ((SplashActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) splashComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 6:
                if (!this.injected) {
                    injected = true;
                    StartScreenComponent startScreenComponent = (StartScreenComponent) generatedComponent();
                    StartScreenActivity startScreenActivity = (StartScreenActivity) this;
                    PreferenceHelper startScreenHelper = (PreferenceHelper) ((ActivityInjector) startScreenComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 7:
                if (!this.injected) {
                    injected = true;
                    UninstallComponent uninstallComponent = (UninstallComponent) generatedComponent();
                    ((UninstallActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) uninstallComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            case 8:
                if (!this.injected) {
                    injected = true;
                    UninstallReasonComponent uninstallReasonComponent = (UninstallReasonComponent) generatedComponent();
                    ((UninstallReasonActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) uninstallReasonComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    injected = true;
                    // Any variant outside 0 to 8 lands here and is treated as WelcomeActivity. A
                    // subclass given an unlisted number therefore fails this cast unless it is a
                    // WelcomeActivity.
                    WelcomeComponent welcomeComponent = (WelcomeComponent) generatedComponent();
                    ((WelcomeActivity) this).preferenceHelper = (PreferenceHelper) ((ActivityInjector) welcomeComponent).singletonComponent.preferenceHelperProvider.get();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every variant takes one path, the generatedComponent() of the lazily created shared
        // manager.
        switch (this.variant) {
            case 0: return getComponentManager().generatedComponent();
            case 1: return getComponentManager().generatedComponent();
            case 2: return getComponentManager().generatedComponent();
            case 3: return getComponentManager().generatedComponent();
            case 4: return getComponentManager().generatedComponent();
            case 5: return getComponentManager().generatedComponent();
            case 6: return getComponentManager().generatedComponent();
            case 7: return getComponentManager().generatedComponent();
            case 8: return getComponentManager().generatedComponent();
            default: return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Each variant passes this activity and the superclass's default factory to
        // app.util.Intrinsics.viewModelFactory and returns the result. ViewModelProvider uses this
        // factory whenever a view model is requested without an explicit factory.
        switch (this.variant) {
            // super.getDefaultViewModelProviderFactory() is evaluated as an argument first, so the
            // wrapped factory is whatever BaseActivity or the framework supplies.
            case 0: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 6: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 7: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            case 8: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
            default: return Intrinsics.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // In every variant super.onCreate runs before setupDefaultExtras, so the holder is looked
        // up only after BaseActivity's own creation work has returned.
        switch (this.variant) {
            case 0:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 1:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 2:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 3:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 4:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 5:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 6:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 7:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            case 8:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
            default:
                super.onCreate(bundle);
                setupDefaultExtras();
                return;
        }
    }

    /**
     * Unlike onCreate this method is not final, so a subclass may override it. An override that
     * skips super.onDestroy() also skips clearing the holder.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the stored extras are released by clearing the
        // holder. The null check covers applications that are not a GeneratedComponentManager,
        // where setupDefaultExtras never assigns savedStateHandleHolder.
        switch (this.variant) {
            case 0:
                super.onDestroy();
                // Read into a local once. The field is not reset to null afterwards, so another
                // onDestroy call would clear the same holder again.
                SavedStateHandleHolder holder0 = this.savedStateHandleHolder;
                if (holder0 != null) {
                    holder0.clear();
                    return;
                }
                return;
            case 1:
                super.onDestroy();
                SavedStateHandleHolder holder1 = this.savedStateHandleHolder;
                if (holder1 != null) {
                    holder1.clear();
                    return;
                }
                return;
            case 2:
                super.onDestroy();
                SavedStateHandleHolder holder2 = this.savedStateHandleHolder;
                if (holder2 != null) {
                    holder2.clear();
                    return;
                }
                return;
            case 3:
                super.onDestroy();
                SavedStateHandleHolder holder3 = this.savedStateHandleHolder;
                if (holder3 != null) {
                    holder3.clear();
                    return;
                }
                return;
            case 4:
                super.onDestroy();
                SavedStateHandleHolder holder4 = this.savedStateHandleHolder;
                if (holder4 != null) {
                    holder4.clear();
                    return;
                }
                return;
            case 5:
                super.onDestroy();
                SavedStateHandleHolder holder5 = this.savedStateHandleHolder;
                if (holder5 != null) {
                    holder5.clear();
                    return;
                }
                return;
            case 6:
                super.onDestroy();
                SavedStateHandleHolder holder6 = this.savedStateHandleHolder;
                if (holder6 != null) {
                    holder6.clear();
                    return;
                }
                return;
            case 7:
                super.onDestroy();
                SavedStateHandleHolder holder7 = this.savedStateHandleHolder;
                if (holder7 != null) {
                    holder7.clear();
                    return;
                }
                return;
            case 8:
                super.onDestroy();
                SavedStateHandleHolder holder8 = this.savedStateHandleHolder;
                if (holder8 != null) {
                    holder8.clear();
                    return;
                }
                return;
            default:
                super.onDestroy();
                SavedStateHandleHolder holder9 = this.savedStateHandleHolder;
                if (holder9 != null) {
                    holder9.clear();
                    return;
                }
                return;
        }
    }

    /**
     * Registers one listener tagged with variant plus one: variant 0 passes 1, variant 8 passes 9,
     * and every other value passes 10. In this class only the constructor calls it, and each
     * further call would add another listener.
     */
    public final void registerContextListener() {
        switch (this.variant) {
            case 0:
                addOnContextAvailableListener(new ContextAvailableListener(this, 1));
                return;
            case 1:
                addOnContextAvailableListener(new ContextAvailableListener(this, 2));
                return;
            case 2:
                addOnContextAvailableListener(new ContextAvailableListener(this, 3));
                return;
            case 3:
                addOnContextAvailableListener(new ContextAvailableListener(this, 4));
                return;
            case 4:
                addOnContextAvailableListener(new ContextAvailableListener(this, 5));
                return;
            case 5:
                addOnContextAvailableListener(new ContextAvailableListener(this, 6));
                return;
            case 6:
                addOnContextAvailableListener(new ContextAvailableListener(this, 7));
                return;
            case 7:
                addOnContextAvailableListener(new ContextAvailableListener(this, 8));
                return;
            case 8:
                addOnContextAvailableListener(new ContextAvailableListener(this, 9));
                return;
            default:
                addOnContextAvailableListener(new ContextAvailableListener(this, 10));
                return;
        }
    }

    /**
     * Cases 0 to 3 inline the double-checked creation, and later variants call the numbered
     * helpers; for example, variant 6 uses lazyComponentManager3. All branches read and write the
     * one cachedComponentManager, so the result is the same manager whichever branch runs.
     */
    public final ActivityComponentManager getComponentManager() {
        ActivityComponentManager manager;
        switch (this.variant) {
            case 0:
                if (this.cachedComponentManager == null) {
                    synchronized (this.lock) {
                        if (this.cachedComponentManager == null) {
                            this.cachedComponentManager = createComponentManager();
                        }
                    }
                }
                manager = this.cachedComponentManager;
                return manager;
            case 1:
                if (this.cachedComponentManager == null) {
                    synchronized (this.lock) {
                        if (this.cachedComponentManager == null) {
                            this.cachedComponentManager = createComponentManager();
                        }
                    }
                }
                manager = this.cachedComponentManager;
                return manager;
            case 2:
                if (this.cachedComponentManager == null) {
                    synchronized (this.lock) {
                        if (this.cachedComponentManager == null) {
                            this.cachedComponentManager = createComponentManager();
                        }
                    }
                }
                manager = this.cachedComponentManager;
                return manager;
            case 3:
                if (this.cachedComponentManager == null) {
                    synchronized (this.lock) {
                        if (this.cachedComponentManager == null) {
                            this.cachedComponentManager = createComponentManager();
                        }
                    }
                }
                manager = this.cachedComponentManager;
                return manager;
            case 4:
                return lazyComponentManager1();
            case 5:
                return lazyComponentManager2();
            case 6:
                return lazyComponentManager3();
            case 7:
                return lazyComponentManager4();
            case 8:
                return lazyComponentManager5();
            // Any variant not matched above, including WelcomeActivity's, takes
            // lazyComponentManager6.
            default:
                return lazyComponentManager6();
        }
    }

    /**
     * Builds a new ActivityComponentManager on every call and stores nothing. getComponentManager
     * calls it under the lock and caches the result, so calling it directly gives a manager
     * separate from the one generatedComponent uses.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.variant) {
            case 0: return new ActivityComponentManager(this);
            case 1: return new ActivityComponentManager(this);
            case 2: return new ActivityComponentManager(this);
            case 3: return new ActivityComponentManager(this);
            case 4: return new ActivityComponentManager(this);
            case 5: return new ActivityComponentManager(this);
            case 6: return new ActivityComponentManager(this);
            case 7: return new ActivityComponentManager(this);
            case 8: return new ActivityComponentManager(this);
            default: return new ActivityComponentManager(this);
        }
    }
}
