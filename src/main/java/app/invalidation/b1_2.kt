package app.invalidation

import androidx.sqlite.SQLiteStatement

/** Work done with a prepared statement. */
typealias b1_2 = (SQLiteStatement) -> Any?
