package viewmodel.factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.hilt.SingletonComponentImpl
import app.messaging.NotificationParams
import app.util.Intrinsics
import builders.ViewModelBuilder
import com.google.gson.internal.bind.g_2
import com.zentetec.currency.converter.ui.chart.ChartViewModel
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel
import com.zentetec.currency.converter.ui.splash.SplashViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.lifecycle.RetainedLifecycle
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ratesserver.RatesServer
import java.nio.file.Paths

/**
 * The view-model chain as a Hilt activity reaches it: Intrinsics → DelegatingViewModelFactory →
 * ComponentViewModelFactory, on the singleton component the Application creates. Kept out of
 * src/test/java until the component compiles (with the screens: ActivityInjector names the home adapter).
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryChainTest {
    /** Reaches its component the way HiltBaseActivity does, through Hilt's ActivityComponentManager. */
    class HostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        private val componentManager = ActivityComponentManager(this)
        override fun generatedComponent(): Any = componentManager.generatedComponent()
    }

    class PlainViewModel : ViewModel()

    private val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
    private val activity = controller.get()
    private val factory = Intrinsics.viewModelFactory(activity, activity.defaultViewModelProviderFactory) as DelegatingViewModelFactory
    private val singleton = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
    private val server = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)

    @After fun stopServer() {
        System.clearProperty("rates.base.url")
        server.stop()
    }

    @Test fun viewModelsAreMadeByKeyWithTheAppsRepositories() = runBlocking {
        System.setProperty("rates.base.url", server.baseUrl())
        val provider = ViewModelProvider(activity, factory)
        val list = provider[ListCurrencyViewModel::class.java]
        assertSame(singleton.networkProvider.get(), (list.repository as NotificationParams).dao)
        val chart = provider[ChartViewModel::class.java]
        assertSame(singleton.repositoryProvider.get(), chart.repository)
        assertTrue((chart.repository as g_2).getLatest("EUR").success)
    }

    @Test fun onlyMappedClassesTakeTheHiltRoute() {
        assertTrue(ViewModelProvider(activity, factory)[PlainViewModel::class.java] is PlainViewModel)
        val missing = assertThrows(IllegalStateException::class.java) {
            factory.hiltFactory.create(PlainViewModel::class.java,
                MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(ViewModelProvider.VIEW_MODEL_KEY, "plain") })
        }
        assertEquals("Expected the @HiltViewModel-annotated class ${PlainViewModel::class.java.name} to be available "
                + "in the multi-binding of @HiltViewModelMap but none was found.", missing.message)
        assertThrows(UnsupportedOperationException::class.java) { factory.create(SplashViewModel::class.java) }
    }

    @Test fun destroyingTheActivityClearsTheViewModelsRegistry() {
        ViewModelProvider(activity, factory)[SplashViewModel::class.java]
        val registry = (factory.hiltFactory.source as ViewModelBuilder).retainedLifecycle as CloseableRegistry
        var cleared = 0
        registry.closeables.add(RetainedLifecycle.OnClearedListener { cleared++ })
        controller.pause().stop().destroy()
        assertEquals(1, cleared)
    }
}
