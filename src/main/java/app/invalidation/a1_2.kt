package app.invalidation

import androidx.room.Transactor.SQLiteTransactionType

/**
 * A database connection that runs a prepared statement ([a]), tells whether a transaction is
 * open ([b]) and runs a block in a transaction ([c]).
 */
interface a1_2 {
    suspend fun a(sql: String, block: b1_2): Any?

    suspend fun b(): Any?

    suspend fun c(mode: SQLiteTransactionType, block: suspend (a2.a_2) -> Any?): Any?
}
