package com.zentetec.currency.converter.database

import androidx.room.RoomDatabase
import app.currency.data.CurrencyDao

 /**
  * Room supplies the concrete subclass and implements the abstract DAO accessor.
  */
 abstract class CurrenciesDatabase : RoomDatabase() {

    abstract fun currencyDao(): CurrencyDao
}
