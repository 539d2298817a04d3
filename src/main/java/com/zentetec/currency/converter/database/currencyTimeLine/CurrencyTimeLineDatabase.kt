/*
 * Room database whose only access point is the CurrencyTimeLineDao returned by
 * currencyTimeLineDao.
 */
package com.zentetec.currency.converter.database.currencyTimeLine

import androidx.room.RoomDatabase
import timeline.CurrencyTimeLineDao

abstract class CurrencyTimeLineDatabase : RoomDatabase() {

    abstract fun currencyTimeLineDao(): CurrencyTimeLineDao

}
