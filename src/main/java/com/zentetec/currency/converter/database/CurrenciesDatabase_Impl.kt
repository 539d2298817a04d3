package com.zentetec.currency.converter.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.currency.data.CurrencyDao
import app.currency.data.CurrencyDaoImpl
import app.currency.data.CurrencyOpenHelper

/**
 * What Room's compiler would write for CurrenciesDatabase; Room finds it by its name.
 */
class CurrenciesDatabase_Impl : CurrenciesDatabase() {

    private val _currencyDao: Lazy<CurrencyDao> = lazy { CurrencyDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        CurrencyOpenHelper(this, 1, "ac636e6335662c38e41c589a5644a76a", "ac636e6335662c38e41c589a5644a76a", 0)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "Currency")

    override fun clearAllTables() {
        performClear(false, "Currency")
    }

    override fun currencyDao(): CurrencyDao = _currencyDao.value

    /** Lets the open delegate reach the protected tracker set-up. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
