/*
 * Robolectric tests that start a real UninstallActivity and drive its default view-model factory.
 * Mapped view models come out wired to the same DAO and repository instances the application's
 * singleton component provides. A class outside the Hilt map is still created through the
 * provider, while the Hilt factory alone rejects it with a fixed message, and the delegating
 * factory's create without extras is unsupported. Destroying the activity runs the retained
 * lifecycle's cleared listeners once.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.hilt.SingletonComponentImpl
import app.messaging.NotificationParams
import builders.ViewModelBuilder
import com.zentetec.currency.converter.ui.chart.ChartViewModel
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel
import com.zentetec.currency.converter.ui.splash.SplashViewModel
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity
import dagger.hilt.android.lifecycle.RetainedLifecycle
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The view-model chain as the app's screens reach it (HiltBaseActivity's default factory):
 * Intrinsics → DelegatingViewModelFactory → ComponentViewModelFactory, on the singleton component
 * the Application creates.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryChainTest {
    /**
     * A view model with a no-argument constructor and no Hilt annotation.
     */
    class PlainViewModel : ViewModel()

    private val controller = Robolectric.buildActivity(UninstallActivity::class.java).setup()
    private val activity = controller.get()
    private val factory = activity.defaultViewModelProviderFactory as DelegatingViewModelFactory
    /**
     * The application doubles as the generated component manager; its component is cast to the
     * concrete singleton implementation so its providers can be compared by identity.
     */
    private val singleton = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl

    @Test fun viewModelsAreMadeByKeyWithTheAppsRepositories() {
        val provider = ViewModelProvider(activity, factory)
        val list = provider[ListCurrencyViewModel::class.java]
        // The list screen's repository is a NotificationParams whose dao must be the very DAO
        // instance the singleton holds, not a copy.
        assertSame(singleton.currencyDaoProvider.get(), (list.repository as NotificationParams).dao)
        assertSame(singleton.repositoryProvider.get(), provider[ChartViewModel::class.java].repository)
    }

    @Test fun onlyMappedClassesTakeTheHiltRoute() {
        assertTrue(ViewModelProvider(activity, factory)[PlainViewModel::class.java] is PlainViewModel)
        val missing = assertThrows(IllegalStateException::class.java) {
            // The Hilt factory is called directly, with a view-model key set in the extras, so the
            // delegating factory's handling of unmapped classes is skipped.
            factory.hiltFactory.create(PlainViewModel::class.java,
                MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(ViewModelProvider.VIEW_MODEL_KEY, "plain") })
        }
        assertEquals("Expected the @HiltViewModel-annotated class ${PlainViewModel::class.java.name} to be available "
                + "in the multi-binding of @HiltViewModelMap but none was found.", missing.message)
        // The create overload without creation extras is refused by the delegating factory.
        assertThrows(UnsupportedOperationException::class.java) { factory.create(SplashViewModel::class.java) }
    }

    @Test fun destroyingTheActivityClearsTheViewModelsRegistry() {
        ViewModelProvider(activity, factory)[SplashViewModel::class.java]
        // The Hilt factory's source is a ViewModelBuilder whose retained lifecycle is a
        // CloseableRegistry; a listener added to its closeables counts clears.
        val registry = (factory.hiltFactory.source as ViewModelBuilder).retainedLifecycle as CloseableRegistry
        var cleared = 0
        registry.closeables.add(RetainedLifecycle.OnClearedListener { cleared++ })
        // Running the activity through pause, stop and destroy must run the added listener exactly
        // once.
        controller.pause().stop().destroy()
        assertEquals(1, cleared)
    }
}
