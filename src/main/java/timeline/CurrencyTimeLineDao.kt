package timeline

/**
 * The CurrencyTimeLine table's DAO; the app makes no query on it.
 */
interface CurrencyTimeLineDao
