package app.store

import a2.t_2
import androidx.fragment.app.f0_2
import app.invalidation.a1_2
import app.invalidation.b1_2
import app.invalidation.z0

class TransactionalStore(
    val store: StoreConnection,
) : a1_2, t_2 {
    /**
     * Only mode ordinals 0 to 2 are accepted; any other mode throws f0_2 before the block runs.
     */
    suspend fun runWithMode(mode: z0, block: suspend (a2.a_2) -> Any?): Any? {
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
            val result = block(a2.a_2(this, 2))
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
            if (!database.inTransaction()) {
                this.javaClass
            }
        }
    }

    override suspend fun b(): Any? = store.database.inTransaction()

    override suspend fun c(mode: z0, block: suspend (a2.a_2) -> Any?): Any? {
        return runWithMode(mode, block)
    }

    override suspend fun a(sql: String, block: b1_2): Any? {
        // use closes the statement after the block, even when the block throws.
        return store.prepare(sql).use { statement -> block.invoke(statement) }
    }

    override fun d(): androidx.sqlite.SQLiteConnection = store

}
