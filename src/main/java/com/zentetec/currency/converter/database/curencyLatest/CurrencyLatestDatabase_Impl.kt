package com.zentetec.currency.converter.database.curencyLatest

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.currency.data.CurrencyOpenHelper
import latest.CurrencyLatestDao

/**
 * What Room's compiler would write for CurrencyLatestDatabase; Room finds it by its name.
 */
class CurrencyLatestDatabase_Impl : CurrencyLatestDatabase() {

    private val _currencyLatestDao: Lazy<CurrencyLatestDao> = lazy { object : CurrencyLatestDao {} }

    override fun createOpenDelegate(): RoomOpenDelegate =
        CurrencyOpenHelper(this, 1, "9562f86887cd1d81eaf56cb89d5082e3", "9562f86887cd1d81eaf56cb89d5082e3", 1)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "CurrencyLatest")

    override fun clearAllTables() {
        performClear(false, "CurrencyLatest")
    }

    override fun currencyLatestDao(): CurrencyLatestDao = _currencyLatestDao.value

    /** Lets the open delegate reach the protected tracker set-up. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
