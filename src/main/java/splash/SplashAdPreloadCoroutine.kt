package splash

import com.zentetec.currency.converter.ui.splash.SplashViewModel
import app.currency.data.CurrencyEntity

suspend fun SplashViewModel.splashAdPreload(entity: CurrencyEntity) {
    val hasCached = repository.dao.hasCurrencyCache(entity.currencyCode)
    // A result of zero means no row exists for this code, so existing entries are never
    // overwritten.
    if (hasCached == 0) {
        repository.dao.cacheCurrency(entity)
    }
}
