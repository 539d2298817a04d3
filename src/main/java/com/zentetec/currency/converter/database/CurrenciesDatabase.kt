/*
 * Room database that hands out a CurrencyDao implemented by Room; create builds an instance stored
 * in the currencies.db file from any given Context.
 */
package com.zentetec.currency.converter.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.currency.data.CurrencyDao

 abstract class CurrenciesDatabase : RoomDatabase() {

    abstract fun currencyDao(): CurrencyDao

    companion object {
        /** The app's currency database, kept in the file "currencies.db". */
        @JvmStatic
        fun create(context: Context): CurrenciesDatabase =
            Room.databaseBuilder(context, CurrenciesDatabase::class.java, "currencies.db").build()
    }
}
