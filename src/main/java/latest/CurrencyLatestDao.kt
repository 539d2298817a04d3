package latest

/**
 * The CurrencyLatest table's DAO; the app makes no query on it.
 */
interface CurrencyLatestDao
