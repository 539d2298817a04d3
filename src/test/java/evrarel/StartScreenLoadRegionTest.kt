package evrarel

import android.os.Looper
import app.currency.data.CurrencyEntity
import app.messaging.NotificationParams
import com.zentetec.currency.converter.database.CurrenciesDatabase
import com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartScreenLoadRegionTest {
    @Test fun findsTheCurrencyOfTheRegionAndNothingForAnUnknownOne() {
        val db = CurrenciesDatabase.create(RuntimeEnvironment.getApplication())
        val yen = CurrencyEntity("JPY", "Japanese Yen", "jp", "flag_jp", false, null)
        runBlocking {
            db.currencyDao().cacheCurrency(CurrencyEntity("HKD", "Hong Kong Dollar", "hk", "flag_hk", false, null))
            db.currencyDao().cacheCurrency(yen)
        }
        val model = StartScreenViewModel(NotificationParams(db.currencyDao()))
        fun lookUp(region: String): Any? {
            runBlocking(Dispatchers.IO) { StartScreenLoadRegion(model, region, null).invokeSuspend(Unit) }
            shadowOf(Looper.getMainLooper()).idle()
            return model.secondLiveData.value
        }
        assertEquals(yen, lookUp("jp"))
        assertNull(lookUp("zz"))
        db.close()
    }
}
