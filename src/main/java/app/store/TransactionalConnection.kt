package app.store

import androidx.room.Transactor.SQLiteTransactionType
import androidx.sqlite.SQLiteStatement

/**
 * A database connection that runs a prepared statement ([usePrepared]), tells whether a
 * transaction is open ([inTransaction]) and runs a block in a transaction ([withTransaction]).
 */
interface TransactionalConnection {
    suspend fun usePrepared(sql: String, block: (SQLiteStatement) -> Any?): Any?

    suspend fun inTransaction(): Any?

    suspend fun withTransaction(mode: SQLiteTransactionType, block: suspend (StoreTransactionScope) -> Any?): Any?
}
