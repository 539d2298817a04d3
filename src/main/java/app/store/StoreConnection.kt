package app.store

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A connection over [database], whose statements are prepared on it.
 */
class StoreConnection(val database: SupportSQLiteDatabase) : SQLiteConnection by SupportSQLiteConnection(database)
