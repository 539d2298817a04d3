package repository

import androidx.lifecycle.LiveData
import app.currency.data.CurrencyDao
import app.currency.data.CurrencyEntity

/**
 * The currency repository as the view models see it; NotificationParams, built on the CurrencyDao,
 * implements it.
 */
interface AppRepository {

    val dao: CurrencyDao

    /** Every currency, refreshed whenever the Currency table changes. */
    fun createCurrencyQuery(): LiveData<List<CurrencyEntity>>

    suspend fun loadCurrency(): MutableList<CurrencyEntity>

    suspend fun updateCurrency(code: String?, checked: Boolean)
}
