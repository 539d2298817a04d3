/*
 * Routes view-model creation: classes listed in the factories map go to a mode-0
 * ComponentViewModelFactory, and all others go to the fallback factory. Listed classes need
 * CreationExtras, so the one-argument create rejects them.
 */
package viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import components.ComponentBuilder;

import java.util.Map;

import keys.CallbackKey;

/** A {@link ViewModelProvider.Factory} that delegates to Hilt if the class was installed in the component. */
public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Shared key under which callers put an assisted-injection callback in the extras;
     * ComponentViewModelFactory reads it during creation.
     */
    public static final CallbackKey creationKey = new CallbackKey();

    /**
     * Only its keys are read, as a membership test for Hilt-managed classes.
     */
    public final Map factories;
    public final ViewModelProvider.Factory fallbackFactory;
    public final ComponentViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(Map factories, ViewModelProvider.Factory fallbackFactory,
                                      ComponentBuilder stateHolder) {
        this.factories = factories;
        this.fallbackFactory = fallbackFactory;
        // Passes this factory as outer and the component builder as source, so the Hilt path
        // configures that same builder on every creation.
        this.hiltFactory = new ComponentViewModelFactory(0, this, stateHolder);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (factories.containsKey(modelClass)) {
            throw new UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires "
                            + "`CreationExtras` to be passed into `create` method.");
        }
        return fallbackFactory.create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        if (factories.containsKey(modelClass)) {
            return hiltFactory.create(modelClass, extras);
        }
        return fallbackFactory.create(modelClass, extras);
    }
}
