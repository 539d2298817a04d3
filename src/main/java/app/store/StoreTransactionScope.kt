package app.store

/**
 * The scope a transaction's block runs in; [connection] gives the connection the transaction is
 * open on.
 */
class StoreTransactionScope(val connection: ConnectionAccessor, val kind: Int)
