package app.currency.data

/**
 * The Currency table's DAO; CurrencyDaoImpl runs each call on the database's connection pool.
 */
interface CurrencyDao {

    /** Rows with this code: 0 or 1. */
    suspend fun hasCurrencyCache(code: String): Int

    /** Inserts the row, replacing one with the same code. */
    suspend fun cacheCurrency(currency: CurrencyEntity)
}
