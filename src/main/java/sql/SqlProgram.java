package sql;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A statement's arguments, bound by position.
 */
public interface SqlProgram extends SupportSQLiteProgram {
}
