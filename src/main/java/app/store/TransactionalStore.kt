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

        database.Y()
        // Begins the transaction that matches the requested mode.
        when (mode.ordinal) {
            0 -> database.v()
            1 -> database.G()
            2 -> database.g()
            else -> throw f0_2(0)
        }

        // E() runs only if the block returns without throwing. N() runs in every case, so a failed
        // block ends without E().
        try {
            val result = block(a2.a_2(this, 2))
            database.E()
            return result
        } finally {
            database.N()
            if (!database.Y()) {
                this.javaClass
            }
        }
    }

    override suspend fun b(): Any? = store.database.Y()

    override suspend fun c(mode: z0, block: suspend (a2.a_2) -> Any?): Any? {
        return runWithMode(mode, block)
    }

    override suspend fun a(sql: String, block: b1_2): Any? {
        // use closes the statement after the block, even when the block throws.
        return store.prepare(sql).use { statement -> block.invoke(statement) }
    }

    override fun d(): androidx.sqlite.SQLiteConnection = store

}
