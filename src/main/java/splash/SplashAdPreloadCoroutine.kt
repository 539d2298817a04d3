/*
 * Inserts a currency row only when the DAO reports none cached for its code. The insert is also
 * wrapped as a suspend lambda over a CoroutineScope, so each seed row can run as its own job.
 */
package splash

import com.zentetec.currency.converter.ui.splash.SplashViewModel
import app.currency.data.CurrencyEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SplashViewModel.insertCurrencyIfAbsent(entity: CurrencyEntity) {
    val hasCached = repository.dao.hasCurrencyCache(entity.currencyCode)
    // Any nonzero count skips the insert, so running the seed again leaves existing rows as they
    // are.
    if (hasCached == 0) {
        repository.dao.cacheCurrency(entity)
    }
}

// One seed row, inserted as a job of its own.
class SplashCurrencyInsertCoroutine(private val viewModel: SplashViewModel, private val entity: CurrencyEntity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.insertCurrencyIfAbsent(entity)
}
