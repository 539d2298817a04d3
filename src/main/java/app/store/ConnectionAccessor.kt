package app.store

import androidx.sqlite.SQLiteConnection

/** Gives the connection underneath. */
interface ConnectionAccessor {
    fun rawConnection(): SQLiteConnection
}
