/*
 * Room database whose only access point is the CurrencyLatestDao returned by currencyLatestDao.
 */
package com.zentetec.currency.converter.database.curencyLatest

import androidx.room.RoomDatabase
import latest.CurrencyLatestDao

abstract class CurrencyLatestDatabase : RoomDatabase() {

    abstract fun currencyLatestDao(): CurrencyLatestDao


}
