package app.dbutil;

import androidx.sqlite.SQLiteConnection;

import app.schema.TableInfo;

/**
 * Reads what the connection really holds for a table.
 */
public final class TableInfoReader {
    public static TableInfo read(SQLiteConnection connection, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(connection, tableName));
    }
}
