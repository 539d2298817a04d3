package app.invalidation

/** The kind of transaction a block runs in. */
typealias z0 = androidx.room.Transactor.SQLiteTransactionType
