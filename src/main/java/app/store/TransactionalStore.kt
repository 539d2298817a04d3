package app.store

import androidx.fragment.app.f0_2
import androidx.room.Transactor.SQLiteTransactionType
import androidx.sqlite.SQLiteStatement

class TransactionalStore(
    val store: StoreConnection,
) : TransactionalConnection, ConnectionAccessor {
    /**
     * Only mode ordinals 0 to 2 are accepted; any other mode throws f0_2 before the block runs.
     */
    suspend fun runWithMode(mode: SQLiteTransactionType, block: suspend (StoreTransactionScope) -> Any?): Any? {
        val database = store.database

        database.inTransaction()
        // Begins the transaction that matches the requested mode.
        when (mode.ordinal) {
            0 -> database.beginTransactionReadOnly()
            1 -> database.beginTransactionNonExclusive()
            2 -> database.beginTransaction()
            else -> throw f0_2(0)
        }

        // The transaction is marked successful only if the block returns without throwing; it is
        // ended in every case, so a failed block is rolled back.
        try {
            val result = block(StoreTransactionScope(this, 2))
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            if (!database.inTransaction()) {
                this.javaClass
            }
        }
    }

    override suspend fun inTransaction(): Any? = store.database.inTransaction()

    override suspend fun withTransaction(mode: SQLiteTransactionType, block: suspend (StoreTransactionScope) -> Any?): Any? {
        return runWithMode(mode, block)
    }

    override suspend fun usePrepared(sql: String, block: (SQLiteStatement) -> Any?): Any? {
        // use closes the statement after the block, even when the block throws.
        return store.prepare(sql).use { statement -> block.invoke(statement) }
    }

    override fun rawConnection(): androidx.sqlite.SQLiteConnection = store

}
