/*
 * Room database implementation for the single table CurrencyTimeLine. It supplies the open
 * delegate, an invalidation tracker that watches that table, table clearing and a DAO.
 */
package com.zentetec.currency.converter.database.currencyTimeLine

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.currency.data.CurrencyOpenHelper
import timeline.CurrencyTimeLineDao

/**
 * What Room's compiler would write for CurrencyTimeLineDatabase; Room finds it by its name.
 */
class CurrencyTimeLineDatabase_Impl : CurrencyTimeLineDatabase() {

    /**
     * The DAO is an anonymous implementation that overrides nothing; lazy creates it on first
     * access and returns the same instance after that.
     */
    private val _currencyTimeLineDao: Lazy<CurrencyTimeLineDao> = lazy { object : CurrencyTimeLineDao {} }

    override fun createOpenDelegate(): RoomOpenDelegate =
        CurrencyOpenHelper(this, 1, "8f8551a3c424876a00b91d050de52bb4", "8f8551a3c424876a00b91d050de52bb4", 2)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "CurrencyTimeLine")

    override fun clearAllTables() {
        // Clears only the CurrencyTimeLine table, so the other databases' tables are left alone.
        performClear(false, "CurrencyTimeLine")
    }

    override fun currencyTimeLineDao(): CurrencyTimeLineDao = _currencyTimeLineDao.value

    /** Lets the open delegate reach the protected tracker set-up. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
