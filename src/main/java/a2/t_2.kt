package a2

import androidx.sqlite.SQLiteConnection

/** Gives the connection underneath. */
interface t_2 {
    fun d(): SQLiteConnection
}
