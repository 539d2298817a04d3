package app.store

import androidx.sqlite.db.SupportSQLiteDatabase

// The database calls TransactionalStore makes under these names.

/** Whether a transaction is open. */
fun SupportSQLiteDatabase.Y(): Boolean = inTransaction()

/** Begins a read-only transaction. */
fun SupportSQLiteDatabase.v() = beginTransactionReadOnly()

/** Begins an IMMEDIATE transaction. */
fun SupportSQLiteDatabase.G() = beginTransactionNonExclusive()

/** Begins an EXCLUSIVE transaction. */
fun SupportSQLiteDatabase.g() = beginTransaction()

/** Marks the transaction successful, so that N() commits it. */
fun SupportSQLiteDatabase.E() = setTransactionSuccessful()

/** Ends the transaction: commits it if marked successful, else rolls it back. */
fun SupportSQLiteDatabase.N() = endTransaction()
